/*
 * Pairs a value's text with a StringDecoder result, and converts the value to Double.
 */
package unnamed

object StatusFormatter {
    fun format(value: Long): Pair<String, String> = Pair(value.toString(), StringDecoder.decode(""))

    fun toLevel(value: Long): Double = value.toDouble()
}
