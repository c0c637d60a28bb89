package unnamed;

import android.app.Activity;

/** The ad SDK's own privacy screen state; this app shows PrivacyManager's dialog, so it takes over only while showing. */
public class PrivacyHelper {
    private static final PrivacyHelper INSTANCE = new PrivacyHelper();
    private boolean showing;
    private boolean agreed;

    public static PrivacyHelper getInstance() {
        return INSTANCE;
    }

    public boolean isHandling() {
        return showing;
    }

    public void requestState(PrivacyDialogListener listener) {
        listener.onResult(showing);
    }

    public void showPrivacy(Activity activity, PrivacyCallback callback) {
        if (agreed) {
            callback.onComplete();
        }
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }
}
