/*
 * Queries MediaStore for music whose DATE_ADDED falls within the last four weeks; the caller owns
 * the returned cursor, which may be null.
 */
package com.ixrovel.music.playlist.playlisttrackloader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Songs added in the last four weeks, newest first (song id in column 0).
 */
public class LastAddedLoader {
    /**
     * 4 × 7 × 24 × 60 × 60 = 2,419,200 seconds.
     */
    private static final long FOUR_WEEKS_SECONDS = 4L * 7 * 24 * 60 * 60;

    public static Cursor getCursor(Context context) {
        // DATE_ADDED is stored in seconds, so the current milliseconds are divided by 1000 before
        // subtracting.
        long since = System.currentTimeMillis() / 1000 - FOUR_WEEKS_SECONDS;
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " + MediaStore.Audio.Media.DATE_ADDED + " > ?",
                new String[]{String.valueOf(since)}, MediaStore.Audio.Media.DATE_ADDED + " DESC");
    }
}
