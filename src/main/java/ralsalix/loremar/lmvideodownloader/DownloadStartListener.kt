/*
 * Callback with no arguments, invoked when a download begins.
 */
package ralsalix.loremar.lmvideodownloader

interface DownloadStartListener {
    fun onDownloadStart()
}
