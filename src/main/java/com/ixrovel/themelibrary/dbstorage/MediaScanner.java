package com.ixrovel.themelibrary.dbstorage;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the media store that a file was added, moved or deleted, so galleries and the
 * app's own MediaStore queries see the change.
 */
public class MediaScanner {

    private final Context context;

    public MediaScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    public void scan(String path) {
        if (path == null) return;
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
