/*
 * Loads recent downloads, silently ignoring any failure, then always opens the recent-downloads
 * screen on the main thread.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewHomePageFragment.initRecentDownloads() {
    try {
        getRecentDownload()
    } catch (e: Exception) {
    }
    withContext(Dispatchers.Main) {
        openRecentDownloads()
    }
}
