/*
 * Base with an empty body for every ad event, so subclasses override only what they need; the two
 * onAdShowFailed overloads are separate methods.
 */
package unnamed;

import com.xm.ark.adcore.core.bean.ErrorInfo;

public class AdListener {
    public void onAdLoaded() {}

    public void onAdFailed(String errorMessage) {}

    public void onAdShowed() {}

    public void onAdClosed() {}

    public void onAdClicked() {}

    public void onAdShowFailed() {}

    public void onAdShowFailed(ErrorInfo errorInfo) {}

    public void onAdExtraReward(ExtraRewardInfo rewardInfo) {}

    public void onSkippedVideo() {}

    public void onVideoFinish() {}

    public void onStimulateSuccess() {}

    public void onRewardFinish() {}
}
