/*
 * Passes a channel string through StringDecoder.decode and returns its result.
 */
package unnamed

object ChannelHelper {
    fun decode(channel: String): String = StringDecoder.decode(channel)
}
