/*
 * One lazily created instance keeps private preferences named after the class, opened from the
 * application context so no activity is kept. The first caller's context fixes the instance, and
 * reset writes zero points in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class RewardPointStore {
    private static RewardPointStore instance;
    private final SharedPreferences prefs;

    private RewardPointStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(RewardPointStore.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static synchronized RewardPointStore getInstance(Context context) {
        if (instance == null) {
            instance = new RewardPointStore(context);
        }
        return instance;
    }

    public void reset() {
        prefs.edit().putInt("points", 0).apply();
    }
}
