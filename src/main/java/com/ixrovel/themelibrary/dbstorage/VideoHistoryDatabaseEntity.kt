package com.ixrovel.themelibrary.dbstorage

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One watched video of the history, keyed by its file path; newest timeStamp first when read. */
@Entity
data class VideoHistoryDatabaseEntity(
    @PrimaryKey val filePath: String,
    val rowId: Long,
    val folderPath: String?,
    val folderName: String?,
    val fileName: String?,
    val createdTime: Long,
    val playingTime: Long,
    val isDirectory: Boolean,
    val isYoutubeVideo: Boolean,
    val isNonYoutubeOnline: Boolean,
    val lastPlayedDuration: Long?,
    val newTag: String?,
    val resolution: String?,
    val videoSize: Long?,
    val videoDuration: Long?,
    val recentTag: String?,
    val timeStamp: Long = System.currentTimeMillis()
)
