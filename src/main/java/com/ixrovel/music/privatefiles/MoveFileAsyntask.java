/*
 * Hides or restores a batch of videos on a background thread and keeps the Hider database in step.
 * When isRestore is false, each file is moved into the private directory under encode(name, 17),
 * and a row holding the id, the original path and the new path is inserted. When isRestore is
 * true, the database row found for the current path gives the destination, and that row is deleted
 * after a successful move. If there is no row, the name is decoded with the same 17 and the file
 * goes to the public directory. A progress dialog runs from onPreExecute to onPostExecute, and
 * then the listener gets movedFiles.
 */
package com.ixrovel.music.privatefiles;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.LockBottomSheet;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.HiderDao;
import com.ixrovel.themelibrary.dbstorage.HiderDatabase;
import com.ixrovel.themelibrary.dbstorage.HiderDbEntity;
import com.ixrovel.themelibrary.dbstorage.MediaScanner;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MoveFileAsyntask extends AsyncTask<Void, Integer, Void> {

    public final List videoFiles;
    public final WeakReference activityRef;
    /**
     * hasMoved turns on the public-folder sheet; success becomes false when a decode-and-move
     * restore fails.
     */
    public boolean hasMoved = false, success = true;
    public IMovedFilelistener listener;


    public AppProgressDialog progressDialog;

    /**
     * Only its size is checked here, to decide whether to show the dialog; it is then handed to
     * the listener unchanged.
     */
    public ArrayList movedFiles;
    public boolean isRestore;
    /**
     * Built once in the constructor from the activity and used after every successful move.
     */
    public MediaScanner mediaScanner;

    public MoveFileAsyntask(Activity activity, IMovedFilelistener listener, List data, ArrayList movedFiles, boolean isRestore) {
        videoFiles = data;
        this.activityRef = new WeakReference(activity);
        this.listener = listener;
        this.isRestore = isRestore;
        this.movedFiles = movedFiles;
        mediaScanner = new MediaScanner((Context) activityRef.get());
    }


    /**
     * Removes one database row and ignores any exception, so a failed delete does not stop the
     * batch.
     */
    public final void deleteEntry(HiderDbEntity entity, HiderDao hiderDao)
    {
        try{
            hiderDao.delete(entity);
        }catch (Exception e){}
    }
    /**
     * Builds the entity from (rowId, urlPath, newPath) and inserts it through the DAO of the
     * application-context database. Nothing is written when the database or its DAO is null.
     */
    public final void insertOrUpdateHiderEntry(long rowId, String urlPath, String newPath) {
        HiderDatabase mHiderDb = HiderDatabase.Companion.getDatabase(((Activity) activityRef.get()).getApplicationContext());
        HiderDbEntity hiderDbEntity = new HiderDbEntity(rowId, urlPath, newPath);
        if (mHiderDb != null && mHiderDb.getDaoInterface() != null) {
            mHiderDb.getDaoInterface().insertHider(hiderDbEntity);
        }
    }

    /**
     * Shows a cancelable dialog only while the activity is alive. Otherwise progressDialog stays
     * null, which dismissProgress allows for.
     */
    public final void showProgress() {
        if(ThemeUtils.isActivityAlive((Activity)activityRef.get())) {
            progressDialog = new AppProgressDialog((Context) activityRef.get());
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.show();
        }
    }

    @Override
    public void onPreExecute() {
        // No dialog is shown for a null or empty movedFiles list. If showing it fails, the error
        // is logged and the task still runs.
        if (movedFiles != null && movedFiles.size() > 0) {
            try {
                showProgress();
            } catch (Exception ignored) {
                Log.d("Progress Issue", ignored.toString());
            }
        }
        super.onPreExecute();
    }

    public final void dismissProgress()
    {
        try {
            // Dismissal needs a live activity and a dialog that is showing. Any exception goes to
            // the Crashlytics log helper instead of propagating.
            if(ThemeUtils.isActivityAlive((Activity)activityRef.get()) &&  progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            ExtensionKt.logMessageToCrashlytics(e.toString());
        }
    }

    @Override
    public Void doInBackground(Void... params) {

        File privateFile = StorageUtils.getPrivateVideoStorageDir((Context) activityRef.get());
        File publicFile = StorageUtils.getPublicVideoStorageDir();

        int length = videoFiles.size();
        for (int i = 0; i < length; i++) {
            HiderDbEntity entity = null;
            try {
                if (i < length) {
                    String path = ((VideoFileInfo) videoFiles.get(i)).file_path;
                    long row_ID = ((VideoFileInfo) videoFiles.get(i)).row_ID;
                    // A row_ID below 1 is replaced by the current time in milliseconds, so the
                    // database row always gets a positive id.
                    if(row_ID < 1)
                    {
                        row_ID = System.currentTimeMillis();
                    }
                    // IF RESTORE
                    if(this.isRestore)
                    {
                        Activity activity = (Activity) activityRef.get();
                        // If the activity has been collected, this item is skipped without moving,
                        // and later items are still tried.
                        if (activity == null) {
                            continue;
                        }
                        HiderDatabase HiderDb = HiderDatabase.Companion.getDatabase(activity.getApplicationContext());
                        if (HiderDb != null && HiderDb.getDaoInterface() != null) {
                            List<HiderDbEntity> list = HiderDb.getDaoInterface().getItemForPath(path);
                            if(list!= null && !list.isEmpty())
                            {
                                // Only the first row that matches the path is used.
                                entity = list.get(0);
                            }
                        }

                        if(entity != null)
                        {
                            String finalPath = entity.getOldPath();
                            try {
                                boolean hasMoved = StorageUtils.move(path, finalPath);
                                if(hasMoved) {
                                    mediaScanner.scan(finalPath);
                                    // The row is deleted only after a successful move, so a failed
                                    // restore keeps its mapping.
                                    deleteEntry(entity,HiderDb.getDaoInterface());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else
                        {
                            try {
                                // Takes the text after the last '/'. For example, '/a/b/xyz' gives
                                // 'xyz', and a path with no '/' gives the whole string, because
                                // lastIndexOf returns -1 and -1 + 1 is 0.
                                String lastOne = path.substring(path.lastIndexOf("/")+1);
                                lastOne = StorageUtils.decode(lastOne,17);
                                String finalPath = publicFile.getPath()+"/"+lastOne;
                                boolean hasMoved = StorageUtils.move(path, finalPath);
                                if(hasMoved) {
                                    mediaScanner.scan(finalPath);
                                } else {
                                    success = false;
                                }
                                // The field is set whenever move returns without throwing, whether
                                // or not it succeeded, so the sheet follows any fallback restore
                                // that reaches this line.
                                this.hasMoved = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else
                    {
                        // The key 17 here must match the one the restore branch passes to decode
                        // for the original name to come back.
                        String encodedPath = StorageUtils.encode(StorageUtils.getFileNameFromPath(path),17);
                        String finalPath = privateFile.getPath()+"/"+encodedPath;
                        try {
                            boolean hasMoved = StorageUtils.move(path, finalPath);

                            if(hasMoved) {
                                mediaScanner.scan(finalPath);
                                // The row is written only after the move succeeds. It is keyed by
                                // row_ID and holds both the original path and the new path.
                                insertOrUpdateHiderEntry(row_ID, path, finalPath);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                            Log.d("@ASHISH", e.toString());
                        }
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                Log.d("@ASHISH INDEX ISSUE", e.toString());
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The dialog is dismissed before the listener runs, and the sheet is posted 300 ms later
        // only if the activity is alive at this point.
        dismissProgress();
        if (listener != null) {
            listener.onFilesMoved(movedFiles);
        }
        if(hasMoved && ThemeUtils.isActivityAlive((Activity) activityRef.get())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LockBottomSheet.showPublicFolderInfo((Activity) activityRef.get());
                }
            }, 300);

        }


    }
}
