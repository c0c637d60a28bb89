/*
 * Owns one ACTION_BATTERY_CHANGED receiver. start registers it at most once, and each broadcast is
 * turned into a level and a charging flag and passed to every listener. The static helpers also
 * serve callers holding a battery intent of their own.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** Registers for the battery broadcast and tells its listeners the level (percent) and whether the device is charging. */
class BatteryMonitor private constructor(private val context: Context?) {
    interface Listener {
        fun onBatteryStateChanged(level: Int, charging: Boolean)
    }

    private val listeners = mutableListOf<Listener>()
    private var started = false
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val level = levelOf(intent)
            val charging = isCharging(intent)
            // Iterates over a copy, so listeners may add or remove listeners inside the callback.
            listeners.toList().forEach { it.onBatteryStateChanged(level, charging) }
        }
    }

    fun start() {
        if (started || context == null) return
        started = true
        // Registering for this sticky broadcast delivers the current state straight away.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    companion object {
        private var instance: BatteryMonitor? = null

        /** One monitor per application. */
        fun getInstance(context: Context?): BatteryMonitor {
            val app = context?.applicationContext
            // A null context reuses any cached monitor; a different application replaces it.
            return instance?.takeIf { app == null || it.context == app } ?: BatteryMonitor(app).also { instance = it }
        }

        /**
         * Integer percent: level 45 on scale 50 gives 45 * 100 / 50 = 90; a null intent gives 0.
         */
        fun levelOf(intent: Intent?): Int =
            if (intent == null) 0
            else intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)

        fun isCharging(intent: Intent?): Boolean {
            val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        }
    }
}
