/*
 * Describes one media variant with bitrate, content type, URL and quality, plus a derived media
 * type and a list diff callback.
 */
package ralsalix.loremar.lmvideodownloader

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

@Keep
data class Variant(
        val bitrate: Int?,
        val content_type: String?,
        val url: String?,
        val quality: String?
){
    /**
     * Gives the text before the first "/": "video/mp4" gives "video"; a null content_type gives
     * "null", and one without "/" makes subSequence(0, -1) throw, giving "N/A".
     */
    val type: String get() = try {
        content_type?.subSequence(0, content_type.indexOf("/"))?.toString() ?: "null"
    } catch (th: Throwable) {
        "N/A"
    }

    companion object {
        private val DIFF: DiffUtil.ItemCallback<Variant> = object : DiffUtil.ItemCallback<Variant>() {
            override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean {
                return oldItem == newItem
            }
        }
    }
}
