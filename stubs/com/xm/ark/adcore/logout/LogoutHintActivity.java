// Stand-in for the ad SDK's logout hint screen: an empty activity.
package com.xm.ark.adcore.logout;

import android.app.Activity;
import android.content.Intent;

public class LogoutHintActivity extends Activity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutHintActivity.class));
    }
}
