package unnamed;

import android.util.Pair;

public class StartupAdConfig {
    private static final StartupAdConfig INSTANCE = new StartupAdConfig();

    public static StartupAdConfig getInstance() {
        return INSTANCE;
    }

    /** first: ad position, second: seconds the splash progress runs */
    public Pair<String, Integer> getAdConfig() {
        return new Pair<>(KeyResolver.resolve(""), 5);
    }
}
