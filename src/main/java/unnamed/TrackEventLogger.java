/*
 * Analytics calls that join their string arguments with commas and write them as one info log line
 * tagged with this class's simple name, so report(a, b, c, d, e) logs a,b,c,d,e.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

// No analytics server here: each event goes to the log.
public class TrackEventLogger {
    public static void log(String... values) {
        LogUtils.i(TrackEventLogger.class.getSimpleName(), String.join(",", values));
    }

    public static void logLaunch(String launchType) {
        log(launchType);
    }

    public static void logDeviceStatus(String temperature, String network) {
        log(temperature, network);
    }

    public static void logWithData(String event, Object data) {
        // String.valueOf turns a null data object into the text null instead of throwing.
        log(event, String.valueOf(data));
    }

    public static void report(String event, String page, String element, String action, String value) {
        log(event, page, element, action, value);
    }
}
