package unnamed;

import android.text.TextUtils;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

/** Whether the install is natural or came from an activity channel; no attribution server here gives a channel. */
public class PrejudgeManager {
    private static final PrejudgeManager INSTANCE = new PrejudgeManager();
    public String activityChannel;
    public boolean prejudged;

    public static PrejudgeManager getInstance() {
        return INSTANCE;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public boolean isNature() {
        return TextUtils.isEmpty(activityChannel);
    }

    public boolean isPrejudged() {
        return prejudged;
    }

    public void requestPrejudge(PrejudgeCallback callback, boolean privacyAgreed) {
        prejudged = true;
        callback.onResult(new PrejudgeNatureBean(isNature()));
    }
}
