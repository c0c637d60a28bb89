/*
 * Drives one cold start by hand: it builds the launcher, idles the main looper so a dialog can
 * appear, clicks agree, then alternates real sleeps with looper time until the launcher finishes,
 * and builds whatever activity it asked to start.
 */
package com.lorvaria.cleaner

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorvaria.cleaner.launch.CleanerADStartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// The README's start command (`mvn -B -q test -Dtest=AppRun`): starts the app from its manifest under Robolectric and
// prints each screen it reaches, agreeing to the privacy dialog, until HomeActivity shows its fragment.
@RunWith(RobolectricTestRunner::class)
class AppRun {
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun start() {
        println("application: " + RuntimeEnvironment.getApplication().javaClass.name)
        var activity: Activity = Robolectric.buildActivity(CleanerADStartActivity::class.java).setup().get()
        println("screen: " + activity.javaClass.name)
        idle(0)
        // takeIf keeps the latest dialog only while it is showing; with none, the run goes on
        // without a click.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("dialog: " + it.javaClass.name + " -> agree")
            it.findViewById<View>(com.xm.ark.R.id.agree)!!.performClick()
        }
        repeat(150) {
            // Up to 150 rounds, each a 20 ms real sleep and 500 ms of looper time, so background
            // threads get time to post; return@repeat only skips the rest of one round.
            if (activity.isFinishing) return@repeat
            Thread.sleep(20)
            idle(500)
        }
        // error throws IllegalStateException and ends the run when the launcher recorded no next
        // start.
        val next = shadowOf(activity).nextStartedActivity ?: error("no next screen after " + activity.javaClass.name)
        // The next screen is built with the recorded intent, so it gets the extras the launcher
        // passed.
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
        activity = home.get()
        println("screen: " + activity.javaClass.name)
        (activity as FragmentActivity).supportFragmentManager.fragments.forEach { println("  shows: " + it.javaClass.name) }
    }
}
