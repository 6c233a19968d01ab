/*
 * Wraps a URL matched as Instagram, which fetchVideo passes to the caller's callback.
 */
package ralsalix.loremar.lmvideodownloader.utils

class Instagram(override val url: String) : UrlType(url)
