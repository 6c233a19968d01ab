/*
 * Wraps a URL matched as Facebook, which fetchVideo extracts in the app.
 */
package ralsalix.loremar.lmvideodownloader.utils

class Facebook(override val url: String) : UrlType(url)
