/*
 * Starts CleanerADStartActivity carrying the incoming intent's extras, after raising the static
 * fromNotification flag; nothing here clears the flag.
 */
package com.lorvaria.cleaner.view.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvaria.cleaner.launch.CleanerADStartActivity;

// A notification action opens the launcher, which then skips the permission check once.
public class NotificationActionReceiver extends BroadcastReceiver {
    public static boolean fromNotification;

    @Override
    public void onReceive(Context context, Intent intent) {
        fromNotification = true;
        Intent launch = new Intent(context, CleanerADStartActivity.class);
        // A receiver's context is not an activity, so starting an activity from it requires a new
        // task.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.getExtras() != null) {
            launch.putExtras(intent.getExtras());
        }
        context.startActivity(launch);
    }
}
