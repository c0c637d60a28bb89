/*
 * Keeps the user's privacy-agreement state in a lazily created singleton, persisting the accepted
 * flag, channel and session id in shared preferences. checkPrivacy chooses between finishing at
 * once, accepting silently, or showing the agreement dialog. That choice uses the prejudge channel
 * and nature result together with needPrivacyDialog. Accepting in the dialog calls
 * markPrivacyAccepted and then updatePrivacyState. Revoking through the back dialog calls
 * logoutAndExit, which clears the stored values, finishes every activity and ends the process. A
 * remote config request may replace the channel and show a content-change dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;
import com.xm.ark.privacyAgreement.PrivacyAgreementVChangeDialog;

import org.json.JSONObject;

public class PrivacyManager {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile PrivacyManager instance;
    public SharePrefenceUtils prefs;

    /**
     * Loaded from preferences once in the constructor and afterwards set to true only by
     * markPrivacyAccepted.
     */
    public boolean privacyAccepted;

    /**
     * Starts false, and updatePrivacyState acts only on a change from true to false.
     */
    public boolean privacyEnabled = false;
    public PrejudgeManager prejudgeManager;
    public String channel;
    public String sessionId;

    /**
     * Requires ChannelConfig to already hold the Application, because the preferences are opened
     * and read here.
     */
    public PrivacyManager() {
        prejudgeManager = PrejudgeManager.getInstance();
        Application application = ChannelConfig.getApplication();
        prefs = new SharePrefenceUtils(application, StringDecoder.decode(""));
        privacyAccepted = prefs.getBoolean(StringDecoder.decode(""), false);
        channel = prefs.getString(StringDecoder.decode(""));
    }

    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    /**
     * The stored id is re-read on every call; when it is empty, a new one is generated and
     * persisted, so later calls return the same value.
     */
    public String getSessionId() {
        sessionId = prefs.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = SceneUtil.newSessionId();
            prefs.putString(StringDecoder.decode(""), sessionId);
        }
        return sessionId;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    /**
     * The order matters: a dialog already being handled by PrivacyHelper takes priority even if
     * privacy was accepted, and only then does a stored acceptance complete immediately.
     */
    public void checkPrivacy(Activity activity, PrivacyCallback callback) {
        if (PrivacyHelper.getInstance().isHandling()) {
            PrivacyHelper.getInstance().showPrivacy(activity, callback);
            return;
        }

        if (privacyAccepted) {
            callback.onComplete();
            return;
        }

        // With no activity channel known yet, the decision waits for an asynchronous prejudge
        // result, so callback may run later and not on this call.
        if (TextUtils.isEmpty(prejudgeManager.getActivityChannel())) {
            prejudgeManager.requestPrejudge(new PrejudgeCallback() {
                @Override
                public void onResult(PrejudgeNatureBean bean) {
                    // When a dialog is required but the user is not classed as nature, acceptance
                    // is recorded without a dialog. When needPrivacyDialog is false, the dialog is
                    // still shown.
                    if (needPrivacyDialog()) {
                        if (bean.isNature()) {
                            showPrivacyDialog(activity, callback);
                        } else {
                            markPrivacyAccepted();
                            callback.onComplete();
                        }
                    } else {
                        showPrivacyDialog(activity, callback);
                    }
                }
            }, false);
        } else {
            // Same decision as the asynchronous path, using the cached prejudge nature result
            // instead of a fresh one.
            if (needPrivacyDialog()) {
                if (!prejudgeManager.isNature()) {
                    markPrivacyAccepted();
                    callback.onComplete();
                    return;
                }
                showPrivacyDialog(activity, callback);
                return;
            } else {
                showPrivacyDialog(activity, callback);
                return;
            }
        }

    }

    /**
     * Only a true-to-false transition has effects. For example, with privacyEnabled true, calling
     * (false, true) notifies SdkStatistics and ProcessCoordinator, while a second identical call
     * finds wasEnabled false and does nothing.
     */
    public void updatePrivacyState(boolean enabled, boolean prejudge) {
        boolean wasEnabled = privacyEnabled;
        privacyEnabled = enabled;
        if (wasEnabled && !enabled) {
            SdkStatistics.getInstance().setPrivacyEnabled(enabled);

            ProcessCoordinator.getInstance(ChannelConfig.getApplication()).setPrivacyEnabled(enabled);
            // A prejudge request is sent only if none has completed, and its result is discarded.
            if (prejudge && !PrejudgeManager.getInstance().isPrejudged()) {
                PrejudgeManager.getInstance().requestPrejudge(new PrejudgeCallback() {
                    @Override
                    public void onResult(PrejudgeNatureBean bean) {
                        // the result is not used here
                    }
                }, true);
            }

        }
    }

    public boolean isPrivacyEnabled() {
        return privacyEnabled;
    }

    /**
     * Returns false once privacy is accepted; otherwise it returns the bean's nature flag when a
     * dialog is required, and true when it is not.
     */
    public boolean isNatureAllowed(PrejudgeNatureBean bean) {
        if (privacyAccepted) {
            return false;
        }
        if (needPrivacyDialog()) {
            return bean.isNature();
        } else {
            return true;
        }
    }

    public void showBackPrivacyDialog(Activity activity) {
        // The first action is a no-op. The second notifies any registered listener of the
        // revocation before logging out, because logoutAndExit finishes activities and ends the
        // process.
        BackPrivacyAgreementAuthorizeDialog.show(activity, () -> {
        }, new Runnable() {
            @Override
            public void run() {
                SceneAdParams params = ChannelConfig.getSceneAdParams();
                if (params != null && params.getPrivacyPolicyListener() != null) {
                    params.getPrivacyPolicyListener().onPrivacyRevoked();
                }
                logoutAndExit(activity);
            }
        });
    }

    /**
     * The request uses the current channel; failures are ignored, leaving channel and preferences
     * unchanged.
     */
    public void requestRemoteConfig(Activity activity) {
        EventReporter.report(1);
        EventReporter2.getInstance().requestConfig(channel, jsonObject -> applyRemoteConfig(activity, jsonObject),
                volleyError -> {
                    // request failures are ignored
                });
    }

    private void applyRemoteConfig(Activity activity, JSONObject config) {
        // Missing keys give false and empty strings, so a reply without a channel still overwrites
        // the field and the stored value with an empty string.
        boolean update = config.optBoolean(StringDecoder.decode(""), false);
        String newChannel = config.optString(StringDecoder.decode(""));
        String content = config.optString(StringDecoder.decode(""));
        channel = newChannel;

        if (update) {
            PrivacyAgreementVChangeDialog.showWithContent(activity, content);
        }
        prefs.putString(StringDecoder.decode(""), newChannel);
    }

    /**
     * When PrivacyHelper reports no dialog showing, or its state request fails, this manager shows
     * its own dialog and reports event 0 on display, 1 on acceptance and 2 from the second action.
     */
    public final void showPrivacyDialog(final Activity activity, final PrivacyCallback callback) {
        PrivacyHelper.getInstance().requestState(new PrivacyDialogListener() {
            @Override
            public void onResult(boolean showing) {
                if (showing) {
                    PrivacyHelper.getInstance().showPrivacy(activity, callback);
                } else {
                    PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
                    callback.onDialogEvent(0);
                    dialog.showWithCallbacks(new Runnable() {
                        @Override
                        public void run() {
                            // Acceptance is recorded before the state update and the callbacks, so
                            // onComplete observes isPrivacyAccepted as true.
                            markPrivacyAccepted();
                            updatePrivacyState(false, true);
                            callback.onDialogEvent(1);
                            callback.onComplete();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            callback.onDialogEvent(2);
                        }
                    });
                }
            }

            @Override
            public void onError() {
                onResult(false);
            }
        });
    }

    /**
     * The stored values are cleared and the helper flags reset before all activities finish.
     * System.exit is delayed by 100 ms on the UI thread so it runs after the calls above it.
     */
    public final void logoutAndExit(Activity activity) {
        //清除用户信息
        prefs.putBoolean(StringDecoder.decode(""), false);
        prefs.putString(StringDecoder.decode(""), null);
        //跳转页面
        LogoutHintActivity.start(activity);

        PrivacyHelper.getInstance().setShowing(false);
        PrivacyHelper.getInstance().setAgreed(false);
        ActivityUtils.finishAllActivities();
        ThreadUtils.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 100);
    }

    /**
     * Keeps the in-memory field and the persisted value in step.
     */
    public final void markPrivacyAccepted() {
        privacyAccepted = true;
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    /**
     * Defaults to 0 when no SceneAdParams is configured.
     */
    public int getPrivacyDialogStyle() {
        int style = 0;
        if (ChannelConfig.getSceneAdParams() != null) {
            style = ChannelConfig.getSceneAdParams().getPrivacyDialogStyle();
        }
        return style;
    }

    /**
     * A current activity channel matching any configured privacy channel suppresses the dialog.
     * Otherwise privacy mode 0 requires it, and having no SceneAdParams at all also requires it.
     */
    public boolean needPrivacyDialog() {
        SceneAdParams sceneAdParams = ChannelConfig.getSceneAdParams();
        if (sceneAdParams != null) {
            if (sceneAdParams.getPrivacyActivityChannel() != null
                    && !TextUtils.isEmpty(prejudgeManager.getActivityChannel())) {
                for (String activityChannel : sceneAdParams.getPrivacyActivityChannel()) {
                    if (prejudgeManager.getActivityChannel().equals(activityChannel)) {
                        return false;
                    }
                }
            }

            return sceneAdParams.getPrivacyMode() == 0;
        }
        return true;
    }
}
