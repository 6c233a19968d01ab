/*
 * RecyclerView adapter that shows stored video records and plays a row's video when it is tapped.
 * A tap first checks a remote-config flag. A coroutine on the adapter's MainScope then publishes
 * the list to VideoDataHolder and HistoryDataHolder on the IO dispatcher and waits for that to
 * finish. After that it plays the video and stamps its recent-played time in the database, also on
 * IO. updateAndNoitfy replaces the whole list and refreshes every row.
 */
package com.ixrovel.music.ytube.homepage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.ytube.HistoryDataHolder
import com.ixrovel.music.ytube.YtubeUtils
import com.ixrovel.music.ytube.homepage.database.YouTubeDatabase
import com.ixrovel.music.ytube.homepage.topplaylist.VideoDataHolder
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegating CoroutineScope to MainScope makes launched jobs run on the main thread unless another
 * dispatcher is given.
 */
class CountinueWatchingAdapter(
    var activity: Activity?,
    var items:  ArrayList<com.ixrovel.music.ytube.homepage.database.YTVideoDbModel>?
) :
    RecyclerView.Adapter<CountinueWatchingAdapter.ViewHolder>(), CoroutineScope by MainScope() {


    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = if ((items?.size ?: 0) > 0) items!!.size else 0


    fun updateAndNoitfy(items: List<com.ixrovel.music.ytube.homepage.database.YTVideoDbModel>) {
        // The cast requires an ArrayList; any other List implementation throws ClassCastException.
        this.items = items as ArrayList<com.ixrovel.music.ytube.homepage.database.YTVideoDbModel>
        notifyDataSetChanged()
    }

    fun updateDatabaseWhenPlayed(context: Context?,ytubeVideoItem: com.ixrovel.music.ytube.homepage.database.YTVideoDbModel?)
    {
        ytubeVideoItem?.let {
            // timestamp and recentPlayed get the same instant, but only videoId and recentPlayed
            // are written. A null item does nothing.
            it.timestamp = System.currentTimeMillis()
            it.recentPlayed = it.timestamp
            YouTubeDatabase.getDatabase(context).ytVideoDaoInterface().updateRecentlyPlayed(it.videoId,it.recentPlayed)
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.you_tube_countinue_watching_home, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindItems(position: Int) {
            val x = items?.get(position)
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.e)
            options.n()
            val self = itemView
            self.setOnClickListener {

                // When the flag is off, the tap does nothing.
                if (RemotConfigUtils.isVideoClickEnabled(self.context))
                {
                        launch() {
                            val deferred = async(Dispatchers.IO) {
                                // The whole list is published, not only the tapped row.
                                VideoDataHolder.setData(YtubeUtils.getVideoDataFromList(items))
                                HistoryDataHolder.setData(items)
                            }
                            // Waiting here ensures both holders are filled before playback starts.
                            deferred.await()
                            withContext(Dispatchers.IO) {
                                // The item is looked up by the position captured when the row was
                                // bound.
                                ThemeUtils.playYoutubeVideo(activity,items?.get(position)?.videoId)
                                updateDatabaseWhenPlayed(activity,items?.get(position))

                            }
                        }

                }
            }

        }
    }
}
