/*
 * Wraps a symbol; its string form is the symbol itself.
 */
package unnamed

class Token(@JvmField val symbol: String) {
    override fun toString(): String = symbol
}
