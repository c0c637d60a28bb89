/*
 * Saves a millisecond time under a key in a private preferences file named after the class.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class TimeRecorder {
    public static void save(String key, long timeMillis) {
        Utils.getApp().getSharedPreferences(TimeRecorder.class.getSimpleName(), Context.MODE_PRIVATE)
                .edit().putLong(key, timeMillis).apply();
    }
}
