/*
 * Returns the given application's context, or the context held by CommonApp's instance when the
 * application or its context is null.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.lorvaria.base.CommonApp

object ContextHelper {
    fun getContext(application: Application?): Context =
        application?.applicationContext ?: CommonApp.getInstance().getContext()
}
