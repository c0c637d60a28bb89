/*
 * One shared instance whose setPrivacyEnabled only logs the flag at debug level.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

public class SdkStatistics {
    private static final SdkStatistics INSTANCE = new SdkStatistics();

    public static SdkStatistics getInstance() {
        return INSTANCE;
    }

    public void setPrivacyEnabled(boolean enabled) {
        LogUtils.d(SdkStatistics.class.getSimpleName(), String.valueOf(enabled));
    }
}
