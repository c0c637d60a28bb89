/*
 * Its init turns isEnabled on, then logs the application's package name at debug level.
 */
package unnamed

import android.app.Application
import com.lorvaria.base.utils.LogUtils

class MainAppDelegate(application: Application) : AppDelegate(application) {
    override fun init() {
        isEnabled = true
        LogUtils.d(MainAppDelegate::class.java.simpleName, application.packageName)
    }
}
