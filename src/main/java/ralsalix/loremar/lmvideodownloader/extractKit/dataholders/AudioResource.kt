/*
 * One audio stream given by URL and MIME type, with size defaulting to 0 and bitrate to null.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.dataholders

data class AudioResource(
    val url: String,
    val mimeType: String,
    var size: Long = 0,
    var bitrate: Long? = null
)
