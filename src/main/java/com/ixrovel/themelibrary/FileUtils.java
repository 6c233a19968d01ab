/*
 * Turns a Uri into a filesystem path by its kind: file URIs give their own path, external-storage
 * documents are mapped onto the primary storage directory, and media documents and other content
 * URIs are looked up through the _data column. Any case it can't resolve yields null.
 */
package com.ixrovel.themelibrary;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a file path from a file URI, a storage/media document URI or a content URI that has
 * a _data column.
 */
public class FileUtils {

    private static final String EXTERNAL_STORAGE = "com.android.externalstorage.documents";
    private static final String MEDIA_DOCUMENTS = "com.android.providers.media.documents";

    private final Context context;

    public FileUtils(Context context) {
        this.context = context;
    }

    /** Whether getPath can resolve this URI without a content-URI lookup first. */
    public static boolean isSupportedUri(Uri uri) {
        // Mirrors the first three branches of getPath, which need no lookup on the URI itself.
        return uri != null && (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())
                || EXTERNAL_STORAGE.equals(uri.getAuthority()) || MEDIA_DOCUMENTS.equals(uri.getAuthority()));
    }

    public String getPath(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if (EXTERNAL_STORAGE.equals(uri.getAuthority())) {
            // A document id such as "primary:Music/a.mp3" splits into the volume and the relative
            // path.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Only the primary volume is mapped; other volumes return null.
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                // For the example above, the result is the external storage directory followed by
                // "/Music/a.mp3".
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            return null;
        }
        if (MEDIA_DOCUMENTS.equals(uri.getAuthority())) {
            // An id such as "audio:42" yields its last segment, "42", which is matched against _ID
            // in the external files table.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            return queryData(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns._ID + "=?",
                    new String[]{split[split.length - 1]});
        }
        // Any other URI is queried directly for its _data column.
        return queryData(uri, null, null);
    }

    private String queryData(Uri uri, String selection, String[] args) {
        // try-with-resources closes the cursor; a failing query is caught and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            // Only the first row is read; no cursor or no row gives null.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        return null;
    }
}
