/*
 * Shows the reels view for true and sets it GONE for false. Does nothing when binding is null.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.view.View

fun NewHomePageFragment.updateReelsVisibility(reels: Boolean) {
    if (reels) binding?.reels?.visibility = View.VISIBLE else {
        binding?.reels?.visibility = View.GONE
    }
}
