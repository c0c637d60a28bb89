/*
 * Logs the wall-clock milliseconds between start and stop of a name, added to the name with no
 * separator. For example, "load" taking 120 ms logs "load120", and a stop without a start logs
 * nothing.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class TraceRecorder {
    private static final Map<String, Long> START_TIMES = new HashMap<>();

    public static void start(String name) {
        START_TIMES.put(name, System.currentTimeMillis());
    }

    public static void stop(String name) {
        Long startTime = START_TIMES.remove(name);
        if (startTime != null) {
            LogUtils.d(TraceRecorder.class.getSimpleName(), name + (System.currentTimeMillis() - startTime));
        }
    }
}
