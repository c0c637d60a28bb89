/*
 * Reports gesture navigation as enabled when the secure setting navigation_gesture_on holds a
 * positive value.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

public class GestureNavigationChecker : DeviceNavigationChecker() {

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun isGestureNavigationEnabled(context: Context): Boolean {
        // The default -1 comes back when the setting is absent, so a missing key counts as
        // disabled.
        val result = Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", -1)

        return result > 0
    }
}
