package com.ixrovel.themelibrary.dbstorage

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One file moved into the private folder: where it came from (oldFilePath, read by the move tasks
 * as getOldPath) and where it lies now.
 */
@Entity
data class HiderDbEntity(
    @PrimaryKey val filePathId: Long,
    @get:JvmName("getOldPath") val oldFilePath: String?,
    val newFilePath: String?
)
