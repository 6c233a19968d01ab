/*
 * Wraps a URL matched as SnapChat, which fetchVideo passes to the caller's callback.
 */
package ralsalix.loremar.lmvideodownloader.utils

class SnapChat(override val url: String) : UrlType(url)
