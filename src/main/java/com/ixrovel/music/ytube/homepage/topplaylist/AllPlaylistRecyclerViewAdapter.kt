/*
 * Shows PlaylistModel rows in a RecyclerView and passes row taps to a YoutubePlaylistListener. The
 * item count is one more than the list size when addLoaded is true or appInfoData is set. Each
 * bind maps its position through getItemPosition before reading the list. updateAndNotify swaps in
 * a new list.
 */
package com.ixrovel.music.ytube.homepage.topplaylist

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.ixrovel.music.history.BaseAdapterWithNativeAd

class AllPlaylistRecyclerViewAdapter(
    var activity: Activity?,
    var playlistResponse: List<PlaylistModel>,
    var mYoutubePlaylistListener: YoutubePlaylistListener?,
) : BaseAdapterWithNativeAd<RecyclerView.ViewHolder>(activity = activity,
    true) {
    init {
        onlineAdapterExtended = true
    }
    /**
     * For example, three playlists with addLoaded true give four items, and with neither addLoaded
     * nor appInfoData set they give three.
     */
    override fun getItemCount(): Int {
        playlistResponse?.run {
            return when {
                addLoaded -> {
                    playlistResponse.size + 1
                }
                appInfoData != null -> {
                    playlistResponse.size + 1
                }
                else -> {
                    playlistResponse.size
                }
            }
        }?:return 0
    }


    /**
     * Only holders of this adapter's ViewHolder type are bound here, and any other holder is left
     * untouched.
     */
    override fun onBindHolderView(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder)
            holder.bindItems(position)
    }

    override fun onCreateHolderView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(com.ixrovel.music.videoplayer.R.layout.youtube_playlist_id, parent, false)
        return ViewHolder(v)
    }

    /**
     * Replaces the whole list and redraws every row, so callers pass the full new list.
     */
    fun updateAndNotify(playlistResponse: List<PlaylistModel>) {
     this.playlistResponse=playlistResponse
        notifyDataSetChanged()
    }


    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var url: String? = null
        var headerTitle: String? = null
        var playlistId: String? = null

        @SuppressLint("SetTextI18n")
        fun bindItems(position: Int) {

            // The mapped position, not the raw one, is used as the list index.
            val realPosition = getItemPosition(position)
            playlistResponse?.run {
                url = playlistResponse[realPosition].thumbnail
                headerTitle = playlistResponse[realPosition].title
                playlistId = playlistResponse[realPosition].youtubePlaylistIds
                if (url.isNullOrEmpty())
                    // An empty or null thumbnail only shows a short toast, and the row is still
                    // bound and clickable.
                    Toast.makeText(activity, "url is empty", Toast.LENGTH_SHORT).show()
            }
            // The tap reads the holder's fields when it happens, so it uses what the latest bind
            // stored. It does nothing while the listener or playlistId is null.
            itemView.setOnClickListener {
                mYoutubePlaylistListener?.apply {
                    playlistId?.apply {
                        mYoutubePlaylistListener?.onClickListener(this, headerTitle, url)
                    }
                }
            }
        }
    }
}
