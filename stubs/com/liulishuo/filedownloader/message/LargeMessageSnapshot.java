// Stand-in for the download library's LargeMessageSnapshot (byte counts past int): the served jar's constructors are not public.
package com.liulishuo.filedownloader.message;

public abstract class LargeMessageSnapshot extends MessageSnapshot {
    LargeMessageSnapshot(int id, byte status, long sofarBytes, long totalBytes) {
        super(id, status, sofarBytes, totalBytes);
    }

    public static class PendingMessageSnapshot extends LargeMessageSnapshot {
        public PendingMessageSnapshot(int id, long sofarBytes, long totalBytes) {
            super(id, (byte) 1, sofarBytes, totalBytes);
        }
    }

    public static class ConnectedMessageSnapshot extends LargeMessageSnapshot {
        public ConnectedMessageSnapshot(int id, boolean resuming, long totalBytes, String etag, String fileName) {
            super(id, (byte) 2, 0, totalBytes);
            this.resuming = resuming;
            this.etag = etag;
            this.fileName = fileName;
        }
    }

    public static class ProgressMessageSnapshot extends LargeMessageSnapshot {
        public ProgressMessageSnapshot(int id, long sofarBytes) {
            super(id, (byte) 3, sofarBytes, 0);
        }
    }

    public static class RetryMessageSnapshot extends LargeMessageSnapshot {
        /**
         * This stub's retry snapshot extends LargeMessageSnapshot directly, unlike the library,
         * where it extends ErrorMessageSnapshot.
         */
        public RetryMessageSnapshot(int id, long sofarBytes, Throwable throwable, int retryingTimes) {
            super(id, (byte) 5, sofarBytes, 0);
            this.throwable = throwable;
            this.retryingTimes = retryingTimes;
        }
    }

    public static class ErrorMessageSnapshot extends LargeMessageSnapshot {
        public ErrorMessageSnapshot(int id, long sofarBytes, Throwable throwable) {
            super(id, (byte) -1, sofarBytes, 0);
            this.throwable = throwable;
        }
    }

    public static class CompletedSnapshot extends LargeMessageSnapshot {
        public CompletedSnapshot(int id, boolean reusedDownloadedFile, long totalBytes) {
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
        public CompletedFlowDirectlySnapshot(int id, boolean reusedDownloadedFile, long totalBytes) {
            super(id, reusedDownloadedFile, totalBytes);
        }
    }

    public static class WarnMessageSnapshot extends LargeMessageSnapshot {
        public WarnMessageSnapshot(int id, long sofarBytes, long totalBytes) {
            super(id, (byte) -4, sofarBytes, totalBytes);
        }
    }

    public static class WarnFlowDirectlySnapshot extends WarnMessageSnapshot {
        public WarnFlowDirectlySnapshot(int id, long sofarBytes, long totalBytes) {
            super(id, sofarBytes, totalBytes);
        }
    }
}
