/*
 * Runs the downloader home page: a URL box, a grid of streaming sites, a strip of recently
 * downloaded videos, a native ad slot and three suggested apps. The fragment lifecycle sets things
 * up in order: onAttach requires the host to implement MainFragmentInteractionListener, onCreate
 * reads the deep link arguments, onCreateView inflates the binding and gets the clipboard service,
 * onViewCreated binds the ad views, and onActivityCreated wires the clicks, the grid and the
 * recent list. onActivityCreated then either handles the deep link or checks the clipboard.
 * Clipboard text that is new becomes searchText and can be offered in a dialog that fills the URL
 * box and searches through the host listener. The private video screen is reached through
 * callPrivateVideoScreen, and onActivityResult reloads the recent list or stores a granted hider
 * folder.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.music.videoplayer.PrivateVideoActivity
import com.ixrovel.themelibrary.AllowFolderBottomSheet
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.GridManagerSpacingItemDecoration
import com.ixrovel.themelibrary.NativeAdLoadUtils
import com.ixrovel.themelibrary.NativeAdLoaderCallback
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.WrappableGridLayoutManager
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.applyBoldFont
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import com.ixrovel.themelibrary.isPackageInstalled
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager
import com.ixrovel.themelibrary.openApp
import com.ixrovel.themelibrary.openPlayStoreListing
import com.velvodor.fenster.model.VideoFileInfo
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralsalix.loremar.lmvideodownloader.BottomSheetUtility
import ralsalix.loremar.lmvideodownloader.DownloadLinks
import ralsalix.loremar.lmvideodownloader.LMvdFragment
import ralsalix.loremar.lmvideodownloader.MainFragmentInteractionListener
import ralsalix.loremar.lmvideodownloader.R
import ralsalix.loremar.lmvideodownloader.ReelsDownloadAsyncTask
import ralsalix.loremar.lmvideodownloader.ReelsDownloadListener
import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen
import ralsalix.loremar.lmvideodownloader.VideoStreamingSitesList
import ralsalix.loremar.lmvideodownloader.databinding.FragmentNewHomePageBinding
import ralsalix.loremar.lmvideodownloader.homerecentvideo.RecentDownloadedVideoAdapter
import ralsalix.loremar.lmvideodownloader.homerecentvideo.RecentVideoViewModal
import ralsalix.loremar.lmvideodownloader.utils.Utils
import kotlin.coroutines.CoroutineContext

/**
 * Being its own CoroutineScope backed by scope lets the bare launch calls in updateAdInfo and the
 * setBitmapOnView methods start on the main dispatcher without a lifecycle owner.
 */
class NewHomePageFragment : LMvdFragment(), ReelsDownloadListener, VideoStreamingSitesList.ItemClickListener,
    CoroutineScope {
    /**
     * Resolved once on an IO thread by initDownloadDir and then read on the main thread; if it is
     * still null, an empty path is passed to the view model.
     */
    private var downloadDir: String? = null
    private var mRecentVideoViewModal: RecentVideoViewModal? = null
    private var mRecentDownloadAdapter: RecentDownloadedVideoAdapter? = null
    private var listener: MainFragmentInteractionListener? = null
    /**
     * Obtained in onCreateView; setTextOnEditText returns at once while it is null, so no
     * clipboard check can happen before the view exists.
     */
    private var manager: ClipboardManager? = null
    /**
     * Comes from the IS_FROM_HAM argument. It decides whether a reels click shows the clipboard
     * dialog and whether a downloads click logs the side menu event.
     */
    private var isFromHam = false
    /**
     * Holds the last ad delivered to loadNativeAds' callback.
     */
    private var nativeAd: NativeAd? = null
    /**
     * These ad views are looked up in onViewCreated and stay null if the layout lacks them; every
     * later use is null-safe.
     */
    private var mediaView: MediaView? = null
    private var headlineView: TextView? = null
    private var bodyView: TextView? = null
    private var socialContextView: TextView? = null
    private var advertiserView: TextView? = null
    private var callToActionButton: Button? = null
    private var nativeAdView: NativeAdView? = null
    private var appIconView: ImageView? = null
    /**
     * Filled from remote config only for non-premium users; updateAdInfo hides the suggestions
     * while it is null.
     */
    private var appData: AppDataResponse? = null
    private var statusSaverLayout: RelativeLayout? = null
    /**
     * Every use is guarded by isInitialized, so history, how-to, multiple option and deep link
     * actions silently do nothing until setCallbackListener has run.
     */
    private lateinit var callbackListener: CallbackListener
    /**
     * Non-null only between onCreateView and onDestroyView; all access goes through ?. so
     * callbacks that arrive after the view is gone touch no views.
     */
    private var binding: FragmentNewHomePageBinding? = null

    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so coroutines launched through
     * coroutineContext run on the UI thread and one failure does not cancel the others.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    companion object {
        @JvmStatic
        fun newInstance(deepLinkUrl: String?, isFromHam: Boolean): NewHomePageFragment {
            return NewHomePageFragment().apply {
                arguments = Bundle().apply {
                    putString("DEEP_LINK", deepLinkUrl)
                    putBoolean("IS_FROM_HAM", isFromHam)
                }
            }
        }
    }

    /**
     * Set from the arguments in onCreate or by downloadReel; only this class can change it, but
     * any caller can read it.
     */
    var deepLinkUrl: String = ""
        private set

    fun setCallbackListener(callbackListener: CallbackListener) {
        this.callbackListener = callbackListener
    }

    /**
     * The view model must exist before loadRecentDownloaded runs, because that method reads it.
     * Deep link handling: with no link the clipboard is checked; a link that contains neither
     * Utils.instagramReelUrl nor Utils.instagramTvUrl also just checks the clipboard and returns.
     * A reel or TV link is opened and its download started, but only when callbackListener is set
     * and its current URL does not already contain the link. For example, if the page is recreated
     * while that URL is still open, nothing is downloaded a second time.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mRecentVideoViewModal = ViewModelProvider(this).get(RecentVideoViewModal::class.java)
        initView()
        setupHomeSites()

        loadRecentDownloaded()
        // Each flag is asked only when the ones before it are false, so at most one of the three
        // can be true.
        lifecycleScope.launch(Dispatchers.IO) {
            val isOldProScreen: Boolean = ThemeUtils.isOldProScreen(activity)
            val isJustShowNewScreenIfUserNewInstall = if (isOldProScreen) false else ThemeUtils.isShowNewUserScreen(activity)
            val isShowFcmDialog = if (isOldProScreen || isJustShowNewScreenIfUserNewInstall) false else ThemeUtils.isShowFcmDialog(activity)
            withContext(Dispatchers.Main) {
            }
        }

        if (!TextUtils.isEmpty(deepLinkUrl)) {
            if (!deepLinkUrl.contains(Utils.instagramReelUrl) && !deepLinkUrl.contains(Utils.instagramTvUrl)) {
                loadClipboardText(RemotConfigUtils.isShowClipboardBottomSheet(activity))
                FirebaseAnalyticsUtils.logScreenView(activity, "NEW_HOME_PAGE")
                // Returning here skips the final logScreenView, so the screen view is logged
                // exactly once on this path.
                return
            }

            if (::callbackListener.isInitialized) {
                if (!TextUtils.isEmpty(callbackListener.currentUrl()) && callbackListener.currentUrl().contains(deepLinkUrl)) {
                    FirebaseAnalyticsUtils.logScreenView(activity, "NEW_HOME_PAGE")
                    return
                }
                callbackListener.openLink(deepLinkUrl)
                ReelsDownloadAsyncTask(activity, deepLinkUrl).start()
            }
        } else {
            loadClipboardText(RemotConfigUtils.isShowClipboardBottomSheet(activity))
        }

        FirebaseAnalyticsUtils.logScreenView(activity, "NEW_HOME_PAGE")

    }

    /**
     * Each control is bound to a private handler by method reference; initAds is called between
     * the bindings.
     */
    private fun initView() {
        binding?.multipleOption?.setOnClickListener(this::onMultipleOptionClicked)

        lifecycleScope.launch(Dispatchers.IO) {
            val isReelsShow = RemotConfigUtils.isReelsShow(activity)
            withContext(Dispatchers.Main) {
                // The reels button is only ever made visible here, never hidden, so its default
                // state comes from the layout.
                if (isReelsShow) {
                    binding?.reels?.visibility = View.VISIBLE
                }
            }
        }

        binding?.reels?.setOnClickListener(this::onReelsClicked)

        initAds()

        binding?.removeRecentTab?.setOnClickListener(this::onRemoveRecentClicked)

        binding?.menuButton?.setOnClickListener(this::onMenuButtonClicked)

        binding?.ibDownloads?.setOnClickListener(this::onDownloadsClicked)

        binding?.go?.setOnClickListener(this::onGoClicked)

        binding?.mainViewSearchBar?.setOnClickListener(this::onSearchBarClicked)


        binding?.recentViewAll?.setOnClickListener(this::onRecentViewAllClicked)

        binding?.privacy?.setOnClickListener(this::onPrivacyClicked)


        binding?.ivHistory?.setOnClickListener(this::onHistoryClicked)

        binding?.howToUseTxt?.setOnClickListener(this::onHowToUseClicked)
    }

    fun initAds() {
    }


    /**
     * Sets up the sites grid with four columns and spacing from the theme library's dimension. Any
     * exception is swallowed, which leaves the grid without a layout manager or adapter.
     */
    private fun setupHomeSites() {
        try {
            val spacingInPixels = resources.getDimensionPixelSize(com.ixrovel.themelibrary.R.dimen.spacing12)
            val spanCount = 4
            binding?.homeSites?.addItemDecoration(GridManagerSpacingItemDecoration(spanCount, spacingInPixels, true))
            binding?.homeSites?.setHasFixedSize(true)
            binding?.homeSites?.layoutManager = WrappableGridLayoutManager(context, spanCount)
            // The adapter gets this fragment as its ItemClickListener, so a site tap reaches
            // onSiteClicked.
            binding?.homeSites?.adapter = VideoStreamingSitesList(activity, this)
        } catch (e: Exception) {

        }

    }

    /**
     * Resolves the download folder on an IO thread, then continues on the main thread. If the user
     * removed the recent tab, the list is emptied. Otherwise the view model's LiveData for that
     * folder is observed with viewLifecycleOwner, so it needs a live view; refreshHome checks view
     * for this reason.
     */
    private fun loadRecentDownloaded() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                initDownloadDir()
            } catch (e: Exception) {
            }
            CoroutineScope(Dispatchers.Main).launch {
                // This flag is written only by onRemoveRecentClicked, and nothing here resets it.
                val isRemoved = AppThemePrefrences.getBoolean(activity, "REMOVE_RECENT_DOWNLOAD_TAB", false)

                if (isRemoved) {
                    items.clear()
                    // A copy is submitted so that later clear and addAll calls on items cannot
                    // change the list the adapter already holds.
                    mRecentDownloadAdapter?.submitList(items.toList())
                } else {
                    mRecentVideoViewModal?.getRecentVideoFile(downloadDir ?: "")?.observe(viewLifecycleOwner)
                    { result ->
                        items.clear()
                        // A null or empty result still clears `items` and submits it to the
                        // adapter, so stale rows are dropped.
                        if (!result.isNullOrEmpty()) {
                            // Keeps at most the first five entries: a result of eight files shows
                            // five, and a result of three shows three.
                            items.addAll(result.take(5))
                        }
                        // Each new view of this page gets its own adapter on its recent list.
                        if (binding?.rvRecent?.adapter == null) {
                            mRecentDownloadAdapter = RecentDownloadedVideoAdapter()
                            // A single horizontal row for the recent videos.
                            binding?.rvRecent?.layoutManager = WrappableGridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false)
                            binding?.rvRecent?.adapter = mRecentDownloadAdapter
                        }
                        mRecentDownloadAdapter?.submitList(items.toList())
                    }
                }

            }
        }

    }

    /**
     * A shared buffer, changed only inside the main-thread code of loadRecentDownloaded; the
     * adapter always receives a copy of it.
     */
    val items = mutableListOf<VideoFileInfo>()

    /**
     * Checks that the activity is alive and the network is available before searching; when
     * offline, the no-internet message is shown instead.
     */
    private fun onGoClicked(ignored: View?) {
        if (ThemeUtils.isActivityAlive(activity)) {
            if (ThemeUtils.isNetworkAvailable()) {
                onSearchClicked()
            } else ThemeUtils.showNoInternetMessage(activity)
        }

    }

    /**
     * Opens the clipboard text that was last captured, or a fixed search home page when none was
     * captured. Nothing happens if getMainScreen() returns null.
     */
    private fun onSearchBarClicked(ignored: View?) {
        val link = searchText.ifEmpty {
            "https://www.google.com"
        }
        getMainScreen()?.openUrlInBrowser(link)

    }

    /**
     * Unlike onLockScreen, this path does not check the hider folder. callPrivateVideoScreen
     * starts its own coroutine in the activity scope, so the IO launch here returns at once.
     */
    private fun onRecentViewAllClicked(ignored: View?) {
        try {
            FirebaseAnalyticsUtils.logSelectItem(activity, "NEW_HOME_PAGE_CLICK", "RECENT_VIEW_ALL")

            CoroutineScope(Dispatchers.IO).launch {
                callPrivateVideoScreen()
            }
        } catch (e: Exception) {

        }


    }

    /**
     * Opens the private video screen only when the R-style private directory is not required, or
     * when a hider URI was already granted; otherwise it asks for the hider folder. The grant is
     * stored for request 111111 in onActivityResult.
     */
    fun onLockScreen() {
        // Both preference reads run off the main thread; only the choice between the screen and
        // the folder sheet runs on the main thread.
        this.activity?.lifecycleScope?.launch(Dispatchers.IO) {

            val hiderPath = AppThemePrefrences.getStringPrefOrDefault(activity, "HIDER_URI", null)

            val showLockDialog: Boolean = ThemeUtils.shouldUsePrivateDirR(activity)

            withContext(Dispatchers.Main)
            {
                // Example: if showLockDialog is true and hiderPath is empty, the folder sheet asks for
                // the hider folder, whose pick comes back under request 111111.
                if (!showLockDialog || !hiderPath.isNullOrEmpty()) {
                    callPrivateVideoScreen()
                } else {
                    AllowFolderBottomSheet.show(activity, true, false, null)
                }
            }


        }
    }

    /**
     * Opens the private videos directly, with no hider folder check and no analytics event.
     */
    private fun onPrivacyClicked(ignored: View?) {
        activity?.let {
            it.lifecycleScope.launch(Dispatchers.IO) {
                callPrivateVideoScreen()
            }
        }

    }

    /**
     * After confirmation, the persisted flag makes every later loadRecentDownloaded empty the
     * recent list, starting with the call right here.
     */
    private fun onRemoveRecentClicked(ignored: View?) {
        Utils.showConfirmDialog(context, "Do you want remove this recent downloads") {
            FirebaseAnalyticsUtils.logSelectItem(activity, "VD_NEW_HOME_SCREE_REMOVE", "VD_NEW_HOME_SCREE_REMOVE_CLICKED")
            AppThemePrefrences.putBoolean(activity, "REMOVE_RECENT_DOWNLOAD_TAB", true)
            loadRecentDownloaded()
        }
    }

    /**
     * Forwarded to the host callback, and ignored while none is set.
     */
    private fun onHistoryClicked(ignored: View?) {
        if (::callbackListener.isInitialized) {
            callbackListener.onHistorySelected()
        }
    }

    private fun onHowToUseClicked(ignored: View?) {
        if (::callbackListener.isInitialized) {
            callbackListener.onHowToUseSelected()
        }
    }

    private fun onMultipleOptionClicked(ignored: View?) {
        if (::callbackListener.isInitialized) {
            callbackListener.onMultipleOptionSelected()
        }
    }

    /**
     * Passes isFromHam as the show-history flag, so the dialog with the clipboard text appears
     * only when the page was opened from the side menu.
     */
    private fun onReelsClicked(ignored: View?) {
        if (ThemeUtils.isActivityAlive(activity)) {
            activity?.let {
                it.lifecycleScope.launch(Dispatchers.IO) {
                    loadClipboardText(isFromHam)
                }
            }
        }

    }


    /**
     * The status saver needs one of two messenger packages. If neither is installed, a toast is
     * shown; otherwise the lock check in onLockScreen decides between the private screen and the
     * folder sheet.
     */
    private fun onStatusSaverClicked(ignored: View?) {
        activity?.let {
            // The flag is false only when both packages are missing; with just the second package
            // installed, it is still true.
            val isWhatsappInstalledOrNot: Boolean = if (!ThemeUtils.isAppInstalled(it, "com.whatsapp") && !ThemeUtils.isAppInstalled(it, "com.whatsapp.w4b")) {
                false
            } else {
                true
            }
            if (!isWhatsappInstalledOrNot) {
                Toast.makeText(it, "WhatsApp is not installed in your phone", Toast.LENGTH_SHORT).show()
            } else {
                activity?.let { current ->
                    current.lifecycleScope.launch(Dispatchers.IO) {
                        onLockScreen()
                    }

                }
            }

        }


    }

    /**
     * Attaching to a host that does not implement MainFragmentInteractionListener throws, so
     * listener is always set once attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainFragmentInteractionListener) {
            this.listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing or null DEEP_LINK gives an empty string, which onActivityCreated treats as
            // no deep link.
            deepLinkUrl = getString("DEEP_LINK","")
            isFromHam = getBoolean("IS_FROM_HAM")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A safe cast: if the service is not a ClipboardManager, manager stays null and clipboard
        // checks are skipped.
        manager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        binding = FragmentNewHomePageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding here turns later view access from callbacks and coroutines into no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }



    /**
     * The ad views come from two resource classes, this module's and the theme library's. The
     * layout must hold a RelativeLayout with id statusSaver, because the cast below is not a safe
     * cast.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nativeAdView = view.findViewById(R.id.ad_view)

        mediaView = view.findViewById(R.id.native_ad_media)
        headlineView = view.findViewById(R.id.native_ad_title)
        bodyView = view.findViewById(com.ixrovel.themelibrary.R.id.native_ad_body)
        socialContextView = view.findViewById(com.ixrovel.themelibrary.R.id.native_ad_social_context)
        advertiserView = view.findViewById(com.ixrovel.themelibrary.R.id.native_ad_sponsored_label)
        callToActionButton = view.findViewById(R.id.native_ad_call_to_action)
        appIconView = nativeAdView?.findViewById(com.ixrovel.themelibrary.R.id.ad_app_icon)

        statusSaverLayout = view.findViewById<View>(R.id.statusSaver) as RelativeLayout

        // Premium users never see the premium button; the ad block below is also skipped for them.
        if (ThemeUtils.isPremiumUser(activity)) binding?.premium?.visibility = View.GONE



        binding?.premium?.setOnClickListener {
            if (ThemeUtils.isNetworkAvailable()) {
                val intent = Intent("com.ixrovel.music.PremiumPackScreenNotPlayX")
                activity?.startActivity(intent)
            } else {
                BottomSheetUtility.showOfflineStatusDialog(activity)
            }
            // This event is logged whether the premium screen opened or the offline dialog was
            // shown.
            FirebaseAnalyticsUtils.logHomePageEvent(activity, "toolbar_premium")
        }

        nativeAdView?.callToActionView = callToActionButton
        nativeAdView?.bodyView = bodyView
        nativeAdView?.advertiserView = advertiserView
        callToActionButton?.applyBoldFont()
        headlineView?.applyBoldFont()

        // The ad slot stays hidden until populateNativeAd gets a non-null ad.
        nativeAdView?.visibility = View.GONE
        if (ThemeUtils.isActivityAlive(activity) && !ThemeUtils.isPremiumUser(activity)) {
            val nativeAdManager = NativeAdManager
            // When the manager is enabled, a ready ad is shown at once and the callback shows one
            // that arrives later. Otherwise a cached ad is shown at once and a fresh one is still
            // requested, and the fresh one replaces it when it is delivered.
            if (nativeAdManager.adsEnabled) {
                val ad = nativeAdManager.getNextNativeAd { it?.let(::onNativeAdLoaded) }
                if (ad != null) {
                    populateNativeAd(ad)
                }
            } else {
                val cachedAd = NativeAdSingleton.getNativeAd()

                if (cachedAd != null) {
                    populateNativeAd(cachedAd)
                    loadNativeAds()
                } else {
                    loadNativeAds()
                }
            }
        }
        statusSaverLayout?.setOnClickListener(::onStatusSaverClicked)
        // Fetches the suggested apps off the main thread. Any Throwable leaves appData unchanged,
        // and updateAdInfo still runs afterwards on the main thread to show or hide the
        // suggestions.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (!ThemeUtils.isPremiumUser(activity)) {
                    appData = RemotConfigUtils.getAppData(activity)
                }

            } catch (throwable : Throwable) {

            }
            CoroutineScope(Dispatchers.Main).launch {
                updateAdInfo(view)
            }
        }

    }

    /**
     * A site tap tells the host to leave fullscreen, with both flags false.
     */
    override fun onSiteClicked() {
        listener?.onFullscreenChanged(false, false)
    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        populateNativeAd(nativeAd)
    }

    /**
     * With text in the URL box, the host receives it through onUrlChanged and the main screen
     * switches to bottom tab 1. An empty box shows a toast instead. The analytics event is logged
     * on every call, even when the activity is not alive.
     */
    fun onSearchClicked() {
        if (ThemeUtils.isActivityAlive(activity)) {
            if (!TextUtils.isEmpty(binding?.webBox?.text.toString())) {
                if (listener != null) {
                    listener?.onUrlChanged(binding?.webBox?.text.toString())
                    if (activity != null && (activity as RocksDownloaderMainScreen?) != null) {
                        (activity as RocksDownloaderMainScreen?)?.selectBottomTab(1)
                    }
                }
            } else {
                try {
                    if (context != null) {
                        requireContext().let {
                            Toasty.success(
                                it,
                                "Please enter the text or valid url"
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        FirebaseAnalyticsUtils.logEventWithParam(
            context,
            "VideoDownloader_SearchBar",
            "VideoDownloader_SearchBar",
            "VideoDownloader_SearchBar"
        )
    }

    /**
     * The menu button acts as a back press on the host activity.
     */
    private fun onMenuButtonClicked(ignored: View) {
        if (ThemeUtils.isActivityAlive(activity)) {
            activity?.onBackPressed()
        }

    }

    /**
     * Asks the host to enter fullscreen with both flags true; the analytics event is logged only
     * when the page came from the side menu.
     */
    private fun onDownloadsClicked(ignored: View?) {
        try {
            if (isFromHam) {
                FirebaseAnalyticsUtils.logEventWithParam(
                    activity,
                    "Sidemenu_VideoDownloader_Topmenu_Downloads",
                    "Sidemenu_VideoDownloader_Topmenu_Downloads",
                    "Sidemenu_VideoDownloader_Topmenu_Downloads"
                )
            }
            listener?.onFullscreenChanged(true, true)
        } catch (e: Exception) {
        }
    }


    /**
     * Shows the captured searchText in a dialog that cannot be cancelled, so only its two controls
     * close it. The search control copies the text into the URL box and then runs the same online
     * check as the go button.
     */
    private fun showSetTextDialog(activity: Activity) {
        if (ThemeUtils.isActivityAlive(activity)) {
            val builder = AlertDialog.Builder(activity)
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.set_text_dialog, null)

            builder.setView(view)
            val dialog = builder.create()
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
            dialog.setCancelable(false)
            return view.run {
                val dialogButton = findViewById<ImageView>(R.id.text_set_cancel)
                val link = findViewById<TextView>(R.id.link_data)
                val clickToSearch = findViewById<TextView>(R.id.click_search)
                link.text = searchText
                dialogButton.setOnClickListener { v: View? -> dialog.dismiss() }
                clickToSearch.setOnClickListener { v: View? ->
                    dialog.dismiss()
                    binding?.webBox?.setText(searchText)
                    if (ThemeUtils.isActivityAlive(activity)) {
                        if (ThemeUtils.isNetworkAvailable()) {
                            onSearchClicked()
                        } else {
                            ThemeUtils.showNoInternetMessage(activity)
                        }
                    }

                }
            }
        }
    }

    var searchText = ""

    /**
     * Reads the current box text on the calling thread, then checks the clipboard on a plain
     * worker thread. The box text is passed along so that text the box already holds is not
     * offered again.
     */
    fun loadClipboardText(
        isShowHistoryAfterInit: Boolean,
    ) {
        try {
            val text = binding?.webBox?.text?.toString()
            Thread {
                setTextOnEditText(
                    text,
                    isShowHistoryAfterInit
                )
            }.start()

        } catch (ignore: Throwable) {
        }
    }

    /**
     * Binds a non-null ad into the slot and makes the slot visible; a null ad hides the slot. The
     * icon is shown only when the ad has an icon drawable. registerNativeAd runs last, after the
     * headline, the call to action and the icon are set. Exceptions are swallowed, so a binding
     * failure leaves the slot in whatever state it had reached.
     */
    fun populateNativeAd(ad: NativeAd?) {
        try {
            if (ad != null) {
                nativeAdView?.visibility = View.VISIBLE
                nativeAdView?.headlineView = headlineView
                nativeAdView?.callToActionView = callToActionButton
                nativeAdView?.iconView = appIconView
                val adChoicesView = nativeAdView?.findViewById<AdChoicesView>(R.id.native_ad_choices)
                if (adChoicesView != null) {
                    nativeAdView?.adChoicesView = adChoicesView
                }

                headlineView?.text = ad.headline
                callToActionButton?.text = ad.callToAction

                try {
                    mediaView?.visibility = View.VISIBLE
                    if (ad.icon != null && ad.icon?.drawable != null) {
                        (nativeAdView?.iconView as ImageView?)?.setImageDrawable(ad.icon?.drawable)
                        nativeAdView?.iconView?.visibility = View.VISIBLE
                    } else {
                        nativeAdView?.iconView?.visibility = View.GONE
                    }
                } catch (_: Exception) {
                }
                nativeAdView?.registerNativeAd(ad, mediaView)
            } else {
                nativeAdView?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }





    /**
     * Fills the suggestion slots only when the remote list has exactly three entries; for example,
     * a list of two or four hides the third icon and the suggested-app view. Any exception hides
     * the whole ad holder instead.
     */
    private fun updateAdInfo(view: View) {

        try {
            if (appData != null) {
                val adInfos = appData?.appDataList
                if (adInfos != null && adInfos.size == 3) {

                    binding?.suggestionLayout?.appIcon3?.visibility = View.VISIBLE
                    binding?.suggestedApp?.visibility = View.GONE

                    val ad1 = adInfos[0]
                    val ad2 = adInfos[1]
                    val ad3 = adInfos[2]

                    binding?.suggestionLayout?.appName1?.text = ad1.appName
                    binding?.suggestionLayout?.ad1?.setOnClickListener {
                        openSuggestedApp(ad1)
                    }

                    binding?.suggestionLayout?.appName2?.text = ad2.appName
                    binding?.suggestionLayout?.ad2?.setOnClickListener {
                        openSuggestedApp(ad2)
                    }


                    binding?.suggestionLayout?.appName3?.text = ad3.appName
                    binding?.suggestionLayout?.ad3?.setOnClickListener {
                        openSuggestedApp(ad3)
                    }

                    launch {
                        withContext(Dispatchers.IO) {
                        }
                    }
                    return
                }
            }
            binding?.suggestionLayout?.appIcon3?.visibility = View.GONE
            binding?.suggestedApp?.visibility = View.GONE
        } catch (e: Exception) {

            binding?.suggestionLayout?.adViewHolder?.visibility = View.GONE
            binding?.suggestedApp?.visibility = View.GONE
        }


    }

    /**
     * Needs a live activity and a package name. When online it opens or installs the app;
     * otherwise it shows the no-internet message.
     */
    fun openSuggestedApp(appInfo: AppDataResponse.AppInfoData) {
        if (ThemeUtils.isActivityAlive(activity) && appInfo.packageName != null) {
            if (ThemeUtils.isNetworkAvailable()) {
                openOrInstallApp(appInfo.packageName!!)
                return
            }
            ThemeUtils.showNoInternetMessage(activity)
        }
    }

    /**
     * An installed package is launched; any other package opens its store listing.
     */
    fun openOrInstallApp(packageName: String) {

        if (context?.isPackageInstalled(packageName)!!) {
            context?.openApp(packageName)
        } else {
            context?.openPlayStoreListing(packageName)
        }

    }

    /**
     * Runs on the worker thread started by loadClipboardText and reads only the text of the first
     * clip item. The saved download links are loaded there too, and the comparison runs on the
     * main thread. searchText changes only for clipboard text that is non-empty, differs from the
     * box text and is not already a saved link. For example, copying the URL that is already in
     * the box changes nothing.
     */
    private fun setTextOnEditText(text: String?, showHistory: Boolean) {
        if (manager == null) {
            return
        }

        var clipText = ""

        if (manager!!.hasPrimaryClip().not()) return
        try {
            val clipData = manager?.primaryClip ?: return
            if (clipData.getItemAt(0).text != null) {
                clipText = clipData.getItemAt(0).text.toString()
            }
        } catch (e: Exception) {
        }

        val links = DownloadLinks.load(activity).links
        lifecycleScope.launch(Dispatchers.Main) {
            // A null links list counts as not known, because null == true is false.
            val isKnownLink = links?.any { it.toString() == clipText } == true
            if (clipText.isNotEmpty() && clipText != text && !isKnownLink) {
                searchText = clipText
                if (showHistory) {
                    activity?.let { showSetTextDialog(it) }
                }
            }
        }
    }

    /**
     * Reads the ad unit id from remote config on an IO thread. The callback stores the ad and
     * binds it, replacing any cached ad already shown.
     */
    private fun loadNativeAds() {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                val adId = RemotConfigUtils.getNativeAdUnitId(activity)
                val loadUtils = NativeAdLoadUtils()
                loadUtils.loadNativeAd(adId!!, object : NativeAdLoaderCallback {
                    override fun onNativeAdLoaded(ad: NativeAd) {
                        nativeAd = ad
                        populateNativeAd(
                            ad
                        )
                    }
                })
            }

        } catch (th: Throwable) {

        }
    }

    /**
     * Chooses the R-style private directory or the regular one, as ThemeUtils.shouldUsePrivateDirR
     * decides. Because startActivityForResult is called on the fragment, the result comes back to
     * this fragment's onActivityResult.
     */
    fun callPrivateVideoScreen() {
        activity?.let {

            it.lifecycleScope.launch(Dispatchers.IO) {
                val pathShow = if (ThemeUtils.shouldUsePrivateDirR(activity)) {
                    StorageUtils.getPrivateVideoStorageDirR().path
                } else {
                    StorageUtils.getPrivateVideoStorageDir(activity).path
                }

                withContext(Dispatchers.Main)
                {

                    // The resolved path is handed to the private video screen, whose result comes
                    // back with request code 78.
                    try {
                        startActivityForResult(Intent(activity, PrivateVideoActivity::class.java)
                            .putExtra("Path", pathShow)
                            .putExtra("Title", getString(com.ixrovel.themelibrary.R.string.private_videos)), 78)
                    } catch (e: Exception) {
                    }

                }
            }

        }

    }

    /**
     * Request codes 78 to 80 reload the recent list while the activity is alive. A hider folder
     * result is stored only when it is OK, carries a URI, runs on Android R or above and passes
     * isValidHiderUri; any other hider result shows an error. Request 420 rechecks the clipboard
     * with the dialog enabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            78, 79, 80 -> {
                if (ThemeUtils.isActivityAlive(activity)) {
                    loadRecentDownloaded()
                }
            }
        }

        if (requestCode == ThemeUtils.HIDER_FOLDER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null && data.data != null
                && ThemeUtils.isAndroidROrAbove() && ThemeUtils.isValidHiderUri(data.data, activity)
            ) {
                val uri = data.data
                // Only the read and write grant bits are kept; for example, an intent that granted
                // read access alone gives read-only takeFlags.
                val takeFlags =
                    data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                if (uri != null) {
                    activity?.contentResolver?.takePersistableUriPermission(uri, takeFlags)
                    // Saving this URI makes onLockScreen go straight to the private screen from
                    // now on.
                    AppThemePrefrences.putString(activity, "HIDER_URI", uri.toString())
                    callPrivateVideoScreen()
                }
            } else {
                ThemeUtils.showHiderUriError(activity, true)
            }
        }


        // This request code rechecks the clipboard with the dialog enabled.
        if (requestCode == 420) {

            loadClipboardText(true)
        }


    }

    /** A reel or TV link shared to the app: opened in the browser and downloaded. */
    fun loadDeepLink(link: String) {
        if (::callbackListener.isInitialized) callbackListener.openLink(link)
        downloadReel(link)
    }

    /** Called when the home page gains focus again: reloads the recent downloads when asked. */
    fun refreshHome(refresh: Boolean) {
        if (refresh && view != null) loadRecentDownloaded()
    }

    /** Puts the URL box in edit mode: focus and keyboard. */
    fun openEditMode() {
        val box = binding?.webBox ?: return
        box.requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)
            ?.showSoftInput(box, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Records the link in deepLinkUrl so readers and later checks see it, then starts the reel
     * download.
     */
    fun downloadReel(deepLinkUrl: String) {
        this.deepLinkUrl = deepLinkUrl
        ReelsDownloadAsyncTask(activity, deepLinkUrl).start()
    }

    /**
     * Resolves the public download folder only the first time; later calls keep the stored path.
     */
    private fun initDownloadDir() {
        if (TextUtils.isEmpty(downloadDir)) {
            downloadDir = StorageUtils.getPublicDownloadedVideoStorageDir().absolutePath
        }

    }

    /**
     * Replaces the first suggestion slot's default icon with the bitmap on the main thread, and
     * returns early if the view is gone. The next two methods do the same for the second and third
     * slots.
     */
    private fun setBitmapOnView1(mainView: View, bitmap: Bitmap) {
        launch {

            withContext(Dispatchers.Main) {
                val suggestionLayout = binding?.suggestionLayout?.root ?: return@withContext
                val img = suggestionLayout.findViewById<ImageView>(R.id.app_icon_1)
                val defaultIcon = suggestionLayout.findViewById<ImageView>(R.id.default_app_icon)
                defaultIcon.visibility = View.GONE
                img.setImageBitmap(bitmap)
            }
        }

    }

    private fun setBitmapOnView2(mainView: View, bitmap: Bitmap) {
        launch {

            withContext(Dispatchers.Main) {
                val suggestionLayout = binding?.suggestionLayout?.root ?: return@withContext
                val img = suggestionLayout.findViewById<ImageView>(R.id.app_icon_2)
                val defaultIcon = suggestionLayout.findViewById<ImageView>(R.id.default_app_icon2)
                defaultIcon.visibility = View.GONE
                img.setImageBitmap(bitmap)
            }
        }

    }

    private fun setBitmapOnView3(mainView: View, bitmap: Bitmap) {
        launch {

            withContext(Dispatchers.Main) {
                val suggestionLayout = binding?.suggestionLayout?.root ?: return@withContext
                val img = suggestionLayout.findViewById<ImageView>(R.id.app_icon_3)
                val defaultIcon = suggestionLayout.findViewById<ImageView>(R.id.default_app_icon3)
                defaultIcon.visibility = View.GONE
                img.setImageBitmap(bitmap)
            }
        }

    }


    /**
     * Implemented by the host. currentUrl lets onActivityCreated skip a deep link that is already
     * open, and openLink opens a reel link.
     */
    interface CallbackListener {
        fun openLink(link: String)

        fun onMultipleOptionSelected()
        fun onHowToUseSelected()
        fun onHistorySelected()
        fun currentUrl(): String
    }
}
