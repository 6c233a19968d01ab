/*
 * Shows the list of finished downloads together with a paste-a-link download bar, shortcut
 * buttons, a two-item how-to slider and an inline native ad. onCreateView inflates and wires the
 * layout once and caches it in rootView. loadCompletedVideos reads the saved CompletedVideos,
 * drops entries whose file is gone and pushes the rest into DownloadedVideoAdapter, switching
 * between the list and the empty page. Deletions, the clear-all dialog and onResume write the same
 * completedVideos object back in the background. A pasted link goes through
 * PasteAndDownloadViewModel, whose listener callbacks open a prefetch sheet, fall back to the
 * browser on failure, or open DownloadBottomSheet with a tag picked from the resolved UrlType.
 */
package ralsalix.loremar.lmvideodownloader.download_feature.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.HowToUseSliderAdapter;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.customview.WrapContentLinearLayoutManager;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;
import ralsalix.loremar.lmvideodownloader.DownloadBottomSheet;
import ralsalix.loremar.lmvideodownloader.DownloadedVideoAdapter;
import ralsalix.loremar.lmvideodownloader.HowToUseScreen;
import ralsalix.loremar.lmvideodownloader.LMvdFragment;
import ralsalix.loremar.lmvideodownloader.R;
import ralsalix.loremar.lmvideodownloader.UrlBody;
import ralsalix.loremar.lmvideodownloader.VideoStreamingSitesList;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.CompletedVideos;
import ralsalix.loremar.lmvideodownloader.utils.DownloadViewModelUtils;
import ralsalix.loremar.lmvideodownloader.utils.DownloaderResultListener;
import ralsalix.loremar.lmvideodownloader.utils.Facebook;
import ralsalix.loremar.lmvideodownloader.utils.PasteAndDownloadViewModel;
import ralsalix.loremar.lmvideodownloader.utils.SnapChat;
import ralsalix.loremar.lmvideodownloader.utils.TikTok;
import ralsalix.loremar.lmvideodownloader.utils.Twitter;
import ralsalix.loremar.lmvideodownloader.utils.UrlType;

/**
 * Acts as its own adapter delete listener, swipe-to-refresh listener and downloader result
 * listener, so all three kinds of callback work on the same fields set up in onCreateView.
 */
public class DownloadsCompleted extends LMvdFragment implements DownloadedVideoAdapter.DeleteListener, SwipeRefreshLayout.OnRefreshListener, DownloaderResultListener {
    /**
     * Holds the last result of CompletedVideos.load and is the object saved after deletes,
     * clear-all and on resume; it stays null until the first background load finishes, and each of
     * those saves is skipped while it is null.
     */
    public CompletedVideos completedVideos;
    public DownloadedVideoAdapter downloadedVideoAdapter;
    public RecyclerView videoRecyclerView;
    /**
     * Raw list of DownloadVideo entries shown by the adapter; it is created empty on the first
     * view creation, then replaced by a non-empty loaded list or by the list passed to
     * onVideosDeleted.
     */
    public List videoList;
    public View emptyPage;
    public PasteAndDownloadViewModel pasteAndDownloadViewModel;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Cached inflated layout; when it is non-null, onCreateView skips inflation and all one-time
     * wiring and returns the same view.
     */
    public View rootView;
    public View shineView;
    public ImageView whatsappButton, dailyMotionButton, vimeoButton, moreAppButton, copyLinkImage;
    public EditText urlSearchBox;
    public RelativeLayout downloadButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onAttach only if the host activity implements BannerAdListener, and cleared in
     * onDetach, so every use must check for null.
     */
    public BannerAdListener bannerAdListener;
    public MediaView nativeAdMedia;
    public TextView nativeAdTitle, nativeAdBody;
    public Button nativeAdCallToAction;
    public NativeAdView nativeAdView;
    public RoundCornerImageView nativeAdIcon;

    public DownloadsCompleted() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        return new DownloadsCompleted();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        pasteAndDownloadViewModel = new ViewModelProvider(this).get(PasteAndDownloadViewModel.class);
        // Passes this fragment twice; because it implements DownloaderResultListener,
        // onFetchStart, onFetchFailed and onDismiss below are the callbacks the fetch flow can
        // reach.
        DownloadViewModelUtils.INSTANCE.fetchData(pasteAndDownloadViewModel, this, this);
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        // Any other host leaves the field null, and no banner visibility updates are sent.
        if (context instanceof BannerAdListener) {
            bannerAdListener = (BannerAdListener) context;
        }
    }

    /**
     * The first call inflates and wires everything; later calls return the cached rootView, and
     * only the part after the inflate branch runs again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives onResume and the clear dialog a non-null list to work with before the first
        // background load completes.
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.downloads_completed, container, false);


            // Each image swap has its own try block, so a failure in one does not stop the rest of
            // the setup; errors are dropped.
            try {
                ((ImageView) rootView.findViewById(R.id.imageEmpty)).setImageResource(com.ixrovel.themelibrary.R.drawable.new_empty_zrp);
            } catch (Exception e) {
                //donothing
            }

            try {
                ((ImageView) rootView.findViewById(R.id.menuButton)).setImageResource(com.ixrovel.themelibrary.R.drawable.ic_arrow_back_black_24dp);
            } catch (Exception e) {
            }

            swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            // Pull-to-refresh calls onRefresh on this fragment.
            swipeRefreshLayout.setOnRefreshListener(DownloadsCompleted.this);
            videoRecyclerView = rootView.findViewById(R.id.downloadsCompletedList);
            emptyPage = rootView.findViewById(R.id.zeropage);
            TextView emptyText = rootView.findViewById(R.id.textEmpty);
            emptyText.setText(getString(com.ixrovel.themelibrary.R.string.no_video));
            ImageView menu = rootView.findViewById(R.id.menuButton);
            View howToDownloadTxt = rootView.findViewById(R.id.howToDownloadTxt);

            TextView clearAllFinishedButton = rootView.findViewById(R.id.clearAllFinishedButton);
            TextView goToFolderButton = rootView.findViewById(R.id.goToFolder);
            shineView = rootView.findViewById(R.id.shine);

            whatsappButton = rootView.findViewById(R.id.whatsappBtn);
            dailyMotionButton = rootView.findViewById(R.id.dailyMotionBtn);
            vimeoButton = rootView.findViewById(R.id.vimeoBtn);
            moreAppButton = rootView.findViewById(R.id.moreAppBtn);

            urlSearchBox = rootView.findViewById(R.id.urlSearchBox);
            downloadButton = rootView.findViewById(R.id.downloadBtn);
            copyLinkImage = rootView.findViewById(R.id.copyLinkImg);
            nativeAdView = rootView.findViewById(R.id.ad_view);
            nativeAdMedia = rootView.findViewById(R.id.native_ad_media);
            nativeAdTitle = rootView.findViewById(R.id.native_ad_title);
            nativeAdBody = rootView.findViewById(com.ixrovel.themelibrary.R.id.native_ad_body);
            nativeAdCallToAction = rootView.findViewById(R.id.native_ad_call_to_action);
            nativeAdIcon = rootView.findViewById(com.ixrovel.themelibrary.R.id.ad_app_icon);

            nativeAdView.setCallToActionView(nativeAdCallToAction);
            // Kept hidden until bindNativeAd receives an ad, so ad-free users and failed loads
            // show no empty ad frame.
            nativeAdView.setVisibility(View.GONE);
            ExtensionKt.applyBoldFontToViews(nativeAdTitle, nativeAdCallToAction);


            ViewPager2 videoViewPager = rootView.findViewById(R.id.view_pager1);
            List sliderItems = new ArrayList<>();
            ArrayList ad = ThemeUtils.getHowToUseSliderItems();
            // Caps the slider at the first two items: five items give subList(0, 2), one item
            // gives subList(0, 1), and an empty list gives an empty slider instead of an index
            // error.
            int topCount = Math.min(2, ad.size());
            List topTwoVideos = ad.subList(0, topCount);
            HowToUseSliderAdapter videoAdapter = new HowToUseSliderAdapter(topTwoVideos, getActivity());
            videoViewPager.setAdapter(videoAdapter);
            videoViewPager.setClipToPadding(false);
            videoViewPager.setClipChildren(false);
            videoViewPager.setOffscreenPageLimit(1);
            // The first child of ViewPager2 is its inner RecyclerView; turning off overscroll
            // there removes the edge glow.
            videoViewPager.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The back arrow hands off to the host screen's back handling.
                    getMainScreen().onBackPressed();
                }
            });


            // The adapter starts empty; loadCompletedVideos fills it once the background read
            // finishes.
            downloadedVideoAdapter = new DownloadedVideoAdapter(getActivity(), DownloadsCompleted.this);
            videoRecyclerView.setAdapter(downloadedVideoAdapter);
            videoRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
            videoRecyclerView.setHasFixedSize(true);

            loadCompletedVideos();

            // Ad-free users skip both ad branches, so the ad view stays hidden.
            if (!ThemeUtils.isAdFreeUser(getActivity())) {
                if (NativeAdManager.INSTANCE.getAdsEnabled()) {
                    // Uses an ad the manager can hand over right now; an ad passed to the lambda
                    // goes to onNativeAdLoaded, which does the same caching, binding and adapter
                    // update as the lines below.
                    NativeAd nativeAd = NativeAdManager.INSTANCE.getNextNativeAd(loadedAd -> {
                        onNativeAdLoaded(loadedAd);
                        return null;
                    });
                    if (nativeAd != null) {
                        // Caching the ad in the singleton lets the other branch reuse it when the
                        // manager reports ads as disabled.
                        NativeAdSingleton.replaceNativeAd(nativeAd);
                        bindNativeAd(nativeAd);

                        if (downloadedVideoAdapter != null) {
                            downloadedVideoAdapter.updateNativeAd(nativeAd);
                        }
                    }
                } else {
                    // Shows any ad already cached, and in both cases still schedules a fresh load
                    // to replace it.
                    NativeAd nativeAd = NativeAdSingleton.getNativeAd();
                    if (nativeAd != null) {
                        bindNativeAd(nativeAd);

                        if (downloadedVideoAdapter != null) {
                            downloadedVideoAdapter.updateNativeAd(nativeAd);
                        }
                        scheduleNativeAdLoad();
                    } else {
                        scheduleNativeAdLoad();
                    }
                }
            }
            // A manual refresh reloads from disk; the toast appears at once, before the load
            // finishes.
            rootView.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadsCompleted.this.refreshVideoList();
                    Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.refresh), Toast.LENGTH_SHORT).show();
                }
            });
            clearAllFinishedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any throwable from building or showing the dialog is swallowed, so the tap
                    // simply does nothing.
                    try {
                        if (ThemeUtils.isActivityAlive(getActivity())) {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("Clear this list?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Clears the shown list in place, saves
                                            // completedVideos on the lifecycle IO dispatcher, then
                                            // gives the now-empty list back to the adapter.
                                            if (videoList != null) {
                                                videoList.clear();
                                                if (completedVideos != null) {
                                                    UtilsKt.runOnLifecycleIODispatcher(getActivity(), () -> {
                                                        completedVideos.save(getActivity());
                                                        return null;
                                                    });
                                                }
                                                if (downloadedVideoAdapter != null)
                                                    downloadedVideoAdapter.setVideos(videoList);
                                            }
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    } catch (Throwable e) {
                        //donothing
                    }
                }
            });
            goToFolderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system downloads view through its intent action string.
                    Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
                    startActivity(intent);
                }
            });
            // The guide screen opens only while the activity is alive.
            howToDownloadTxt.setOnClickListener(v -> {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    Intent intent = new Intent(getActivity(), HowToUseScreen.class);
                    startActivity(intent);
                }

            });
        }


        // Runs on every onCreateView, not only the first, so the shine animation and these click
        // listeners are attached again each time the cached view is returned.
        if (ThemeUtils.isActivityAlive(getActivity())) {
            DownloadsInProgress.startShineAnimation(shineView, getActivity());
            dailyMotionButton.setOnClickListener(this::onDailyMotionClicked);
            vimeoButton.setOnClickListener(this::onVimeoClicked);
            whatsappButton.setOnClickListener(this::onWhatsappClicked);
            moreAppButton.setOnClickListener(this::onMoreAppClicked);
            // Reuses the clipboard helper from DownloadsInProgress for the copy icon and the URL
            // box.
            DownloadsInProgress.setupPasteFromClipboard(copyLinkImage, urlSearchBox, getActivity());

        }

        // Called outside the alive check, but setupDownloadButton makes the same check itself.
        setupDownloadButton();


        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so later deletions do not notify a detached activity.
        bannerAdListener = null;
    }

    private void onDailyMotionClicked(View view) {

        VideoStreamingSitesList.SiteClickHelper.openDailymotion(getActivity());
    }


    private void onVimeoClicked(View view) {
        VideoStreamingSitesList.SiteClickHelper.openVimeo(getActivity());

    }

    private void onWhatsappClicked(View view) {
        openWhatsappStatus(getActivity());

    }

    private void onMoreAppClicked(View view) {
        VideoStreamingSitesList.SiteClickHelper.openMoreApps(getActivity());
    }

    /**
     * Attaches the listener only while the activity is alive; otherwise the button keeps whatever
     * listener it already had.
     */
    public final void setupDownloadButton() {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            downloadButton.setOnClickListener(this::onPasteAndDownloadClicked);
        }
    }


    /**
     * Moves fetchNativeAd onto the lifecycle IO dispatcher; if scheduling throws, the error is
     * ignored and the current ad stays on screen.
     */
    private void scheduleNativeAdLoad() {
        try {
            UtilsKt.runOnLifecycleIODispatcher(getActivity(), () -> {
                fetchNativeAd();
                return null;
            });
        } catch (Exception e) {

        }
    }

    private void fetchNativeAd() {

        try {
            // Loads with the in-session ad unit id read from remote config.
            String nativeTestAdsId = RemotConfigUtils.getInSessionNativeAdId(getActivity());
            new NativeAdLoadUtils().loadNativeAd(nativeTestAdsId, new NativeAdLoaderCallback() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    // Switches back to the UI dispatcher before binding, because bindNativeAd
                    // changes view text and visibility.
                    UtilsKt.runOnLifecycleUIDispatcher(getActivity(), () -> {
                        showLoadedNativeAd(nativeAd);
                        return null;
                    });
                }

                private Unit showLoadedNativeAd(NativeAd nativeAd) {
                    try {
                        // The load may finish after the screen has gone, so binding happens only
                        // while the activity is alive, and any throwable is dropped.
                        if (ThemeUtils.isActivityAlive(getActivity())) {
                            NativeAdSingleton.replaceNativeAd(nativeAd);
                            bindNativeAd(nativeAd);
                            if (downloadedVideoAdapter != null) {
                                downloadedVideoAdapter.updateNativeAd(nativeAd);
                            }
                        }

                    } catch (Throwable e) {

                    }
                    return null;
                }


            });


        } catch (Throwable e) {

        }
    }

    /**
     * Ignores a null ad, so an empty delivery leaves the current ad in place; a real ad is cached,
     * bound and handed to the adapter.
     */
    private Unit onNativeAdLoaded(NativeAd nativeAd) {
        if (nativeAd != null) {

            NativeAdSingleton.replaceNativeAd(nativeAd);

            bindNativeAd(nativeAd);


            if (downloadedVideoAdapter != null) {
                downloadedVideoAdapter.updateNativeAd(nativeAd);
            }
        }
        return null;
    }

    /**
     * Fills the text views and assigns each asset view to the NativeAdView, then calls
     * registerNativeAd last with the media view; a null ad hides the whole ad view instead.
     */
    private void bindNativeAd(NativeAd nativeAd) {


        if (nativeAd != null) {


            nativeAdView.setVisibility(View.VISIBLE);


            nativeAdTitle.setText(nativeAd.getHeadline());

            // The body is optional: its text is set only when both the ad body and the body view
            // exist, and the body view is registered whenever it exists.
            if (nativeAd.getBody() != null) {
                if (nativeAdBody != null) {
                    nativeAdBody.setText(nativeAd.getBody());

                }
            }
            nativeAdView.setHeadlineView(nativeAdTitle);

            if (nativeAdBody != null) {
                nativeAdView.setBodyView(nativeAdBody);
            }


            nativeAdCallToAction.setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(nativeAdCallToAction);
            nativeAdView.setIconView(nativeAdIcon);
            // The AdChoices view is looked up inside the ad view and registered only if the layout
            // contains one.
            AdChoicesView adChoicesView = nativeAdView.findViewById(R.id.native_ad_choices);
            if (adChoicesView != null) {
                nativeAdView.setAdChoicesView(adChoicesView);
            }


            nativeAdMedia.setVisibility(View.VISIBLE);


            // The icon view is nativeAdIcon, assigned just above; it is shown only when the ad
            // carries a drawable and is collapsed otherwise.
            if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            } else {
                nativeAdView.getIconView().setVisibility(View.GONE);
            }


            nativeAdView.registerNativeAd(nativeAd, nativeAdMedia);
        } else {
            nativeAdView.setVisibility(View.GONE);
        }


    }


    /**
     * Called by the adapter after it removes items; the adapter's list becomes the fragment's
     * list, completedVideos is saved, and the empty page appears if nothing is left.
     */
    @Override
    public void onVideosDeleted(List videos) {
        try {
            videoList = videos;
            // Before the first load or view creation these fields are null, so the new list is
            // stored but nothing is saved or redrawn.
            if (completedVideos == null || videoRecyclerView == null || emptyPage == null)
                return;

            UtilsKt.runOnLifecycleIODispatcher(getActivity(), () -> {
                completedVideos.save(getActivity());
                return null;
            });

            if (videoList != null && !videoList.isEmpty()) {
                videoRecyclerView.setVisibility(View.VISIBLE);
                emptyPage.setVisibility(View.GONE);
            } else {
                videoRecyclerView.setVisibility(View.GONE);
                emptyPage.setVisibility(View.VISIBLE);
                // Tells the host a banner may be shown once the list is empty; nothing is sent
                // while items remain.
                if (bannerAdListener != null) {
                    bannerAdListener.onBannerVisibilityChanged(true);
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onRefresh() {

        refreshVideoList();
        // Stops the spinner at once; the reload itself continues in the background.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void refreshVideoList() {
        loadCompletedVideos();
    }

    /**
     * Reads from disk in doInBackground and applies the result in onPostExecute; completedVideos
     * is reassigned on every call, so later saves write the most recently loaded object.
     */
    public void loadCompletedVideos() {

        new CoroutineThread() {
            List loadedVideos;

            @Override
            public void doInBackground() {
                completedVideos = CompletedVideos.load(getActivity());
                if (completedVideos != null) {
                    loadedVideos = completedVideos.getVideos();
                }

                // Also runs when the load returned null, since filterMissingFiles passes null
                // straight through.
                loadedVideos = filterMissingFiles(loadedVideos);
            }

            @Override
            public void onPostExecute() {
                // A null result and an empty result take the same branch: the empty page is shown,
                // but videoList and the adapter keep their previous contents.
                if (loadedVideos != null && !loadedVideos.isEmpty()) {
                    videoList = loadedVideos;

                    if (downloadedVideoAdapter != null) {
                        downloadedVideoAdapter.setVideos(videoList);
                    } else if (videoRecyclerView != null) {
                        downloadedVideoAdapter = new DownloadedVideoAdapter(getActivity(), DownloadsCompleted.this);
                        videoRecyclerView.setAdapter(downloadedVideoAdapter);
                        videoRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
                        videoRecyclerView.setHasFixedSize(true);
                    }

                    if (videoRecyclerView != null && emptyPage != null) {
                        videoRecyclerView.setVisibility(View.VISIBLE);
                        emptyPage.setVisibility(View.GONE);
                    }
                } else if (videoRecyclerView != null && emptyPage != null) {
                    videoRecyclerView.setVisibility(View.GONE);
                    emptyPage.setVisibility(View.VISIBLE);
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Removes in place every entry whose filePath no longer exists on disk and returns the same
     * list; null entries are kept.
     */
    public final List filterMissingFiles(List videos) {
        if (videos == null) {
            return null;
        }

        // Walks backward so a removal never shifts an index still to be visited: with three
        // entries and index 1 missing, removing it shifts only index 2, which was already checked.
        for (int i = videos.size() - 1; i >= 0; i--) {
            DownloadVideo video = (DownloadVideo) videos.get(i);
            if (video != null) {
                File file = new File(video.filePath);
                if (!file.exists()) {
                    videos.remove(i);
                }
            }

        }
        return videos;
    }


    /**
     * Checks the download gate, reads the URL box, and either starts fetchVideo, whose result goes
     * to onUrlTypeResolved, or shows a toast for an empty box; the keyboard is hidden in every
     * case.
     */
    public final void onPasteAndDownloadClicked(View view) {
        if (ThemeUtils.canDownload()) {
            try {
                String url = "";
                // Starting from an empty string lets a null Editable still reach the empty-URL
                // branch.
                if (urlSearchBox.getText() != null) {
                    url = urlSearchBox.getText().toString();
                }
                if (!url.isEmpty()) {
                    pasteAndDownloadViewModel.fetchVideo(url, urlType -> {
                        onUrlTypeResolved(urlType);
                        return null;
                    });
                } else {
                    if (getActivity() != null) {
                        Toasty.success(getActivity(), getString(com.ixrovel.themelibrary.R.string.Please_enter_the_valid_url)).show();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            ThemeUtils.showCannotDownloadMessage(getActivity());
        }

        ThemeUtils.hideKeyboard(getActivity());

    }

    /**
     * Opens the prefetch sheet and keeps it in bottomSheetDialog so the failure and success
     * callbacks can close it.
     */
    @Override
    public void onFetchStart() {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            try {
                bottomSheetDialog = BottomSheetUtility.createPrefetchDialog(getActivity());
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onFetchFailed() {
        // The browser fallback runs only if the prefetch sheet was created; it opens the current
        // text of the URL box, then closes the sheet.
        if (bottomSheetDialog != null) {
            try {
                getMainScreen().openUrlInBrowser(urlSearchBox.getText().toString());
            } catch (Throwable e) {

            }
            onDismiss();
        }
    }

    @Override
    public void onDismiss() {
        try {
            // Any throwable, a null dialog included, is ignored.
            bottomSheetDialog.dismiss();
        } catch (Throwable e) {
        }
    }

    /**
     * Closes the prefetch sheet if it is still showing, then opens DownloadBottomSheet in the
     * child fragment manager with the URL and a tag chosen by UrlType subclass; any type not
     * matched by the first four checks falls into the last branch.
     */
    public final Unit onUrlTypeResolved(UrlType urlType) {
        if (bottomSheetDialog != null) {
            if (bottomSheetDialog.isShowing()) {
                try {
                    bottomSheetDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (urlType instanceof Twitter) {
            DownloadBottomSheet.Companion companion = DownloadBottomSheet.Companion;
            FragmentManager fragmentManager = getChildFragmentManager();
            UrlBody urlBody = new UrlBody(((Twitter) urlType).getUrl(), false);
            companion.show(fragmentManager, urlBody, "TWITTER", true);
        } else if (urlType instanceof SnapChat) {
            DownloadBottomSheet.Companion companion = DownloadBottomSheet.Companion;
            FragmentManager fragmentManager = getChildFragmentManager();
            UrlBody urlBody = new UrlBody(((SnapChat) urlType).getUrl(), false);
            companion.show(fragmentManager, urlBody, "SNAP_CHAT", true);
        } else if (urlType instanceof TikTok) {
            DownloadBottomSheet.Companion companion = DownloadBottomSheet.Companion;
            FragmentManager fragmentManager = getChildFragmentManager();
            UrlBody urlBody = new UrlBody(((TikTok) urlType).getUrl(), false);
            companion.show(fragmentManager, urlBody, "TIKTOK", true);
        } else if (urlType instanceof Facebook) {
            // Only this branch catches exceptions from showing the sheet; in the others they reach
            // the caller.
            try {
                DownloadBottomSheet.Companion companion = DownloadBottomSheet.Companion;
                FragmentManager fragmentManager = getChildFragmentManager();
                UrlBody urlBody = new UrlBody(((Facebook) urlType).getUrl(), false);
                companion.show(fragmentManager, urlBody, "FACEBOOK", true);
            } catch (Exception e) {
                //donothing
            }
        } else {
            DownloadBottomSheet.Companion companion = DownloadBottomSheet.Companion;
            FragmentManager fragmentManager = getChildFragmentManager();
            UrlBody urlBody = new UrlBody(urlType.getUrl(), false);
            companion.show(fragmentManager, urlBody, "INSTAGRAM", true);
        }

        return null;
    }

    /**
     * Sends videoList to the adapter again and saves completedVideos in the background on every
     * resume; before the first load, completedVideos is null and the save is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (downloadedVideoAdapter != null) {
            downloadedVideoAdapter.setVideos(videoList);

        }
        if (completedVideos != null) {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    completedVideos.save(getContext());
                }

                @Override
                public void onPostExecute() {

                }
            }.executeForActivityLifeCycle(getActivity());
        }
    }

    /**
     * Static so it can be called with any FragmentActivity; when getWhatsAppState returns 2 only a
     * toast is shown, otherwise the stored URI preference is read in doInBackground and the
     * decision is made in onPostExecute.
     */
    public static void openWhatsappStatus(FragmentActivity activity) {
        if (ThemeUtils.getWhatsAppState(activity) == 2) {
            Toast.makeText(activity, "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
        } else {
            new CoroutineThread() {
                String whatsappUri;

                @Override
                public void doInBackground() {
                    whatsappUri = AppThemePrefrences.getStringPrefOrDefault(activity, "WHATS_APP_URI", null);
                }

                @Override
                public void onPostExecute() {
                    // Exceptions from starting the activity, such as no handler for the custom
                    // action, are dropped.
                    try {
                        // When folder access is needed, the status screen opens only once a URI
                        // has been stored, and AllowFolderBottomSheet asks for access otherwise;
                        // when it is not needed, the screen opens directly.
                        if (ThemeUtils.needsFolderAccess()) {
                            if (whatsappUri != null) {
                                Intent intent = new Intent("STATUS_SAVER_ACTION_PLAYX");
                                activity.startActivity(intent);
                            } else {
                                AllowFolderBottomSheet.Companion.show(activity, false, false, null);
                            }
                        } else {
                            Intent intent = new Intent("STATUS_SAVER_ACTION_PLAYX");
                            activity.startActivity(intent);
                        }

                    } catch (Exception e) {

                    }
                }
            }.executeForActivityLifeCycle(activity);
        }
    }

}
