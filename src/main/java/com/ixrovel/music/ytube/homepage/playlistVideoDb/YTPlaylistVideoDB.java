/*
 * Holds one process-wide Room instance for the playlist video table, stored in the file named by
 * Keys.YT_VIDEO_DATABASE_NAME and created on the first request.
 */
package com.ixrovel.music.ytube.homepage.playlistVideoDb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixrovel.music.ytube.homepage.database.Keys;

/**
 * The cache of the videos of YouTube playlists.
 */
@Database(entities = {YTPlaylistVideoDbModel.class}, version = 1, exportSchema = false)
public abstract class YTPlaylistVideoDB extends RoomDatabase {
    private static volatile YTPlaylistVideoDB INSTANCE;

    public abstract YTPlaylistVideoDaoInterface yTPlaylistVideoDaoInterface();

    public static YTPlaylistVideoDB getDatabase(Context context) {
        // Double-checked locking on the volatile field builds the instance at most once, even when
        // threads race.
        if (INSTANCE == null) {
            synchronized (YTPlaylistVideoDB.class) {
                if (INSTANCE == null) {
                    // Built without allowMainThreadQueries, so Room throws if a DAO query runs on
                    // the main thread. Callers must use a background thread.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), YTPlaylistVideoDB.class, Keys.YT_VIDEO_DATABASE_NAME).build();
                }
            }
        }
        return INSTANCE;
    }
}
