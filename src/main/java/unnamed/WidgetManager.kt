/*
 * Widget checks and refreshes: hasWidget hands off to WidgetHelper, and refreshWidgets looks up
 * every placed WidgetClearBoostBattery4X1 instance and broadcasts an update for those ids.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1

object WidgetManager {
    fun hasWidget(context: Context, provider: Class<*>): Boolean = WidgetHelper.hasWidget(context, provider)

    /** Asks the app's widget provider to update the widgets on the home screen. */
    fun refreshWidgets() {
        val context = CommonApp.getInstance().getContext()
        val provider = WidgetClearBoostBattery4X1::class.java
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider))
        // An explicit intent, so only that provider class receives it, with the ids in the
        // standard update extra.
        context.sendBroadcast(Intent(context, provider).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
    }
}
