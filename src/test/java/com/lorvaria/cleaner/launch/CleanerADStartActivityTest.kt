/*
 * Robolectric tests of the launcher's routing. Each test resets the shared static flags in
 * @Before, starts CleanerADStartActivity through launch, which agrees to the privacy dialog unless
 * told not to, then steps the paused main looper with idle or runUntil before checking which
 * activity was started next. An activated device skips the VIP check and splash and goes straight
 * home; otherwise home follows the VIP request and splash ad. Further tests cover the lock-screen
 * gate, external links, ad-action extras, route URIs, the pay result, the permission guide and
 * widget prompt, and the pay-success dialog countdown.
 */
package com.lorvaria.cleaner.launch

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.KeyguardManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.lorvaria.cleaner.home.HomeActivity
import com.lorvaria.cleaner.launch.dialog.PaySuccessDialog
import com.lorvaria.cleaner.module.launchad.StartupView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.deviceActivate.DeviceActivation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import unnamed.ActivityStateChecker
import unnamed.AppStateChecker
import unnamed.ExternalLaunchState
import unnamed.FeatureSwitch
import unnamed.PrivacyManager
import unnamed.StartupSwitch
import unnamed.StringDecoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CleanerADStartActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The extra key is whatever StringDecoder.decrypt returns; the tests only pass it through.
     */
    private val key = StringDecoder.decrypt("")

    @Before
    fun reset() {
        PrivacyManager.instance = null
        ActivityStateChecker.setAdResult(null, false)
        DeviceActivation.setActivated(false)
        AppStateChecker.active = false
        ExternalLaunchState.active = false
        StartupSwitch.enabled = true
        StartupView.adFinished = false
        StartupView.secondAdFinished = false
        AdWorker.setFilledLoads(0)
    }

    /**
     * The main looper is paused under Robolectric; idle moves its clock by millis and runs the
     * tasks that have come due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls up to 150 times, each a 20 ms real sleep plus 500 ms of looper time, so work on other
     * threads such as the VIP request can post back; it returns once done() holds and otherwise
     * gives up silently, leaving the caller's asserts to fail.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(150) {
            if (done()) return
            Thread.sleep(20)
            idle(500)
        }
    }

    // Starts the launcher; agrees to the privacy dialog when one is shown.
    private fun launch(intent: Intent = Intent(), agree: Boolean = true): ActivityController<CleanerADStartActivity> {
        // setup takes the activity through create, start, post-create, resume and visible in
        // order.
        val controller = Robolectric.buildActivity(CleanerADStartActivity::class.java, intent).setup()
        idle()
        // Only the most recent dialog is looked at; when none is showing, the launch goes on
        // without a click.
        val dialog = ShadowDialog.getLatestDialog()
        if (agree && dialog != null && dialog.isShowing) {
            dialog.findViewById<View>(com.xm.ark.R.id.agree)!!.performClick()
            // A second of looper time lets the work started by the agree click run before the
            // caller goes on.
            idle(1000)
        }
        return controller
    }

    private fun assertHomeStarted(activity: Activity) {
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // nextStartedActivity removes the intent it returns, so a later call sees the next start
        // or null.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstLaunchGoesThroughPrivacyVipFailureAndSplashToHome() {
        val activity = launch().get()
        runUntil { activity.isFinishing }
        assertHomeStarted(activity)
        // The full flow leaves the startup switch on, unlike the activated path below.
        assertTrue(StartupSwitch.enabled)
    }

    @Test
    fun withoutNetworkTheFlowStopsAtTheVipCheck() {
        // With no active network the flow is expected to halt at the VIP check: ten seconds of
        // looper time pass with nothing handled and nothing started.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = launch().get()
        idle(10_000)
        assertFalse(activity.handled)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun activatedDeviceSkipsVipAndSplashAndRoutesOnlyOnce() {
        DeviceActivation.setActivated(true)
        val activity = launch().get()
        idle()
        assertHomeStarted(activity)
        // Routing home on an activated device turns the startup switch off.
        assertFalse(StartupSwitch.enabled)
        // The home intent was already taken by assertHomeStarted, so null here means the extra
        // onStartupFinished started nothing new.
        activity.onStartupFinished()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun homeWaitsWhileTheGateBlocksAndStartsOnResume() {
        DeviceActivation.setActivated(true)
        // With the app marked active and the keyguard locked, the gate keeps the home start back
        // as a pending launch.
        AppStateChecker.active = true
        val keyguard = shadowOf(app.getSystemService(KeyguardManager::class.java))
        keyguard.setKeyguardLocked(true)
        val controller = launch()
        val activity = controller.get()
        assertTrue(activity.pendingLaunch)
        assertNull(shadowOf(activity).nextStartedActivity)
        keyguard.setKeyguardLocked(false)
        // After the unlock, pausing and resuming runs the pending home start from the resume.
        controller.pause().resume()
        assertHomeStarted(activity)
        assertFalse(activity.pendingLaunch)
    }

    @Test
    fun externalLinkIsMarkedAndGoesHomeWhenNoTargetMatches() {
        DeviceActivation.setActivated(true)
        // Any string under the extra key marks the launch as external; with no matching target it
        // falls back to home.
        val controller = launch(Intent().putExtra(key, "link"))
        val activity = controller.get()
        idle()
        assertTrue(activity.handled)
        assertTrue(ExternalLaunchState.active)
        assertHomeStarted(activity)

        // A new intent is the one handed to the dispatcher, not the launch intent again.
        controller.newIntent(Intent("next"))
        // The dispatcher logs the intent's toString under its tag, and only the newest log entry
        // is compared.
        assertEquals(Intent("next").toString(), ShadowLog.getLogsForTag("IntentDispatcher").last().msg)
    }

    @Test
    fun adPositionLaunchStartsHomeForEachAction() {
        DeviceActivation.setActivated(true)
        // Actions 1, 2 and 5 each get a fresh launcher, and each must route home.
        for (action in listOf(1, 2, 5)) {
            val activity = launch(Intent().putExtra(CleanerADStartActivity.EXTRA_AD_ACTION, action)).get()
            idle()
            assertHomeStarted(activity)
        }
    }

    @Test
    fun routeUriReachesHomeWithOrWithoutInjectedFields() {
        DeviceActivation.setActivated(true)
        val uri = Uri.parse("test://host/app/page")
        val activity = launch(Intent().putExtra(key, uri)).get()
        idle()
        // Without ARouter's injection the routeUri field stays null, yet the launch still reaches
        // home.
        assertNull(activity.routeUri)
        assertHomeStarted(activity)

        // Running ARouter's Autowired injector for the activity by hand fills routeUri from the
        // extra.
        `CleanerADStartActivity$$ARouter$$Autowired`().inject(activity)
        assertEquals(uri, activity.routeUri)
        // handled is cleared so the route can be dispatched again, this time with the URI set; it
        // still lands on HomeActivity.
        activity.handled = false
        activity.dispatchLaunchRoute()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun payResultQueriesVipAgainAndGoesOnAfterFailure() {
        val activity = launch(agree = false).get()
        // agree = false leaves the privacy dialog open, so only this RESULT_OK under the
        // launcher's request code drives the flow: VIP is queried again and its failure still
        // leads home.
        activity.onActivityResult(CleanerADStartActivity.REQUEST_CODE, Activity.RESULT_OK, null)
        runUntil { activity.isFinishing }
        assertHomeStarted(activity)
    }

    @Test
    fun permissionGuideAndWidgetPromptRunOnce() {
        // With the feature switch on and pinning supported, both the usage-access guide and the
        // widget prompt can run.
        FeatureSwitch.setEnabled(true)
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        val activity = launch(agree = false).get()
        activity.requestPermissionsAndStart()
        // The guide opens the usage-access settings for a result, the same intent that
        // UsagePermission.request sends.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        idle(200)
        assertEquals(1, FeatureSwitch.getWidgetPromptCount())
        activity.postDelayedLogStartup()
        idle(200)
        // The prompt count stays at 1 after the second postDelayedLogStartup, so the prompt is
        // shown only once.
        assertEquals(1, FeatureSwitch.getWidgetPromptCount())

        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Each mode is set before the result for request code 1001 arrives; UserProperty logs
        // name,value, so the last log ends in false for MODE_IGNORED and true for MODE_ALLOWED.
        for ((mode, granted) in listOf(AppOpsManager.MODE_IGNORED to "false", AppOpsManager.MODE_ALLOWED to "true")) {
            appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
            activity.onActivityResult(1001, Activity.RESULT_OK, null)
            assertTrue(ShadowLog.getLogsForTag("UserProperty").last().msg.endsWith(granted))
        }
        assertTrue(FeatureSwitch.isPermissionGuided())

        // Once the guide has run, a second request starts no settings screen.
        activity.requestPermissionsAndStart()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun paySuccessDialogCountsDownClosesAndCallsItsListenerOnce() {
        val activity = launch(agree = false).get()
        var closed = 0
        val dialog = PaySuccessDialog(activity)
        dialog.setCloseListener(object : PaySuccessDialog.CloseListener {
            override fun close() { closed++ }
        })
        // The private adWorker field is read through reflection so it can be checked after the
        // dialog closes.
        val worker = PaySuccessDialog::class.java.getDeclaredField("adWorker").apply { isAccessible = true }.get(dialog) as AdWorker
        dialog.show()
        val text = dialog.findViewById<TextView>(com.dejecteandroid.server.ctschop.R.id.xgi06r)!!
        val shown = mutableListOf(text.text.toString())
        // The first read comes right after show, the next after idle(0) runs the tick posted at
        // once, then one per second: 3, 2, 1, 0.
        repeat(3) { idle(if (it == 0) 0 else 1000); shown += text.text.toString() }
        assertEquals(listOf("3", "2", "1", "0"), shown)
        assertTrue(dialog.isShowing)
        // One more second after 0 closes the dialog.
        idle(1000)
        assertFalse(dialog.isShowing)
        // ooO0O0o on the dialog's worker must return true once the dialog has closed.
        assertTrue(worker.ooO0O0o())
        // Five more seconds pass and the listener has still run only once.
        idle(5000)
        assertEquals(1, closed)

        // Each close button closes a fresh dialog at once, and after the idle each listener has
        // run once, three closes in all.
        for (button in listOf(com.defianttech.diskdiggerpro.R.id.ivClose, com.dejecteandroid.server.ctschop.R.id.ro7x)) {
            val next = PaySuccessDialog(activity)
            next.setCloseListener(object : PaySuccessDialog.CloseListener {
                override fun close() { closed++ }
            })
            next.show()
            next.findViewById<View>(button)!!.performClick()
            assertFalse(next.isShowing)
        }
        idle(5000)
        assertEquals(3, closed)
    }
}
