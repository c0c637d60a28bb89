/*
 * Gives a plain filesystem path and a content Uri one API for size, existence, deletion, naming
 * and listing. When a DocumentFile was built, each query goes to it; otherwise the query falls
 * back to java.io.File. A path that DocumentFileUtils recognises as a document path gets both a
 * File and a DocumentFile, and the DocumentFile takes precedence. Children listed from a
 * DocumentFile are built from their Uri, so they carry no File.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageFile {

    /**
     * Null when the instance is built from a Uri; only the path constructor sets it.
     */
    public File file;
    public Uri uri;
    public DocumentFile documentFile;
    public String path;

    /**
     * Rejects a null uri with IllegalArgumentException. The path field holds the uri's string
     * form, and file stays null.
     */
    public StorageFile(Uri uri) {
        this.uri = uri;
        if (this.uri == null) {
            throw new IllegalArgumentException();
        }
        this.path = uri.toString();
        this.documentFile = DocumentFile.fromSingleUri(AppContextHolder.getInstance().getContext(), this.uri);

    }

    public StorageFile(String path) {
        this.path = path;
        this.file = new File(this.path);
        if (DocumentFileUtils.isDocumentPath(this.path)) {
            this.uri = DocumentFileUtils.toDocumentUri(this.path);
            this.documentFile = DocumentFile.fromSingleUri(AppContextHolder.getInstance().getContext(), this.uri);
        }
    }

    public long length() {
        if (documentFile != null) {
            return documentFile.length();
        } else {
            return file.length();
        }
    }

    public boolean exists() {
        if (documentFile != null) {
            return documentFile.exists();
        } else {
            return file.exists();
        }
    }

    public boolean isDirectory() {
        if (documentFile != null) {
            return documentFile.isDirectory();
        } else {
            return new File(path).isDirectory();
        }
    }

    public String getLocation() {
        if (documentFile != null) {
            return documentFile.getUri().toString();
        } else {
            return file.getAbsolutePath();
        }
    }

    public boolean delete() {
        if (documentFile != null) {
            return documentFile.delete();
        } else {
            return file.delete();
        }
    }

    public String getName() {
        if (documentFile != null) {
            String name = documentFile.getName();
            // A DocumentFile can report no name; returning an empty string spares callers a null
            // check.
            if (name == null) {
                name = "";
            }
            return name;
        } else {
            return file.getName();
        }
    }

    /**
     * Returns null, never an empty array, when there are no children or listing fails. The
     * document branch needs API 21. On older versions a Uri-built instance reaches the File branch
     * with a null file, and the exception that follows is caught and yields null.
     */
    public StorageFile[] listChildren() {
        if (documentFile != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<DocumentFile> documents = DocumentFileUtils.listDocuments(AppContextHolder.getInstance().getContext(), this.uri);
            if (documents != null && documents.size() > 0) {
                ArrayList<StorageFile> list = new ArrayList<>();
                for (DocumentFile child : documents) {
                    list.add(new StorageFile(child.getUri()));
                }
                return list.toArray(new StorageFile[0]);
            } else {
                return null;
            }
        } else {
            try {
                File[] files = this.file.listFiles();
                if (files != null && files.length > 0) {
                    ArrayList<StorageFile> list = new ArrayList<>();
                    for (File child : files) {
                        list.add(new StorageFile(child.getAbsolutePath()));
                    }
                    return list.toArray(new StorageFile[0]);
                } else {
                    return null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + path + StringDecoder.decode("");
    }

}
