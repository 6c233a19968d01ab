/*
 * Wraps a URL matched as Twitter, which fetchVideo passes to the caller's callback.
 */
package ralsalix.loremar.lmvideodownloader.utils

class Twitter(override val url: String) : UrlType(url)
