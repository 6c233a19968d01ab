/*
 * Shows the bitmap in the third suggestion icon, doing nothing when the binding or any view on
 * that path is null.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.graphics.Bitmap

internal suspend fun setBitmapOnView3Action(fragment: NewHomePageFragment, bitmap: Bitmap) {
    fragment.binding?.suggestionLayout?.appIcon3?.setImageBitmap(bitmap)
}
