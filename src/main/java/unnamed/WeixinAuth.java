package unnamed;

import android.app.Activity;
import android.os.Build;

import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuth {
    public static void getWeixinUserInfo(Activity activity, final WeixinLoginCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    WeixinLoginBean weixinLoginBean = new WeixinLoginBean();
                    weixinLoginBean.openid = map.get(KeyResolver.resolve(""));
                    weixinLoginBean.uid = map.get(KeyResolver.resolve(""));
                    weixinLoginBean.accessToken = map.get(KeyResolver.resolve(""));
                    weixinLoginBean.refreshToken = map.get(KeyResolver.resolve(""));
                    weixinLoginBean.expiration = map.get(KeyResolver.resolve(""));
                    weixinLoginBean.name = map.get(KeyResolver.resolve(""));
                    weixinLoginBean.gender = map.get(KeyResolver.resolve(""));
                    weixinLoginBean.iconUrl = map.get(KeyResolver.resolve(""));
                    weixinLoginBean.city = map.get(KeyResolver.resolve(""));
                    weixinLoginBean.prvinice = map.get(KeyResolver.resolve(""));
                    weixinLoginBean.country = map.get(KeyResolver.resolve(""));
                    callback.onComplete(weixinLoginBean);
                }
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable th) {
                WeixinLoginCallback weixinLoginCallback = callback;
                if (weixinLoginCallback != null) {
                    weixinLoginCallback.onError(KeyResolver.resolve(""));
                }
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                WeixinLoginCallback weixinLoginCallback = callback;
                if (weixinLoginCallback != null) {
                    weixinLoginCallback.onCancel();
                }
                for (int j = 0; j < 10; j++) {}
            }
        });
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
