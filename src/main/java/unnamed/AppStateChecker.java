package unnamed;

import com.blankj.utilcode.util.AppUtils;

public class AppStateChecker {
    // Ad-free state of the app; nothing in the app sets them.
    public static volatile boolean active;
    public static volatile boolean blocked;

    public static boolean isActive() {
        return active;
    }

    public static boolean isBlocked() {
        return blocked;
    }

    public static boolean isBackground() {
        return !AppUtils.isAppForeground();
    }
}
