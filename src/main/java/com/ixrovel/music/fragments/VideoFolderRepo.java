/*
 * Builds the list of video folders shown by the view model, either by grouping MediaStore video
 * rows by bucket or by scanning storage directories, and then hands the list back. fetchFolders
 * starts a FetchVideoFolderService, whose doInBackground first reads the sort preference, the
 * new-tag label and two time thresholds into fields and then calls loadFolders. Those fields are
 * shared with queryVideoFolders and getInternalFolders, so they must be set before loadFolders
 * runs. onPostExecute passes the result to the view model and then asks for the special folders.
 */
package com.ixrovel.music.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.velvodor.fenster.model.RootHelper;
import com.velvodor.fenster.model.VideoFolderinfo;
import com.velvodor.fenster.videodata.VideoFileFilter;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.ExternalStorage;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.WatchedVideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoFolderRepo {

    /**
     * Content URI queried in cursor mode; it covers videos on the primary external volume.
     */
    public Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /**
     * Must be set through setViewModel before fetchFolders, because onPostExecute calls
     * postFolders on it.
     */
    public VideoFolderViewModel viewModel;

    public void fetchFolders() {

        new FetchVideoFolderService().executeForViewmodelScope(viewModel);

    }


    public void setViewModel(VideoFolderViewModel viewModel) {
        this.viewModel = viewModel;
    }


    /**
     * One-shot task: doInBackground fills the fields below, and onPostExecute reads result,
     * lastOpenTime and newTagLabel from them.
     */
    public class FetchVideoFolderService extends CoroutineThread {
        /**
         * Column order does not matter, because every column is later looked up by name with
         * getColumnIndexOrThrow.
         */
        public final String[] projection = new String[]{
                MediaStore.Video.VideoColumns.BUCKET_ID,
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.SIZE
                , MediaStore.Video.VideoColumns.DATE_MODIFIED
        };
        public List<VideoFolderinfo> result;
        public String newTagLabel;
        /**
         * Threshold for the new tag in cursor mode; it is compared against modification times
         * multiplied by 1000.
         */
        public long recentCutoff;
        /**
         * Threshold for the new tag on the storage-root entries; it is compared directly against
         * File.lastModified values, and 0 or less disables the tag.
         */
        public long lastOpenTime;
        public String sortOrder;

        @Override
        public void doInBackground() {

            // These four assignments must come before loadFolders, since the query and the tagging
            // code read the fields rather than parameters.
            lastOpenTime = AppThemePrefrences.getLongPref(ThemeAppContextImpl.Companion.getAppContext(), "LASTOPENTIME");
            recentCutoff = AppThemePrefrences.getFirstOpenTime();
            newTagLabel = ThemeAppContextImpl.Companion.getAppContext().getString(com.ixrovel.themelibrary.R.string.new_tag);
            sortOrder = getSortOrder();
            result = loadFolders(recentCutoff);

        }

        /**
         * Maps the stored preference to an ORDER BY clause, with 2 (folder name A to Z) when
         * nothing is saved. For example, 1 gives oldest-modified first, 3 gives name Z to A, and
         * any other value, such as 0 or 4, falls to the default of newest-modified first.
         */
        public final String getSortOrder() {
            int item = AppThemePrefrences.getIntPrefOrDefault(ThemeAppContextImpl.Companion.getAppContext(), "VIDEO_FOLDER_SORT_BY", 2);

            Log.d("fetch_tag", "onChanged:3 expcetipn 146 sort id " + item);

            String sortBy;
            switch (item) {
                case 1:
                    sortBy = MediaStore.Video.VideoColumns.DATE_MODIFIED + " COLLATE NOCASE ASC";
                    break;
                case 2:
                    sortBy = MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME + " COLLATE NOCASE ASC";
                    break;
                case 3:
                    sortBy = MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME + " COLLATE NOCASE DESC";
                    break;
                default:
                    sortBy = MediaStore.Video.VideoColumns.DATE_MODIFIED + " COLLATE NOCASE DESC";
            }
            return sortBy;
        }

        /**
         * Chooses between two sources according to remote config. In cursor mode it uses the
         * MediaStore grouping and falls back to a file-system scan only when the query yields
         * nothing and storage scanning is allowed. Otherwise it combines internal folders, folders
         * under the external storage path, and an entry for the external root itself.
         */
        public final List<VideoFolderinfo> loadFolders(long recentCutoff) {
            List<VideoFolderinfo> list = new ArrayList<>();
            Log.d("fetch_tag", "onChanged:3 query ");

            if (RemotConfigUtils.isCursorModeEnabled()) {
                List<VideoFolderinfo> internalVideoFolders = queryVideoFolders();

                // A failure in the fallback scan is only logged, so the empty query result is kept
                // and an empty list is returned.
                if ( internalVideoFolders == null ||  internalVideoFolders.size() == 0) {
                    try {
                        if (ThemeUtils.canScanStorage(ThemeAppContextImpl.Companion.getAppContext())) {
                            internalVideoFolders = getInternalFolders(recentCutoff);
                        }
                    } catch (Throwable t) {
                        Log.d("fetch_tag", "onChanged:3 expcetipn 146  " + t.getMessage());
                    }
                }

                list.addAll(internalVideoFolders);
            } else {
                list.addAll(getInternalFolders(recentCutoff));

                File externalStorage;
                boolean exists;
                try {
                    // Both the folder listing and the root check below sit inside this try, so any
                    // failure while reading the external path returns the internal folders
                    // gathered so far.
                    String externalPath = ExternalStorage.getExternalStoragePath(ThemeAppContextImpl.Companion.getAppContext());

                    if (externalPath != null) {
                        List<VideoFolderinfo> externalVideoFolders = RootHelper.getVideoFoldersList(ThemeAppContextImpl.Companion.getAppContext(), externalPath, recentCutoff);
                        if (externalVideoFolders != null && externalVideoFolders.size() > 0) {
                            list.addAll(externalVideoFolders);
                        }
                    }

                    // With no external path there is no root directory to check, so the list is
                    // returned as it stands.
                    if (TextUtils.isEmpty(externalPath)) {
                        return list;
                    }

                    externalStorage = new File(externalPath);
                    exists = externalStorage.exists();
                } catch (Exception e) {
                    Log.d("fetch_tag", "onChanged:3 expcetipn 194  " + e.getMessage());
                    ExtensionKt.logException(new Throwable("ERROR in EXTERNAL VIDEO FOLDER", e));
                    return list;
                }

                try {
                    // Hidden directories (names starting with a dot) never get a root entry, and
                    // neither does a root that holds no direct video files.
                    if (exists && !externalStorage.getName().startsWith(".")) {

                        String[] song = externalStorage.list(new VideoFileFilter());


                        if (song != null && song.length > 0) {

                            VideoFolderinfo externalObj = new VideoFolderinfo();
                            externalObj.fileCount = "" + externalStorage.list(new VideoFileFilter()).length;
                            externalObj.folderName = "External storage";
                            externalObj.folderPath = externalStorage.getPath();
                            externalObj.last_modified = externalStorage.lastModified();
                            externalObj.fileSize = externalStorage.length();
                            if (lastOpenTime > 0 && externalObj.last_modified > lastOpenTime) {
                                externalObj.newTag = newTagLabel;
                            }
                            // Placed right after the internal storage entry, if there is one
                            list.add(Math.min(1, list.size()), externalObj);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            return list;
        }

        /**
         * Groups the MediaStore video rows into one VideoFolderinfo per bucket. It counts the
         * files with a positive size and a path, sums their sizes, and keeps the path of the last
         * counted row as the thumbnail. The result keeps the first-seen bucket order from the
         * sorted cursor, except that entries named "Internal storage" are moved to the front. It
         * returns an empty list, never null, when the query fails.
         */
        public final List<VideoFolderinfo> queryVideoFolders() {

            List<VideoFolderinfo> internalVideoFolderList = new ArrayList<>();

            Cursor cursor = null;

            try {
                cursor = ThemeAppContextImpl.Companion.getAppContext().getContentResolver().query(
                        uri,
                        projection,
                        null,
                        null,
                        sortOrder
                );
                Log.d("fetch_tag", "onChanged:3  cursor connt  " + cursor.getCount());
                Log.d("fetch_tag", "onChanged:3  sort item  " + sortOrder);
                Log.d("fetch_tag", "onChanged:3  sort item2  " + ThemeAppContextImpl.Companion.getAppContext());
            } catch (Exception e) {
                ExtensionKt.logException(new Throwable("Exception in Query", e));
            }

            // A failed or null query ends here, so the close in the finally block below only ever
            // sees a non-null cursor.
            if (cursor == null) {
                return internalVideoFolderList;
            }

            // LinkedHashMap keeps buckets in the order the sorted cursor first produces them,
            // which preserves the chosen sort.
            Map<Integer, VideoFolderinfo> map = new LinkedHashMap<>();

            try {
                int bucketId = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);
                int bucketNameId = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                int thumnailColumnId = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
                int sizeColumnId = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE);
                int lastModifiedColumnId = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED);
                // Watched state is looked up by the hash code of a path widened to long. Entries
                // added during the loop also land in this map.
                HashMap<Long, Boolean> syncVideos = (HashMap) WatchedVideoUtils.INSTANCE.getWatchedVideos(ThemeAppContextImpl.Companion.getAppContext());

                if (cursor.moveToFirst()) {
                    do {
                        // This inner try means a bad row is logged and skipped while the loop goes
                        // on to the next row.
                        try {
                            int bucketID = (int) cursor.getLong(bucketId);
                            VideoFolderinfo bucket = map.get(bucketID);
                            if (bucket == null) {
                                bucket = new VideoFolderinfo();
                                bucket.folderName = cursor.getString(bucketNameId);
                                // A missing bucket name, or the literal "0", is treated as the
                                // storage root and labelled "Internal storage", which also decides
                                // its position in the final list.
                                if (TextUtils.isEmpty(bucket.folderName) || bucket.folderName.equalsIgnoreCase("0")) {
                                    bucket.folderName = "Internal storage";
                                }

                                bucket.bucket_id = "" + cursor.getLong(bucketId);
                                bucket.last_modified = cursor.getLong(lastModifiedColumnId);


                                //For checking New Video
                                bucket.thumbnailPath = cursor.getString(thumnailColumnId);

                                long videoSize = cursor.getLong(sizeColumnId);


                                // A first row with no path or a zero size is not stored in the
                                // map, so the next row of the same bucket enters this branch again
                                // and may create the entry instead.
                                if (!TextUtils.isEmpty(bucket.thumbnailPath) && videoSize > 0) {

                                    bucket.fileSize = videoSize;
                                    bucket.fileCount = "1";
                                    String folderPath = UtilsKt.getLastPathSegment(bucket.thumbnailPath);
                                    bucket.folderPath = folderPath;

                                    // Tag as new when modified after the cutoff and not yet watched
                                    if (TextUtils.isEmpty(bucket.newTag) && recentCutoff > 0) {
                                        Object watchedRaw = syncVideos.get((long) bucket.thumbnailPath.hashCode());
                                        // MediaStore's DATE_MODIFIED is in seconds, so it is
                                        // multiplied by 1000 before the comparison; for example, 5
                                        // becomes 5000. The tag is set only when the video has no
                                        // watched entry or is marked false.
                                        if ((bucket.last_modified * 1000L) > recentCutoff && (watchedRaw == null || !(Boolean) watchedRaw)) {
                                            bucket.newTag = newTagLabel;
                                            syncVideos.put((long) bucket.folderPath.hashCode(), Boolean.FALSE);
                                        }

                                    }
                                    map.put(bucketID, bucket);
                                }

                            } else {
                                // Later rows of a known bucket update the count, thumbnail, tag
                                // and size; a failure here skips only that row.
                                try {
                                    long videoSize = cursor.getLong(sizeColumnId);
                                    String videoPath = cursor.getString(thumnailColumnId);

                                    if (!TextUtils.isEmpty(videoPath) && videoSize > 0) {
                                        // The count is kept as a string, so it is parsed and
                                        // rebuilt each time; for example, "3" becomes "4" after
                                        // one more valid row.
                                        int value = Integer.parseInt(bucket.fileCount);
                                        value++;
                                        bucket.fileCount = "" + value;
                                        bucket.thumbnailPath = videoPath;

                                        // Once a bucket has a tag, later rows no longer check it,
                                        // so one qualifying video is enough to mark the whole
                                        // folder.
                                        if (TextUtils.isEmpty(bucket.newTag) && recentCutoff > 0) {
                                            Object watchedRaw = syncVideos.get((long) bucket.thumbnailPath.hashCode());
                                            if ((cursor.getLong(lastModifiedColumnId) * 1000L) > recentCutoff && (watchedRaw == null || !(Boolean) watchedRaw)) {
                                                bucket.newTag = newTagLabel;
                                                syncVideos.put((long) bucket.folderPath.hashCode(), Boolean.FALSE);
                                            }
                                        }
                                        bucket.fileSize = bucket.fileSize + videoSize;
                                    }
                                } catch (Exception | Error e) {
                                    Log.d("fetch_tag", "onChanged:3 expcetipn sort item  314 " + e.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            Log.d("fetch_tag", "onChanged:3 expcetipn 318  " + e.getMessage());
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Log.d("fetch_tag", "onChanged:3 expcetipn 324 " + e.getMessage());
            } finally {
                cursor.close();
            }

            // Each "Internal storage" entry is inserted at index 0, so if several buckets carry
            // that name, the later ones end up in front of the earlier ones.
            if (!map.isEmpty()) {
                for (VideoFolderinfo folder : map.values()) {
                    if ("Internal storage".equals(folder.folderName)) {
                        internalVideoFolderList.add(0, folder);
                    } else {
                        internalVideoFolderList.add(folder);
                    }
                }
            }

            Log.d("fetch_tag", "onChanged:3  return " + internalVideoFolderList.size());

            return internalVideoFolderList;
        }

        /**
         * Scans the primary external storage directory through RootHelper. If the root itself
         * directly holds video files, it puts a root entry first. A failure in either step is
         * swallowed, so a partial or empty list is returned rather than an exception.
         */
        public final List<VideoFolderinfo> getInternalFolders(long recentCutoff) {

            List<VideoFolderinfo> internalVideoFolderList = new ArrayList<>();
            File internalStorage = null;

            // If the storage directory cannot be obtained, nothing can be scanned, so an empty
            // list is returned at once.
            try {
                internalStorage = Environment.getExternalStorageDirectory();
            } catch (Exception e) {
                ExtensionKt.logException(new Throwable("ERROR in INTERNAL VIDEO FOLDER", e));
                return internalVideoFolderList;
            }

            try {
                List<VideoFolderinfo> internalVideoFolders = RootHelper.getVideoFoldersList(ThemeAppContextImpl.Companion.getAppContext(), internalStorage.getPath(), recentCutoff);
                if (internalVideoFolders != null && !internalVideoFolders.isEmpty()) {
                    internalVideoFolderList.addAll(internalVideoFolders);
                }
            } catch (Exception ignored) {
            }

            try {
                if (internalStorage != null && !internalStorage.getName().startsWith(".")) {

                    String[] song = internalStorage.list(new VideoFileFilter());
                    if (song != null && song.length > 0) {
                        VideoFolderinfo internalObj = new VideoFolderinfo();
                        // The count is the number of names VideoFileFilter accepts directly in the
                        // root, not in its subfolders.
                        internalObj.fileCount = "" + internalStorage.list(new VideoFileFilter()).length;
                        internalObj.folderName = "Internal storage";
                        internalObj.folderPath = internalStorage.getPath();
                        internalObj.last_modified = internalStorage.lastModified();
                        internalObj.fileSize = internalStorage.length();
                        if (lastOpenTime > 0 && internalObj.last_modified > lastOpenTime) {
                            internalObj.newTag = newTagLabel;
                        }
                        // Index 0 puts this entry first, and loadFolders relies on that when it
                        // inserts the external entry at index 1.
                        internalVideoFolderList.add(0, internalObj);
                    }
                }

            } catch (Exception ignored) {
            }
            return internalVideoFolderList;
        }

        @Override
        public void onPostExecute() {
            viewModel.postFolders(result);
            FetchSpecialFoldersKt.getSpecialFolders(lastOpenTime, newTagLabel, viewModel);
        }
    }

}
