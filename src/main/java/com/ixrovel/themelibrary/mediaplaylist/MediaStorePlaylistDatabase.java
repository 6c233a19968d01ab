/*
 * Gives the whole process one playlist database stored in the file media_store_playlist_db.
 * getInstance builds it on the first call, under double-checked locking on the class, and later
 * calls return the same object, whose mediaStoreDao hands out the DAO.
 */
package com.ixrovel.themelibrary.mediaplaylist;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database of the app's own (MediaStore-independent) music playlists, table mp3PlaylistTable.
 * One instance per process.
 */
@Database(entities = {MediaPlaylistDbModel.class}, version = 1, exportSchema = false)
public abstract class MediaStorePlaylistDatabase extends RoomDatabase {
    // volatile lets the unlocked first check see a fully built database and never a partly
    // constructed one.
    private static volatile MediaStorePlaylistDatabase INSTANCE;

    public abstract MediaPlaylistDao mediaStoreDao();

    public static MediaStorePlaylistDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MediaStorePlaylistDatabase.class) {
                if (INSTANCE == null) {
                    // allowMainThreadQueries turns off Room's main-thread checks, so DAO calls and
                    // clearAllTables work on the UI thread. The application context keeps the
                    // singleton from holding the caller's Activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            MediaStorePlaylistDatabase.class, "media_store_playlist_db").allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }
}
