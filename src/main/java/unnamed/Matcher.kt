/*
 * Declares a yes-or-no comparison between two TypeBound values.
 */
package unnamed

interface Matcher {
    fun matches(a: TypeBound, b: TypeBound): Boolean
}
