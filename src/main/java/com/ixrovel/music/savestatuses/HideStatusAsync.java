/*
 * Moves a batch of status videos into the private video folder under encoded names. Each file is
 * copied through its content Uri, and the source is deleted only after the copy returns a file.
 * The constructor shows a progress dialog, and counters shared across files drive its batch-wide
 * percentage. onPostExecute hands the caller's movedFiles list to the listener and dismisses the
 * dialog.
 */
package com.ixrovel.music.savestatuses;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.DeleteProgressDialog;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.ProgressUpdateListener;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class HideStatusAsync extends AsyncTask<Void, Void, Void> implements ProgressUpdateListener {

    public Activity activity;
    public ArrayList files;
    public IMovedFilelistener listener;
    /**
     * Passed to the listener exactly as given; this class never adds to it.
     */
    public ArrayList movedFiles;
    public DeleteProgressDialog progressDialog;

    /**
     * Needs a non-null activity, because the dialog is built and shown here, before execute.
     */
    public HideStatusAsync(Activity activity, ArrayList files, ArrayList movedFiles,
                           IMovedFilelistener moveFilelistener) {
        this.activity = activity;
        this.movedFiles = movedFiles;
        this.files = files;
        this.listener = moveFilelistener;

        progressDialog = new DeleteProgressDialog(activity);

        progressDialog.showProgress(activity.getString(R.string.moving));

    }

    @Override
    public Void doInBackground(Void... voidArr) {
        File privateStorageDir = StorageUtils.getPrivateVideoStorageDirR();

        // Totals all source sizes first so progress is a share of the whole batch.
        for (VideoFileInfo fileInfo : (ArrayList<VideoFileInfo>) files) {
            DocumentFile df = DocumentFile.fromSingleUri(activity, fileInfo.uri);
            totalBytes += df.length();
        }

        for (int i = 0; i < files.size(); i++) {
            // Errors on one item, such as a null private folder, are swallowed and the loop
            // continues.
            try {
                Uri sourceUri = ((VideoFileInfo) files.get(i)).uri;
                // The name comes from the last segment of file_path and is encoded with newEncode;
                // the bytes come from the Uri.
                String encodedName = StorageUtils.newEncode(StorageUtils.getFileNameFromPath(((VideoFileInfo) files.get(i)).file_path));
                String dstPath = privateStorageDir.getPath() + "/" + encodedName;
                try {
                    File destFile = copyFile(activity,sourceUri, dstPath, HideStatusAsync.this);
                    // The source is deleted only when copyFile returns a file, so a failed copy
                    // leaves the original in place; the new file is then scanned into the media
                    // store.
                    if(destFile != null)
                    {
                        DocumentFile.fromSingleUri(activity,sourceUri).delete();
                        StorageUtils.scanMediaFile(activity, dstPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("@JORDAN", e.toString());
                }
            } catch (Exception ignored) {

            }

        }

        return null;
    }


    @Override
    public void onPostExecute(Void res) {
        super.onPostExecute(res);

        if (this.files != null) {
            // Called whenever files is non-null, however many items were actually moved.
            this.listener.onFilesMoved(movedFiles);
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
     * Batch-wide byte counters, updated on the background thread.
     */
    public long bytesCopied = 0, totalBytes = 0;

    /**
     * Invoked by copyFile on the background thread, not through publishProgress.
     */
    @Override
    public void onProgressUpdate(int progress, int max) {
        if (progressDialog != null) {
            progressDialog.setProgressAndTotal(progress, max);
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, then returns the destination File; returns
     * null on a null Uri, a null descriptor or any exception, and closes the handles in finally.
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
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    os.write(buffer, 0, read);
                    bytesCopied += read;
                    if (progressUpdateListener != null && totalBytes > 0) {
                        // For example, 1 MB copied of 4 MB gives 104857600 / 4194304 = 25.
                        progressUpdateListener.onProgressUpdate((int) ((100 * bytesCopied) / totalBytes), 100);
                    }
                } else {
                    return new File(dstPath);
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            CommonUtils.closeQuietly(inputStream);
            CommonUtils.closeQuietly(os);
            CommonUtils.closeQuietly(parcelFileDescriptor);
        }
    }
}
