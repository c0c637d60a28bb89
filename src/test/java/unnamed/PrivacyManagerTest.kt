/*
 * Robolectric tests that drive the privacy agreement flow through a real Activity, clicking dialog
 * views by id and checking what the callback received. callback appends each dialog event code to
 * events and counts onComplete calls in completed. reset() runs before each test. It clears the
 * PrivacyManager singleton, the activity's preferences, the activity channel, the delay flag and
 * the delay channel list, then installs style 0 and mode 0, so acceptance cannot carry over
 * between tests. Setting PrivacyManager.instance to null partway through a test forces
 * getInstance() to build a new manager, which must read acceptance back from storage.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import com.android.volley.RequestQueue
import com.xm.ark.R
import com.xm.ark.adcore.core.SceneAdParams
import com.xm.ark.adcore.logout.LogoutHintActivity
import com.xm.ark.privacyAgreement.BackPrivacyAgreementAuthorizeDialog
import com.xm.ark.privacyAgreement.PrivacyAgreementAgainDialog
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog
import com.xm.ark.privacyAgreement.PrivacyAgreementVChangeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PrivacyManagerTest {
    /**
     * Built and set up through resume once per test instance, so dialogs have a live activity to
     * attach to.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<Int>()
    private var completed = 0
    private val callback = object : PrivacyCallback {
        override fun onComplete() { completed++ }
        override fun onDialogEvent(event: Int) { events.add(event) }
    }

    @Before
    fun reset() {
        PrivacyManager.instance = null
        activity.getSharedPreferences("", 0).edit().clear().commit()
        PrejudgeManager.getInstance().activityChannel = null
        PrivacyFlags.delayCallback = false
        ChannelConfig.getInstance().privacyDelayCallbackChannels = null
        params(style = 0, mode = 0)
    }

    /**
     * Installs SceneAdParams with the given style and mode in ChannelConfig; the activity channel
     * list and the revoke hook are set only when they are not null.
     */
    private fun params(style: Int, mode: Int, activityChannels: List<String>? = null, revoked: (() -> Unit)? = null) {
        val builder = SceneAdParams.builder().o0oOo000(style).o0OOoO0O(mode)
        activityChannels?.let { builder.ooooO0(it) }
        revoked?.let { builder.oo0O0o { it() } }
        ChannelConfig.setSceneAdParams(builder.o0OO00O())
    }

    /**
     * Only a dialog still showing counts, so a dismissed one reads as null.
     */
    private fun latest(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The cast fails the test if the dialog shown is not the agreement dialog.
     */
    private fun showAgreement(): Dialog {
        PrivacyManager.getInstance().checkPrivacy(activity, callback)
        return latest() as PrivacyAgreementDialog
    }

    @Test
    fun firstRunShowsDialogAndAgreeIsRemembered() {
        showAgreement().requireViewById<TextView>(R.id.agree).performClick()
        // Showing the dialog emits 0 and agreeing emits 1, with one completion.
        assertEquals(listOf(0, 1), events)
        assertEquals(1, completed)
        // A fresh manager must still see acceptance, and a second check completes at once with no
        // dialog and no new events.
        PrivacyManager.instance = null
        assertTrue(PrivacyManager.getInstance().isPrivacyAccepted)
        PrivacyManager.getInstance().checkPrivacy(activity, callback)
        assertEquals(2, completed)
        assertEquals(listOf(0, 1), events)
    }

    @Test
    fun disagreeAsksAgain() {
        val dialog = showAgreement()
        // The first disagree opens the again dialog without emitting an event. Disagreeing there
        // emits 2, closes both dialogs and leaves privacy unaccepted without completing.
        dialog.requireViewById<TextView>(R.id.disagree).performClick()
        val again = latest() as PrivacyAgreementAgainDialog
        again.requireViewById<TextView>(R.id.disagree).performClick()
        assertEquals(listOf(0, 2), events)
        assertEquals(0, completed)
        assertFalse(dialog.isShowing || again.isShowing)
        assertFalse(PrivacyManager.getInstance().isPrivacyAccepted)

        // A second attempt accepts through the again dialog's agree button instead.
        val second = showAgreement()
        second.requireViewById<TextView>(R.id.disagree).performClick()
        (latest() as PrivacyAgreementAgainDialog).requireViewById<TextView>(R.id.agree).performClick()
        assertEquals(1, completed)
        assertFalse(second.isShowing)
        assertTrue(PrivacyManager.getInstance().isPrivacyAccepted)
    }

    @Test
    fun activityChannelDecidesWhetherTheDialogShows() {
        PrejudgeManager.getInstance().activityChannel = "a"
        // With an activity channel set and no channel list, the dialog is skipped and acceptance
        // is recorded at once.
        PrivacyManager.getInstance().checkPrivacy(activity, callback)
        assertNull(latest())
        assertEquals(1, completed)
        assertTrue(PrivacyManager.getInstance().isPrivacyAccepted)

        reset()
        PrejudgeManager.getInstance().activityChannel = "a"
        params(style = 0, mode = 0, activityChannels = listOf("b", "a"))
        assertNotNull(showAgreement())
        // reset() does not clear completed, so 1 here means that showing the dialog for a listed
        // channel added no completion.
        assertEquals(1, completed)
    }

    @Test
    fun agreeWaitsOnDelayedChannelsAndFlag() {
        // Runs the same check for two ways of delaying: the current channel listed among the delay
        // channels, and the global flag. Because reset() leaves completed alone, it is zeroed by
        // hand on each pass.
        for (delay in listOf({ ChannelConfig.getInstance().privacyDelayCallbackChannels = listOf("x", ChannelConfig.getChannel()) },
                { PrivacyFlags.delayCallback = true })) {
            reset()
            completed = 0
            delay()
            showAgreement().requireViewById<TextView>(R.id.agree).performClick()
            assertEquals(0, completed)
            // Robolectric's paused main looper runs posted tasks only when advanced, so the
            // delayed completion fires only after this one-second idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(1, completed)
        }
    }

    @Test
    fun styleSwitchPicksTheLayout() {
        // Style 0 inflates a layout with tv_desc; style 1 inflates one without it but with
        // tv_detail.
        assertNotNull(showAgreement().findViewById(R.id.tv_desc))
        params(style = 1, mode = 0)
        val green = showAgreement()
        assertNull(green.findViewById(R.id.tv_desc))
        assertNotNull(green.findViewById(R.id.tv_detail))
    }

    @Test
    fun revokeClearsAgreementAndLogsOut() {
        var revoked = 0
        params(style = 0, mode = 0, revoked = { revoked++ })
        PrivacyManager.getInstance().markPrivacyAccepted()
        PrivacyManager.getInstance().showBackPrivacyDialog(activity)
        (latest() as BackPrivacyAgreementAuthorizeDialog).requireViewById<TextView>(R.id.privacy_keep).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        PrivacyManager.getInstance().showBackPrivacyDialog(activity)
        // the revoke also posts System.exit(0) in 100 ms: the looper is not advanced after it
        (latest() as BackPrivacyAgreementAuthorizeDialog).requireViewById<TextView>(R.id.privacy_revoke).performClick()
        assertEquals(1, revoked)
        assertEquals(LogoutHintActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        PrivacyManager.instance = null
        assertFalse(PrivacyManager.getInstance().isPrivacyAccepted)
    }

    @Test
    fun versionChange() {
        var finished = false
        VipInfoRequest.queue().addRequestEventListener { _, event -> if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished = true }
        // the config address is hidden (""), so the request fails and goes on through its failure callback
        PrivacyManager.getInstance().requestRemoteConfig(activity)
        // Polls up to 101 times, 50 ms apart (about 5 s), for the Volley queue to report the
        // request finished. The main looper is idled on each pass so callbacks posted to it can
        // run.
        for (i in 0..100) {
            if (finished) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(finished)
        // The failed request must leave no dialog showing.
        assertNull(latest())

        // The content is rendered as HTML, so the bold tag is dropped and tv_detail shows v2;
        // iv_close dismisses the dialog.
        PrivacyAgreementVChangeDialog.showWithContent(activity, "<b>v2</b>")
        val dialog = latest() as PrivacyAgreementVChangeDialog
        assertEquals("v2", dialog.requireViewById<TextView>(R.id.tv_detail).text.toString())
        dialog.requireViewById<android.view.View>(R.id.iv_close).performClick()
        assertFalse(dialog.isShowing)
    }
}
