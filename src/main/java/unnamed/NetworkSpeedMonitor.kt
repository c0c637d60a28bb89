/*
 * Keeps the previous sample of time and total device bytes, and turns the byte change since that
 * sample into rates.
 */
package unnamed

import android.net.TrafficStats
import android.os.SystemClock
import android.text.format.DateUtils

object NetworkSpeedMonitor {
    private var lastTime = 0L
    private var lastRx = 0L
    private var lastTx = 0L

    // Bytes per second received and sent since the previous call (0 on the first call).
    @Synchronized
    fun getSpeed(): Pair<Long, Long> {
        val now = SystemClock.elapsedRealtime()
        val rx = TrafficStats.getTotalRxBytes()
        val tx = TrafficStats.getTotalTxBytes()
        val elapsed = now - lastTime
        // For example, 500000 more bytes received over 2000 ms gives 500000*1000/2000 = 250000 per
        // second. A negative change, as after a counter reset, counts as 0.
        val speed = if (lastTime == 0L || elapsed <= 0) Pair(0L, 0L)
        else Pair(maxOf(0L, rx - lastRx) * DateUtils.SECOND_IN_MILLIS / elapsed, maxOf(0L, tx - lastTx) * DateUtils.SECOND_IN_MILLIS / elapsed)
        lastTime = now
        lastRx = rx
        lastTx = tx
        return speed
    }
}
