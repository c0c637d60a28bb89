package unnamed

import com.lorvaria.base.utils.LogUtils

/** Boots the SDK parts once per process; later calls do nothing. */
object SdkBootstrap {
    @Volatile
    var isInitialized = false
        private set

    @Synchronized
    fun init() {
        if (isInitialized) return
        isInitialized = true
        LogUtils.d(SdkBootstrap::class.java.simpleName, isInitialized.toString())
    }
}
