/*
 * Keeps no state of its own: the application context comes from utilcode's Utils.getApp and the
 * top activity from ActivityUtils, so results follow that library's tracking.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    // Static: callers reach it both directly and through getInstance().
    public static Context getContext() {
        return Utils.getApp();
    }

    public static Activity getTopActivity(Context context) {
        return ActivityUtils.getTopActivity();
    }
}
