/*
 * Hands out one Room instance of the history database for the whole process, created on the first
 * call to getDatabase.
 */
package com.ixrovel.music.ytube.homepage.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * History and favourites of the online videos, kept in the file Keys.DATABASE_NAME.
 */
@Database(entities = {YTVideoDbModel.class}, version = 1, exportSchema = false)
public abstract class YouTubeDatabase extends RoomDatabase {
    private static volatile YouTubeDatabase INSTANCE;

    public abstract YTVideoDaoInterface ytVideoDaoInterface();

    public static YouTubeDatabase getDatabase(Context context) {
        // Double-checked locking on the volatile field builds the database at most once. The
        // second null check inside the lock stops a racing thread from building it again.
        if (INSTANCE == null) {
            synchronized (YouTubeDatabase.class) {
                if (INSTANCE == null) {
                    // Keeping the application context stops the singleton from holding an
                    // Activity. allowMainThreadQueries lets DAO calls run on the UI thread, which
                    // Room otherwise rejects with an exception.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), YouTubeDatabase.class, Keys.DATABASE_NAME)
                            .allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }
}
