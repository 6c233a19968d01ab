package ralsalix.loremar.lmvideodownloader.extractKit.dataholders

/**
 * The selected indexes default to null.
 */
data class Formats(
    var title: String = "",
    var url: String = "",
    var src: String = "",
    val videoData: MutableList<VideoResource> = mutableListOf(),
    val imageData: MutableList<ImageResource> = mutableListOf(),
    val audioData: MutableList<AudioResource> = mutableListOf(),
    val cookies: MutableList<Any> = mutableListOf(),
    var selectedVideoIndex: Int? = null,
    var selectedAudioIndex: Int? = null,
    var selectedThumbnailIndex: Int? = null
)
