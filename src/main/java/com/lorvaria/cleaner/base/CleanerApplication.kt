/*
 * Sets up the app's libraries and per-process behaviour when the process starts. attachBaseContext
 * runs first: it starts MMKV storage, the SDK bootstrap and ARouter, attaches CommonApp, and hands
 * an AppConfig from createAppConfig to AppInitializer. onCreate then publishes the instance,
 * starts the startup tasks, picks a main-process or sub-process delegate by process name,
 * registers the ad module, and configures image loading and the default pull-to-refresh header and
 * footer. Widget refresh, install-time recording and stats reporting run only in the main process.
 * Every resource lookup passes through ResourceHelper, and a locale change re-reads the resources.
 */
package com.lorvaria.cleaner.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.agg.common.love.Love
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.dejecteandroid.server.ctschop.R
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.launch.CleanerADStartActivity
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.mmkv.MMKV
import com.xm.ark.base.utils.device.AppUtils
import java.io.File
import unnamed.AppConfig
import unnamed.AppContextProvider
import unnamed.AppDelegate
import unnamed.AppInitializer
import unnamed.CacheConfig
import unnamed.ChannelConfig
import unnamed.ChannelHelper
import unnamed.CleanerAdModule
import unnamed.DebugFlags
import unnamed.FeatureSwitch
import unnamed.FileDiskCache
import unnamed.ImageLoaderManager
import unnamed.ImageMemoryCache
import unnamed.MainAppDelegate
import unnamed.ModuleLoader
import unnamed.ProcessNames
import unnamed.ResourceHelper
import unnamed.SdkBootstrap
import unnamed.StartupTask
import unnamed.StatsReporter
import unnamed.StringDecoder
import unnamed.SubProcessAppDelegate
import unnamed.WidgetManager

/**
 * Only one Application exists per process, so every step here runs once in each process the app
 * starts, including non-main processes.
 */
class CleanerApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // ARouter.init is also called from attachBaseContext, so it runs twice in each process.
        initARouter()
        verifyPackageName()

        // Until this line runs, reading instance or the application getter throws
        // UninitializedPropertyAccessException, because the field is lateinit.
        instance = this
        Utils.init(this)

        CommonApp.getInstance().init(this)

        val startupTasks = StartupTask()

        startupTasks.start()

        FeatureSwitch.setEnabled(true)

        // The delegate must be assigned before anything calls isDelegateEnabled, or that call
        // throws on the lateinit field.
        delegate = createDelegate(this)
        delegate.init()

        ModuleLoader.registerModule(this, CleanerAdModule())
        initImageLoader()
        initRefreshLayout()


        // The 4x1 widget is refreshed only in the main process, and only when at least one
        // instance of it is placed.
        if (isMainProcess(this)) {
            if (WidgetManager.hasWidget(this, WidgetClearBoostBattery4X1::class.java)) {
                WidgetManager.refreshWidgets()
            }
        }

        if (isMainProcess(this)) {
            // Zero means no install time is stored yet, so only the first main-process launch
            // writes the current time in milliseconds; later launches keep that first value.
            if (FeatureSwitch.getInstallTime() == 0L) {
                FeatureSwitch.setInstallTime(System.currentTimeMillis())
            }
            AppContextProvider.getInstance().register(this)
            Love.getInstance()
            StatsReporter.report()
        }


        val paddingVal = Math.floorDiv(12, 10)
        if (paddingVal < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MMKV is initialized ahead of the SDK bootstrap and AppInitializer, which run later in
        // this method.
        MMKV.initialize(base)
        SdkBootstrap.init()
        initARouter()
        // CommonApp gets its context before createAppConfig runs on the next line, because
        // createAppConfig reads CommonApp's channel.
        CommonApp.getInstance().attachContext(base)
        AppInitializer.init(this, createAppConfig())
        AppContextProvider.getInstance().attach(this)

        val paddingVal = System.currentTimeMillis()
        if (67108864 > paddingVal) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Every lookup through the application goes through ResourceHelper.adjustResources, which is
     * applied to the object on each call.
     */
    override fun getResources(): Resources? {
        val resources = super.getResources()
        ResourceHelper.adjustResources(resources)
        for (i in 0..9) {
        }
        return resources
    }

    private fun initARouter() {
        if (DebugFlags.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources here calls the getResources override, so the adjustment is applied
        // again for the new locale before super handles the change.
        if (ResourceHelper.isLocaleChanged(newConfig)) {
            resources
        }
        super.onConfigurationChanged(newConfig)
        if (Build.BRAND == ""
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * The builder turns ads off, sets channel type 1 and enables the splash, and points both the
     * home and ad activities at CleanerADStartActivity. firstRun is true only when the decoded
     * CommonApp channel equals the decoded constant.
     */
    private fun createAppConfig(): AppConfig {
        val builder = AppConfig.Builder()
        builder.setAppName(StringDecoder.decode("")).setAdEnabled(false).setChannelType(1)
                .setAppId(StringDecoder.decode("")).setAppKey(StringDecoder.decode(""))
                .setAppSecret(StringDecoder.decode("")).setUserId(StringDecoder.decode(""))
                .setChannel(StringDecoder.decode("")).setFlagOne(getFlagText(false)).setFlagTwo(getFlagText(true))
                .setIconUrl(StringDecoder.decode("")).setTitle(StringDecoder.decode("")).setIconRes(R.drawable.app_icon)
                .setSplashUrl(StringDecoder.decode("")).setShareUrl(StringDecoder.decode(""))
                .setPrivacyUrl(StringDecoder.decode("")).setAgreementUrl(StringDecoder.decode(""))
                .setServiceUrl(StringDecoder.decode("")).setFeedbackUrl(StringDecoder.decode(""))
                .setHomeActivity(CleanerADStartActivity::class.java)
                .setAdActivity(CleanerADStartActivity::class.java)
                .setSchema(StringDecoder.decode("")).setHost(StringDecoder.decode(""))
                .setFirstRun(ChannelHelper.decode(CommonApp.getInstance().getChannel()) == StringDecoder.decode(""))
                .setSplashEnabled(true).setMarket(StringDecoder.decode("")).setTag("").setVersionName("")
        val appConfig = builder.build()
        if (Build.BRAND == ""
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return appConfig
    }

    /**
     * The flag true supplies the text for flag two and false supplies flag one, each from its own
     * decoded string.
     */
    private fun getFlagText(isDaily: Boolean): String {
        val text = if (isDaily) StringDecoder.decode("") else StringDecoder.decode("")
        val paddingVal = System.currentTimeMillis()
        if (Build.VERSION.SDK_INT > paddingVal) {
            println("i am a java")
        }
        return text
    }

    companion object {
        lateinit var instance: CleanerApplication

        lateinit var delegate: AppDelegate

        @JvmStatic
        val application: CleanerApplication
            get() {
                val paddingVal = Math.floorDiv(12, 10)
                if (paddingVal < 0) {
                    println("no, I am going to eat launch")
                }
                return instance
            }

        /**
         * This throws if it is called before onCreate has assigned the delegate.
         */
        fun isDelegateEnabled(): Boolean {
            val enabled = delegate.isEnabled
            for (i in 0..9) {
            }
            return enabled
        }
    }

    private fun verifyPackageName() {
        if (ProcessNames.current() != packageName) {
        }
    }

    /**
     * The disk cache is stored under CacheConfig.imageCacheDir, and the built configuration is
     * passed to ImageLoaderManager once per process.
     */
    private fun initImageLoader() {
        val imageLoaderManager = ImageLoaderManager.getInstance()
        val builder = ImageLoaderConfiguration.Builder(applicationContext)
        builder.diskCache(FileDiskCache(File(CacheConfig.imageCacheDir)))
        builder.memoryCache(ImageMemoryCache(true, applicationContext))
        imageLoaderManager.init(builder.build())
    }

    /**
     * These creators are global defaults, so they apply to every SmartRefreshLayout that has no
     * header or footer of its own. Each footer gets a 20-unit drawable size.
     */
    private fun initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            val header = ClassicsHeader(context)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return@setDefaultRefreshHeaderCreator header
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            val footer = ClassicsFooter(context).apply { setDrawableSize(20F) }
            val paddingVal = System.currentTimeMillis()
            if (67108864 > paddingVal) {
                println("i will go to cinema but not a kfc")
            }
            return@setDefaultRefreshFooterCreator footer
        }
        if (Build.BRAND == ""
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Example: a process named exactly after the package gets MainAppDelegate. A process such as
     * the package name plus ":push" on API 28 or later first gets its WebView data directory
     * suffix, then a SubProcessAppDelegate. An empty process name skips the suffix and also falls
     * through to SubProcessAppDelegate.
     */
    private fun createDelegate(application: Application): AppDelegate {
        val processName = AppUtils.getCurProcessName(Utils.getApp())
        if (!TextUtils.isEmpty(processName)) {
            if (processName == application.packageName) {
                return MainAppDelegate(application).apply {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28, WebView refuses to share one data directory across processes.
                    // The suffix gives each process its own directory, and it must be set before
                    // that process uses any WebView.
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
        val subAppDelegate = SubProcessAppDelegate(application)
        if (Build.BRAND == ""
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return subAppDelegate
    }

    /**
     * This check goes through ChannelConfig, while createDelegate compares the AppUtils process
     * name with the package name.
     */
    private fun isMainProcess(application: Application): Boolean {
        val mainProcess = ChannelConfig.checkMainProcess(application)
        for (i in 0..9) {
        }
        return mainProcess
    }
}
