/*
 * Wraps a URL matched as TikTok, which fetchVideo passes to the caller's callback.
 */
package ralsalix.loremar.lmvideodownloader.utils

class TikTok(override val url: String) : UrlType(url)
