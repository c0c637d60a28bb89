// Stand-in for the ad SDK's ThreadUtils: posts to the main looper.
package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
