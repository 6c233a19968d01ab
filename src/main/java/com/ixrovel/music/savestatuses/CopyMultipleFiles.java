/*
 * Copies a list of videos into one destination folder on a background thread and reports the item
 * count to a listener. Under scoped storage, each file is read through its content Uri and byte
 * progress drives a dialog. Otherwise, files are copied by path with StorageUtils.copy and no
 * progress is reported. The bytesCopied and totalBytes counters span the whole batch, so the
 * percentage covers every file together.
 */
package com.ixrovel.music.savestatuses;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import androidx.documentfile.provider.DocumentFile;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.DeleteProgressDialog;
import com.ixrovel.themelibrary.ProgressUpdateListener;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CopyMultipleFiles extends AsyncTask<Void, Void, Void> implements ProgressUpdateListener {

    public Activity activity;
    public String destination;
    /**
     * Expected to hold VideoFileInfo items; every access casts to that type.
     */
    public ArrayList files;
    public ICopyFilesListener listener;
    /**
     * Passed back unchanged in onCopyResult.
     */
    public int requestCode;
    public DeleteProgressDialog progressDialog;

    public CopyMultipleFiles(Activity activity, String destination, ArrayList files,
                             ICopyFilesListener moveFilelistener, boolean showProgress,
                             int requestCode) {
        this.activity = activity;
        this.destination = destination;
        this.files = files;
        this.listener = moveFilelistener;
        this.requestCode = requestCode;

        // The dialog is created only when there is an activity and showProgress is true, and it is
        // shown at once only under scoped storage.
        if (this.activity != null && showProgress) {
            this.progressDialog = new DeleteProgressDialog(activity);

            if(ThemeUtils.isScopedStorageEnabled())
            {
                progressDialog.showProgress(activity.getString(R.string.moving));
            }
        }
    }

    @Override
    public Void doInBackground(Void... voidArr) {

        // Sums all source lengths first so progress reflects the whole batch: two 50 MB files give
        // a total of 100 MB, and the first file ends at 50%.
        if(ThemeUtils.isScopedStorageEnabled() && activity != null)
        {
            for (VideoFileInfo fileInfo : (ArrayList<VideoFileInfo>) files) {
                DocumentFile df = DocumentFile.fromSingleUri(activity, fileInfo.uri);
                totalBytes += df.length();
            }
        }

        for (int i = 0; i < files.size(); i++) {
            // A failure on one item is swallowed and the loop moves on to the next.
            try {
                String filePath = ((VideoFileInfo) files.get(i)).file_path;
                // Keeps the last path segment; a path without a slash gives lastIndexOf -1, and so
                // the whole string.
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                String destPath = this.destination + "/" + fileName;

                if(ThemeUtils.isScopedStorageEnabled())
                {
                    copyFile(activity,((VideoFileInfo) files.get(i)).uri,destPath,CopyMultipleFiles.this);
                }
                else {
                    StorageUtils.copy(filePath, destPath);
                }

            } catch (Exception ee) {

            }
        }
        return null;
    }


    @Override
    public void onPostExecute(Void res) {
        super.onPostExecute(res);
        if (this.files != null) {
            // Reports files.size(), the number of items attempted, with a result code of 0.
            this.listener.onCopyResult(this.files.size(), this.requestCode, 0);
        }
        DeleteProgressDialog deleteProgressDialog = this.progressDialog;
        if (deleteProgressDialog != null) {
            deleteProgressDialog.dismissLater();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Running totals for the batch, written on the background thread by doInBackground and
     * copyFile.
     */
    public long bytesCopied = 0, totalBytes = 0;

    /**
     * Called directly from the background thread by copyFile, not through publishProgress.
     */
    @Override
    public void onProgressUpdate(int progress, int max) {
        if (progressDialog != null) {
            progressDialog.setProgressAndTotal(progress, max);
        }
    }

    /**
     * Streams the Uri's content in 4 KB chunks to dstPath, creating or truncating it. Returns the
     * destination File, or null for a null Uri, a null descriptor or any exception. All three
     * handles are closed quietly either way.
     */
    private File copyFile(Context context, Uri sourceUri, String dstPath, ProgressUpdateListener progressUpdateListener) {

        if (sourceUri == null) {
            return null;
        }
        FileInputStream inputStream = null;
        FileOutputStream os = null;
        ParcelFileDescriptor parcelFileDescriptor = null;

        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(sourceUri, "r");

            if (parcelFileDescriptor == null) {
                return null;
            }
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            inputStream = new FileInputStream(fileDescriptor);
            os = new FileOutputStream(dstPath);

            byte[] buffer = new byte[4 * 1024]; // or other buffer size
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, read);
                bytesCopied += read;

                if (progressUpdateListener != null && totalBytes > 0) {
                    // Multiplying before dividing keeps precision: 3 MB copied of 12 MB gives
                    // 314572800 / 12582912 = 25.
                    int progress = (int) ((bytesCopied * 100) / totalBytes);
                    progressUpdateListener.onProgressUpdate(progress, 100);
                }
            }

            return new File(dstPath);

        } catch (Exception e) {
            return null;
        } finally {
            CommonUtils.closeQuietly(inputStream);
            CommonUtils.closeQuietly(os);
            CommonUtils.closeQuietly(parcelFileDescriptor);
        }
    }
}
