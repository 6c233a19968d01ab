/*
 * Sets the second suggested-app icon from a bitmap; null clears the image.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.graphics.Bitmap

 fun setSuggestedIcon2(fragment: NewHomePageFragment, bitmp: Bitmap?) {
    fragment.binding?.suggestionLayout?.appIcon2?.setImageBitmap(bitmp)
}
