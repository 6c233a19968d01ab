/*
 * Room entity for notification_table. isShow and timeStamp default to false and 0, and id 0 lets
 * SQLite assign the next id.
 */
package com.ixrovel.music.notification.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_table")
class NotificationDbModel {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var title: String? = null
    var landingType: String? = null
    var landingValue: String? = null
    var bigImage: String? = null
    var isShow: Boolean = false
    var timeStamp: Long = 0L
}
