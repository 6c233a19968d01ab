/*
 * Callbacks through which fetchData reports that a fetch started, failed, or should be dismissed.
 */
package ralsalix.loremar.lmvideodownloader.utils

interface DownloaderResultListener {
    fun onFetchStart()
    fun onFetchFailed()
    fun onDismiss()
}
