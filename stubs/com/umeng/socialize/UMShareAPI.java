// Stand-in for the sign-in SDK's UMShareAPI: no sign-in service here, so no account is signed in and a
// platform-info request reports an error, unless a test's own call has set the platform info first.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Map<SHARE_MEDIA, Map<String, String>> platformInfo = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setPlatformInfo(SHARE_MEDIA platform, Map<String, String> info) {
        platformInfo.put(platform, info);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> info = platformInfo.get(platform);
        if (info == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException());
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, info);
        }
    }
}
