/*
 * Launches PrivateVideoActivity with the path held in the reference and a localized title, using
 * request code 78.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.content.Intent
import com.ixrovel.music.videoplayer.PrivateVideoActivity
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.logException
import kotlin.jvm.internal.Ref

fun NewHomePageFragment.openPrivateVideoScreen(pathRef: Ref.ObjectRef<String?>) {
    try {
        var intent = Intent(activity, PrivateVideoActivity::class.java)
                .putExtra("Path", pathRef.element)
                .putExtra("Title", context?.resources?.getString(R.string.private_videos))
        startActivityForResult(intent, 78)
    } catch (e: Exception) {
        // A failed launch is logged instead of rethrown.
        logException(Throwable("private activity not found", e))
    }
    // This sits outside the try, so the tap event is sent even when the launch fails.
    FirebaseAnalyticsUtils.sendEvent(context, "PRIVATE_VIDEO_LOCK", "PRIVATE_VIDEO_LOCK_TAP")
}
