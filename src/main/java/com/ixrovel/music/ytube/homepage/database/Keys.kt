/*
 * Holds the fixed database and table names for video history, playlist videos, categories and
 * notifications.
 */
package com.ixrovel.music.ytube.homepage.database

object Keys {
    // Database Name
    const val DATABASE_NAME = "youTubeDatabase"

    // Table Name
    const val TABLE_NAME = "youTubeVideoHistoryTable"

    /**
     * Playlist videos and categories each have a database name and a table name.
     */
    const val YT_VIDEO_TABLE_NAME = "YTPlaylistVideoTable"
    const val YT_VIDEO_DATABASE_NAME="YTPlaylistVideoDatabase"
    const val CATEGORY_DATABASE_NAME = "YTCategoryDatabase"

    const val CATEGORY_TABLE_NAME="YTCategoryTable"

  // Notification
  const val NOTIFICATION_DATABASE_NAME = "NotificationDatabase"

  const val NOTIFICATION_TABLE_NAME = "NotificationTable"

}
