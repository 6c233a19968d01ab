package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebStorage;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.material.snackbar.Snackbar;
import com.velvodor.fenster.model.RootHelper;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplayer.VideosTabActivity;
import com.ixrovel.themelibrary.AppOpenEvent;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.DelayUtils;
import com.ixrovel.themelibrary.EntryInterstitialSingletone;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.AppOpenAdSingleton;
import com.ixrovel.themelibrary.ad.DownloaderInterstitialChache;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets;
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils;
import com.ixrovel.themelibrary.crosspromotion.UtilsKt;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.extension.ContextKt;
import com.ixrovel.video.downloader.js.FacebookJs;
import com.ixrovel.video.downloader.js.Gag9js;
import com.ixrovel.video.downloader.js.InstagramJs;
import com.ixrovel.video.downloader.js.PinterestJs;
import com.ixrovel.video.downloader.js.RedditJs;
import com.ixrovel.video.downloader.js.TwitterJs;

import es.dmoral.toasty.Toasty;

import kotlin.Unit;

import ralsalix.loremar.lmvideodownloader.bookmarks_feature.Bookmarks;
import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserManager;
import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserWebChromeClient;
import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserWindow;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.fragments.DownloadsCompleted;
import ralsalix.loremar.lmvideodownloader.history_feature.HistoryFragment;
import ralsalix.loremar.lmvideodownloader.history_feature.LoadActivity;
import ralsalix.loremar.lmvideodownloader.newhomepage.NewHomePageFragment;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

/**
 * Activity that also acts as the listener for browser windows, the home fragment, the file
 * chooser, bottom-bar visibility and banner visibility, so those components call back into it
 * instead of managing navigation themselves.
 */
public class RocksDownloaderMainScreen extends BaseActivityParent implements BrowserWindow.LoadBrowserFragmentListener, MainFragmentInteractionListener, BrowserWebChromeClient.FileChooseListener, BrowserManager.BottomNavListener, BannerAdListener, NewHomePageFragment.CallbackListener {

    /**
     * Fragment tags under which screens are placed in the main container; onBackPressed and the
     * bottom-bar click handlers look them up to find out which screen is currently shown.
     */
    public static String TAG_DOWNLOADS = "Downloads";
    public static String TAG_DOWNLOADS_COMPLETED = "DownloadsCompleted";
    public static String TAG_BOOKMARKS = "Bookmarks";
    public static String TAG_HISTORY = "History";
    /**
     * Tag of the storage pager fragment; the download-finished receiver finds it by this tag to
     * refresh its completed-downloads page.
     */
    public static String TAG_FRAGMENT_COMBO = "fragment_combo";
    ImageView historyIcon;
    /**
     * Request code for LoadActivity; onActivityResult reads the "reloadLink" extra from that
     * result and opens it in the browser.
     */
    public static int REQUEST_LOAD_ACTIVITY = 13;
    /**
     * Set by a fragment that asked for permissions; onRequestPermissionsResult forwards each
     * result to it after the default handling.
     */
    ActivityCompat.OnRequestPermissionsResultCallback permissionCallback;
    /**
     * Headless fragment found or added under the tag "BM" in onCreate; it owns the browser tabs
     * shown in mainContainer2.
     */
    private BrowserManager browserManager;

    /**
     * Data URI of the current launching intent, replaced in onNewIntent; when it is non-null, tab
     * changes and link openings use the deep-link ad helper instead of the regular one.
     */
    Uri deepLinkUri;
    PopupMenuHome popupMenuHome;
    ImageView popupBackButton;
    /**
     * Pending web file-chooser callbacks; onActivityResult delivers the picked file to one of them
     * and nulls it so each callback receives exactly one value.
     */
    ValueCallback filePathCallback;
    ValueCallback uploadMessageCallback;
    LinearLayout bottomNavHolder;
    LottieAnimationView lottieAnimationView;
    RelativeLayout loadingLayout;

    /**
     * mainContainer is R.id.main for fragments and mainContainer2 is R.id.main2 for the browser; a
     * VISIBLE main with a GONE main2 means a fragment screen is in front.
     */
    FrameLayout mainContainer;
    FrameLayout mainContainer2;

    /**
     * Downloader interstitial id read from remote config; loadInterstitialAd falls back to it when
     * it is given an empty placement.
     */
    String defaultAdPlacement;
    public ImageView homeBrowIcon;
    public ImageView browserIcon;
    /**
     * Holds the onCreate timestamp until a loader closes, when it is overwritten with the elapsed
     * milliseconds, so after that it holds a duration rather than a time.
     */
    long startTimeMillis = 0;
    String tabName = "";
    /**
     * Set when the downloads or storage screen was opened from an intent; onBackPressed then
     * returns to the browser rather than to home and clears the flag.
     */
    boolean backToBrowser = false;
    /**
     * Set when the entry interstitial was shown on arrival; the exit path then skips the preloaded
     * interstitial.
     */
    boolean isEntryAdShown = false;
    boolean isHomeFocusPending = true;

    /**
     * Value of the "DEEP_LINK" extra, handed to the home fragment when it is created and used by
     * showHomeFragment to load certain links.
     */
    public String deepLinkData = "";

    /**
     * Value of the "IS_FROM_HAM" extra. The entry interstitial and the cached-ad branch require
     * it, and when it is set the exit paths finish without opening the home screen.
     */
    boolean isFromHam = false;
    /**
     * Guards openDeepLinkIfPending so the deep link is added as a browser tab once per intent;
     * onNewIntent sets it again, and both openDeepLinkIfPending and onActivityResult clear it.
     */
    boolean isBrowserLoadPending = true;
    /**
     * From the "COMING_FROM_NOTIFICATION" extra; back then opens the home screen and finishes, and
     * a closed interstitial does not trigger back.
     */
    public boolean isFromNotification = false;

    public String homePageUrl = "";
    public String defaultHomeUrl = "";
    public String currentUrl = "";
    /**
     * Copied from remote config only when downloader ads are enabled and the user is not premium;
     * otherwise they keep their previous values, which start as false.
     */
    boolean isDeepLinkLoaderEnabled = false;
    boolean isDeepLinkAdEnabled = false;
    /**
     * True while an interstitial load was started with the loading overlay; its callbacks then
     * open the pending deep link and close the loader. Tab clicks and back reset it, which sends a
     * later ad close down the non-loader path.
     */
    public boolean isInterstitialRequested = false;
    /** Cleared by the app-open ad manager, which shows its own ad over this screen. */
    public boolean showAdOnResume = true;


    /**
     * Receives the "com.video.download.finished_action" broadcast; it refreshes the
     * completed-downloads page if the storage pager is in front and shows a success toast.
     */
    private final BroadcastReceiver storageFinishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive after the activity stops running are ignored.
            if (!ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                return;
            } else if (intent.getAction().equalsIgnoreCase("com.video.download.finished_action")) {
                try {
                    StoragePagerFramgent storagePagerFramgent = ((StoragePagerFramgent) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_COMBO));
                    // The refresh only happens when the storage pager exists and the fragment
                    // container, not the browser, is in front.
                    if (storagePagerFramgent != null && mainContainer.getVisibility() == View.VISIBLE && mainContainer2.getVisibility() == View.GONE) {
                        // The ViewPager fragment adapter tags each page "android:switcher:<pager
                        // id>:<position>", so position 1 is looked up here and refreshed only if
                        // it is a DownloadsCompleted.
                        final Fragment f = storagePagerFramgent.getChildFragmentManager().findFragmentByTag("android:switcher:" + storagePagerFramgent.getViewPagerId() + ":1");
                        if (f instanceof DownloadsCompleted) {
                            // The list refresh is deferred by 200 ms after the broadcast rather
                            // than run inside onReceive.
                            new DelayUtils() {
                                @Override
                                public void onDelayElapsed() {
                                    ((DownloadsCompleted) f).refreshVideoList();
                                }
                            }.runAfterDelay(200L);
                        }
                    }

                } catch (Throwable ignore) {

                }
                // The toast depends on the "PATH" extra: a video path gets the localized
                // downloaded message, any other path the image message, and an empty or missing
                // path shows no toast.
                String path = intent.getStringExtra("PATH");
                if (!TextUtils.isEmpty(path)) {
                    if (RootHelper.isVideoFile(path)) {
                        Toasty.success(RocksDownloaderMainScreen.this, RocksDownloaderMainScreen.this.getString(com.ixrovel.themelibrary.R.string.downloaded_successfully)).show();
                    } else {
                        Toasty.success(RocksDownloaderMainScreen.this, "Image has been downloaded successfully.").show();
                    }
                }

            }
        }
    };

    public void openHowToUseScreen() {
        startActivity(new Intent(this, HowToUseScreen.class));
    }

    /**
     * Passes an empty URL to WebConnect and then brings back the current browser tab.
     */
    public void openBrowserTab() {
        new WebConnect("", this).connect();
        openBrowserHome();
    }

    /**
     * Hides the browser windows and puts a new storage pager into the main container each time it
     * is called, then highlights bottom tab 2; commitAllowingStateLoss lets the replace run even
     * after the state was saved.
     */
    private void openStorageTab() {
        browserManager.hideBrowserWindows();
        mainContainer2.setVisibility(View.GONE);
        hideLoadingLayout();
        mainContainer.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        StoragePagerFramgent cd = new StoragePagerFramgent();
        ft.replace(R.id.main, cd, TAG_FRAGMENT_COMBO);
        ft.commitAllowingStateLoss();
        selectBottomTab(2);
    }

    /**
     * Adds link as a new browser tab once the interstitial flow finishes; with a deep link the
     * deep-link helper is used, otherwise the regular one with isFromIntent passed on.
     */
    public void openLinkInBrowser(String link, boolean isFromIntent) {
        if (deepLinkUri != null) {
            showDeeplinkDownloaderInterstitialAdOnTabChange(m -> openLinkAfterDeepLinkAd(link, m), isFromIntent);
        } else {
            showInterstitialAdOnBackFromScreen(m -> openLinkAfterAd(link, m), isFromIntent, true);
        }
    }

    /** Set by the browser window while a YouTube page is open (its videos are not downloadable). */
    public boolean youtubeMode = false;

    public void setYoutubeMode(boolean youtubeMode) {
        this.youtubeMode = youtubeMode;
    }

    public void setCurrentUrl(String url) {
        currentUrl = url;
    }

    /**
     * Reads the stored status-folder URI in the background, then launches the
     * "STATUS_SAVER_ACTION_PLAYX" action; if no activity handles it, the exception is caught and
     * nothing is shown.
     */
    public void openStatusSaver() {
        new CoroutineThread() {
            private String whatsAppUri;

            @Override
            public void doInBackground() {
                whatsAppUri = AppThemePrefrences.getString(RocksDownloaderMainScreen.this, "WHATS_APP_URI", null);
            }

            @Override
            public void onPostExecute() {
                try {
                    if (ThemeUtils.isScopedStorage()) {
                        if(whatsAppUri!=null) {
                            Intent mIntent = new Intent("STATUS_SAVER_ACTION_PLAYX");
                            startActivity(mIntent);
                        } else {
                            startActivity(new Intent("STATUS_SAVER_ACTION_PLAYX"));
                        }
                    } else {
                        startActivity(new Intent("STATUS_SAVER_ACTION_PLAYX"));
                    }

                } catch (Exception ignored) {
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Takes a persistable grant on the picked folder, keeping only the read and write bits of the
     * result flags because takePersistableUriPermission accepts only those, stores the URI string
     * in preferences and opens the status saver. Callers check that data.getData() is non-null.
     */
    private void saveStatusSaverUri(Intent data) {
        Uri uri = data.getData();
        int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        getContentResolver().takePersistableUriPermission(uri, takeFlags);
        AppThemePrefrences.putString(getApplicationContext(), "WHATS_APP_URI", uri.toString());
        Intent mIntent = new Intent("STATUS_SAVER_ACTION_PLAYX");
        startActivity(mIntent);
    }

    /**
     * Opens the home popup menu and restyles it for premium users; nothing happens if the menu was
     * not created.
     */
    @Override
    public void onMultipleOptionSelected() {

        if(popupMenuHome!=null) {
            popupMenuHome.show();
            if(ThemeUtils.isPremiumUser(this)) {
                this.popupMenuHome.applyPremiumTheme();
            }
        }

    }

    /**
     * Reads remote config and cached ads in the background, then picks exactly one path: show the
     * entry interstitial, drop the cached downloader ad, run the deep-link ad flow, show an
     * app-open ad for a deep link, or load the launch interstitial. With ads disabled it only
     * opens the pending deep link.
     */
    private void loadRemoteConfigAndShowAds() {

        new CoroutineThread() {

            InterstitialAd entryInterstitialAd;
            InterstitialAd cachedInterstitialAd;
            boolean isAdConfigEnabled = false;
            boolean shouldLaunchAd = false;
            String launchAdId = "";
            String adPlacement = "";

            @Override
            public void doInBackground() {
                try {
                    // Read outside the premium check so loadInterstitialAd always has a fallback
                    // placement.
                    defaultAdPlacement = RemotConfigUtils.getDownloaderInterstitialId();
                    isAdConfigEnabled = RemotConfigUtils.isDownloaderAdEnabled(RocksDownloaderMainScreen.this);
                    // For premium users or with ads disabled these reads are skipped, so the ads
                    // stay null, the flags false and the ids empty in onPostExecute.
                    if (isAdConfigEnabled && !ThemeUtils.isPremiumUser(RocksDownloaderMainScreen.this)) {
                        entryInterstitialAd = EntryInterstitialSingletone.getInstance().getAd();
                        DownloaderInterstitialChache.getInstance();
                        cachedInterstitialAd = DownloaderInterstitialChache.interstitialAd;
                        isDeepLinkLoaderEnabled = RemotConfigUtils.isDeeplinkLoaderEnabled(RocksDownloaderMainScreen.this);
                        shouldLaunchAd = RemotConfigUtils.isLaunchAdEnabled(RocksDownloaderMainScreen.this);
                        isDeepLinkAdEnabled = RemotConfigUtils.isDeeplinkAdEnabled(RocksDownloaderMainScreen.this);
                        adPlacement = RemotConfigUtils.getDownloaderInterstitialId();
                        launchAdId = RemotConfigUtils.getLaunchInterstitialId();
                    }
                    // The analytics source records whether the screen was opened from a deep link
                    // or from the app's home.
                    if (deepLinkUri != null) {
                        FirebaseAnalyticsUtils.sendEventWithSource(getApplicationContext(), "SITES", "SITES_OPEN", "deep_LinkData");
                    } else {
                        FirebaseAnalyticsUtils.sendEventWithSource(getApplicationContext(), "SITES_APP", "SITES_OPEN", "from_home");
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPostExecute() {

                if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                    // Records the deep-link open time in a shared static for other ad code to
                    // read.
                    if (deepLinkUri != null) {
                        ThemeUtils.lastDeepLinkOpenTime = System.currentTimeMillis();
                    }
                    if (isAdConfigEnabled) {
                        // Entry ad case: not premium, some entry, backfill or full-screen native
                        // ad ready, no deep link, and opened with IS_FROM_HAM. The singleton ad is
                        // cleared afterwards so it is not shown a second time.
                        if (!isPremium && (entryInterstitialAd != null || InterstitialAdAsBackFillContainer.INSTANCE.hasAdToShow() || FullScreenNativeAdUtils.INSTANCE.isAdReady()) && deepLinkUri == null && isFromHam) {
                            isEntryAdShown = showLoadedEntryInterstitial(null, RocksDownloaderMainScreen.this, "bottom_downloader", true);
                            EntryInterstitialSingletone.getInstance().setAd(null, null);
                        } else if (!isPremium && cachedInterstitialAd != null && deepLinkUri == null && isFromHam) {
                            DownloaderInterstitialChache.interstitialAd = null;
                            FirebaseAnalyticsUtils.sendEventWithSource(getApplicationContext(), "EXIT_FORM_SITES_SHOW_AD", "EXIT_FORM_SITES_SOURCE", "home_caching");
                        } else {
                            // Both caches are cleared before the deep-link and launch decisions so
                            // a stale ad from an earlier visit is not shown later.
                            DownloaderInterstitialChache.interstitialAd = null;
                            EntryInterstitialSingletone.getInstance().setAd(null, null);
                            // A referral link returns here, before the deep link is opened and
                            // before any ad is loaded.
                            if(isReferralLink()) return;
                            if (!isPremium && deepLinkUri != null && isDeepLinkAdEnabled) {
                                // The pending app-open ad is cleared and the event source is set
                                // to "deeplink" before the deep-link interstitial is requested.
                                AppOpenAdSingleton.INSTANCE.clearAd();
                                AppOpenEvent.INSTANCE.setSource("deeplink");
                                // Loader mode: the full-screen Lottie overlay plays while the
                                // interstitial loads with withLoader true, so closing the ad later
                                // hides the overlay and reports the load time.
                                if (isDeepLinkLoaderEnabled) {
                                    if (mDeepInterstitialAd == null) {
                                        if (lottieAnimationView != null && loadingLayout != null) {
                                            loadingLayout.setVisibility(View.VISIBLE);
                                            lottieAnimationView.setAnimation(com.ixrovel.themelibrary.R.raw.loading);
                                            lottieAnimationView.playAnimation();
                                        }
                                        loadInterstitialAd(adPlacement, true, loadingLayout, lottieAnimationView, false);
                                    }
                                    // The deep link tab is added right away behind the overlay; a
                                    // later call from the ad callbacks is a no-op because
                                    // isBrowserLoadPending is already cleared.
                                    openDeepLinkIfPending();
                                    // hideLoadingLayout and openDeepLinkIfPending can show the
                                    // bottom bar, so it is hidden again here while the overlay
                                    // covers the screen.
                                    if (bottomNavHolder != null && bottomNavHolder.getVisibility() == View.VISIBLE) {
                                        bottomNavHolder.setVisibility(View.GONE);
                                    }
                                    hideAdIfDisabled();
                                } else {
                                    // Without the loader, the interstitial loads silently with
                                    // withLoader false, so if it is shown and closed,
                                    // handleAdClosed treats the close as back.
                                    hideAdIfDisabled();
                                    hideLoadingLayout();
                                    if (mDeepInterstitialAd == null) {
                                        loadInterstitialAd(adPlacement, false, null, lottieAnimationView, false);
                                    }
                                    openDeepLinkIfPending();
                                }
                                FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), "VD_DEEPLINK", "VD_DEEPLINK");
                            } else {
                                // A deep link with its interstitial switched off shows the
                                // app-open ad instead, flagged as coming from a deep link.
                                if (deepLinkUri != null && !isPremium && !isDeepLinkAdEnabled) {
                                    AppOpenEvent.INSTANCE.setSource("deeplink");
                                    AppOpenEvent.INSTANCE.setFromDeepLink(true);
                                    AppOpenEvent.INSTANCE.show(RocksDownloaderMainScreen.this);
                                }
                                openDeepLinkIfPending();
                                if (!isPremium) {
                                    // The launch interstitial is loaded only if remote config
                                    // allows it, none is loaded yet and ThemeUtils permits a
                                    // launch ad now.
                                    if (shouldLaunchAd && mInterstitialAd == null && ThemeUtils.canLoadLaunchAd()) {
                                        loadLaunchDownloaderInterstitialAd(launchAdId);
                                    }
                                }
                            }
                        }
                    } else {
                        openDeepLinkIfPending();
                    }
                    UtilsKt.setPromotionScreen("downloader");
                }
            }
        }
                .executeForActivityLifeCycle(RocksDownloaderMainScreen.this);
    }

    @Override
    public void onUrlChanged(String url) {
        openLink(url);
    }

    /**
     * Unlike openLinkInBrowser, this opens the URL through WebConnect via openUrlInBrowser rather
     * than adding a tab directly.
     */
    @Override
    public void openLink(String url) {
        if (deepLinkUri != null) {
            showDeeplinkDownloaderInterstitialAdOnTabChange(m -> openLinkFromDeepLinkAd(url, m), true);
        } else {
            showInterstitialAdOnBackFromScreen(m -> openLinkFromAd(url, m), true, true);
        }
    }


    /**
     * A non-null listener is registered on the application singleton and gets browser back
     * presses; null does not unregister it but switches back to the fragment container and closes
     * the loader.
     */
    public void setBackPressedListener(OnBackPressedListener backListener) {
        if (backListener != null) {
            if (LMvdApp.getInstance() != null) {
                LMvdApp.getInstance().setBackPressedListener(backListener);
            }
        } else {
            mainContainer2.setVisibility(View.GONE);
            hideLoadingLayout();
            mainContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setPermissionResultCallback(ActivityCompat.OnRequestPermissionsResultCallback callback) {
        permissionCallback = callback;
    }

    @Override
    public void onHowToUseSelected() {
        openHowToUseScreen();
    }

    /**
     * Highlights one bottom-bar icon by index: 0 is homeBrowIcon, 1 browserIcon, 2 historyIcon.
     * Every index except 1 also shows the banner again; the browser leaves it hidden because
     * showBrowserTab hides it first.
     */
    public void selectBottomTab(final int selection) {
        new CoroutineThread() {
            private boolean isDarkMode;

            @Override
            public void doInBackground() {
                isDarkMode = ThemeUtils.isNightTheme(getApplicationContext()) || ThemeUtils.isDarkTheme(getApplicationContext());
            }

            @Override
            public void onPostExecute() {
                if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                    ImageView[] imageViews = {homeBrowIcon, browserIcon, historyIcon};
                    int[] imageIds = {R.drawable.home_browser_ic_new, R.drawable.down_browser_ic, com.ixrovel.themelibrary.R.drawable.vp_download};
                    int[] selectedImageIds = {R.drawable.selected_home_icon, R.drawable.selected_brow_icon, R.drawable.selected_downloads_icon};
                    if (isDarkMode) {
                        selectedImageIds = new int[]{R.drawable.selected_home_icon, R.drawable.selected_brow_icon, R.drawable.selected_downloads_icon};
                    }

                    // Views that were not found are skipped; an index outside 0 to 2 matches no
                    // icon, so every icon shows its normal drawable.
                    for (int i = 0; i < 3; i++) {
                        if (imageViews[i] != null) {
                            if (selection == i) {
                                imageViews[i].setImageResource(selectedImageIds[i]);
                            } else {
                                imageViews[i].setImageResource(imageIds[i]);
                            }
                        }
                    }

                    if (selection != 1) {
                        setBannerHidden(false);
                    }
                }

            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Shows the browser container with the banner hidden and bottom tab 1 highlighted.
     */
    public void showBrowserTab() {
        setBannerHidden(true);
        mainContainer2.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        selectBottomTab(1);
    }

    /**
     * Shows a long Snackbar anchored to the fragment container with the video name and a "VIEW
     * VIDEO" action that opens completed downloads; the background color is set after the theme
     * read finishes, and any failure just skips the Snackbar.
     */
    public void showVideoSnackbar(final String videoName) {
        try {
            final Snackbar snackbar = Snackbar.make(mainContainer, videoName, Snackbar.LENGTH_LONG);
            final View bar = snackbar.getView();
            final TextView text = bar.findViewById(com.google.android.material.R.id.snackbar_text);
            text.setTextColor(getResources().getColor(com.velvodor.fenster.R.color.white));
            new CoroutineThread() {

                private boolean isDarkMode;

                @Override
                public void doInBackground() {
                    isDarkMode = ThemeUtils.isDarkTheme(getApplicationContext());
                }

                @Override
                public void onPostExecute() {

                    if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {

                        if (!isDestroyed() && isDarkMode) {
                            bar.setBackgroundColor(ContextCompat.getColor(RocksDownloaderMainScreen.this, com.ixrovel.themelibrary.R.color.material_gray_900));
                            text.setTextColor(getResources().getColor(com.velvodor.fenster.R.color.white));
                        } else {
                            bar.setBackgroundColor(ContextCompat.getColor(RocksDownloaderMainScreen.this, com.ixrovel.themelibrary.R.color.material_gray_900));
                            text.setTextColor(getResources().getColor(com.velvodor.fenster.R.color.white));
                        }
                    }
                }
            }.executeForActivityLifeCycle(this);

            snackbar.setAction("VIEW VIDEO", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDownloadsCompleted(false);
                }
            });
            snackbar.setActionTextColor(getResources().getColor(com.velvodor.fenster.R.color.green_v2));
            snackbar.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onHistoryRequested() {
        openHistory();
        // The event name is built from the history tab name plus the shared click suffix, and the
        // tab name is also sent as the value.
        FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), DownloaderFirebaseEventName.historyTabEvent + DownloaderFirebaseEventName.clickSuffix, DownloaderFirebaseEventName.historyTabEvent);
    }

    /**
     * Always creates a new Bookmarks fragment; unlike the storage tab, it leaves the browser
     * windows and the bottom-bar highlight as they are.
     */
    public void openBookmarks() {
        mainContainer2.setVisibility(View.GONE);
        hideLoadingLayout();
        mainContainer.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Bookmarks bm = new Bookmarks();
        ft.replace(R.id.main, bm, TAG_BOOKMARKS);
        ft.commitAllowingStateLoss();
    }

    /**
     * Reopens the current tab when the browser manager exists, and always switches to the browser
     * container.
     */
    public void openBrowserHome() {
        if (browserManager != null) {
            browserManager.reopenCurrentTab();
        }
        showBrowserTab();
    }

    @Override
    public void onHistorySelected() {
        openHistory();
        FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), DownloaderFirebaseEventName.historyTabEvent + DownloaderFirebaseEventName.clickSuffix, DownloaderFirebaseEventName.historyTabEvent);
    }


    /**
     * Works out the private video folder in the background, using the getPrivateVideoStorageDirR
     * branch when ThemeUtils says so, then starts PrivateVideoActivity for result 78. If the
     * lookup throws, the "Path" extra is null. Every caller in this class passes false for
     * isFromIntent.
     */
    private void openPrivateVideos(boolean isFromIntent) {
        new CoroutineThread() {
            private boolean isKiitKat;
            private String pathKItKat;
            private String path;

            @Override
            public void doInBackground() {
                try {
                    isKiitKat = ThemeUtils.usePrivateStorageR(getApplicationContext());
                    if (isKiitKat) {
                        pathKItKat = StorageUtils.getPrivateVideoStorageDirR().getPath();
                    } else {
                        path = StorageUtils.getPrivateVideoStorageDir(getApplicationContext()).getPath();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPostExecute() {
                try {
                    Intent intentPrivate = new Intent(RocksDownloaderMainScreen.this, PrivateVideoActivity.class);
                    if (isKiitKat) {
                        intentPrivate.putExtra("Path", pathKItKat);
                    } else {
                        intentPrivate.putExtra("Path", path);
                    }
                    intentPrivate.putExtra("Title", getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                    intentPrivate.putExtra("loadAD", isFromIntent);
                    startActivityForResult(intentPrivate, 78);
                } catch (Exception ignored) {
                }
            }
        }.executeForActivityLifeCycle(this);

        // Logged as soon as the background work is started, before the activity has actually been
        // launched.
        FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), "PRIVATE_VIDEO_LOCK", "PRIVATE_VIDEO_LOCK_TAP");

    }

    /**
     * While the loading overlay is visible the bottom bar stays hidden even when enabled, so it
     * cannot be tapped through the loader.
     */
    @Override
    public void onBottomNavVisibilityChanged(boolean isEnabled) {
        if (isEnabled) {
            if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
                bottomNavHolder.setVisibility(View.GONE);
            } else {
                bottomNavHolder.setVisibility(View.VISIBLE);
            }
        } else {
            bottomNavHolder.setVisibility(View.GONE);
        }
    }

    /**
     * When remote config enables it, removes every WebView cookie and all web storage data in the
     * background; the outer catch logs any failure to start the task.
     */
    public void clearWebCookies() {
        try {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    try {
                        // The activity check runs on the background thread, so clearing is skipped
                        // for an activity that has already stopped running.
                        if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this) && RemotConfigUtils.isClearCookieEnabled(getApplicationContext())) {
                            CookieSyncManager.createInstance(getApplicationContext());
                            CookieManager cookieManager = CookieManager.getInstance();
                            if (cookieManager != null) {
                                cookieManager.removeAllCookies(null);
                                WebStorage.getInstance().deleteAllData();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onPostExecute() {

                }
            }.executeForActivityLifeCycle(RocksDownloaderMainScreen.this);

        } catch (Exception e) {
            ExtensionKt.logException(new Throwable(" Issue in Clear Cookie", e));
        }

    }

    /**
     * Shows completed downloads in the main container, reusing the fragment tagged
     * TAG_DOWNLOADS_COMPLETED if it exists and creating one otherwise. isFromIntent decides
     * whether back returns to the browser.
     */
    public void openDownloadsCompleted(boolean isFromIntent) {
        backToBrowser = isFromIntent;
        bottomNavHolder.setVisibility(View.VISIBLE);
        if (getSupportFragmentManager().findFragmentByTag(TAG_DOWNLOADS_COMPLETED) == null) {
            setBannerHidden(false);
            mainContainer2.setVisibility(View.GONE);
            hideLoadingLayout();
            mainContainer.setVisibility(View.VISIBLE);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment dc = DownloadsCompleted.newInstance();
            ft.replace(R.id.main, dc, TAG_DOWNLOADS_COMPLETED);
            ft.commitAllowingStateLoss();
        } else {
            mainContainer2.setVisibility(View.GONE);
            hideLoadingLayout();
            mainContainer.setVisibility(View.VISIBLE);
            Fragment completed = getSupportFragmentManager().findFragmentByTag(TAG_DOWNLOADS_COMPLETED);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.main, completed, TAG_DOWNLOADS_COMPLETED);
            ft.commitAllowingStateLoss();
        }
        // Passes index 3, then shows the banner.
        selectBottomTab(3);
        setBannerHidden(false);
    }

    public BrowserManager getBrowserManager() {
        return browserManager;
    }


    /**
     * Brings back the current tab if any exist. Otherwise it reads the remote default home URL and
     * the saved "home_page_url" preference, which falls back to that default, in the background
     * and opens it in the browser container; if that URL is empty a built-in fallback page is
     * used.
     */
    private void loadHomePage() {
        if (browserManager.getTabCount() > 0) {
            openBrowserHome();
        } else {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    defaultHomeUrl = RemotConfigUtils.getDefaultHomeUrl(RocksDownloaderMainScreen.this);
                    homePageUrl = AppThemePrefrences.getString(RocksDownloaderMainScreen.this, "home_page_url", defaultHomeUrl);
                }

                @Override
                public void onPostExecute() {
                    try {
                        mainContainer2.setVisibility(View.VISIBLE);
                        mainContainer.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(homePageUrl)) {
                            new WebConnect(homePageUrl, RocksDownloaderMainScreen.this).connect();

                        } else {
                            new WebConnect("https://m.facebook.com/watch/", RocksDownloaderMainScreen.this).connect();
                        }
                    } catch (Exception ignored) {
                        // If opening the page throws, a hint toast is shown, and the browser tab
                        // is still highlighted.
                        Toasty.success(RocksDownloaderMainScreen.this, "No browser found. Please click on website link first").show();
                    }
                    selectBottomTab(1);
                }
            }.executeForActivityLifeCycle(this);
        }
    }

    /**
     * isFromIntent is stored first so back from the storage pager can return to the browser.
     */
    public void openProgressTab(boolean isFromIntent) {
        backToBrowser = isFromIntent;
        openStorageTab();
    }

    /**
     * Routes on the intent's "TAB" extra, compared case-insensitively: "storage" opens completed
     * downloads, "Progress" the storage pager, "BROWSER" the browser after a delay. Any other or
     * missing value reads "DEEP_LINK" and shows home unless a deep link URI is present.
     */
    public void handleIntentTab(Intent i) {
        try {
            tabName = i.getStringExtra("TAB");
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(tabName) && ("STORAGE".equalsIgnoreCase(tabName))) {
            openDownloadsCompleted(false);
        } else if (!TextUtils.isEmpty(tabName) && ("PROGRESS".equalsIgnoreCase(tabName))) {
            openProgressTab(false);
        } else if (!TextUtils.isEmpty(tabName) && ("BROWSER".equalsIgnoreCase(tabName))) {
            // After 500 ms, tied to the activity lifecycle, the "LINK" extra is read from
            // getIntent(), which onNewIntent has already replaced with the new intent. It becomes
            // a new tab only when no tabs exist yet.
            new DelayUtils() {
                @Override
                public void onDelayElapsed() {
                    final String link = getIntent().getStringExtra("LINK");
                    FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), DownloaderFirebaseEventName.browserTabEvent + DownloaderFirebaseEventName.clickSuffix, DownloaderFirebaseEventName.browserTabEvent);

                    if (browserManager.getTabCount() > 0) {
                        openBrowserHome();
                    } else {
                        try {
                            mainContainer2.setVisibility(View.VISIBLE);
                            mainContainer.setVisibility(View.GONE);
                            browserManager.addTab(link);
                        } catch (Exception ignored) {
                            Toasty.success(RocksDownloaderMainScreen.this, "No browser found. Please click on website link first").show();
                        }
                        selectBottomTab(1);
                    }
                }
            }.runAfterLifecycleDelay(this, 500L);
        } else {
            deepLinkData = i.getStringExtra("DEEP_LINK");
            if (deepLinkUri == null) {
                showHomeFragment();

            }
        }
    }

    /**
     * True only when the intent data has navigationSource equal to "referral" in any case and a
     * non-empty invitedBy. For example, "?navigationSource=Referral&invitedBy=abc" gives true, and
     * the same without invitedBy gives false. getQueryParameter throws on non-hierarchical URIs,
     * which is caught and gives false.
     */
    private boolean isReferralLink(){
        try {
            if(getIntent()==null || getIntent().getData() == null) return false;
            Uri uri = getIntent().getData();
            String navigationSource = uri.getQueryParameter("navigationSource");
            String invitedBy = uri.getQueryParameter("invitedBy");
            if (!TextUtils.isEmpty(navigationSource) && navigationSource.equalsIgnoreCase("referral")){
                if(!TextUtils.isEmpty(invitedBy)) return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Hiding the loader always shows the bottom bar again, so callers that need the bar hidden
     * must hide it after this call.
     */
    private void hideLoadingLayout(){
        if(loadingLayout!=null && loadingLayout.getVisibility() != View.GONE) {
            loadingLayout.setVisibility(View.GONE);
        }
        if(bottomNavHolder!=null && bottomNavHolder.getVisibility() != View.VISIBLE) {
            bottomNavHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    /**
     * The banner listener reports visibility, so its value is inverted for setBannerHidden.
     */
    @Override
    public void onBannerVisibilityChanged(boolean visible) {
        setBannerHidden(!visible);
    }

    /**
     * Sets the base class's showAd flag before hiding or resuming the banner, so base-class ad
     * code sees the same state.
     */
    public void setBannerHidden(boolean hidden) {
        if (hidden) {
            showAd=false;
            hideAd();
        } else {
            showAd=true;
            resumeAndShowAd();
        }
    }

    /**
     * Sets up the screen. The theme is applied before super.onCreate, and null is passed instead
     * of the saved state, so the fragment manager restores no earlier fragments and BrowserManager
     * is added fresh. handleIntentTab and loadRemoteConfigAndShowAds run last, after every view
     * and listener exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeUtils.applyTheme(this);
        AppOpenEvent.INSTANCE.reset();
        startTimeMillis = System.currentTimeMillis();
        super.onCreate(null);
        try {
            // From Android 8.1 on, the whole window and its descendants are excluded from
            // autofill; a failure is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception error) {
            ExtensionKt.logException(new Throwable("IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS"));
        }
        // Turns off the base class's collapsing banner before the layout is inflated and banner
        // spacing is applied.
        is_show_collapsing_banner = false;
        setContentView(R.layout.activity_rocks_downloader_main_screen);
        enableBannerSpacingAboveBottomNav();
        NativeAdSingleton.setNativeAd(null);
        Intent intent = getIntent();
        // The static DownloadManager flag is set from this intent only; onNewIntent does not
        // update it.
        deepLinkUri = intent.getData();
        DownloadManager.isFromDeepLink = deepLinkUri != null;

        try {
            isFromHam = intent.getBooleanExtra("IS_FROM_HAM", false);
        } catch (Exception ignored) {
        }


        // Each menu action does its work and then hides the popup, except the premium entry, which
        // hides it only for non-premium users.
        popupMenuHome = new PopupMenuHome(findViewById(R.id.frmlPopupMenu), new PopupMenuHome.OnPopUpMenuListener() {
            @Override
            public void onWidgetsClick() {
                FirebaseAnalyticsUtils.sendEventWithValue(RocksDownloaderMainScreen.this,"WIDGET_SCREEN_OPENED","Coming_From","SITE_SECTION");
                startActivity(new Intent("WIGET_OPEN_ACTION_PLAYX"));
                popupMenuHome.hide();

            }

            @Override
            public void onPremiumClick() {
                if (!ThemeUtils.isPremiumUser(RocksDownloaderMainScreen.this)) {
                    popupMenuHome.hide();
                }
            }

            // Edit mode is opened only when the fragment under the "MAIN" tag is the new home
            // page; otherwise the tap just closes the menu.
            public void onEditHomeClick() {

                Fragment fragment = getSupportFragmentManager().findFragmentByTag("MAIN");
                if (fragment instanceof NewHomePageFragment) {
                    ((NewHomePageFragment) fragment).openEditMode();
                }

                popupMenuHome.hide();

            }

            @Override
            public void onHistoryClick() {
                openHistory();
                popupMenuHome.hide();
            }

            @Override
            public void onSettingClick() {
                try {
                    Intent int0 = new Intent(RocksDownloaderMainScreen.this, DownloaderSettingsActivity.class);
                    startActivityForResult(int0, 123456);
                } catch (Exception ignore) {
                }
                popupMenuHome.hide();
            }

            @Override
            public void onHowToUseClick() {
                openHowToUseScreen();
                popupMenuHome.hide();
            }


            @Override
            public void onDownloadClick() {
                try {
                    Intent int0 = new Intent(RocksDownloaderMainScreen.this, VideosTabActivity.class);
                    startActivity(int0);
                } catch (Exception ex) {
                    Log.d("downloaditem", " " + ex);
                }
                popupMenuHome.hide();
            }

            @Override
            public void onLockClick() {
                // Goes through onProgressVisibilityChanged with false, which opens private videos
                // without an interstitial.
                onProgressVisibilityChanged(false);
                popupMenuHome.hide();
            }

            @Override
            public void onFrameClick() {
                popupMenuHome.hide();
            }

            @Override
            public void onBookmarkClick() {
                FirebaseAnalyticsUtils.sendEvent(RocksDownloaderMainScreen.this, "NEW_HOME_PAGE_CLICK", "BOOKMARK");
                openBookmarks();
                popupMenuHome.hide();
            }

            @Override
            public void onSiteClick() {
                openBrowserTab();
                popupMenuHome.hide();
            }

        });
        popupBackButton = findViewById(R.id.popupBackBtn);
        popupBackButton.setOnClickListener(this::onPopupBackClick);

        // In the background, reads the banner unit id and refreshes the remote scripts of the site
        // script helpers; on the main thread, falls back to the built-in banner id when remote
        // config returns none and then loads the banner.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                if (!ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                    return;
                }
                mBannerAdmobUnitId = RemotConfigUtils.getDownloaderBannerId(getApplicationContext());
                InstagramJs.INSTANCE.loadRemoteScript();
                FacebookJs.INSTANCE.loadRemoteScripts();
                TwitterJs.INSTANCE.loadRemoteScript();
                Gag9js.INSTANCE.fetchRemoteScript();
                PinterestJs.INSTANCE.refreshScript();
                RedditJs.INSTANCE.refreshScript();
            }

            @Override
            public void onPostExecute() {

                if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                    if (TextUtils.isEmpty(mBannerAdmobUnitId)) {
                        mBannerAdmobUnitId = getApplicationContext().getResources().getString(com.ixrovel.themelibrary.R.string.banner_ad_unit_id);
                    }

                    loadAds(1);
                }

            }
        }.executeForActivityLifeCycle(RocksDownloaderMainScreen.this);
        lottieAnimationView = findViewById(R.id.lotte_animation);
        loadingLayout = findViewById(R.id.loading);
        // The loading overlay starts hidden; only the deep-link loader flow shows it.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        clearWebCookies();

        // The headless BrowserManager is reused if the fragment manager still has one and added
        // otherwise; the commit is asynchronous, so the fragment attaches after the current
        // message.
        browserManager = (BrowserManager) getSupportFragmentManager().findFragmentByTag("BM");
        if (browserManager == null) {
            browserManager = new BrowserManager();
            getSupportFragmentManager().beginTransaction().add(browserManager, "BM").commitAllowingStateLoss();
        }

        homeBrowIcon = findViewById(R.id.homeBrow);
        historyIcon = findViewById(R.id.history_1);
        browserIcon = findViewById(R.id.browser);

        mainContainer = findViewById(R.id.main);
        mainContainer2 = findViewById(R.id.main2);
        bottomNavHolder = findViewById(R.id.bottom_nav_holder);

        if (getIntent() != null) {
            isFromNotification = getIntent().getBooleanExtra("COMING_FROM_NOTIFICATION", false);
        }


        // A tap while the browser is already in front does nothing; otherwise an interstitial may
        // run first and then the browser home loads.
        findViewById(R.id.browserholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), DownloaderFirebaseEventName.browserTabEvent + DownloaderFirebaseEventName.clickSuffix, DownloaderFirebaseEventName.browserTabEvent);
                if (mainContainer2.getVisibility() == View.VISIBLE) {
                    return;
                }

                if (deepLinkUri != null) {
                    showDeeplinkDownloaderInterstitialAdOnTabChange(m -> {
                        loadHomePage();
                        return false;
                    }, true);
                } else {
                    showInterstitialAdOnBackFromScreen(m -> {
                        loadHomePage();
                        return false;
                    }, true, true);
                }
            }
        });

        // Reselecting history while it is already in front does nothing; no interstitial is shown
        // for this tab.
        findViewById(R.id.historyholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterstitialRequested = false;
                if (getSupportFragmentManager().findFragmentByTag(TAG_HISTORY) != null && mainContainer.getVisibility() == View.VISIBLE && mainContainer2.getVisibility() == View.GONE) {
                    return;
                }
                openHistory();
                FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), DownloaderFirebaseEventName.historyTabEvent + DownloaderFirebaseEventName.clickSuffix, DownloaderFirebaseEventName.historyTabEvent);

            }
        });

        // The storage tab shows an interstitial first only in deep-link mode, and reselecting it
        // while in front does nothing.
        findViewById(R.id.progressAndDownloaderholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterstitialRequested = false;
                if (getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_COMBO) != null && mainContainer.getVisibility() == View.VISIBLE && mainContainer2.getVisibility() == View.GONE) {
                    return;
                }
                if (deepLinkUri != null) {
                    showDeeplinkDownloaderInterstitialAdOnTabChange(m -> {
                        openStorageTab();
                        return false;
                    }, true);
                } else {
                    openStorageTab();
                }

            }
        });

        // Reselecting home while the new home page is in front does nothing, and the deep-link
        // interstitial runs before home only when a deep link is present.
        findViewById(R.id.homeholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterstitialRequested = false;
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("MAIN");
                if (mainContainer.getVisibility() == View.VISIBLE && mainContainer2.getVisibility() == View.GONE && fragment instanceof NewHomePageFragment) {
                    return;
                }
                if (deepLinkUri != null) {
                    showDeeplinkDownloaderInterstitialAdOnTabChange(m -> {
                        showHomeFragment();
                        return false;
                    }, true);
                } else {
                    showHomeFragment();
                }

            }
        });
        FirebaseAnalyticsUtils.sendScreen(this, "VIDEO_DOWNLOADER_SCREEN");
        // From Android 13 on, runtime receivers must be registered with an exported flag; here it
        // is registered as exported and is unregistered in onDestroy.
        if (storageFinishedReceiver != null) {
            if (ThemeUtils.isAtLeastTiramisu()) {
                registerReceiver(storageFinishedReceiver, new IntentFilter("com.video.download.finished_action"), RECEIVER_EXPORTED);
            } else {
                registerReceiver(storageFinishedReceiver, new IntentFilter("com.video.download.finished_action"));
            }
        }
        // Tab routing runs before the ad and remote-config step, which may then replace the screen
        // with the deep link's browser tab.
        handleIntentTab(getIntent());
        loadRemoteConfigAndShowAds();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Clears the download listener and both interstitial references, unregisters the receiver and
     * resets the saved interstitial counter to 0; exceptions are swallowed so super.onDestroy
     * always runs.
     */
    @Override
    public void onDestroy() {
        DownloadManager.setDownloadListener(null);

        try {
            mInterstitialAd = null;
            mDeepInterstitialAd = null;
            if (storageFinishedReceiver != null) {
                unregisterReceiver(storageFinishedReceiver);
            }
            AppThemePrefrences.putInt(getApplicationContext(), "VD_INTERSTIAL_AD_COUNT", 0);
        } catch (Exception ignored) {
        }

        super.onDestroy();


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so later getIntent calls, such as the delayed "LINK" read and
        // isReferralLink, see this intent and not the one that created the activity.
        setIntent(intent);
        Uri data = intent.getData();
        // The deep link is replaced even when the new intent has none, which turns deep-link mode
        // off for later navigation.
        deepLinkUri = data;
        try {
            isFromHam = intent.getBooleanExtra("IS_FROM_HAM", false);
        } catch (Exception ignored) {
        }
        // Lets the new intent's deep link open its own tab.
        isBrowserLoadPending = true;
        handleIntentTab(intent);
        loadRemoteConfigAndShowAds();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback != null) {
            permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Runs after the deep-link interstitial: a phone-to-phone request opens the videos tab for
     * result 79, anything else opens the status saver. It returns false, as every ad callback in
     * this class does.
     */
    private boolean openVideosTabOrDownloads(boolean phoneToPhone, Message m) {
        if (phoneToPhone) {
            openVideosTabForResult();
        } else {
            openStatusSaver();
        }
        return false;
    }

    /**
     * Same routing as openVideosTabOrDownloads, used after the regular interstitial.
     */
    private boolean openVideosTabOnAdResult(boolean phoneToPhone, Message m) {
        if (phoneToPhone) {
            openVideosTabForResult();
        } else {
            openStatusSaver();
        }
        return false;
    }

    @Override
    public void onProgressVisibilityChanged(boolean isFromIntent) {
        showAdBeforePrivateVideos(isFromIntent);
    }

    /**
     * Used after an interstitial, so private videos open with no further ad.
     */
    private boolean openPrivateVideosNoAd(Message m) {
        openPrivateVideos(false);
        return false;
    }

    @Override
    public void setFilePathCallback(ValueCallback filePathCallback) {
        this.filePathCallback = filePathCallback;
    }

    private boolean openPrivateVideosNoAdFromDownloader(Message m) {
        openPrivateVideos(false);
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * isBrowserLoadPending is cleared first, so a deep link that has not been opened yet is not
     * opened after returning from another screen. Each request code is then handled on its own,
     * and the file-chooser, status-folder and hider-folder codes form one else-if chain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isBrowserLoadPending = false;
        // Request code 126 opens the status saver only once storage permission is granted.
        if (requestCode == 126) {

            if (ThemeUtils.isPermissionGranted()) {
                Intent he = new Intent("STATUS_SAVER_ACTION_PLAYX");
                startActivity(he);
            }
        }

        if (requestCode == ThemeUtils.STORAGE_PERMISSION_REQUEST_CODE) {
            if (ThemeUtils.isPermissionGranted()) {
                showAdBeforePrivateVideos(false);
            }
        }

        // File-chooser result. The single-value callback is preferred; otherwise the array
        // callback gets the picked URI. A null data string makes Uri.parse throw, and the array
        // callback then gets null. On cancel, whichever callback is pending gets null.
        if (requestCode == 69125) {
            if (resultCode == Activity.RESULT_OK) {

                if (data != null && uploadMessageCallback != null) {
                    uploadMessageCallback.onReceiveValue(data.getData());
                    uploadMessageCallback = null;
                } else {
                    if (data != null && filePathCallback != null) {
                        Uri[] result = null;
                        try {
                            result = new Uri[]{Uri.parse(data.getDataString())};
                        } catch (Exception ignored) {

                        }
                        filePathCallback.onReceiveValue(result);
                        filePathCallback = null;
                    }
                }
            } else {
                if (uploadMessageCallback != null) {
                    uploadMessageCallback.onReceiveValue(null);
                    uploadMessageCallback = null;
                } else if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        } else if (requestCode == ThemeUtils.STATUS_FOLDER_REQUEST_CODE) {
            if (ThemeUtils.useNewStatusFolder(this)) {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && ThemeUtils.isNewStatusFolderUri(data.getData())) {
                    saveStatusSaverUri(data);
                } else {
                    ThemeUtils.showFolderAccessError(this, false);
                }
            } else {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && ThemeUtils.isStatusFolderUri(data.getData())) {
                    saveStatusSaverUri(data);
                } else {
                    ThemeUtils.showFolderAccessError(this, false);
                }
            }
        } else if (requestCode == ThemeUtils.HIDER_FOLDER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && ThemeUtils.isScopedStorage() && ThemeUtils.isHiderFolderUri(data.getData(), this)) {
                Uri uri = data.getData();
                int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (uri != null) {
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    AppThemePrefrences.putString(getApplicationContext(), "HIDER_URI", uri.toString());
                    openPrivateVideos(false);
                }
            } else {
                ThemeUtils.showFolderAccessError(this, true);
            }
        }

        // The LoadActivity result carries a "reloadLink" that is loaded through WebConnect before
        // the browser is brought back.
        if (requestCode == REQUEST_LOAD_ACTIVITY && data != null) {
            String url = data.getStringExtra("reloadLink");
            new WebConnect(url, this).connect();
            openBrowserHome();
        }
    }


    /**
     * Handles back in order: close the popup; leave the downloads or storage screen for the
     * browser or home; pass back to the browser or close the deep-link loader; finish for premium
     * users; otherwise run the deep-link or regular exit flow. Any Exception or Error falls back
     * to exitApp on the UI thread.
     */
    @Override
    public void onBackPressed() {

        try {
            isInterstitialRequested = false;
            if (popupMenuHome != null && popupMenuHome.isVisible()) {
                popupMenuHome.hide();
                return;
            }

            // The first branch applies only when backToBrowser was set by an intent; the next
            // branch tests the same fragments without that flag and goes home.
            if (((getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentByTag(TAG_DOWNLOADS) != null) ||
                    getSupportFragmentManager().findFragmentByTag(TAG_DOWNLOADS_COMPLETED) != null
                    || getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_COMBO) != null) &&
                    backToBrowser) {
                backToBrowser = false;
                openBrowserHome();
            } else if (((getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentByTag(TAG_DOWNLOADS) != null) ||
                    getSupportFragmentManager().findFragmentByTag(TAG_DOWNLOADS_COMPLETED) != null
                    || getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_COMBO) != null)) {
                backToBrowser = false;
                showHomeFragment();

            } else {
                // When the browser is in front and a back listener is registered, back goes to the
                // browser unless the deep-link loader is showing.
                if (mainContainer2 != null && mainContainer2.getVisibility() == View.VISIBLE && LMvdApp.getInstance() != null && LMvdApp.getInstance().getBackPressedListener() != null) {
                    // While the deep-link loader is visible, back only dismisses it: the app-open
                    // ad is suppressed and the load time is reported. For example, a start at 1000
                    // ms and a back at 4500 ms store 3500.
                    if(isDeepLinkLoaderEnabled && loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE){
                        AppThemePrefrences.showAppOpenAd = false;
                        if (loadingLayout != null) {
                            AppOpenEvent.INSTANCE.setLoaderClosed(true);
                            startTimeMillis = System.currentTimeMillis() - startTimeMillis;
                            AppOpenEvent.INSTANCE.setLoadTime(startTimeMillis);
                            hideAdIfDisabled();
                            hideLoadingLayout();
                            if (lottieAnimationView != null) {
                                lottieAnimationView.clearAnimation();
                            }
                        }
                    } else{
                        LMvdApp.getInstance().getBackPressedListener().onBackPressed();
                    }
                } else if (ThemeUtils.isActivityRunning(this) && ThemeUtils.isPremiumUser(this)) {
                    finish();
                } else if (deepLinkUri != null) {
                    // A one-element array lets the background step pass its result to
                    // onPostExecute from inside the anonymous class.
                    final boolean[] showAd = {false};
                    new CoroutineThread() {

                        @Override
                        public void doInBackground() {
                            if (!ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                                return;
                            } else {
                                showAd[0] = isDeepLinkAdEnabled;
                                if (showAd[0]) {
                                    FirebaseAnalyticsUtils.sendEventWithSource(getApplicationContext(), "EXIT_FORM_SITES_SHOW_AD_DEEP", "EXIT_FORM_SITES_SOURCE", "deep_LinkData");
                                }
                                FirebaseAnalyticsUtils.sendEventWithSource(getApplicationContext(), "EXIT_FORM_SITES", "EXIT_FORM_SITES_SOURCE", "deep_LinkData");
                            }
                        }

                        @Override
                        public void onPostExecute() {
                            if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                                hideLoadingLayout();
                                if (showAd[0]) {
                                    // The deep interstitial is passed directly; once it closes,
                                    // the field is cleared and another deep-link interstitial is
                                    // cached for the base screen. The field is also nulled right
                                    // after the call, so it cannot be passed again.
                                    showInterstitialAdOnBackFromScreen(m -> {
                                        mDeepInterstitialAd = null;
                                        cacheDeeplinkDownloaderIntersAdOpenBaseScreen();
                                        return false;
                                    }, mDeepInterstitialAd, true, true);
                                    mDeepInterstitialAd = null;
                                } else {
                                    // Without an ad, the home screen is opened before the default
                                    // back handling finishes this activity.
                                    ThemeUtils.openHomeScreen(RocksDownloaderMainScreen.this);
                                    RocksDownloaderMainScreen.super.onBackPressed();
                                }
                            }
                        }
                    }.executeForActivityLifeCycle(RocksDownloaderMainScreen.this);

                } else {
                    final boolean[] showAd = new boolean[1];
                    new CoroutineThread() {
                        @Override
                        public void doInBackground() {
                            // The deep-link ad flag decides the exit ad here as well, even though
                            // no deep link is present.
                            showAd[0] = isDeepLinkAdEnabled;
                            if (showAd[0]) {
                                FirebaseAnalyticsUtils.sendEventWithSource(getApplicationContext(), "EXIT_FORM_SITES_SHOW_AD", "EXIT_FORM_SITES_SOURCE", "home");
                            }
                            FirebaseAnalyticsUtils.sendEventWithSource(getApplicationContext(), "EXIT_FORM_SITES", "EXIT_FORM_SITES_SOURCE", "from_home");
                        }

                        @Override
                        public void onPostExecute() {
                            if (!ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                                return;
                            } else {
                                Log.d("hdxback", "onPostExecute:1 ");
                                if (showAd[0]) {

                                    // Used only for the preloaded ad. Its dismissal runs on the UI
                                    // thread, marks the result as ad shown when an interstitial is
                                    // still held, opens the home screen unless IS_FROM_HAM was
                                    // set, and finishes.
                                    InterstitialAdEventCallback callback = new InterstitialAdEventCallback() {

                                        private Unit onAdClosedFinish() {
                                            if (mInterstitialAd != null) {
                                                setResult(RESULT_OK, new Intent().putExtra("AD_SHOWN_EXTRA", true));
                                            }
                                            Log.d("hdxback", "onPostExecute:3 ");
                                            mInterstitialAd = null;
                                            if (!isFromHam) {
                                                ThemeUtils.openHomeScreen(RocksDownloaderMainScreen.this);
                                            }
                                            finish();
                                            return null;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("hdxback", "onPostExecute:2 ");
                                            com.ixrovel.themelibrary.UtilsKt.runOnUIThread(() -> onAdClosedFinish());
                                        }
                                    };

                                    // A preloaded ad is used only if none was already shown on
                                    // entry; otherwise the loaded interstitial is used, and with
                                    // neither the screen exits straight away.
                                    if (InterstitialAdPreloadedSnippets.INSTANCE.isPreloadedAdAvailable() && !isEntryAdShown) {
                                        Log.d("hdxback", "onPostExecute:4 ");
                                        InterstitialAdPreloadedSnippets.INSTANCE.pollAndShowAd(RocksDownloaderMainScreen.this, callback, false);
                                    } else if (mInterstitialAd != null) {
                                        Log.d("hdxback", "onPostExecute:5 ");
                                        showInterstitialAdOnBackFromScreen(m -> {
                                            mInterstitialAd = null;
                                            if (!isFromHam) {
                                                ThemeUtils.openHomeScreen(RocksDownloaderMainScreen.this);
                                            }
                                            Log.d("hdxback", "onPostExecute:6");
                                            finish();
                                            return false;
                                        }, mInterstitialAd, true, false);
                                        mInterstitialAd = null;
                                    } else {
                                        Log.d("hdxback", "onPostExecute:100 ");
                                        if (!isFromHam) {
                                            ThemeUtils.openHomeScreen(RocksDownloaderMainScreen.this);
                                        }
                                        finish();
                                    }
                                } else {
                                    Log.d("hdxback", "onPostExecute:1 else ");
                                    // Exit without an ad: from a notification the home screen
                                    // opens and the activity finishes; with IS_FROM_HAM the
                                    // default back returns to the caller; in every other case the
                                    // home screen opens and the activity finishes.
                                    if (isFromNotification) {
                                        ThemeUtils.openHomeScreen(RocksDownloaderMainScreen.this);

                                        if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                                            finish();
                                        }
                                    } else if (isFromHam) {
                                        Log.d("hdxback", "onPostExecute:01 ");
                                        RocksDownloaderMainScreen.super.onBackPressed();
                                    } else {
                                        ThemeUtils.openHomeScreen(RocksDownloaderMainScreen.this);
                                        if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                                            Log.d("hdxback", "onPostExecute:1finis ");
                                            finish();
                                        }
                                    }
                                }
                            }
                        }
                    }.executeForActivityLifeCycle(RocksDownloaderMainScreen.this);

                }
            }

        } catch (final Exception | Error e) {
            runOnUiThread(this::exitApp);
        }

    }

    /**
     * Last-resort exit for errors inside onBackPressed: default back handling, then an error
     * event.
     */
    private void exitApp() {
        super.onBackPressed();
        FirebaseAnalyticsUtils.sendEventWithSource(getApplicationContext(), "EXIT_FORM_SITES_ERROR", "EXIT_FORM_SITES_SOURCE", "from_home");
    }

    /**
     * Every time the window regains focus with the new home page in front, for example after a
     * dialog closes, the home page is refreshed according to the remote refresh flag.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("MAIN");
            if (hasFocus && fragment instanceof NewHomePageFragment) {
                isHomeFocusPending = false;
                new CoroutineThread() {
                    boolean isRefreshCall = false;

                    @Override
                    public void doInBackground() {
                        if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                            isRefreshCall = RemotConfigUtils.isHomeRefreshEnabled(getApplicationContext());
                        }
                    }

                    @Override
                    public void onPostExecute() {
                        if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                            ((NewHomePageFragment) fragment).refreshHome(isRefreshCall);
                        }
                    }
                }
                        .executeForActivityLifeCycle(RocksDownloaderMainScreen.this);
            }
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("On window focus issue ", e));
        }
    }

    /**
     * Runs after the deep-link interstitial and opens the URL through WebConnect in the browser
     * container.
     */
    private boolean openLinkFromDeepLinkAd(String url, Message msg) {
        openUrlInBrowser(url);
        return false;
    }

    private boolean openLinkFromAd(String url, Message msg) {
        openUrlInBrowser(url);
        return false;
    }

    /**
     * The banner shows only while the loading overlay is visible; once a page loads without it,
     * the banner is hidden so it does not sit over the browser.
     */
    @Override
    public void onUrlLoaded(String url) {
        if (lottieAnimationView != null && loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            setBannerHidden(false);
        } else {
            setBannerHidden(true);
        }
    }

    @Override
    public void onDownloadRequested() {
        try {
            Intent int0 = new Intent(RocksDownloaderMainScreen.this, VideosTabActivity.class);
            startActivity(int0);
        } catch (Exception ex) {
            Log.d("downloaditem", " " + ex);
        }
    }

    /**
     * Runs after the deep-link interstitial: adds the URL as a new browser tab and brings the
     * browser forward.
     */
    private boolean openLinkAfterDeepLinkAd(String url, Message msg) {
        getBrowserManager().addTab(url);
        showBrowserTab();
        return false;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * Listener version of getCurrentUrl; both return the URL last set through setCurrentUrl.
     */
    @Override
    public String currentUrl() {
        return currentUrl;
    }

    private boolean openLinkAfterAd(String url, Message msg) {
        getBrowserManager().addTab(url);
        showBrowserTab();
        return false;
    }


    /**
     * Loads an interstitial for placement, or for defaultAdPlacement when placement is empty; a
     * retry is requested only when the caller gave a non-empty placement. The loadingLayout and
     * lottieAnimationView parameters shadow the fields: their nullness only gates the calls, and
     * hideLoadingLayout always acts on the fields.
     */
    public void loadInterstitialAd(String adPlacement, boolean withLoader, RelativeLayout loadingLayout, LottieAnimationView lottieAnimationView, boolean skipLoadedAd) {
        try {
            isInterstitialRequested = withLoader;
            String placement = TextUtils.isEmpty(adPlacement) ? defaultAdPlacement : adPlacement;

            InterstitialAdUtils.INSTANCE.loadAd(placement, this, new InterstitialAdProcessed() {
                @Override
                public void onAdProcessed(InterstitialAd interstitialAd) {
                    // The loaded ad goes to the deep-link slot or the regular slot depending on
                    // deepLinkUri when the callback fires, not when the load started.
                    if (deepLinkUri != null) {
                        mDeepInterstitialAd = interstitialAd;
                    } else {
                        mInterstitialAd = interstitialAd;
                    }
                    if (isInterstitialRequested) {
                        openDeepLinkIfPending();
                    }
                }

                @Override
                public boolean shouldReattempt() {
                    return !TextUtils.isEmpty(adPlacement);
                }

                @Override
                public Unit handleAdClosed() {
                    // Loader mode: closing the ad hides the overlay, reports the elapsed load
                    // time, resets the flag and opens the pending deep link.
                    if (isInterstitialRequested) {
                        hideAdIfDisabled();
                        isInterstitialRequested = false;
                        startTimeMillis = System.currentTimeMillis() - startTimeMillis;
                        AppOpenEvent.INSTANCE.setLoaderClosed(true);
                        AppOpenEvent.INSTANCE.setLoadTime(startTimeMillis);
                        if (loadingLayout != null) {
                            hideLoadingLayout();
                        }
                        if (lottieAnimationView != null) {
                            lottieAnimationView.clearAnimation();
                        }
                        openDeepLinkIfPending();
                    } else {
                        // Non-loader mode: after a notification launch nothing happens; otherwise,
                        // unless skipLoadedAd is set, closing the ad runs the full back flow,
                        // which can exit the screen.
                        if (isFromNotification) {
                            return null;
                        } else  if (!skipLoadedAd) {
                            onBackPressed();
                        }
                    }
                    return null;
                }
            }, true);
        } catch (Exception | Error ignored) {
            // If starting the load throws, the ad is hidden and, unless skipLoadedAd is set, the
            // loader overlay is removed so the screen is not left covered.
            hideAdIfDisabled();
            if (loadingLayout != null && !skipLoadedAd) {
                try {
                    hideLoadingLayout();
                    if (lottieAnimationView != null) {
                        lottieAnimationView.clearAnimation();
                    }
                } catch (Exception ignored1) {
                }
            }
        }
    }

    /**
     * Adds the deep link as a new browser tab and shows the browser, once per intent because
     * isBrowserLoadPending is cleared on first use. Repeated calls from the ad callbacks are then
     * no-ops, and errors are swallowed.
     */
    private void openDeepLinkIfPending() {

        try {

            // hideAdIfDisabled is skipped when the screen was opened with IS_FROM_HAM.
            if (!isFromHam) {
                hideAdIfDisabled();
            }

            if (deepLinkUri != null && isBrowserLoadPending) {
                isBrowserLoadPending = false;
                mainContainer2.setVisibility(View.VISIBLE);
                mainContainer.setVisibility(View.GONE);
                if (browserManager != null) {
                    browserManager.addTab(deepLinkUri.toString());
                }
                selectBottomTab(1);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Shows the home page in the main container. A new NewHomePageFragment is created with
     * deepLinkData and isFromHam when "MAIN" holds something else; the existing one is updated
     * instead.
     */
    public void showHomeFragment() {
        bottomNavHolder.setVisibility(View.VISIBLE);
        mainContainer2.setVisibility(View.GONE);
        hideLoadingLayout();
        mainContainer.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        Fragment completed = getSupportFragmentManager().findFragmentByTag("MAIN");
        if (!(completed instanceof NewHomePageFragment)) {
            NewHomePageFragment newHomePageFragment = NewHomePageFragment.newInstance(deepLinkData, isFromHam);
            newHomePageFragment.setCallbackListener(RocksDownloaderMainScreen.this);
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.main, newHomePageFragment, "MAIN");
            ft.commitAllowingStateLoss();
        } else {
            new CoroutineThread() {

                @Override
                public void doInBackground() {
                    if (!ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                        return;
                    } else {
                        shouldRefreshHome = RemotConfigUtils.isHomeRefreshEnabled(getApplicationContext());
                    }
                }

                // A field initialiser runs when the CoroutineThread is constructed, before
                // doInBackground, so the false default here does not overwrite the value read in
                // the background.
                boolean shouldRefreshHome = false;

                @Override
                public void onPostExecute() {
                    if (ThemeUtils.isActivityRunning(RocksDownloaderMainScreen.this)) {
                        // Only a deepLinkData starting with one of the two Utils URL prefixes is
                        // loaded into the home page, and only if it differs from currentUrl; any
                        // other value triggers a normal refresh.
                        if (!TextUtils.isEmpty(deepLinkData) && (deepLinkData.startsWith(Utils.instagramReelUrl) || deepLinkData.startsWith(Utils.instagramTvUrl))) {
                            if (currentUrl == null || !currentUrl.equals(deepLinkData)) {
                                setCurrentUrl(deepLinkData);
                                ((NewHomePageFragment) completed).loadDeepLink(deepLinkData);
                            }
                        } else {
                            ((NewHomePageFragment) completed).refreshHome(shouldRefreshHome);
                        }
                    }

                }
            }.executeForActivityLifeCycle(RocksDownloaderMainScreen.this);

        }
        selectBottomTab(0);
        setBannerHidden(false);
    }

    /**
     * Puts the history fragment into the main container under TAG_HISTORY and highlights bottom
     * tab 0.
     */
    public void openHistory() {
        if (getFragmentManager().findFragmentByTag(TAG_HISTORY) == null) {
            mainContainer2.setVisibility(View.GONE);
            hideLoadingLayout();
            mainContainer.setVisibility(View.VISIBLE);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            HistoryFragment hs = new HistoryFragment();
            ft.replace(R.id.main, hs, TAG_HISTORY);
            ft.commitAllowingStateLoss();
        } else {
            mainContainer2.setVisibility(View.GONE);
            hideLoadingLayout();
            mainContainer.setVisibility(View.VISIBLE);
            Fragment history = getSupportFragmentManager().findFragmentByTag(TAG_HISTORY);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.main, history, TAG_HISTORY);
            ft.commitAllowingStateLoss();
        }
        selectBottomTab(0);
    }

    /**
     * Public way for fragments to dismiss the loading overlay and stop its animation.
     */
    public void hideLoader() {
        if (loadingLayout != null) {
            hideLoadingLayout();
            if (lottieAnimationView != null) {
                lottieAnimationView.clearAnimation();
            }
        }
    }

    /**
     * Removes whatever fragment sits in R.id.main2 when the browser is in front, with an
     * asynchronous commit, then shows home. setBackPressedListener(null) here only shows the
     * fragment container again and does not unregister the listener.
     */
    public void closeBrowserAndShowHome() {
        if (mainContainer2.getVisibility() == View.VISIBLE) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment browserFragment = fm.findFragmentById(R.id.main2);
            if (browserFragment != null) {
                fm.beginTransaction().remove(browserFragment).commit();
            }
            mainContainer2.setVisibility(View.GONE);
        }
        hideLoadingLayout();
        mainContainer.setVisibility(View.VISIBLE);
        showHomeFragment();
        setBackPressedListener(null);
        setBannerHidden(false);
    }

    /**
     * Starts LoadActivity with the title and URL, for REQUEST_LOAD_ACTIVITY; onActivityResult
     * opens the returned "reloadLink".
     */
    public void openLoadActivity(String title, String url) {
        ContextKt.startActivityWithExtras(this, LoadActivity.class, REQUEST_LOAD_ACTIVITY, "", "", title, url);
    }

    /**
     * Shows the browser container and connects the URL through WebConnect; unlike the addTab
     * paths, it neither hides the banner nor reopens an existing tab.
     */
    public void openUrlInBrowser(String url) {
        mainContainer2.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        new WebConnect(url, RocksDownloaderMainScreen.this).connect();
        selectBottomTab(1);
    }

    @Override
    public ValueCallback getFilePathCallback() {
        return filePathCallback;
    }

    /**
     * Opens the videos tab for result 79; a launch failure is swallowed.
     */
    private void openVideosTabForResult() {
        try {
            Intent i = new Intent(this, VideosTabActivity.class);
            startActivityForResult(i, 79);
        } catch (Exception ignored) {
        }
    }

    /**
     * isFromIntent is a boxed Boolean, so callers must pass a non-null value or unboxing in the if
     * throws NullPointerException. Only intent-driven requests go through an interstitial; direct
     * ones open the videos tab or status saver at once.
     */
    @Override
    public void onFullscreenChanged(boolean phoneToPhone, Boolean isFromIntent) {

        if (isFromIntent) {
            if (deepLinkUri != null) {
                showDeeplinkDownloaderInterstitialAdOnTabChange(m -> openVideosTabOrDownloads(phoneToPhone, m), false);
            } else {
                showInterstitialAdOnBackFromScreen(m -> openVideosTabOnAdResult(phoneToPhone, m), true, true);
            }
        } else {
            if (phoneToPhone) {
                openVideosTabForResult();
            } else {
                openStatusSaver();
            }
        }
    }

    /**
     * An intent-driven request shows the deep-link or regular interstitial before private videos
     * open; a direct request opens them with no ad.
     */
    public void showAdBeforePrivateVideos(boolean isFromIntent) {
        if (isFromIntent) {
            if (deepLinkUri != null) {
                showDeeplinkDownloaderInterstitialAdOnTabChange(m -> openPrivateVideosNoAd(m), true);
            } else {
                showInterstitialAdOnBackFromScreen(m -> openPrivateVideosNoAdFromDownloader(m), true, true);
            }
        } else {
            openPrivateVideos(false);
        }

    }

    /**
     * Click handler for the popup's back button, wired in onCreate; it only closes the menu.
     */
    public void onPopupBackClick(View view) {
        popupMenuHome.hide();
    }

}
