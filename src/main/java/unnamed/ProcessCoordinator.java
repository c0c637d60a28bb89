/*
 * Lazily creates one shared instance under the class lock. setPrivacyEnabled only logs the flag at
 * debug level.
 */
package unnamed;

import android.app.Application;

import com.lorvaria.base.utils.LogUtils;

public class ProcessCoordinator {
    private static ProcessCoordinator instance;

    public static synchronized ProcessCoordinator getInstance(Application application) {
        if (instance == null) {
            instance = new ProcessCoordinator();
        }
        return instance;
    }

    public void setPrivacyEnabled(boolean enabled) {
        LogUtils.d(ProcessCoordinator.class.getSimpleName(), String.valueOf(enabled));
    }
}
