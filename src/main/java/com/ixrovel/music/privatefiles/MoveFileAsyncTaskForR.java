/*
 * Moves a batch of videos in a background task and shows a percentage dialog from construction
 * onward. doInBackground first adds every item's size into totalBytes. It then handles each item
 * in one of two modes chosen by useDocumentApi. File-path items are moved into the private
 * directory under an encoded name, with a stream copy and content-resolver delete as fallback.
 * Document items are always stream-copied into the public directory, and their source document is
 * deleted. copyFile feeds running byte counts back through onProgressUpdate to the dialog, and
 * onPostExecute reports movedFiles to the listener, dismisses the dialog and may show the
 * public-folder sheet.
 */
package com.ixrovel.music.privatefiles;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.DeleteProgressDialog;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.LockBottomSheet;
import com.ixrovel.themelibrary.ProgressUpdateListener;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MoveFileAsyncTaskForR extends AsyncTask<Void, Integer, Void> implements ProgressUpdateListener {

    /**
     * Elements must be VideoFileInfo, because both loops in doInBackground cast them.
     */
    public final List videoFiles;
    /**
     * A weak reference, so the task does not keep the activity from being collected; every use
     * reads it again with get().
     */
    public final WeakReference activityRef;
    public boolean hasMoved = false;
    public IMovedFilelistener listener;
    public boolean useDocumentApi;

    /**
     * Both counters are shared across all copies in the run, so the dialog shows progress over the
     * whole batch, not per file. totalBytes is fixed before the first copy starts.
     */
    public long bytesCopied = 0;
    public long totalBytes = 0;
    public DeleteProgressDialog progressDialog;

    /**
     * Handed unchanged to the listener in onPostExecute; nothing in this class adds to it.
     */
    public ArrayList movedFiles;


    public MoveFileAsyncTaskForR(Activity activity, IMovedFilelistener listener, List data, ArrayList movedFiles, boolean useDocumentApi) {
        videoFiles = data;
        this.activityRef = new WeakReference(activity);
        this.listener = listener;
        this.useDocumentApi = useDocumentApi;
        this.movedFiles = movedFiles;
        // The dialog is created and shown in the constructor, so it is visible before execute() is
        // called; onPreExecute adds nothing to it.
        progressDialog = new DeleteProgressDialog((Context) activityRef.get());
        progressDialog.showProgress(activity.getString(R.string.moving));
    }


    @Override
    public Void doInBackground(Void... params) {

        File privateFile = StorageUtils.getPrivateVideoStorageDirR();
        File publicFile = StorageUtils.getPublicVideoStorageDirR();

        int length = videoFiles.size();
        // Each size comes from the document provider or from the file system, matching the branch
        // used below. For example, items of 30,000,000 and 70,000,000 bytes give a totalBytes of
        // 100,000,000.
        for(VideoFileInfo m:(List<VideoFileInfo>)videoFiles) {
            if(useDocumentApi) {
                 totalBytes += DocumentFile.fromSingleUri((Context) activityRef.get(),m.uri).length();
            }else {
                totalBytes += new File(m.file_path).length();
            }

        }

        for (int i = 0; i < length; i++) {
            try {
                if (i < length) {
                    Uri uri = ((VideoFileInfo) videoFiles.get(i)).uri;
                    if(!useDocumentApi) {
                        String path = ((VideoFileInfo) videoFiles.get(i)).file_path;
                        // The stored name is the file name passed through newEncode, not the
                        // original name, and the target is always the private directory, whatever
                        // folder the source was in.
                        String encodedPath = StorageUtils.newEncode(StorageUtils.getFileNameFromPath(path));
                        String finalPath = privateFile.getPath() + "/" + encodedPath;
                        try {
                            File fromFile = new File(path);
                            boolean hasMoved = StorageUtils.move(path, finalPath);

                            // Fall back to copying the file and deleting the original
                            if(!hasMoved) {
                                File file = copyFile((Context) activityRef.get(), Uri.fromFile(fromFile), finalPath, MoveFileAsyncTaskForR.this);
                                if (file != null) {
                                    Uri mUri = ThemeUtils.getContentUriForFile((Context) activityRef.get(), fromFile);
                                    ((Activity)activityRef.get()).getContentResolver().delete(mUri, null, null);
                                    StorageUtils.scanMediaFile((Context) activityRef.get(),file.getAbsolutePath());
                                }
                            }

                            // A direct move scans finalPath here. The copy fallback scans the
                            // copied file above.
                            if(hasMoved) {
                                StorageUtils.scanMediaFile((Context) activityRef.get(),finalPath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("@ASHISH", e.toString());
                        }
                    }
                    else {
                        try {
                            // Concatenating the File uses its path string. The destination keeps
                            // the item's plain file_name, so FileOutputStream overwrites any file
                            // of that name already in the public folder.
                            String finalPath = publicFile + "/" + ((VideoFileInfo) videoFiles.get(i)).file_name;
                            File file = copyFile((Context) activityRef.get(), uri, finalPath, MoveFileAsyncTaskForR.this);
                            if(file != null) {
                                DocumentFile sourceDocument = DocumentFile.fromSingleUri((Context) activityRef.get(), uri);
                                // The source is deleted only after copyFile returned a non-null
                                // file, which means the whole stream was written without an
                                // exception.
                                sourceDocument.delete();
                                StorageUtils.scanMediaFile((Context) activityRef.get(),file.getAbsolutePath());
                                // This is set only for document-branch items whose copy returned
                                // a file. It decides whether the public-folder sheet appears in
                                // onPostExecute.
                                hasMoved = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // An exception for one item is logged here, and the loop goes on to the next item.
                Log.d("@ASHISH INDEX ISSUE", e.toString());
            }
        }
        return null;
    }

    /**
     * Streams sourceUri into destWith in 4096-byte chunks and returns the destination File. It
     * returns null when sourceUri is null, when no descriptor opens, or on any Exception or
     * OutOfMemoryError; the three handles are closed in finally in every case.
     */
    public final File copyFile(Context context, Uri sourceUri, String destWith, ProgressUpdateListener listener) {
        if (sourceUri == null) return null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        ParcelFileDescriptor pfd = null;

        try {
            // Open an InputStream to get the source file data
            pfd = context.getContentResolver().openFileDescriptor(sourceUri, "r");
            if (pfd != null) {
                FileDescriptor fd = pfd.getFileDescriptor();
                inputStream = new FileInputStream(fd);

                // Create a File object for the destination file
                File destFile = new File(destWith);

                // Open an OutputStream to write data to the destination file
                outputStream = new FileOutputStream(destFile);

                byte[] buffer = new byte[4096];
                int bytesRead;

                // Read and write data in chunks
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    // bytesCopied is the field, so it keeps growing from file to file. For
                    // example, with totalBytes of 200,000,000, once the batch has copied
                    // 50,000,000 bytes the listener gets 25 of 100.
                    bytesCopied += bytesRead;

                    // The totalBytes > 0 check avoids a division by zero when every size read as
                    // 0.
                    if (listener != null && totalBytes > 0) {
                        listener.onProgressUpdate((int) (bytesCopied * 100 / totalBytes),100);
                    }

                }

                // Return the destination File
                return destFile;
            }
        } catch (Exception | OutOfMemoryError error) {
            return null;
        } finally {
            // Close the streams
            CommonUtils.closeQuietly(inputStream);
            CommonUtils.closeQuietly(outputStream);
            CommonUtils.closeQuietly(pfd);
        }

        // Return null if no file descriptor could be opened
        return null;
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // This is called directly from copyFile on the background thread, not through
        // publishProgress.
        if (progressDialog != null) {
            progressDialog.setProgressAndTotal(progress, total);
        }
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (listener != null) {
            listener.onFilesMoved(movedFiles);
        }

        if (progressDialog != null) {
            progressDialog.dismissLater();
        }

        // The activity is checked now, and the runnable reads it again from the weak reference 300
        // ms later.
        if(hasMoved && ThemeUtils.isActivityAlive((Activity) activityRef.get())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LockBottomSheet.showPublicFolderInfo((Activity) activityRef.get());
                }
            }, 300);

        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
