/*
 * A Room database with a single BrowserTabEntity table at schema version 4, without an exported
 * schema. getDatabase builds it once under a lock from the application context and afterwards
 * returns that same instance.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [BrowserTabEntity::class], version = 4, exportSchema = false)
abstract class BrowserTabsDatabase : RoomDatabase() {

    abstract fun getBrowsersTabDao(): BrowsersTabDao

    companion object {
        @Volatile
        private var instance: BrowserTabsDatabase? = null

        fun getDatabase(
            context: Context
        ): BrowserTabsDatabase = synchronized(this) {
            var database = instance

            if (database == null) {
                database = Room.databaseBuilder(
                    context.applicationContext,
                    BrowserTabsDatabase::class.java,
                    "browser_tabs_database"
                ).build()
                instance = database
            }

            database
        }
    }
}
