/*
 * Shows a cast media queue as RecyclerView rows, each with a title, duration, creation time, size
 * and a Glide-loaded thumbnail taken from the item's cast metadata. The adapter holds the queue
 * array and the index of the row to highlight, and binding reads both. Clicking a row reports its
 * item and position to the registered listener, then moves the highlight and rebinds every row.
 */
package com.velvodor.fenster.cromecast

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.velvodor.fenster.ChromeCastUtils
import com.velvodor.fenster.R
import com.velvodor.fenster.databinding.QueueRowBinding

class QueueAdapter(context: Context, private val items: Array<MediaQueueItem>?) :
    RecyclerView.Adapter<QueueAdapter.QueueItemViewHolder>() {
    private var listener: EventListener? = null
    /**
     * Index of the highlighted row. The value -1 matches no position, so no row is highlighted
     * until setCurrentPlayingItem or a click sets it.
     */
    private var currentPlayingItem = -1
    private val appContext: Context

    init {
        appContext = context
    }

    fun currentContext(): Context {
        return appContext
    }

    interface EventListener {
        fun onItemSelected(item: MediaQueueItem?, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueueItemViewHolder {
        val binding = QueueRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QueueItemViewHolder(binding)
    }

    /**
     * getItemCount returns 0 for a null array, so binding only runs when items is non-null and the
     * position is within its bounds.
     */
    override fun onBindViewHolder(holder: QueueAdapter.QueueItemViewHolder, position: Int) {
        holder.bind(position, items?.get(position))
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    fun setEventListener(listener: EventListener) {
        this.listener = listener
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old highlight and draws the new
     * one. An index outside the list leaves no row highlighted.
     */
    fun setCurrentPlayingItem(mCurrentPlayingItem: Int) {
        currentPlayingItem = mCurrentPlayingItem
        notifyDataSetChanged()
    }

    inner class QueueItemViewHolder(private val binding: QueueRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each text field is set to null, which shows as empty, when the item, its media, its
         * metadata or the key is absent.
         */
        fun bind(position: Int, item: MediaQueueItem?) {
            binding.title.setText(item?.getMedia()?.getMetadata()
              ?.getString(ChromeCastUtils.titleKey()))
            binding.duration.setText(
                item?.getMedia()?.getMetadata()?.getString(ChromeCastUtils.durationKey())
            )
            binding.creationtime.setText(
                item?.getMedia()?.getMetadata()?.getString(ChromeCastUtils.creationTimeKey())
            )
            binding.size.setText(item?.getMedia()?.getMetadata()?.getString(ChromeCastUtils.sizeKey()))
            val metadata = item?.getMedia()?.getMetadata()
            // Holders are recycled, so any pending Glide load from an earlier row is cancelled and
            // the old image removed before a new load starts. Without this, a late result could
            // land in the wrong row.
            Glide.with(currentContext()).clear(binding.thumbnailimageView1)
            binding.thumbnailimageView1.setImageDrawable(null)
            if (metadata != null) {
                // Movies and photos load the image URL key. Music tracks load album art with an
                // error fallback. Any other media type keeps an empty thumbnail.
                if (metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_MOVIE || metadata
                        .getMediaType() == MediaMetadata.MEDIA_TYPE_PHOTO
                ) {
                    val url = metadata.getString(ChromeCastUtils.imageUrlKey())
                    com.bumptech.glide.Glide.with(currentContext())
                        .load(url)
                        .placeholder(R.drawable.music_cast_placeholder)
                        .into(binding.thumbnailimageView1)
                } else if (metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_MUSIC_TRACK) {
                    val albumImageUrl: String? =
                        metadata.getString(ChromeCastUtils.albumArtKey())
                    // A music track with no album art URL keeps the cleared, empty thumbnail.
                    if (albumImageUrl != null) {
                        Glide.with(currentContext()).load(Uri.parse(albumImageUrl))
                            .placeholder(
                                R.drawable.music_cast_placeholder
                            ).error(R.drawable.music_cast_placeholder).centerCrop()
                            .thumbnail(0.1f).into(
                                binding.thumbnailimageView1
                            )
                    }
                }
            }

            // The listener is notified before the highlight moves. The position is the one
            // captured when this holder was bound.
            binding.getRoot()?.setOnClickListener { view ->
                listener?.onItemSelected(item, position)
                setCurrentPlayingItem(position)
            }


            // Only the row whose position equals currentPlayingItem gets the semi-transparent
            // background. Every other row gets null, so a recycled holder does not keep a stale
            // highlight.
            binding.getRoot().setBackground(
                if (currentPlayingItem == position && currentContext() != null && currentContext()!!.getResources() != null) currentContext()!!.getResources()
                    .getDrawable(com.ixrovel.themelibrary.R.color.semi_transparent_45) else null
            )
        }
    }
}
