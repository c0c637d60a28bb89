package unnamed

import android.app.Application
import com.lorvaria.base.utils.LogUtils
import com.xm.ark.adcore.core.SceneAdParams

/** An app's ad-SDK module: the SDK's parameters and its lifecycle hooks, run by ModuleLoader. */
abstract class AdModuleBase {
    /** Whether the ad SDK was started for this module (onInitIfAllowed reached the base). */
    var isInitialized = false
        private set

    abstract fun buildAdParams(attachContext: Application?): SceneAdParams

    abstract fun onAppInit(attachContext: Application?)

    open fun onAppStart(attachContext: Application?, isFirstLaunch: Boolean) {
        LogUtils.d(AdModuleBase::class.java.simpleName, isFirstLaunch.toString())
    }

    abstract fun onUserIdChanged(newUserId: String?)

    open fun onInitIfAllowed(attachContext: Application?) {
        isInitialized = true
        LogUtils.d(AdModuleBase::class.java.simpleName, isInitialized.toString())
    }
}
