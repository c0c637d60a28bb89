/*
 * Asks the Umeng social SDK for the signed-in user's WeChat profile and turns the asynchronous
 * result into calls on a WeixinLoginCallback. On success, each profile value is looked up in the
 * returned map by a resolved key and copied into a WeixinLoginBean field, and the bean is passed
 * to onComplete. Errors and cancellation go to onError and onCancel. A null callback means all
 * results are quietly dropped. onStart does nothing.
 */
package unnamed;

import android.app.Activity;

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
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    WeixinLoginBean weixinLoginBean = new WeixinLoginBean();
                    // Map.get yields null for any key the SDK did not supply, so the matching bean
                    // field is left null instead of causing a failure.
                    weixinLoginBean.openid = data.get(KeyResolver.resolve(""));
                    weixinLoginBean.uid = data.get(KeyResolver.resolve(""));
                    weixinLoginBean.accessToken = data.get(KeyResolver.resolve(""));
                    weixinLoginBean.refreshToken = data.get(KeyResolver.resolve(""));
                    weixinLoginBean.expiration = data.get(KeyResolver.resolve(""));
                    weixinLoginBean.name = data.get(KeyResolver.resolve(""));
                    weixinLoginBean.gender = data.get(KeyResolver.resolve(""));
                    weixinLoginBean.iconUrl = data.get(KeyResolver.resolve(""));
                    weixinLoginBean.city = data.get(KeyResolver.resolve(""));
                    weixinLoginBean.province = data.get(KeyResolver.resolve(""));
                    weixinLoginBean.country = data.get(KeyResolver.resolve(""));
                    callback.onComplete(weixinLoginBean);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable error) {
                if (callback != null) {
                    // The SDK's Throwable is not passed on. The callback gets only a resolved
                    // message string.
                    callback.onError(KeyResolver.resolve(""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
