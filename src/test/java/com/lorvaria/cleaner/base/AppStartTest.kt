/*
 * Robolectric tests of application start-up. Robolectric creates the manifest's CleanerApplication
 * before each test, so the first test checks what its onCreate leaves behind: singletons, the main
 * delegate, image caches, refresh header and footer creators, an install time and ad params. The
 * second fakes the running-process list so that repeated onCreate calls choose a delegate by
 * process name. The third builds ad params while an activity is started and again after it stops,
 * to show they follow the foreground state.
 */
package com.lorvaria.cleaner.base

import android.app.ActivityManager
import android.os.Bundle
import android.os.Process
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.scenead.BeforeLogoutHint
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.AppStateChecker
import unnamed.ChannelConfig
import unnamed.CleanerAdModule
import unnamed.FeatureSwitch
import unnamed.FileDiskCache
import unnamed.ImageLoaderManager
import unnamed.ImageMemoryCache
import unnamed.MainAppDelegate
import unnamed.SubProcessAppDelegate
import unnamed.UserInfoProvider

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The cast fails at once if the manifest names another application class.
     */
    private val app = RuntimeEnvironment.getApplication() as CleanerApplication

    private fun runInProcess(name: String) {
        // Registers this pid under the given name in the shadow ActivityManager, so the onCreate
        // that follows sees the process under that name.
        val process = ActivityManager.RunningAppProcessInfo().apply { pid = Process.myPid(); processName = name }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        app.onCreate()
    }

    @Test
    fun manifestApplicationStartsEveryPart() {
        assertSame(app, CleanerApplication.instance)
        assertSame(app, CommonApp.getInstance().getApp())
        assertNotNull(ARouter.getInstance())
        // isDelegateEnabled is expected true here and false for the remote process in the next
        // test.
        assertTrue(CleanerApplication.delegate is MainAppDelegate && CleanerApplication.isDelegateEnabled())
        val images = ImageLoaderManager.getInstance().configuration!!
        // The private diskCache field is read through reflection, and its directory must already
        // exist on disk after start-up.
        assertTrue(ReflectionHelpers.getField<FileDiskCache>(images, "diskCache").directory.isDirectory)
        assertTrue(ReflectionHelpers.getField<Any>(images, "memoryCache") is ImageMemoryCache)
        assertTrue(SmartRefreshLayout.sHeaderCreator.createRefreshHeader(app, null) is ClassicsHeader)
        // The footer creator must set a drawable size of 20, compared as a float.
        assertEquals(20f, (SmartRefreshLayout.sFooterCreator.createRefreshFooter(app, null) as ClassicsFooter).drawableSize)
        // Start-up must have stored an install time, read back through UserInfoProvider, which
        // takes it from FeatureSwitch.
        assertNotEquals(0L, UserInfoProvider.get().getInstallTime())
        assertEquals(listOf(""), ChannelConfig.getSceneAdParams().privacyActivityChannel)
    }

    @Test
    fun otherProcessGetsTheSubDelegateAndInstallTimeIsSetOnce() {
        // Set before both restarts; the last assertion shows that neither onCreate replaced an
        // install time already stored.
        FeatureSwitch.setInstallTime(1234L)
        // A name with a :remote suffix differs from the package name and yields the sub-process
        // delegate.
        runInProcess(app.packageName + ":remote")
        assertTrue(CleanerApplication.delegate is SubProcessAppDelegate)
        assertFalse(CleanerApplication.isDelegateEnabled())
        // Under the plain package name the main delegate comes back, so the choice is made again
        // on every onCreate.
        runInProcess(app.packageName)
        assertTrue(CleanerApplication.delegate is MainAppDelegate)
        assertEquals(1234L, UserInfoProvider.get().getInstallTime())
    }

    @Test
    fun adParamsFollowTheChannelAndTheForeground() {
        // The foreground state counts started activities process-wide; forget those other test classes left started.
        val lifecycle = ReflectionHelpers.getStaticField<Any>(Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE")
        // Resetting the counter makes the activity started next the only one counted as
        // foreground.
        ReflectionHelpers.setField(lifecycle, "mForegroundCount", 0)
        val module = CleanerAdModule()
        // setup starts the activity, so the params built next see the app in the foreground.
        val hint = Robolectric.buildActivity(BeforeLogoutHint::class.java).setup()
        val params = module.buildAdParams(app)
        assertEquals(listOf(""), params.privacyActivityChannel)
        assertEquals(0, params.privacyDialogStyle)
        // Foreground expectations are privacy mode 1 and dialog style 0; after the stop below they
        // become 0 and 1.
        assertEquals(1, params.privacyMode)
        assertEquals(1, module.getChannelEmptyFlag())
        module.onInitIfAllowed(app)
        assertTrue(module.isInitialized)

        // A value placed in the package's application meta-data turns the channel-empty flag from
        // 1 to 0, so the flag is read fresh on each call.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("", "7") }
        assertEquals(0, module.getChannelEmptyFlag())
        // Pausing and stopping the only started activity brings the foreground count to zero.
        hint.pause().stop()
        assertTrue(AppStateChecker.isBackground())
        val background = CleanerAdModule()
        assertEquals(0, background.buildAdParams(app).privacyMode)
        assertEquals(1, background.buildAdParams(app).privacyDialogStyle)
        background.onInitIfAllowed(app)
        // In the background, onInitIfAllowed leaves the new module uninitialised.
        assertFalse(background.isInitialized)
    }
}
