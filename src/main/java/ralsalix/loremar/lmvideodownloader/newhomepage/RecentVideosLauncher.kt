/*
 * Opens VideoActivity on the fragment's downloadDir with a recent-downloads title, under request
 * code 80.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.content.Intent
import com.ixrovel.music.videoplayer.VideoActivity
import com.ixrovel.themelibrary.R

internal fun NewHomePageFragment.openRecentVideos() {
    try {
        val intent = Intent(activity, VideoActivity::class.java)
        intent.putExtra("Path", downloadDir)
        // requireContext throws if the fragment is detached. The empty catch turns that, or a
        // failed launch, into a silent no-op.
        intent.putExtra("Title", requireContext().resources?.getString(R.string.recent_download))
        startActivityForResult(intent, 80)
    } catch (e: Exception) {
    }
}
