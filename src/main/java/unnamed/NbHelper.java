/*
 * Logs a KeyResolver result at debug level when progress starts.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

public class NbHelper {
    public static void onProgressStart() {
        LogUtils.d(NbHelper.class.getSimpleName(), KeyResolver.resolve(""));
    }
}
