/*
 * Wraps a URL that matches no site pattern; fetchVideo reports it as failed.
 */
package ralsalix.loremar.lmvideodownloader.utils

class Browser(override val url: String) : UrlType(url)
