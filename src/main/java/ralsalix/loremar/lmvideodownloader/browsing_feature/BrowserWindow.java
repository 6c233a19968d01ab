/*
 * Runs one in-app browser tab as a fragment around a WebView. The client checks pages and requests
 * against DownloaderPolicy, sends searches through SafeSearch, and looks for downloadable media.
 * Site flags come from the start URL and from each new page, and they decide which script is
 * injected when a page finishes. Those scripts report back through the JavascriptInterface
 * methods, which move to the main thread and open download sheets. Other pages are scanned one
 * resource at a time, and found videos go into a draggable HUD and list; Dailymotion pages go
 * through an extractor instead. The download* fields carry details from the sheet that starts a
 * download to the receiver that records its completion.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutinePostThread;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets;
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder;
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;
import com.ixrovel.themelibrary.extension.BitmapKt;
import com.ixrovel.themelibrary.ui.AppProgressDialog;
import com.ixrovel.video.downloader.js.FacebookJs;
import com.ixrovel.video.downloader.js.Gag9js;
import com.ixrovel.video.downloader.js.InstagramJs;
import com.ixrovel.video.downloader.js.PinterestJs;
import com.ixrovel.video.downloader.js.RedditJs;
import com.ixrovel.video.downloader.js.TwitterJs;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;
import ralsalix.loremar.lmvideodownloader.DownloadBottomSheet;
import ralsalix.loremar.lmvideodownloader.DownloaderFirebaseEventName;
import ralsalix.loremar.lmvideodownloader.FBDataModel;
import ralsalix.loremar.lmvideodownloader.InstaDataModel;
import ralsalix.loremar.lmvideodownloader.LMvdApp;
import ralsalix.loremar.lmvideodownloader.LMvdFragment;
import ralsalix.loremar.lmvideodownloader.OnBackPressedListener;
import ralsalix.loremar.lmvideodownloader.R;
import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen;
import ralsalix.loremar.lmvideodownloader.ScriptModel;
import ralsalix.loremar.lmvideodownloader.UrlBody;
import ralsalix.loremar.lmvideodownloader.WebConnect;
import ralsalix.loremar.lmvideodownloader.bookmarks_feature.AddBookmarkDialog;
import ralsalix.loremar.lmvideodownloader.bookmarks_feature.Bookmark;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.CompletedVideos;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueueAsyncTask;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats;
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Result;
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.VideoResource;
import ralsalix.loremar.lmvideodownloader.extractKit.extractor.Extractor;
import ralsalix.loremar.lmvideodownloader.safety.DownloaderPolicy;
import ralsalix.loremar.lmvideodownloader.safety.SafeSearch;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

/**
 * The fragment is its own touch, click and long-click listener. For touch and click, each callback
 * compares the view it receives with the HUD and window buttons to pick the action. It also takes
 * back presses from the host and YouTube alternate-URL choices from BottomSheetUtility.
 */
public class BrowserWindow extends LMvdFragment implements View.OnTouchListener, View.OnClickListener, OnBackPressedListener, View.OnLongClickListener, BottomSheetUtility.YoutubeAlternateOptionListener {
    /**
     * This is not a java.lang.Runnable. onLoadResource fills its three fields and then calls
     * extractVideos directly on the same thread, so the fields always describe the resource that
     * is being handled at that moment.
     */
    public final VideoExtractionRunnable videoExtractionRunnable = new VideoExtractionRunnable();
    /**
     * Receives the resources that videoExtractionRunnable lets through and adds the videos it
     * finds to videoList. videoDetectionInitiator is built in onCreate around a separate
     * ConcreteVideoContentSearch, not around this instance.
     */
    public final ConcreteVideoContentSearch contentSearch = new ConcreteVideoContentSearch();
    /**
     * Read from the "url" argument in onCreate and cut at the first newline. It picks the site
     * flags, the first page loaded and the text first shown in the address box.
     */
    public String initialUrl;
    public View rootView;
    /**
     * 0 means the tab's database id is not known yet. saveCurrentTab and the show-all-windows
     * handler replace it with the DAO's last tab id before they save a snapshot.
     */
    public int currentTabId = 0;
    /**
     * Reset in onLoadResource whenever the page URL differs from the last one seen, so detection
     * state from the previous page is dropped.
     */
    public VideoDetectionInitiator videoDetectionInitiator;
    public TouchableWebView webView;
    public TextView queueButton;
    public TextView deleteButton;
    public TextView closeButton;
    /**
     * The site flags are set together by initUrlFlags and setFlagsForUrl, and onPageFinished reads
     * them to choose which site script to inject.
     */
    public boolean gagEnabled;
    public boolean twitterEnabled = false;
    public boolean redditEnabled;
    public boolean pinterestEnabled;
    /**
     * Set by checkYoutubeUrl once any page or resource URL contains youtube.com. Nothing in this
     * class sets it back to false, so from then on the generic resource scan in onLoadResource is
     * skipped for the life of this fragment.
     */
    public boolean youtubeDetected = false;
    public TextView videosFoundText;
    public View videosFoundHud;
    public GestureDetector gestureDetector;
    /**
     * Null until the remote config fetch started in setupViews completes and setupVideoList runs.
     * After that the same list is reused across view recreation, so found videos are kept.
     */
    public VideoList videoList;
    public View foundVideosWindow;
    public ProgressBar findingVideosProgress;
    /**
     * Set in onAttach only when the host is RocksDownloaderMainScreen; otherwise it stays null and
     * every notification is skipped.
     */
    public LoadBrowserFragmentListener listener;
    public AppCompatEditText urlEditText;
    public LinearLayout navigationBar;
    public View unsupportedView;
    public View loaderButton;
    /**
     * Holds the loader sheet made by showLoaderSheet. The Instagram sheet methods dismiss it
     * before they open the download sheet, so the loader disappears when a result arrives.
     */
    public BottomSheetDialog bottomSheetDialog;

    public static boolean isDailymotionVideoPage(String url) {
        if (TextUtils.isEmpty(url)) return false;

        String regex = "https?:\\/\\/(?:www\\.)?dailymotion\\.com\\/video\\/[a-zA-Z0-9_]+";

        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(regex);
        java.util.regex.Matcher matcher = pattern.matcher(url);

        return matcher.matches();
    }

    /**
     * Shown in place of loaderButton once Dailymotion formats are ready, or on Dailymotion pages
     * that are not video pages.
     */
    public View loaderIcon;

    /**
     * A plain substring test, so it is also true for video pages. onLoadResource therefore calls
     * isDailymotionVideoPage first and uses this test only in the else branch.
     */
    public static boolean isDailymotionHost(String url) {
        if (TextUtils.isEmpty(url)) return false;

        return url.contains("dailymotion.com");
    }

    /**
     * The last Dailymotion video page for which an extraction was queued. Comparing against it
     * lets each new video URL start exactly one extraction instead of one per loaded resource.
     */
    public String lastVideoPageUrl;
    /**
     * Read from remote config in onCreate's background task. It decides whether the Instagram
     * prefetch sheet also binds the cross-promotion and native ad views.
     */
    public boolean adsEnabled;
    /**
     * showLoadedAd clears this after showing the ad, so one ad object is shown at most once;
     * showInterstitialAd also clears it for premium users.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Becomes true once saveCurrentTab has reloaded the tab list from the database. After that,
     * page finishes no longer save snapshots; only the show-all-windows button does.
     */
    public boolean windowsLoaded = false;
    public TextView numWindowsText;
    public boolean isFacebook = false;
    public boolean isInstagram = false;
    public boolean isYoutube = false;
    /**
     * Stays "N/A" until onCreate picks a per-site name. It is logged as the screen view and, with
     * downloadSuffix appended, as the download event when videos are queued.
     */
    public String firebaseEventName = "N/A";
    /**
     * touchMoved and lastTouchX/Y keep HUD drag state between touch events. touchMoved decides
     * whether ACTION_UP counts as a click.
     */
    public boolean touchMoved = false;
    public float lastTouchY;
    public float lastTouchX;
    /**
     * Makes the WebView settings, clients and first load happen once per fragment. onViewCreated
     * can run again with the retained rootView and WebView.
     */
    public boolean webViewSetUp = false;
    public ProgressBar loadingProgress;
    public View downloadBtn;
    /**
     * Both flags come from remote config. onBackPressed uses them to decide whether leaving the
     * browser asks first, always or only when the main screen holds deep-link data.
     */
    public boolean askCloseWindow = false;
    public boolean askCloseWindowDeeplink = false;
    public TextView downloadsCountText;
    /**
     * Filled by the Dailymotion extractor and cleared on other Dailymotion pages.
     * processInstaFromLocalFormats reads only its first entry.
     */
    public List<Formats> extractedFormats = new ArrayList<>();
    /**
     * Set when a new Dailymotion video page is seen and cleared before the extractor is started,
     * so each loaded resource does not start another extraction.
     */
    public AtomicBoolean pendingExtraction = new AtomicBoolean(false);
    /**
     * The last JSON string the Instagram script pushed. processInLoopIntaVideo ignores an
     * identical repeat, so the same post does not open the sheet again.
     */
    public String lastInstaJson = "";
    /**
     * The three download* fields are written just before a download sheet is shown and read by
     * downloadCompleteReceiver. Each new request overwrites them, so the receiver always records
     * the most recent request.
     */
    public String downloadFilePath = "";
    public String downloadFileName = "";
    public String downloadSourceUrl = "";
    /**
     * Replaced on the background thread by fetchVideoDetails and then read on the main thread by
     * processInstaVideo to fill the details sheet.
     */
    public VideoDetailsModel videoDetails = null;

    /**
     * Registered by the Facebook and Instagram download paths for DOWNLOAD_COMPLETE. It shows a
     * success toast, records the file in CompletedVideos in the background, shows a snackbar, and
     * then unregisters itself, so each registration handles one broadcast.
     */
    public BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getContext() != null) {
                Toasty.success(getContext(), getContext().getResources().getString(com.ixrovel.themelibrary.R.string.downloaded_successfully)).show();
            }
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    if (ThemeUtils.isActivityRunning(getActivity())) {
                        CompletedVideos completedVideos = CompletedVideos.getInstance(getActivity().getApplicationContext());
                        DownloadVideo video = new DownloadVideo();
                        video.downloadUrl = video.link = downloadSourceUrl;
                        // The site is chosen only by file name prefix. "instagram_…" maps to the
                        // Instagram site, and any other name, such as "fb_…" or "facebook_…", maps
                        // to the mobile Facebook site.
                        video.website = downloadFileName.startsWith("instagram_") ? "https://www.instagram.com" : "https://m.facebook.com";
                        video.filePath = downloadFilePath;
                        video.name = downloadFileName;
                        // File.length() returns 0 for a missing file, so a path that was never
                        // written is recorded with size "0".
                        video.size = "" + new File(downloadFilePath).length();
                        completedVideos.addVideo(getActivity().getApplicationContext(), video);
                        completedVideos.save(getContext());
                    }
                }

                @Override
                public void onPostExecute() {

                }
            }.executeForActivityLifeCycle(getActivity());
            if (ThemeUtils.isActivityRunning(getMainScreen())) {
                getMainScreen().showVideoSnackbar(downloadFileName);
            }
            // Unregistering here means the next download path must register the receiver again
            // before its own completion can be recorded.
            if (downloadCompleteReceiver != null && ThemeUtils.isActivityRunning(getActivity())) {
                getContext().unregisterReceiver(downloadCompleteReceiver);
            }
        }
    };

    /**
     * Builds the three-dot menu with a themed context and hands every item to onMenuItemSelected.
     */
    public void showPopupMenu(View v) {
        Context wrapper = new ContextThemeWrapper(v.getContext(), R.style.popupStyle);
        PopupMenu popup = new PopupMenu(wrapper, v);

        MenuInflater inflater = popup.getMenuInflater();

        //force show icon
        try {
            // Uses reflection to find the PopupMenu's private "mPopup" helper and call
            // setForceShowIcon(true) on it, so menu icons are drawn. If any step fails, the
            // exception is printed and the menu is shown without icons.
            Field[] fields = PopupMenu.class.getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    java.lang.reflect.Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        inflater.inflate(R.menu.browser_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(this::onMenuItemSelected);
        popup.show();
    }

    /**
     * Dispatches on item id. New tab, bookmark, reload, copy and share act here; history and
     * download are passed to the listener. It returns false for every item.
     */
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_new_tab) {
            showNewTabDialog();
        } else if (item.getItemId() == R.id.action_bookmark) {
            Bookmark bookmark = new Bookmark();
            // The bookmark takes the WebView's current title and URL, not the address box text.
            bookmark.title = webView.getTitle();
            bookmark.url = webView.getUrl();
            if (ThemeUtils.isActivityRunning(getActivity())) {
                new AddBookmarkDialog(getActivity(), bookmark).show();
            }
        } else if (item.getItemId() == R.id.action_reload) {
            webView.reload();
        } else if (item.getItemId() == R.id.action_copy) {
            if (getContext() != null) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the address box text, which setupNavigation filled from initialUrl.
                clipboard.setPrimaryClip(ClipData.newPlainText("text label", urlEditText.getText()));
                Toast.makeText(getContext(), getString(com.ixrovel.themelibrary.R.string.url_has_been_copied_to_the_clipboard), Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.action_share) {
            if (!TextUtils.isEmpty(urlEditText.getText())) {
                shareUrl();
            }
        } else if (item.getItemId() == R.id.action_history) {
            if (listener != null) {
                listener.onHistoryRequested();
            }
        } else if (item.getItemId() == R.id.action_download) {
            if (listener != null) {
                listener.onDownloadRequested();
            }
        }
        return false;
    }

    /**
     * Sends the address box text through a chooser. The whole step is skipped when the fragment is
     * not added, and any exception from starting the activity is dropped.
     */
    public void shareUrl() {
        try {
            if (isAdded()) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                if (urlEditText.getText() != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, urlEditText.getText().toString());
                }
                startActivity(Intent.createChooser(intent, "Share link!"));
            }
        } catch (Exception ignored) {
        }
    }

    public void onBackfillAdRequested(String adUnit) {

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    /**
     * Each time the tab becomes visible, the host is told this tab's start URL.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (listener != null) listener.onUrlLoaded(initialUrl);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    public void onInterstitialAdRequested(String adUnit) {

    }

    /**
     * Tries ad sources in order. A preloaded ad is shown and the method returns. Otherwise, on the
     * UI thread, the stored interstitial is shown after a progress dialog, then a backfill
     * interstitial, then a full-screen native ad. The last two are skipped for premium users. All
     * exceptions are swallowed.
     */
    public void showInterstitialAd(final String adUnit) {
        try {
            if (ThemeUtils.isPremiumUser(getActivity())) {
                interstitialAd = null;
            }
            InterstitialAdPreloadedSnippets preloadedAd = InterstitialAdPreloadedSnippets.INSTANCE;
            if (preloadedAd.isPreloadedAdAvailable()) {
                preloadedAd.pollAndShowAd(getActivity(), null, true);
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                // Runs after the progress dialog, possibly later than the check in run(), so
                // activity state and isActive are checked again. isAdCall is raised before show,
                // and the field is cleared so the same ad is not shown twice.
                public void showLoadedAd() {
                    if (ThemeUtils.isActivityRunning(getActivity())) {
                        boolean isActive = true;
                        if (getActivity() instanceof BaseActivityParent) {
                            isActive = ((BaseActivityParent) getActivity()).isActive;
                        }
                        if (ThemeUtils.isActivityRunning(getActivity()) && isActive) {
                            InterstitialAd ad = interstitialAd;
                            if (ad != null) {
                                ThemeUtils.isAdCall = true;
                                ad.show(getActivity());
                                interstitialAd = null;
                            }
                        }
                    }
                }

                @Override
                public void run() {
                    if (interstitialAd != null && ThemeUtils.isActivityRunning(getActivity())) {
                        InterstitialAd ad = interstitialAd;
                        // Revenue is logged with the ad unit passed in. The dismiss callback
                        // lowers isAdCall, which showLoadedAd raised before showing.
                        ad.setAdEventCallback(new InterstitialAdEventCallback() {
                            @Override
                            public void onAdPaid(AdValue adValue) {
                                InterstitialAdEventCallback.super.onAdPaid(adValue);
                                ThemeUtils.logAdRevenue(ThemeAppContextImpl.Companion.getAppContext(), adValue, adUnit, ad.getResponseInfo(), ThemeUtils.interstitialAdType);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                ThemeUtils.isAdCall = false;
                            }
                        });
                        boolean isActive = true;
                        if (getActivity() instanceof BaseActivityParent) {
                            isActive = ((BaseActivityParent) getActivity()).isActive;
                        }
                        if (isActive) {
                            AppProgressDialog dialog = new AppProgressDialog(getActivity(), true);
                            dialog.showAndThen(() -> showLoadedAd());
                        }
                    } else {
                        InterstitialAdAsBackFillContainer backFillAd = InterstitialAdAsBackFillContainer.INSTANCE;
                        if (backFillAd.hasAdToShow() && !ThemeUtils.isPremiumUser(getActivity())) {
                            backFillAd.showBackFillInterstitialAd(getActivity(), new InterstitialAdEventCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    ThemeUtils.isAdCall = false;
                                }
                            });
                            return;
                        }

                        FullScreenNativeAdUtils adUtil = FullScreenNativeAdUtils.INSTANCE;
                        if (adUtil.isAdReady() && !ThemeUtils.isPremiumUser(getActivity())) {
                            adUtil.showAd(getActivity(), new InterstitialAdEventCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    ThemeUtils.isAdCall = false;
                                }
                            });
                        }
                    }
                }
            });
        } catch (Exception e) {
            //Ignore
        }
    }


    /**
     * Connects views on every view creation, but configures the WebView only once. setupViews
     * errors are swallowed, so a failed lookup still continues to the WebView step.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            setupViews();
            if (isInstagram) {
                if (videosFoundHud != null) {
                    videosFoundHud.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
        }
        if (!webViewSetUp) {
            // JavaScript and DOM storage must be on for the injected site scripts and the
            // JavascriptInterface callbacks to work.
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(false); // don't let the site open windows by itself
            settings.setSupportZoom(true);            // permit zoom by pinch
            settings.setBuiltInZoomControls(true);    // allow zoom controls
            settings.setDisplayZoomControls(false);    // leave zoom controls hidden
            settings.setUseWideViewPort(true);            // fit the site to the view
            settings.setLoadWithOverviewMode(true);    // fit the site to the view
            // Runs in the background and clears cookies and web storage only when remote config
            // asks for it.
            clearCookiesIfNeeded(getActivity());
            // Called again here because onCreate ran before the WebView existed. Now the six
            // interface names can be registered on the WebView.
            initUrlFlags();
            webView.addJavascriptInterface(this, "FBDownloader");
            webView.addJavascriptInterface(this, "InstaDownloader");
            webView.addJavascriptInterface(this, "TwitterDownloader");
            if (isYoutube) {
                try {
                    setMainScreenFlag(true);
                } catch (Exception e) {
                    //Ignore
                }
            }

            // The download button offers the formats the Dailymotion extractor stored. It acts
            // only after extraction has hidden loaderButton.
            downloadBtn.setOnClickListener(v -> processInstaFromLocalFormats(v));

            // Every file download the WebView starts goes through this listener. If the page or
            // file URL is refused, a toast is shown on the UI thread. Otherwise it is handed to
            // processFacebookVideo with the current time as the title, so the file is named
            // "fb_<millis>.mp4". A policy exception is ignored and the download proceeds.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    try {
                        String currentWebViewUrl = (webView != null) ? webView.getUrl() : null;
                        if (!DownloaderPolicy.INSTANCE.isDownloadAllowed(currentWebViewUrl, url)) {
                            showNotSupportedOnUi();
                            return;
                        }
                    } catch (Throwable ignored) {
                    }
                    processFacebookVideo(url, String.valueOf(System.currentTimeMillis()));
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                // Starts as the WebView's URL at the time the client is created, which is before
                // the first load. onLoadResource compares page URLs against it to notice page
                // changes.
                public String lastUrl = webView.getUrl();

                // Stores the extracted formats. When at least one exists, loaderButton is swapped
                // for loaderIcon; that visibility change is what unlocks
                // processInstaFromLocalFormats. It returns Unit null so it can be used as a Kotlin
                // lambda.
                public Unit onFormatsExtracted(Result result) {
                    extractedFormats = ((Result.Success) result).getFormats();
                    List<Formats> formats = extractedFormats;
                    if (formats == null) return null;
                    if (formats.isEmpty()) return null;
                    try {
                        if (loaderButton != null) loaderButton.setVisibility(View.INVISIBLE);
                        if (loaderIcon != null) loaderIcon.setVisibility(View.VISIBLE);
                    } catch (Throwable ignored) {
                    }

                    return null;
                }

                // Only a Result.Success is used; any other result leaves the loader showing. The
                // work is posted to the main thread because it changes views.
                public void onExtractionResult(Result result) {
                    if (result instanceof Result.Success) {
                        UtilsKt.postOnMainThread(() -> onFormatsExtracted(result));
                    }
                }

                // Checks every URL that enters the history. A blocked one stops the load and shows
                // the unsupported view instead of being recorded.
                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    try {
                        if (view != null && DownloaderPolicy.INSTANCE.isPageBlocked(url)) {
                            view.stopLoading();
                            showUnsupportedView(view);
                            return;
                        }
                    } catch (Throwable ignored) {
                    }
                    super.doUpdateVisitedHistory(view, url, isReload);
                }

                // Order matters here. A blocked page is stopped first. Next, a SafeSearch redirect
                // replaces the load. Only a page that passes both hides the error view, shows
                // progress and recomputes the site flags. If either check throws, the page loads
                // normally.
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    try {
                        if (DownloaderPolicy.INSTANCE.isPageBlocked(url)) {
                            view.stopLoading();
                            showUnsupportedView(view);
                            return;
                        }
                        String redirect = SafeSearch.INSTANCE.throttledSafeSearchUrl(url);
                        if (redirect != null) {
                            view.stopLoading();
                            view.loadUrl(redirect);
                            return;
                        }
                    } catch (Throwable ignored) {
                    }
                    hideErrorView();
                    if (loadingProgress != null) loadingProgress.setVisibility(View.VISIBLE);
                    if (webView != null) {
                        // The flags are derived from the WebView's current URL, not from the url
                        // parameter.
                        setFlagsForUrl(webView.getUrl());
                    }
                    super.onPageStarted(view, url, favicon);
                }

                // Injects site scripts by flag: Facebook and Instagram exclude each other through
                // else-if, while Twitter, 9gag, Reddit and Pinterest each run independently. Then
                // it saves the tab snapshot and records the page in history.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    loadingProgress.setVisibility(View.GONE);

                    if (twitterEnabled) TwitterJs.INSTANCE.injectScript(webView);
                    if (isFacebook) {
                        FacebookJs companion = FacebookJs.INSTANCE;
                        companion.injectImageScript(webView);
                        companion.injectVideoScript(webView);
                    } else if (isInstagram) {
                        InstagramJs.INSTANCE.injectScript(webView);
                    }
                    if (gagEnabled) {
                        Gag9js.INSTANCE.injectScript(webView);
                    }

                    if (redditEnabled) {
                        RedditJs.INSTANCE.runScript(webView);
                    }
                    if (pinterestEnabled) {
                        PinterestJs.INSTANCE.injectScript(webView);
                    }
                    saveCurrentTab();
                    // Each finished page goes into the browsing history.
                    if (getActivity() != null && url != null && url.startsWith("http")) {
                        ralsalix.loremar.lmvideodownloader.history_feature.VisitedPage page = new ralsalix.loremar.lmvideodownloader.history_feature.VisitedPage();
                        page.title = view.getTitle();
                        page.link = url;
                        new ralsalix.loremar.lmvideodownloader.history_feature.HistorySQLite(getActivity()).addPageToHistory(page);
                    }
                }


                // The substring test on "ad", "banner" or "pop" is a cheap filter before
                // BrowserManager.isBlockedUrl is asked. For example, a URL containing "download"
                // matches "ad" and is checked too. A blocked request gets an empty JavaScript
                // response.
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    if (getActivity() != null && url != null && (url.contains("ad") || url.contains("banner") || url.contains("pop"))) {
                        if (getMainScreen().getBrowserManager() != null && getMainScreen().getBrowserManager().isBlockedUrl(url)) {
                            //Block ads
                            return new WebResourceResponse("text/javascript", "UTF-8", null);
                        }
                    }
                    return super.shouldInterceptRequest(view, url);
                }

                // Returns true to cancel a navigation. Schemes other than http(s) return false so
                // shouldOverrideUrlLoading can handle them. Main-frame URLs are checked with
                // isPageBlocked and the unsupported view is shown, while subframe URLs use
                // isBlocked and are cancelled silently. Only main-frame loads go through
                // SafeSearch.
                public boolean handleUrlOverride(WebView view, String url, boolean isMainFrame) {
                    if (view == null || url == null) return false;
                    try {
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            return false;
                        }
                        boolean block = isMainFrame ? DownloaderPolicy.INSTANCE.isPageBlocked(url) : DownloaderPolicy.INSTANCE.isBlocked(url);
                        if (block) {
                            if (isMainFrame) showUnsupportedView(view);
                            return true;
                        }
                        if (isMainFrame) {
                            String redirect = SafeSearch.INSTANCE.throttledSafeSearchUrl(url);
                            if (redirect != null) {
                                view.loadUrl(redirect);
                                return true;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    return false;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (handleUrlOverride(view, request.getUrl().toString(), request.isForMainFrame())) {
                        return true;
                    }
                    String url = request.getUrl().toString();
                    if (url.startsWith("intent://")) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            // a web page may only start activities that are open to browsers
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Clearing the component and selector drops any explicit target
                            // written into the URI, so the system resolves the intent through
                            // intent filters alone.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }

                // A policy-blocked request gets an empty 403 response. When the main screen
                // exists, an ad match gets an empty response and anything else returns null so the
                // WebView loads it. Without a main screen, the String overload decides.
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    try {
                        if (request != null && request.getUrl() != null && DownloaderPolicy.INSTANCE.isBlocked(request.getUrl().toString())) {
                            return new WebResourceResponse("text/plain", "utf-8", 403, "Blocked", new HashMap<>(), new ByteArrayInputStream(new byte[0]));
                        }
                    } catch (Throwable ignored) {
                    }
                    if (getMainScreen() != null) {
                        try {
                            if (request != null && (request.getUrl().toString().contains("ad") || request.getUrl().toString().contains("banner") || request.getUrl().toString().contains("pop"))
                                    && getMainScreen().getBrowserManager().isBlockedUrl(request.getUrl().toString())) {
                                return new WebResourceResponse(null, null, null);
                            }
                        } catch (Exception ignore) {
                        }
                        return null;
                    }
                    return shouldInterceptRequest(view, request.getUrl().toString());
                }

                // Runs for every resource the page loads. A YouTube page or resource switches the
                // main screen to YouTube mode and skips everything else. Otherwise Dailymotion
                // pages are handled, the HUD is adjusted, and other pages go to the generic
                // resource scan.
                @Override
                public void onLoadResource(final WebView view, final String url) {
                    if (view != null && !TextUtils.isEmpty(view.getUrl()) && !TextUtils.isEmpty(url) && checkYoutubeUrl(view.getUrl(), url)) {
                        isYoutube = true;
                        setMainScreenFlag(true);
                    } else {

                        String currentPageUrl = null;
                        if (webView != null) {
                            currentPageUrl = webView.getUrl();
                        }
                        if (!isFacebook && !isInstagram && !twitterEnabled && !gagEnabled && !redditEnabled && !pinterestEnabled) {
                        }
                        // On a Dailymotion video page the HUD is tinted with startcolor. For
                        // example, moving from video/x1 to video/x2 changes lastVideoPageUrl,
                        // shows the loader again and starts one new extraction; further resources
                        // on x2 find pendingExtraction false and do nothing.
                        if (isDailymotionVideoPage(currentPageUrl)) {
                            if (videosFoundHud != null && getContext() != null) {
                                videosFoundHud.setVisibility(View.VISIBLE);
                                videosFoundHud.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), com.ixrovel.themelibrary.R.color.startcolor));
                            }

                            // only run extraction once per new video URL
                            if (TextUtils.isEmpty(lastVideoPageUrl) || !lastVideoPageUrl.equals(currentPageUrl)) {
                                if (loaderButton != null) loaderButton.setVisibility(View.VISIBLE);
                                if (loaderIcon != null) loaderIcon.setVisibility(View.INVISIBLE);
                                lastVideoPageUrl = currentPageUrl;
                                pendingExtraction.set(true);
                            }

                            // Only attempt extraction if we have a pending request
                            if (pendingExtraction.get()) {
                                // Consume the flag
                                pendingExtraction.set(false);

                                // forUrl may return null for a URL it does not handle. In that
                                // case no extraction runs and the loader stays visible.
                                Extractor extractor = Extractor.Companion.forUrl(TextUtils.isEmpty(currentPageUrl) ? "" : currentPageUrl);
                                if (extractor != null) {
                                    extractor.extract(result -> {
                                        onExtractionResult(result);
                                        return null;
                                    });
                                }
                            }

                        } else {
                            // A Dailymotion page that is not a video page gets a grey HUD and
                            // clears the formats. processInstaFromLocalFormats then throws on
                            // get(0), and that exception is swallowed.
                            if (isDailymotionHost(currentPageUrl) && getContext() != null) {
                                if (videosFoundHud != null) {
                                    videosFoundHud.setVisibility(View.VISIBLE);
                                    videosFoundHud.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), com.ixrovel.themelibrary.R.color.material_gray_400));
                                }
                                if (loaderButton != null) loaderButton.setVisibility(View.INVISIBLE);
                                if (loaderIcon != null) loaderIcon.setVisibility(View.VISIBLE);
                                if (extractedFormats != null) extractedFormats.clear();
                            } else if (videosFoundHud != null && (videoList == null || videoList.getVideoCount() == 0)) {
                                videosFoundHud.setVisibility(View.GONE);
                            }
                        }


                        // Instagram pages skip the generic scan. A new page URL resets
                        // videoDetectionInitiator so its state starts fresh for that page.
                        if (!isInstagram) {
                            String pageUrl = view.getUrl();
                            String pageTitle = view.getTitle();
                            if (pageUrl != null) {
                                if (!pageUrl.equals(lastUrl)) {
                                    lastUrl = pageUrl;
                                    if (videoDetectionInitiator != null) {
                                        videoDetectionInitiator.reset();
                                    }
                                }
                            }

                            // The scan stops for good once YouTube has been seen, and
                            // DownloaderPolicy can refuse scanning for a given page.
                            if (!youtubeDetected && DownloaderPolicy.INSTANCE.isScanAllowed(pageUrl)) {
                                videoExtractionRunnable.setResourceUrl(url);
                                videoExtractionRunnable.setPageTitle(pageTitle);
                                videoExtractionRunnable.setPageUrl(pageUrl);
                                // Run here: on another thread the next resource could replace these fields first.
                                videoExtractionRunnable.extractVideos();

                            }
                        }
                    }
                }
            });

            // A start URL containing "youtube" gets no BrowserWebChromeClient, so that client's
            // progress handling is absent for those tabs.
            if (!isYoutube) {
                webView.setWebChromeClient(new BrowserWebChromeClient(getActivity(), loadingProgress, getMainScreen()));
            }

            webView.setOnLongClickListener(this);

            loadUrlSafely(webView, initialUrl);
            webViewSetUp = true;
        }
        // This check sits outside the webViewSetUp guard, so the download guide appears every time
        // the view is created for a Facebook or Instagram start URL.
        if (!TextUtils.isEmpty(initialUrl) && (initialUrl.contains("facebook.com") || initialUrl.contains("instagram.com"))) {
            if (getActivity() != null && ThemeUtils.isActivityRunning(getActivity())) {
                BottomSheetUtility.showDownloadGuideDialog(getActivity());
            }
        }
        if (twitterEnabled)
            webView.addJavascriptInterface(this, "TwitterDownloader");
    }

    /**
     * Returns true if either URL contains youtube.com. As side effects it hides the HUD and sets
     * youtubeDetected. For example, a page on example.com that loads a youtube.com embed resource
     * also returns true.
     */
    public boolean checkYoutubeUrl(String documentUrl, String internalUrl) {
        try {
            if (!TextUtils.isEmpty(documentUrl) && internalUrl != null) {
                if (documentUrl.contains("youtube.com") || internalUrl.contains("youtube.com")) {
                    if (videosFoundHud != null) {
                        videosFoundHud.setVisibility(View.GONE);
                    }
                    youtubeDetected = true;
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * In the background, if the activity is running, remote config allows it and the fragment is
     * still added, removes all cookies and web storage. CookieManager and WebStorage are
     * process-wide, so every WebView in the app loses them. Failures are ignored.
     */
    public void clearCookiesIfNeeded(Activity baseActivity) {
        try {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    try {
                        if (ThemeUtils.isActivityRunning(getActivity()) && RemotConfigUtils.shouldClearCookies(getActivity())) {
                            if (BrowserWindow.this != null && BrowserWindow.this.isAdded()) {
                                CookieSyncManager.createInstance(baseActivity);
                                CookieManager cookieManager = CookieManager.getInstance();
                                if (cookieManager != null) {
                                    cookieManager.removeAllCookies(null);
                                    WebStorage.getInstance().deleteAllData();
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onPostExecute() {

                }
            }.executeForActivityLifeCycle(getActivity());
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs only once loaderButton is hidden. It turns each VideoResource of the first extracted
     * Formats into a ScriptModel, cutting the quality at the first "x" (for example "1280x720"
     * becomes "1280"). The list then goes to processInstaVideoList. An empty list or a failed cast
     * is swallowed.
     */
    private void processInstaFromLocalFormats(View view) {
        try {
            if (loaderButton.getVisibility() != View.VISIBLE) {
                List<ScriptModel> tempVideoList = new ArrayList<>();
                Formats formats = extractedFormats.get(0);
                for (int j = 0; j < formats.getVideoData().size(); j++) {
                    VideoResource resource = (VideoResource) formats.getVideoData().get(j);
                    try {
                        String sizeStr = resource.getQuality().split("x")[0];
                        resource.setQuality(sizeStr);
                    } catch (Throwable ignored) {
                    }
                    ScriptModel scriptModel = new ScriptModel(resource.getUrl(), resource.getQuality(), String.valueOf(resource.getSize()), false);
                    tempVideoList.add(scriptModel);
                }

                processInstaVideoList(tempVideoList);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Builds the label as the videos_title string plus ": " plus the count; for example, 3 videos
     * shows "<title>: 3". The view change is posted to the UI thread, and nothing happens when the
     * fragment is not added.
     */
    public void refreshVideosTitle() {
        if (!isAdded() || LMvdApp.getInstance() == null) return;
        final String title = getString(com.ixrovel.themelibrary.R.string.videos_title) + ": ";
        getActivity().runOnUiThread(() -> {
            setFoundVideosText(title + videoList.getVideoCount());
            // The found videos are reached through this button, so it shows once the page has any.
            if (videosFoundHud != null && videoList.getVideoCount() > 0) videosFoundHud.setVisibility(View.VISIBLE);
        });
    }

    /**
     * The HUD takes both touch and click. The gesture detector turns a single tap into
     * performClick, which reaches onClick and opens the found-videos window.
     */
    public void setupVideosHud() {
        videosFoundHud = rootView.findViewById(R.id.videosFoundHUD);
        // Handle touching of the Videos Found HUD. Move it and launch the Videos Found window
        // depending on the action
        videosFoundHud.setOnTouchListener(this);
        videosFoundHud.setOnClickListener(this);
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                videosFoundHud.performClick();
                return true;
            }
        });

        findingVideosProgress = videosFoundHud.findViewById(R.id.findingVideosInProgress);
        findingVideosProgress.setVisibility(View.GONE);

        videosFoundText = videosFoundHud.findViewById(R.id.videosFoundText);
    }

    /**
     * The old window reference is read before the new lookup. This lets the recreated window take
     * the old one's visibility; on the first call it starts GONE. An existing videoList is only
     * pointed at the new RecyclerView, and changes to the list refresh the HUD title.
     */
    public void setupVideoList(String config) {
        View videosFound = foundVideosWindow;
        foundVideosWindow = rootView.findViewById(R.id.foundVideosWindow);
        if (videoList != null) {
            videoList.setRecyclerView((RecyclerView) foundVideosWindow.findViewById(R.id.videoList));
        } else {
            videoList = new VideoList(getActivity(), (RecyclerView) foundVideosWindow.findViewById(R.id.videoList), rootView.getRootView(), config) {
                @Override
                public void onListChanged() {
                    refreshVideosTitle();
                }
            };
        }
        if (videosFound != null) {
            switch (videosFound.getVisibility()) {
                case View.VISIBLE:
                    foundVideosWindow.setVisibility(View.VISIBLE);
                    break;

                case View.INVISIBLE:
                    foundVideosWindow.setVisibility(View.INVISIBLE);
                    break;

                case View.GONE:
                    foundVideosWindow.setVisibility(View.GONE);
                    break;
            }
        } else {
            foundVideosWindow.setVisibility(View.GONE);
        }

        queueButton = foundVideosWindow.findViewById(R.id.foundVideosQueue);
        deleteButton = foundVideosWindow.findViewById(R.id.foundVideosDelete);
        closeButton = foundVideosWindow.findViewById(R.id.foundVideosClose);
        queueButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Adds one ScriptModel for each non-empty quality, in the fixed order 1080, 720, 640, 540,
     * 480, 360 and audio. Only the 1080 entry gets true as the last constructor argument. A
     * missing key returns null and throws inside the try, so only the entries added before it are
     * kept. Malformed JSON throws from fromJson before the try.
     */
    public List<ScriptModel> parseInstaModels(String json) {
        Gson gson = new Gson();
        InstaDataModel dataModel = gson.fromJson(json, InstaDataModel.class);
        List<ScriptModel> list = new ArrayList<>();
        try {
            if (!dataModel.getX1080().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getX1080(), "1080P", "KB", true);
                list.add(model);
            }
            if (!dataModel.getVideoQuality1().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getVideoQuality1(), "720P", "KB", false);
                list.add(model);
            }
            if (!dataModel.getVideoQuality2().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getVideoQuality2(), "640P", "KB", false);
                list.add(model);
            }
            if (!dataModel.getVideoQuality3().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getVideoQuality3(), "540P", "KB", false);
                list.add(model);
            }
            if (!dataModel.getVideoQuality4().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getVideoQuality4(), "480P", "KB", false);
                list.add(model);
            }
            if (!dataModel.getVideoQuality5().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getVideoQuality5(), "360P", "KB", false);
                list.add(model);
            }
            if (!dataModel.getAudio().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getAudio(), "AUDIO", "KB", false);
                list.add(model);
            }
        } catch (Throwable ignored) {
        }
        return list;
    }

    /**
     * Same pattern as parseInstaModels, but the first entry is the getNullX URL with an empty
     * quality label. That entry and the 1080 entry get true as the last argument. Exceptions end
     * the list early and are only logged.
     */
    public List<ScriptModel> parseFbModels(String json) {
        Gson gson = new Gson();
        FBDataModel dataModel = gson.fromJson(json, FBDataModel.class);
        List<ScriptModel> list = new ArrayList<>();
        try {
            if (!dataModel.getNullX().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getNullX(), "", "KB", true);
                list.add(model);
            }
            if (!dataModel.getX1080().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getX1080(), "1080P", "KB", true);
                list.add(model);
            }
            if (!dataModel.getX720().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getX720(), "720P", "KB", false);
                list.add(model);
            }
            if (!dataModel.getX640().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getX640(), "640P", "KB", false);
                list.add(model);
            }
            if (!dataModel.getX540().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getX540(), "540P", "KB", false);
                list.add(model);
            }
            if (!dataModel.getX480().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getX480(), "480P", "KB", false);
                list.add(model);
            }
            if (!dataModel.getX360().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getX360(), "360P", "KB", false);
                list.add(model);
            }
            if (!dataModel.getXAV().isEmpty()) {
                ScriptModel model = new ScriptModel(dataModel.getXAV(), "AUDIO", "KB", false);
                list.add(model);
            }
        } catch (Throwable e) {
            Log.d("Asdfasdfa", e + "");
        }
        return list;
    }

    /**
     * Does network work and frame decoding, so it is called from a background thread. It always
     * replaces videoDetails. The fallback title depends on the exception type, not the site:
     * IllegalArgumentException gives "Instagram_<millis>" with empty duration, any other exception
     * gives "FB_<millis>". The retriever is released in every case.
     */
    public void fetchVideoDetails(String videoUrl) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            videoDetails = new VideoDetailsModel();
            retriever.setDataSource(videoUrl, new HashMap<>());
            // On API 27 and later the first frame is scaled to fit 406x406. Older versions return
            // the frame at full size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                videoDetails.thumbnail = retriever.getScaledFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST, 406, 406);
            } else {
                videoDetails.thumbnail = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
            }

            if (videoDetails.thumbnail != null) {
                videoDetails.thumbnailUrl = BitmapKt.saveToCache(videoDetails.thumbnail, getActivity());
            }

            String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

            if (title != null) {
                videoDetails.title = title;
            }

            String formattedDuration = com.example.common_player.utils.UtilsKt.formatDuration(duration);

            if (formattedDuration != null) {
                videoDetails.duration = formattedDuration;
            }

            if (bitrate != null) {
                videoDetails.bitrate = bitrate;
            }

            // Opens the URL only to read Content-Length. A missing header makes
            // Long.parseLong(null) throw NumberFormatException, which is ignored, so size and
            // formattedSize keep their model defaults.
            try {
                URL url = new URL(videoUrl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                String fileSize = urlConnection.getHeaderField("content-length");
                if (urlConnection instanceof HttpURLConnection) ((HttpURLConnection) urlConnection).disconnect();
                String size = Formatter.formatShortFileSize(getActivity(), Long.parseLong(fileSize));
                if (!TextUtils.isEmpty(size)) {
                    videoDetails.size = fileSize;
                    videoDetails.formattedSize = size;
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException | NumberFormatException ignored) {
            }


        } catch (IllegalArgumentException e) {
            videoDetails = new VideoDetailsModel();
            videoDetails.duration = "";
            videoDetails.title = "Instagram_" + System.currentTimeMillis();
            try {
                URL url = new URL(videoUrl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                String fileSize = urlConnection.getHeaderField("content-length");
                if (urlConnection instanceof HttpURLConnection) ((HttpURLConnection) urlConnection).disconnect();
                String size = Formatter.formatShortFileSize(getActivity(), Long.parseLong(fileSize));
                if (!TextUtils.isEmpty(size)) {
                    videoDetails.size = fileSize;
                    videoDetails.formattedSize = size;
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            videoDetails = new VideoDetailsModel();
            StringBuilder b = new StringBuilder();
            b.append("FB_");
            b.append(System.currentTimeMillis());
            videoDetails.title = b.toString();
            try {
                URL url = new URL(videoUrl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                String fileSize = urlConnection.getHeaderField("content-length");
                if (urlConnection instanceof HttpURLConnection) ((HttpURLConnection) urlConnection).disconnect();
                String size = Formatter.formatShortFileSize(getActivity(), Long.parseLong(fileSize));

                if (!TextUtils.isEmpty(size)) {
                    videoDetails.size = fileSize;
                    videoDetails.formattedSize = size;
                }

            } catch (IOException ie) {
                ie.printStackTrace();
            } catch (Exception ignored) {
            }
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Connects back/forward, the tab counter and tab overview, the downloads badge and button, the
     * menu, and the address box. Each listener reads the webView field when it runs.
     */
    public void setupNavigation() {
        navigationBar = rootView.findViewById(R.id.navigationBar);

        TextView prevButton = rootView.findViewById(R.id.prevButton);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebView webView = BrowserWindow.this.webView;
                if (webView.canGoBack())
                    webView.goBack();
            }
        });

        TextView nextButton = rootView.findViewById(R.id.nextButton);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebView webView = BrowserWindow.this.webView;
                if (webView.canGoForward())
                    webView.goForward();
            }
        });

        numWindowsText = rootView.findViewById(R.id.numWindows);
        if (getMainScreen() != null && getMainScreen().getBrowserManager() != null && getMainScreen().getBrowserManager().getTabs() != null) {
            setWindowCount(getMainScreen().getBrowserManager().tabs.size());
        }

        LinearLayout showAllWindow = rootView.findViewById(R.id.show_all_window);
        showAllWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One-element arrays let the background task and its callback reach the snapshot
                // values captured here on the UI thread.
                final Bitmap[] bitmapFinal = new Bitmap[1];
                final Bitmap[] favicon = new Bitmap[1];
                final String[] pageUrl = new String[1];
                final String[] pageTitle = new String[1];
                webView.setDrawingCacheEnabled(true);

                // The button stays unclickable until the overview callback or a failure path turns
                // it back on, so repeated taps cannot stack saves.
                showAllWindow.setClickable(false);
                if (webView != null) {
                    try {
                        favicon[0] = webView.getFavicon();
                        pageUrl[0] = webView.getUrl();
                        pageTitle[0] = webView.getTitle();
                        bitmapFinal[0] = Bitmap.createBitmap(webView.getDrawingCache());
                    } catch (Exception ignore) {
                    }
                }

                new CoroutineThread() {
                    @Override
                    public void doInBackground() {
                        // The save needs a real tab id. 0 is replaced by the DAO's last id before
                        // saveTab runs.
                        if (currentTabId == 0 && ThemeUtils.isActivityRunning(getActivity())) {
                            currentTabId = BrowserTabsDatabase.Companion.getDatabase(requireActivity()).getBrowsersTabDao().getLastTabId();
                        }

                        if (ThemeUtils.isActivityRunning(getMainScreen())) {
                            BrowserManager manager = getMainScreen().getBrowserManager();
                            manager.saveTab(currentTabId, bitmapFinal[0], favicon[0], pageTitle[0], pageUrl[0]);
                            if (getActivity() != null) {
                                List<BrowserTabEntity> updateTabList = BrowserTabsDatabase.Companion.getDatabase(requireActivity()).getBrowsersTabDao().getAllTabs();
                                // The in-memory tab list is replaced only by a non-empty result,
                                // so an empty query keeps the existing tabs.
                                if (!updateTabList.isEmpty()) {
                                    manager.tabs = (ArrayList<BrowserTabEntity>) updateTabList;
                                }
                            }
                        }
                    }

                    @Override
                    public void onPostExecute() {
                        webView.setDrawingCacheEnabled(false);
                        if (getMainScreen() != null && getMainScreen().getBrowserManager() != null) {
                            BrowserManager manager = getMainScreen().getBrowserManager();
                            int tabCount = manager.getTabCount();
                            // Fewer than one tab means there is nothing to show. The button is
                            // turned back on at once instead of waiting for the history callback.
                            if (tabCount < 1) {
                                showAllWindow.setClickable(true);
                                return;
                            }
                            manager.showWindowHistory(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message message) {
                                    showAllWindow.setClickable(true);
                                    return false;
                                }
                            });
                        } else {
                            showAllWindow.setClickable(true);
                        }
                    }
                }.executeForActivityLifeCycle(getActivity());

            }
        });
        ImageView downloads = rootView.findViewById(R.id.downloads);
        downloadsCountText = rootView.findViewById(R.id.downloadscounts);

        // Loads the queue once on setup. The badge shows the number of queued videos and is hidden
        // when there are none.
        new DownloadQueueAsyncTask(getActivity()) {
            @Override
            public void onQueueLoaded(DownloadQueuesNew result) {
                if (ThemeUtils.isActivityRunning(getMainScreen())) {
                    if (result != null && result.getQueuedVideos() != null && result.getQueuedVideos().size() > 0) {
                        downloadsCountText.setVisibility(View.VISIBLE);
                        downloadsCountText.setText("" + result.getQueuedVideos().size());
                    } else {
                        downloadsCountText.setVisibility(View.GONE);
                    }
                }
            }
        }.load();

        // Each tap reloads the queue. With queued videos it opens the progress tab; otherwise it
        // opens completed downloads.
        downloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ThemeUtils.isActivityRunning(getActivity())) {
                    new DownloadQueueAsyncTask(getActivity()) {
                        @Override
                        public void onQueueLoaded(DownloadQueuesNew result) {
                            if (getMainScreen() != null) {
                                if (result != null && result.getQueuedVideos() != null && result.getQueuedVideos().size() > 0) {
                                    getMainScreen().openProgressTab(true);
                                } else {
                                    getMainScreen().openDownloadsCompleted(true);
                                }
                            }
                        }
                    }.load();
                }
            }
        });

        ImageView threeDot = rootView.findViewById(R.id.three_dot);
        threeDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(v);
            }
        });

        urlEditText = rootView.findViewById(R.id.editUrl);
        if (initialUrl != null) {
            urlEditText.setText(initialUrl);
        }
        urlEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Tapping the address box does not edit inline. It opens the load screen with the page
        // title, or "Open Tab" when ThemeUtils turns titles off or the title is empty.
        urlEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = ThemeUtils.showPageTitleInSearch() && !TextUtils.isEmpty(webView.getTitle()) ? webView.getTitle() : "Open Tab";
                getMainScreen().openLoadActivity(title, initialUrl);
            }
        });
        urlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    String url = v.getText().toString();
                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        if (!url.startsWith("http")) url = "http://" + url;
                    } else {
                        url = SafeSearch.INSTANCE.applySafeSearch("https://google.com/search?q=" + url, url);
                    }
                    loadUrlSafely(webView, url);

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The DownloadListener can call this off the UI thread, so the toast is posted to the UI
     * thread, and only while the activity runs.
     */
    public void showNotSupportedOnUi() {
        try {
            if (getActivity() != null && ThemeUtils.isActivityRunning(getActivity())) {
                getActivity().runOnUiThread(this::showNotSupportedToast);
            }
        } catch (Throwable ignored) {
        }
    }

    public void showNotSupportedToast() {
        try {
            Toast.makeText(getActivity(), "Download is not supported for this website", Toast.LENGTH_SHORT).show();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Remote config, read in the background, decides which one of home or close is shown once the
     * task finishes. Home goes straight back to the home screen; close asks first.
     */
    public void setupHomeAndClose() {

        ImageView close = rootView.findViewById(R.id.closeWindow);
        ImageView homeBtn = rootView.findViewById(R.id.home_iv);

        new CoroutineThread() {
            public boolean enabled = false;

            @Override
            public void doInBackground() {
                if (ThemeUtils.isActivityRunning(getActivity())) {
                    enabled = RemotConfigUtils.isHomeButtonEnabled(getActivity());
                }
            }

            @Override
            public void onPostExecute() {
                if (ThemeUtils.isActivityRunning(getActivity())) {
                    if (enabled) {
                        homeBtn.setVisibility(View.VISIBLE);
                        close.setVisibility(View.GONE);
                    } else {
                        homeBtn.setVisibility(View.GONE);
                        close.setVisibility(View.VISIBLE);
                    }
                }
            }
        }.executeForActivityLifeCycle(getActivity());

        homeBtn.setOnClickListener(v -> {
            if (getMainScreen() != null) {
                getMainScreen().closeBrowserAndShowHome();
            }
        });

        close.setOnClickListener(v -> {
            showCloseBrowserDialog();
        });
    }

    /**
     * The sheet has three actions. "ok" removes the selected tab when selectedIndex is inside the
     * tab list. "no" leaves the tabs alone and returns home. "bs_cancel" only dismisses. Inflation
     * or lookup failures are swallowed.
     */
    public void showCloseBrowserDialog() {
        if (!ThemeUtils.isActivityRunning(getActivity())) return;
        try {
            View bsView = getLayoutInflater().inflate(R.layout.bs_close_browser, null);
            BottomSheetDialog bottomSheetDialog = BottomSheetUtility.createBottomSheetDialog(getActivity());
            bottomSheetDialog.setContentView(bsView);
            bottomSheetDialog.show();

            bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getMainScreen() != null) {
                        if (getMainScreen().getBrowserManager() != null) {
                            BrowserManager m = getMainScreen().getBrowserManager();
                            // Both bounds are checked before get(), so a stale selectedIndex after
                            // tabs change skips the removal instead of throwing.
                            if (m.selectedIndex >= 0 && m.selectedIndex < m.tabs.size()) {
                                if (m.tabs != null && m.tabs.size() > m.selectedIndex) {
                                    m.removeTab((BrowserTabEntity) m.tabs.get(m.selectedIndex), m.selectedIndex, false);
                                }
                            }
                        }
                    }

                    bottomSheetDialog.dismiss();
                }
            });


            bottomSheetDialog.findViewById(R.id.bs_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                }
            });

            bottomSheetDialog.findViewById(R.id.no).setOnClickListener(v -> {
                if (bottomSheetDialog != null) {
                    if (getMainScreen() != null) {
                        getMainScreen().closeBrowserAndShowHome();
                    }
                    bottomSheetDialog.dismiss();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Moves the HUD by the raw pointer delta, then undoes the step on any axis where it would
     * touch or cross a screen edge. For example, with x=1000, width 100 and screen 1080, dx=+10
     * gives 1010+100=1110≥1080, so x returns to 1000. It always returns true, so the HUD receives
     * the whole gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == videosFoundHud) {
            gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.lastTouchX = event.getRawX();
                    this.lastTouchY = event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    this.touchMoved = true;
                    float dx = event.getRawX() - this.lastTouchX;
                    videosFoundHud.setX(videosFoundHud.getX() + dx);
                    this.lastTouchX = event.getRawX();

                    float dy = event.getRawY() - this.lastTouchY;
                    videosFoundHud.setY(videosFoundHud.getY() + dy);
                    this.lastTouchY = event.getRawY();

                    //Make sure the HUD won't move outside the screen
                    float screenWidth = getResources().getDisplayMetrics().widthPixels;
                    float screenHeight = getResources().getDisplayMetrics().heightPixels;
                    if (videosFoundHud.getX() + videosFoundHud.getWidth() >= screenWidth || videosFoundHud.getX() <= 0.0f) {
                        videosFoundHud.setX(videosFoundHud.getX() - dx);
                    }
                    if (videosFoundHud.getY() + videosFoundHud.getHeight() >= screenHeight || videosFoundHud.getY() <= 0.0f) {
                        videosFoundHud.setY(videosFoundHud.getY() - dy);
                    }
                    break;

                // Any ACTION_MOVE counts as a drag. Only a touch with no move events ends in a
                // click, and the flag is reset for the next gesture.
                case MotionEvent.ACTION_UP:
                    if (!touchMoved) {
                        v.performClick();
                    }
                    this.touchMoved = false;
                    break;
            }
        }

        return true;
    }

    /**
     * Called back after queueing finishes. It removes the selected videos, now queued, from the
     * found list and updates the HUD count. It returns false as the Handler.Callback result.
     */
    public boolean onVideoListAction(Message message) {
        try {
            if (ThemeUtils.isActivityRunning(getActivity()) && videoList != null && isAdded()) {
                videoList.deleteSelectedVideos();
            }
            refreshVideosTitle();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Compares v with the HUD and the three window buttons. Queueing with nothing selected only
     * shows a toast.
     */
    @Override
    public void onClick(View v) {
        if (v == videosFoundHud) {
            if (foundVideosWindow != null) {
                foundVideosWindow.setVisibility(View.VISIBLE);
            }
        } else if (v == queueButton) {
            if (videoList != null) {
                if (videoList.hasSelectedVideos()) {
                    videoList.queueSelectedVideos(this::onVideoListAction);

                    //close "Found Videos" Window
                    if (foundVideosWindow != null) foundVideosWindow.setVisibility(View.GONE);
                    try {
                        // Each queue action increments a persisted counter. With frequency 3,
                        // counts 3, 6, 9 show an ad and counts 2, 5, 8 request one ahead of time.
                        // Frequency 0 or an unread value skips both, because ad[0] > 0 is tested
                        // before the modulo.
                        final long[] ad = new long[1];
                        final int[] count = new int[1];
                        final boolean[] isRewardedAds = new boolean[1];
                        new CoroutineThread() {
                            public String rewardedAdId;
                            public String backInterstitialId;

                            @Override
                            public void doInBackground() {
                                if (ThemeUtils.isActivityRunning(getActivity())) {
                                    ad[0] = RemotConfigUtils.getVdInterstitialAdFrequency(getActivity());
                                    count[0] = AppThemePrefrences.getIntPrefOrDefault(getActivity(), "VD_INTERSTIAL_AD_COUNT", 0);
                                    ++count[0];
                                    AppThemePrefrences.putInt(getActivity(), "VD_INTERSTIAL_AD_COUNT", (count[0]));
                                    isRewardedAds[0] = RemotConfigUtils.isRewardedAdEnabled(getActivity());
                                    FirebaseAnalyticsUtils.sendEventWithParam(getContext(), firebaseEventName + DownloaderFirebaseEventName.downloadSuffix, firebaseEventName);
                                    rewardedAdId = RemotConfigUtils.getRewardedAdUnitId(getActivity());
                                    backInterstitialId = RemotConfigUtils.getBackInterstitialAdUnitId(getActivity());
                                }
                            }

                            @Override
                            public void onPostExecute() {
                                try {
                                    if (ad[0] > 0 && count[0] % ad[0] == 0) {
                                        if (isRewardedAds[0]) {
                                            showRewardedAd(rewardedAdId);
                                        } else {
                                            showInterstitialAd(backInterstitialId);
                                        }
                                    }
                                    if (ad[0] > 0 && (count[0] + 1) % ad[0] == 0) {
                                        if (isRewardedAds[0]) {
                                            onInterstitialAdRequested(rewardedAdId);
                                        } else {
                                            onBackfillAdRequested(backInterstitialId);
                                        }
                                    }
                                } catch (Exception ignored) {

                                }
                            }
                        }.executeForActivityLifeCycle(getActivity());
                    } catch (ArithmeticException ignored) {
                    }

                } else {
                    Toasty.success(getContext(), getContext().getResources().getString(com.ixrovel.themelibrary.R.string.no_selected_video_found)).show();
                }
            }
        } else if (v == deleteButton) {
            videoList.deleteSelectedVideos();
            refreshVideosTitle();
        } else if (v == closeButton) {
            if (foundVideosWindow != null) {
                foundVideosWindow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without a stored rewarded ad it falls back to a backfill interstitial, then to a full-screen
     * native ad, skipping both for premium users. With one, it attaches revenue and dismiss
     * callbacks, shows a progress dialog, and then shows the ad; earning the reward clears the
     * field.
     */
    public void showRewardedAd(final String adUnit) {
        try {
            if (ThemeUtils.isPremiumUser(getActivity())) {
                rewardedAd = null;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rewardedAd == null) {
                        InterstitialAdAsBackFillContainer backFillAd = InterstitialAdAsBackFillContainer.INSTANCE;
                        if (backFillAd.hasAdToShow() && !ThemeUtils.isPremiumUser(getActivity())) {
                            backFillAd.showBackFillInterstitialAd(getActivity(), new InterstitialAdEventCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    ThemeUtils.isAdCall = false;
                                }
                            });
                            return;
                        }
                        FullScreenNativeAdUtils adUtil = FullScreenNativeAdUtils.INSTANCE;
                        if (adUtil.isAdReady() && !ThemeUtils.isPremiumUser(getActivity())) {
                            adUtil.showAd(getActivity(), new InterstitialAdEventCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    ThemeUtils.isAdCall = false;
                                }
                            });
                        }
                        return;
                    }

                    if (rewardedAd != null) {
                        rewardedAd.setAdEventCallback(new RewardedAdEventCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                ThemeUtils.isAdCall = false;
                            }

                            @Override
                            public void onAdPaid(AdValue adValue) {
                                RewardedAdEventCallback.super.onAdPaid(adValue);
                                ThemeUtils.logAdRevenue(ThemeAppContextImpl.Companion.getAppContext(), adValue, adUnit, rewardedAd.getResponseInfo(), ThemeUtils.interstitialAdType);
                            }
                        });
                        boolean isActive = true;
                        if (getActivity() instanceof BaseActivityParent) {
                            isActive = ((BaseActivityParent) getActivity()).isActive;
                        }
                        if (ThemeUtils.isActivityRunning(getActivity()) && isActive) {
                            AppProgressDialog dialog = new AppProgressDialog(getActivity(), true);
                            dialog.showAndThen(() -> {
                                ThemeUtils.isAdCall = true;
                                rewardedAd.show(getActivity(), rewardItem -> {
                                    rewardedAd = null;
                                });
                            });
                        }
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Acts only on long presses over links. A 10x10 view placed at the WebView's last click point
     * anchors the popup, and its single item opens the link in a new tab. Returning true consumes
     * every long press on the WebView.
     */
    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult hitTest = webView.getHitTestResult();
        if (hitTest.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE &&
                hitTest.getExtra() != null) {
            View contextualMenuHook = new View(getActivity());
            contextualMenuHook.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (rootView != null) ((ViewGroup) rootView).addView(contextualMenuHook);
            contextualMenuHook.getLayoutParams().height = 10;
            contextualMenuHook.getLayoutParams().width = 10;
            contextualMenuHook.setX(webView.getClickX());
            contextualMenuHook.setY(webView.getClickY());

            android.widget.PopupMenu popupMenu = new android.widget.PopupMenu(getActivity(), contextualMenuHook);
            popupMenu.getMenu().add("Open in new window");
            popupMenu.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (getMainScreen() != null && getMainScreen().getBrowserManager() != null) {
                        getMainScreen().getBrowserManager().addTab(hitTest.getExtra());
                    }
                    return true;
                }
            });
            popupMenu.show();
        }
        return true;
    }

    /**
     * Asks for a site in a dialog. Both the keyboard action and OK pass the text to WebConnect
     * with the main screen; the keyboard action also cancels the dialog. Each path hides the
     * keyboard first.
     */
    public void showNewTabDialog() {
        AlertDialog dialog;
        if (getActivity() != null) {
            dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setMessage(getResources().getString(com.ixrovel.themelibrary.R.string.enter_web));

            EditText input = new EditText(getActivity());
            input.setSingleLine(true);
            input.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            input.setHint(getString(com.ixrovel.themelibrary.R.string.type_here));
            //go to site action
            input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    //hide keyboard after done
                    Utils.hideKeyboard(getActivity(), input.getWindowToken());
                    if (dialog != null) {
                        dialog.cancel();
                    }

                    if (input != null) {
                        new WebConnect(input.getText().toString(), getMainScreen()).connect();
                    }

                    return false;
                }
            });
            dialog.setView(input);

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(com.ixrovel.themelibrary.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //hide keyboard after done
                    if (ThemeUtils.isActivityRunning(getActivity()) && input != null) {
                        Utils.hideKeyboard(getActivity(), input.getWindowToken());
                    }

                    if (input != null && input.getText() != null && getMainScreen() != null) {
                        new WebConnect(input.getText().toString(), getMainScreen()).connect();
                    }
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(com.ixrovel.themelibrary.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //hide keyboard after cancel
                    Utils.hideKeyboard(getActivity(), input.getWindowToken());
                }
            });
            dialog.show();
        }
    }

    /**
     * Empty choices are ignored; any other URL opens through WebConnect.
     */
    @Override
    public void onAlternateOptionSelected(String alternateOptionUrl) {
        if (TextUtils.isEmpty(alternateOptionUrl)) return;
        //Load the URL
        new WebConnect(alternateOptionUrl, getMainScreen()).connect();
    }

    /**
     * Logs the screen view under the event name chosen in onCreate and tells the host the start
     * URL. It turns YouTube mode on again once the activity exists.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FirebaseAnalyticsUtils.logScreenView(getActivity(), firebaseEventName);
        if (listener != null)
            listener.onUrlLoaded(initialUrl);


        if (isYoutube) {
            setMainScreenFlag(true);
        }

    }

    /**
     * Runs after each page finish until windowsLoaded is set. When the drawing cache is available,
     * it captures a snapshot, favicon, URL and title; otherwise nulls are saved. In the background
     * it resolves the tab id, saves the tab and reloads the tab list.
     */
    public void saveCurrentTab() {
        try {
            if (!windowsLoaded && webView != null) {
                final Bitmap[] bitmap = new Bitmap[1];
                final Bitmap[] favicon = new Bitmap[1];
                final String[] pageUrl = new String[1];
                final String[] pageTitle = new String[1];
                webView.setDrawingCacheEnabled(true);
                if (webView.getDrawingCache() != null) {
                    bitmap[0] = Bitmap.createBitmap(webView.getDrawingCache());
                    favicon[0] = webView.getFavicon();
                    pageUrl[0] = webView.getUrl();
                    pageTitle[0] = webView.getTitle();
                    webView.setDrawingCacheEnabled(false);
                }


                new CoroutineThread() {
                    @Override
                    public void doInBackground() {
                        try {
                            if (currentTabId == 0 && ThemeUtils.isActivityRunning(getActivity())) {
                                if (BrowserTabsDatabase.Companion.getDatabase(requireActivity()) != null && BrowserTabsDatabase.Companion.getDatabase(requireActivity()).getBrowsersTabDao() != null) {
                                    currentTabId = BrowserTabsDatabase.Companion.getDatabase(requireActivity()).getBrowsersTabDao().getLastTabId();
                                }
                            }

                            if (ThemeUtils.isActivityRunning(getMainScreen())) {
                                BrowserManager manager = getMainScreen().getBrowserManager();
                                if (manager != null) {
                                    manager.saveTab(currentTabId, bitmap[0], favicon[0], pageTitle[0], pageUrl[0]);
                                }
                                if (ThemeUtils.isActivityRunning(getActivity())) {
                                    if (BrowserTabsDatabase.Companion.getDatabase(requireActivity()) != null && BrowserTabsDatabase.Companion.getDatabase(requireActivity()).getBrowsersTabDao() != null) {
                                        List<BrowserTabEntity> updateTabList = BrowserTabsDatabase.Companion.getDatabase(requireActivity()).getBrowsersTabDao().getAllTabs();
                                        if (updateTabList != null && !updateTabList.isEmpty()) {
                                            manager.tabs = (ArrayList<BrowserTabEntity>) updateTabList;
                                        }
                                        // Set only after the database answered, so a failed lookup
                                        // lets the next page finish try again.
                                        windowsLoaded = true;
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }

                    }

                    @Override
                    public void onPostExecute() {

                    }
                }.executeForActivityLifeCycle(getActivity());
            }
        } catch (Error ignored) {
        }

    }

    /**
     * Only RocksDownloaderMainScreen hosts get a listener, and the cast assumes that class
     * implements LoadBrowserFragmentListener.
     */
    @Override
    public void onAttach(Context context) {
        if (context instanceof RocksDownloaderMainScreen) {
            listener = (LoadBrowserFragmentListener) context;
        }
        super.onAttach(context);
    }

    /**
     * Sets up the policy, reads and trims the start URL, and sets a first set of flags and an
     * event name. Remote config flags are fetched in the background. initUrlFlags then refines the
     * flags for the other sites; the WebView does not exist yet, so no interfaces are added here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            DownloaderPolicy.INSTANCE.initialize(getContext());
        } catch (Throwable ignored) {
        }
        Bundle args = getArguments();
        if (args != null) {
            this.initialUrl = args.getString("url");
            if (this.initialUrl != null) {
                try {
                    this.initialUrl = com.example.common_player.utils.UtilsKt.trimAtNewline(this.initialUrl);
                } catch (Exception ignore) {
                }
            }
        }

        if (!TextUtils.isEmpty(this.initialUrl) && this.initialUrl.contains("facebook.com")) {
            this.isFacebook = true;
            this.firebaseEventName = DownloaderFirebaseEventName.fbDownloaderEvent;
        } else if (!TextUtils.isEmpty(this.initialUrl) && this.initialUrl.contains("instagram.com")) {
            this.isInstagram = true;
            this.firebaseEventName = DownloaderFirebaseEventName.instagramDownloaderEvent;
        } else if (!TextUtils.isEmpty(this.initialUrl) && this.initialUrl.contains("youtube")) {
            this.isYoutube = true;
        } else {
            this.firebaseEventName = DownloaderFirebaseEventName.otherSitesEvent;
        }

        videoDetectionInitiator = new VideoDetectionInitiator(new ConcreteVideoContentSearch());

        if (isYoutube) {
            setMainScreenFlag(true);
        }

        new CoroutineThread() {
            @Override
            public void doInBackground() {
                if (ThemeUtils.isActivityRunning(getActivity())) {
                    adsEnabled = RemotConfigUtils.isPrefetchAdEnabled(getContext());
                    askCloseWindow = RemotConfigUtils.askBeforeCloseBrowser(getContext());
                    askCloseWindowDeeplink = RemotConfigUtils.askBeforeCloseDeeplinkBrowser(getContext());

                    if (!askCloseWindow && askCloseWindowDeeplink) {
                    }
                }

            }

            @Override
            public void onPostExecute() {

            }
        }.executeForActivityLifeCycle(getActivity());

        initUrlFlags();
    }

    public void initUrlFlags() {
        if (!TextUtils.isEmpty(this.initialUrl) && this.initialUrl.contains("facebook.com")) {
            this.isFacebook = true;
            this.isInstagram = false;
            this.twitterEnabled = false;
            this.gagEnabled = false;
            this.redditEnabled = false;
            this.pinterestEnabled = false;
            this.firebaseEventName = DownloaderFirebaseEventName.fbDownloaderEvent;
        } else if (!TextUtils.isEmpty(this.initialUrl) && this.initialUrl.contains("instagram.com")) {
            this.isInstagram = true;
            this.isFacebook = false;
            this.twitterEnabled = false;
            this.gagEnabled = false;
            this.redditEnabled = false;
            this.pinterestEnabled = false;
            this.firebaseEventName = DownloaderFirebaseEventName.instagramDownloaderEvent;
        } else if (!TextUtils.isEmpty(this.initialUrl) && this.initialUrl.contains("youtube")) {
            this.isYoutube = true;
        } else if (!TextUtils.isEmpty(this.initialUrl) && (this.initialUrl.contains("twitter.com") || this.initialUrl.contains("https://x.com"))) {
            this.isFacebook = false;
            this.isInstagram = false;
            this.gagEnabled = false;
            this.redditEnabled = false;
            this.twitterEnabled = true;
            this.pinterestEnabled = false;
            this.firebaseEventName = DownloaderFirebaseEventName.twitterDownloaderEvent;

        } else if (!TextUtils.isEmpty(this.initialUrl) && this.initialUrl.contains("9gag.com")) {
            this.isFacebook = false;
            this.isInstagram = false;
            this.twitterEnabled = false;
            this.redditEnabled = false;
            this.gagEnabled = true;
            this.pinterestEnabled = false;

        } else if (!TextUtils.isEmpty(this.initialUrl) && this.initialUrl.contains("reddit.com")) {
            this.isFacebook = false;
            this.isInstagram = false;
            this.twitterEnabled = false;
            this.gagEnabled = false;
            this.redditEnabled = true;
            this.pinterestEnabled = false;
        } else if (!TextUtils.isEmpty(this.initialUrl) && this.initialUrl.contains("pinterest.com")) {
            this.isFacebook = false;
            this.isInstagram = false;
            this.twitterEnabled = false;
            this.gagEnabled = false;
            this.redditEnabled = false;
            this.pinterestEnabled = true;
        } else {
            this.firebaseEventName = DownloaderFirebaseEventName.otherSitesEvent;
        }

        if (webView != null) {
            webView.addJavascriptInterface(this, "FBDownloader");
            webView.addJavascriptInterface(this, "InstaDownloader");
            webView.addJavascriptInterface(this, "TwitterDownloader");
            webView.addJavascriptInterface(this, "Gng9Downloader");
            webView.addJavascriptInterface(this, "RedditDownloader");
            webView.addJavascriptInterface(this, "PinDownloader");
        }
    }

    /**
     * Same order as initUrlFlags but for the page being loaded, and without adding interfaces.
     * Moving from facebook.com to reddit.com turns isFacebook off and redditEnabled on, so
     * RedditJs runs when the page finishes. An unmatched URL changes only firebaseEventName.
     */
    public void setFlagsForUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("facebook.com")) {
            this.isFacebook = true;
            this.isInstagram = false;
            this.twitterEnabled = false;
            this.gagEnabled = false;
            this.redditEnabled = false;
            this.pinterestEnabled = false;
            this.firebaseEventName = DownloaderFirebaseEventName.fbDownloaderEvent;
        } else if (!TextUtils.isEmpty(url) && url.contains("instagram.com")) {
            this.isInstagram = true;
            this.isFacebook = false;
            this.twitterEnabled = false;
            this.gagEnabled = false;
            this.redditEnabled = false;
            this.pinterestEnabled = false;
            this.firebaseEventName = DownloaderFirebaseEventName.instagramDownloaderEvent;
        } else if (!TextUtils.isEmpty(url) && url.contains("youtube")) {
            this.isYoutube = true;
        } else if (!TextUtils.isEmpty(url) && (url.contains("twitter.com") || url.contains("https://x.com"))) {
            this.isFacebook = false;
            this.isInstagram = false;
            this.gagEnabled = false;
            this.redditEnabled = false;
            this.twitterEnabled = true;
            this.pinterestEnabled = false;
            this.firebaseEventName = DownloaderFirebaseEventName.twitterDownloaderEvent;

        } else if (!TextUtils.isEmpty(url) && url.contains("9gag.com")) {
            this.isFacebook = false;
            this.isInstagram = false;
            this.twitterEnabled = false;
            this.redditEnabled = false;
            this.gagEnabled = true;
            this.pinterestEnabled = false;

        } else if (!TextUtils.isEmpty(url) && url.contains("reddit.com")) {
            this.isFacebook = false;
            this.isInstagram = false;
            this.twitterEnabled = false;
            this.gagEnabled = false;
            this.redditEnabled = true;
            this.pinterestEnabled = false;
        } else if (!TextUtils.isEmpty(url) && url.contains("pinterest.com")) {
            this.isFacebook = false;
            this.isInstagram = false;
            this.twitterEnabled = false;
            this.gagEnabled = false;
            this.redditEnabled = false;
            this.pinterestEnabled = true;
        } else {
            this.firebaseEventName = DownloaderFirebaseEventName.otherSitesEvent;
        }
    }

    /**
     * The layout is inflated once and rootView is returned again on later calls. A failure whose
     * message mentions "webview" shows a toast and returns null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            try {
                rootView = inflater.inflate(R.layout.browser, container, false);
            } catch (Exception e) {
                if (e.getMessage() != null && (e.getMessage().contains("webview"))) {
                    Toasty.error(getContext(), "Android Os is updating browser. Please try again later").show();
                    return null;
                }
            }
        }

        return rootView;
    }

    /**
     * Each call, including calls made by the fragment framework, reports the start URL to the host
     * before returning rootView.
     */
    @Override
    public View getView() {
        if (listener != null)
            listener.onUrlLoaded(initialUrl);
        return rootView;
    }

    /**
     * On the first call it just finds the WebView. On later calls it swaps the layout's WebView
     * for the kept one, removes the kept WebView from its old parent, and brings the HUD and
     * found-videos window to the front so they draw above it.
     */
    public void setupViews() {
        if (webView == null) {
            webView = rootView.findViewById(R.id.page);
        } else {
            View param = rootView.findViewById(R.id.page);
            ((ViewGroup) rootView).removeView(param);
            ((ViewGroup) webView.getParent()).removeView(webView);
            ((ViewGroup) rootView).addView(webView);
            ((ViewGroup) rootView).bringChildToFront(rootView.findViewById(R.id.videosFoundHUD));
            ((ViewGroup) rootView).bringChildToFront(rootView.findViewById(R.id.foundVideosWindow));
        }

        // The progress bar, download button and loader icon start hidden. Page loads, Dailymotion
        // extraction and onFormatsExtracted switch them on later.
        loadingProgress = rootView.findViewById(R.id.loadingPageProgress);
        loadingProgress.setVisibility(View.GONE);

        downloadBtn = rootView.findViewById(R.id.download_btn);
        downloadBtn.setVisibility(View.GONE);
        loaderButton = rootView.findViewById(R.id.loader_button);
        loaderIcon = rootView.findViewById(R.id.loader_icon);
        loaderIcon.setVisibility(View.INVISIBLE);

        setupHomeAndClose();
        setupNavigation();
        setupVideosHud();

        // Remote config is read in the background, and the list is built only if the activity is
        // still running when the result arrives.
        new CoroutineThread() {
            public String config;

            @Override
            public void doInBackground() {
                config = RemotConfigUtils.getVideoListConfig(getActivity());
            }

            @Override
            public void onPostExecute() {
                if (ThemeUtils.isActivityRunning(getActivity())) {
                    setupVideoList(config);
                }
            }
        }.executeForActivityLifeCycle(getActivity());

        refreshVideosTitle();
    }

    /**
     * Unregisters the download receiver; the exception thrown when it is not registered is
     * swallowed. Detaching the unsupported view lets showUnsupportedView build a new one for the
     * next view.
     */
    @Override
    public void onDestroyView() {
        try {
            if (this.downloadCompleteReceiver != null && ThemeUtils.isActivityRunning(getActivity())) {
                getContext().unregisterReceiver(this.downloadCompleteReceiver);
            }
        } catch (Exception ignored) {
        }
        hideErrorView();
        if (unsupportedView != null && unsupportedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) unsupportedView.getParent()).removeView(unsupportedView);
        }
        unsupportedView = null;
        super.onDestroyView();
    }

    /**
     * Stops and destroys the WebView with the fragment, so a destroyed instance cannot load pages
     * again.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns Unit null so Kotlin code can use it as a lambda.
     */
    public Unit setFoundVideosText(String title) {
        if (videosFoundText != null) {
            videosFoundText.setText(title);
            return null;
        }
        return null;
    }

    /**
     * Looks up the counter view lazily, because setupNavigation may not have run yet when the tab
     * manager reports a count.
     */
    public void setWindowCount(int i) {
        if (rootView != null && numWindowsText == null) {
            numWindowsText = rootView.findViewById(R.id.numWindows);
        }
        if (numWindowsText != null) {
            numWindowsText.setText("" + i);
        }
    }

    /**
     * Back order: close an open found-videos window first. Next, if the error view is visible, try
     * to hide it by staying or going back. Then step back through history past blocked pages.
     * Finally close the browser, asking first when askCloseWindow is set or when the deep-link
     * flag and deep-link data are both present.
     */
    @Override
    public void onBackPressed() {
        if (foundVideosWindow != null && foundVideosWindow.getVisibility() == View.VISIBLE) {
            foundVideosWindow.setVisibility(View.GONE);
        } else if (!isErrorViewVisible() || !tryGoBackOrHide()) {
            if (webView == null || !webView.canGoBack() || !tryGoBackInHistory()) {
                if (ThemeUtils.isActivityRunning(getActivity())) {
                    if (askCloseWindow) {
                        showCloseBrowserDialog();
                        return;
                    } else if (askCloseWindowDeeplink && getMainScreen() != null && getMainScreen().deepLinkData != null) {
                        showCloseBrowserDialog();
                        return;
                    }
                    getMainScreen().closeBrowserAndShowHome();
                }
            }
        }
    }

    /**
     * Walks back from the entry before the current one and skips empty, about:, data: and blocked
     * URLs. It jumps straight to the first usable entry. For example, current index 5 with entry 4
     * blocked, entry 3 about:blank and entry 2 fine gives goBackOrForward(-3). It returns false
     * when no entry qualifies or on any error.
     */
    public boolean tryGoBackInHistory() {
        try {
            if (webView == null || !webView.canGoBack()) {
                return false;
            }

            WebBackForwardList history = webView.copyBackForwardList();
            int currentIndex = history.getCurrentIndex();
            for (int i = currentIndex - 1; i >= 0; i--) {
                WebHistoryItem item = history.getItemAtIndex(i);
                String url = (item != null) ? item.getUrl() : null;

                if (TextUtils.isEmpty(url)) continue;
                if (url.startsWith("about:") || url.startsWith("data:")) continue;

                if (!DownloaderPolicy.INSTANCE.isPageBlocked(url)) {
                    webView.goBackOrForward(i - currentIndex);
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * If the current page itself is allowed, hiding the error view is enough. Otherwise it tries a
     * history jump. The result tells whether the error view was hidden.
     */
    public boolean tryGoBackOrHide() {
        if (webView == null) return false;
        String currentUrl = webView.getUrl();
        boolean isCurrentlyBlocked = TextUtils.isEmpty(currentUrl) ||
                currentUrl.startsWith("about:") ||
                currentUrl.startsWith("data:") ||
                DownloaderPolicy.INSTANCE.isPageBlocked(currentUrl);
        if (!isCurrentlyBlocked) {
            hideErrorView();
            return true;
        }
        if (tryGoBackInHistory()) {
            hideErrorView();
            return true;
        }
        return false;
    }

    /**
     * Restores the WebView that showUnsupportedView set to GONE.
     */
    public void hideErrorView() {
        try {
            if (unsupportedView != null) {
                unsupportedView.setVisibility(View.GONE);
            }
            if (webView != null && webView.getVisibility() != View.VISIBLE) {
                webView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable ignored) {
        }
    }

    public boolean isErrorViewVisible() {
        return unsupportedView != null && unsupportedView.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds the message view once per parent and inserts it just after the WebView. The WebView
     * is set to GONE so the clickable container receives the touches. The HUD and progress bar are
     * hidden too. A view left under another parent is detached and rebuilt.
     */
    public void showUnsupportedView(WebView failingWebView) {
        try {
            if (webView == null || getContext() == null) return;
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent == null) return;

            // If unsupportedView belongs to a different parent, detach and reset
            if (unsupportedView != null && unsupportedView.getParent() != parent) {
                ViewGroup oldParent = (ViewGroup) unsupportedView.getParent();
                if (oldParent != null) {
                    oldParent.removeView(unsupportedView);
                }
                unsupportedView = null;
            }

            if (unsupportedView == null) {
                Context ctx = getContext();
                float density = ctx.getResources().getDisplayMetrics().density;

                LinearLayout container = new LinearLayout(ctx);
                container.setOrientation(LinearLayout.VERTICAL);
                container.setGravity(Gravity.CENTER);
                // Padding is 24dp converted to pixels; at density 3 that is 72px.
                int p = (int) (24 * density);
                container.setPadding(p, p, p, p);

                // Resolve theme-aware background color
                TypedValue typedValue = new TypedValue();
                // Uses the theme's colorBackground when it resolves, so the view matches light or
                // dark themes; otherwise the background is white.
                boolean resolved = ctx.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
                if (resolved) {
                    container.setBackgroundColor(typedValue.data);
                } else {
                    container.setBackgroundColor(android.graphics.Color.WHITE);
                }
                container.setClickable(true);

                TextView title = new TextView(ctx);
                title.setText("This website is not supported");
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setGravity(Gravity.CENTER);

                TextView subtitle = new TextView(ctx);
                subtitle.setText("This website can't be opened in the app browser.");
                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                subtitle.setGravity(Gravity.CENTER);
                int sp = (int) (8 * density);
                subtitle.setPadding(0, sp, 0, 0);

                container.addView(title);
                container.addView(subtitle);

                ViewGroup.LayoutParams params;
                // A LinearLayout parent gets height 0 with weight 1, so the view fills the slot
                // the hidden WebView leaves. Other parents get MATCH_PARENT in both directions.
                if (parent instanceof LinearLayout) {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
                } else if (parent instanceof FrameLayout) {
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                int idx = parent.indexOfChild(webView);
                parent.addView(container, idx + 1, params);
                unsupportedView = container;
            }

            // Show/hide views so WebView does not capture touches
            webView.setVisibility(View.GONE);
            unsupportedView.setVisibility(View.VISIBLE);

            // If parent is not LinearLayout, explicitly bring to front
            if (!(parent instanceof LinearLayout)) {
                unsupportedView.bringToFront();
            }

            // Also hide any HUD/progress that might overlay
            if (videosFoundHud != null) videosFoundHud.setVisibility(View.GONE);
            if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Only a RocksDownloaderMainScreen host has YouTube mode; other hosts ignore the flag.
     */
    public void setMainScreenFlag(boolean flag) {
        try {
            if (getActivity() instanceof RocksDownloaderMainScreen) {
                ((RocksDownloaderMainScreen) getActivity()).setYoutubeMode(flag);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A blocked URL shows the unsupported view instead of loading. Otherwise it loads the
     * SafeSearch redirect if there is one, or the URL itself. If the policy or SafeSearch call
     * throws, the original URL is loaded. A null view or URL does nothing.
     */
    public void loadUrlSafely(WebView view, String url) {
        if (view != null && url != null) {
            try {
                if (DownloaderPolicy.INSTANCE.isPageBlocked(url)) {
                    showUnsupportedView(view);
                    return;
                }
                String redirect = SafeSearch.INSTANCE.throttledSafeSearchUrl(url);
                view.loadUrl(redirect == null ? url : redirect);
            } catch (Throwable e) {
                try {
                    view.loadUrl(url);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, not the UI thread, so this
     * bridge method only posts the sheet to the main thread.
     */
    @JavascriptInterface
    public void processTwitterVideo(String videoUrl) {
        UtilsKt.postOnMainThread(() -> showTwitterSheet(videoUrl));
    }

    /**
     * Opens the shared download sheet for the reported URL, tagged "TWITTER", as a child of this
     * fragment. Failures such as a saved fragment state are swallowed.
     */
    public Unit showTwitterSheet(String videoUrl) {
        try {
            DownloadBottomSheet.Companion.show(
                    getChildFragmentManager(),
                    new UrlBody(videoUrl, false),
                    "TWITTER",
                    false
            );

        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Shows a prefetch sheet on the UI thread, with the cross-promotion card and native ad when
     * adsEnabled is set. It then runs fetchVideoDetails in the background and, back on the main
     * thread, replaces the prefetch sheet with the details sheet. The one-element array lets the
     * later lambda dismiss a dialog created inside run().
     */
    @JavascriptInterface
    public void processInstaVideo(String videoUrl) {
        try {
            Log.d("insta_tag", "processInstaVideo: " + videoUrl);

            final BottomSheetDialog[] prefetchDialog = new BottomSheetDialog[1];
            if (ThemeUtils.isActivityRunning(getActivity())) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ThemeUtils.isActivityRunning(getActivity())) {

                            View bsPrefetch = getActivity().getLayoutInflater().inflate(R.layout.bs_prefetch, null);
                            prefetchDialog[0] = BottomSheetUtility.createBottomSheetDialog(getActivity());
                            prefetchDialog[0].setContentView(bsPrefetch);
                            prefetchDialog[0].show();
                            Log.d("insta_tag", "show dialog: ");

                            AppDataResponse.AppInfoData info = RetrofitUtils.Companion.getNextAppInfo();
                            if (adsEnabled) {
                                if (info != null) {
                                    View cpAd = bsPrefetch.findViewById(com.ixrovel.themelibrary.R.id.cp_ad);
                                    if (cpAd != null) {
                                        HomeAdHolder holder = new HomeAdHolder(cpAd);
                                        cpAd.setVisibility(View.VISIBLE);
                                        com.ixrovel.themelibrary.crosspromotion.UtilsKt.bindAdHolder(getActivity(), info, holder, false);
                                    }
                                }

                                NativeAd nativeAd = NativeAdSingleton.getNativeAd();
                                BottomSheetUtility.bindNativeAd(bsPrefetch, nativeAd);
                            }

                            ExtensionKt.runInBackground(() -> {
                                fetchVideoDetails(videoUrl);
                                ExtensionKt.runOnMainThread(() -> {
                                    if (ThemeUtils.isActivityRunning(getActivity())) {
                                        try {
                                            if (prefetchDialog[0] != null) {
                                                prefetchDialog[0].dismiss();
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        Log.d("insta_script", initialUrl + " run: " + videoDetails);
                                        BottomSheetUtility.showVideoDetailsSheet(getActivity(), videoUrl, videoDetails, "", videoUrl, null);
                                    }
                                    return null;
                                });
                                return null;
                            });
                        }
                    }
                });
            }
        } catch (Exception e) {
            if (ThemeUtils.isActivityRunning(getActivity())) {
                Toast.makeText(getActivity(), "Download Failed: " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Empty image URLs are ignored; others open the image download sheet with the Instagram site
     * as the source.
     */
    @JavascriptInterface
    public void processInstaImage(final String iurl) {

        if (!TextUtils.isEmpty(iurl)) {
            BottomSheetUtility.showImageDownloadSheet(getActivity(), iurl, "instagram", "https://www.instagram.com");
        }
    }

    /**
     * The script sends either JSON (UrlBody flag true) or a direct URL (flag false) for a post.
     * Both move to the main thread and replace the loader sheet with the download sheet.
     */
    @JavascriptInterface
    public void instagramPostJson(String url) {
        if (getActivity() != null) {
            UtilsKt.postOnMainThread(() -> showInstagramJsonSheet(url));
        }
    }

    public Unit showInstagramJsonSheet(String url) {
        try {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
        try {
            DownloadBottomSheet.Companion.show(getChildFragmentManager(), new UrlBody(url, true), "INSTAGRAM", false);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * The injected script calls this before sending a result. The sheet is kept in
     * bottomSheetDialog so the JSON and URL handlers can close it.
     */
    @JavascriptInterface
    public void instagramPostLoader() {
        if (getActivity() != null) {
            UtilsKt.postOnMainThread(() -> showLoaderSheet());
        }
    }

    public Unit showLoaderSheet() {
        try {
            bottomSheetDialog = BottomSheetUtility.createPrefetchDialog(getActivity());
        } catch (Throwable ignored) {
        }
        return null;
    }

    @JavascriptInterface
    public void instagramPostUrl(String url) {
        if (getActivity() != null) {
            UtilsKt.postOnMainThread(() -> showInstagramUrlSheet(url));
        }
    }

    public Unit showInstagramUrlSheet(String url) {
        try {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
        try {
            DownloadBottomSheet.Companion.show(getChildFragmentManager(), new UrlBody(url, false), "INSTAGRAM", false);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Only a non-empty list does anything. It registers the completion receiver, sets the download
     * fields to "instagram_<millis>.mp4" in the download folder with the first model's URL as the
     * source, and posts the prefetch sheet. The "instagram_" prefix is what makes the receiver
     * record the Instagram site.
     */
    @JavascriptInterface
    public void processInstaVideoList(List<ScriptModel> videoUrls) {
        try {
            if (!videoUrls.isEmpty()) {
                if (ThemeUtils.isAndroid13OrAbove()) {
                    getActivity().registerReceiver(downloadCompleteReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), Context.RECEIVER_EXPORTED);
                } else {
                    getActivity().registerReceiver(downloadCompleteReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                }

                long currentTimeMillis = System.currentTimeMillis();
                String downloadDir = DownloadManager.getDownloadFolder();
                String baseName = "instagram_" + currentTimeMillis;
                downloadFilePath = downloadDir + baseName + ".mp4";
                downloadFileName = baseName + ".mp4";
                downloadSourceUrl = videoUrls.get(0).getUrl();

                UtilsKt.postOnMainThread(() -> showInstaVideoSheet(videoUrls, baseName));
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Download Failed: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The first model's URL is the default download, and the whole list is passed along so the
     * sheet can offer every quality.
     */
    public Unit showInstaVideoSheet(List<ScriptModel> videoUrls, String finalBaseFilename) {

        BottomSheetUtility.showPrefetchSheet(getActivity(), videoUrls.get(0).getUrl(), finalBaseFilename, null, rootView.getRootView(), videoUrls);

        return null;
    }


    /**
     * Receives a post URL from the Facebook script and opens the shared download sheet tagged
     * "FACEBOOK" on the main thread.
     */
    @JavascriptInterface
    public void fbPostUrl(String url) {
        Log.d("scriptfavb", "fbPostUrl: ");
        UtilsKt.postOnMainThread(() -> showFacebookSheet(url));
    }

    public Unit showFacebookSheet(String url) {
        try {
            DownloadBottomSheet.Companion.show(getChildFragmentManager(), new UrlBody(url, false), "FACEBOOK", false);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * An empty list returns before the receiver is registered. Otherwise it registers the
     * receiver, sets the download fields to "facebook_<millis>.mp4" with the first model's URL as
     * the source, and shows the sheet on the main thread. A registration failure shows a toast and
     * stops there.
     */
    @JavascriptInterface
    public void processFBVideoList(List<ScriptModel> videoUrls) {
        try {
            if (videoUrls.isEmpty()) {
                return;
            }
            if (ThemeUtils.isAndroid13OrAbove()) {
                getActivity().registerReceiver(downloadCompleteReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), Context.RECEIVER_EXPORTED);
            } else {
                getActivity().registerReceiver(downloadCompleteReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Download Failed: " + e.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String downloadDir = DownloadManager.getDownloadFolder();
            String baseName = "facebook_" + System.currentTimeMillis();
            downloadFilePath = downloadDir + baseName + ".mp4";
            downloadFileName = baseName + ".mp4";
            downloadSourceUrl = videoUrls.get(0).getUrl();

            ExtensionKt.runOnMainThread(() -> showFbVideoSheet(videoUrls, baseName));
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the sheet only while the activity runs and a source URL has been recorded.
     */
    public Unit showFbVideoSheet(List<ScriptModel> videoUrls, String finalBaseFilename) {

        if (ThemeUtils.isActivityRunning(getActivity())) {
            if (!TextUtils.isEmpty(this.downloadSourceUrl)) {
                BottomSheetUtility.showPrefetchSheet(getActivity(), videoUrls.get(0).getUrl(), finalBaseFilename, null, rootView.getRootView(), videoUrls);
            }
        }

        return null;
    }

    /**
     * URLs containing ".mp4" are left to the video paths; other non-empty URLs open the image
     * sheet with the Facebook site as the source.
     */
    @JavascriptInterface
    public void processFacebookImage(final String iurl) {

        if (!TextUtils.isEmpty(iurl) && !iurl.contains(".mp4")) {
            BottomSheetUtility.showImageDownloadSheet(getActivity(), iurl, "facebook", "https://www.facebook.com");
        }
    }

    /**
     * An empty string is ignored. Otherwise the JSON is parsed into quality models, and
     * processFBVideoList handles the resulting list, including an empty one.
     */
    @JavascriptInterface
    public void processInLoopFBVideo(String list) {
        if (list.isEmpty()) return;
        processFBVideoList(parseFbModels(list));
    }

    /**
     * URLs containing both "mpd" and "live" are refused with a status dialog. Otherwise it
     * registers the receiver, builds the file name as "fb_" plus the cleaned title, or the current
     * time for an empty title, and opens the details sheet. For example, "a/b" gives "fb_a_b.mp4".
     */
    @JavascriptInterface
    public void processFacebookVideo(String videoUrl, String videoTitle) {
        try {
            if (videoUrl.contains("mpd") && videoUrl.contains("live")) {
                BottomSheetUtility.showStatusDialog(getActivity(), "Downloading Failed!", "This video can not download. because unsupported file type ");
                return;
            }

            if (ThemeUtils.isAndroid13OrAbove()) {
                getActivity().registerReceiver(downloadCompleteReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), Context.RECEIVER_EXPORTED);
            } else {
                getActivity().registerReceiver(downloadCompleteReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
            }
            String downloadDir = DownloadManager.getDownloadFolder();

            String finalBaseFilename = "fb_" + (TextUtils.isEmpty(videoTitle) ? String.valueOf(System.currentTimeMillis()) : toFileNamePart(videoTitle));
            downloadFilePath = downloadDir + finalBaseFilename + ".mp4";
            downloadFileName = finalBaseFilename + ".mp4";
            downloadSourceUrl = videoUrl;

            if (!TextUtils.isEmpty(videoUrl)) {
                BottomSheetUtility.fetchVideoDetailsSheet(getActivity(), videoUrl, videoUrl, finalBaseFilename, "", rootView.getRootView(), downloadsCountText, this);
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Replaces every backslash, slash and NUL character with "_" so a title cannot add path parts;
     * for example, "My/Clip\1" becomes "My_Clip_1".
     */
    private static String toFileNamePart(String name) {
        return name.replaceAll("[\\\\/\\x00]", "_");
    }

    /**
     * Only a JSON string that differs from the previous one is parsed and offered, so an unchanged
     * post reported again opens no new sheet.
     */
    @JavascriptInterface
    public void processInLoopIntaVideo(String json) {
        if (!lastInstaJson.equals(json)) {
            lastInstaJson = json;
            processInstaVideoList(parseInstaModels(json));
        }
    }

    /**
     * The search callbacks run off the UI thread, so each view change is posted to the UI thread
     * first. The spinner is hidden only when a search reports a single video. Found videos pass a
     * DownloaderPolicy check on title and URL, get a cleaned title, and are added to the list
     * before the HUD count is refreshed.
     */
    public class ConcreteVideoContentSearch extends VideoContentSearch {
        @Override
        public void onStartedSearch() {
            new CoroutinePostThread() {
                @Override
                public void doExecute() {
                    if (findingVideosProgress != null && findingVideosProgress.getVisibility() == View.GONE) {
                        findingVideosProgress.setVisibility(View.VISIBLE);
                    }
                }
            }.executeForActivityLifecycle(getActivity());
        }

        @Override
        public void onFinishedSearch(boolean singleVideo) {
            if (singleVideo) {
                UtilsKt.runOnUiThread(this::hideProgressBar);
            }
        }

        public Unit hideProgressBar() {
            if (findingVideosProgress != null) {
                findingVideosProgress.setVisibility(View.GONE);
            }
            return null;
        }

        @Override
        public void onFoundVideo(String documentUrl, String documentTitle, String formattedUrl, String videoUrl, String title, boolean temp, String duration) {
            if (DownloaderPolicy.INSTANCE.isAnyBlocked(title, formattedUrl)) {
                return;
            }
            videoList.addVideo(documentUrl, documentTitle, formattedUrl, videoUrl, toFileNamePart(title), temp, duration, "", "video");
            refreshVideosTitle();
        }
    }

    /**
     * Holds the latest resource URL, page title and page URL. extractVideos uses them right after
     * onLoadResource sets them.
     */
    public class VideoExtractionRunnable {
        public String resourceUrl = "https://";
        public String pageTitle = "";
        public String pageUrl = "";

        public void setResourceUrl(String url) {
            resourceUrl = url;
        }

        public void setPageTitle(String title) {
            pageTitle = title;
        }

        public void setPageUrl(String url) {
            pageUrl = url;
        }

        /**
         * Compares the lowercased resource URL with each entry of the videourl_filters array. The
         * first match starts one content search and ends the loop. getResources throws
         * IllegalStateException once the fragment is detached; that is caught and printed.
         */
        public void extractVideos() {
            try {

                String resourceUrlLower = resourceUrl.toLowerCase();
                String[] videoUrlFilter = getResources().getStringArray(R.array.videourl_filters);
                for (String filter : videoUrlFilter) {
                    if (resourceUrlLower.contains(filter)) {
                        if (contentSearch != null) {
                            contentSearch.setSource(resourceUrl, pageUrl, pageTitle);
                            contentSearch.startSearch();

                        }
                        break;
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Implemented by the host activity. The fragment reports its start URL and forwards the
     * history and download menu choices to it.
     */
    public interface LoadBrowserFragmentListener {
        void onUrlLoaded(String url);

        void onHistoryRequested();

        void onDownloadRequested();
    }
}
