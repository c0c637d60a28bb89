/*
 * Reads dimensions and strings from the CommonApp context, returning a fallback instead of
 * throwing.
 */
package unnamed

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.lorvaria.base.CommonApp

object ResourceUtils {
    @JvmStatic
    @JvmOverloads
    fun getResourceDimension(@DimenRes id: Int, defaultValue: Float = 0f): Float {
        // A missing resource, null resources or any exception gives defaultValue, which is 0f
        // unless one is passed.
        return try {
            CommonApp.getInstance().getContext().resources?.getDimension(id) ?: defaultValue
        } catch (ex: Exception) {
            defaultValue
        }
    }

    @JvmStatic
    fun getResourceString(@StringRes id: Int): String {
        // Any exception or null text gives an empty string.
        return try {
            CommonApp.getInstance().getContext().resources?.getText(id)?.toString() ?: ""
        } catch (ex: Exception) {
            ""
        }
    }
}
