package unnamed

/** Battery level (percent) and charging state, posted on the event bus when the battery changes. */
data class BatteryStateEvent(val level: Int, val charging: Boolean)
