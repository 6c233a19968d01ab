@file:JvmName("BitmapKt")
package com.ixrovel.themelibrary.extension

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

// Writes the bitmap as a JPEG into the app's cache and returns its path, or null when it can't be written.
fun Bitmap?.saveToCache(context: Context?): String? {
    if (this == null || context == null) return null
    return try {
        val dir = File(context.cacheDir, "thumbnails").apply { mkdirs() }
        val file = File(dir, "thumb_${System.nanoTime()}.jpg")
        FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.absolutePath
    } catch (e: Exception) {
        null
    }
}

// A small copy (longest side 200 px) saved to the cache, for list items; returns its path.
fun Bitmap?.toThumbnail(context: Context?): String? {
    if (this == null || width <= 0 || height <= 0) return null
    val scale = minOf(1f, 200f / maxOf(width, height))
    val small = if (scale < 1f) Bitmap.createScaledBitmap(this, (width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1), true) else this
    return small.saveToCache(context)
}

// A downloaded image kept as a file of the app (its preview in the downloads list); returns its path.
fun Bitmap?.saveToFile(context: Context?): String? {
    if (this == null || context == null) return null
    return try {
        val dir = File(context.filesDir, "images").apply { mkdirs() }
        val file = File(dir, "image_${System.nanoTime()}.png")
        FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    } catch (e: Exception) {
        null
    }
}
