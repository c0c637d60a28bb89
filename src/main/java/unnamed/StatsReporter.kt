package unnamed

import com.lorvaria.base.utils.LogUtils

/** No analytics server here: the start report goes to the log. */
object StatsReporter {
    fun report() {
        LogUtils.d(StatsReporter::class.java.simpleName, StringDecoder.decode(""))
    }
}
