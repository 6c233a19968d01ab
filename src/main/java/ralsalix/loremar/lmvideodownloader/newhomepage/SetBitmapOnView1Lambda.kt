/*
 * Shows the captured bitmap in the suggestion layout's first app icon; a null binding skips it.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.graphics.Bitmap

internal class SetBitmapOnView1Lambda(
    private val fragment: NewHomePageFragment,
    private val bitmap: Bitmap,
) {
    fun run() {
        this.fragment.binding?.suggestionLayout?.appIcon1?.setImageBitmap(bitmap)
    }
}
