/*
 * Forwards text to StringDecoder.decode and returns what it gives.
 */
package unnamed

object EncodedStrings {
    fun decode(text: String): String = StringDecoder.decode(text)
}
