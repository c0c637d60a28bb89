/*
 * Posts, delays and removes runnables on one Handler bound to the main looper, so they run on the
 * UI thread in the order posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void remove(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }
}
