package unnamed

import android.os.Build

object LabelFactory {
    fun tierLabel(tier: Double): String {
        return when {
            tier > 0.0 && tier <= 32.0 -> {
                val label = EncodedStrings.decode("")
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                label
            }
            tier > 32.0 && tier <= 64.0 -> {
                val label = EncodedStrings.decode("")
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                label
            }
            tier > 64.0 && tier <= 128.0 -> {
                val label = EncodedStrings.decode("")
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                label
            }
            tier > 128.0 && tier <= 256.0 -> {
                val label = EncodedStrings.decode("")
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                label
            }
            else -> {
                val label = EncodedStrings.decode("")
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                label
            }
        }
    }

    fun levelLabel(level: Double): String {
        return when {
            level > 0.0 && level <= 4.0 -> {
                val label = EncodedStrings.decode("")
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                label
            }
            level > 4.0 && level <= 6.0 -> {
                val label = EncodedStrings.decode("")
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
                label
            }
            level > 6.0 && level <= 8.0 -> {
                val label = EncodedStrings.decode("")
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                label
            }
            level > 8.0 && level <= 10.0 -> {
                val label = EncodedStrings.decode("")
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                label
            }
            else -> {
                val label = EncodedStrings.decode("")
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                label
            }
        }
    }
}
