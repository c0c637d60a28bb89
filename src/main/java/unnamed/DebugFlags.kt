package unnamed

import android.content.pm.ApplicationInfo
import com.lorvaria.base.CommonApp

object DebugFlags {
    /** True for a debuggable build; false while the app's context is not yet known. */
    fun isDebug(): Boolean {
        val info = CommonApp.getInstance().getContext()?.applicationInfo ?: return false
        return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
