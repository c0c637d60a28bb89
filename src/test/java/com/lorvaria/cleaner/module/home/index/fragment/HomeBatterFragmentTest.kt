/*
 * Robolectric tests of the battery home fragment inside HomeActivity. The tests send battery
 * broadcasts, sticky ones seeding the first view, then read the info grid, catch BatteryStateEvent
 * posts on EventBus with a local Subscriber and click the entry points. Private methods are called
 * through reflection to check the icon level bands and install-time expiry. home builds the
 * activity lazily, once per test, the first time it is read, so anything sent before that is in
 * place when the fragment is created.
 */
package com.lorvaria.cleaner.module.home.index.fragment

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.exception.HandlerException
import com.lorvaria.cleaner.cleanupexpert.R
import com.lorvaria.cleaner.home.HomeActivity
import com.lorvaria.cleaner.module.battery.index.activity.BatteryOptimizationActivity
import com.lorvaria.cleaner.module.home.index.battery.activity.ReviewBatteryHealthTipActivity
import com.lorvaria.cleaner.module.home.index.model.HomeBatteryViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BatteryStateEvent
import unnamed.FeatureSwitch
import unnamed.UserInfoProvider

@RunWith(RobolectricTestRunner::class)
class HomeBatterFragmentTest {
    /**
     * Collects every BatteryStateEvent that EventBus delivers while it is registered; tests
     * register around one broadcast and unregister before asserting.
     */
    class Subscriber {
        val events = mutableListOf<BatteryStateEvent>()

        @Subscribe
        fun onEvent(event: BatteryStateEvent) {
            events.add(event)
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds an ACTION_BATTERY_CHANGED intent with scale 100, so level reads as a percentage, a
     * fixed temperature of 312 in tenths of a degree, and a voltage defaulting to 4100.
     */
    private fun battery(level: Int, status: Int, voltage: Int = 4100) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, status)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)

    private val home by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup() }

    /**
     * single fails unless exactly one HomeBatterFragment is attached.
     */
    private fun showFragment() = home.get().supportFragmentManager.fragments.filterIsInstance<HomeBatterFragment>().single()

    /**
     * Runs every task due on the paused main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun batteryHomeShowsGridsPostsTheChangeAndOpensScreens() {
        // Sent sticky before home is first read, so the fragment sees level 57 when it is created.
        app.sendStickyBroadcast(battery(57, BatteryManager.BATTERY_STATUS_DISCHARGING))
        val view = showFragment().requireView()
        // Reads the tv_msg text of each laid-out child of the info grid, in order.
        fun grid() = view.requireViewById<RecyclerView>(R.id.rv_battery_info).let { info ->
            (0 until info.childCount).map { info.getChildAt(it).requireViewById<TextView>(R.id.tv_msg).text.toString() }
        }
        // Level 57 of 100 shows as 57, temperature 312 tenths as 31.2 and the voltage as given.
        assertEquals(listOf("57", "", "31.2", "4100"), grid())
        // The feature list must hold three entries.
        assertEquals(3, view.requireViewById<RecyclerView>(R.id.rv_battery).adapter!!.itemCount)

        val subscriber = Subscriber()
        EventBus.getDefault().register(subscriber)
        app.sendStickyBroadcast(battery(80, BatteryManager.BATTERY_STATUS_CHARGING, voltage = 4300))
        // The level text is coloured with Color.parseColor of a hidden (empty) colour, which throws.
        assertThrows(StringIndexOutOfBoundsException::class.java) { idle() }
        EventBus.getDefault().unregister(subscriber)
        // The change is posted once, as level 80 with charging true from BATTERY_STATUS_CHARGING.
        assertEquals(listOf(BatteryStateEvent(80, true)), subscriber.events)
        // The info grid follows the change.
        idle()
        // The second idle runs what the throw left pending, after which the grid shows 80 and
        // 4300.
        assertEquals(listOf("80", "", "31.2", "4300"), grid())

        view.requireViewById<View>(R.id.iv_power_saving).performClick()
        // Each click must start the named screen, read back from the application's record of
        // started intents.
        assertEquals(BatteryOptimizationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        view.requireViewById<View>(R.id.ll_battery_health_tip).performClick()
        assertEquals(ReviewBatteryHealthTipActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Hidden route paths: ARouter.build("") throws.
        assertThrows(HandlerException::class.java) { view.requireViewById<View>(R.id.iv_setting).performClick() }
        assertThrows(HandlerException::class.java) { view.requireViewById<View>(R.id.ll_game).performClick() }
        val features = view.requireViewById<RecyclerView>(R.id.rv_battery)
        // The first feature entry also routes through ARouter and throws the same way.
        assertThrows(HandlerException::class.java) { features.getChildAt(0).performClick() }

        // A change while the page is paused is ignored.
        home.pause()
        EventBus.getDefault().register(subscriber)
        // A plain broadcast while the activity is paused; the event list keeps only the earlier
        // event.
        app.sendBroadcast(battery(20, BatteryManager.BATTERY_STATUS_DISCHARGING))
        idle()
        EventBus.getDefault().unregister(subscriber)
        assertEquals(1, subscriber.events.size)
    }

    @Test
    fun aRecreatedPageObservesAndListensOnce() {
        // Detaching must remove both LiveData observers, and re-attaching must add them back just
        // once, so one broadcast yields one event.
        val fragment = showFragment()
        // ViewModelProvider(fragment) returns the fragment's existing model, which survives the
        // detach.
        val model = ViewModelProvider(fragment).get(HomeBatteryViewModel::class.java)
        val fragments = home.get().supportFragmentManager
        fragments.beginTransaction().detach(fragment).commitNow()
        assertFalse(model.getInfoList().hasObservers())
        assertFalse(model.getFeatureList().hasObservers())
        fragments.beginTransaction().attach(fragment).commitNow()

        val subscriber = Subscriber()
        EventBus.getDefault().register(subscriber)
        app.sendBroadcast(battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING))
        // The event is still recorded even though idle throws while the page refreshes.
        assertThrows(StringIndexOutOfBoundsException::class.java) { idle() }
        EventBus.getDefault().unregister(subscriber)
        // Level 40 with a discharging status posts charging false.
        assertEquals(listOf(BatteryStateEvent(40, false)), subscriber.events)
    }

    @Test
    fun batteryIconFollowsTheLevelBand() {
        val fragment = showFragment()
        // updateBatteryIcon is private and takes a primitive int, so it is looked up with int's
        // primitive class and invoked through reflection.
        val update = HomeBatterFragment::class.java.getDeclaredMethod("updateBatteryIcon", Int::class.javaPrimitiveType)
        update.isAccessible = true
        val image = fragment.requireView().requireViewById<ImageView>(R.id.bg_battery)
        // The map pins each band's edges: 0 and 10 share the lowest icon, 11 starts the next, 81
        // and 90 share one, 91 to 99 share one, and 100 has its own.
        val bands = mapOf(
            0 to R.drawable.ic_bt_0_10, 10 to R.drawable.ic_bt_0_10, 11 to R.drawable.ic_bt_11_20,
            30 to R.drawable.ic_bt_21_30, 31 to R.drawable.ic_bt_31_40, 50 to R.drawable.ic_bt_41_50,
            51 to R.drawable.ic_bt_51_60, 70 to R.drawable.ic_bt_61_70, 80 to R.drawable.ic_bt_71_80,
            81 to R.drawable.ic_bt_81_90, 90 to R.drawable.ic_bt_81_90, 91 to R.drawable.ic_bt_91_99,
            99 to R.drawable.ic_bt_91_99, 100 to R.drawable.ic_bt_100
        )
        bands.forEach { (level, icon) ->
            update.invoke(fragment, level)
            // createdFromResId tells which drawable resource the ImageView was last given; the
            // message names the failing level.
            assertEquals("level $level", icon, shadowOf(image.drawable).createdFromResId)
        }
    }

    @Test
    fun installTimeExpiresWhenUnknownOrOlderThanTenMinutes() {
        // isExpired takes two primitive longs: an install time and a lifetime in milliseconds.
        val isExpired = HomeBatterFragment::class.java
            .getDeclaredMethod("isExpired", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
        isExpired.isAccessible = true
        val fragment = HomeBatterFragment()
        val tenMinutes = 600_000L
        val now = System.currentTimeMillis()
        // An install time of 0 counts as unknown and therefore expired.
        assertTrue(isExpired.invoke(fragment, 0L, tenMinutes) as Boolean)
        // now − 600000 − 1000 is one second past the ten-minute lifetime, so it is expired.
        assertTrue(isExpired.invoke(fragment, now - tenMinutes - 1000, tenMinutes) as Boolean)
        // The page reads the install time the application stored.
        FeatureSwitch.setInstallTime(now)
        // now was stored through FeatureSwitch and read back via UserInfoProvider, so the age is
        // near zero and not expired.
        assertFalse(isExpired.invoke(fragment, UserInfoProvider.get().getInstallTime(), tenMinutes) as Boolean)
    }
}
