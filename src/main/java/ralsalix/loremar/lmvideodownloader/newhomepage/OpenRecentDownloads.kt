/*
 * Starts VideoActivity for recentDownloadURI with a localized title under request code 80. Any
 * exception, including requireContext throwing when the fragment is detached, is swallowed.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.content.Intent
import com.ixrovel.music.videoplayer.VideoActivity
import com.ixrovel.themelibrary.R

fun NewHomePageFragment.openRecentDownloads() {
    try {
        startActivityForResult(Intent(activity, VideoActivity::class.java).putExtra("Path", recentDownloadURI).putExtra("Title", requireContext().resources?.getString(R.string.recent_download)), 80)
    } catch (e: Exception) {
    }
}
