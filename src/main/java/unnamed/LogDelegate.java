package unnamed;

import android.util.Log;

public class LogDelegate {
    private final int minLevel = Log.DEBUG;

    public boolean isLoggable(int level) {
        return level >= minLevel;
    }
}
