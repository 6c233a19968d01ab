/*
 * Diffs VideoFileInfo lists for ListAdapter: entries with the same file_path are the same item,
 * and an item is unchanged only when equal by ==, that is by VideoFileInfo's equals.
 */
package ralsalix.loremar.lmvideodownloader.homerecentvideo

import androidx.recyclerview.widget.DiffUtil
import com.velvodor.fenster.model.VideoFileInfo

class RecentDownloadedDiffUtil:
    DiffUtil.ItemCallback<VideoFileInfo>() {
    override fun areItemsTheSame(
        oldItem: VideoFileInfo,
        newItem: VideoFileInfo
    ): Boolean {
        return oldItem.file_path == newItem.file_path
    }

    override fun areContentsTheSame(
        oldItem: VideoFileInfo,
        newItem: VideoFileInfo
    ): Boolean {
     return oldItem == newItem
    }

}
