package unnamed

import android.app.Application
import com.lorvaria.base.utils.LogUtils

/** Other processes do none of the main process's work. */
class SubProcessAppDelegate(application: Application) : AppDelegate(application) {
    override fun init() {
        LogUtils.d(SubProcessAppDelegate::class.java.simpleName, application.packageName)
    }
}
