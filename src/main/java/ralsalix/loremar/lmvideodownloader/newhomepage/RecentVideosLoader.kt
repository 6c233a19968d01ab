/*
 * Sets up the download directory on the caller's dispatcher and ignores any failure, then opens
 * recent videos on Main.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewHomePageFragment.loadRecentVideos() {
    try {
        NewHomePageFragment.callInitDownloadDir(this)
    } catch (e: Exception) {

    }

    withContext(Dispatchers.Main) {
        openRecentVideos()
    }
}
