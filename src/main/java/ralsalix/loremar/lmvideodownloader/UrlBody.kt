/*
 * Carries a URL with a formJson flag that defaults to false.
 */
package ralsalix.loremar.lmvideodownloader

data class UrlBody(val url: String, val formJson: Boolean = false)
