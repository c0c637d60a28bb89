/*
 * Reads and writes flags, counters and the install time in one private SharedPreferences file
 * named after the class, fetched through Utils.getApp() on each call. Setters use apply, so later
 * reads see a change at once while the disk write happens in the background. Missing keys read as
 * false or 0.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.utils.LogUtils;

/** Persisted switches, counters and the install time of the app. */
public class FeatureSwitch {
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(FeatureSwitch.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("enabled", enabled).apply();
    }

    public static boolean isEnabled() {
        return prefs().getBoolean("enabled", false);
    }

    /**
     * 0 means no install time has been stored yet.
     */
    public static long getInstallTime() {
        return prefs().getLong("installTime", 0L);
    }

    public static void setInstallTime(long installTime) {
        prefs().edit().putLong("installTime", installTime).apply();
    }

    public static void setPermissionCheckPending(boolean pending) {
        prefs().edit().putBoolean("permissionCheckPending", pending).apply();
    }

    public static int getWidgetPromptCount() {
        return prefs().getInt("widgetPromptCount", 0);
    }

    public static void setWidgetPromptCount(int count) {
        prefs().edit().putInt("widgetPromptCount", count).apply();
    }

    /** The widget prompt follows the app's feature switch. */
    public static boolean isWidgetPromptEnabled() {
        // Uses the same "enabled" key, so setEnabled also turns the widget prompt on or off.
        return isEnabled();
    }

    public static void refresh() {
        // Logs the whole stored map at debug level; nothing is reloaded.
        LogUtils.d(FeatureSwitch.class.getSimpleName(), String.valueOf(prefs().getAll()));
    }

    public static void setColdLaunch(boolean coldLaunch) {
        prefs().edit().putBoolean("coldLaunch", coldLaunch).apply();
    }

    public static boolean isPermissionGuided() {
        return prefs().getBoolean("permissionGuided", false);
    }

    public static void setPermissionResultHandled(boolean handled) {
        // Writes the "permissionGuided" key that isPermissionGuided reads.
        prefs().edit().putBoolean("permissionGuided", handled).apply();
    }
}
