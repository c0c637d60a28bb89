/*
 * One shared instance hands out a fixed Handler that only logs each intent at info level;
 * String.valueOf prints "null" for a null intent.
 */
package unnamed;

import android.content.Intent;

import com.lorvaria.base.utils.LogUtils;

public class IntentDispatcher {
    private static final IntentDispatcher INSTANCE = new IntentDispatcher();
    private final Handler handler = intent -> LogUtils.i(IntentDispatcher.class.getSimpleName(), String.valueOf(intent));

    public interface Handler {
        void handle(Intent intent);
    }

    public static IntentDispatcher getInstance() {
        return INSTANCE;
    }

    public Handler getHandler() {
        return handler;
    }
}
