/*
 * Moves one video between the public video folder and the app's private video folder on a
 * background thread, and keeps a database record so a file can be restored. onPreExecute shows a
 * progress dialog. doInBackground picks the folders for the storage mode, then either restores the
 * file or moves it in under an encoded name and inserts a row. onPostExecute dismisses the dialog
 * and notifies the listener. When the restore falls back to the public folder, onPostExecute also
 * shows an info sheet, signalled through the shared fileMoved flag.
 */
package com.ixrovel.music.privatefiles;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.LockBottomSheet;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.HiderDatabase;
import com.ixrovel.themelibrary.dbstorage.HiderDbEntity;
import com.ixrovel.themelibrary.dbstorage.MediaScanner;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import java.io.File;
import java.util.List;

public class MoveSingleVideoFileAsyntask extends AsyncTask<Void, Integer, Void> {
    public final Activity activity;
    public final VideoFileInfo fileInfo;
    /**
     * Picks the direction: true restores a file, false moves it into private storage.
     */
    public boolean hiding;
    public MediaScanner mediaScanner;
    public IMovedSingleVideoFilelistener listener;
    public AppProgressDialog progressDialog;
    /**
     * Set only by the public-folder restore in doInBackground, and read in onPostExecute after the
     * background work has finished.
     */
    public boolean fileMoved = false;

    public MoveSingleVideoFileAsyntask(Activity activity,
                                       IMovedSingleVideoFilelistener moveFilelistener,
                                       VideoFileInfo fileInfo, boolean hiding) {
        this.fileInfo = fileInfo;
        this.activity = activity;
        this.hiding = hiding;
         mediaScanner = new MediaScanner(activity);
        this.listener = moveFilelistener;
    }


    /**
     * Dismisses only while the activity is alive and the dialog is showing; any exception goes to
     * ExtensionKt.logMessageToCrashlytics instead of propagating.
     */
    public final void dismissProgress()
    {
        try {

            if(ThemeUtils.isActivityAlive(activity) && progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            ExtensionKt.logMessageToCrashlytics(e.toString());
        }


    }

    @Override
    public Void doInBackground(Void... params) {


        File privateStorageDir = null;
        File publicStorageDir = null;

        // Both folders are resolved before the null checks below, so they are computed even when
        // the task returns early; the R variants need no context.
        if(ThemeUtils.useScopedStorage(activity))
        {
            privateStorageDir = StorageUtils.getPrivateVideoStorageDirR();
            publicStorageDir = StorageUtils.getPublicVideoStorageDirR();
        }
        else {
            privateStorageDir = StorageUtils.getPrivateVideoStorageDir(activity);
            publicStorageDir = StorageUtils.getPublicVideoStorageDir();
        }


        try {
            if (fileInfo == null) {
                return null;
            }
            String oldPath = fileInfo.file_path;
            if (oldPath == null) {
                return null;
            }

            long id = fileInfo.row_ID;
            // A row id below 1 is replaced by the current epoch milliseconds, so the inserted
            // record always gets a positive id.
            if(id < 1)
            {
                id = System.currentTimeMillis();
            }

            // When the flag is set the file is restored: to the path recorded in the database if known, else to the public folder
            if (this.hiding) {

                List<HiderDbEntity> list = null;

                HiderDatabase database = HiderDatabase.Companion.getDatabase(activity.getApplicationContext());
                // The lookup runs only when both the database and its DAO are non-null; otherwise
                // list stays null and a restore falls through to the public-folder branch.
                if (database != null && database.getDaoInterface() != null) {
                    list = HiderDatabase.Companion.getDatabase(activity.getApplicationContext()).getDaoInterface().getItemForPath(oldPath);
                }

                HiderDbEntity hiddenEntry = null;

                if( !(list == null || list.isEmpty()) )
                {
                    // When several rows share the path, only the first one is used.
                    hiddenEntry = list.get(0);
                }

                String targetPath = null;

                // A recorded entry wins: the file returns to its original path, and the row is
                // deleted only if the move succeeded, so a failed move keeps the record. Returning
                // here skips the fallback and leaves fileMoved false.
                if (hiddenEntry != null)
                {
                    targetPath = hiddenEntry.getOldPath();
                    try {
                        if(StorageUtils.move(oldPath,targetPath)) {
                            if (mediaScanner != null) {
                                mediaScanner.scan(targetPath);
                            }
                            VideoPrivateDbUtility.deleteItem(hiddenEntry);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

            }

            // Reached when hiding, and also when restoring a file that has no database record.
            if (!this.hiding) {

                String fullFileName = StorageUtils.getFileNameFromPath(oldPath);

                // Legacy mode encodes with 17, the same argument that the restore fallback passes
                // to decode.
                String newFileName = ThemeUtils.useScopedStorage(activity) ? StorageUtils.newEncode(fullFileName) : StorageUtils.encode(fullFileName, 17);

                if(privateStorageDir == null)
                {
                    return null;
                }

                String newPath = privateStorageDir.getPath() + "/" + newFileName;

                try {
                    if (StorageUtils.move(oldPath,newPath)) {
                        if (mediaScanner != null) {
                            mediaScanner.scan(newPath);
                        }
                        // The row links the original path to the new path, and the restore branch
                        // looks entries up by that new path.
                        HiderDbEntity item = new HiderDbEntity(id, oldPath, newPath);
                        try {
                            // If the insert throws, the file is moved back before rethrowing, so a
                            // hidden file is never left without its record; the outer catch only
                            // logs the exception.
                            VideoPrivateDbUtility.insertItem(item);
                        } catch (Exception ex) {
                            StorageUtils.move(newPath, oldPath);
                            throw ex;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("@JORDAN", e.toString());
                }

            } else {
                try {
                    // Fallback restore: the stored name is decoded and placed in the public
                    // folder, and only a successful move sets fileMoved.
                    String fullFileName = StorageUtils.getFileNameFromPath(oldPath);
                    String decodeFileName = StorageUtils.decode(fullFileName, 17);
                    String newPath = publicStorageDir.getPath() + "/" + decodeFileName;

                    if (StorageUtils.move(oldPath,newPath)) {
                        mediaScanner.scan(newPath);
                        fileMoved = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IndexOutOfBoundsException i) {
            Log.d("@JORDAN INDEX ISSUE", i.toString());
        }
        return null;
    }


    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        dismissProgress();
        // The listener receives the direction flag, not whether anything moved.
        if (listener != null) {
            listener.onFileMoved(this.hiding);
        }

        if(fileMoved && ThemeUtils.isActivityAlive(activity))
        {
            // Posted 300 ms later on this thread's looper; the activity's liveness is checked
            // before posting, not when the runnable runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LockBottomSheet.showPublicFolderInfo(activity);
                }
            },300);
        }

    }

    /**
     * Builds a new dialog on each call; no cancel listener is attached here.
     */
    public final void showProgress()
    {

        if(ThemeUtils.isActivityAlive(activity))
        {
            progressDialog = new AppProgressDialog(activity);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);

            progressDialog.show();
        }

    }

    @Override
    public void onPreExecute() {
        // The dialog appears only for a non-empty path, which matches the early returns in
        // doInBackground; a failure to show it is logged and does not stop the task.
        if (this.fileInfo != null && !TextUtils.isEmpty(this.fileInfo.file_path)) {
            try {
                showProgress();
            } catch (Exception e) {
                Log.d("Progress Issue", e.toString());
            }
        }
        super.onPreExecute();
    }
}
