/*
 * Keeps one Room database, named video_playlist_db, over the PlaylistDbModel table and hands out
 * its DAO. getInstance builds it on first use with double-checked locking on the class, and
 * queries are allowed on the main thread.
 */
package com.ixrovel.music.videoplaylist;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database of the video playlists and favourites.
 */
@Database(entities = {PlaylistDbModel.class}, version = 1, exportSchema = false)
public abstract class VideoPlaylistDatabase extends RoomDatabase {
    private static volatile VideoPlaylistDatabase instance;

    public abstract VideoPlayllistDaoInterface videoPlaylistDao();

    public static VideoPlaylistDatabase getInstance(Context context) {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing callers from each building a database.
        if (instance == null) {
            synchronized (VideoPlaylistDatabase.class) {
                if (instance == null) {
                    // The application context is used so the process-wide instance does not keep
                    // the caller's activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), VideoPlaylistDatabase.class, "video_playlist_db")
                            .allowMainThreadQueries().build(); // the playlist screens remove videos on the main thread
                }
            }
        }
        return instance;
    }
}
