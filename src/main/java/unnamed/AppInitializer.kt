package unnamed

import android.app.Application
import com.lorvaria.base.utils.LogUtils

/** Takes the app's configuration at start; AdSwitch reads it. */
object AppInitializer {
    var config: AppConfig? = null
        private set

    fun init(application: Application, config: AppConfig) {
        this.config = config
        LogUtils.d(AppInitializer::class.java.simpleName, application.packageName)
    }
}
