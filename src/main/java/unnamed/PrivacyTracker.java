package unnamed;

import com.lorvaria.base.utils.LogUtils;

/** Dialog 1 main, 2 second confirmation, 3 version change; the second number is the button or link. */
public class PrivacyTracker {
    public static void trackPopShow(int dialog) {
        LogUtils.d(PrivacyTracker.class.getSimpleName(), String.valueOf(dialog));
    }

    public static void trackPopClick(int dialog, int button) {
        LogUtils.d(PrivacyTracker.class.getSimpleName(), dialog + "/" + button);
    }

    public static void trackPageClick(int dialog, int link) {
        LogUtils.d(PrivacyTracker.class.getSimpleName(), dialog + "/" + link);
    }
}
