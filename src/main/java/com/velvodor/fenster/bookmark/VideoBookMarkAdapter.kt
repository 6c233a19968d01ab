/*
 * Binds a list of bookmarks to a RecyclerView, showing each item's name and its pointOfTime
 * formatted by JCUtils.formatDuration. Each ViewHolder registers its click handlers once, when it
 * is created, rather than on every bind. Tapping a row passes that bookmark's time to the
 * listener. Tapping the options icon passes the row position together with the adapter's context.
 * Because bookmarks is a public var that is read at both bind time and click time, the handlers
 * always use whichever list it holds at that moment.
 */
package com.velvodor.fenster.bookmark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvodor.fenster.controller.JCUtils
import com.velvodor.fenster.databinding.VideoBookmarkItemBinding

class VideoBookMarkAdapter(
    var bookmarks: ArrayList<BookMarkDataItem>, val listener: BookmarkItemListener,
    val context: Context
) :
    RecyclerView.Adapter<VideoBookMarkAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bookmarkDt = bookmarks[position]
        holder.binding.tvBookmarkName.text = bookmarkDt.name
        holder.binding.bookmarkTime.text = JCUtils.formatDuration(bookmarkDt.pointOfTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views to the parent itself.
        return ViewHolder(VideoBookmarkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val binding: VideoBookmarkItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(viewHolder: ViewHolder, bMAdapter: VideoBookMarkAdapter, view: View) {

            // adapterPosition is -1 while the holder has no bound position, for example during a
            // removal animation. This check skips such taps, along with any index outside the
            // current list.
            if (viewHolder.adapterPosition >= 0 && viewHolder.adapterPosition < bMAdapter.bookmarks.size) {
                bMAdapter.listener.onBookmarkClick(
                    bMAdapter.bookmarks[viewHolder.adapterPosition].pointOfTime
                )
            }
        }

        private fun onOptionsClick(bMAdapter: VideoBookMarkAdapter, viewHolder: ViewHolder, view: View) {
            // Unlike the row click, this position is passed without a bounds check, so the
            // listener can receive -1 when the holder is unbound.
            bMAdapter.listener.onOptionsClick(viewHolder.adapterPosition, bMAdapter.context)
        }
        init {
            binding.root.setOnClickListener { view -> onItemClick(this@ViewHolder, this@VideoBookMarkAdapter, view) }
            binding.imgOptions.setOnClickListener { view -> onOptionsClick(this@VideoBookMarkAdapter, this@ViewHolder, view) }
        }
    }

    override fun getItemCount(): Int {
        return bookmarks.size
    }

}
