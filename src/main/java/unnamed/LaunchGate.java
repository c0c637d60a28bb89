/*
 * One shared instance reports blocking while the keyguard is locked, read from KeyguardManager on
 * each call. A missing service counts as not blocking.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

// Home waits while the screen is locked.
public class LaunchGate {
    private static final LaunchGate INSTANCE = new LaunchGate();

    public static LaunchGate getInstance() {
        return INSTANCE;
    }

    public boolean isBlocking() {
        KeyguardManager keyguardManager = (KeyguardManager) AppContextHolder.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}
