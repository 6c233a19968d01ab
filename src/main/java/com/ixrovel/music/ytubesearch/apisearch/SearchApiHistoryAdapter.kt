/*
 * Drives the search screen's history list, which has at most three rows: recent searches at
 * position 0, trending searches at position 1 and an optional ad at position 2. For the first two
 * rows the view type number equals the position. The third row is either a native ad or a
 * cross-promotion holder, depending on showNativeAd and appInfo. Chip rows are rebuilt from
 * recentList or trendingList on every bind, and chip taps go to a SearchHistoryListener. Only
 * assigning recentList refreshes the list; callers that set nativeAd, appInfo or trendingList must
 * notify the adapter themselves.
 */
package com.ixrovel.music.ytubesearch.apisearch

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.android.material.chip.ChipGroup
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder
import com.ixrovel.themelibrary.crosspromotion.bindAdHolder
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse

class SearchApiHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: FragmentActivity? = null
    var recentList : List<String> = emptyList()
        set(value) {
            field = value
            // Because recentViewType also equals the recent row's position, this redraws only row
            // 0.
            notifyItemChanged(recentViewType)
        }
    /**
     * Unlike recentList, assigning this does not notify, so the caller must refresh row 1.
     */
    var trendingList : List<String> = emptyList()
    var listener: SearchApiHistoryAdapter.SearchHistoryListener? = null
    val recentViewType = 0
    val trendingViewType = 1
    private val nativeAdViewType = 2
    private val baseItemCount: Int = 2
     /**
      * Caps the recent chips: a list of 10 entries shows only the first 7.
      */
     var maxRecentItems: Int = 7
     /**
      * Tint colors for trending icons, picked by index; entries past the 14th color get a random
      * one.
      */
     val colors: IntArray? = intArrayOf(-0x0bbca5,-0x0100a4,-0x5bf0,-0x7b18,-0x10000,-0x6d6d,-0x6700, -0xff01,-0xff00a5, -0xff441e,-0xbeff00, -0x2a00 ,-0x6b00, -0x800000 )
    /**
     * Type for the cross-promotion row; it differs from nativeAdViewType even though both sit at
     * position 2.
     */
    var homeAdViewType: Int = 3
    var appInfo: AppDataResponse.AppInfoData? = null
    var  showNativeAd: Boolean = false
    /**
     * Two fixed rows, plus one ad row when showNativeAd is set or appInfo is present; for example,
     * showNativeAd false with a non-null appInfo gives 3.
     */
    override fun getItemCount(): Int {
        if (showNativeAd) return baseItemCount + 1
         else if (appInfo != null)
        {
            return baseItemCount + 1
        }
        return baseItemCount
    }


    override fun getItemViewType(position: Int): Int {
        // Positions 0 and 1 map straight to their types. Position 2 prefers the native ad over the
        // cross-promotion, and every other case falls back to the recent type.
        if (position == recentViewType) return recentViewType
        else if (position == trendingViewType) return trendingViewType
        else if (position == nativeAdViewType && showNativeAd) {
            return nativeAdViewType
        } else if (position == nativeAdViewType && !showNativeAd && appInfo != null){
            return homeAdViewType
        }
        return recentViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // A recycled holder still carries its earlier chips, so the group is cleared first; on a
        // holder's first bind chipGroup is still null until populateChips looks it up.
        if (holder is RecentSearchViewHolder) {
            holder.chipGroup?.removeAllViews()
            holder.populateChips()
        } else if (holder is TrendingViewHolder) {
            holder.chipGroup?.removeAllViews()
            holder.populateChips()
        } else if (holder is NativeVH) {
           val nativeAd = nativeAd
            // The ad row is counted but no ad is loaded yet, so the row stays in place but is
            // hidden.
            if(nativeAd==null)
            {
                holder.itemView.visibility = View.GONE
                return
            }
            else
            {
                holder.itemView.visibility = View.VISIBLE
            }
            Log.d("Ad values", "Ad values - $nativeAd")

            // Only one of advertiser or body is filled: the advertiser label wins when it exists
            // and is non-empty, and the body is used only otherwise.
            if (holder.tvAdSponsoredLabel != null && !TextUtils.isEmpty(nativeAd.advertiser)) {
                holder.tvAdSponsoredLabel?.text = nativeAd.advertiser
                holder.tvAdSponsoredLabel?.visibility = android.view.View.VISIBLE
            } else if (holder.tvAdBody != null && !TextUtils.isEmpty(nativeAd.body)) {
                holder.tvAdBody?.text = nativeAd.body
                holder.tvAdBody?.visibility = android.view.View.VISIBLE
            }

            // Set other ad assets.
            holder.tvAdTitle?.text = nativeAd.headline
            holder.btnAdCallToAction?.text = nativeAd.callToAction
            // Store and price are joined with a space. With no store, a price of "$1" gives " $1";
            // with neither, the text is empty.
            var adBy = ""
            if (!TextUtils.isEmpty(nativeAd.store)) {
                adBy += nativeAd.store
            }
            if (!TextUtils.isEmpty(nativeAd.price)) {
                adBy += " " + nativeAd.price
            }
            holder.tvAdSocialContext?.text = adBy
            holder.unifiedNativeAdView?.setCallToActionView(holder.btnAdCallToAction)
            holder.unifiedNativeAdView?.setStoreView(holder.tvAdSocialContext)
            // Store and icon views are registered here on each bind, while the other asset views
            // were registered once in NativeVH's init.
            holder.unifiedNativeAdView?.setIconView(holder.iconImageView)

            val icon = nativeAd.icon
            // Assumes the registered icon view is an ImageView; the icon is hidden when the ad has
            // no drawable.
            if (icon != null && icon.drawable != null) {
                (holder.unifiedNativeAdView?.iconView as ImageView).setImageDrawable(icon.drawable)
                holder.unifiedNativeAdView?.iconView?.visibility = android.view.View.VISIBLE
            } else {
                holder.unifiedNativeAdView?.iconView?.visibility = android.view.View.GONE
            }

            // Registered last, after every asset view is filled, with the media view passed along
            // with the ad.
            holder.unifiedNativeAdView?.registerNativeAd(
                nativeAd,
                holder.mvAdMedia
            )
        } else if (holder is HomeAdHolder && appInfo != null){
            // activity must be set whenever appInfo is, since it is asserted non-null here.
            bindAdHolder(activity!!, appInfo!! , holder , false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Recent and trending rows share one layout and differ only in their holder; any unknown
        // type falls through to TrendingViewHolder.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.search_history_item, parent, false)
            if (viewType == recentViewType)
                return RecentSearchViewHolder(view)
            else if (viewType == trendingViewType)
                return TrendingViewHolder(view)
            else if (viewType == nativeAdViewType){
                val nativeAdView =
                    LayoutInflater.from(parent.context)
                        .inflate(com.ixrovel.themelibrary.R.layout.native_ad_home_page, parent, false)
                return NativeVH(nativeAdView)
            }else if (viewType == homeAdViewType) {
                val adView =
                    LayoutInflater.from(parent.context)
                        .inflate(com.ixrovel.themelibrary.R.layout.native_home_ad_layout, parent, false)
                return HomeAdHolder(adView)
            }
            else return TrendingViewHolder(view)


    }


    inner class RecentSearchViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private var rootView: View = mView
         var chipGroup: ChipGroup? = null

        fun populateChips() {
            populateChipItems()
        }

        @SuppressLint("InflateParams")
        private fun populateChipItems() {
            // Looked up on every populate rather than in the constructor, which is why
            // onBindViewHolder's clear does nothing on the first bind.
            this@RecentSearchViewHolder.chipGroup = rootView.findViewById(R.id.historyRV)

            val size = if (recentList.size < maxRecentItems) {
               recentList.size
            } else {
                maxRecentItems
            }

            if(recentList.isNotEmpty()) {
                for (i in 0 until size) {
                    val title = recentList[i]
                    // Inflated with no parent, so the ChipGroup supplies layout params on addView;
                    // nothing is added when activity is null.
                    val chip = activity?.layoutInflater?.inflate(R.layout.serach_history_item_view, null)
                    val name = chip?.findViewById<TextView>(R.id.name)
                    val img = chip?.findViewById<ImageView>(R.id.icon)
                    // Recent chips hide their icon, unlike trending chips.
                    img?.visibility = View.GONE
                    name?.text = title

                    this@RecentSearchViewHolder.chipGroup?.addView(chip)
                    chip?.setOnClickListener { view -> onRecentItemClick(title, view) }
                    // The index passed is the chip's position in recentList, and it matches only
                    // until that list changes.
                    chip?.setOnLongClickListener { view -> onRecentItemLongClick(title , i , view) }
                }

            }
        }

        private fun onRecentItemClick(title: String, view: View) {
            listener?.onHistoryItemClick(title)
        }
        private fun onRecentItemLongClick(title: String,position: Int, view: View): Boolean {
            listener?.onHistoryItemLongClick(title,position)
            // Returning true consumes the long press, so it does not also fire the click.
            return true
        }
    }

    /**
     * Both callbacks carry the chip text; the long-click one also gives the recent-list index.
     * Trending chips use only the click callback.
     */
    interface SearchHistoryListener{
        public fun  onHistoryItemLongClick(title:String,index: Int)
        public fun  onHistoryItemClick(title:String)
    }

    inner class TrendingViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private var rootView: View = mView
        var chipGroup: ChipGroup? = null

        fun populateChips() {
           populateTrendingItems()
        }

        @SuppressLint("InflateParams")
        private fun populateTrendingItems() {
            this@TrendingViewHolder.chipGroup = rootView.findViewById(R.id.historyRV)

            // Unlike recent chips, every trending entry is shown, with no cap.
            val size = trendingList.size

            for (i in 0 until size) {
                val title = trendingList[i]

                val chip = activity?.layoutInflater?.inflate(R.layout.serach_history_item_view, null)
                val name = chip?.findViewById<TextView>(R.id.name)
                val img = chip?.findViewById<ImageView>(R.id.icon)
                img?.visibility = View.VISIBLE
                // Indices 0 to 13 take fixed colors, so those chips keep their color across binds;
                // later chips draw a new random color on each bind.
                if (colors != null) {
                    if (colors.isNotEmpty()) {
                        if (i < colors.size)
                            img?.setColorFilter(colors[i])
                        else
                            img?.setColorFilter(colors.random())
                    }
                }
                name?.text = title
                this@TrendingViewHolder.chipGroup?.addView(chip)
                chip?.setOnClickListener { view -> onTrendingItemClick(title, view) }
            }
        }

        private fun onTrendingItemClick(title: String, view: View) {
            listener?.onHistoryItemClick(title)
        }
    }

    /**
     * Looks up every ad asset view once, when the holder is created; any of them may be null if
     * the layout lacks it, which is why later calls are null-safe.
     */
    inner class NativeVH(mView: View) : RecyclerView.ViewHolder(mView) {
        var rootView = mView

        var unifiedNativeAdView: NativeAdView? = rootView.findViewById(R.id.ad_view)
        var mvAdMedia: MediaView? = rootView.findViewById(R.id.native_ad_media)
        var tvAdTitle: TextView? = rootView.findViewById(R.id.native_ad_title)
        var tvAdBody: TextView? = rootView.findViewById(R.id.native_ad_body)
        var tvAdSocialContext: TextView? = rootView.findViewById(R.id.native_ad_social_context)
        var tvAdSponsoredLabel: TextView? = rootView.findViewById(R.id.native_ad_sponsored_label)
        var btnAdCallToAction: Button? = rootView.findViewById(R.id.native_ad_call_to_action)
        /**
         * The icon is looked up inside the ad view rather than in the row root.
         */
        var iconImageView: ImageView? = unifiedNativeAdView?.findViewById(R.id.ad_app_icon)
        init {
            // Register the view used for each individual asset.
            unifiedNativeAdView?.setHeadlineView(tvAdTitle)
            unifiedNativeAdView?.setCallToActionView(btnAdCallToAction)
            unifiedNativeAdView?.setBodyView(tvAdBody)
            unifiedNativeAdView?.setAdvertiserView(tvAdSponsoredLabel)
            val adChoicesView =
                unifiedNativeAdView?.findViewById<AdChoicesView>(R.id.native_ad_choices)
            // AdChoices is registered only when the layout provides it.
            if (adChoicesView != null) {
                unifiedNativeAdView?.setAdChoicesView(adChoicesView)
            }
        }
    }

    /**
     * Read on each bind of the native row; assigning it does not refresh the adapter, so the
     * caller must notify position 2.
     */
    var nativeAd: NativeAd? = null

}
