/*
 * Keeps play statistics in two SharedPreferences files keyed by the song id as a string. One file
 * holds counts and the other holds the last play time in milliseconds. recordPlay updates both.
 * getCursor reads whichever file the query type selects, sorts it by value from highest to lowest,
 * and keeps only ids that MediaStore still returns. It stops after LIMIT rows.
 */
package com.ixrovel.music.playlist.playlisttrackloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Most played songs (TopTracks) or the last played ones (RecentSongs), from the play records that
 * MediaPlaybackService writes through recordPlay. The cursor holds the song id in column 0 and
 * only songs that still exist.
 */
public class TopTracksLoader {
    public enum QueryType {TopTracks, RecentSongs}

    private static final String COUNTS = "music_play_counts";
    private static final String TIMES = "music_play_times";
    /**
     * LIMIT counts rows actually added, so ids missing from MediaStore do not use up the 50.
     */
    private static final int LIMIT = 50;

    private final Context context;
    private final QueryType queryType;

    public TopTracksLoader(Context context, QueryType queryType) {
        this.context = context;
        this.queryType = queryType;
    }

    /** Counts one play of the song and stores when it happened. */
    public static void recordPlay(Context context, long songId) {
        String key = String.valueOf(songId);
        SharedPreferences counts = context.getSharedPreferences(COUNTS, Context.MODE_PRIVATE);
        // Reads the stored count and writes count + 1, so a first play stores 1; apply() writes
        // asynchronously.
        counts.edit().putInt(key, counts.getInt(key, 0) + 1).apply();
        context.getSharedPreferences(TIMES, Context.MODE_PRIVATE).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public Cursor getCursor() {
        Map<String, ?> values = context.getSharedPreferences(queryType == QueryType.TopTracks ? COUNTS : TIMES,
                Context.MODE_PRIVATE).getAll();
        List<Map.Entry<String, ?>> entries = new ArrayList<>(values.entrySet());
        // Casts values to Number because counts are stored as Integer and times as Long. For
        // example, counts 3, 7 and 5 sort to 7, 5, 3.
        Collections.sort(entries, (a, b) -> Long.compare(((Number) b.getValue()).longValue(), ((Number) a.getValue()).longValue()));
        MatrixCursor result = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID});
        for (Map.Entry<String, ?> entry : entries) {
            if (result.getCount() >= LIMIT) break;
            // Runs one MediaStore query per entry until the limit is reached.
            try (Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media._ID}, MediaStore.Audio.Media._ID + " = ?",
                    new String[]{entry.getKey()}, null)) {
                // A song deleted from MediaStore is skipped, but its play record stays in
                // preferences.
                if (c != null && c.moveToFirst()) result.addRow(new Object[]{c.getLong(0)});
            }
        }
        return result;
    }
}
