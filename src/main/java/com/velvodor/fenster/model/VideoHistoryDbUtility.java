/*
 * Reads and writes played-video history stored through VideoHistoryDb. Each method fetches
 * VideoHistoryDb from the application context and uses it only when the database and its DAO are
 * non-null. Saving maps a VideoFileInfo onto a VideoHistoryDatabaseEntity and calls
 * insertOrReplace, either directly or on a CoroutineThread tied to an activity. Loading maps
 * entities back into VideoFileInfo objects, but only for files still on disk, and the deletes
 * remove one path or every row. Every database error is caught and dropped, so callers see only a
 * missing effect or a shorter list.
 */
package com.velvodor.fenster.model;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.velvodor.fenster.activity.MyApplication;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.dbstorage.VideoHistoryDatabaseEntity;
import com.ixrovel.themelibrary.dbstorage.VideoHistoryDb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoHistoryDbUtility {

    /**
     * Synchronous entry point: the database write runs on the calling thread, unlike
     * savePlayedVideoInDB.
     */
    public static void saveVideoToHistory(VideoFileInfo videoFileInfo,boolean isOnline,boolean isYouTubeFields) {
        saveVideoInHistoryData(videoFileInfo,isOnline,isYouTubeFields);
    }


    public static void deleteAllHistoryFromDB() {
        // Any throwable, including a missing application context, is swallowed, and the history is
        // left unchanged.
        try {
            VideoHistoryDb videoHistoryDb = VideoHistoryDb.Companion.getDatabase(MyApplication.getAppContext().getApplicationContext());
            if(videoHistoryDb!=null && videoHistoryDb.getDaoInterface()!=null){
                videoHistoryDb.getDaoInterface().deleteAll();
            }
        } catch (Throwable throwable) {

        }
    }

    public static void deleteFromDB(String path) {
        try {
            VideoHistoryDb historyDatabaseObject= VideoHistoryDb.Companion.getDatabase(MyApplication.getAppContext().getApplicationContext());
            if(historyDatabaseObject!=null && historyDatabaseObject.getDaoInterface()!=null){
                // Removes whatever rows the DAO's deletePath matches for this path; errors are
                // ignored.
                historyDatabaseObject.getDaoInterface().deletePath(path);
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Loads the played-video history, skipping entries whose file no longer exists.
     */
    public static List<VideoFileInfo> getVideoHistoryFromDB() {
        List<VideoFileInfo> videoFileInfoList = new ArrayList<>();
        try {

            VideoFileInfo videoFileInfo;
            VideoHistoryDb videoHistoryDb = VideoHistoryDb.Companion.getDatabase(MyApplication.getAppContext().getApplicationContext());
            if(videoHistoryDb!=null && videoHistoryDb.getDaoInterface()!=null){
                List<VideoHistoryDatabaseEntity> list =videoHistoryDb.getDaoInterface().getAllHistory();
                if(list!=null && !list.isEmpty())
                {

                    for(int i=0;i<list.size();i++){
                        VideoHistoryDatabaseEntity entity = list.get(i);
                        // Null entities, empty paths and paths whose file has been deleted are
                        // left out of the result. Those rows stay in the database.
                        if(entity!=null && !TextUtils.isEmpty(entity.getFilePath())) {
                            File file = new File(entity.getFilePath());
                            if(file.exists()) {
                                videoFileInfo =  new VideoFileInfo();
                                videoFileInfo.row_ID = entity.getRowId();
                                videoFileInfo.file_name = entity.getFileName();
                                videoFileInfo.file_path = entity.getFilePath();
                                // fileLocation is filled with the file name, not a directory.
                                videoFileInfo.fileLocation = entity.getFileName();
                                videoFileInfo.lastPlayedDuration = entity.getLastPlayedDuration();
                                videoFileInfo.createdTime = entity.getCreatedTime();

                                videoFileInfo.isDirectory = entity.isDirectory();
                                videoFileInfo.resolution = entity.getResolution();

                                // Width, height and bitrate are not read back here. FileInfo
                                // therefore gets zeros for them, the saved size and duration, and
                                // type 1.
                                videoFileInfo.setFileInfo(FileSpecUtils.getInfo(entity.getVideoSize(), entity.getVideoDuration(), 1));

                                videoFileInfoList.add(videoFileInfo);
                            }
                        }

                    }

                }

            }


        } catch (Exception e) {


        }
        // An exception midway returns the entries mapped so far. An unavailable database gives an
        // empty list, never null.
        return videoFileInfoList;
    }


    public static void savePlayedVideoInDB(final VideoFileInfo videoFileInfo, final boolean isNonYoutubeOnline, final boolean isYoutube, FragmentActivity activity) {
        // Runs the save in doInBackground, started with executeForActivityLifeCycle on the given
        // activity. Nothing follows it, since onPostExecute is empty.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                saveVideoToHistory(videoFileInfo,isNonYoutubeOnline,isYoutube);
            }

            @Override
            public void onPostExecute() {
            }
        }.executeForActivityLifeCycle(activity);
    }

    private static void saveVideoInHistoryData(VideoFileInfo videoFileInfo, boolean isNonYoutubeOnline, boolean isYoutube) {
        try{
            VideoHistoryDb videoHistoryDb = VideoHistoryDb.Companion.getDatabase(MyApplication.getAppContext().getApplicationContext());
            Long size=0L;
            Long duration=0L;
            // Without a FileInfo, size and duration are stored as 0, and getVideoHistoryFromDB
            // later rebuilds a FileInfo with zero size and duration. A null videoFileInfo throws
            // here and ends in the silent catch.
            if(videoFileInfo.getFileInfo()!=null){
                size = videoFileInfo.getFileInfo().getSize();
                duration = videoFileInfo.getFileInfo().getDuration();
            }

            // Entity values are taken from videoFileInfo, the two flags passed in, literal empty
            // strings and false, and the current time, which is written twice.
            VideoHistoryDatabaseEntity videoDatabaseHistoryEntity = new VideoHistoryDatabaseEntity(
                    videoFileInfo.file_path, videoFileInfo.row_ID, "", "",  videoFileInfo.file_name   ,
                    videoFileInfo.createdTime, System.currentTimeMillis(),
                    false, isYoutube, isNonYoutubeOnline, videoFileInfo.lastPlayedDuration, videoFileInfo.newTag, videoFileInfo.resolution, size,duration, "", System.currentTimeMillis());

            if(videoHistoryDb!=null && videoHistoryDb.getDaoInterface()!=null){
                videoHistoryDb.getDaoInterface().insertOrReplace(videoDatabaseHistoryEntity);
            }
        }catch (Throwable ignored){
        }
    }
}
