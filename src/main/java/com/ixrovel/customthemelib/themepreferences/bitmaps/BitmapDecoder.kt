package com.ixrovel.customthemelib.themepreferences.bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Decodes the custom theme's picked photo; null when the file is missing or unreadable. */
object BitmapDecoder {
    fun fromFile(file: File): Bitmap? =
        if (file.exists()) runCatching { BitmapFactory.decodeFile(file.absolutePath) }.getOrNull() else null
}
