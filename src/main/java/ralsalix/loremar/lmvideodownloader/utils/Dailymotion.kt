/*
 * Wraps a URL matched as Dailymotion, which fetchVideo extracts in the app.
 */
package ralsalix.loremar.lmvideodownloader.utils

class Dailymotion(override val url: String) : UrlType(url)
