/*
 * Counts new videos, meaning newer than the stored first-open time and not marked watched, in
 * MediaStore and then in a status folder. It also sums the size and count of files larger than a
 * remote-config byte limit. There is no constructor: the caller sets context, listener and
 * projection before execute. The second status path is scanned only when the first gave no files,
 * and onPostExecute passes the three results to the listener.
 */
package com.ixrovel.music.asynctask;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.velvodor.fenster.videodata.VideoFileFilter;
import com.ixrovel.music.listener.OnNewVideoCountFetchListener;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.WatchedVideoUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import java.io.File;

public class VideoNewCountFetchTask extends AsyncTask<Void, Void, Integer> {
    public Context context;
    public OnNewVideoCountFetchListener listener;
    /**
     * Must include DATE_TAKEN, SIZE and DATA; otherwise getColumnIndexOrThrow throws, the outer
     * catch swallows it, and MediaStore adds nothing.
     */
    public String[] projection;
    /**
     * Reset at the start of each run and read by onPostExecute after doInBackground finishes.
     */
    public long totalSize;
    public int totalCount;

    @Override
    public Integer doInBackground(Void... params) {
        // A null result means no permission, and onPostExecute then skips the listener.
        if(! ThemeUtils.isVideoPermissionGranted(context)){
            return null;
        }
        int newCount = 0;
        totalSize =0;
        totalCount =0;
        // When this is zero or less no video is counted as new, but the size totals are still
        // collected.
        long firstOpenTime = AppThemePrefrences.getFirstOpenTime();

        try{
            Cursor data;
            Uri external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            int dateCol,fileSizeCol,filePathCol;
            long dateTaken;
            if(context != null){
                data = context.getApplicationContext().getContentResolver().query(external, projection, null, null, null);
                if(data != null){
                    try {
                    dateCol = data.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN);
                    fileSizeCol = data.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    filePathCol = data.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

                    data.moveToFirst();
                    do
                    {
                        // A failure while reading a row's date or path breaks out of the whole
                        // loop, keeping the counts so far and skipping that row's size.
                        if(firstOpenTime>0) {
                            try {
                                dateTaken = data.getLong(dateCol);
                                String pathVideo = data.getString(filePathCol);

                                // Keys are the path's hashCode widened to long, matching the
                                // watched-video map.
                                Object pathHash = WatchedVideoUtils.INSTANCE.getWatchedVideos(context).get((long)pathVideo.hashCode());

                                if (dateTaken > firstOpenTime && !(pathHash != null && (boolean) pathHash)) {
                                    newCount++;
                                }
                            }catch (Exception e){break;}
                        }
                        long fileSizeI = data.getLong(fileSizeCol);
                        // For example, with a limit of 100 bytes, a 150-byte row adds 150 to
                        // totalSize and 1 to totalCount, while a 100-byte row adds nothing.
                        if (fileSizeI > RemotConfigUtils.maxFileSizeBytes) {
                            totalSize+=fileSizeI;
                            totalCount++;
                        }

                    } while (data.moveToNext());

                    } finally {
                    // Closes the cursor even after a break or an exception.
                    if(! data.isClosed())
                        data.close();
                    }
                }
            }

        }catch(Exception e){}

        // list starts as an empty array so the length check below works when this folder is
        // missing or unreadable.
        File wpFolder = new File(StorageUtils.STATUS_PATH);
        File[] list = new File[0];
        try {
            if (wpFolder.exists()) {
                File[] files = wpFolder.listFiles(new VideoFileFilter());
                if(files != null) {
                    list = files;
                    for (File file : list) {
                        if (file != null && file.exists()) {
                            Object pathHash = WatchedVideoUtils.INSTANCE.getWatchedVideos(context).get((long)file.getPath().hashCode());
                            // File timestamps are compared with the same first-open time used for
                            // MediaStore rows.
                            if (firstOpenTime > 0 && file.lastModified() > firstOpenTime && !(pathHash != null && (boolean) pathHash)) {
                                newCount = newCount+1;
                            }
                            long length = file.length();
                            if (length > RemotConfigUtils.maxFileSizeBytes) {
                                totalSize+=length;
                                totalCount++;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExtensionKt.logException(e);

        }

        // The newer status path is scanned only when the first folder gave no matching files.
        if(list.length == 0){
            File f = new File(StorageUtils.NEW_STATUS_PATH);
            try {
                if (f.exists()) {
                    list = f.listFiles(new VideoFileFilter());
                    if(list != null) {
                        for (File file : list) {
                            if (file != null && file.exists()) {
                                Object pathHash = WatchedVideoUtils.INSTANCE.getWatchedVideos(context).get((long)file.getPath().hashCode());
                                if (firstOpenTime > 0 && file.lastModified() > firstOpenTime && !(pathHash != null && (boolean) pathHash)) {
                                    newCount = newCount+1;
                                }
                                long length = file.length();
                                if (length > RemotConfigUtils.maxFileSizeBytes) {
                                    totalSize+=length;
                                    totalCount++;
                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                ExtensionKt.logException(e);
            }
        }

        // The sum of the MediaStore and status-folder counts.
        return newCount;
    }

    @Override
    public void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // A null count, which comes only from the permission check, suppresses the callback.
        if (listener != null && integer != null) {
            listener.onNewVideoCountFetched(integer,totalSize,totalCount);

        }
    }
}
