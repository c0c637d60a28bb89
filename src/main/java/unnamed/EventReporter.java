/*
 * Every public method goes through log, which writes one info line tagged with the class name.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

// No analytics server here: each event goes to the log.
public class EventReporter {
    private static boolean firstLaunch;

    /**
     * The line starts with the first-launch flag and adds each part after a comma: with the flag
     * true and parts "open", "5" it reads "true,open,5". The flag is false until setFirstLaunch
     * runs.
     */
    private static void log(Object... parts) {
        StringBuilder event = new StringBuilder().append(firstLaunch);
        for (Object part : parts) {
            event.append(',').append(part);
        }
        LogUtils.i(EventReporter.class.getSimpleName(), event.toString());
    }

    public static void setFirstLaunch(boolean isFirstLaunch) {
        firstLaunch = isFirstLaunch;
    }

    public static void track(String event) {
        log(event);
    }

    public static void trackLaunch(String event) {
        log(event);
    }

    public static void trackWithValue(String event, String value) {
        log(event, value);
    }

    public static void report(String event) {
        log(event);
    }

    public static void report(int event) {
        log(event);
    }

    public static void report(String event, String value, String extra) {
        log(event, value, extra);
    }

    public static void reportSimple(String event) {
        log(event);
    }
}
