/*
 * Shows a playlist in a RecyclerView as a header row at position 0, then an optional ad row at
 * position 1, then one row per playlist video. The constructor decides once whether the ad row
 * exists, either as a cached native ad or as a cross-promotion app entry. getItemCount,
 * getItemViewType and getItemPosition all read that same state, so they agree on how far the video
 * rows are shifted. Tapping a video records it as recently played on an IO coroutine and, when
 * remote config allows, caches the whole list and starts playback. The two update methods swap in
 * new data and redraw every row.
 */
package com.ixrovel.music.ytube.homepage.topplaylist

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.music.ytube.YtCachingDataHolder
import com.ixrovel.music.ytube.YtubeUtils
import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel
import com.ixrovel.music.ytube.homepage.database.YouTubeDatabase
import com.ixrovel.music.ytube.homepage.playlistVideoDb.YTPlaylistVideoDbModel
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.applyBoldFont
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils
import com.ixrovel.themelibrary.crosspromotion.bindAdHolder
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap
import com.ixrovel.themelibrary.palette.Palette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The MainScope delegation makes the adapter a coroutine scope, while the click handler launches
 * its database work in its own IO scope instead.
 */
class NewPlaylistVideosAdapter(
    var activity: Activity?,
    var mPlaylistVideos: ArrayList<YTPlaylistVideoDbModel>,
    var favoriteVideoClickListener: FavoriteVideoClickListener,
    var hashmapFavVideo: HashMap<String, Boolean>,
    val playListImage: String?,
    val playlistName: String?,
    val mOnExtractColorFromBitmap: OnExtractColorFromBitmap
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),CoroutineScope by MainScope() {


    /**
     * View type ids; HOME_AD_TYPE is 10, so it stays distinct from the three small ids that
     * onCreateViewHolder also checks.
     */
    val HEADER = 0
    val AD_TYPE = 1
    val LIST_ITEM = 2
    /**
     * Number of header rows ahead of the videos, used as the offset in getItemCount and
     * getItemPosition.
     */
    val count = 1
    val HOME_AD_TYPE = 10
    /**
     * One placeholder setup shared by the header image, every thumbnail and the Palette call.
     */
    var mRequestOption: RequestOptions = RequestOptions().placeholder(R.drawable.arrow)

    /**
     * Set once in init; getItemViewType also requires it before it returns AD_TYPE.
     */
    var googleNativeAdenable = false


    var mAdItems: NativeAd? = null
    /**
     * True only if a native ad was already cached when the adapter was built, and it decides
     * whether the extra ad row exists.
     */
    var addLoaded = false

    /**
     * Fallback ad for position 1; getItemViewType uses it only while no native ad is loaded.
     */
    var appInfoData: AppDataResponse.AppInfoData? = null

    init {
        googleNativeAdenable = RemotConfigUtils.isGoogleNativeAdEnabled(activity)
        // Premium users skip both branches, so they get no ad row and videos start right after the
        // header.
        if (!ThemeUtils.isPremiumUser(activity) && googleNativeAdenable) {
            // Only an ad that is already in the singleton is shown; the adapter never sets
            // addLoaded after construction.
            if (NativeAdSingleton.getNativeAd() != null) {
                mAdItems = NativeAdSingleton.getNativeAd()
                addLoaded = true
            }
            loadNativeAds()
        }

        if (!ThemeUtils.isPremiumUser(activity)) {
            // The cross-promotion entry also depends on the native-ad flag, so disabling native
            // ads removes both kinds of ad row.
            if (googleNativeAdenable && RemotConfigUtils.isHomeAdEnabled(activity)) {
                appInfoData = RetrofitUtils.getNextAppInfo()
            }
        }
    }

    /**
     * Turns an ISO 8601 style duration into milliseconds by dropping its first two characters,
     * normally "PT", then reading the digits before H, M and S in that order. For "PT1H2M3S" the
     * rest "1H2M3S" gives 3,600,000, then "2M3S" gives 120,000, then "3S" gives 3,000, for a total
     * of 3,723,000. A missing unit adds nothing, and text that is too short or non-numeric throws,
     * which is logged and returns 0.
     */
    fun getDuration(durationTime: String): Long {

        try {
            val regexYtubeData = durationTime.substring(2)
            var milliseconds: Long = 0
            val mapper =
                arrayOf(arrayOf<Any>("H", 60 * 60), arrayOf<Any>("M", 60), arrayOf<Any>("S", 1))
            var data = regexYtubeData
            for (i in 0 until mapper.size) {
                val unit = mapper[i][0] as String
                val secondsPerUnit = mapper[i][1] as Int
                // The match is case-sensitive, so a lowercase "h" or "m" is not found and that
                // unit adds nothing.
                val index = data.indexOf(unit, 0, false)
                if (index != -1) {
                    val value = data.substring(0, index)
                    milliseconds += value.toInt() * secondsPerUnit * 1000L
                    // Cuts off the digits and the unit letter, so the next unit's digits start at
                    // index 0 of what remains.
                    data = data.substring(value.length + 1)
                }
            }

            return milliseconds
        } catch (ex: Exception) {
            Throwable("get Duration issue",ex).logException()
            return 0
        }
    }


    override fun getItemCount(): Int {

        // Videos plus the header, plus one when an ad row exists; for 5 videos that gives 7 with
        // an ad and 6 without. An empty list still shows the header, and the ad row if there is
        // one.
        return if (addLoaded || appInfoData != null) mPlaylistVideos.size + 1 + count else mPlaylistVideos.size + count
    }

    /**
     * Maps an adapter position to an index in mPlaylistVideos. With an ad row, position 2 maps to
     * index 0, and positions 0 and 1 clamp to 0. Without an ad row, position 1 maps to index 0.
     */
    fun getItemPosition(pos: Int): Int {

        if (addLoaded) {
            val realPos = pos - 1 - count
            return if (realPos < 0)
                0
            else realPos
        } else if (appInfoData != null) {
            val realPos = pos - 1 - count
            return if (realPos < 0)
                0
            else realPos

        }

        return pos - count
    }

    override fun getItemViewType(position: Int): Int {
        // When both a native ad and an app entry exist, the native ad wins position 1. Every
        // position that is not the header or an ad is a video row.
        return when {
            position == 0 -> HEADER
            googleNativeAdenable && addLoaded && position == 1 -> AD_TYPE
            position == 1 && !addLoaded && appInfoData != null -> HOME_AD_TYPE
            else -> {
                LIST_ITEM
            }
        }
    }

    override fun onBindViewHolder(hol: RecyclerView.ViewHolder, position: Int) {

        // A header holder matches none of the later type checks, so only this block binds it.
        if (hol is HeaderViewHolder){
            hol.playlistName.text = playlistName.toString()
            applyBoldFont(hol.playlistName)
            // Builds a label from two string resources with the video count between them, so it
            // changes when updateAndNoitfy replaces the list.
            hol.videoCount.text = activity?.getString(R.string.playlists).plus(" ${mPlaylistVideos.size} ").plus(activity?.getString(R.string.tracks_menu))
            Glide.with(activity!!)
                .load(playListImage)
                .apply(mRequestOption)
                .into(hol.imageView)
            // The Palette constructor receives the header image view, the header background
            // layout, the same image URL and the listener from the constructor.
            Palette(
                activity!!,
                hol.imageView,
                null,
                mRequestOption,
                mOnExtractColorFromBitmap,
                null,hol.mBackground,playListImage
            )
        }
        // Passes the raw adapter position; bindItems does the header and ad offset itself.
        if (hol is ViewHolder) hol.bindItems(position)
        else if (hol is AdHolder) {
            if (mAdItems != null) {


                hol.tvAdTitle?.text = mAdItems!!.headline

                hol.btnAdCallToAction?.text = mAdItems!!.callToAction
                hol.unifiedNativeAdView?.setCallToActionView(hol.btnAdCallToAction)
                // Icon failures are swallowed here, so the ad is still registered below even if
                // the icon cannot be set.
                try {

                    hol.unifiedNativeAdView?.setIconView(hol.iconImageView)
                    hol.mvAdMedia?.visibility = ViewGroup.VISIBLE
                    if (mAdItems!!.icon?.drawable != null) {
                        (hol.unifiedNativeAdView?.iconView as? ImageView)?.setImageDrawable(mAdItems!!.icon?.drawable)
                        hol.unifiedNativeAdView?.iconView?.visibility = View.VISIBLE
                    } else {
                        hol.unifiedNativeAdView?.iconView?.visibility = View.GONE
                    }

                } catch (e: Exception) {
                }

                // Registration comes last, after the text, icon and media views are filled, and it
                // includes the media view.
                hol.unifiedNativeAdView?.registerNativeAd(mAdItems!!,hol.mvAdMedia)
            }
        }else if (hol is HomeAdHolder) {
            if (appInfoData != null) {
                // Binding only happens while the activity is alive; otherwise the row stays as it
                // was inflated.
                if (ThemeUtils.isActivityAlive(activity)) {
                    bindAdHolder(activity!!,appInfoData!!,hol, false)
                }
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflates one layout per view type; any other type id falls through to the video row.
        return when {
            viewType == HEADER -> {
                val mView: View =
                    LayoutInflater.from(parent.context)
                        .inflate(com.ixrovel.music.videoplayer.R.layout.new_playlist_video_header, parent, false)
                HeaderViewHolder(mView)
            }
            viewType == AD_TYPE -> {
                val mView: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.native_ad_layout_videolist_new, parent, false)
                AdHolder(mView)
            }

            viewType == HOME_AD_TYPE -> {
                val mView: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.native_home_ad_layout, parent, false)
                HomeAdHolder(mView)
            }
            else -> {
                val mView: View =
                    LayoutInflater.from(parent.context)
                        .inflate(com.ixrovel.music.videoplayer.R.layout.ytubet_video_item, parent, false)
                ViewHolder(mView)
            }
        }
    }


    /**
     * Looks up the ad's views once and, in init, assigns them to the NativeAdView as its asset
     * views, so onBindViewHolder only has to fill in content.
     */
    inner class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        var unifiedNativeAdView: NativeAdView? = view.findViewById(com.ixrovel.music.videoplayer.R.id.ad_view)
        var mvAdMedia: MediaView? = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_media)
        var tvAdTitle: TextView? = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_title)
        var tvAdBody: TextView? = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_body)
        var tvAdSocialContext: TextView? = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_social_context)
        var tvAdSponsoredLabel: TextView? = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_sponsored_label)
        var btnAdCallToAction: Button? = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_call_to_action)
        /**
         * Searched inside the ad view rather than the whole row, so it is null whenever ad_view is
         * missing.
         */
        var iconImageView: ImageView? =
            unifiedNativeAdView?.findViewById(com.ixrovel.music.videoplayer.R.id.ad_app_icon)

        init {

            unifiedNativeAdView?.setHeadlineView(tvAdTitle)
            unifiedNativeAdView?.setCallToActionView(btnAdCallToAction)
            unifiedNativeAdView?.setBodyView(tvAdBody)
            unifiedNativeAdView?.setAdvertiserView(tvAdSponsoredLabel)
            unifiedNativeAdView?.setIconView(iconImageView)

            val adBadge = unifiedNativeAdView?.findViewById<AdChoicesView>(com.ixrovel.music.videoplayer.R.id.native_ad_choices)
            // The AdChoices view is only assigned when the layout contains one.
            if (adBadge != null) {
                unifiedNativeAdView?.setAdChoicesView(adBadge)
            }
            // setPadding takes pixels, so this left inset varies with screen density.
            unifiedNativeAdView?.setPadding(16, 0, 0, 0)
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var  playlistName:TextView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.new_playlist_name)
        var imageView:ImageView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.new_playlist_image)
        var videoCount:TextView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.new_video_count)
        var mBackground:RelativeLayout = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.new_backgorund)
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        @SuppressLint("SetTextI18n")
        fun bindItems(itemPosition: Int) {


            // Converts the adapter position to a list index before reading the video.
            val position = getItemPosition(itemPosition)
            with(itemView) {
                val videoModel = mPlaylistVideos[position]
                val duration = videoModel.duration
                val mDuration = ThemeUtils.formatDuration(getDuration(duration))
                val viewCount = ThemeUtils.formatViewCount(videoModel.views).toString().plus(" views")
                findViewById<TextView>(com.ixrovel.music.videoplayer.R.id.title).text = videoModel.videoTitle
                findViewById<TextView>(com.ixrovel.music.videoplayer.R.id.duration).text = mDuration
                findViewById<TextView>(com.ixrovel.music.videoplayer.R.id.viewcount).text = viewCount
                Glide.with(this).load(videoModel.thumbnail).apply(mRequestOption)
                    .into(findViewById<ImageView>(com.ixrovel.music.videoplayer.R.id.thumbnailimageView1))

               // The listener captures this row's videoModel, formatted duration and view text at
               // bind time, and each rebind sets a new listener.
               setOnClickListener {

                    // Save the video to the recently played list in the background
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            // The row stores the already formatted duration and view-count text,
                            // and recentPlayed gets the same time as timestamp.
                            val item = YTVideoDbModel()
                            item.videoId = videoModel.videoId
                            item.videoTitle = videoModel.videoTitle
                            item.videoDuration = mDuration
                            item.high_res_thumnail = videoModel.thumbnail
                            item.videoViewCount = viewCount
                            item.timestamp = System.currentTimeMillis()
                            item.recentPlayed = item.timestamp
                            // A video that is already stored only has its recently played time
                            // updated; otherwise the full row is inserted. Any database error is
                            // swallowed.
                            if (YouTubeDatabase.getDatabase(activity).ytVideoDaoInterface().containsVideoId(videoModel.videoId)) {
                                YouTubeDatabase.getDatabase(activity).ytVideoDaoInterface().updateRecentlyPlayed(videoModel.videoId, System.currentTimeMillis())
                            } else {
                                YouTubeDatabase.getDatabase(activity).ytVideoDaoInterface().insert(item)
                            }
                        } catch (e: Throwable) {
                        }
                    }
                    // Runs on the main thread right away without waiting for the database write.
                    // Both data holders are filled before playback starts.
                    if (RemotConfigUtils.isYtubePlayerEnabled(context)) {
                        val itemListCasting = YtubeUtils.getVideoDataFromDBLIst(mPlaylistVideos)
                        YtCachingDataHolder.setData(mPlaylistVideos)
                        VideoDataHolder.setData(itemListCasting)
                        ThemeUtils.playYoutubeVideo(activity,videoModel.videoId)
                    }
                }
            }
        }
    }




    fun updateAndNoitfy(mPlaylistVideos: ArrayList<YTPlaylistVideoDbModel>) {
        // Replaces the list reference instead of copying it; notifyDataSetChanged rebinds every
        // row, including the header's track count.
        this.mPlaylistVideos = mPlaylistVideos
        notifyDataSetChanged()

    }

    fun updateFavListInAdapter( booleanHashMap: HashMap<String, Boolean>) {
        // Swaps in the new favourite map and redraws all rows.
        this.hashmapFavVideo = booleanHashMap
        notifyDataSetChanged()
    }


    private fun loadNativeAds() {
    }

}
