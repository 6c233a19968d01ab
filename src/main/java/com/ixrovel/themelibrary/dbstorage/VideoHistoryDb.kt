/*
 * Declares the Room database for the watch-history table and caches one instance per process;
 * getDatabase's double-checked locking on the volatile field builds it once, even if several
 * threads call it at the same time.
 */
package com.ixrovel.themelibrary.dbstorage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room database of the video watch history; one instance per process. */
@Database(entities = [VideoHistoryDatabaseEntity::class], version = 1, exportSchema = false)
abstract class VideoHistoryDb : RoomDatabase() {
    abstract fun getDaoInterface(): VideoHistoryDao

    companion object {
        @Volatile
        private var instance: VideoHistoryDb? = null

        fun getDatabase(context: Context): VideoHistoryDb {
            // Room is given the application context, so the cached database holds no activity.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, VideoHistoryDb::class.java, "video_history_db")
                    .build().also { instance = it }
            }
        }
    }
}
