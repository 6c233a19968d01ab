package ralsalix.loremar.lmvideodownloader.download_feature.fragments

import android.os.Handler
import android.os.Looper

/**
 * Calls the registered refresh function once a second while a download is shown as running.
 */
object DownloadTracker {
    private val handler = Handler(Looper.getMainLooper())
    private var callback: (() -> Unit)? = null
    private val tick = object : Runnable {
        override fun run() {
            callback?.let {
                it()
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun register(fragment: DownloadsInProgress, refresh: () -> Unit) {
        unregister()
        callback = refresh
        handler.post(tick)
    }

    fun unregister() {
        callback = null
        handler.removeCallbacks(tick)
    }
}
