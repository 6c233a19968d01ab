/*
 * Standalone helpers that turn a Drawable into a Bitmap and read two local SQLite databases into
 * entity lists. Each database function opens its file read-only and walks every row of one table.
 * It maps the columns by name into an entity and closes both the cursor and the database through
 * use blocks. Neither function catches errors, so a failure to open or read propagates to the
 * caller.
 */
@file:JvmName("UtilsKt")

package com.ixrovel.music

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import com.ixrovel.themelibrary.dbstorage.HiderDbEntity
import com.ixrovel.themelibrary.dbstorage.VideoHistoryDatabaseEntity

fun drawableToBitmap(drawable: Drawable): Bitmap {
    // Check if the drawable is a BitmapDrawable and the bitmap is not null
    if (drawable is BitmapDrawable) {
        // A BitmapDrawable that already holds a bitmap is returned directly, without drawing or
        // allocating.
        val bitmapDrawable = drawable as BitmapDrawable
        if (bitmapDrawable.bitmap != null) {
            return bitmapDrawable.bitmap
        }
    }

    // Handle non-BitmapDrawable or drawables with non-width/height values
    val bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
        // Default size if intrinsic dimensions are invalid
        Bitmap.createBitmap(600, 1, Bitmap.Config.ARGB_8888)
    } else {
        Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    }

    val canvas = Canvas(bitmap)
    // The bounds are set to the full bitmap, so the drawable is scaled to fill it. For example, a
    // 48×48 vector gives a 48×48 bitmap painted edge to edge.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Reads every row of FILEPATH_DATABASE from the FILEDB database into a HiderDbEntity holding its
 * id and its old and new file paths. The rows keep the order returned by the query.
 */
fun getHiderEntities(context: Context): List<HiderDbEntity> {
    // Attempt to open the database in READ_ONLY mode
    val db = SQLiteDatabase.openDatabase(context.getDatabasePath("FILEDB").path, null, SQLiteDatabase.OPEN_READONLY)
    // Stays empty when the table has no rows, because moveToFirst then returns false and the loop
    // never runs.
    val result: MutableList<HiderDbEntity> = mutableListOf()
    // Fetch data from the database
    db?.use { it.rawQuery("SELECT * FROM FILEPATH_DATABASE", null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            // The do/while form processes the row that moveToFirst already positioned on, and then
            // each following row.
            do {
                // Directly retrieve values from specific columns
                val id = cursor.getLong(cursor.getColumnIndex("_id"))
                val oldFilePath = cursor.getString(cursor.getColumnIndex("OLD_FILEPATH"))
                val newFilePath = cursor.getString(cursor.getColumnIndex("NEW_FILEPATH"))

                // Log the retrieved data
                Log.d("green_tag", "File Path: $id, File Name: $oldFilePath, File Size: $newFilePath")

                // Add the entity to the result list
                result.add(
                    HiderDbEntity(
                        filePathId = id,
                        oldFilePath = oldFilePath,
                        newFilePath = newFilePath
                    )
                )
            } while (cursor.moveToNext())

        }

    } }

    // Return the list of HiderDbEntity objects
    return result
}

/**
 * Reads every row of VIDEO_HISTORY_DATABASE from the HISTORYDB database into a
 * VideoHistoryDatabaseEntity. Integer columns are widened to Long, and flag columns become
 * Booleans.
 */
fun getVideoHistoryEntities(context: Context): List<VideoHistoryDatabaseEntity> {
    // Attempt to open the database in READ_ONLY mode
    val db = SQLiteDatabase.openDatabase(context.getDatabasePath("HISTORYDB").path, null, SQLiteDatabase.OPEN_READONLY)
    val result: MutableList<VideoHistoryDatabaseEntity> = mutableListOf()
    // Fetch data from the database
    db?.use { it.rawQuery("SELECT * FROM VIDEO_HISTORY_DATABASE", null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            do {
                // Directly retrieve values from specific columns
                val rowId =  cursor.getInt(cursor.getColumnIndex("ROW__ID"))
                val folderPath = cursor.getString(cursor.getColumnIndex("FOLDER_PATH"))
                val folderName = cursor.getString(cursor.getColumnIndex("FOLDER_NAME"))
                val filePath = cursor.getString(cursor.getColumnIndex("FILE_PATH"))
                val fileName = cursor.getString(cursor.getColumnIndex("FILE_NAME"))
                val createdTime = cursor.getInt(cursor.getColumnIndex("CREATED_TIME"))
                val playingTime = cursor.getInt(cursor.getColumnIndex("PLAYING_TIME"))
                // Flags are stored as integers, and any nonzero value counts as true. For example,
                // an IS_DIRECTORY of 1 or 2 gives isDirectory = true, and 0 gives false.
                val isDirectory = cursor.getInt(cursor.getColumnIndex("IS_DIRECTORY"))
                val isYoutubeVideo = cursor.getInt(cursor.getColumnIndex("IS_YOUTUBE_VIDEO"))
                val isNonYoutubeVideo = cursor.getInt(cursor.getColumnIndex("IS_NON_YOUTUBE_ONLINE"))
                val lastPlayedDuration = cursor.getInt(cursor.getColumnIndex("LAST_PLAYED_DURATION"))
                val newTag = cursor.getString(cursor.getColumnIndex("NEW_TAG"))
                val resolution = cursor.getString(cursor.getColumnIndex("RESOLUTION"))
                val videoSize = cursor.getInt(cursor.getColumnIndex("VIDEO_SIZE"))
                val videoDuration = cursor.getInt(cursor.getColumnIndex("VIDEO_DURATION"))
                val recentTag = cursor.getString(cursor.getColumnIndex("RECENT_TAG"))


                // Add the entity to the result list
                result.add(
                    VideoHistoryDatabaseEntity(
                        filePath  = filePath!!,
                        rowId = rowId.toLong(),
                        folderPath = folderPath,
                        folderName = folderName,
                        fileName = fileName,
                        createdTime = createdTime.toLong(),
                        playingTime = playingTime.toLong(),
                        isDirectory = isDirectory !=0,
                        isYoutubeVideo =isYoutubeVideo != 0,
                        isNonYoutubeOnline = isNonYoutubeVideo  != 0,
                        lastPlayedDuration = lastPlayedDuration.toLong(),
                        newTag = newTag!!,
                        resolution = resolution!!,
                        videoSize = videoSize.toLong(),
                        videoDuration = videoDuration.toLong(),
                        recentTag = recentTag!!
                    )
                )

            } while (cursor.moveToNext())

        }

    } }

    // Return the list of VideoHistoryDatabaseEntity objects
    return result
}
