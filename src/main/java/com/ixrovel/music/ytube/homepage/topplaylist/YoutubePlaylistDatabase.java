/*
 * Holds one process-wide instance of the Room database over PlaylistModel rows and exposes its
 * DAO; getDatabase builds it lazily with double-checked locking on the volatile field and keeps
 * only the application context.
 */
package com.ixrovel.music.ytube.homepage.topplaylist;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The home page's YouTube playlists, in the file FetchPlaylistVM writes ("youtubeplaylistid").
 */
@Database(entities = {PlaylistModel.class}, version = 1, exportSchema = false)
public abstract class YoutubePlaylistDatabase extends RoomDatabase {
    private static volatile YoutubePlaylistDatabase INSTANCE;

    public abstract YoutubePlaylistDaoInterface youtubePlaylistDaoInterface();

    public static YoutubePlaylistDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (YoutubePlaylistDatabase.class) {
                if (INSTANCE == null) {
                    // Without allowMainThreadQueries, Room rejects DAO calls made on the main
                    // thread; once the instance is built, the contexts of later calls are ignored.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), YoutubePlaylistDatabase.class, "youtubeplaylistid").build();
                }
            }
        }
        return INSTANCE;
    }
}
