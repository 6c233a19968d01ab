/*
 * Shows a list of playlists in a RecyclerView, inflating one row per PlaylistModel and reporting
 * taps to a YoutubePlaylistListener. The adapter holds a nullable list, and updateAndNoitfy swaps
 * that list for a new one. When bound, each ViewHolder copies its row's thumbnail, title and
 * playlist id into its own fields, and its click handler reads those fields at tap time.
 * getDuration is a separate helper that turns duration text into milliseconds.
 */
package com.ixrovel.music.ytube.homepage.topplaylist

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.logException

class TopPlaylistAdapter(
    var activity: Activity?,
    var playlistResponse: ArrayList<PlaylistModel>?,
    var mYoutubePlaylistListener: YoutubePlaylistListener?
) : RecyclerView.Adapter<TopPlaylistAdapter.ViewHolder>() {

    // Parses an ISO-8601 duration such as "PT1H2M3S" into milliseconds.
    fun getDuration(durationTime: String): Long {
        try {
            // Worked example: "PT1H2M3S" drops its first two characters, then each unit cuts its
            // number off the front: 1*3600*1000 + 2*60*1000 + 3*1000 = 3,723,000 ms.
            var result: Long = 0L
            var time = durationTime.substring(2)
            val units =
                arrayOf(arrayOf("H", 3600), arrayOf("M", 60), arrayOf("S", 1))
            for (i in 0..2) {
                val unit = units[i]
                val index: Int = time.indexOf((unit[0] as String), 0, false)
                // Units missing from the text are skipped, so "PT5M" gives 300,000. Matching is
                // case-sensitive, and units must appear in H, M, S order, or the text before a
                // later unit fails to parse as an integer.
                if (index != -1) {
                    val substring: String = time.substring(0, index)
                    var helper = substring.toInt()
                    helper *= (units[i][1] as Int)
                    result += helper * 1000L
                    // Drops the number and its unit letter from the front, so the next unit's
                    // index is measured in what is left.
                    time = time.substring(substring.length + 1)
                }
            }
            return result
        } catch (e: Exception) {
            Throwable("get Duration issue", e).logException()
        }
        // Reached only after the catch: text shorter than two characters, or a part that is not an
        // integer such as "1.5S", is logged and gives 0.
        return 0
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        if (playlistResponse != null)
            return playlistResponse!!.size
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(position)
    }


    /**
     * Replaces the list reference itself and redraws every row; passing null empties the adapter.
     */
    fun updateAndNoitfy(item: ArrayList<PlaylistModel>?) {
        playlistResponse = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.you_tube_playlist_item_home, parent, false
        )
        return ViewHolder(view)

    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var headerTitle: String? = null
        var playlistId: String? = null
        var url: String? = null

        @SuppressLint("SetTextI18n")
        fun bindItems(position: Int) {
            if (playlistResponse != null) {
                // Kept in holder fields so the click listener set below sees the values of the row
                // last bound to this holder.
                url =
                    playlistResponse!![position].thumbnail
                headerTitle = playlistResponse!![position].title
                playlistId =
                    playlistResponse!![position].youtubePlaylistIds
                // A toast is shown when the thumbnail is null or empty.
                if (url != null) {
                    if (url!!.isNotEmpty()) {

                    } else Toast.makeText(activity, "url is empty", Toast.LENGTH_SHORT).show()

                } else Toast.makeText(activity, "url is empty", Toast.LENGTH_SHORT).show()
            }
            itemView.setOnClickListener {
                // A tap is forwarded only when both a listener and a playlist id exist; the title
                // and thumbnail may still be null.
                if (mYoutubePlaylistListener != null) {
                    if (playlistId != null) {
                        mYoutubePlaylistListener?.onClickListener(playlistId, headerTitle, url)
                    }
                }

            }

        }
    }
}
