package ralsalix.loremar.lmvideodownloader

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

/**
 * One post item as the downloader API returns it: its media file or image, the kind of media
 * ("video", "image", "gif") and the available variants.
 */
@Keep
data class ApiVideoModelItem(
    val file: String?,
    val image: String?,
    val format_extractor: String?,
    val urls: List<Variant?>?
) {
    val type: String? get() = format_extractor
    val thumb: String? get() = image
    val variants: List<Variant?>? get() = urls

    companion object {
        fun diffCallback(): DiffUtil.ItemCallback<ApiVideoModelItem> =
            object : DiffUtil.ItemCallback<ApiVideoModelItem>() {
                override fun areItemsTheSame(oldItem: ApiVideoModelItem, newItem: ApiVideoModelItem) = oldItem == newItem
                override fun areContentsTheSame(oldItem: ApiVideoModelItem, newItem: ApiVideoModelItem) = oldItem == newItem
            }
    }
}
