/*
 * Robolectric tests for Android-side helpers: Logger formatting, label lookups, dp conversion and
 * resource fallbacks, two navigation-bar setting checkers, and WeixinAuth's user-info request
 * through UMShareAPI. signOut() runs after each test and clears the stored WEIXIN platform info,
 * so every test starts with no account.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.provider.Settings
import com.lorvaria.base.CommonApp
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginCallback
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilitiesAndroidTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = UMShareAPI.get(context).setPlatformInfo(SHARE_MEDIA.WEIXIN, null)

    @Test
    fun loggerFormatsMessageWithCallerAndTracesThrowable() {
        // A null caller leaves the message as it is; a caller object prefixes its class name, and
        // the message still ends the text.
        assertEquals("m", Logger.formatMessage("m", null))
        val formatted = Logger.formatMessage("m", this)
        assertTrue(formatted, formatted.startsWith(javaClass.name) && formatted.endsWith("m"))
        assertTrue(Logger.stackTraceOf(IllegalStateException()).startsWith("java.lang.IllegalStateException"))
    }

    @Test
    fun labelsAtEveryBandEdgeAreTheHiddenText() {
        // The values sit on and just past the edges 4, 6, 8, 10, 32, 64, 128 and 256, plus 0, so
        // each boundary branch of both lookups is reached; every one must give the expected
        // literal.
        for (value in listOf(0.0, 4.0, 4.01, 6.0, 8.0, 10.0, 10.01, 32.0, 64.0, 128.0, 256.0, 256.01)) {
            assertEquals("", LabelFactory.tierLabel(value))
            assertEquals("", LabelFactory.levelLabel(value))
        }
    }

    @Test
    fun dpAndResourcesFollowTheDisplayAndFallBack() {
        // CommonApp is initialised with the context before the resource helpers run.
        CommonApp.getInstance().init(context)
        val density = context.resources.displayMetrics.density
        // The Int overload truncates the scaled value toward zero, while the Float overload
        // returns it without rounding.
        assertEquals((10 * density).toInt().toLong(), dpToPx(10).toLong())
        assertEquals(1.5f * density, dpToPx(1.5f), 0f)
        // Resource id 0 falls back to the given default dimension and, for strings, to the
        // expected literal.
        assertEquals(3f, ResourceUtils.getResourceDimension(0, 3f), 0f)
        assertEquals(context.getString(android.R.string.ok), ResourceUtils.getResourceString(android.R.string.ok))
        assertEquals("", ResourceUtils.getResourceString(0))
    }

    @Test
    fun eachNavigationCheckerReadsItsOwnSetting() {
        // Each checker reads only its own setting: the gesture checker a Secure key, the
        // minimal-bar checker a Global key. Both start unset and read as off.
        val resolver = context.contentResolver
        val gesture = GestureNavigationChecker()
        val minimal = MinNavigationBarChecker()
        assertFalse(gesture.isGestureNavigationEnabled(context))
        assertFalse(minimal.isNavigationBarMinimal(context))
        Settings.Secure.putInt(resolver, "navigation_gesture_on", 1)
        Settings.Global.putInt(resolver, "navigationbar_is_min", 1)
        assertTrue(gesture.isGestureNavigationEnabled(context))
        assertTrue(minimal.isNavigationBarMinimal(context))
        assertFalse(gesture.isNavigationBarMinimal(context))
        assertFalse(minimal.isGestureNavigationEnabled(context))
        Settings.Secure.putInt(resolver, "navigation_gesture_on", 0)
        assertFalse(gesture.isGestureNavigationEnabled(context))
    }

    @Test
    fun weixinSignInReportsErrorWithoutAccountAndProfileWithOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val events = ArrayList<Any>()
        val callback = object : WeixinLoginCallback {
            override fun onComplete(bean: WeixinLoginBean) { events.add(bean) }
            override fun onError(message: String) { events.add(message) }
            override fun onCancel() { events.add(Unit) }
        }
        // With no WEIXIN info stored, the callback receives one onError with the expected message
        // and nothing else.
        WeixinAuth.getWeixinUserInfo(activity, callback)
        assertEquals(listOf<Any>(""), events)
        UMShareAPI.get(activity).setPlatformInfo(SHARE_MEDIA.WEIXIN, mapOf("" to "id-1"))
        // Once info is stored, the second event is a bean whose openid, province and country all
        // come from the one stored value.
        WeixinAuth.getWeixinUserInfo(activity, callback)
        val bean = events[1] as WeixinLoginBean
        assertEquals("id-1", bean.openid)
        assertEquals("id-1", bean.province)
        assertEquals("id-1", bean.country)
    }
}
