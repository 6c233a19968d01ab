/*
 * Shows a single-column list of stored YouTube video entries in a RecyclerView, with room for one
 * native-ad row. Each row gets its title and high-resolution thumbnail from the shared items list,
 * with the thumbnail loaded by Glide. Tapping a row, when remote config allows playback, passes
 * the list to the video and history data holders and stamps the play time in the database on a
 * background thread. It then opens the video on the main thread. The items list and the favourite
 * map are mutable state that can be swapped through the update methods, each of which redraws
 * every row.
 */
package com.ixrovel.music.ytube.homepage

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixrovel.music.history.BaseAdapterWithNativeAd
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.ytube.HistoryDataHolder
import com.ixrovel.music.ytube.YtubeUtils
import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel
import com.ixrovel.music.ytube.homepage.database.YouTubeDatabase
import com.ixrovel.music.ytube.homepage.topplaylist.Connectivity
import com.ixrovel.music.ytube.homepage.topplaylist.FavoriteVideoClickListener
import com.ixrovel.music.ytube.homepage.topplaylist.VideoDataHolder
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ralsalix.loremar.lmvideodownloader.BottomSheetUtility

/**
 * hashmapFavVideo maps a videoId to its favourite flag, and isFromHistroy decides whether a
 * favourite toggle also removes the row.
 */
class VideoHistoryRecylerViewAdapter(
    var activity: Activity?,
    var items: ArrayList<YTVideoDbModel>,
    var favoriteVideoClickListener: FavoriteVideoClickListener,
    var hashmapFavVideo: HashMap<String,Boolean>,
    var isFromHistroy: Boolean,
    var mVideoHistoryFragment: VideoHistoryFragment?
): BaseAdapterWithNativeAd<RecyclerView.ViewHolder>(activity, true), CoroutineScope {

    /**
     * This MainScope backs coroutineContext below, while the click and delete handlers launch in
     * scopes of their own.
     */
    private val coroutineScope =   MainScope()

    var requestOptions: RequestOptions = RequestOptions()

    init {
        onlineAdapterExtended = true
        requestOptions.diskCacheStrategy(DiskCacheStrategy.e)
        requestOptions.n()
        numberOfColumCount = 1
    }
    /**
     * For example, with 5 items the count is 6 when an ad is loaded or ad data is present, and 5
     * when neither is.
     */
    override fun getItemCount(): Int {

        if (this.items != null) {

            // one extra row for the ad once it is available
            return if (addLoaded) {

                items!!.size + 1
            } else {
                if (appInfoData == null)
                    return items!!.size
                items!!.size + 1
            }
        }
        return 0
    }

    override fun onBindHolderView(holder: RecyclerView.ViewHolder?, position: Int) {
        if(holder is ViewHolder) {
            holder.bindItems(position)
        }
    }

    override fun onCreateHolderView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.ytubet_video_item,parent,false)
        return ViewHolder(view)
    }

    inner class ViewHolder(var view: View):RecyclerView.ViewHolder(view) {
        fun bindItems( positionItem: Int) {
            // The adapter position is turned into an index into items through the base class's
            // getItemPosition, so the ad row is not read as a video.
            val position = getItemPosition(positionItem)
            val videoInfo = items!!.get(position)
            val high_res_thumnail = videoInfo.high_res_thumnail
            view.findViewById<TextView>(R.id.title).text = videoInfo.videoTitle
            Glide.with(view).load(high_res_thumnail).apply(requestOptions)
                .into(view.findViewById<ImageView>(R.id.thumbnailimageView1))
            view.setOnClickListener {
                if (RemotConfigUtils.isVideoPlayEnabled(itemView.context)) {
                    // The list conversion and the database write run off the main thread, so
                    // opening the video has to hop back to Main below.
                    CoroutineScope(Dispatchers.IO).launch {
                        val list=YtubeUtils.getVideoDataFromList(items!!)
                        // If the conversion yields null, the holders keep their old data, but the
                        // play time is still recorded and the video still opens.
                        if(list!=null)
                        {
                            VideoDataHolder.setData(list)
                            HistoryDataHolder.setData(items!!)
                        }
                        updateDatabaseWhenPlayed(activity, videoInfo)
                        CoroutineScope(Dispatchers.Main).launch {
                            ThemeUtils.openVideo(activity, videoInfo.videoId)
                        }

                    }
                }
            }
        }

        private fun deleteClick(videoId: String, position: Int) {

            // The list shrinks before the notify calls so the adapter's count agrees with what the
            // RecyclerView is told.
            items!!.removeAt(position)
            items!!.size
            notifyItemRemoved(position)
            // Rows after the removed one are rebound because their positions have each moved down
            // by one.
            notifyItemRangeChanged(position, items!!.size)
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                YouTubeDatabase.getDatabase(activity).ytVideoDaoInterface().deleteFromRecent(videoId)
            }
        }

        private fun favClick(anchorView: View, videoInfo: YTVideoDbModel, position: Int) {
            // toggle the favourite state of this video
            var isFav: Boolean = true
            // An absent or false entry becomes true, and a true entry becomes false, which is the
            // only case where isFav ends up false.
            if (hashmapFavVideo.containsKey(videoInfo.videoId)) {
                if (hashmapFavVideo[videoInfo.videoId]!!) {
                    hashmapFavVideo[videoInfo.videoId] = false
                    isFav = false
                } else {
                    hashmapFavVideo[videoInfo.videoId] = true
                }
            } else {
                hashmapFavVideo[videoInfo.videoId] = true
            }
            videoInfo.isFavorite=isFav
            videoInfo.favTimeStamp=System.currentTimeMillis()
             // Offline, the list and the listener are left alone and only the offline dialog
             // appears.
             if (Connectivity.isConnected(activity)) {
                 // From the history screen the row stays in place, and only its favourite state
                 // changes.
                 if(!isFromHistroy){
                    items!!.removeAt(position)
                    items!!.size
                }

                 favoriteVideoClickListener.updateFavItem(videoInfo,position)
                 notifyItemRemoved(position)
                 notifyItemRangeChanged(position, items!!.size)
            } else {
                BottomSheetUtility.showOfflineStatusDialog(activity)
            }

        }

    }

    fun updateAndNoitfy(items: List<YTVideoDbModel>) {
        // The caller must pass an actual ArrayList, because the cast otherwise throws a
        // ClassCastException.
        this.items = (items as ArrayList<YTVideoDbModel>)
        notifyDataSetChanged()
    }

    fun updateDatabaseWhenPlayed(context: Context?,ytubeVideoItem:YTVideoDbModel) {
        val currentTime = System.currentTimeMillis()
        // Both in-memory fields get the same time, and the DAO call below gets the videoId and
        // that time.
        ytubeVideoItem.timestamp=currentTime
        ytubeVideoItem.recentPlayed=currentTime
        // The database call runs on the caller's thread, which is why the click handler calls this
        // inside its IO coroutine.
        YouTubeDatabase.getDatabase(context).ytVideoDaoInterface().updateRecentlyPlayed(ytubeVideoItem.videoId,currentTime)

    }

    fun updateFavListInAdapter(booleanHashMap: HashMap<String,Boolean>) {
        this.hashmapFavVideo=booleanHashMap
        notifyDataSetChanged()
    }

    /**
     * Coroutines launched through this adapter's own scope run on MainScope's main-thread context.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

}
