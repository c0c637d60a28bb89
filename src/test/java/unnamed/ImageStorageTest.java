/*
 * Robolectric tests, run with native graphics, for a centre-crop bitmap transform, a StorageFile
 * that opens either a plain path or a documents-provider URI, and ImageLoader's display of a given
 * drawable. The nested Docs provider is registered under the authority docs in the URI test and
 * maps each document id straight to a local file path. StorageFile's URI branch therefore queries
 * and deletes the same real files that tree() creates in a TemporaryFolder. striped() builds
 * source bitmaps whose middle half along the long side is green and the rest red, so a correct
 * centre crop gives all-green output.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStorageTest {
    /**
     * JUnit creates a fresh folder before each test and removes it afterwards, so tree() can use
     * the name root in every test without a clash.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // A documents provider over local files; a document id is the file's path.
    public static class Docs extends ContentProvider {
        /**
         * Serves both a single-document URI and the children URI for the same id by comparing the
         * request with a children URI rebuilt for the path. On a match, the directory's
         * listFiles() entries become rows; otherwise the one file does. Files that no longer exist
         * produce no row, so a deleted document yields an empty cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = new File(DocumentsContract.getDocumentId(uri));
            boolean children = DocumentsContract.buildChildDocumentsUri(uri.getAuthority(), file.getPath()).equals(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            // For an empty directory listFiles() returns an empty array, so the cursor has no
            // rows; the tests expect listChildren() to give null in that case.
            for (File f : children ? file.listFiles() : new File[]{file}) {
                if (f.exists()) {
                    // Directories get the documents directory MIME type and all other files
                    // text/plain; the size column is the byte count, 5 for a.txt holding hello.
                    cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, f.getPath()).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                            .add(Document.COLUMN_SIZE, f.length()).add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "text/plain");
                }
            }
            return cursor;
        }

        /**
         * Treats every Parcelable in extras as a document URI and deletes the file its id names.
         * method and arg are ignored, and the null return gives the caller no result bundle.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            for (String key : extras.keySet()) {
                new File(DocumentsContract.getDocumentId(extras.getParcelable(key))).delete();
            }
            return null;
        }

        /**
         * onCreate must return true for the provider to count as started.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Splits the bitmap into quarters along its longer side, with the middle two green and the
     * outer two red. For 200x100, columns 50 to 149 are green. Scaling by height to 100x50 and
     * keeping the middle 50 columns takes exactly those source columns, so any red pixel in the
     * output means the crop was off-centre or stretched.
     */
    private static Bitmap striped(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                boolean centre = width > height ? x >= width / 4 && x < width * 3 / 4 : y >= height / 4 && y < height * 3 / 4;
                bitmap.setPixel(x, y, centre ? Color.GREEN : Color.RED);
            }
        }
        return bitmap;
    }

    /**
     * Creates root holding a.txt with the five bytes of hello plus an empty subdirectory. This
     * gives a two-child directory, a file of length 5 and an empty directory to check.
     */
    private File tree() throws IOException {
        File root = folder.newFolder("root");
        try (FileWriter writer = new FileWriter(new File(root, "a.txt"))) {
            writer.write("hello");
        }
        new File(root, "empty").mkdir();
        return root;
    }

    @Test
    public void centerCropKeepsCentreAndKeysByName() throws Exception {
        CenterCropTransform transform = new CenterCropTransform();
        for (Bitmap source : new Bitmap[]{striped(200, 100), striped(100, 200)}) {
            // BitmapPoolAdapter keeps no bitmaps and allocates a new one on each get, so the
            // transform's output is a fresh bitmap.
            Bitmap out = transform.transform(new BitmapPoolAdapter(), source, 50, 50);
            assertEquals(50, out.getWidth());
            assertEquals(50, out.getHeight());
            // Samples the four corners one pixel in, plus the centre; a crop taken off-centre or a
            // whole-image squash would bring red into at least one corner.
            for (int[] p : new int[][]{{1, 1}, {48, 1}, {1, 48}, {48, 48}, {25, 25}}) {
                assertEquals(Color.GREEN, out.getPixel(p[0], p[1]));
            }
        }
        // The disk-cache key must be exactly the ID bytes: a fresh SHA-256 fed only ID has to
        // produce the same hash. hashCode must match the hash of ID read as UTF-8, and separate
        // instances must be equal so cache lookups match.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transform.updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(CenterCropTransform.ID), digest.digest());
        assertEquals(new String(CenterCropTransform.ID, StandardCharsets.UTF_8).hashCode(), transform.hashCode());
        assertEquals(new CenterCropTransform(), transform);
    }

    @Test
    public void storageFileOnPath() throws IOException {
        File root = tree();
        StorageFile dir = new StorageFile(root.getPath());
        assertTrue(dir.exists() && dir.isDirectory());
        // Although root.getPath() is passed in, a path-based StorageFile must report the absolute
        // path as its location.
        assertEquals(root.getAbsolutePath(), dir.getLocation());
        assertEquals(2, dir.listChildren().length);
        // An empty directory gives null, not an empty array.
        assertNull(new StorageFile(new File(root, "empty").getPath()).listChildren());
        StorageFile file = new StorageFile(new File(root, "a.txt").getPath());
        assertEquals(5, file.length());
        assertEquals("a.txt", file.getName());
        assertTrue(file.delete());
        assertFalse(file.exists());
    }

    @Test
    public void storageFileOnDocumentUri() throws IOException {
        // Docs has to be registered under docs before any URI with that authority is resolved.
        Robolectric.setupContentProvider(Docs.class, "docs");
        File root = tree();
        // The document id is the file path itself, which Docs turns straight back into a File.
        Uri uri = DocumentsContract.buildDocumentUri("docs", root.getPath());
        StorageFile dir = new StorageFile(uri.toString());
        assertTrue(dir.exists() && dir.isDirectory());
        // For a URI-based StorageFile the location is the URI string unchanged.
        assertEquals(uri.toString(), dir.getLocation());
        assertEquals("root", dir.getName());
        StorageFile[] children = dir.listChildren();
        assertEquals(2, children.length);
        // Listing order is not fixed, so a.txt is picked out by name.
        StorageFile file = "a.txt".equals(children[0].getName()) ? children[0] : children[1];
        assertEquals(5, file.length());
        assertFalse(file.isDirectory());
        assertTrue(file.delete());
        assertFalse(file.exists());
        assertNull(new StorageFile(DocumentsContract.buildDocumentUri("docs", new File(root, "empty").getPath())).listChildren());
        // The cast selects the Uri constructor over the String one; a null Uri must be refused
        // with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new StorageFile((Uri) null));
    }

    @Test
    public void imageLoaderShowsImage() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ColorDrawable image = new ColorDrawable(Color.BLUE);
        // The builder lambda is a Kotlin function returning Unit, so from Java it has to return
        // Unit.INSTANCE.
        ImageLoader.load(view, builder -> {
            builder.image(image);
            return Unit.INSTANCE;
        });
        // assertSame requires the exact drawable instance to reach the view, with no wrapper or
        // copy.
        assertSame(image, view.getDrawable());
    }
}
