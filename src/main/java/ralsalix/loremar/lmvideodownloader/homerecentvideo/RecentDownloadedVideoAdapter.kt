/*
 * Shows recent videos as thumbnails in a ListAdapter diffed by RecentDownloadedDiffUtil. A tap
 * calls playVideo, which stores the adapter's whole current list in ExoPlayerDataHolder and
 * launches the player for a result with the tapped index into that list.
 */
package ralsalix.loremar.lmvideodownloader.homerecentvideo

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.common_player.playvideo.playVideoForResult
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import com.ixrovel.themelibrary.asActivity
import com.ixrovel.themelibrary.loadVideoThumbnail
import ralsalix.loremar.lmvideodownloader.R

class RecentDownloadedVideoAdapter :
    ListAdapter<VideoFileInfo, RecentDownloadedVideoAdapter.DownloadedVideoHolder>(
        RecentDownloadedDiffUtil()) {

    class DownloadedVideoHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because findViewById returns null if the item layout lacks this id, and binding
         * then skips the thumbnail.
         */
        val thumbnail:ImageView? = itemView.findViewById(R.id.imageThumbnail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadedVideoHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recent_video_item,parent,false)
        return DownloadedVideoHolder(itemView)
    }

    override fun onBindViewHolder(holder: DownloadedVideoHolder, position: Int) {
        val fileInfo = getItem(position)
        holder.thumbnail?.loadVideoThumbnail(fileInfo.file_path)
        // The click reads the holder's current adapter position, and playVideo checks it against the
        // list as it is at click time.
        holder.itemView.setOnClickListener {
            playVideo(holder,this@RecentDownloadedVideoAdapter,holder.adapterPosition,it)
        }
    }

    companion object {
        fun playVideo(holder: DownloadedVideoHolder, adapter: RecentDownloadedVideoAdapter, position: Int, view: View) {
            try {

                val activity = holder.itemView.context?.asActivity()

                // adapterPosition is -1 when the holder is no longer bound to a position, and the
                // list may have shrunk since binding; with 3 items, position 3 is rejected. A null
                // activity also ends here and shows the same toast.
                if (activity == null || adapter.currentList.size <= 0 || position <= -1 || position >= adapter.currentList.size) {
                    Toast.makeText(holder.itemView.context, "Sorry! Seems That Video(s) list is empty", Toast.LENGTH_SHORT).show()
                    return
                }

                // playVideoForResult is given a position, not the list, so the list is stored
                // first for that index to refer to.
                ExoPlayerDataHolder.setData(adapter.currentList)
                playVideoForResult(activity, 0, position, 1234)
            }catch (e:Exception){
                // Any exception from the checks or the launch is logged instead of crashing the
                // click.
                Log.e("RecentDownloadedVideo", "Unable to play video", e)
            }
        }
    }
}
