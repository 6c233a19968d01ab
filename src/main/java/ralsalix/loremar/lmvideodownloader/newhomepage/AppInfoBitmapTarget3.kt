/*
 * Glide bitmap target for the third app icon slot: when a load finishes, it passes the bitmap and
 * the view it was built with to the fragment's third-slot bridge method, while clears and failures
 * do nothing.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class AppInfoBitmapTarget3(private val fragment: NewHomePageFragment, private val view: View?) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // The view may be null, and it is passed on unchecked, so the bridge method handles that
        // case.
        fragment.bridgeSetBitmapOnView3(view, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }
}
