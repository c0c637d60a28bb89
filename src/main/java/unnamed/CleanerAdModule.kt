/*
 * Builds the parameter set handed to the ad SDK and decides when the base module may initialise
 * it. buildAdParams fills a SceneAdParams builder with switch values, foreground state, channel,
 * app name, the top activity, text values from StringDecoder and several callbacks, then returns
 * the built object. The callbacks lead into the companion helpers, which read app info or write a
 * log line. onInitIfAllowed passes to the base class only when the app is not in the background.
 */
package unnamed

import android.app.Application
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.base.CleanerApplication
import com.lorvaria.cleaner.scenead.BeforeLogoutHint
import com.qq.e.R
import com.xm.ark.adcore.core.SceneAdParams
import org.json.JSONObject

class CleanerAdModule : AdModuleBase() {
    // Assembles the parameters handed to the ad SDK
    override fun buildAdParams(attachContext: Application?): SceneAdParams {
        // ChannelConfig gets a context only when AdSwitch is on; the same switch value is also
        // passed to the builder twice further down.
        if (AdSwitch.getValue()) {
            ChannelConfig.setContext(ContextHelper.getContext(attachContext))
        }
        val builder = SceneAdParams.builder()

        builder.o0oO0oOo(AdSwitch.getValue())

        // Foreground state is read once, at build time: 0 when in the foreground, 1 otherwise.
        builder.o0oOo000(if (AppForeground.isForeground()) 0 else 1)

        builder.oOOoO0Oo(StringDecoder.decode(""))

        builder.ooOoO0O(StringDecoder.decode(""))

        builder.oO0O(StringDecoder.decode(""))

        builder.oo00oOoo(StringDecoder.decode(""))

        builder.oOO0O0O(StringDecoder.decode(""))

        builder.oo0O00OO(StringDecoder.decode(""))

        builder.oo0oOooo(ChannelUtils.getChannel(attachContext))

        builder.OO(StringDecoder.decode(""))

        builder.o000ooO(104)

        // Gives null when attachContext is null; the resource id comes from com.qq.e.R.
        builder.oO0OO00O(attachContext?.resources?.getString(R.string.app_name))

        builder.o0000oOo(ActivityStateChecker.getTopActivity())

        builder.o0o0O0(StringDecoder.decode(""))

        builder.oOoo0oOo(StringDecoder.decode(""))

        builder.oO0Oo0O(StringDecoder.decode(""))

        builder.oOoOoO0(StringDecoder.decode(""))

        builder.ooO000o0(attachContext?.getString(com.defianttech.diskdiggerpro.R.string.start_activity_tip))

        // The lambda is not run here; each time it is invoked it calls getAppInfoJson, which asks
        // AppInfoHelper again.
        builder.oOOoo00 { getAppInfoJson() }

        builder.o00oOoo0(false)

        builder.oOO0oO00(StringDecoder.decode(""))

        builder.ooOOO0oo(StringDecoder.decode(""))

        builder.oO0OOoOO(BeforeLogoutHint::class.java)

        builder.oOoOOOOO(true)

        builder.oo0OooOO(AdSwitch.getValue())

        // initCleanerSdk runs only when this lambda is invoked, and the value it gets from
        // AppInfoHelper is discarded.
        builder.oo0O0o {
            initCleanerSdk()
        }

        builder.o00oooo(StringDecoder.decode(""))
        builder.oOoOo0oO(StringDecoder.decode(""))
        // The flag is worked out once, while the parameters are built.
        builder.o0OOoO0O(getChannelEmptyFlag())

        // Passes both callback values straight to logStatus.
        builder.OOO0O0 { isOutside, name -> logStatus(isOutside, name) }

        builder.ooooO0(listOf(StringDecoder.decode("")))
        builder.o00oo0o(false)
        return builder.o0OO00O()
    }

    override fun onAppInit(attachContext: Application?) {

    }

    override fun onAppStart(attachContext: Application?, isFirstLaunch: Boolean) {
        super.onAppStart(attachContext, isFirstLaunch)
    }

    override fun onUserIdChanged(newUserId: String?) {

    }

    /**
     * A call made while the app is in the background does nothing here, and nothing in this class
     * tries again later.
     */
    override fun onInitIfAllowed(attachContext: Application?) {
        if (!AppStateChecker.isBackground()) {
            super.onInitIfAllowed(attachContext)
        }
    }

    /**
     * Uses CommonApp's application rather than a passed context, and returns 1 when that channel
     * equals the decoded value, 0 otherwise.
     */
    fun getChannelEmptyFlag(): Int {
        return if (ChannelUtils.getChannel(CommonApp.getInstance().getApplication()) == StringDecoder.decode("")) 1 else 0
    }

    companion object {
        private fun initCleanerSdk() {
            AppInfoHelper.getAppInfo(CleanerApplication.instance)
        }

        private fun getAppInfoJson(): JSONObject {
            val appInfoHelper = AppInfoHelper.getAppInfo(CleanerApplication.instance)
            return appInfoHelper
        }

        /**
         * The flag and name are joined between decoded pieces, and a null name is written as
         * "null".
         */
        private fun logStatus(isOutside: Boolean, name: String?) {
            LogUtils.log(StringDecoder.decode("") + isOutside + StringDecoder.decode("") + name)
        }
    }
}
