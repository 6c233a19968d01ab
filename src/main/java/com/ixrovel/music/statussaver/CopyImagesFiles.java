/*
 * Copies a list of media entries into a destination folder on a background thread and reports how
 * many copies succeeded. In scoped-storage mode it first adds up the byte length of every source
 * URI. It then streams each source through a content-resolver file descriptor and sends a
 * whole-batch percentage to the progress dialog through onProgressUpdate. Otherwise it copies path
 * to path with StorageUtils. copiedBytes and totalBytes are shared by every file in one run, so
 * the percentage covers the batch rather than a single file.
 */
package com.ixrovel.music.statussaver;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import androidx.documentfile.provider.DocumentFile;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.ixrovel.music.savestatuses.ICopyFilesListener;
import com.ixrovel.themelibrary.DeleteProgressDialog;
import com.ixrovel.themelibrary.ProgressUpdateListener;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.photolibraryassets.MediaStoreData;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CopyImagesFiles extends AsyncTask<Void, Void, Void> implements ProgressUpdateListener {

    public Activity activity;
    public String destinationFolder;

    /**
     * Raw list whose elements are cast to MediaStoreData in doInBackground, so any other element
     * type throws and that item is skipped.
     */
    public ArrayList mediaList;
    public ICopyFilesListener listener;
    /**
     * Not used for copying; they are only handed back to the listener in onPostExecute.
     */
    public int startPosition,endPosition;
    /**
     * Both byte counters run across the whole batch; totalBytes is only filled in scoped-storage
     * mode and otherwise stays 0.
     */
    public long copiedBytes = 0L;
    public long totalBytes = 0L;
    public DeleteProgressDialog progressDialog;
    private int copiedCount = 0;




    /**
     * The dialog is created only when an activity is given and showDialog is true, and it is only
     * shown, with the "moving" text, in scoped-storage mode.
     */
    public CopyImagesFiles(Activity activity, String destinationFolder, ArrayList statusList, ICopyFilesListener listener,boolean showDialog, int firstVisibleItem, int visibleItemCount) {
        this.activity = activity;
        this.destinationFolder = destinationFolder;
        this.mediaList = statusList;
        this.listener = listener;
        this.startPosition = firstVisibleItem;
        this.endPosition = visibleItemCount;

            if (activity!=null && showDialog) {
                progressDialog = new DeleteProgressDialog(activity);
                if (ThemeUtils.useScopedStorage(activity)) {
                    progressDialog.showProgress(activity.getString(R.string.moving));
                }
            }
    }




    /**
     * Called from copyUriToFile on the worker thread with maxFiles fixed at 100; it does nothing
     * when no dialog was created.
     */
    @Override
    public void onProgressUpdate(int progress, int maxFiles) {

        if (progressDialog != null) {
            progressDialog.setProgressAndTotal(progress, maxFiles);
        }

    }

    @Override
    public Void doInBackground(Void... params) {
        if (mediaList != null) {
            // Summing first lets progress be relative to the whole batch: with files of 3000 and
            // 1000 bytes, finishing the first gives 3000*100/4000 = 75.
            if(ThemeUtils.useScopedStorage(activity)){
                for(MediaStoreData data: (ArrayList<MediaStoreData>)mediaList){
                    totalBytes += DocumentFile.fromSingleUri(activity,Uri.parse(data.uri)).length();
                }
            }
            for (int i = 0; i < mediaList.size(); i++) {
                try {

                    String title = ((MediaStoreData)mediaList.get(i)).title;
                    // Keeps the text after the last slash; with no slash, lastIndexOf returns -1
                    // and the whole title is used, so "a/b/c.jpg" becomes "c.jpg".
                    String fileNameWithExtn = title.substring(title.lastIndexOf("/") + 1);
                    String destPath = destinationFolder + "/" + fileNameWithExtn;
                    String sourcePath = title;
                    if(ThemeUtils.useScopedStorage(activity)){
                        // A null result means the copy failed, so continue skips the success count
                        // for this item.
                        if (copyUriToFile(activity,Uri.parse(((MediaStoreData)mediaList.get(i)).uri),destPath,this) == null) {
                            continue;
                        }
                    }else {
                        if (!StorageUtils.copy(sourcePath, destPath)) continue;
                    }
                    // Reached only after a successful copy; any exception above is swallowed, so a
                    // failing item is simply not counted.
                    copiedCount++;
                } catch (Exception ignored) {
                }

            }
        }
        return null;
    }


    /**
     * Opens the URI read-only, copies it in 4096-byte chunks to destinationPath, and returns a
     * File for that path. It returns null for a null URI, a null descriptor or any exception. All
     * three handles are closed in finally whatever the outcome.
     */
    public final File copyUriToFile(Context context, Uri fileUri, String destinationPath, ProgressUpdateListener progressListener) {

        if(fileUri==null) return null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        ParcelFileDescriptor parcelFileDescriptor = null;

        try {
            // Open a stream from the fileUri
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(fileUri, "r");
            if (parcelFileDescriptor == null) {
                return null;
            }

            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            inputStream = new FileInputStream(fileDescriptor);

            // Create an OutputStream to the destination path
            outputStream = new FileOutputStream(destinationPath);

            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1){
                outputStream.write(buffer, 0, bytesRead);
                copiedBytes += bytesRead;

                // Notify progress
                if (progressListener != null && totalBytes > 0) {
                    // The multiplication is done in long before dividing, so large files do not
                    // overflow: 2048 of 8192 bytes gives 204800/8192 = 25.
                    int progress = (int) ((copiedBytes * 100) / totalBytes);
                    progressListener.onProgressUpdate(progress, 100);
                }
            }

            // Return the file at the destination path
            return new File(destinationPath);
        } catch (Exception e) {
            return null;
        } finally {
            CommonUtils.closeQuietly(inputStream);
            CommonUtils.closeQuietly(outputStream);
            CommonUtils.closeQuietly(parcelFileDescriptor);
        }
    }


    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        int size=0;

        // The listener is only called when a list was supplied.
        if (mediaList != null) {
            size=mediaList.size();
            // The listener is told the count of files that copied successfully.
            listener.onCopyResult(copiedCount, startPosition,endPosition);
        }
        if (progressDialog != null) {
            // Runs on the UI thread after doInBackground, after the listener has been notified.
            progressDialog.dismissLater();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

}
