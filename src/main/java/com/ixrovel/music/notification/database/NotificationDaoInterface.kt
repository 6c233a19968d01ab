/*
 * Queries for notification_table: rows of the given landing types newest first, a shown flag set
 * on every row sharing a landingValue, and deletion by primary key.
 */
package com.ixrovel.music.notification.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

@Dao
interface NotificationDaoInterface {
    @Query("SELECT * FROM notification_table WHERE landingType IN (:landingTypes) ORDER BY timeStamp DESC")
    fun getNotification(vararg landingTypes: String): List<NotificationDbModel>

    @Query("UPDATE notification_table SET isShow = :isShow WHERE landingValue = :landingValue")
    fun updateShow(isShow: Boolean, landingValue: String?)

    @Delete
    fun deleteNotification(model: NotificationDbModel)
}
