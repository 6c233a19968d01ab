/*
 * Makes a blurred, downscaled copy of a bitmap with the RenderScript blur intrinsic. The source is
 * shrunk, copied into an output bitmap, blurred from one allocation into another, and copied back.
 * Each call creates its own RenderScript objects and destroys them before returning.
 */
package com.ixrovel.music.ytube

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.math.roundToInt

object BlurBuilder {
    /**
     * 25 is the largest radius ScriptIntrinsicBlur accepts.
     */
    private const val BLUR_RADIUS = 25f
    private const val BITMAP_SCALE = 0.2f

    /**
     * Width and height are both multiplied by BITMAP_SCALE; a 100x40 image becomes a 20x8 temporary
     * bitmap before blurring.
     */
    fun blur(context: Context, image: Bitmap): Bitmap? {
        val width: Int = (image.getWidth() * BITMAP_SCALE).roundToInt()
        val height: Int = (image.getHeight() * BITMAP_SCALE).roundToInt()
        val tempBitmap = Bitmap.createScaledBitmap(image, width, height, false)

        // The output starts as a copy of the scaled bitmap so its size and config match the input
        // allocation; the blur then overwrites its pixels.
        val outputBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, width, height)

        val rs = RenderScript.create(context)

        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, tempBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
        theIntrinsic.setRadius(BLUR_RADIUS)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        rs.destroy()
        return outputBitmap
    }
}
