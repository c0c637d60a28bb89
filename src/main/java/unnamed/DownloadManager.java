/*
 * Nests an immutable record of what one task's download went through: whether it is resuming, the
 * Throwable passed in (null when none is given) and the retry count. The values are fixed at
 * construction and read only through getters.
 */
package unnamed;

public class DownloadManager {
    // What the download of one task went through so far.
    public static class DownloadEventCallback {
        private final boolean resuming;
        private final Throwable exception;
        private final int retryingTimes;

        public DownloadEventCallback(boolean resuming, Throwable exception, int retryingTimes) {
            this.resuming = resuming;
            this.exception = exception;
            this.retryingTimes = retryingTimes;
        }

        public boolean isResuming() {
            return resuming;
        }

        public Throwable getException() {
            return exception;
        }

        public int getRetryingTimes() {
            return retryingTimes;
        }
    }
}
