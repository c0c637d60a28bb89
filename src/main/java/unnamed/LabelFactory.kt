/*
 * Maps a number to a decoded label by bucket: tiers split at 32, 64, 128 and 256, levels at 4, 6,
 * 8 and 10.
 */
package unnamed

object LabelFactory {
    fun tierLabel(tier: Double): String {
        return when {
            // Each bucket excludes its lower bound and includes its upper one, so 32.0 lands here
            // and 32.5 in the next.
            tier > 0.0 && tier <= 32.0 -> {
                EncodedStrings.decode("")
            }
            tier > 32.0 && tier <= 64.0 -> {
                EncodedStrings.decode("")
            }
            tier > 64.0 && tier <= 128.0 -> {
                EncodedStrings.decode("")
            }
            tier > 128.0 && tier <= 256.0 -> {
                EncodedStrings.decode("")
            }
            else -> {
                EncodedStrings.decode("")
            }
        }
    }

    fun levelLabel(level: Double): String {
        return when {
            level > 0.0 && level <= 4.0 -> {
                EncodedStrings.decode("")
            }
            level > 4.0 && level <= 6.0 -> {
                EncodedStrings.decode("")
            }
            level > 6.0 && level <= 8.0 -> {
                EncodedStrings.decode("")
            }
            level > 8.0 && level <= 10.0 -> {
                EncodedStrings.decode("")
            }
            else -> {
                EncodedStrings.decode("")
            }
        }
    }
}
