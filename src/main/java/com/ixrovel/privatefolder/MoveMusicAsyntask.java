/*
 * Hides music files in the private folder or restores them, keeping a hider database entry that
 * maps each hidden file's new path to its original one. When fromHider is false, each file is
 * moved to the private music directory under an encoded name, both paths are rescanned, and an
 * entry is saved. When fromHider is true, the entry for the current path is looked up: if one
 * exists the file goes back to its recorded old path and the entry is deleted, otherwise the name
 * is decoded and the file is moved to the public storage directory. A progress dialog opened in
 * onPreExecute is closed in onPostExecute before the listener receives the moved paths.
 */
package com.ixrovel.privatefolder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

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
import java.util.ArrayList;
import java.util.List;

public class MoveMusicAsyntask extends AsyncTask<Void, Integer, Void>
{
    public final List musicList;
    public final Activity activity;
    public ArrayList movedFiles = new ArrayList();
    public IMovedFilelistener movedListener;
    /**
     * Selects the direction: false hides into private storage, true restores from it.
     */
    public boolean fromHider;
    public boolean lockAfterMove=false;

    /**
     * Cleared only when the decode-and-move fallback fails; this class never reads it.
     */
    public boolean allMoved=true;

    public MediaScanner mediaScanner;

    public MoveMusicAsyntask(Activity activity, IMovedFilelistener movedListener, List musicList, boolean fromHider)
    {
        this.musicList=musicList;
        this.activity=activity;
        this.movedListener=movedListener;
        this.fromHider=fromHider;
        mediaScanner = new MediaScanner(activity);
    }

    @Override
    public void onPreExecute() {
        try {
            showProgress();
        }catch (Exception e)
        {
            Log.d("Progress Issue",e.toString());
        }
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... unused)
    {
        File destination = StorageUtils.getPrivateMusicStorageDir(activity);
        // Destination used only when restoring an item that has no database entry.
        File publicStorageDirFile=StorageUtils.getPublicVideoStorageDir();

        final File path=destination;

        final int size = musicList.size();

        for (int i = 0; i < size; i++)
        {
            String p;
            long dategb;
            if (i < size)
            {
                try {
                    p = ((MusicModel) musicList.get(i)).getFilePath();
                    dategb= ((MusicModel) musicList.get(i)).getId();
                    // The item id is stored as the entry's date, and an id below 1, such as 0, is
                    // replaced by the current time in milliseconds.
                    if(dategb<1) dategb=System.currentTimeMillis();

                    if(!fromHider)
                    {
                        final String s = StorageUtils.getFileNameFromPath(p),
                                sa = StorageUtils.encode(s, 17), destinationFinal = path.getPath() + "/" + sa;
                        try
                        {
                            if (StorageUtils.move(p, destinationFinal))
                            {
                                movedFiles.add(p);
                                mediaScanner.scan(destinationFinal);
                                // Both paths are scanned so the media index drops the old location
                                // and picks up the new one.
                                mediaScanner.scan(p);
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(new File(destinationFinal)));
                                activity.sendBroadcast(intent);
                                // The entry is written only after a successful move, recording the
                                // old path so a later restore knows where to send the file.
                                saveHiderEntry(dategb,p,destinationFinal);
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        HiderDatabase hiderDatabase = HiderDatabase.Companion.getDatabase(activity);
                        // Without a database or DAO the item is skipped, because neither restore
                        // route can be chosen.
                        if (null == hiderDatabase || hiderDatabase.getDaoInterface() == null)
                            continue;

                        // Looked up by the file's current private path, and only the first match
                        // is used.
                        List<HiderDbEntity> movedMusic = hiderDatabase.getDaoInterface().getItemForPath(p);

                        HiderDbEntity entity = null;
                        if (null != movedMusic && !movedMusic.isEmpty()) {
                            entity = movedMusic.get(0);
                        }

                        if (entity == null) {
                            try {
                                // Fallback for files with no entry: the base name after the last
                                // slash is decoded and moved into the public directory.
                                final String fileName = p.substring(p.lastIndexOf("/") + 1);
                                final String sa = StorageUtils.decode(fileName, 17),
                                        destinationFinal = publicStorageDirFile.getPath() + "/" + sa;

                                if (StorageUtils.move(p, destinationFinal)) {
                                    movedFiles.add(p);
                                    mediaScanner.scan(destinationFinal);
                                    mediaScanner.scan(p);


                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(new File(destinationFinal)));
                                    activity.sendBroadcast(intent);

                                }else
                                    allMoved = false;
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            // Skips the entry-based restore below, which needs a non-null entity.
                            continue;
                        }

                        String oldPath = entity.getOldPath();
                        try {
                            // The entry is deleted only after the file is back at its old path, so
                            // a failed move leaves the mapping in place for another attempt.
                            if (StorageUtils.move(p, oldPath)) {
                                movedFiles.add(p);
                                mediaScanner.scan(oldPath);
                                deleteEntity(entity, hiderDatabase.getDaoInterface());
                            }

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }


                    }
                }catch (IndexOutOfBoundsException ignored)
                {
                    // skip items no longer present in the list
                }
            }
        }
        return null;
    }


    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        // Closing the dialog before calling the listener means any UI the listener opens is not
        // covered by it.
        dismissProgress();

        if (movedListener != null) {
            movedListener.onFilesMoved(movedFiles);
        }

        if(lockAfterMove && ThemeUtils.isActivityAlive(activity))
        {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    LockBottomSheet.showPublicFolderInfo(getActivity(MoveMusicAsyntask.this));
                }
            },300);
        }
    }

    public static Activity getActivity(MoveMusicAsyntask moveMusicAsyntask)
    {
            return moveMusicAsyntask.activity;
    }


    /**
     * Inserts an entry linking the old and new paths. If the insert throws, lockAfterMove is set
     * so that onPostExecute shows the public-folder info sheet, provided the activity is still
     * alive.
     */
    public final void saveHiderEntry(long datAdded,String oldPath,String newPath)
    {
        try {
            HiderDatabase hiderDatabase = HiderDatabase.Companion.getDatabase(activity);
            if (null != hiderDatabase && hiderDatabase.getDaoInterface() != null) {
                HiderDbEntity entity=new HiderDbEntity(datAdded,oldPath,newPath);
                hiderDatabase.getDaoInterface().insertHider(entity);
            }
        }catch (Exception e)
        {
            lockAfterMove=true;
            ExtensionKt.logError(e.toString());
        }
    }

    public AppProgressDialog progressDialog;

    /**
     * Creates the dialog only while the activity is alive, so progressDialog can remain null; the
     * dialog can be cancelled by the user or by a touch outside it.
     */
    public final void showProgress() {
    if(ThemeUtils.isActivityAlive(activity)) {
        progressDialog = new AppProgressDialog(activity);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }
}


    /**
     * Dismisses only a dialog that exists and is showing on a live activity, and logs any
     * exception instead of throwing it.
     */
    public final void dismissProgress() {
        try {
            if(ThemeUtils.isActivityAlive(activity)) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }catch (Exception e)
        {
            ExtensionKt.logError(e.toString());
        }
    }

    /**
     * Ignores null arguments and swallows any exception from the delete, so a failed delete leaves
     * the entry behind without notice.
     */
    public final void deleteEntity(HiderDbEntity entity, HiderDao hiderDao)
    {
        if (entity == null || hiderDao == null)
            return;
        try {
            hiderDao.delete(entity);
        }catch (Exception er)
        {

        }

    }
}
