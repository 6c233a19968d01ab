/*
 * Declares the Room database for HiderDbEntity rows and hands out one lazily built instance;
 * getDatabase uses double-checked locking on the volatile field, so concurrent first calls build
 * it only once.
 */
package com.ixrovel.themelibrary.dbstorage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room database of the private folder's moved files; one instance per process. */
@Database(entities = [HiderDbEntity::class], version = 1, exportSchema = false)
abstract class HiderDatabase : RoomDatabase() {
    abstract fun getDaoInterface(): HiderDao

    companion object {
        @Volatile
        private var instance: HiderDatabase? = null

        fun getDatabase(context: Context): HiderDatabase {
            return instance ?: synchronized(this) {
                // The application context is used so the cached database does not keep an activity
                // alive.
                instance ?: Room.databaseBuilder(context.applicationContext, HiderDatabase::class.java, "hider_db")
                    .build().also { instance = it }
            }
        }
    }
}
