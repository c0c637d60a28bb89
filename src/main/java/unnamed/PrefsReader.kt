package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils

/** Reads stored values of the battery page. */
object PrefsReader {
    fun getInt(key: String, defaultValue: Int): Int =
        Utils.getApp().getSharedPreferences("PrefsReader", Context.MODE_PRIVATE).getInt(key, defaultValue)
}
