/*
 * Shows the captured bitmap in the suggestion layout's second app icon; a null binding skips it.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.graphics.Bitmap

internal class SetBitmapOnView2Lambda(
    private val fragment: NewHomePageFragment,
    private val bitmap: Bitmap,
) {
    fun run() {
        fragment.binding?.suggestionLayout?.appIcon2?.setImageBitmap(bitmap)
    }
}
