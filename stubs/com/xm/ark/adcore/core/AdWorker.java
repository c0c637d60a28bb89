// Stand-in for the ad SDK's AdWorker: no ad network here, so a load reports onAdFailed, unless a test's own
// setFilledLoads call lets the next loads fill. The SDK's obfuscated names call their plain twins.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.AdListener;

public class AdWorker {
    private static int filledLoads;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, AdListener listener) {
        this.listener = listener;
    }

    /** Test hook: the next {@code count} loads fill. */
    public static void setFilledLoads(int count) {
        filledLoads = count;
    }

    public void start() {
        boolean fills = filledLoads > 0;
        if (fills) {
            filledLoads--;
        }
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            loaded = fills;
            if (fills) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed("");
            }
        });
    }

    public void show(Activity activity) {
        if (loaded && !destroyed) {
            listener.onAdShowed();
        } else {
            listener.onAdShowFailed();
        }
    }

    /** Test hook: the user closes the shown ad. */
    public void close() {
        listener.onAdClosed();
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean ooO0O0o() {
        return destroyed;
    }

    public void oOOoOOo() {
        start();
    }

    public void oOOo00(Activity activity) {
        show(activity);
    }

    public void oOOoOOoO() {
        destroy();
    }
}
