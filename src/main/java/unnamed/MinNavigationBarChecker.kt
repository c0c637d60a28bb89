/*
 * Reports whether the global setting is positive. A missing setting reads as -1, so it counts as
 * not minimal.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings

import androidx.annotation.RequiresApi

class MinNavigationBarChecker : DeviceNavigationChecker() {
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun isNavigationBarMinimal(context: Context): Boolean {
        return Settings.Global.getInt(
            context.contentResolver,
            "navigationbar_is_min",
            -1
        ) > 0
    }
}
