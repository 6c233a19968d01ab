/*
 * Shows or hides the reels view. It does nothing when the binding or the view is null.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.view.View

internal fun setReelsVisibility(fragment: NewHomePageFragment, visible: Boolean) {
    if (visible)
        fragment.binding?.reels?.visibility = View.VISIBLE
    else
        fragment.binding?.reels?.visibility = View.GONE
}
