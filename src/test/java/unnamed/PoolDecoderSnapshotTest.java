/*
 * Robolectric tests for a fixed-capacity byte-array pool, a decoder that passes a File through,
 * and MessageSnapshotFactory, which turns a download status byte plus a model and callback into a
 * FileDownloader message snapshot. model() and callback() build inputs with id 7, chosen byte
 * counts and an optional exception. BIG lies above the int range and moves the factory from small
 * snapshot classes to large ones. The pool tests read bufferQueue directly and count the arrays
 * handed to the release hook.
 */
package unnamed;

import static org.junit.Assert.*;

import com.bumptech.glide.load.Options;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoolDecoderSnapshotTest {
    /**
     * Larger than Integer.MAX_VALUE (2_147_483_647), so byte counts built from it do not fit an
     * int.
     */
    private static final long BIG = 3_000_000_000L;

    private static FileDownloadModel model(long soFar, long total) {
        FileDownloadModel model = new FileDownloadModel();
        model.setId(7);
        model.setSoFar(soFar);
        model.setTotal(total);
        return model;
    }

    /**
     * Only the exception varies between tests; the other two arguments stay fixed at false and 0.
     */
    private static DownloadManager.DownloadEventCallback callback(Throwable exception) {
        return new DownloadManager.DownloadEventCallback(false, exception, 0);
    }

    @Test
    public void poolPrefillsQueueAndClears() {
        // Capacity 3 with no release hook; prefill fills the queue up to capacity with arrays of
        // the given length.
        ByteArrayPool pool = new ByteArrayPool(3, null);
        pool.prefill(16, new RequestContext(), new ResponseInfo());
        assertEquals(3, pool.bufferQueue.size());
        assertEquals(16, pool.bufferQueue.peek().length);
        pool.clear();
        assertTrue(pool.bufferQueue.isEmpty());
    }

    @Test
    public void poolReleaseDropsWrongSizeOrUnverified() {
        List<byte[]> released = new ArrayList<>();
        // Every array passed to the hook is appended to released, which serves as a counter.
        ByteArrayPool pool = new ByteArrayPool(2, released::add);
        pool.prefill(8, new RequestContext(), new ResponseInfo());
        // The hook has already received both prefilled arrays, so the count starts at 2 before any
        // release.
        assertEquals(2, released.size());
        pool.release(new byte[8], true);
        pool.release(new byte[4], true);
        pool.release(new byte[8], false);
        // Only one of the three release calls reaches the hook, taking the count from 2 to 3.
        assertEquals(3, released.size());
    }

    @Test
    public void fileDecoderWrapsFile() throws IOException {
        File file = File.createTempFile("decode", null);
        file.deleteOnExit();
        FileLoaderFactory decoder = new FileLoaderFactory();
        assertTrue(decoder.handles(file, new Options()));
        // decode must hand back the very same File object, and handles accepts a plain temporary
        // file, even an empty one.
        assertSame(file, decoder.decode(file, 10, 10, new Options()).get());
    }

    @Test
    public void snapshotOfPendingTask() {
        // Status 1 with a total of 100 gives the small pending snapshot, carrying the model's id
        // and byte counts unchanged.
        MessageSnapshot snapshot = MessageSnapshotFactory.createSnapshot((byte) 1, model(10, 100), callback(null));
        assertTrue(snapshot instanceof SmallMessageSnapshot.PendingMessageSnapshot);
        assertEquals(7, snapshot.getId());
        assertEquals(10, snapshot.getSofarBytes());
        assertEquals(100, snapshot.getTotalBytes());
    }

    @Test
    public void snapshotsPastIntAreLarge() {
        // Status 3 with counts past the int range gives the large progress snapshot, which keeps
        // BIG - 1 exact.
        MessageSnapshot progress = MessageSnapshotFactory.createSnapshot((byte) 3, model(BIG - 1, BIG), callback(null));
        assertTrue(progress instanceof LargeMessageSnapshot.ProgressMessageSnapshot);
        assertEquals(BIG - 1, progress.getSofarBytes());
        // For errors and warnings the class follows the byte count: 5 stays small and BIG goes
        // large. For a warning, a BIG total alone is enough to go large.
        assertTrue(MessageSnapshotFactory.createErrorSnapshot(7, BIG, null) instanceof LargeMessageSnapshot);
        assertTrue(MessageSnapshotFactory.createErrorSnapshot(7, 5, null) instanceof SmallMessageSnapshot);
        assertTrue(MessageSnapshotFactory.createWarnSnapshot(7, 5, BIG, false) instanceof LargeMessageSnapshot.WarnMessageSnapshot);
    }

    @Test
    public void reuseFlowsDirectly() throws IOException {
        // The boolean alone selects the flow-directly warn subclass.
        assertTrue(MessageSnapshotFactory.createWarnSnapshot(7, 5, 10, true) instanceof SmallMessageSnapshot.WarnFlowDirectlySnapshot);
        assertFalse(MessageSnapshotFactory.createWarnSnapshot(7, 5, 10, false) instanceof SmallMessageSnapshot.WarnFlowDirectlySnapshot);
        File file = File.createTempFile("done", null);
        file.deleteOnExit();
        // With true, the completed snapshot is the flow-directly kind and reports the downloaded
        // file as reused.
        MessageSnapshot completed = MessageSnapshotFactory.createCompletedSnapshot(7, file, true);
        assertTrue(completed instanceof SmallMessageSnapshot.CompletedFlowDirectlySnapshot);
        assertTrue(completed.isReusedDownloadedFile());
        assertFalse(MessageSnapshotFactory.createCompletedSnapshot(7, file, false) instanceof SmallMessageSnapshot.CompletedFlowDirectlySnapshot);
    }

    /**
     * Status -4 must throw IllegalStateException instead of producing a snapshot.
     */
    @Test(expected = IllegalStateException.class)
    public void warnStatusThrows() {
        MessageSnapshotFactory.createSnapshot((byte) -4, model(1, 2), callback(null));
    }

    @Test
    public void unknownStatusGivesErrorWithCallbacksException() {
        IOException cause = new IOException();
        MessageSnapshot snapshot = MessageSnapshotFactory.createSnapshot((byte) 0, model(4, 9), callback(cause));
        assertTrue(snapshot instanceof SmallMessageSnapshot.ErrorMessageSnapshot);
        assertTrue(snapshot.getThrowable() instanceof IllegalStateException);
        assertSame(cause, snapshot.getThrowable().getCause());
        assertNull(MessageSnapshotFactory.createSnapshot((byte) 0, model(4, 9), callback(null)).getThrowable().getCause());
    }
}
