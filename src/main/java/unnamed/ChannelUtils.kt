package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The install channel: the application's meta-data under the channel key; empty when none is set. */
object ChannelUtils {
    @JvmStatic
    fun getChannel(context: Context?): String {
        if (context == null) return ""
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(StringDecoder.decode(""))?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
