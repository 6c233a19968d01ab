package ralsalix.loremar.lmvideodownloader.extractKit.dataholders

/**
 * The lists hold Any, so readers must cast entries. The selected indexes default to null.
 */
data class Formats(
    var title: String = "",
    var url: String = "",
    var src: String = "",
    val videoData: MutableList<Any> = mutableListOf(),
    val imageData: MutableList<Any> = mutableListOf(),
    val audioData: MutableList<Any> = mutableListOf(),
    val cookies: MutableList<Any> = mutableListOf(),
    var selectedVideoIndex: Int? = null,
    var selectedAudioIndex: Int? = null,
    var selectedThumbnailIndex: Int? = null
)
