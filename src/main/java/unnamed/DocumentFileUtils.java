package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;

// Storage Access Framework access for paths that are document Uris.
public final class DocumentFileUtils {
    private DocumentFileUtils() {
    }

    public static boolean isDocumentPath(String path) {
        return path != null && path.startsWith(ContentResolver.SCHEME_CONTENT + ":");
    }

    public static Uri toDocumentUri(String path) {
        return Uri.parse(path);
    }

    // The children of the document directory `uri`, each as a single document.
    public static List<DocumentFile> listDocuments(Context context, Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        boolean tree = DocumentsContract.isTreeUri(uri);
        // A tree uri must build child uris through the tree so the tree grant covers them; a plain
        // document uri builds them from its authority.
        Uri childrenUri = tree ? DocumentsContract.buildChildDocumentsUriUsingTree(uri, documentId)
                : DocumentsContract.buildChildDocumentsUri(uri.getAuthority(), documentId);
        List<DocumentFile> documents = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(childrenUri,
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            // A null cursor, as from a missing provider, gives an empty list; try-with-resources
            // closes a cursor that is not null.
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is the document id, the only column requested.
                String childId = cursor.getString(0);
                documents.add(DocumentFile.fromSingleUri(context, tree
                        ? DocumentsContract.buildDocumentUriUsingTree(uri, childId)
                        : DocumentsContract.buildDocumentUri(uri.getAuthority(), childId)));
            }
        }
        return documents;
    }
}
