/*
 * Static launch-state holder. It keeps volatile in-memory flags for activation, hot start and
 * foreground, and a private preferences file for the first-launch mark, a config string and the
 * launch time. isInvalid and isUnavailable report an activity that is null, finishing or
 * destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.ActivityUtils;

public class ActivityStateChecker {
    /**
     * Volatile for cross-thread visibility; false again in each new process.
     */
    private static volatile boolean activated;
    private static volatile boolean hotStart;
    private static volatile boolean foreground;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(ActivityStateChecker.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static void setAdResult(Activity activity, boolean success) {
        activated = success;
    }

    public static boolean isActivated(Context context) {
        return activated;
    }

    public static boolean isActive(Activity activity) {
        return isActivated(activity);
    }

    public static boolean isFirstLaunch(Application application) {
        SharedPreferences prefs = prefs(application);
        // Fresh install: the key is missing, so first is true and the mark is written; every later
        // call, even after a restart, returns false.
        boolean first = !prefs.getBoolean("launched", false);
        if (first) {
            // apply updates memory at once, so a second call in this process already sees true.
            prefs.edit().putBoolean("launched", true).apply();
        }
        return first;
    }

    public static void saveConfigValue(String value) {
        prefs(AppContextHolder.getContext()).edit().putString("configValue", value).apply();
    }

    public static void setLaunchTime(long time) {
        prefs(AppContextHolder.getContext()).edit().putLong("launchTime", time).apply();
    }

    public static void setHotStart(Context context, boolean hot) {
        hotStart = hot;
    }

    public static void setForeground(Context context, boolean isForeground) {
        foreground = isForeground;
    }

    public static boolean isInvalid(Context context) {
        return isUnavailable(ActivityUtils.getActivityByContext(context));
    }

    public static boolean isUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static Activity getTopActivity() {
        return AppContextHolder.getTopActivity(AppContextHolder.getContext());
    }
}
