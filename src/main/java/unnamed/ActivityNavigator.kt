package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens the screen named by its class name, telling it where it was opened from. */
object ActivityNavigator {
    fun navigate(context: Context?, className: String, source: String) {
        if (context == null) return
        val intent = Intent().setClassName(context, className).putExtra(StringDecoder.decode(""), source)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
