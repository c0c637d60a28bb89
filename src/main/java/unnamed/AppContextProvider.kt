/*
 * Singleton reached through the companion's getInstance. attach only stores the application, while
 * register stores it again and raises isRegistered, so that flag tells the two stages apart.
 */
package unnamed

import android.app.Application
import com.lorvaria.base.utils.LogUtils

/** Knows the application from attachBaseContext on; registered once the main process has started. */
class AppContextProvider private constructor() {
    /**
     * Null until attach or register runs.
     */
    var application: Application? = null
        private set
    var isRegistered = false
        private set

    fun attach(application: Application) {
        this.application = application
    }

    fun register(application: Application) {
        this.application = application
        isRegistered = true
        LogUtils.d(AppContextProvider::class.java.simpleName, application.packageName)
    }

    companion object {
        private val instance = AppContextProvider()

        fun getInstance(): AppContextProvider = instance
    }
}
