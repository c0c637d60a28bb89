/*
 * Builds the immutable download-status snapshots that report a task's progress, choosing between a
 * Large variant that carries byte counts as long and a Small variant that carries them as int.
 * Each method decides the variant by comparing a byte count with Integer.MAX_VALUE, or by asking
 * the model whether it is a large file. The three create methods for errors, warnings and
 * completion take raw values. createSnapshot instead reads the id, counts, ETag and filename from
 * a FileDownloadModel and maps its status byte to one snapshot type. It also reads the exception,
 * retry count and resume flag from the callback.
 */
package unnamed;

import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;

/**
 * The {@link MessageSnapshot} factory.
 */
public class MessageSnapshotFactory {
    /**
     * The variant depends only on sofarBytes, and the test is strict. For example, 3,000,000,000
     * exceeds 2,147,483,647 and gets the Large snapshot, while exactly Integer.MAX_VALUE still
     * fits the Small one, so the int cast is lossless.
     */
    public static MessageSnapshot createErrorSnapshot(final int id,
                                                      final long sofarBytes,
                                                      final Throwable ex) {
        if (sofarBytes > Integer.MAX_VALUE) {
            return new LargeMessageSnapshot.ErrorMessageSnapshot(id, sofarBytes, ex);
        } else {
            return new SmallMessageSnapshot.ErrorMessageSnapshot(id, (int) sofarBytes, ex);
        }
    }

    /**
     * totalBytes alone picks the variant, so in the Small branches sofarBytes is cast to int
     * without its own check. The cast is lossless only while sofarBytes also fits in an int.
     * isReuse chooses the FlowDirectly snapshot instead of the plain warn snapshot.
     */
    public static MessageSnapshot createWarnSnapshot(final int id,
                                                     final long sofarBytes,
                                                     final long totalBytes,
                                                     final boolean isReuse) {

        if (totalBytes > Integer.MAX_VALUE) {
            if (isReuse) {
                return new LargeMessageSnapshot.WarnFlowDirectlySnapshot(id, sofarBytes,
                        totalBytes);
            } else {
                return new LargeMessageSnapshot.WarnMessageSnapshot(id, sofarBytes,
                        totalBytes);
            }
        } else {
            if (isReuse) {
                return new SmallMessageSnapshot.WarnFlowDirectlySnapshot(id, (int) sofarBytes,
                        (int) totalBytes);
            } else {
                return new SmallMessageSnapshot.WarnMessageSnapshot(id, (int) sofarBytes,
                        (int) totalBytes);
            }
        }
    }

    /**
     * The length is read from the file at call time, and File.length returns 0 for a file that
     * does not exist, which yields a Small completed snapshot of length 0.
     */
    public static MessageSnapshot createCompletedSnapshot(final int id, final File file,
                                                          final boolean isReuse) {
        final long length = file.length();

        if (length > Integer.MAX_VALUE) {
            if (isReuse) {
                return new LargeMessageSnapshot.CompletedFlowDirectlySnapshot(id, true, length);
            } else {
                return new LargeMessageSnapshot.CompletedSnapshot(id, true, length);
            }
        } else {
            if (isReuse) {
                return new SmallMessageSnapshot.CompletedFlowDirectlySnapshot(id, true,
                        (int) length);
            } else {
                return new SmallMessageSnapshot.CompletedSnapshot(id, true, (int) length);
            }
        }
    }

    /**
     * Unlike the other methods, the variant here comes from downloadModel.isLargeFile() rather
     * than from a value comparison, so every Small branch casts getSoFar and getTotal to int on
     * trust that the flag matches the sizes.
     */
    public static MessageSnapshot createSnapshot(byte status, FileDownloadModel downloadModel, final DownloadManager.DownloadEventCallback downloadEventCallback) {
        final MessageSnapshot snapshot;

        final int id = downloadModel.getId();
        // Status -4 is refused before the switch with an IllegalStateException carrying the id, so
        // it never falls into the default branch, which would return an error snapshot instead of
        // throwing.
        if (status == -4) {
            throw new IllegalStateException(
                    MessageFormatter.formatString("please use #catchWarn instead %d", id)
            );
        }

        switch (status) {
            case 1:
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.PendingMessageSnapshot(id,
                            downloadModel.getSoFar(),
                            downloadModel.getTotal());
                } else {
                    snapshot = new SmallMessageSnapshot.PendingMessageSnapshot(id,
                            (int) downloadModel.getSoFar(),
                            (int) downloadModel.getTotal());
                }
                break;

            case 6:
                snapshot = new MessageSnapshot.StartedMessageSnapshot(id);
                break;

            case 2:
                // The model's filename is forwarded only when its path is a directory; otherwise
                // the connected snapshot gets null.
                final String fileName;
                if (downloadModel.isPathAsDirectory()) {
                    fileName = downloadModel.getFilename();
                } else {
                    fileName = null;
                }

                // The resume flag and the ETag travel with the connected snapshot, taken from the
                // callback and the model respectively.
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.ConnectedMessageSnapshot(id,
                            downloadEventCallback.isResuming(),
                            downloadModel.getTotal(),
                            downloadModel.getETag(), fileName);
                } else {
                    snapshot = new SmallMessageSnapshot.ConnectedMessageSnapshot(id,
                            downloadEventCallback.isResuming(),
                            (int) downloadModel.getTotal(),
                            downloadModel.getETag(), fileName);

                }
                break;

            case 3:
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.ProgressMessageSnapshot(id,
                            downloadModel.getSoFar());
                } else {
                    snapshot = new SmallMessageSnapshot.ProgressMessageSnapshot(id,
                            (int) downloadModel.getSoFar());
                }
                break;

            case 5:
                // The retry snapshot carries the callback's current exception and retry count
                // alongside the bytes downloaded so far.
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.RetryMessageSnapshot(id,
                            downloadModel.getSoFar(),
                            downloadEventCallback.getException(),
                            downloadEventCallback.getRetryingTimes());
                } else {
                    snapshot = new SmallMessageSnapshot.RetryMessageSnapshot(id,
                            (int) downloadModel.getSoFar(),
                            downloadEventCallback.getException(),
                            downloadEventCallback.getRetryingTimes());
                }
                break;

            case -1:
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.ErrorMessageSnapshot(id,
                            downloadModel.getSoFar(), downloadEventCallback.getException());
                } else {
                    snapshot = new SmallMessageSnapshot.ErrorMessageSnapshot(id,
                            (int) downloadModel.getSoFar(), downloadEventCallback.getException());
                }
                break;

            case -3:
                // The completed size comes from the model's total, not from a file on disk, and
                // the flag passed is false, whereas createCompletedSnapshot always passes true.
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.CompletedSnapshot(id, false,
                            downloadModel.getTotal());
                } else {
                    snapshot = new SmallMessageSnapshot.CompletedSnapshot(id, false,
                            (int) downloadModel.getTotal());
                }
                break;

            // Any other status still produces a snapshot: the task and status are formatted into a
            // message, logged, and wrapped in an error snapshot rather than thrown.
            default: {
                final String message = MessageFormatter
                        .formatString("it can't takes a snapshot for the task(%s) " +
                                "when its status is %d,", downloadModel, status);
                TaskLogger
                        .log(MessageSnapshotFactory.class, "it can't takes a snapshot for the task"
                                + "(%s) when its status is %d,", downloadModel, status);
                // The callback's exception becomes the cause only when it is non-null, so the
                // IllegalStateException never carries a null cause.
                final Throwable throwable = downloadEventCallback.getException() != null
                        ? new IllegalStateException(
                        message, downloadEventCallback.getException()) :
                        new IllegalStateException(message);
                if (downloadModel.isLargeFile()) {
                    snapshot = new LargeMessageSnapshot.ErrorMessageSnapshot(id,
                            downloadModel.getSoFar(), throwable);
                } else {
                    snapshot = new SmallMessageSnapshot.ErrorMessageSnapshot(id,
                            (int) downloadModel.getSoFar(), throwable);
                }
            }
        }

        return snapshot;
    }
}
