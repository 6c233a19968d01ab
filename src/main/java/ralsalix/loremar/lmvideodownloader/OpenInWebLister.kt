/*
 * A callback type through which a caller is handed a UrlBody to open.
 */
package ralsalix.loremar.lmvideodownloader

interface OpenInWebLister {
    fun openUrl(urlBody: UrlBody)
}
