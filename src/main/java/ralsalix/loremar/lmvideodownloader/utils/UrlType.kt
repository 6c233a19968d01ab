/*
 * A sealed base for the URL categories, which lets fetchVideo branch on each subtype.
 */
package ralsalix.loremar.lmvideodownloader.utils

sealed class UrlType(open val url: String)
