/*
 * Holds the Room database of stored video categories as one shared instance, built on first use
 * with double-checked locking on the volatile field so concurrent first calls build it only once.
 */
package com.ixrovel.music.ytube.homepage.categoryDB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixrovel.music.ytube.homepage.database.Keys;

/**
 * The YouTube video categories kept for the home page.
 */
@Database(entities = {CategoryDbModel.class}, version = 1, exportSchema = false)
public abstract class YTCategoryDB extends RoomDatabase {
    private static volatile YTCategoryDB INSTANCE;

    public abstract YTCategoryDaoInterface yTCategoryDaoInterface();

    public static YTCategoryDB getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (YTCategoryDB.class) {
                if (INSTANCE == null) {
                    // The application context is used so the instance does not keep an activity
                    // alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), YTCategoryDB.class, Keys.CATEGORY_DATABASE_NAME).build();
                }
            }
        }
        return INSTANCE;
    }
}
