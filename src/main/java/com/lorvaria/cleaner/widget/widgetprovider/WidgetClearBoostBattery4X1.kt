/*
 * On each update, sets every given widget ID to a fresh RemoteViews of
 * widget_clear_boost_battery_4x1; the layout is shown as inflated, with nothing bound to its
 * views.
 */
package com.lorvaria.cleaner.widget.widgetprovider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.lorvaria.cleaner.R

/** The 4x1 home-screen widget. */
class WidgetClearBoostBattery4X1 : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetManager.updateAppWidget(appWidgetIds, RemoteViews(context.packageName, R.layout.widget_clear_boost_battery_4x1))
    }
}
