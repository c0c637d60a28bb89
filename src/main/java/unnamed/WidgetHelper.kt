package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

object WidgetHelper {
    /** Whether a widget of this provider is on the home screen. */
    fun hasWidget(context: Context, provider: Class<*>): Boolean =
        AppWidgetManager.getInstance(context)?.getAppWidgetIds(ComponentName(context, provider))?.isNotEmpty() == true
}
