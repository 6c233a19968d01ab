/*
 * Shows the browsing history as a RecyclerView list, optionally capped at five pages, with an ad
 * row placed at ThemeUtils.adPosition and every adInterval positions after it. The constructor
 * reads remote config in the background. Then, on the main thread, it gets a native ad from
 * NativeAdManager, uses the constructor's ad, or loads a fresh one, and it also stores a
 * cross-promotion app entry. Once isAdLoaded or appInfoData is set, getItemCount, getItemViewType
 * and getItemPosition all count the extra ad rows, so those three must change together. Clicking a
 * row opens the page or hands it to the reload listener, and deleting a row removes it from the
 * list and from HistorySQLite.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.example.base.AppContextImpl
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.themelibrary.NativeAdLoadUtils
import com.ixrovel.themelibrary.NativeAdLoaderCallback
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder
import com.ixrovel.themelibrary.crosspromotion.bindAdHolder
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils
import com.ixrovel.themelibrary.executeOnBackgroundThread
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralsalix.loremar.lmvideodownloader.R
import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen
import ralsalix.loremar.lmvideodownloader.history_feature.HistorySQLite
import ralsalix.loremar.lmvideodownloader.history_feature.VisitedPage
import com.ixrovel.themelibrary.R as ThemeR

/**
 * visitedPages is the live list that is shown and edited by deletes, and a null list shows no
 * rows. clearHistoryHolder is a view outside the list that is hidden once the last page is
 * deleted.
 */
class VisitedPagesAdapter(
    var visitedPages: ArrayList<VisitedPage>?,
    val activity: AppCompatActivity?,
    val historySQLite: HistorySQLite?,
    val onlyFiveItemShow: Boolean, val initialNativeAd: NativeAd?, val clearHistoryHolder: View?
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Layout choice for native ads, read from remote config. It is written from the IO coroutine
     * in init, and until it arrives ad rows get the big layout.
     */
    private var adStyle: Long? = null
    private var reloadWebPageListener: OnReloadWebPageListener? = null
    private var deleteHistoryListener: OnDeleteHistoryListener? = null
    /**
     * When true, ad slots show the native ad, and this wins over appInfoData when both are set.
     */
    private var isAdLoaded = false
    private var historyCleared = false
    /**
     * Cross-promotion entry that fills the ad slot only while no native ad is loaded. Null means
     * there is no home ad row.
     */
    private var appInfoData: AppDataResponse.AppInfoData? = null
    /**
     * Spacing of ad slots: a slot falls where position % 500 equals ThemeUtils.adPosition.
     */
    private val adInterval = 500
    private val adViewType = 2
    private val visitedPageViewType = 1
    private val homeAdViewType = 10
    /**
     * Starts as the ad given to the constructor and may be replaced by the manager's ad or by
     * loadNativeAds.
     */
    private var nativeAd: NativeAd? = initialNativeAd

    init {
        // Remote-config reads run off the main thread, and every adapter change that follows
        // happens inside the Dispatchers.Main block.
        CoroutineScope(Dispatchers.IO).launch {
            adStyle = RemotConfigUtils.getMpNativeAdDesignTypeValue(activity)
            var isNativeAdAppEnabled = false
            // The native-ad config is checked only when there are pages, an activity and no
            // ad-free status. Otherwise the flag stays false and no native ad is requested.
            if (visitedPages.isNullOrEmpty().not() && activity != null && !ThemeUtils.isAdFreeUser(activity)) {
                isNativeAdAppEnabled = RemotConfigUtils.isNativeAdsConfigEnabled(activity)
            }

            withContext(Dispatchers.Main) {
                if (visitedPages.isNullOrEmpty().not()) {
                    if (activity != null && !ThemeUtils.isAdFreeUser(activity) && isNativeAdAppEnabled) {
                        if (NativeAdManager.adsEnabled) {
                            // The manager may return an ad at once. The lambda handles an ad
                            // delivered later, and a null delivery leaves the current state
                            // unchanged.
                            nativeAd = NativeAdManager.getNextNativeAd {
                                if (it == null) {
                                    return@getNextNativeAd
                                }
                                nativeAd = it
                                isAdLoaded = true
                                notifyDataSetChanged()
                            }
                            // Covers the case where the ad was returned right away rather than
                            // through the lambda.
                            if (nativeAd != null) {
                                isAdLoaded = true
                                notifyDataSetChanged()
                            }
                        } else if (initialNativeAd == null) {
                            loadNativeAds()
                        } else {
                            isAdLoaded = true
                            notifyDataSetChanged()
                        }
                    }
                    if (ThemeUtils.isAdFreeUser(activity).not()) {
                        // The app info data is stored and the list is refreshed so the home ad
                        // row is counted and shown.
                        setAppInfoData(RetrofitUtils.getNextAppInfo())
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole list and redraws. The ad state is kept, so ad rows stay if an ad was
     * loaded.
     */
    fun updateVisitedPages(value: ArrayList<VisitedPage>?) {
        visitedPages = value
        notifyDataSetChanged()
    }

    fun setOnDeleteHistoryListener(listener: OnDeleteHistoryListener) {
        deleteHistoryListener = listener
    }

    fun setOnReloadWebPageListener(listener: OnReloadWebPageListener) {
        reloadWebPageListener = listener
    }

    /**
     * Maps an adapter position to an index in visitedPages. With no ad of either kind, positions
     * equal indexes. For example, if ThemeUtils.adPosition were 2, position 2 is the ad row,
     * position 3 maps to index 2 and position 5 to index 4. The clamp at 0 keeps a negative index
     * away from visitedPages.get.
     */
    private fun getItemPosition(pos: Int): Int {
        return when {
            isAdLoaded -> {
                // Position of items get shifted in the RecyclerView by ad item.
                // Reset this shift and return normal position
                val newPos = pos - adRowsBefore(pos)
                if (newPos < 0) 0 else newPos
            }
            appInfoData != null -> {
                // Position of items get shifted in the RecyclerView by ad item.
                // Reset this shift and return normal position
                val newPos = pos - adRowsBefore(pos)
                if (newPos < 0) 0 else newPos
            }
            else -> pos
        }
    }

    /**
     * Loads a fresh native ad using the ad unit id from the theme library's string resource. An
     * empty or missing id ends the load without changing any state.
     */
    private fun loadNativeAds() {
        runCatching {
            CoroutineScope(Dispatchers.IO).launch {
                val adUnit = AppContextImpl.getAppContext()?.getString(ThemeR.string.vd_native_ad_unit_id)
                if (TextUtils.isEmpty(adUnit)) return@launch

                NativeAdLoadUtils().loadNativeAd(adUnit!!, object : NativeAdLoaderCallback {
                    override fun onNativeAdLoaded(ad: NativeAd) {
                        nativeAd = ad
                        // Each paid event reports its value to ThemeUtils.logAdRevenue together
                        // with the ad unit id and the ad's response info.
                        nativeAd?.adEventCallback = object : NativeAdEventCallback {
                            override fun onAdPaid(value: AdValue) {
                                super.onAdPaid(value)
                                ThemeUtils.logAdRevenue(
                                    activity,
                                    value,
                                    adUnit,
                                    nativeAd?.getResponseInfo(),
                                    "NativeAd"
                                )
                            }
                        }
                        // Setting isAdLoaded makes the ad rows count, so a full redraw is needed
                        // to shift the page rows.
                        isAdLoaded = true
                        notifyDataSetChanged()
                    }
                })
            }
        }
    }

    /**
     * For example, if adPosition were 2, five pages give 5 + 1 = 6 rows once either kind of ad is
     * ready.
     */
    override fun getItemCount(): Int {
        return if (visitedPages != null) {
            when {
                // One extra row is added for each ad slot, one slot per adInterval positions.
                isAdLoaded -> getVisitedPageCount() + adRowCount()
                appInfoData != null -> getVisitedPageCount() + adRowCount()
                else -> getVisitedPageCount()
            }
        } else {
            // A null list shows nothing, which also keeps the !! in getVisitedPageCount from being
            // reached.
            0
        }
    }

    // Ad rows sit at ThemeUtils.adPosition and every adInterval after it, as getItemViewType
    // places them; one is counted only once the pages reach its position.
    private fun adRowCount(): Int =
        if (getVisitedPageCount() < ThemeUtils.adPosition) 0
        else (getVisitedPageCount() - ThemeUtils.adPosition) / (adInterval - 1) + 1

    /**
     * Counts the ad rows at or before an adapter position. With adPosition 2, positions 0 and 1
     * give 0, positions 2 through 501 give 1, and position 502 gives 2.
     */
    private fun adRowsBefore(pos: Int): Int =
        if (pos < ThemeUtils.adPosition) 0 else (pos - ThemeUtils.adPosition) / adInterval + 1

    /**
     * The native ad is checked first, so a slot shows the cross-promotion row only while no native
     * ad is loaded. With neither kind of ad, every row is a page.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isAdLoaded && position % adInterval == ThemeUtils.adPosition -> adViewType
            position % adInterval == ThemeUtils.adPosition && isAdLoaded.not() && appInfoData != null -> homeAdViewType
            else -> visitedPageViewType
        }
    }

    /**
     * With onlyFiveItemShow the count is capped, so eight pages give 5. It throws if visitedPages
     * is null, so callers must check first, as getItemCount does.
     */
    fun getVisitedPageCount(): Int {
        return if (onlyFiveItemShow) {
            val itemSize = visitedPages!!.size
            if (itemSize < 5)
                itemSize
            else
                5
        } else
            visitedPages!!.size
    }

    override fun onBindViewHolder(hol: ViewHolder, pos: Int) {
        val itemPos = getItemPosition(pos)
        if (hol is VisitedPageItem) {
            // The data index, not the adapter position, is passed on, so the click and delete
            // handlers work on visitedPages directly.
            hol.bind(visitedPages?.get(itemPos), itemPos)
        } else if (hol is AdHolder) {
            // Nothing is bound while no ad is held.
            nativeAd?.let { ad ->

                hol.tvAdTitle?.text = ad.headline
                hol.btnAdCallToAction?.text = ad.callToAction

                hol.unifiedNativeAdView?.setCallToActionView(hol.btnAdCallToAction)
                hol.unifiedNativeAdView?.setStoreView(hol.tvAdSocialContext)
                try {
                    hol.unifiedNativeAdView?.setIconView(hol.iconImageView)
                    hol.mvAdMedia?.visibility = View.VISIBLE
                    // A missing icon hides the icon view instead of leaving an empty image.
                    if (ad.icon != null && ad.icon?.drawable != null) {
                        (hol.unifiedNativeAdView?.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                        hol.unifiedNativeAdView?.iconView?.visibility = View.VISIBLE
                    } else {
                        hol.iconImageView?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }

                // Registering comes after the asset views are filled, and it hands the ad to
                // NativeAdView along with the media view to render into.
                hol.unifiedNativeAdView?.registerNativeAd(ad, hol.mvAdMedia)

            }
        } else if (hol is HomeAdHolder) {
            // Binding the cross-promotion row needs a live activity; otherwise the row stays as it
            // was inflated.
            if (ThemeUtils.isActivityAlive(activity)) {
                bindAdHolder(activity!!, appInfoData, hol, false)
            }
        }
    }

    /**
     * i is the data index captured in bind. With no reload listener, the page opens in a new
     * browser tab of RocksDownloaderMainScreen after a network check. With a listener, the link
     * goes to it instead and no network check is made.
     */
    private fun onItemClick(adapter: VisitedPagesAdapter, i: Int, item: VisitedPageItem, view: View) {
        if (adapter.reloadWebPageListener == null) {
            if (ThemeUtils.isActivityAlive(activity)) {
                if (!ThemeUtils.isNetworkAvailable()) {
                    ThemeUtils.showNetworkErrorMessage(activity)
                    return
                }
                if (activity is RocksDownloaderMainScreen) {
                    if (adapter.visitedPages != null) {
                        if (i > -1) {
                            if (i < adapter.visitedPages!!.size) {
                                activity.getBrowserManager().addTab(adapter.visitedPages!![i]?.link)
                                activity.showBrowserTab()
                            }
                        }
                    }
                }

            }
        } else {
            // item.position is the holder's adapter position. It is -1 when the holder has none,
            // and the click is then ignored.
            if (item.position > -1) {
                try {
                    if (adapter.visitedPages.isNullOrEmpty().not()) {
                        if (i < (adapter.visitedPages?.size ?: 0)) {
                            adapter.reloadWebPageListener?.onReloadWebPage(
                                adapter.visitedPages?.get(i)?.link
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Removes the page at data index i from both the list and the database. Indexes outside the
     * list are ignored.
     */
    private fun onDeleteClick(adapter: VisitedPagesAdapter, i: Int, view: View) {
        if (adapter.visitedPages != null) {
            if (i > -1) {
                if (i < adapter.visitedPages!!.size) {
                    // The link is read before removeAt, so the background delete still targets
                    // this page.
                    val url = adapter.visitedPages!![i]?.link

                    // The database delete runs off the main thread and is not awaited, while the
                    // list is updated at once.
                    executeOnBackgroundThread {
                        deleteFromHistory(adapter, url)
                    }

                    // Removing from the list shifts every later index, so the full redraw below
                    // rebinds holders with their new captured positions.
                    adapter.visitedPages!!.removeAt(i)

                    adapter.deleteHistoryListener?.onDelete()
                    // When the last page goes, both ad sources are cleared so getItemCount drops
                    // to zero and no lone ad row remains. The outside clear-history view is hidden
                    // as well.
                    if (adapter.visitedPages.isNullOrEmpty()) {
                        adapter.setAppInfoData(null)
                        adapter.isAdLoaded = false
                        adapter.historyCleared = true
                        adapter.clearHistoryHolder?.visibility = View.GONE
                        adapter.notifyDataSetChanged()
                    } else
                        adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun deleteFromHistory(adapter: VisitedPagesAdapter, url: String?) {
        adapter.historySQLite?.deleteFromHistory(url)
    }

    /**
     * adStyle 1 and 2 each pick their own native layout. Any other value, including null before
     * remote config answers, uses the big layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == adViewType) {
            when {
                adStyle == null -> {
                    val layoutFeedView =
                        LayoutInflater.from(parent.context).inflate(
                            ThemeR.layout.native_ad_layout_videolist_big, parent, false
                        )
                    AdHolder(layoutFeedView)
                }
                adStyle == 1L -> {
                    val layoutFeedView =
                        LayoutInflater.from(parent.context).inflate(
                            ThemeR.layout.common_native_ad, parent, false
                        )
                    AdHolder(layoutFeedView)
                }
                adStyle == 2L -> {
                    val layoutFeedView =
                        LayoutInflater.from(parent.context).inflate(
                            ThemeR.layout.native_ad_layout_videolist_new, parent, false
                        )
                    AdHolder(layoutFeedView)
                }
                else -> {
                    val layoutFeedView =
                        LayoutInflater.from(parent.context).inflate(
                            ThemeR.layout.native_ad_layout_videolist_big, parent, false
                        )
                    AdHolder(layoutFeedView)
                }
            }
        } else if (viewType == homeAdViewType) {
            // Rows of homeAdViewType use the cross-promotion layout filled by bindAdHolder, and
            // every other type is a history row.
            val layoutFeedView =
                LayoutInflater.from(parent.context).inflate(ThemeR.layout.home_ad_layout, parent, false)
            HomeAdHolder(layoutFeedView)
        } else {
            val layoutFeedView =
                LayoutInflater.from(parent.context).inflate(R.layout.history_item, parent, false)
            VisitedPageItem(layoutFeedView)
        }
    }

    /**
     * This does not redraw. Callers call notifyDataSetChanged when the row count should change, as
     * init and onDeleteClick do.
     */
    fun setAppInfoData(appInfoData: AppDataResponse.AppInfoData?) {
        this.appInfoData = appInfoData
    }

    /**
     * Links each native ad view to its NativeAdView role once, at creation, so onBindViewHolder
     * only has to fill in the ad's text and images.
     */
    inner class AdHolder(view: View) : ViewHolder(view) {
        var unifiedNativeAdView: NativeAdView? = null
        var mvAdMedia: MediaView? = null
        var tvAdTitle: TextView? = null
        var bodyView: TextView? = null
        var tvAdSocialContext: TextView? = null
        var sponsoredLabel: TextView? = null
        var btnAdCallToAction: Button? = null
        var iconImageView: ImageView? = null

        init {
            unifiedNativeAdView = view.findViewById(R.id.ad_view)
            mvAdMedia = view.findViewById(R.id.native_ad_media)
            tvAdTitle = view.findViewById(R.id.native_ad_title)
            bodyView = view.findViewById(ThemeR.id.native_ad_body)
            tvAdSocialContext = view.findViewById(ThemeR.id.native_ad_social_context)
            sponsoredLabel = view.findViewById(ThemeR.id.native_ad_sponsored_label)
            btnAdCallToAction = view.findViewById(R.id.native_ad_call_to_action)
            // The icon is searched for inside the NativeAdView rather than the whole row.
            iconImageView = unifiedNativeAdView?.findViewById(ThemeR.id.ad_app_icon)

            unifiedNativeAdView?.setHeadlineView(tvAdTitle)
            unifiedNativeAdView?.setCallToActionView(btnAdCallToAction)
            unifiedNativeAdView?.setBodyView(bodyView)
            unifiedNativeAdView?.setAdvertiserView(sponsoredLabel)
            unifiedNativeAdView?.setIconView(iconImageView)
            // The AdChoices view is attached only if the inflated layout contains one.
            val adChoicesView: AdChoicesView? = unifiedNativeAdView?.findViewById(R.id.native_ad_choices)
            if (adChoicesView != null) {
                unifiedNativeAdView?.setAdChoicesView(adChoicesView)
            }
        }
    }

    /**
     * History row holder. Its click listeners are set in bind rather than at creation because they
     * capture the data index.
     */
    inner class VisitedPageItem(itemView: View) : ViewHolder(itemView) {
        var titleView: TextView? = null
        var deleteButton: ImageView? = null
        var urlView: TextView? = null

        fun bind(page: VisitedPage?, pos: Int) {
            titleView = itemView.findViewById(R.id.visitedPageTitle)
            urlView = itemView.findViewById(R.id.visitedPageUrl)
            deleteButton = itemView.findViewById(R.id.visitedPageDelete)

            // Listeners are reset on each bind, so a recycled holder never keeps an older page's
            // index.
            itemView.setOnClickListener { view ->
                onItemClick(this@VisitedPagesAdapter, pos, this, view)
            }
            deleteButton?.setOnClickListener { view ->
                onDeleteClick(this@VisitedPagesAdapter, pos, view)
            }

            // Title and link are both skipped when the page is null or has an empty title.
            if (page != null && !TextUtils.isEmpty(page.title)) {
                titleView?.text = page.title
                urlView?.text = page.link
            }

            deleteButton?.setImageResource(R.drawable.ic_vd_close)
        }
    }

    /**
     * Called after a page is removed from the list and before the redraw, so the host can react to
     * the deletion.
     */
    interface OnDeleteHistoryListener {
        fun onDelete()
    }

    /**
     * When set, row clicks pass the link here instead of opening a new browser tab.
     */
    interface OnReloadWebPageListener {
        fun onReloadWebPage(link: String?)
    }
}
