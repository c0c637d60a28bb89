package unnamed

import com.lorvaria.base.utils.LogUtils

// No analytics server here: each event goes to the log.
object EventTracker {
    fun track(vararg values: String) {
        LogUtils.i(javaClass.simpleName, values.joinToString(","))
    }
}
