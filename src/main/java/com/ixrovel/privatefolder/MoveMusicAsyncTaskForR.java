/*
 * Moves a batch of music items on a background thread, either into the private music directory
 * when working with file paths, or, under scoped storage, by copying each content URI into the
 * public music directory and deleting the source document. doInBackground makes two passes over
 * the list. The first sums every source's size into totalBytes, and the second moves or copies
 * each item. copyUriToFile adds to the shared bytesCopied counter and reports a batch-wide
 * percentage through onProgressUpdate to the dialog opened in the constructor. onPostExecute
 * passes the recorded paths to the listener, dismisses the dialog and can schedule the
 * public-folder info sheet.
 */
package com.ixrovel.privatefolder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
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
import java.util.ArrayList;
import java.util.List;

public class MoveMusicAsyncTaskForR extends AsyncTask<Void, Integer, Void> implements ProgressUpdateListener
{
    /**
     * Raw list whose elements are cast to MusicModel each time they are read.
     */
    public final List musicList;
    public final Activity activity;
    /**
     * Original file path of each item whose move or copy succeeded; handed to the listener in
     * onPostExecute.
     */
    public ArrayList movedFiles = new ArrayList();
    public IMovedFilelistener movedListener;
    public boolean lockAfterMove=false;
    public DeleteProgressDialog progressDialog;
    /**
     * Running byte count across the whole batch, never reset between files, so progress keeps
     * rising from one file to the next.
     */
    public long bytesCopied = 0;
    /**
     * Sum of all source sizes, filled by the first loop of doInBackground before any copy starts.
     */
    public long totalBytes = 0;

    public boolean useScopedStorage;

    public MoveMusicAsyncTaskForR(Activity activity, IMovedFilelistener movedListener, List musicList, boolean useScopedStorage)
    {
        this.musicList=musicList;
        this.activity=activity;
        this.movedListener=movedListener;
        this.useScopedStorage = useScopedStorage;
        this.progressDialog = new DeleteProgressDialog(activity);
        // The dialog is shown when the task is constructed, not in onPreExecute.
        progressDialog.showProgress(activity.getResources().getString(R.string.moving));
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... unused)
    {
        File destination = StorageUtils.getPrivateMusicStorageDirR();
        File publicStorageDirFile = StorageUtils.getPublicMusicStorageDirR();

        final File path=destination;

        final int size = musicList.size();

        // Missing files count as zero here because File.length returns 0 for them; scoped items
        // are measured through their document URI.
        for (MusicModel musicModel : (List<MusicModel>) musicList) {
            if (useScopedStorage) {
                DocumentFile sourceDocument = DocumentFile.fromSingleUri(activity, musicModel.getUri());
                totalBytes += sourceDocument.length();
            } else {
                File filePath = new File(musicModel.getFilePath());
                totalBytes += filePath.length();
            }
        }

        for (int i = 0; i < size; i++) {
            String decodedFileName = null;
            if (i < size) {

                if (!useScopedStorage) {
                    final String destinationFinal;
                    try {
                        decodedFileName = ((MusicModel) musicList.get(i)).getFilePath();
                        // The destination name is the encoded form of the source's base name,
                        // placed directly in the private directory.
                        final String s = StorageUtils.getFileNameFromPath(decodedFileName);
                        final String sa = StorageUtils.newEncode(s);
                        destinationFinal = path.getPath() + "/" + sa;
                    } catch (Exception e) {
                        // skip items whose target name can't be built
                        continue;
                    }
                    try {
                        File sourceDocument = new File(decodedFileName);
                        // A direct move is tried first; only when it reports failure does the code
                        // fall back to a byte copy through a file URI.
                        boolean moved = StorageUtils.move(decodedFileName, destinationFinal);


                        if (!moved) {
                            File destFile = copyUriToFile(activity, Uri.fromFile(sourceDocument), destinationFinal, this);
                            if (destFile != null) {
                                movedFiles.add(decodedFileName);
                                // The MediaStore row is addressed by appending the item's id to
                                // the external audio content URI.
                                Uri deleteUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + ((MusicModel) musicList.get(i)).getId());
                                activity.getContentResolver().delete(deleteUri, null, null);
                                StorageUtils.scanMediaFile(activity, destFile.getAbsolutePath());
                            }
                        }
                        // A direct move scans the new path and drops the song's row too; the copy
                        // branch scans the copied file's path instead.
                        if (moved) {
                            movedFiles.add(decodedFileName);
                            StorageUtils.scanMediaFile(activity, destinationFinal);
                            activity.getContentResolver().delete(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + ((MusicModel) musicList.get(i)).getId()), null, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    try
                    {
                        Uri uri = ((MusicModel) musicList.get(i)).getUri();
                        // In scoped mode the unencoded display name is reused inside the public
                        // music directory.
                        String destinationFinal = publicStorageDirFile + "/" + ((MusicModel) musicList.get(i)).getFileName();
                        File destFile = copyUriToFile(activity, uri, destinationFinal, this);
                        if (destFile != null) {
                            // The file path, not the URI, is recorded, so the listener receives
                            // paths in both modes.
                            movedFiles.add(((MusicModel) musicList.get(i)).getFilePath());
                            DocumentFile sourceDocument = DocumentFile.fromSingleUri(activity, uri);
                            // The source document is deleted only after copyUriToFile returned a
                            // file.
                            sourceDocument.delete();
                            StorageUtils.scanMediaFile(activity, destFile.getAbsolutePath());
                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Static accessor used by the delayed Runnable in onPostExecute.
     */
    public static Activity getActivity(MoveMusicAsyncTaskForR moveMusicAsyntask)
    {
            return moveMusicAsyntask.activity;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (movedListener != null) {
            movedListener.onFilesMoved(movedFiles);
        }
        if (progressDialog != null) {
            progressDialog.dismissLater();
        }
        if(lockAfterMove && ThemeUtils.isActivityAlive(activity))
        {
            // The Handler binds to the thread running onPostExecute, and the sheet appears 300 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    LockBottomSheet.showPublicFolderInfo(getActivity(MoveMusicAsyncTaskForR.this));
                }
            },300);
        }
    }

    /**
     * Opens the source read-only through the content resolver, streams it in 4 KB chunks to the
     * destination path and reports progress after each chunk. It returns the destination File, or
     * null for a null URI, a null descriptor or any exception. The finally block closes both
     * streams and the descriptor on every path.
     */
    private File copyUriToFile(Context context, Uri sourceUri, String destinationFilePath, ProgressUpdateListener progressListener) {
        if (sourceUri == null) {
            return null;
        }
        FileInputStream sourceStream = null;
        FileOutputStream destinationStream = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(sourceUri, "r");
            if (parcelFileDescriptor == null) {
                CommonUtils.closeQuietly(sourceStream);
                CommonUtils.closeQuietly(destinationStream);
                return null;
            }

            FileDescriptor descriptor = parcelFileDescriptor.getFileDescriptor();
            sourceStream = new FileInputStream(descriptor);
            // FileOutputStream creates the destination or truncates an existing file of that name.
            destinationStream = new FileOutputStream(destinationFilePath);

            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = sourceStream.read(buffer)) != -1) {
                destinationStream.write(buffer, 0, bytesRead);
                bytesCopied += bytesRead;

                if (progressListener != null) {
                    // Calculate progress percentage
                    int progress = (int) ((bytesCopied * 100) / totalBytes);
                    progressListener.onProgressUpdate(progress, 100);
                }
            }
            return new File(destinationFilePath);
        } catch (Exception e) {
            Log.d("#JORDAN    ", e.toString());
            return null;
        } finally {
            CommonUtils.closeQuietly(sourceStream);
            CommonUtils.closeQuietly(destinationStream);
            CommonUtils.closeQuietly(parcelFileDescriptor);
        }
    }

    @Override
    public void onProgressUpdate(int progress, int maxProgress) {
        if (progressDialog != null) {
            progressDialog.setProgressAndTotal(progress, maxProgress);
        }
    }
}
