/*
 * One image entry, defaulting to a JPEG MIME type, a "--" resolution and zero size.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.dataholders

data class ImageResource(
    val url: String,
    val mimeType: String = "image/jpeg",
    val resolution: String = "--",
    var size: Long = 0
)
