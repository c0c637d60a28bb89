package unnamed;

import android.util.Log;

public class LogDelegate {
    // Debug and above are loggable, verbose is not
    public boolean isLoggable(int level) {
        return level >= Log.DEBUG;
    }
}
