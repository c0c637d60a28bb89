/*
 * Builds a new JSONObject on each call with the package name and channel, then adds the version
 * name and code from PackageManager.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONObject

/** The app's facts handed to the ad SDK as JSON. */
object AppInfoHelper {
    fun getAppInfo(context: Context): JSONObject {
        val appInfo = JSONObject()
        appInfo.put("packageName", context.packageName)
        appInfo.put("channel", ChannelUtils.getChannel(context))
        // If the lookup throws NameNotFoundException, the object comes back without the version
        // keys.
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            appInfo.put("versionName", packageInfo.versionName)
            @Suppress("DEPRECATION")
            appInfo.put("versionCode", packageInfo.versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return appInfo
    }
}
