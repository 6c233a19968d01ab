/*
 * Builds one "bucket_id=?" per bucket id joined by OR, binds bucketIds as its arguments, queries
 * the external video table with a fixed projection and maps each row to a VideoFileInfo. Every
 * start forces a fresh query.
 */
package com.velvodor.fenster.videodata;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.loader.content.AsyncTaskLoader;

import com.velvodor.fenster.model.BaseFile;
import com.velvodor.fenster.model.VideoFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the MediaStore videos of the given buckets (every video when allVideos is set or no
 * bucket is given), newest first.
 */
public class VideoDataLoader extends AsyncTaskLoader<List<VideoFileInfo>> {

    private final String[] bucketIds;
    private final boolean allVideos;

    public VideoDataLoader(Context context, String[] bucketIds, boolean allVideos) {
        super(context);
        this.bucketIds = bucketIds;
        this.allVideos = allVideos;
    }

    @Override
    protected void onStartLoading() {
        // No cached result is delivered; each start queries again.
        forceLoad();
    }

    @Override
    public List<VideoFileInfo> loadInBackground() {
        List<VideoFileInfo> videos = new ArrayList<>();
        boolean byBucket = !allVideos && bucketIds != null && bucketIds.length > 0;
        StringBuilder selection = new StringBuilder();
        if (byBucket) {
            for (int i = 0; i < bucketIds.length; i++) {
                // Three ids give "bucket_id=? OR bucket_id=? OR bucket_id=?", one placeholder per
                // array entry, so the arguments line up.
                selection.append(i == 0 ? "" : " OR ").append(MediaStore.Video.Media.BUCKET_ID).append("=?");
            }
        }
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        try (Cursor c = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                byBucket ? selection.toString() : null, byBucket ? bucketIds : null, MediaStore.Video.Media._ID + " DESC")) {
            // A null cursor yields an empty list; try-with-resources closes a non-null one.
            while (c != null && c.moveToNext()) {
                VideoFileInfo info = new VideoFileInfo();
                // Indexes follow the projection: 0 id, 1 name, 2 path, 3 modified, 4 size, 5
                // duration.
                info.row_ID = c.getLong(0);
                info.file_name = c.getString(1);
                info.file_path = c.getString(2);
                info.fileLocation = info.file_path;
                // DATE_MODIFIED is in seconds; 1000 s becomes 1,000,000 ms.
                info.createdTime = c.getLong(3) * 1000;
                // Only size and duration come from the row; the other arguments are fixed.
                info.setFileInfo(new BaseFile.FileInfo(0, 0, c.getLong(4), c.getLong(5), 0, 1));
                videos.add(info);
            }
        }
        return videos;
    }
}
