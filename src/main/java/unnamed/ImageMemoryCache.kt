package unnamed

import android.app.ActivityManager
import android.content.Context
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache

/** The image memory cache; its limit is an eighth of the app's memory class, when limited. */
class ImageMemoryCache(limited: Boolean, context: Context) : LruMemoryCache(maxBytes(limited, context)) {
    private companion object {
        fun maxBytes(limited: Boolean, context: Context): Int = if (limited) {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass * 1024 * 1024 / 8
        } else {
            Int.MAX_VALUE
        }
    }
}
