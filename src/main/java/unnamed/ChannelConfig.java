/*
 * Keeps all state in static fields; getInstance exists only for the two instance getters.
 * getApplication prefers a context set through setContext over CommonApp's application. getChannel
 * reads the channel lazily and keeps it until refresh, and setLabel collects strings by integer
 * key.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.LogUtils;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.AppUtils;

import java.util.List;

/** SDK-wide holder: the ad SDK's context and parameters, the install channel and the device labels. */
public class ChannelConfig {
    private static final ChannelConfig INSTANCE = new ChannelConfig();
    private static Context context;
    private static SceneAdParams sceneAdParams;
    private static String channel;
    private static final SparseArray<String> labels = new SparseArray<>();
    /** Channels whose privacy agree callback runs delayed; none configured. */
    List<String> privacyDelayCallbackChannels;

    public static ChannelConfig getInstance() {
        return INSTANCE;
    }

    public static void setContext(Context context) {
        ChannelConfig.context = context;
    }

    public static Application getApplication() {
        if (context != null) {
            // Any context will do, because its application context is taken and cast to
            // Application.
            return (Application) context.getApplicationContext();
        }
        return CommonApp.getInstance().getApplication();
    }

    public static SceneAdParams getSceneAdParams() {
        return sceneAdParams;
    }

    static void setSceneAdParams(SceneAdParams params) {
        sceneAdParams = params;
    }

    public static boolean checkMainProcess(Application application) {
        // True when the current process name equals the package name, which is the default name of
        // an app's main process; a component declared with android:process, such as ":remote",
        // runs under another name.
        return TextUtils.equals(application.getPackageName(), AppUtils.getCurProcessName(application));
    }

    public static void init() {
        refresh();
    }

    /** Reads the install channel again. */
    public static void refresh() {
        channel = ChannelUtils.getChannel(CommonApp.getInstance().getContext());
    }

    public static String getChannel() {
        // Null before the first read, or when ChannelUtils returned null, in which case each call
        // reads again.
        if (channel == null) {
            refresh();
        }
        return channel;
    }

    public static void setLabel(int key, String label) {
        labels.put(key, label);
        LogUtils.d(ChannelConfig.class.getSimpleName(), key + label);
    }

    public String getCompanyName() {
        return StringDecoder.decode("");
    }

    public List<String> getPrivacyDelayCallbackChannels() {
        return privacyDelayCallbackChannels;
    }
}
