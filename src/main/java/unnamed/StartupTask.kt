package unnamed

import com.lorvaria.base.utils.LogUtils

/** The application's start-up tasks: boots the SDK parts (once per process). */
class StartupTask {
    fun start() {
        SdkBootstrap.init()
        LogUtils.d(StartupTask::class.java.simpleName, SdkBootstrap.isInitialized.toString())
    }
}
