/*
 * Launches PrivateVideoActivity with a path and a localized title, then records an analytics tap
 * event.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.content.Intent
import com.ixrovel.music.videoplayer.PrivateVideoActivity
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.logException

internal fun startPrivateVideoScreen(fragment: NewHomePageFragment, path: String?) {
    try {
        val intent = Intent(fragment.activity, PrivateVideoActivity::class.java)
        intent.putExtra("Path", path)
        intent.putExtra("Title", fragment.context?.resources?.getString(R.string.private_videos))
        // Request code 78 is passed back to the fragment's onActivityResult for this launch.
        fragment.startActivityForResult(intent, 78)
    } catch (e: Exception) {
        logException(Throwable("private activity not found",e))
    }
    // This runs after the try, so the tap is logged even when the launch fails.
    FirebaseAnalyticsUtils.logSelectItem(fragment.context, "PRIVATE_VIDEO_LOCK",
        "PRIVATE_VIDEO_LOCK_TAP")
}
