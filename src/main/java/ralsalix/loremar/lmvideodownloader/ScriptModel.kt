/*
 * Holds one media option's url, pixel label, size and selection flag; pixel marks audio by a
 * case-insensitive "audio" prefix, or an all-digit resolution.
 */
package ralsalix.loremar.lmvideodownloader

import android.text.TextUtils

class ScriptModel(var url: String, var pixel: String, var size: String, var isSelected: Boolean){

    val isAudio: Boolean get() =
        if (pixel.isEmpty()) false else pixel.startsWith("audio", true)
    val isNumericPixel: Boolean get() =
        if (pixel.isEmpty()) false else TextUtils.isDigitsOnly(pixel)
}
