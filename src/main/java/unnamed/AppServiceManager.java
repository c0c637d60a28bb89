/*
 * Singleton whose synchronized start tells each callback whether it is the first in this process:
 * only the first call passes true, and callbacks run while the lock is held.
 */
package unnamed;

public class AppServiceManager {
    private static final AppServiceManager INSTANCE = new AppServiceManager();
    private boolean started;

    public interface Callback {
        void onResult(boolean firstStart);
    }

    public static AppServiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Callback callback) {
        boolean firstStart = !started;
        started = true;
        callback.onResult(firstStart);
    }
}
