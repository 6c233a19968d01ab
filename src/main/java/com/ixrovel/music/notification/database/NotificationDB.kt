/*
 * Lazily opens one Room database file for notification rows and shares it across the process.
 */
package com.ixrovel.music.notification.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [NotificationDbModel::class], version = 1, exportSchema = false)
abstract class NotificationDB : RoomDatabase() {
    abstract fun notificationDaoInterface(): NotificationDaoInterface

    companion object {
        @Volatile
        private var instance: NotificationDB? = null

        /**
         * Double-checked: the volatile field is read without locking, and only a null result locks
         * and checks again, so racing threads share one database. The application context avoids
         * holding an activity.
         */
        @JvmStatic
        fun getDatabase(context: Context): NotificationDB =
            instance ?: synchronized(this) {
                // The list marks a tapped entry seen from its click handler, on the main thread.
                instance ?: Room.databaseBuilder(context.applicationContext, NotificationDB::class.java, "notification_db")
                    .allowMainThreadQueries().build().also { instance = it }
            }
    }
}
