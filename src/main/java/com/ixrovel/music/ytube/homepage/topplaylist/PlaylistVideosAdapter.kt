/*
 * Backs a RecyclerView that shows one playlist as a header row, an optional ad row, and then one
 * row per video from mPlaylistVideos. Position 0 is always the header. Position 1 holds either a
 * Google native ad, once one is loaded, or a cross-promotion home ad when appInfoData is present;
 * videos follow after that. The init block, getItemCount, getItemPosition and getItemViewType all
 * read the same flags, addLoaded and appInfoData, so changing the slot layout means changing all
 * of them together. Row holders cache the data of the row they are bound to, and their click
 * handlers build YTVideoDbModel records from that cache for the favourite listener and the history
 * database.
 */
package com.ixrovel.music.ytube.homepage.topplaylist

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.util.Log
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
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.velvodor.fenster.activity.MyApplication
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse
import com.ixrovel.themelibrary.applyTextStyle
import com.ixrovel.themelibrary.logException
import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel
import com.ixrovel.music.ytube.homepage.database.YouTubeDatabase
import com.video.videoplayer.allformat.R

import homead.CrossPromotionData
import homead.HomeAdBinder
import homead.HomeAdHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Date

import ralsalix.loremar.lmvideodownloader.NetworkAlerts

import palette.BitmapColorExtractor
import palette.OnExtractColorFromBitmap

import u5.a0_2
import u5.r0_2

import utils.RemoteConfigUtils
import utils.ThemeHelper

class PlaylistVideosAdapter(
    var activity: Activity?,
    var mPlaylistVideos: ArrayList<a0_2>,
    var favoriteVideoClickListener: FavoriteVideoClickListener?,
    var hashmapFavVideo: HashMap<String, Boolean>,
    val playListImage: String?,
    val playlistName: String?,
    val mOnExtractColorFromBitmap: OnExtractColorFromBitmap,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder; HOME_AD_TYPE
     * below must stay distinct from these three.
     */
    var HEADER = 0
        private set
    val AD_TYPE = 1
    val LIST_ITEM = 2
    /**
     * Number of leading non-video rows before the ad slot; getItemCount and getItemPosition both
     * add or subtract it.
     */
    val count: Int =
        1 //1 comes from header which is visible in all cases ie with ad or without ad
    var mRequestOption: RequestOptions
    /**
     * Read once at construction; when false, no native ad is requested and the cross-promotion
     * slot is never filled.
     */
    var googleNativeAdenable = false

    // Cross-promotion home ad view type.
    val HOME_AD_TYPE = 10

    /**
     * Once addLoaded is true, slot 1 renders mAdItems and the cross-promotion ad is no longer
     * shown.
     */
    var mAdItems: NativeAd? = null
    var addLoaded = false
    /**
     * Non-null only when the user is not ad-free and both remote-config ad switches are on; while
     * no native ad is loaded, it reserves slot 1 for the home ad.
     */
    var appInfoData: AppDataResponse.AppInfoData? = null

    init {
        mRequestOption = RequestOptions()
            .placeholder(R.drawable.place_holder_sq)

        googleNativeAdenable = RemoteConfigUtils.isGoogleNativeAdEnabled(activity)

        if (!ThemeHelper.isAdFreeUser(activity) && googleNativeAdenable) {
            // Reuses an ad cached by an earlier screen so the ad row can appear on first layout,
            // but a fresh load is still started below and replaces it when it arrives.
            if (MyApplication.getNativeAd() != null) {
                mAdItems = MyApplication.getNativeAd()
                addLoaded = true
            }
            loadNativeAds() // Load native ads asynchronously
        }
        if (!ThemeHelper.isAdFreeUser(activity) && googleNativeAdenable && RemoteConfigUtils.isCrossPromotionEnabled(activity)) {
            appInfoData = CrossPromotionData.getAppInfoData()
        }
    }

    /**
     * The ad slot is counted when either kind of ad can fill it. For example, with 5 videos and a
     * loaded native ad the count is 5 + 1 + 1 = 7; with no ad and no cross-promotion it is 5 + 1 =
     * 6. A null list would give 0.
     */
    override fun getItemCount(): Int {
        return mPlaylistVideos?.run {
            if (!addLoaded) {
                if (appInfoData != null) {
                    (size + 1) + count
                } else {
                    (size) + count
                }

            } else {
                (size + 1) + count
            }
        } ?: 0
    }

    /**
     * Converts an adapter position to an index into mPlaylistVideos. With an ad slot, position 2
     * maps to 2 - 1 - 1 = 0, and results below 0 are clamped to 0. Without an ad slot, position 1
     * maps to 0 and no clamp is applied, so the caller must check the range.
     */
    fun getItemPosition(pos: Int): Int {
        return if (!addLoaded) {
            if (appInfoData != null) {
                (pos - 1 - count).run { if (this < 0) 0 else this }
            } else {
                (pos - count)
            }

        } else {
            (pos - 1 - count).run { if (this < 0) 0 else this }
        }
    }

    /**
     * The native ad wins slot 1 as soon as addLoaded is set, so a late-loading ad replaces the
     * home ad in place. Every other position is a video row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER else if (googleNativeAdenable && addLoaded && position == 1) {
            AD_TYPE
        } else {
            if (position == 1 && !addLoaded && appInfoData != null) {
                HOME_AD_TYPE
            } else {
                LIST_ITEM
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row, including the header's song count.
     */
    fun updateAndNoitfy(mPlaylistVideos: ArrayList<a0_2>) {
        this.mPlaylistVideos = mPlaylistVideos
        notifyDataSetChanged()
    }

    fun updateFavListInAdapter(booleanHashMap: HashMap<String, Boolean>) {
        hashmapFavVideo = booleanHashMap
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER) {
            val v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.new_playlist_video_header,
                    parent,
                    false
                )
            HeaderViewHolder(v)
        } else if (viewType == AD_TYPE) {
            val v =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.native_ad_layout_videolist_new, parent, false)
            AdHolder(v)
        } else if (viewType == HOME_AD_TYPE) {

            val v =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.native_home_ad_layout, parent, false)
            HomeAdHolder(v)

        } else {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.ytubet_video_item, parent, false)
            ViewHolder(v)
        }
    }

    /**
     * Each branch matches the holder class that onCreateViewHolder built for the view type.
     */
    override fun onBindViewHolder(hol: RecyclerView.ViewHolder, i: Int) {
        if (hol is HeaderViewHolder) {
            hol.playlistName.text = playlistName.toString()
            hol.playlistName.applyTextStyle()
            hol.videoCount.text = "Playlist  ${mPlaylistVideos.size} Songs"
            // Requires a non-null activity; the header image and its colour extraction both load
            // from playListImage with the same placeholder options.
            Glide.with(activity!!)
                .load(playListImage)
                .apply(mRequestOption)
                .into(hol.imageView)

            // The result reaches the caller through mOnExtractColorFromBitmap, and hol.mBackground
            // is passed so the header background can be tinted.
            BitmapColorExtractor(
                activity!!,
                hol.imageView,
                null,
                mRequestOption,
                mOnExtractColorFromBitmap,
                null,
                hol.mBackground,
                playListImage
            )


        } else if (hol is ViewHolder) {
            hol.bindItems()
        } else if (hol is AdHolder) {
            // Before a native ad exists the ad row is left unbound, which cannot happen through
            // getItemViewType because AD_TYPE needs addLoaded.
            if (mAdItems != null) {
                hol.tvAdTitle?.text = mAdItems!!.headline
                hol.btnAdCallToAction?.text = mAdItems!!.callToAction
                hol.unifiedNativeAdView?.callToActionView = hol.btnAdCallToAction
                // Any exception while wiring the icon or media view is swallowed, so setNativeAd
                // below still runs with whatever views were assigned.
                try {
                    hol.unifiedNativeAdView?.iconView = hol.iconImageView
                    hol.unifiedNativeAdView?.mediaView = hol.mvAdMedia
                    hol.mvAdMedia?.visibility = View.VISIBLE

                    if (mAdItems!!.icon != null && mAdItems!!.icon?.drawable != null) {
                        (hol.unifiedNativeAdView?.iconView as? ImageView)?.setImageDrawable(
                            mAdItems!!.icon?.drawable
                        )
                        hol.unifiedNativeAdView?.iconView?.visibility = View.VISIBLE
                    } else
                        hol.unifiedNativeAdView?.iconView?.visibility = View.GONE


                } catch (e: Exception) {
                }

                // Called last, after all asset views have been registered on the NativeAdView.
                hol.unifiedNativeAdView?.setNativeAd(mAdItems!!)
            }
        } else if (hol is HomeAdHolder) {
            // The home ad is bound only while the activity is alive, because HomeAdBinder receives
            // it non-null.
            if (appInfoData != null && ThemeHelper.isActivityAlive(activity)) {
                HomeAdBinder.bindHomeAd(activity!!, appInfoData, hol, false)
            }
        }
    }

    /**
     * Video row. The fields hold values derived in loadRow, so the click handlers set up once in
     * init always act on the item most recently bound to this holder.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var dura: String? = ""
        var thumbnail: String? = ""
        var views: String? = ""
        var publishTime: String? = ""

        var videoInfo: a0_2? = null
        var videoSnippet: r0_2? = null

        private fun loadRow() {

            // Row data is derived on each bind and kept in fields. The click handlers read these fields,
            // not the list.
            var pos = getItemPosition(adapterPosition)
            // If the position is stale or falls outside the list, the fields keep their previous
            // values.
            if (adapterPosition >= 0 && pos >= 0 && pos < mPlaylistVideos.size) {
                videoInfo = mPlaylistVideos[pos]
                videoSnippet = videoInfo?.n()
                val videoContentDetails = videoInfo?.l()
                val statistics = videoInfo?.o()
                val snippet = videoSnippet?.o()
                // A missing duration becomes an empty string, which getDuration turns into 0.
                dura = ThemeHelper.formatDuration(
                    getDuration(videoContentDetails?.l() ?: "")
                )
                thumbnail =
                    videoSnippet?.q()?.l()?.l()
                views = "${ThemeHelper.formatViewCount(statistics?.m())} views"
                // The snippet's text is parsed from its start as an ISO-like timestamp and
                // re-rendered as a short month-day-year string; a parse failure would throw out of
                // loadRow.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val sdf2 = SimpleDateFormat("MMM dd,yyyy")
                var temp: String? = ""
                snippet?.run {
                    val d1: Date = sdf.parse(this.toString())
                    temp = sdf2.format(d1)
                }
                publishTime = temp
            }
        }

        init {
            // The favourite click toggles the shared map first, so a key that is absent or false
            // becomes true, and the icon changes immediately, before any persistence.
            val imageView = itemView.findViewById<ImageView>(R.id.fav_icon)
            imageView?.setOnClickListener {
                val videoId = videoInfo?.m()
                if (videoId != null) {
                    if (hashmapFavVideo.containsKey(videoId) && hashmapFavVideo[videoId]!!) {
                        hashmapFavVideo[videoId] = false
                        itemView.findViewById<ImageView>(R.id.fav_icon)?.setImageResource(R.drawable.fav_icon_grey)
                    } else {
                        hashmapFavVideo[videoId] = true
                        itemView.findViewById<ImageView>(R.id.fav_icon)?.setImageResource(R.drawable.fav_icon_red)
                    }
                    // The value is captured on the main thread before the coroutine runs, so later
                    // clicks cannot change what this record saves.
                    val favValue = hashmapFavVideo[videoId]!!
                    CoroutineScope(Dispatchers.IO).launch {
                        val channelId = videoSnippet?.l()
                        val title = videoSnippet?.r()
                        val thumb: String? =
                            videoSnippet?.q()?.l()?.l()

                        val mTimeStamp = System.currentTimeMillis()
                        val mVideoModel = YTVideoDbModel()
                        mVideoModel.videoId = videoId
                        mVideoModel.videoTitle = title
                        mVideoModel.videoChannelTitle = channelId
                        mVideoModel.videoDuration = dura
                        mVideoModel.high_res_thumnail = thumb
                        mVideoModel.videoViewCount = views
                        mVideoModel.timestamp = mTimeStamp
                        mVideoModel.publishedTime = publishTime
                        mVideoModel.isFavorite = favValue
                        mVideoModel.favTimeStamp = System.currentTimeMillis()


                        // The favourite change is passed on only when connected; `position` is the
                        // adapter position, including the header and ad rows, not the list index.
                        if (Connectivity.isConnected(activity)) {
                            favoriteVideoClickListener?.updateFavItem(
                                mVideoModel,
                                position
                            )
                        } else {
                            // The alert touches UI, so it is switched back to the main thread.
                            CoroutineScope(Dispatchers.Main).launch {
                                NetworkAlerts.showNoInternet(
                                    activity
                                )
                            }
                        }
                    }
                }
            }

            // The database access runs on IO. A video is inserted into history the first time it
            // is played; later plays only refresh its recently-played timestamp.
            itemView.setOnClickListener {
                CoroutineScope(Dispatchers.IO).launch {
                    val videoId = videoInfo?.m()
                    if (videoId != null) {
                        val mVideoModelHistory = YTVideoDbModel()
                        mVideoModelHistory.videoId = videoId
                        mVideoModelHistory.videoTitle = videoSnippet?.r()
                        mVideoModelHistory.videoChannelTitle = videoSnippet?.l()
                        mVideoModelHistory.videoDuration = dura
                        val thumb: String? =
                            videoSnippet?.q()?.l()?.l()
                        mVideoModelHistory.high_res_thumnail = thumb
                        mVideoModelHistory.videoViewCount = views
                        val mTimeStamp = System.currentTimeMillis()
                        mVideoModelHistory.timestamp = mTimeStamp
                        mVideoModelHistory.recentPlayed = mTimeStamp
                        mVideoModelHistory.publishedTime = publishTime

                        val res = YouTubeDatabase.getDatabase(activity).ytVideoDaoInterface()
                            .containsVideoId(videoId)
                        if (!res) {
                            YouTubeDatabase.getDatabase(activity).ytVideoDaoInterface()
                                .insert(mVideoModelHistory)

                        } else {
                            YouTubeDatabase.getDatabase(activity).ytVideoDaoInterface()
                                .updateRecentlyPlayed(videoId, System.currentTimeMillis())
                        }
                        // Read on the IO thread so the main-thread block below only acts on the
                        // result.
                        val note = RemoteConfigUtils.isVideoPlayEnabled(itemView.context)
                        CoroutineScope(Dispatchers.Main).launch {
                            if (note) {
                                // The entire playlist is handed over through VideoDataHolder
                                // before playback starts, not just the tapped video.
                                val videoModel = PlaylistVideos(null)
                                videoModel.setVideoArrayList(mPlaylistVideos)
                                VideoDataHolder.setData(videoModel)
                                ThemeHelper.playVideo(activity, videoId)
                            }
                        }
                    }
                }
            }

            // Sharing is skipped when the cached id is null or empty.
            val share = itemView.findViewById<ImageView>(R.id.share)
            share?.setOnClickListener {
                val id = videoInfo?.m()
                if (!TextUtils.isEmpty(id))
                    ThemeHelper.shareVideo(activity, id)
            }
        }

        /**
         * Must call loadRow first, because everything shown here comes from the fields it fills.
         */
        @SuppressLint("SetTextI18n")
        fun bindItems() {
            loadRow()
            val v: View = itemView
            val videoId = videoInfo?.m()
            val adapter = this@PlaylistVideosAdapter
            // Rows without a video id get no view updates at all, so a recycled holder keeps its
            // earlier content.
            if (!TextUtils.isEmpty(videoId)) {
                val duration = v.findViewById<TextView>(R.id.duration)
                duration?.text = this.dura
                duration?.visibility = View.VISIBLE
                val count = v.findViewById<TextView>(R.id.viewcount)
                count?.text = this.views
                val videoTitle = v.findViewById<TextView>(R.id.title)
                videoTitle?.text = videoSnippet?.r()
                val videoImage = v.findViewById<ImageView>(R.id.thumbnailimageView1)
                Glide.with((adapter.activity)!!)
                    .load(this.thumbnail)
                    .into(videoImage!!)
                //set fav_status icon
                if (hashmapFavVideo.containsKey(videoId) && adapter.hashmapFavVideo[videoId]!!) {
                    // Red means the map holds true for this id; a missing or false entry shows
                    // grey.
                    v.findViewById<ImageView>(R.id.fav_icon)
                        ?.setImageResource(R.drawable.fav_icon_red)
                } else {
                    v.findViewById<ImageView>(R.id.fav_icon)
                        ?.setImageResource(R.drawable.fav_icon_grey)
                }
                v.findViewById<ImageView>(R.id.share)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Parses an ISO-8601 style duration such as "PT1H2M3S" into milliseconds. The first two
     * characters are dropped, then H, M and S are consumed in that order: 3600000 + 120000 + 3000
     * = 3723000. Any failure, including input shorter than two characters or an empty string, is
     * logged and returns 0.
     */
    fun getDuration(durationTime: String): Long {
        var result:Long = 0
        try {
            var formattedDuration = durationTime.substring(2)
            val numbers = arrayOf(arrayOf("H", 60 * 60), arrayOf("M", 60), arrayOf("S", 1))
            var endIndex:Int
            for (i in numbers.indices) {
                endIndex = formattedDuration.indexOf(numbers[i][0] as String)
                if (endIndex != -1) {
                    val `val` = formattedDuration.substring(0, endIndex)
                    // Each unit's seconds are multiplied by 1000L so the product is computed as a
                    // Long.
                    result += Integer.parseInt(`val`) * (numbers[i][1] as Int) * 1000L
                    // Drops the number and its unit letter so the next unit's indexOf starts at
                    // the beginning of the remaining text.
                    formattedDuration = formattedDuration.substring(`val`.length + 1)
                }
            }
            return result
        } catch (e: Exception) {
            Throwable("get Duration issue", e).logException()
            return 0L
        }
    }

    /**
     * Does nothing if the activity is gone, because AdLoader.Builder needs a live context.
     */
    private fun loadNativeAds() {
        if (ThemeHelper.isActivityAlive(activity)) {

            val builder =
                AdLoader.Builder(activity!!, activity?.getString(R.string.yt_native_ad_unit_id).toString())
            // A newly loaded ad is cached app-wide for other screens and becomes this adapter's
            // ad, replacing any ad reused in init.
            builder.forNativeAd { unifiedNativeAd ->
                MyApplication.setNativeAd(unifiedNativeAd)
                mAdItems = unifiedNativeAd

                mAdItems?.setOnPaidEventListener { adValue ->
                    ThemeHelper.logAdPaidEvent(
                        activity, adValue, activity?.getString(R.string.yt_native_ad_unit_id),
                        mAdItems?.responseInfo, "NativeAd"
                    )
                }
                // Setting addLoaded moves slot 1 from the home ad, or from nothing, to AD_TYPE,
                // and adds one to getItemCount when there was no home ad.
                addLoaded = true

                val adDelay = RemoteConfigUtils.getNativeAdDelay(activity)
                Log.d("CROSS", "$adDelay")
                // A remote-config delay under 100 ms refreshes the list at once; otherwise the
                // refresh is posted to run after that many milliseconds.
                if (adDelay < 100) {
                    notifyDataSetChanged()
                } else {
                    Handler().postDelayed({
                        notifyDataSetChanged()
                    }, adDelay)
                }


            }
            // On failure the error is only logged and no new request is made, so slot 1 stays as
            // it was.
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    super.onAdFailedToLoad(errorCode)
                    Log.e(
                        "MainActivity",
                        "The previous native ad failed to load. Attempting to load another."
                    )
                }
            }).build()

            // Load the Native ads.
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Views are looked up eagerly into non-null properties, so the header layout must contain all
     * four ids.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var playlistName: TextView = itemView.findViewById(R.id.new_playlist_name)
        var imageView: ImageView = itemView.findViewById(R.id.new_playlist_image)
        var videoCount: TextView = itemView.findViewById(R.id.new_video_count)
        var mBackground: RelativeLayout = itemView.findViewById(R.id.new_backgorund)
    }

    /**
     * Looks up the native ad views once and registers them with the NativeAdView; onBindViewHolder
     * re-registers the call-to-action, icon and media views before each setNativeAd.
     */
    inner class AdHolder(view: View) : RecyclerView.ViewHolder(view) {

        var unifiedNativeAdView: NativeAdView? = null
        var mvAdMedia: MediaView? = null
        var tvAdTitle: TextView? = null
        var tvAdBody: TextView? = null
        var tvAdSocialContext: TextView? = null
        var tvAdSponsoredLabel: TextView? = null
        var btnAdCallToAction: Button? = null
        var iconImageView: ImageView? = null

        init {
            unifiedNativeAdView = view.findViewById(R.id.ad_view)
            mvAdMedia = view.findViewById(R.id.native_ad_media)
            tvAdTitle = view.findViewById(R.id.native_ad_title)
            tvAdBody = view.findViewById(R.id.native_ad_body)
            tvAdSocialContext = view.findViewById(R.id.native_ad_social_context)
            tvAdSponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label)
            btnAdCallToAction = view.findViewById(R.id.native_ad_call_to_action)
            // The icon is searched only inside the NativeAdView, so it stays null if that view is
            // missing.
            iconImageView = unifiedNativeAdView?.findViewById(R.id.ad_app_icon)
            unifiedNativeAdView?.callToActionView = btnAdCallToAction
            unifiedNativeAdView?.bodyView = tvAdBody
            unifiedNativeAdView?.mediaView = mvAdMedia
            unifiedNativeAdView?.advertiserView = tvAdSponsoredLabel
            unifiedNativeAdView?.setPadding(16, 0, 0, 0)
        }
    }


}
