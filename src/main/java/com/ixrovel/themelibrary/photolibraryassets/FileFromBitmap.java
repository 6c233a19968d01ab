/*
 * Encodes one bitmap as a JPEG at quality 90 into a new file in the app's files directory on a
 * background thread. The outcome goes to PhotoCaptureListener on the main thread: doInBackground
 * returns the File, or null when an input is missing or writing throws, and onPostExecute passes
 * that value on unchanged. Each instance can be executed only once.
 */
package com.ixrovel.themelibrary.photolibraryassets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a camera bitmap to a file of the app off the main thread and hands the file (null on
 * failure) to the listener.
 */
public class FileFromBitmap extends AsyncTask<Void, Void, File> {

    public interface PhotoCaptureListener {
        void onPhotoCaptured(@Nullable File file);
    }

    private final Bitmap bitmap;
    private final Context context;
    private final PhotoCaptureListener listener;

    public FileFromBitmap(Bitmap bitmap, Context context, PhotoCaptureListener listener) {
        this.bitmap = bitmap;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(Void... voids) {
        // A null bitmap or context skips the write, and the listener still receives null.
        if (bitmap == null || context == null) return null;
        File file = new File(context.getFilesDir(), "profile_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream whether compress succeeds or throws; any exception
        // becomes a null result.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // With no listener the result is dropped, and the file stays on disk.
        if (listener != null) listener.onPhotoCaptured(file);
    }
}
