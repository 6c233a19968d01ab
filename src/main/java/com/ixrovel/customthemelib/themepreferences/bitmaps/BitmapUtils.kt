package com.ixrovel.customthemelib.themepreferences.bitmaps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.ixrovel.customtheme.themeImagesDir
import com.ixrovel.themelibrary.AppThemePrefrences
import java.io.File
import java.io.FileOutputStream

/** Picture work of the custom theme: crop to the screen's shape, opacity, blur, and its saved file. */
object BitmapUtils {
    private const val CUSTOM_THEME_PATH_KEY = "CUSTOM_THEME_IAMGE_PATH"

    /** Centre-crops source to the width:height shape and scales it to width x height. */
    fun cropScreenshot(source: Bitmap, width: Int, height: Int): Bitmap? {
        val scale = maxOf(width.toFloat() / source.width, height.toFloat() / source.height)
        val cropW = minOf(source.width, (width / scale).toInt().coerceAtLeast(1))
        val cropH = minOf(source.height, (height / scale).toInt().coerceAtLeast(1))
        val cropped = Bitmap.createBitmap(source, (source.width - cropW) / 2, (source.height - cropH) / 2, cropW, cropH)
        return Bitmap.createScaledBitmap(cropped, width, height, true)
    }

    /** opacityProgress runs from 0 (opaque) down to -100 (clear). */
    fun adjustOpacity(bitmap: Bitmap, opacityProgress: Int): Bitmap? {
        val alpha = (255 * (100 + opacityProgress.coerceIn(-100, 0)) / 100)
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(bitmap, 0f, 0f, Paint().apply { this.alpha = alpha })
        return out
    }

    /** Box blur of the given radius (0 leaves the picture as it is) on a copy scaled by scale. */
    fun blur(bitmap: Bitmap, scale: Float, radius: Int): Bitmap? {
        val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
        val out = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val r = radius.coerceIn(0, 25)
        if (r == 0) return out
        val px = IntArray(w * h)
        out.getPixels(px, 0, w, 0, 0, w, h)
        boxPass(px, w, h, r, true)
        boxPass(px, w, h, r, false)
        out.setPixels(px, 0, w, 0, 0, w, h)
        return out
    }

    private fun boxPass(px: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val line = IntArray(len)
        for (l in 0 until lines) {
            for (i in 0 until len) line[i] = px[if (horizontal) l * w + i else i * w + l]
            for (i in 0 until len) {
                var a = 0; var rr = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r); val to = minOf(len - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                px[if (horizontal) l * w + i else i * w + l] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    /** Saves the finished custom theme picture and records its path for the theme screens. */
    fun saveCustomThemeBitmap(bitmap: Bitmap, context: Context) {
        val dir = File(context.filesDir, themeImagesDir).apply { mkdirs() }
        val file = File(dir, "custom_theme.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppThemePrefrences.putString(context, CUSTOM_THEME_PATH_KEY, file.absolutePath)
    }

    /** The saved custom theme picture, or null when none was saved. */
    fun getCustomThemeDrawable(context: Context): Drawable? {
        val path = AppThemePrefrences.getString(context, CUSTOM_THEME_PATH_KEY, "")
        if (path.isNullOrEmpty() || !File(path).exists()) return null
        return BitmapDecoder.fromFile(File(path))?.let { BitmapDrawable(context.resources, it) }
    }
}
