package unnamed;

import android.app.Activity;

import com.xm.ark.deviceActivate.DeviceActivation;

// Waits for the privacy check, then hands on the ad SDK's answer whether this device is activated.
public abstract class AdLoadListener {
    public abstract void onResult(boolean success);

    public abstract void loadAd();

    public void register(Activity activity) {
        PrivacyManager.getInstance().checkPrivacy(activity, new PrivacyCallback() {
            @Override
            public void onComplete() {
                loadAd();
                onResult(DeviceActivation.isActivated());
            }

            @Override
            public void onDialogEvent(int event) {
            }
        });
    }
}
