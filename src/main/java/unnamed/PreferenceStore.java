/*
 * Stores a boolean under a key in a private preferences file named after the class, written in the
 * background by apply.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class PreferenceStore {
    public static void putBoolean(String key, boolean value) {
        Utils.getApp().getSharedPreferences(PreferenceStore.class.getSimpleName(), Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }
}
