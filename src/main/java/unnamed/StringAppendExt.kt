/*
 * Appends every given string in order, returning the same builder for chaining.
 */
package unnamed

public fun StringBuilder.appendAll(vararg value: String): StringBuilder {
    value.forEach { append(it) }
    return this
}
