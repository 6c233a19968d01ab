/*
 * Builds the list of videos for one screen on a background thread and hands it to a callback.
 * doInBackground picks its sources from allVideos, bucketIdArgs, origin and a remote-config
 * cursor-mode flag. Sources are a MediaStore query in fetchVideoFiles, folder scans through
 * RootHelper, status-folder videos, a history database, an external storage path and hidden files.
 * The results are gathered into one list that is stored in videoList, and onPostExecute passes it
 * to the callback together with action. doInBackground loads bookmarks and firstOpenTime before
 * any fetch, and fetchVideoFiles reads both, so it relies on that order.
 */
package com.ixrovel.music.asynctask;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.velvodor.fenster.helper.ExoPlayerBookmarkDataHolder;
import com.velvodor.fenster.model.FileSpecUtils;
import com.velvodor.fenster.model.RootHelper;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoHistoryDbUtility;
import com.velvodor.fenster.play.VideoAction;
import com.ixrovel.music.fragments.VideoListRepoCallBack;
import com.ixrovel.music.utils.Utils;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.ExternalStorage;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.WatchedCompleteVideoUtils;
import com.ixrovel.themelibrary.WatchedVideoUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FetchVideoFileAsyncTask extends CoroutineThread {

    /**
     * The "?" is filled from bucketIdArgs, so the MediaStore query returns only rows of that one
     * bucket.
     */
    public final String bucketSelection = MediaStore.Video.Media.BUCKET_ID + "=?";
    /**
     * Passed on to the RootHelper scans; when filtering is on, fetchVideoFiles compares it against
     * each row's SIZE value.
     */
    public final long timeLimit;
    public String folderPath;
    public boolean allVideos;
    public Context context;
    public VideoListRepoCallBack callback;
    public VideoAction action;
    /**
     * Stays null unless a non-empty bucket id was given, and both fetch paths test it for null to
     * decide whether to filter by bucket.
     */
    public String[] bucketIdArgs = null;
    /**
     * Delivered to the callback; it stays the initial empty list if doInBackground throws before
     * its final assignment.
     */
    public List videoList = new ArrayList();
    public boolean loadBookmarks;
    /**
     * Maps display name to last played position; it is filled only when loadBookmarks is set.
     */
    public HashMap bookmarks;
    public boolean showDuplicates;
    public boolean filterFlag = false;
    /**
     * Zero means unknown, and new and seen tags are then skipped; doInBackground loads it from
     * preferences before fetching.
     */
    public long firstOpenTime = 0;
    /**
     * Columns requested from MediaStore; fetchVideoFiles looks up all of them by name except
     * RESOLUTION.
     */
    public final String[] projection = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.RESOLUTION
    };
    public String origin;

    public FetchVideoFileAsyncTask(Context context, VideoAction action, String bucketId, String folderPath, boolean allVideos, boolean showDuplicates, String origin, VideoListRepoCallBack callBack, boolean loadBookmarks, boolean filterFlag, long timeLimit) {
        this.folderPath = folderPath;
        this.allVideos = allVideos;
        this.filterFlag = filterFlag;
        this.showDuplicates = showDuplicates;
        this.context = context;
        this.callback = callBack;
        this.action = action;
        this.loadBookmarks = loadBookmarks;
        // A null or empty bucket id leaves bucketIdArgs null, so the queries cover the whole
        // external video collection.
        if (!TextUtils.isEmpty(bucketId)) {
            this.bucketIdArgs = new String[]{bucketId};
        }
        this.timeLimit=timeLimit;
        this.origin = origin;

    }

    /**
     * Queries MediaStore video rows ordered by descending _ID, either all of them or one bucket,
     * and turns each row with a positive size into a VideoFileInfo. The parameters shadow the
     * fields of the same name, so each caller chooses the filter; the bucket path passes 0 as the
     * limit.
     */
    public List fetchVideoFiles(boolean filterFlag, final long timeLimit) {

        List tempFilesList = new ArrayList();
        Cursor c = null;
        // With allVideos set, or with no bucket id, the same unfiltered query runs.
        if (allVideos) {
            c = context.getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Video.VideoColumns._ID + " DESC");

        } else {
            if (bucketIdArgs != null) {
                c = context.getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, bucketSelection, bucketIdArgs, MediaStore.Video.VideoColumns._ID + " DESC");
            } else {
                c = context.getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Video.VideoColumns._ID + " DESC");
            }
        }
        // getColumnIndexOrThrow throws when a column is missing; that error reaches
        // doInBackground's catch, and the finally block still closes the cursor.
        try {

            int idCol = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            int nameCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            int pathCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int dateModifiedCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
            int durationCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            int fileSizeCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);

            while (c.moveToNext()) {
                // The per-row try logs a failing row and goes on with the next one, so one bad
                // entry does not lose the rest.
                try {

                    long dateModified = c.getLong(dateModifiedCol);

                    Date createDate = new Date(dateModified);
                    VideoFileInfo videoFileInfo = null;

                    long fileSizeI = c.getLong(fileSizeCol);
                    // Rows whose size is zero or negative are dropped before any object is built.
                    if (fileSizeI > 0) {
                        videoFileInfo = new VideoFileInfo();
                        videoFileInfo.row_ID = c.getLong(idCol);
                        videoFileInfo.file_name = c.getString(nameCol);
                        videoFileInfo.file_path = c.getString(pathCol);
                        videoFileInfo.fileLocation = videoFileInfo.file_path;
                        videoFileInfo.createdTime = createDate.getTime();
                        // DATE_MODIFIED is in seconds and the Date round trip leaves the value
                        // unchanged, so this converts it to milliseconds; for example, 5 becomes
                        // 5000.
                        videoFileInfo.createdTime *= 1000;

                        if(firstOpenTime>0) {
                            // The watched maps are keyed by the path's String.hashCode widened to
                            // long, so a lookup with an int key would miss; two paths with equal
                            // hashes share one entry.
                            HashMap watchedVideos =  WatchedVideoUtils.INSTANCE.getWatchedVideos(context.getApplicationContext());
                            //set new tag here.
                            Object pathHash = watchedVideos.get((long)videoFileInfo.file_path.hashCode());

                            // For example, with firstOpenTime 1000, createdTime 5000 and no true
                            // entry for the path, the item gets the New tag.
                            if (videoFileInfo.createdTime > firstOpenTime && !(pathHash != null && (boolean) pathHash)) {
                                videoFileInfo.newTag = context.getString(com.ixrovel.themelibrary.R.string.New);
                            }
                            HashMap watchedCompleteVideos =  WatchedCompleteVideoUtils.INSTANCE.getWatchedCompleteVideos(context.getApplicationContext());
                            //set seen tag here.
                            Object pathCompleteHash = watchedCompleteVideos.get((long)videoFileInfo.file_path.hashCode());
                            if(pathCompleteHash != null && (boolean) pathCompleteHash){
                                videoFileInfo.fileSeen = context.getString(com.ixrovel.themelibrary.R.string.seen_tag);
                            }
                        }

                        videoFileInfo.isDirectory = false;
                        videoFileInfo.setFindDuplicate(false);
                        // The label is computed from the millisecond value set above.
                        videoFileInfo.recentTag = Utils.getLocalizedDateLabel(videoFileInfo.createdTime, context);
                        if (videoFileInfo.file_path != null && !videoFileInfo.file_path.equals("")) {
                            // Size and duration are formatted only for a non-empty path, so items
                            // without a path keep no file info.
                            videoFileInfo.setFileInfo(FileSpecUtils.getInfo(fileSizeI, c.getLong(durationCol), 1));
                        }


                        // With filtering on, only rows whose size exceeds timeLimit are kept; with
                        // timeLimit 0 every row already past the size check passes. increment is
                        // called only on items that are added.
                        if (filterFlag) {
                            if (fileSizeI > timeLimit) {
                                videoFileInfo.increment();
                                tempFilesList.add(videoFileInfo);
                            }
                        } else {
                            videoFileInfo.increment();
                            tempFilesList.add(videoFileInfo);
                        }

                        // Bookmarks are looked up by display name, not by path, so files with the
                        // same name share a position. The item is already in the list, so this
                        // value is still seen.
                        if (loadBookmarks && bookmarks != null) {
                            videoFileInfo.lastPlayedDuration = (Long) bookmarks.get(videoFileInfo.file_name);
                        }

                    }
                } catch (Exception e) {
                    ExtensionKt.logException(new Throwable("Filed in file info", e));

                }
            }

        } finally {
            // Runs even when a column lookup throws.
            c.close();

        }
        return tempFilesList;
    }


    /**
     * Fills videoList from the sources picked by the fields. Any exception is printed and ends the
     * fetch before the assignment, so the callback then gets the earlier list.
     */
    @Override
    public void doInBackground() {
        Log.d("sdsjkjs", "abc 1");
        try {
            Log.d("sdsjkjs", "abc 2");
            if (loadBookmarks) {
                // Loaded before any fetch so fetchVideoFiles and the RootHelper scans all see the
                // same bookmark map.
                bookmarks = ExoPlayerBookmarkDataHolder.getBookmarks();
            }

            List allVideos = new ArrayList();
            // Must be read before fetchVideoFiles, whose New and seen tags depend on it.
            firstOpenTime = AppThemePrefrences.getLongPref(context, "FIRST_OPEN_TIME");
            boolean isHiddenItemVisible = AppThemePrefrences.getBooleanPrefOrDefault(context, "show_hidden_files", false);

            if (this.allVideos) {

                // In cursor mode MediaStore is tried first; if it yields nothing and storage
                // permission is granted, a folder scan replaces it, and any failure of that scan
                // is ignored.
                if (RemotConfigUtils.isCursorModeEnabled()) {
                    List videos = fetchVideoFiles(filterFlag, timeLimit);
                    if(videos == null || videos.size() == 0){
                        try {
                            if(ThemeUtils.hasStoragePermission(context)){
                                videos = RootHelper.getVideoFilesList(context, folderPath, R.array.video, true, false, showDuplicates, loadBookmarks, filterFlag, timeLimit, firstOpenTime);
                            }
                        }catch (Throwable th){}
                    }
                    // The status source depends on scoped-storage mode and an installed-app check:
                    // either a fixed folder path or document access.
                    List videosWp = null;
                    if(!ThemeUtils.isScopedStorageMode()) {
                        if (ThemeUtils.isWhatsAppInstalled(context.getApplicationContext())) {
                            videosWp = RootHelper.getVideoFilesListFromFolder(context, StorageUtils.STATUS_PATH, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit);
                        } else {
                            videosWp = RootHelper.getVideoFilesListFromFolder(context, StorageUtils.BUSINESS_WP_PATH, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit);
                        }
                    }
                    else {
                        //fetch wp video
                        if (ThemeUtils.isWhatsAppInstalled(context.getApplicationContext())) {
                            videosWp = RootHelper.getWhatsAppStatusUsingDocument(context, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit);
                        } else {
                            videosWp = RootHelper.getVideoFilesListFromFolder(context, StorageUtils.BUSINESS_WP_PATH_NEW, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit);
                        }
                    }
                    // Status videos are added first, then the messenger video folder, then the
                    // main list, so the extra sources come before the MediaStore results.
                    if(videosWp != null && videosWp.size()>0){
                        allVideos.addAll(videosWp);
                    }
                    List videosTelegram = RootHelper.getVideoFilesListFromFolder(context, StorageUtils.TELEGRAM_VIDEO_PATH, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit);
                    if(videosTelegram != null && videosTelegram.size()>0){
                        allVideos.addAll(videosTelegram);
                    }
                    allVideos.addAll(videos);
                } else {
                    // Without cursor mode, folderPath is scanned directly, status videos are added
                    // only when hidden items are not shown, and removable storage comes last.
                    List arr = RootHelper.getVideoFilesList(context, folderPath, R.array.video, true, false, showDuplicates, loadBookmarks, filterFlag, timeLimit, firstOpenTime);

                    allVideos.addAll(arr);

                    if(!isHiddenItemVisible){
                        List videosWp = null;
                        if(!ThemeUtils.isScopedStorageMode()) {
                           if (ThemeUtils.isWhatsAppInstalled(context.getApplicationContext())) {
                               videosWp = RootHelper.getVideoFilesListFromFolder(context, StorageUtils.STATUS_PATH, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit);
                            } else {
                               videosWp = RootHelper.getVideoFilesListFromFolder(context, StorageUtils.BUSINESS_WP_PATH, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit);
                            }
                        }
                        else {
                            //fetch wp video
                            if (ThemeUtils.isWhatsAppInstalled(context.getApplicationContext())) {
                                videosWp = RootHelper.getWhatsAppStatusUsingDocument(context, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit);
                            } else {
                                videosWp = RootHelper.getVideoFilesListFromFolder(context, StorageUtils.BUSINESS_WP_PATH_NEW, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit);
                            }
                        }

                        if(videosWp != null && videosWp.size()>0){
                            allVideos.addAll(videosWp);
                        }
                    }
                    // Sdcard video files
                    String externalVideoFolder = ExternalStorage.getExternalStoragePath(context);
                    // Removable storage is scanned only when a path is found; an analytics event
                    // is logged only if that scan returns files.
                    if (!TextUtils.isEmpty(externalVideoFolder)) {
                        List externalVideoList = RootHelper.getVideoFilesList(context, externalVideoFolder, R.array.video, true, false, showDuplicates, loadBookmarks, filterFlag, timeLimit, firstOpenTime);
                        if (externalVideoList != null && externalVideoList.size() > 0) {
                            allVideos.addAll(externalVideoList);
                            FirebaseAnalyticsUtils.logSelectItem(context,"SD_CARD_DATA" ,"SD_CARD_DATA_TRUE");
                        }
                    }
                }

                // Hidden files go last; a failure here is logged and the videos already collected
                // are kept.
                if (isHiddenItemVisible) {
                    try {
                        ArrayList<VideoFileInfo> list = RootHelper.getHidenVideoFileIfExistWithVideo(context, loadBookmarks);
                        if (list != null) {
                            allVideos.addAll(list);
                        }
                    } catch (Exception e) {
                        ExtensionKt.logException(new Throwable("Issue in fetching hidden file", e));
                    }
                }
            } else {

                // A single bucket uses the MediaStore query with limit 0; an empty result falls
                // back to scanning folderPath with the real timeLimit.
                if(bucketIdArgs != null && bucketIdArgs.length>0  && RemotConfigUtils.isCursorModeEnabled()){
                    List videosList = fetchVideoFiles(filterFlag, 0);
                    if(videosList !=null && videosList.size()>0){
                      allVideos.addAll(videosList);
                    }
                    else {
                        // Fetch files normally .... coming here when folder is empty.
                        List<VideoFileInfo> videoList = RootHelper.getVideoFilesListFromFolder(context, folderPath, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit);
                        allVideos.addAll(videoList);
                    }

                }
                else {
                    // Origin strings match without regard to case; a null or empty origin falls
                    // through to the plain folderPath scan at the end.
                    if(!TextUtils.isEmpty(origin) && origin.equalsIgnoreCase("COMING_FROM_HISTORY")){
                        allVideos.addAll(VideoHistoryDbUtility.getVideoHistoryFromDB());
                    } else if(!TextUtils.isEmpty(origin) && origin.equalsIgnoreCase("COMING_FROM_STATUSES")){
                        // Status videos are fetched with limit 0, unlike the other folder scans,
                        // which pass timeLimit.
                        List statusVideosList = null;
                        if(ThemeUtils.isScopedStorageMode()){
                            statusVideosList = RootHelper.getWhatsAppStatusUsingDocument(context, R.array.video, showDuplicates, loadBookmarks, filterFlag, 0);
                        }else {
                            if (ThemeUtils.isWhatsAppInstalled(context.getApplicationContext())) {
                                statusVideosList = RootHelper.getVideoFilesListFromFolder(context, StorageUtils.STATUS_PATH, R.array.video, showDuplicates, loadBookmarks, filterFlag, 0);
                            } else {
                                statusVideosList = RootHelper.getVideoFilesListFromFolder(context, StorageUtils.BUSINESS_WP_PATH, R.array.video, showDuplicates, loadBookmarks, filterFlag, 0);
                            }
                        }
                        if(statusVideosList!=null && statusVideosList.size()>0){
                            allVideos.addAll(statusVideosList);
                        }
                    } else if(!TextUtils.isEmpty(origin) && origin.equalsIgnoreCase("COMING_FROM_PRIVATE")){
                        // In document mode private videos come from document access; otherwise
                        // folderPath is scanned.
                        boolean isDocumentModeEnabled = ThemeUtils.isDocumentModeEnabled(context);
                        allVideos.addAll(isDocumentModeEnabled?RootHelper.getHiderVideosUsingDocument(context, R.array.video, showDuplicates, loadBookmarks):RootHelper.getVideoFilesListFromFolder(context, folderPath, R.array.video, showDuplicates, loadBookmarks, filterFlag, 0));
                    }else {
                        allVideos.addAll(RootHelper.getVideoFilesListFromFolder(context, folderPath, R.array.video, showDuplicates, loadBookmarks, filterFlag, timeLimit));
                    }
                }

            }

            // Assigned only after every source has returned, so a partial list is never published.
            videoList = allVideos;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("sdsjkjs", "abc 3");
        }
    }

    @Override
    public void onPostExecute() {
        if (callback != null) {
            Log.d("sdsjkjs", "abc 5 ");
            callback.onVideosFetched(videoList, action);
        }
    }

}
