// Stand-in for the download library's MessageSnapshot: the served jar's snapshot constructors are not public.
package com.liulishuo.filedownloader.message;

/**
 * Fields that no constructor sets (etag, fileName, throwable, the retry count and the flags) are
 * never assigned here, so their getters give null, 0 or false; StartedMessageSnapshot reports both
 * byte counts as 0.
 */
public abstract class MessageSnapshot {
    private final int id;
    private final byte status;
    final long sofarBytes;
    final long totalBytes;
    String etag;
    String fileName;
    Throwable throwable;
    int retryingTimes;
    boolean resuming;
    boolean reusedDownloadedFile;

    MessageSnapshot(int id, byte status, long sofarBytes, long totalBytes) {
        this.id = id;
        this.status = status;
        this.sofarBytes = sofarBytes;
        this.totalBytes = totalBytes;
    }

    public int getId() {
        return id;
    }

    public byte getStatus() {
        return status;
    }

    public long getSofarBytes() {
        return sofarBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getEtag() {
        return etag;
    }

    public String getFileName() {
        return fileName;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public int getRetryingTimes() {
        return retryingTimes;
    }

    public boolean isResuming() {
        return resuming;
    }

    public boolean isReusedDownloadedFile() {
        return reusedDownloadedFile;
    }

    public static class StartedMessageSnapshot extends MessageSnapshot {
        public StartedMessageSnapshot(int id) {
            super(id, (byte) 6, 0, 0);
        }
    }
}
