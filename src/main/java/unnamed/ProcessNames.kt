/*
 * Gives the current process name via AppUtils, or null before CommonApp has a context.
 */
package unnamed

import com.lorvaria.base.CommonApp
import com.xm.ark.base.utils.device.AppUtils

object ProcessNames {
    fun current(): String? = CommonApp.getInstance().getContext()?.let { AppUtils.getCurProcessName(it) }
}
