/*
 * One video stream, with quality defaulting to "--", size to 0 and hasAudio to true.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.dataholders

data class VideoResource(
    val url: String,
    val mimeType: String,
    var quality: String = "--",
    var size: Long = 0,
    val hasAudio: Boolean = true
)
