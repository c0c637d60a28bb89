package unnamed;

import com.lorvaria.base.utils.LogUtils;

// No analytics server here: each record goes to the log.
public class StatLogger {
    public static void record(String event, String value) {
        LogUtils.i(StatLogger.class.getSimpleName(), event + ',' + value);
    }
}
