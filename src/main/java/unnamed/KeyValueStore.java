package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named key-value store; a value of another type reads as the default. */
public class KeyValueStore {
    private final SharedPreferences prefs;

    private KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static KeyValueStore getStore(String name) {
        return new KeyValueStore(ChannelConfig.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String decodeString(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
