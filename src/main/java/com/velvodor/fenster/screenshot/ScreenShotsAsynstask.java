/*
 * Grabs one frame from a video at a given playback position on a background thread, saves it as a
 * JPEG and hands the saved path and bitmap to a listener on the main thread. doInBackground runs
 * extractFrame and then saveBitmap, which records the output in savedFile. onPostExecute reads
 * that field, so the listener is called only when a frame was decoded and its file was opened.
 */
package com.velvodor.fenster.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.ThemeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotsAsynstask extends AsyncTask<Void, Void, Bitmap> {
    public final IScreenshotsListener listener;
    public long positionMs;
    public VideoFileInfo videoInfo;
    public boolean useDocumentUri;

    /**
     * Written by saveBitmap on the worker thread and read in onPostExecute; it stays null if no
     * frame was decoded or the file could not be opened.
     */
    public File savedFile;

   public Context context;

    public ScreenShotsAsynstask(Context context, IScreenshotsListener l, VideoFileInfo info, long positionMs, boolean useDocumentUri) {
        this.listener = l;
        this.positionMs = positionMs;
        this.videoInfo = info;
        this.useDocumentUri = useDocumentUri;
        this.context = context;
    }

    /**
     * Returns null when setting the source or decoding throws, because every exception is
     * swallowed here.
     */
    public final Bitmap extractFrame(VideoFileInfo info, long positionMs) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

        Bitmap bitmap = null;

        try {

            // The content URI is used only when isAndroidQOrLater() holds; otherwise the raw file path is read.
            if (ThemeUtils.isAndroidQOrLater() && (useDocumentUri || DocumentsContract.isDocumentUri(context, info.uri))) {
                mediaMetadataRetriever.setDataSource(context, info.uri);
            } else {
                mediaMetadataRetriever.setDataSource(info.file_path);
            }

            // getFrameAtTime expects microseconds
            long time = positionMs * 1000;
            // OPTION_CLOSEST_SYNC returns the nearest key frame, so the image may come from
            // slightly off the position. For example, 2500 ms becomes 2,500,000 µs.
            bitmap = mediaMetadataRetriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        } catch (Exception ignore){} finally {

            try {
                // Releasing in finally frees the retriever even after a failure. Its own errors
                // are ignored so the bitmap is still returned.
                mediaMetadataRetriever.release();
            } catch (RuntimeException | IOException ignored) {
            }

        }

        return bitmap;
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        Bitmap b = extractFrame(videoInfo, positionMs);
        if (b != null) saveBitmap(b);
        return b;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            if (savedFile != null) {
                // A null listener is allowed and simply skips notification.
                if(listener != null) listener.onScreenshotTaken(savedFile.getPath(),bitmap);
            }
        }
    }

    public final void saveBitmap(Bitmap bm) {

        try {
            final File baseDir = Environment.getExternalStorageDirectory();

            // On Android Q and later, files go under the public Documents directory; earlier
            // versions use the external storage root. Both cases use a Screenshot subfolder.
            File newBaseDir =  ThemeUtils.isAndroidQOrLater() ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) : baseDir;

            final File dirPath = new File(newBaseDir.getAbsolutePath() + "/Screenshot");
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            }
            // The name is the current epoch milliseconds, e.g. 1234 ms gives "1234.jpg".
            final String fileName = String.format("%d.jpg", System.currentTimeMillis());
            savedFile = new File(dirPath, fileName);

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(savedFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Clearing the field makes onPostExecute skip the callback.
                savedFile = null;
                return;
            }

            if (bm == null) {
                ExtensionKt.logException(new Throwable("Screenshot bitmap is null"));
            } else {
                // 90 is the JPEG quality on a 0–100 scale.
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any other failure is logged rather than thrown, so the task still reaches
            // onPostExecute.
            ExtensionKt.logException(new Throwable("Error in saving screenshots",e));
        }

    }

}
