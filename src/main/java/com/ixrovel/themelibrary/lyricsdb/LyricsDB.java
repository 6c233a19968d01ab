/*
 * Gives the whole process one lyrics database: getInstance builds the Room database file lyrics_db
 * on the first call, using double-checked locking, and later calls return that same object, whose
 * getLyricsDao supplies the DAO.
 */
package com.ixrovel.themelibrary.lyricsdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database of the lyrics the user saved for songs.
 */
@Database(entities = {LyricsModal.class}, version = 1, exportSchema = false)
public abstract class LyricsDB extends RoomDatabase {
    // volatile lets the unlocked first check in getInstance see a fully built database and never a
    // partly constructed one.
    private static volatile LyricsDB instance;

    public abstract LyricsDao getLyricsDao();

    public static LyricsDB getInstance(Context context) {
        if (instance == null) {
            synchronized (LyricsDB.class) {
                if (instance == null) {
                    // The application context is used so that the singleton keeps no reference to
                    // the Activity or Service that was passed in.
                    instance = Room.databaseBuilder(context.getApplicationContext(), LyricsDB.class, "lyrics_db").build();
                }
            }
        }
        return instance;
    }
}
