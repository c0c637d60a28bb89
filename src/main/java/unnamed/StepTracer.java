/*
 * Pairs begin and end by step name under the class lock, then logs the elapsed monotonic
 * milliseconds.
 */
package unnamed;

import android.os.SystemClock;

import com.lorvaria.base.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

// Launch-step timing, written to the log.
public class StepTracer {
    private static final Map<String, Long> STARTS = new HashMap<>();

    public static synchronized void begin(String step) {
        STARTS.put(step, SystemClock.elapsedRealtime());
    }

    public static synchronized void end(String step) {
        // Because of the remove, each begin ends at most once. An end without a begin logs
        // nothing, and a repeated begin restarts the clock.
        Long start = STARTS.remove(step);
        if (start != null) {
            LogUtils.i(StepTracer.class.getSimpleName(), step + ',' + (SystemClock.elapsedRealtime() - start));
        }
    }
}
