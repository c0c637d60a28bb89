// Stand-in for the download library's SmallMessageSnapshot (byte counts within int): the served jar's constructors are not public.
package com.liulishuo.filedownloader.message;

public abstract class SmallMessageSnapshot extends MessageSnapshot {
    SmallMessageSnapshot(int id, byte status, int sofarBytes, int totalBytes) {
        super(id, status, sofarBytes, totalBytes);
    }

    public static class PendingMessageSnapshot extends SmallMessageSnapshot {
        public PendingMessageSnapshot(int id, int sofarBytes, int totalBytes) {
            super(id, (byte) 1, sofarBytes, totalBytes);
        }
    }

    public static class ConnectedMessageSnapshot extends SmallMessageSnapshot {
        public ConnectedMessageSnapshot(int id, boolean resuming, int totalBytes, String etag, String fileName) {
            super(id, (byte) 2, 0, totalBytes);
            this.resuming = resuming;
            this.etag = etag;
            this.fileName = fileName;
        }
    }

    public static class ProgressMessageSnapshot extends SmallMessageSnapshot {
        public ProgressMessageSnapshot(int id, int sofarBytes) {
            super(id, (byte) 3, sofarBytes, 0);
        }
    }

    public static class RetryMessageSnapshot extends SmallMessageSnapshot {
        /**
         * This stub's retry snapshot extends SmallMessageSnapshot directly, unlike the library,
         * where it extends ErrorMessageSnapshot.
         */
        public RetryMessageSnapshot(int id, int sofarBytes, Throwable throwable, int retryingTimes) {
            super(id, (byte) 5, sofarBytes, 0);
            this.throwable = throwable;
            this.retryingTimes = retryingTimes;
        }
    }

    public static class ErrorMessageSnapshot extends SmallMessageSnapshot {
        public ErrorMessageSnapshot(int id, int sofarBytes, Throwable throwable) {
            super(id, (byte) -1, sofarBytes, 0);
            this.throwable = throwable;
        }
    }

    public static class CompletedSnapshot extends SmallMessageSnapshot {
        public CompletedSnapshot(int id, boolean reusedDownloadedFile, int totalBytes) {
            super(id, (byte) -3, totalBytes, totalBytes);
            this.reusedDownloadedFile = reusedDownloadedFile;
        }
    }

    // Reported straight to the listener, not through the message queue.
    public static class CompletedFlowDirectlySnapshot extends CompletedSnapshot {
        /**
         * This stub has no IFlowDirectly marker, unlike the library, where that interface sends a
         * snapshot past the message queue.
         */
        public CompletedFlowDirectlySnapshot(int id, boolean reusedDownloadedFile, int totalBytes) {
            super(id, reusedDownloadedFile, totalBytes);
        }
    }

    public static class WarnMessageSnapshot extends SmallMessageSnapshot {
        public WarnMessageSnapshot(int id, int sofarBytes, int totalBytes) {
            super(id, (byte) -4, sofarBytes, totalBytes);
        }
    }

    public static class WarnFlowDirectlySnapshot extends WarnMessageSnapshot {
        public WarnFlowDirectlySnapshot(int id, int sofarBytes, int totalBytes) {
            super(id, sofarBytes, totalBytes);
        }
    }
}
