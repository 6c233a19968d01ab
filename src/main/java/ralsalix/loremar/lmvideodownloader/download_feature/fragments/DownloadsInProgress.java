/*
 * Shows the queue of pending video downloads with live progress, and a paste-a-link box for adding
 * new ones. Queued items are read from DownloadQueuesNew into downloadList, which feeds
 * DownloadListAdapter. When a native ad is loaded, the adapter puts an ad row at position 0 and
 * every item row shifts down by one. Downloads run through the DownloadManager service: the
 * service is started with an Intent for one list entry, and DownloadManager calls back here
 * through static listeners when a download starts, stops, finishes or fails. While a download
 * runs, a tracker callback refreshes the speed and remaining-time text and the selected row. After
 * each finish the new head of the queue is started, so the queue drains in order.
 */
package ralsalix.loremar.lmvideodownloader.download_feature.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.activity.MyApplication;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.HowToUseSliderAdapter;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.customview.WrapContentLinearLayoutManager;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.extension.ImageViewKt;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;
import ralsalix.loremar.lmvideodownloader.DownloadBottomSheet;
import ralsalix.loremar.lmvideodownloader.DownloadStartListener;
import ralsalix.loremar.lmvideodownloader.HowToUseScreen;
import ralsalix.loremar.lmvideodownloader.LMvdFragment;
import ralsalix.loremar.lmvideodownloader.R;
import ralsalix.loremar.lmvideodownloader.SimpleMessageCallback;
import ralsalix.loremar.lmvideodownloader.UrlBody;
import ralsalix.loremar.lmvideodownloader.VideoStreamingSitesList;
import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserWindow;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadNotifier;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadPermissionHandler;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadRearranger;
import ralsalix.loremar.lmvideodownloader.download_feature.OnDownloadWithNewLinkListener;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.utils.DownloadViewModelUtils;
import ralsalix.loremar.lmvideodownloader.utils.DownloaderResultListener;
import ralsalix.loremar.lmvideodownloader.utils.Facebook;
import ralsalix.loremar.lmvideodownloader.utils.PasteAndDownloadViewModel;
import ralsalix.loremar.lmvideodownloader.utils.RenameDialog;
import ralsalix.loremar.lmvideodownloader.utils.SnapChat;
import ralsalix.loremar.lmvideodownloader.utils.TikTok;
import ralsalix.loremar.lmvideodownloader.utils.Twitter;
import ralsalix.loremar.lmvideodownloader.utils.UrlType;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

public class DownloadsInProgress extends LMvdFragment implements DownloadManager.OnDownloadFinishedListener, DownloadManager.OnLinkNotFoundListener, OnDownloadWithNewLinkListener, DownloadManager.onDownloadFailExceptionListener, DownloadManager.OnDownloadStopListener, DownloaderResultListener, DownloadStartListener {

    private DownloadQueuesNew downloadQueues;
    /**
     * Queue entries, each a DownloadProgressVideo, in queue order. The adapter, the delete and
     * rename handlers and startFirstDownload all index into this same list object, so it is
     * replaced as a whole whenever the queue is reloaded or handed over by DownloadManager.
     */
    private List downloadList;
    private View rootView, zeroPage, resultPage;
    private RecyclerView.OnItemTouchListener touchBlocker;
    /**
     * Index in downloadList, with no ad offset, of the row the user last chose to play. It starts
     * at 0 and is set back to 0 after each finished download. Code that needs an adapter position
     * adds 1 to it when adLoaded is true.
     */
    private int selectedPosition = 0;
    private TextView remainingText, downloadSpeedText;
    private BottomSheetDialog bottomSheet;
    private ImageView vimeoButton;
    private ImageView dailyMotionButton;
    private ImageView moreAppButton;
    private ImageView copyLinkImage;
    private ViewPager2 howToUsePager;
    private EditText urlSearchBox;
    private RelativeLayout downloadButton;
    private View shineView, howToDownloadText;
    private RecyclerView downloadsRecycler;
    private LinearLayout topBar;
    /**
     * Once true, the adapter reports one extra row at position 0 for the ad. Every conversion
     * between adapter positions and list indexes depends on this flag, so it must not change
     * without a full notifyDataSetChanged.
     */
    private boolean adLoaded = false;
    private NativeAd nativeAd;
    private NativeAdView nativeAdView;
    private MediaView nativeAdMedia;
    private Button adCallToAction;
    private TextView adBody;
    private TextView adTitle;
    private RoundCornerImageView adIcon;
    private BannerAdListener bannerAdListener;
    private RenameDialog renameDialog;
    private DownloadRearranger rearranger;
    private ImageView whatsappButton;
    private PasteAndDownloadViewModel viewModel;

    /**
     * Sends the entry at index 0 to the download service; nothing happens when the list is empty
     * or the app's service intent is missing. The intent object comes from the application and is
     * reused, so every extra is written again here to overwrite values left by an earlier call.
     * Any failure, including a bad cast, is swallowed, and no progress is shown in that case.
     */
    public void startFirstDownload() {
        if (getLmvdApp() != null && getLmvdApp().getDownloadManagerIntent() != null) {
            Intent downloadServiceStartIntent = getLmvdApp().getDownloadManagerIntent();
            if (downloadList != null && downloadList.size() > 0) {
                try {
                    DownloadProgressVideo data2Download = (DownloadProgressVideo) downloadList.get(0);
                    downloadServiceStartIntent.putExtra("link", data2Download.link);
                    downloadServiceStartIntent.putExtra("name", data2Download.name);
                    downloadServiceStartIntent.putExtra("type", data2Download.type);
                    downloadServiceStartIntent.putExtra("size", data2Download.size);
                    downloadServiceStartIntent.putExtra("page", data2Download.page);
                    downloadServiceStartIntent.putExtra("chunked", data2Download.chunked);
                    downloadServiceStartIntent.putExtra("website", data2Download.website);
                    downloadServiceStartIntent.putExtra("position", 0);
                    getLmvdApp().startService(downloadServiceStartIntent);
                    showDownloadProgress();
                } catch (Exception ignore) {
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, and fetchData receives this fragment both as
        // lifecycle owner and as DownloaderResultListener, so onFetchStart and the onFetchFailed
        // variants arrive here.
        viewModel = new ViewModelProvider(this).get(PasteAndDownloadViewModel.class);

        DownloadViewModelUtils.INSTANCE.fetchData(viewModel, this, this);

        // Work is split in two: doInBackground reads stored state into the local fields below, and
        // onPostExecute applies it to the views. The local flags carry results from the first step
        // to the second.
        new CoroutineThread() {
            boolean dataLoaded = false;
            boolean downloadServiceRunning = false;
            ArrayList sliderItems;
            String inSessionAdId;

            @Override
            public void doInBackground() {
                if (getContext() != null) {
                    inSessionAdId = RemotConfigUtils.getInSessionNativeAdId(getActivity());

                    downloadQueues = DownloadQueuesNew.load(MyApplication.getAppContext());
                    if (downloadQueues != null) downloadList = downloadQueues.getList();
                    dataLoaded = true;
                    sliderItems = ThemeUtils.getHowToUseSliderItems();
                    // Only the first two slider items are kept. Math.min handles shorter lists, so
                    // a list of 1 keeps 1 and an empty list keeps none.
                    sliderItems = new ArrayList(sliderItems.subList(0, Math.min(2, sliderItems.size())));
                    downloadServiceRunning = Utils.isServiceRunning(DownloadManager.class, MyApplication.getAppContext());
                }
            }


            @Override
            public void onPostExecute() {
                try {
                    // The activity may be gone by the time loading ends; the view updates below
                    // need it alive.
                    if (!ThemeUtils.isActivityAlive(getActivity())) return;
                    // Rows start drawn as paused. They switch to the running style only in the
                    // service-running check further down, or later through showDownloadProgress.
                    getDownloadAdapter().pause();
                    if (downloadList != null && downloadList.size() > 0) {
                        topBar.setVisibility(View.GONE);
                        // The service is started again only when the queue has entries and it is
                        // not already running. The start waits for storage permission, and 4444 is
                        // only the request code passed with that request.
                        if (!downloadServiceRunning) {
                            DownloadPermissionHandler d = new DownloadPermissionHandler(getActivity()) {
                                @Override
                                public void onPermissionGranted() {
                                    startDownloadAt(selectedPosition);
                                }
                            };
                            d.requestPermissions(ThemeUtils.getStoragePermissions(), 4444);
                        }
                        getDownloadAdapter().notifyDataSetChanged();
                        resultPage.setVisibility(View.VISIBLE);
                        zeroPage.setVisibility(View.GONE);
                    } else {
                        resultPage.setVisibility(View.GONE);
                        zeroPage.setVisibility(View.VISIBLE);
                    }



                    // Ads are skipped for premium users and when the background step never ran
                    // because there was no context. One branch takes an ad from NativeAdManager,
                    // which may also deliver a later one through the callback; the other reuses
                    // the cached singleton ad and also starts a fresh load. Each path sets
                    // adLoaded and refreshes the whole list, because the new ad row shifts every
                    // position.
                    if (!ThemeUtils.isPremiumUser(getActivity()) && dataLoaded) {
                        NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;
                        if (nativeAdManager.getAdsEnabled()) {
                            nativeAd = nativeAdManager.getNextNativeAd(nativeAd -> {
                                // The incoming ad replaces the one this fragment held in the
                                // shared singleton before the field is overwritten, so the
                                // singleton keeps the most recent ad.
                                NativeAdSingleton.replaceNativeAd(DownloadsInProgress.this.nativeAd);
                                DownloadsInProgress.this.nativeAd = nativeAd;

                                bindNativeAd(nativeAd);
                                adLoaded = true;

                                if (downloadsRecycler != null) {
                                    downloadsRecycler.getAdapter().notifyDataSetChanged();
                                }
                                return null;
                            });
                            if (nativeAd != null) {
                                bindNativeAd(nativeAd);
                                adLoaded = true;
                                if (downloadsRecycler != null) {
                                    downloadsRecycler.getAdapter().notifyDataSetChanged();
                                }
                            }
                        } else {
                            NativeAd nativeAd1 = NativeAdSingleton.getNativeAd();
                            if (nativeAd1 != null) {
                                nativeAd = nativeAd1;
                                bindNativeAd(nativeAd);
                                adLoaded = true;
                                downloadsRecycler.getAdapter().notifyDataSetChanged();
                            }
                            startNativeAdLoad(inSessionAdId);
                        }
                    }
                    howToUsePager.setAdapter(new HowToUseSliderAdapter(sliderItems, getActivity()));
                    howToUsePager.setClipToPadding(false);
                    howToUsePager.setClipChildren(false);
                    howToUsePager.setOffscreenPageLimit(1);
                    // The first child of a ViewPager2 is its internal RecyclerView, so this turns
                    // off the overscroll effect of the slider itself.
                    howToUsePager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

                    // The top bar is hidden first and shown again only if the service is running
                    // now. This second check reads the live state, not the flag saved during
                    // background loading.
                    topBar.setVisibility(View.GONE);
                    // a download is already running
                    if (Utils.isServiceRunning(DownloadManager.class, MyApplication.getAppContext())) {
                        getDownloadAdapter().resume();
                        topBar.setVisibility(View.VISIBLE);
                        registerDownloadTracker();
                    }

                    // The whole setup runs inside one catch of Throwable, so an exception at any
                    // earlier step also leaves rearranger and touchBlocker unassigned.
                    rearranger = new DownloadRearranger(getActivity(), DownloadsInProgress.this);
                    // swallows all touches on the list while attached
                    touchBlocker = new RecyclerView.OnItemTouchListener() {
                        @Override
                        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                            return true;
                        }

                        @Override
                        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

                        }

                        @Override
                        public void onRequestDisallowInterceptTouchEvent(boolean b) {

                        }
                    };

                } catch (Throwable ignore) {
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Loading is posted to an IO dispatcher tied to the activity's lifecycle. If scheduling
     * throws, for example with no activity, the request is silently dropped.
     */
    private void startNativeAdLoad(String inSessionAdId) {
        try {
            UtilsKt.runOnLifecycleIODispatcher(getActivity(), () -> {
                requestNativeAd(inSessionAdId);
                return null;
            });
        } catch (Exception ignore) {

        }
    }

    /**
     * Returns null typed as kotlin.Unit so it can stand in for a Kotlin function that returns
     * Unit. When the ad arrives, it is cached in the singleton, bound to the header ad view and
     * shown as the list's ad row.
     */
    public final Unit requestNativeAd(String inSessionAdId) {
        new NativeAdLoadUtils().loadNativeAd(inSessionAdId, new NativeAdLoaderCallback() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                DownloadsInProgress.this.nativeAd = nativeAd;
                if (DownloadsInProgress.this.nativeAd != null) {
                    DownloadsInProgress.this.nativeAd.setAdEventCallback(new NativeAdEventCallback() {
                        @Override
                        public void onAdPaid(@NonNull AdValue adValue) {
                            // Revenue is logged with the ad unit id that was requested and the
                            // response info of the ad captured by this callback.
                            NativeAdEventCallback.super.onAdPaid(adValue);
                            FragmentActivity activity = getActivity();
                            ThemeUtils.logAdRevenue(activity, adValue, inSessionAdId,
                                    nativeAd.getResponseInfo(), "Native");
                        }
                    });
                }

                NativeAdSingleton.replaceNativeAd(nativeAd);
                bindNativeAd(nativeAd);
                adLoaded = true;

                downloadsRecycler.getAdapter().notifyDataSetChanged();
            }
        });

        return null;
    }

    /**
     * Fills the standalone ad view from the fragment layout, not the list's ad row. Each text
     * asset is set before its view is handed to the NativeAdView, and registerNativeAd runs last,
     * after every asset view is in place. A null ad hides the view instead.
     */
    private void bindNativeAd(NativeAd ad) {
        if (ad != null) {
            nativeAdView.setVisibility(View.VISIBLE);
            adTitle.setText(ad.getHeadline());
            adBody.setText(ad.getBody());
            nativeAdView.setHeadlineView(adTitle);
            if (adBody != null) {
                nativeAdView.setBodyView(adBody);
            }
            adCallToAction.setText(ad.getCallToAction());
            nativeAdView.setCallToActionView(adCallToAction);
            nativeAdView.setIconView(adIcon);
            AdChoicesView adChoicesView = nativeAdView.findViewById(R.id.native_ad_choices);
            if (adChoicesView != null) {
                nativeAdView.setAdChoicesView(adChoicesView);
            }

            nativeAdMedia.setVisibility(View.VISIBLE);
            // The icon view is shown only when the ad provides a drawable, so ads without an icon
            // leave no empty space.
            if (ad.getIcon() != null && ad.getIcon().getDrawable() != null) {
                ((ImageView) (nativeAdView.getIconView())).setImageDrawable(ad.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            } else {
                nativeAdView.getIconView().setVisibility(View.GONE);
            }

            nativeAdView.registerNativeAd(ad, nativeAdMedia);
        } else {
            nativeAdView.setVisibility(View.GONE);
        }
    }

    /**
     * The cast holds because onCreateView always installs a DownloadListAdapter. Calling this
     * before the view exists fails because downloadsRecycler is still null.
     */
    public DownloadListAdapter getDownloadAdapter() {
        return (DownloadListAdapter) downloadsRecycler.getAdapter();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host activity is kept as a listener only if it implements BannerAdListener. onDetach
        // clears it, so the banner callbacks below check for null.
        if (activity instanceof BannerAdListener) {
            bannerAdListener = (BannerAdListener) activity;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView and reused when the fragment's view is created
        // again, so view lookups, the adapter and the DownloadManager listener registration happen
        // once. The click listeners and the animation below are set again on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.downloads_in_progress, container, false);
            downloadSpeedText = (TextView) rootView.findViewById(R.id.downloadSpeed);
            topBar = (LinearLayout) rootView.findViewById(R.id.downloadsTopBar);
            remainingText = (TextView) rootView.findViewById(R.id.remaining);
            resultPage = rootView.findViewById(R.id.resultPage);
            zeroPage = rootView.findViewById(R.id.zeropage);
            ImageView emptyImage = rootView.findViewById(R.id.imageEmpty);
            shineView = rootView.findViewById(R.id.shine);
            whatsappButton = rootView.findViewById(R.id.whatsappBtn);
            dailyMotionButton = rootView.findViewById(R.id.dailyMotionBtn);
            vimeoButton = rootView.findViewById(R.id.vimeoBtn);
            moreAppButton = rootView.findViewById(R.id.moreAppBtn);
            urlSearchBox = rootView.findViewById(R.id.urlSearchBox);
            downloadButton = rootView.findViewById(R.id.downloadBtn);
            copyLinkImage = rootView.findViewById(R.id.copyLinkImg);

            // Image resources from the theme library are set inside their own try blocks, so a
            // failure there does not stop the rest of the setup.
            try {
                emptyImage.setImageResource(com.ixrovel.themelibrary.R.drawable.new_empty_zrp);
            } catch (Exception ignore) {
            }

            try {
                ((ImageView) rootView.findViewById(R.id.menuButton)).setImageResource(com.ixrovel.themelibrary.R.drawable.ic_arrow_back_black_24dp);
            } catch (Exception ignore) {
            }
            downloadsRecycler = (RecyclerView) rootView.findViewById(R.id.downloadsList);
            howToDownloadText = rootView.findViewById(R.id.howToDownloadTxt);
            downloadsRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
            downloadsRecycler.setAdapter(new DownloadListAdapter());
            // setHasFixedSize tells the RecyclerView that content changes do not change its own
            // size, so it skips a relayout on each item change.
            downloadsRecycler.setHasFixedSize(true);

            nativeAdView = rootView.findViewById(R.id.ad_view);
            nativeAdMedia = rootView.findViewById(R.id.native_ad_media);
            adTitle = rootView.findViewById(R.id.native_ad_title);
            adBody = rootView.findViewById(com.ixrovel.themelibrary.R.id.native_ad_body);
            adCallToAction = rootView.findViewById(R.id.native_ad_call_to_action);
            adIcon = rootView.findViewById(com.ixrovel.themelibrary.R.id.ad_app_icon);
            nativeAdView.setCallToActionView(adCallToAction);
            // Hidden until bindNativeAd receives a non-null ad.
            nativeAdView.setVisibility(View.GONE);
            ExtensionKt.applyBoldFontToViews(adTitle, adCallToAction);
            howToUsePager = rootView.findViewById(R.id.view_pager1);
            // These listeners are static on DownloadManager and point at this fragment. onDestroy
            // clears them so they do not keep calling into a destroyed fragment.
            DownloadManager.setOnDownloadFinishedListener(this);
            DownloadManager.setOnDownloadStopListener(this);
            DownloadManager.setOnDownloadFailListener(this);
        }

        ((ImageView) rootView.findViewById(R.id.menuButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainScreen().onBackPressed();
            }
        });

        howToDownloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    Intent intent = new Intent(getActivity(), HowToUseScreen.class);
                    startActivity(intent);
                }
            }
        });

        // The shine animation and the button listeners are set only when the activity is alive, so
        // with a dead activity these buttons stay without handlers for this call.
        if (ThemeUtils.isActivityAlive(getActivity())) {
            startShineAnimation(shineView, getActivity());

            dailyMotionButton.setOnClickListener(this::onDailyMotionClick);

            vimeoButton.setOnClickListener(this::onVimeoClick);

            whatsappButton.setOnClickListener(this::onWhatsappClick);

            moreAppButton.setOnClickListener(this::onMoreAppClick);

            setupPasteFromClipboard(copyLinkImage, urlSearchBox, getActivity());
        }

        setupDownloadButton();

        return rootView;
    }

    /**
     * Plays the shine animation on the view and restarts it from onAnimationEnd, so it loops for
     * as long as the animation keeps ending.
     */
    public static void startShineAnimation(View view, Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.shine_anim_left_rightt1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                // restart to keep the shine looping
                view.startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }
        });
        view.startAnimation(animation);
    }

    private void setupDownloadButton() {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            downloadButton.setOnClickListener(this::onPasteAndDownloadClick);
        }
    }

    private void onDailyMotionClick(View view) {
        VideoStreamingSitesList.SiteClickHelper.openDailymotion(getActivity());
    }

    public final void onVimeoClick(View view) {
        VideoStreamingSitesList.SiteClickHelper.openVimeo(getActivity());
    }

    private void onWhatsappClick(View view) {
        openStatusSaver(getActivity());
    }

    private void onMoreAppClick(View view) {
        VideoStreamingSitesList.SiteClickHelper.openMoreApps(getActivity());
    }

    /**
     * Checks the app status first: a status of 2 shows the not-installed toast and stops there.
     * Otherwise the saved folder URI is read from preferences, and the status-saver action is
     * started, unless folder access is required and no URI has been saved yet; in that case the
     * folder-permission sheet is shown instead.
     */
    public static void openStatusSaver(FragmentActivity it) {
        if (ThemeUtils.getWhatsAppStatus(it) == 2) {
            Toast.makeText(it, "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
            return;
        }

        new CoroutineThread() {
            private String whatsAppUri;

            @Override
            public void doInBackground() {
                whatsAppUri = AppThemePrefrences.getStringPrefOrDefault(it, "WHATS_APP_URI", null);
            }

            @Override
            public void onPostExecute() {
                try {
                    if (ThemeUtils.isFolderAccessRequired()) {
                        if (whatsAppUri != null) {
                            Intent intent = new Intent("STATUS_SAVER_ACTION_PLAYX");
                            it.startActivity(intent);
                        } else {
                            AllowFolderBottomSheet.Companion.show(it, false, false, null);
                        }
                    } else {
                        Intent intent = new Intent("STATUS_SAVER_ACTION_PLAYX");
                        it.startActivity(intent);
                    }
                } catch (Exception ignore) {

                }
            }
        }.executeForActivityLifeCycle(it);
    }

    /**
     * touchBlocker is created only in onActivityCreated's post-load step, so this has to run after
     * that step. While the listener is attached it intercepts every touch, so rows cannot be
     * tapped or scrolled.
     */
    public void blockTouches() {
        downloadsRecycler.addOnItemTouchListener(touchBlocker);
    }

    public void unblockTouches() {
        downloadsRecycler.removeOnItemTouchListener(touchBlocker);
    }

    /**
     * Stops whatever is downloading, then restarts the service with the entry at the given list
     * index. The index must be below the list size and not -1. Other negative values reach
     * downloadList.get, throw, and are swallowed, so nothing starts. The stop happens even when
     * the index check fails.
     */
    public void startDownloadAt(int position) {
        try {
            if (getLmvdApp() != null && getLmvdApp().getDownloadManagerIntent() != null) {
                Intent downloadServiceStartIntent = getLmvdApp().getDownloadManagerIntent();
                DownloadManager.stopDownload();
                if (downloadList != null && downloadList.size() > position && position != -1) {
                    DownloadProgressVideo data2Download = (DownloadProgressVideo) downloadList.get(position);
                    downloadServiceStartIntent.putExtra("link", data2Download.link);
                    downloadServiceStartIntent.putExtra("name", data2Download.name);
                    downloadServiceStartIntent.putExtra("type", data2Download.type);
                    downloadServiceStartIntent.putExtra("size", data2Download.size);
                    downloadServiceStartIntent.putExtra("page", data2Download.page);
                    downloadServiceStartIntent.putExtra("chunked", data2Download.chunked);
                    downloadServiceStartIntent.putExtra("website", data2Download.website);
                    downloadServiceStartIntent.putExtra("position", position);
                    getLmvdApp().startService(downloadServiceStartIntent);
                    showDownloadProgress();
                }
            }
        } catch (Exception | Error ignore) {
        }
    }

    /**
     * The bar and row updates are posted to the UI thread only while the activity is alive. The
     * tracker is registered in every case, so speed refreshes begin even when the views were not
     * touched.
     */
    public final void showDownloadProgress() {
        if (ThemeUtils.isActivityAlive(getActivity())) getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topBar.setVisibility(View.VISIBLE);
                getDownloadAdapter().resume();
            }
        });
        registerDownloadTracker();
    }

    @Override
    public void onDownloadWithNewLink(final DownloadProgressVideo item) {

        // A running download is stopped first. The new item is appended at the end, but the
        // restart after saving always begins with index 0, not with the new item.
        if (Utils.isServiceRunning(DownloadManager.class, getActivity().getApplicationContext())) {
            resetDownloadsView();
        }

        if (ThemeUtils.isActivityAlive(getActivity())) getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadList.add(item);
                getDownloadAdapter().notifyDataSetChanged();
                // updateBrowserBadge saves the queue before running its callback, so
                // startFirstDownload runs only after the new item has been saved.
                updateBrowserBadge(() -> {
                    startFirstDownload();
                });
            }
        });
    }

    @Override
    public void onFetchFailed() {

        // Acts only when a sheet was created by onFetchStart. It opens whatever text
        // is in the URL box.
        if (bottomSheet != null) {
            try {
                getMainScreen().openUrlInBrowser(urlSearchBox.getText().toString());
            } catch (Throwable t) {
            }
            onDismiss();
        }
    }

    /**
     * Called when DownloadManager reports a stop. Rows are redrawn in paused style and the speed
     * tracker stops.
     */
    @Override
    public void onDownloadStopped() {
        if (getDownloadAdapter() != null) {
            getDownloadAdapter().pause();
            getDownloadAdapter().notifyDataSetChanged();
        }

        unregisterDownloadTracker();
    }

    /**
     * The stop request runs on the calling thread right away. The bar, the tracker and the paused
     * style are updated on the UI thread, and only if the activity is still alive.
     */
    public void resetDownloadsView() {
        DownloadManager.stopDownload();
        if (ThemeUtils.isActivityAlive(getActivity())) getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topBar.setVisibility(View.GONE);
                unregisterDownloadTracker();
                getDownloadAdapter().pause();
            }
        });
    }

    @Override
    public void onDownloadStart() {
        // The start listener is set just before each paste-and-download request, and cleared here,
        // so this reload runs once per request.
        DownloadManager.setDownloadStartListener(null);

        new CoroutineThread() {
            @Override
            public void doInBackground() {
                try {
                    if (getContext() != null) {
                        downloadQueues = DownloadQueuesNew.load(MyApplication.getAppContext());
                        if (downloadQueues != null) downloadList = downloadQueues.getList();
                    }
                } catch (Throwable ignore) {
                }
            }


            @Override
            public void onPostExecute() {
                try {
                    if (!ThemeUtils.isActivityAlive(getActivity())) return;
                    // Rows are first set to paused, then showDownloadProgress resumes them and
                    // shows the top bar on the UI thread. An empty reloaded queue leaves the pages
                    // as they were.
                    getDownloadAdapter().pause();
                    if (downloadList != null && downloadList.size() > 0) {
                        topBar.setVisibility(View.GONE);
                        DownloadsInProgress.this.showDownloadProgress();
                        getDownloadAdapter().notifyDataSetChanged();
                        resultPage.setVisibility(View.VISIBLE);
                        zeroPage.setVisibility(View.GONE);
                    }
                } catch (Throwable ignore) {
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    @Override
    public void onDownloadFinished(File file, DownloadQueuesNew queues) {
        if (!ThemeUtils.isActivityAlive(getActivity())) return;
        this.downloadQueues = queues;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // An open rename dialog holds a position that is about to shift, so it is closed
                // first.
                if (renameDialog != null && renameDialog.isShowing()) {
                    renameDialog.dismiss();
                }

                DownloadsInProgress.this.unregisterDownloadTracker();
                downloadList = queues.getList();
                if (selectedPosition != -1) {
                    if (adLoaded)
                        getDownloadAdapter().notifyItemRemoved(selectedPosition + 1);
                    else
                        getDownloadAdapter().notifyItemRemoved(selectedPosition);
                    if (downloadList.size() == 0) {
                        resultPage.setVisibility(View.GONE);
                        zeroPage.setVisibility(View.VISIBLE);
                        if (bannerAdListener != null) bannerAdListener.onBannerVisibilityChanged(true);
                        topBar.setVisibility(View.GONE);
                    }
                } else {
                    resultPage.setVisibility(View.GONE);
                    zeroPage.setVisibility(View.VISIBLE);
                    if (bannerAdListener != null) bannerAdListener.onBannerVisibilityChanged(true);
                }
                // The selection goes back to the head of the queue, and that head starts
                // downloading at once, so finished downloads pull the next one in order.
                selectedPosition = 0;
                startFirstDownload();
            }
        });
    }

    @Override
    public void onFetchStart() {
        // The sheet created here is kept in bottomSheet; onFetchFailed and showDownloadSheet use
        // it to close it later.
        if(ThemeUtils.isActivityAlive(getActivity()))
        {
            try {
                bottomSheet = BottomSheetUtility.createPrefetchDialog(getActivity());
            }catch (Throwable ignored){}
        }
    }

    /**
     * Saves the queue in the background, then updates the downloads-count label in BrowserWindow
     * if that fragment is in the main container. For example, 3 queued items show "3", and 0 hides
     * the label. The callback runs after the save whether or not the badge was found.
     */
    public void updateBrowserBadge(SimpleMessageCallback messageCallback) {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                if (downloadQueues != null) {
                    if (ThemeUtils.isActivityAlive(getActivity()))
                        downloadQueues.save(getActivity());
                }
            }

            @Override
            public void onPostExecute() {
                if (getMainScreen() != null && getMainScreen().getSupportFragmentManager() != null
                        && getMainScreen().getSupportFragmentManager().findFragmentById(R.id.main2) instanceof BrowserWindow) {
                    BrowserWindow browserWindow = ((BrowserWindow) getMainScreen().getSupportFragmentManager().findFragmentById(R.id.main2));

                    if (browserWindow != null && browserWindow.downloadsCountText != null) {
                        if (downloadList.size() > 0) {
                            browserWindow.downloadsCountText.setVisibility(View.VISIBLE);
                            browserWindow.downloadsCountText.setText("" + downloadList.size());
                        } else {
                            browserWindow.downloadsCountText.setVisibility(View.GONE);
                        }
                    }
                }

                if (messageCallback != null) {
                    messageCallback.onComplete();
                }

            }
        }.executeForActivityLifeCycle(getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        if (downloadsRecycler != null && downloadsRecycler.getAdapter() != null)
            downloadsRecycler.getAdapter().notifyDataSetChanged();
    }

    public final Unit refreshSpeedInfo() {
        updateSpeedAndRemaining();
        return null;
    }

    /**
     * Holds one queue row. It also listens to global layout on four of its views, to limit the
     * name width once they have been measured.
     */
    public class DownloadItem extends RecyclerView.ViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {
        private TextView videoNameText, progressText, percentageText, extensionText;
        private ImageView renameButton, deleteButton, coverImage, playPauseButton;
        private TextView privateText;
        private ProgressBar progressBar;
        private TextView moveButton;
        private int maxTextWidth;
        private boolean layoutMeasured;

        public DownloadItem(View itemView) {
            super(itemView);
            videoNameText = itemView.findViewById(R.id.downloadVideoName);
            extensionText = itemView.findViewById(R.id.downloadVideoExt);
            renameButton = itemView.findViewById(R.id.renameDownloadVideo);
            deleteButton = itemView.findViewById(R.id.deleteDownloadItem);
            progressBar = itemView.findViewById(R.id.downloadProgressBar);
            progressText = itemView.findViewById(R.id.downloadProgressText);
            moveButton = itemView.findViewById(R.id.moveButton);
            percentageText = itemView.findViewById(R.id.percentage);
            coverImage = itemView.findViewById(R.id.coverPage);
            playPauseButton = itemView.findViewById(R.id.playPause);
            privateText = itemView.findViewById(R.id.private_text);
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            extensionText.getViewTreeObserver().addOnGlobalLayoutListener(this);
            renameButton.getViewTreeObserver().addOnGlobalLayoutListener(this);
            deleteButton.getViewTreeObserver().addOnGlobalLayoutListener(this);
            layoutMeasured = false;
        }

        /**
         * Turns an adapter position into a list index by subtracting 1 when the ad row is present,
         * and clamping at 0. With an ad, adapter position 3 becomes index 2; adapter position 0
         * becomes 0.
         */
        private int adjustPosition(int position) {
            if (adLoaded) {
                position--;
                if (position < 0) {
                    position = 0;
                }
            }
            return position;
        }

        @SuppressLint("ResourceAsColor")
        public void bind(final DownloadProgressVideo videoItem, final int position) {
            try {
                deleteButton.setImageResource(com.ixrovel.customthemelib.R.drawable.ic_close_black_24dp);
            } catch (Exception ignore) {
            }
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions and list size are captured when the delete button is clicked,
                    // because the list may shrink while the confirm dialog is open, for example
                    // when a download finishes.
                    final int oldSize = downloadList.size();
                    final int itemAdapterPosition = getAdapterPosition();
                    final int itemPosition = adjustPosition(itemAdapterPosition);
                    new AlertDialog.Builder(getActivity()).setMessage(getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.remove_item))
                            .setPositiveButton(getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Each item removed while the dialog was open shifts the
                                    // target up by one. For example, oldSize 5 and current size 4
                                    // give itemDiff 1, so a captured index 2 becomes 1 and adapter
                                    // position 3 becomes 2.
                                    final int itemDiff = oldSize - downloadList.size();
                                    final int actualPosition = itemPosition - itemDiff;
                                    final int adapterPosition = itemAdapterPosition - itemDiff;

                                    // Removing the head goes through startFirstDownload, so the
                                    // download restarts with the new head. If that leaves the
                                    // queue empty, the empty page is shown and the download is
                                    // stopped.
                                    if (actualPosition == 0) {
                                        if (downloadList != null && downloadList.size() > 0)
                                            downloadList.remove(0);
                                        getDownloadAdapter().notifyItemRemoved(adapterPosition);
                                        updateBrowserBadge(() -> {
                                            startFirstDownload();

                                            if (downloadList.size() <= 0) {
                                                resultPage.setVisibility(View.GONE);
                                                zeroPage.setVisibility(View.VISIBLE);
                                                if (bannerAdListener != null)
                                                    bannerAdListener.onBannerVisibilityChanged(true);
                                                topBar.setVisibility(View.GONE);
                                                resetDownloadsView();
                                            }
                                        });
                                    } else {
                                        // Rows other than the head are removed only when the
                                        // adjusted index is still in range; the queue is then
                                        // saved without restarting any download.
                                        if (downloadList != null && (actualPosition > -1 && actualPosition < downloadList.size()))
                                            downloadList.remove(actualPosition);
                                        getDownloadAdapter().notifyItemRemoved(adapterPosition);
                                        updateBrowserBadge(null);
                                    }
                                }
                            }).setNegativeButton(getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.no1), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                }
            });

            renameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String path = DownloadManager.getDownloadFolder();
                    if (path == null || position == -1) return;
                    // The dialog is kept in renameDialog so onDownloadFinished can close it. Both
                    // onRename and onDismiss clear the field again.
                    renameDialog = new RenameDialog(getActivity(), videoNameText.getText().toString()) {
                        @Override
                        public void onRename(String newName) {

                            // The queue entry is renamed first, and the file name on disk is then
                            // built from the new name. If the file rename fails, only the
                            // in-memory name goes back to the displayed text. When no file exists
                            // yet, only the queue name changes, and that is saved.
                            downloadQueues.rename(position, newName);
                            File updateFile = new File(path, ((DownloadProgressVideo) downloadList.get(position)).name + extensionText.getText().toString());
                            File oldFile = new File(path, videoNameText.getText().toString() + extensionText.getText().toString());
                            if (oldFile.exists()) {
                                if (oldFile.renameTo(updateFile)) {
                                    // The row is found again from the list index, plus 1 when the
                                    // ad row is present.
                                    getDownloadAdapter().notifyItemChanged(adLoaded ? position + 1 : position);
                                    updateBrowserBadge(null);
                                } else {
                                    ((DownloadProgressVideo) downloadList.get(position)).name = videoNameText.getText().toString();
                                    Toast.makeText(getActivity(), "Failed: Cannot rename file", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                getDownloadAdapter().notifyItemChanged(adLoaded ? position + 1 : position);
                                updateBrowserBadge(null);
                            }
                            renameDialog = null;

                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            renameDialog = null;
                        }
                    };
                }
            });

            moveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rearranger.startRearrange(DownloadItem.this, (DownloadProgressVideo) downloadList.get(position));
                }
            });

            playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already downloading stops it. Any other tap asks for
                    // storage permission and then starts that row. The selection changes right
                    // away in both cases, before permission is granted, and all rows are redrawn
                    // so only the new selection shows the progress bar.
                    if (Utils.isServiceRunning(DownloadManager.class, getActivity().getApplicationContext()) && selectedPosition == position) {
                        resetDownloadsView();
                    } else {
                        DownloadPermissionHandler h = new DownloadPermissionHandler(getActivity()) {
                            @Override
                            public void onPermissionGranted() {
                                startDownloadAt(position);
                            }
                        };
                        h.requestPermissions(ThemeUtils.getStoragePermissions(), 4444);
                    }
                    selectedPosition = position;
                    DownloadsInProgress.this.getDownloadAdapter().notifyDataSetChanged();
                }
            });

            try {
                // selectedPosition is a list index, while getAdapterPosition counts the ad row, so
                // 1 is added before comparing when the ad is present.
                int tempSelected = selectedPosition;
                if (adLoaded) {
                    tempSelected++;
                }
                videoNameText.setText(videoItem.name);
                String format = "." + videoItem.type;
                extensionText.setText("Format " + format);
                if (this.progressBar != null && percentageText != null && progressText != null) {
                    if (tempSelected == getAdapterPosition()) {
                        if (progressBar != null) {
                            // Progress values come from the static fields of DownloadNotifier, not
                            // from the queue entry, so only the selected row shows them.
                            progressBar.setProgress(DownloadNotifier.progress);
                        }
                        percentageText.setText(DownloadNotifier.progress + "%");
                        progressText.setText(DownloadNotifier.progressText);
                        progressBar.setVisibility(View.VISIBLE);
                        progressText.setVisibility(View.VISIBLE);
                        percentageText.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        progressText.setVisibility(View.GONE);
                        percentageText.setVisibility(View.GONE);
                    }
                }

                // The adapter's own selectedPosition, which starts at -1 and changes only through
                // setSelectedPosition, marks one row as invisible. INVISIBLE keeps the row's space
                // in the list.
                if (getDownloadAdapter().getSelectedPosition() == getAdapterPosition()) {
                    itemView.setVisibility(View.INVISIBLE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }
            } catch (Throwable ignore) {
            }
        }

        public int getMaxTextWidth() {
            return maxTextWidth;
        }

        public int getProgressValue() {
            if (progressBar != null)
                return progressBar.getProgress();
            else
                return 0;
        }

        public String getProgressTextValue() {
            return progressText.getText().toString();
        }

        /**
         * Runs on every layout pass but does its work once, after all four views have non-zero
         * widths. Example: item 1080 px, 35 dp at density 3 gives 105 px, extension 200, rename
         * 120, delete 120, so the name is capped at 535 px.
         */
        @Override
        public void onGlobalLayout() {
            if (!layoutMeasured && itemView.getWidth() != 0 && extensionText.getWidth() != 0 &&
                    renameButton.getWidth() != 0 && deleteButton.getWidth() != 0) {
                int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
                        getActivity().getResources().getDisplayMetrics());
                maxTextWidth = itemView.getMeasuredWidth() - dp10 - extensionText.getMeasuredWidth()
                        - renameButton.getMeasuredWidth() - deleteButton.getMeasuredWidth();
                videoNameText.setMaxWidth(maxTextWidth);
                layoutMeasured = true;
            }
        }
    }

    @Override
    public void onFetchFailed(String mess) {
        resetDownloadsView();
        if (ThemeUtils.isActivityAlive(getActivity())) {
            FirebaseAnalyticsUtils.logSelectItemWithValue(getActivity().getApplicationContext(), "DOWNLOADS", "DOWNLOADED_VIDEO", "FAILED");
            getActivity().runOnUiThread(() -> showDownloadFailed());
        }
    }

    public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Separate from the fragment's selectedPosition. It starts at -1 and is read only by
         * DownloadItem.bind to decide which row to hide.
         */
        private int selectedPosition = -1;
        /**
         * Whether the running download is shown as paused
         */
        private boolean paused;
        /**
         * View type 0 marks the ad row and 1 marks a queue row. getItemViewType returns 0 only for
         * position 0 while adLoaded is true.
         */
        private int adViewType = 0;
        private int itemViewType = 1;

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public boolean isPaused() {
            return paused;
        }

        public void pause() {
            paused = true;
        }

        public void resume() {
            paused = false;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public int getItemPosition(int position) {
            if (adLoaded) {
                position--;
                if (position < 0) {
                    position = 0;
                }
            }
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            if (adLoaded) {
                if (position == 0) {
                    return adViewType;
                }
            }
            return itemViewType;
        }

        /**
         * With an ad the count is the list size plus 1. For example, 3 queued items give 4 rows,
         * and 0 items give 1 row that holds only the ad. A null list gives 0 rows.
         */
        @Override
        public int getItemCount() {
            int size = 0;
            if (adLoaded) {
                if (downloadList != null) size = downloadList.size() + 1;
            } else {
                if (downloadList != null) size = downloadList.size();
            }
            return size;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DownloadItem) {
                DownloadItem downloadItem = (DownloadItem) holder;
                final int itemPosition = getItemPosition(position);
                try {
                    if (downloadList != null && itemPosition >= 0 && downloadList.size() > itemPosition) {

                        // Only the selected row switches to the pause icon and the enabled
                        // progress style, and only while the adapter is not paused. Every other
                        // row gets the grey play style.
                        if (itemPosition == DownloadsInProgress.this.selectedPosition) {
                            if (DownloadsInProgress.this.getDownloadAdapter().isPaused()) {
                                downloadItem.playPauseButton.setImageResource(R.drawable.ic_progress_play);
                                downloadItem.playPauseButton.setColorFilter(getResources().getColor(com.ixrovel.themelibrary.R.color.grey500));
                                downloadItem.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_progress_disable));
                            } else {
                                downloadItem.playPauseButton.setColorFilter(getResources().getColor(R.color.orangeDownloder));
                                downloadItem.playPauseButton.setImageResource(R.drawable.ic_progress_pause);
                                downloadItem.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_progress_enable));
                            }

                            downloadItem.bind((DownloadProgressVideo) downloadList.get(itemPosition), itemPosition);
                        } else {
                            downloadItem.playPauseButton.setColorFilter(getResources().getColor(com.ixrovel.themelibrary.R.color.grey500));
                            downloadItem.playPauseButton.setImageResource(R.drawable.ic_progress_play);
                            downloadItem.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_progress_disable));
                            downloadItem.bind((DownloadProgressVideo) downloadList.get(itemPosition), itemPosition);
                        }

                        // Rows without a thumbnail show the placeholder, so a recycled holder
                        // never keeps another item's cover.
                        if (!TextUtils.isEmpty(((DownloadProgressVideo) downloadList.get(itemPosition)).thumbnail)) {
                            ImageViewKt.loadImage(downloadItem.coverImage, ((DownloadProgressVideo) downloadList.get(itemPosition)).thumbnail);
                        } else {
                            downloadItem.coverImage.setImageResource(com.ixrovel.themelibrary.R.drawable.video_placeholder);
                        }

                        if (((DownloadProgressVideo) downloadList.get(itemPosition)).isPrivate) {
                            downloadItem.privateText.setVisibility(View.VISIBLE);
                        } else {
                            downloadItem.privateText.setVisibility(View.GONE);
                        }

                        ExtensionKt.applyBoldFont(downloadItem.videoNameText);
                    }

                } catch (Throwable ignore) {
                }
            } else if (holder instanceof AdHolder) {
                AdHolder adHolder = (AdHolder) holder;
                NativeAd ad = nativeAd;
                // Without a current ad, the ad row stays as it was last bound, or empty if it was
                // never bound.
                if (ad == null) return;
                adHolder.adTitle.setText(ad.getHeadline());
                adHolder.adCallToAction.setText(ad.getCallToAction());
                adHolder.adView.setCallToActionView(adHolder.adCallToAction);

                try {
                    adHolder.adMedia.setVisibility(View.VISIBLE);
                    if (ad.getIcon() != null && ad.getIcon().getDrawable() != null) {
                        ((ImageView) (adHolder.adView.getIconView())).setImageDrawable(ad.getIcon().getDrawable());
                        adHolder.adView.getIconView().setVisibility(View.VISIBLE);
                    } else {
                        adHolder.adView.getIconView().setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }

                // registerNativeAd runs after the headline, call-to-action and icon are set, as in
                // bindNativeAd.
                adHolder.adView.registerNativeAd(ad, adHolder.adMedia);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v;
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            if (viewType == adViewType) {
                v = inflater.inflate(R.layout.vd_native_ad, parent, false);
                return new AdHolder(v);
            } else {
                v = inflater.inflate(R.layout.downloads_in_progress_item, parent, false);
                return new DownloadItem(v);
            }
        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;
        public MediaView adMedia;
        public TextView adTitle;
        public Button adCallToAction;

        /**
         * Headline, call-to-action and ad-choices views are attached once here. onBindViewHolder
         * then fills in the texts and the icon for the current ad.
         */
        public AdHolder(View itemView) {
            super(itemView);

            adView = itemView.findViewById(R.id.ad_view);
            adMedia = itemView.findViewById(R.id.native_ad_media);
            adTitle = itemView.findViewById(R.id.native_ad_title);
            adCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            adView.setHeadlineView(adTitle);
            adView.setCallToActionView(adCallToAction);

            AdChoicesView adChoicesView = adView.findViewById(R.id.native_ad_choices);
            if (adChoicesView != null) {
                adView.setAdChoicesView(adChoicesView);
            }
        }
    }

    /**
     * Redraws all rows as paused and opens a status sheet with a fixed failure message.
     */
    public final void showDownloadFailed() {

        getDownloadAdapter().pause();
        getDownloadAdapter().notifyDataSetChanged();
        BottomSheetUtility.showStatusDialog(getActivity(), "Downloading Failed!", "This video can not download. Please check internet connection. This can be due to weak internet connection or server error.");

    }

    public float getListHeight() {
        return downloadsRecycler.getHeight();
    }

    /**
     * Returns the live list this fragment changes, not a copy.
     */
    public List getDownloadItems() {
        return downloadList;
    }

    public interface OnAddDownloadItemToInactiveListener {
    }

    /**
     * Closes the prefetch sheet. If there is no sheet, the null call throws and is caught.
     * bottomSheet keeps its reference afterwards, so onFetchFailed still acts on later failures.
     */
    @Override
    public void onDismiss() {
        try {
            bottomSheet.dismiss();
        } catch (Throwable t) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bannerAdListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static listeners and the tracker so DownloadManager no longer calls back
        // into this fragment after it is destroyed.
        DownloadManager.setDownloadStartListener(null);
        DownloadManager.setOnDownloadFinishedListener(null);
        DownloadManager.setOnDownloadStopListener(null);
        DownloadManager.setOnDownloadFailListener(null);
        unregisterDownloadTracker();
    }

    public final void registerDownloadTracker() {
        // Hands the tracker a callback that redraws the speed and remaining text; the tracker
        // decides when it runs.
        DownloadTracker.INSTANCE.register(this, this::refreshSpeedInfo);
    }

    public final void unregisterDownloadTracker() {
        DownloadTracker.INSTANCE.unregister();
    }

    /**
     * Builds the text as the speed label, a colon, and the formatted speed per second. The
     * remaining time is only computed when the speed is above 0; otherwise the remaining-undefined
     * string is used. The texts are then set through a lifecycle-bound UI dispatcher.
     */
    public final void updateSpeedAndRemaining() {

        try {
            if (!ThemeUtils.isActivityAlive(getActivity())) return;
            long downloadSpeed = DownloadManager.getDownloadSpeed();
            String downloadSpeedStr = getActivity().getString(com.ixrovel.themelibrary.R.string.speed) + ':' +
                    Formatter.formatShortFileSize(getActivity(), downloadSpeed) + "/s";
            String remainingTimeStr;
            if (downloadSpeed > 0) {
                long remainingTime = DownloadManager.getRemainingTime();
                remainingTimeStr = getActivity().getString(com.ixrovel.themelibrary.R.string.remaining) + ':' + Utils.formatDuration(remainingTime);
            } else {
                remainingTimeStr = getString(com.ixrovel.themelibrary.R.string.remaining_undefine);
            }
            String finalRemainingTimeStr = remainingTimeStr;
            UtilsKt.runOnLifecycleUIDispatcher(getActivity(), () -> setSpeedText(finalRemainingTimeStr, downloadSpeedStr));
        } catch (Throwable ignore) {

        }
    }

    /**
     * Returns null typed as Unit so it fits the Kotlin lambda passed to
     * runOnLifecycleUIDispatcher. After setting the texts it redraws only the selected row, which
     * picks up the latest progress values.
     */
    public final Unit setSpeedText(String finalRemainingTimeStr, String downloadSpeedStr) {

        try {

            if (ThemeUtils.isActivityAlive(getActivity())) {
                remainingText.setText(finalRemainingTimeStr);
                downloadSpeedText.setText(downloadSpeedStr);

                refreshItemProgress();
            }
        } catch (Throwable t) {

        }

        return null;
    }

    /**
     * Only the downloading row is redrawn. For example, selectedPosition 1 with an ad redraws
     * adapter row 2, and without an ad row 1.
     */
    public void refreshItemProgress() {
        if (adLoaded) {
            getDownloadAdapter().notifyItemChanged(selectedPosition + 1);
        } else {
            getDownloadAdapter().notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Copies the text of the first clipboard item into the field. If the clip is empty, missing or
     * has no text, the field is left as it is.
     */
    public static void setupPasteFromClipboard(ImageView copyLinkImg, TextView urlEditText, Activity context) {
        if (ThemeUtils.isActivityAlive(context)) {
            if (copyLinkImg != null) {
                copyLinkImg.setOnClickListener(v -> {
                    try {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null && clipboard.getPrimaryClip() != null) {
                            if (clipboard.getPrimaryClip().getItemCount() > 0) {
                                CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
                                if (text != null) {
                                    urlEditText.setText(text);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            }
        }
    }

    public final Unit showDownloadSheet(UrlType urlType) {

        // The prefetch sheet from onFetchStart is closed before the download sheet opens.
        if (bottomSheet != null && bottomSheet.isShowing()) {
            try {
                bottomSheet.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The tag string is chosen from the UrlType subclass. Any subclass not tested here falls
        // through to the last tag.
        if (urlType instanceof Twitter) {
            DownloadBottomSheet.Companion.show(getChildFragmentManager(), new UrlBody(urlType.getUrl(), false), "TWITTER", true);
        } else if (urlType instanceof SnapChat) {
            DownloadBottomSheet.Companion.show(getChildFragmentManager(), new UrlBody(urlType.getUrl(), false), "SNAP_CHAT", true);
        } else if (urlType instanceof TikTok) {
            DownloadBottomSheet.Companion.show(getChildFragmentManager(), new UrlBody(urlType.getUrl(), false), "TIKTOK", true);
        } else if (urlType instanceof Facebook) {
            try {
                DownloadBottomSheet.Companion.show(getChildFragmentManager(), new UrlBody(urlType.getUrl(), false), "FACEBOOK", true);
            } catch (Exception exception) {

            }
        } else {
            DownloadBottomSheet.Companion.show(getChildFragmentManager(),
                    new UrlBody(urlType.getUrl(), false), "INSTAGRAM", true);
        }
        return null;
    }

    /**
     * The start listener is set before the fetch, so onDownloadStart reloads the list once the new
     * download begins. An empty box shows the enter-a-valid-url toast, and no network shows the
     * offline message. The keyboard is hidden in every case.
     */
    public final void onPasteAndDownloadClick(View it) {
        DownloadManager.setDownloadStartListener(this);
        if (ThemeUtils.isNetworkAvailable()) {
            try {
                final String url;
                if (urlSearchBox.getText() != null) {
                    url = urlSearchBox.getText().toString();
                } else {
                    url = "";
                }

                if (!url.isEmpty()) {

                    viewModel.fetchVideo(url, urlType -> showDownloadSheet(urlType));
                } else {
                    if (getActivity() != null) {
                        Toasty.success(getActivity(), getString(com.ixrovel.themelibrary.R.string.Please_enter_the_valid_url)).show();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ThemeUtils.showNoNetworkMessage(getActivity());
        }

        ThemeUtils.hideKeyboard(getActivity());
    }

}
