/*
 * Moves one video in a background task, either to the public directory or into the private one,
 * depending on toPublic, and shows a progress dialog from the constructor. The public path
 * stream-copies the content URI under its file_name and deletes the source document after a
 * successful copy. The private path first tries a direct move to an encoded name. If that fails,
 * it copies through a file URI and deletes the original through the content resolver, and as a
 * last step it checks the size of a destination that already exists. copyFile reports per-file
 * percentages through onProgressUpdate, and onPostExecute reports toPublic to the listener and
 * dismisses the dialog.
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
import com.ixrovel.themelibrary.LockBottomSheet;
import com.ixrovel.themelibrary.ProgressUpdateListener;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.MediaScanner;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MoveSingleVideoFileAsyncTaskForR extends AsyncTask<Void, Integer, Void> implements ProgressUpdateListener {

    public final VideoFileInfo videoFile;
    /**
     * Held as a strong reference, unlike the weak reference in the batch tasks, so the activity
     * stays reachable for as long as this task is.
     */
    public final Activity activity;
    public boolean hasMoved = false;
    public IMovedSingleVideoFilelistener listener;
    public boolean toPublic;
    public MediaScanner mediaScanner;

    public DeleteProgressDialog progressDialog;

    public MoveSingleVideoFileAsyncTaskForR(Activity activity, IMovedSingleVideoFilelistener listener, VideoFileInfo data, boolean toPublic) {
        videoFile = data;
        this.activity = activity;
        this.toPublic = toPublic;
        // Every scan below checks this for null first.
        this.mediaScanner = new MediaScanner(activity);
        this.listener = listener;
        progressDialog = new DeleteProgressDialog(activity);
        // The dialog is shown here at construction, before execute() is called.
        progressDialog.showProgress(activity.getString(R.string.moving));
    }


    @Override
    public Void doInBackground(Void... params) {

        File privateFile = StorageUtils.getPrivateVideoStorageDirR();
        File publicFile = StorageUtils.getPublicVideoStorageDirR();

        try {
            // Both branches need file_path, even though the public branch reads only uri and
            // file_name.
            if (videoFile != null && videoFile.file_path!=null) {
                String path = videoFile.file_path;
                if(toPublic) {
                    String finalPath = publicFile + "/" + videoFile.file_name;
                    File file = copyFile(activity, videoFile.uri, finalPath, MoveSingleVideoFileAsyncTaskForR.this);
                    // handleMovedUri is called for the source URI whether or not the copy
                    // succeeded, and before the source document is deleted.
                    ThemeUtils.handleMovedUri(activity, videoFile.uri);
                    if(file != null) {
                        DocumentFile sourceDocument = DocumentFile.fromSingleUri(activity, videoFile.uri);
                        // The source document is deleted only when copyFile returned a file, so a
                        // failed copy leaves it in place.
                        sourceDocument.delete();
                        if(mediaScanner != null) {
                           mediaScanner.scan(file.getAbsolutePath());
                        }
                    }
                }else {
                    // The private name is newEncode of the file name, as in the batch task for the
                    // same storage layout.
                    String encodedPath = StorageUtils.newEncode(StorageUtils.getFileNameFromPath(path));
                    String finalPath = privateFile.getPath() + "/" + encodedPath;
                    try {
                        boolean hasMoved = StorageUtils.move(path, finalPath);
                        // fromFile is built after the move call, so it names the original path
                        // even when that file is already gone; only the fallbacks use it.
                        File fromFile = new File(path);

                        // Fall back to copying the file and deleting the original
                        if (!hasMoved) {
                            File file = copyFile(activity, Uri.fromFile(fromFile), finalPath, MoveSingleVideoFileAsyncTaskForR.this);
                            if (file != null) {
                                Uri mUri = ThemeUtils.getContentUriForFile(activity, fromFile);
                                // The original is deleted through its media content URI only after
                                // a full copy sits at finalPath.
                                activity.getContentResolver().delete(mUri, null, null);
                                if(mediaScanner != null) {
                                    mediaScanner.scan(finalPath);
                                }
                            } else {

                                // When both the move and the copy fail, the original is deleted
                                // only if a complete copy already sits at finalPath. Only that
                                // deletion is scanned.
                                File destCheck = new File(finalPath);
                                // For example, a 5,000,000-byte source with a 5,000,000-byte file
                                // at finalPath is deleted, while a 4,000,000-byte destination
                                // leaves the source untouched.
                                if (fromFile.exists() && destCheck.exists() && destCheck.length() == fromFile.length()) {
                                    if (fromFile.delete()) {
                                        if(mediaScanner != null) {
                                            mediaScanner.scan(fromFile.getPath());
                                        }
                                    }
                                }
                            }
                        }

                        // A direct move scans finalPath here. The fallback scans it after its
                        // copy.
                        if (hasMoved) {
                            if(mediaScanner != null) {
                                mediaScanner.scan(finalPath);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("@ASHISH", e.toString());
                    }
                }

            }
        } catch (Exception e) {
            Log.d("@ASHISH INDEX ISSUE", e.toString());
        }
        return null;
    }

    /**
     * Streams in 4096-byte chunks like the batch copy, but it counts bytes per call. On an
     * Exception it removes the partial destination and returns null; OutOfMemoryError is not
     * caught here.
     */
    private File copyFile(Context context, Uri sourceUri, String destWith, ProgressUpdateListener listener) {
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
                // The total is measured per call from the source: the document length when
                // toPublic, and otherwise the length of the file at the URI's path.
                long totalBytes = 0;
                if(toPublic) {
                     totalBytes = DocumentFile.fromSingleUri(context, sourceUri).length();
                }else {
                    totalBytes = new File(sourceUri.getPath()).length();
                }

                long bytesCopied = 0;

                // Read and write data in chunks
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    bytesCopied += bytesRead;

                    if (listener != null && totalBytes > 0) {
                        // The bytes counted here are local to the call, so progress restarts for
                        // each copy. For example, after 2,000,000 of 8,000,000 bytes the listener
                        // gets 25 of 100.
                        listener.onProgressUpdate((int) (bytesCopied * 100 / totalBytes),100);
                    }

                }

                // Return the destination File
                return destFile;
            }
        } catch (Exception error) {
            Log.d("@ASHISH", error.toString());
            if (outputStream != null) {
                CommonUtils.closeQuietly(outputStream);
                // The output stream is closed before the partial file is deleted, and finally
                // closes it again.
                new File(destWith).delete();
            }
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
            // The listener receives the direction flag, not a success result, and it is called
            // even when the move failed.
            listener.onFileMoved(toPublic);
        }

        if (progressDialog != null) {
            progressDialog.dismissLater();
        }

        if(hasMoved && ThemeUtils.isActivityAlive(activity)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LockBottomSheet.showPublicFolderInfo(activity);
                }
            }, 300);

        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
