/*
 * Runs the home screen, with a three-tab ViewPager for videos, folders and playlists, a
 * recent-history strip and shortcut rows for cleaning, downloads and private videos. onViewCreated
 * binds the views and builds NewHomePagerAdapter, then hides the pager behind a permission layout
 * until storage or partial media access exists. Most navigation first tries an interstitial in a
 * fixed order (entry ad, backfill ad, full-screen native ad) and opens the target screen when the
 * ad is dismissed, or right away if no ad is ready or the user is premium. Locking a folder goes
 * from onLockFolder through a confirm dialog and a fetch task into onVideosFetched and
 * moveFilesToPrivate. onActivityResult routes returning request codes to the child fragments held
 * by homePagerAdapter.
 */
package com.ixrovel.music.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.exoplayer.RecyclerViewItemClickListener;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoFolderinfo;
import com.velvodor.fenster.model.VideoHistoryDbUtility;
import com.velvodor.fenster.play.VideoAction;
import com.ixrovel.music.LtoActivity;
import com.ixrovel.music.PremiumPackScreenNot;
import com.ixrovel.music.Setting.SettingsActivity;
import com.ixrovel.music.asynctask.FetchVideoFileAsyncTask;
import com.ixrovel.music.dialog.DialogUtils;
import com.ixrovel.music.festdialog.ChristmasPremiumPopupKt;
import com.ixrovel.music.hamburger.NetworkStreamActivity;
import com.ixrovel.music.history.HistoryDetailScreen;
import com.ixrovel.music.history.VideoHistoryAdapter;
import com.ixrovel.music.listener.OnNewVideoCountFetchListener;
import com.ixrovel.music.paid.OnPurchasedNotifyListener;
import com.ixrovel.music.paid.QueryPurchaseAsyTask;
import com.ixrovel.music.privatefiles.MoveFileAsyncTaskForR;
import com.ixrovel.music.privatefiles.MoveFileAsyntask;
import com.ixrovel.music.selected.SelectedVideoActivity;
import com.ixrovel.music.videoplayer.AppUtils;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.SearcVideoScreen;
import com.ixrovel.music.videoplayer.VideosTabActivity;
import com.ixrovel.music.videoplaylist.PlaylistActivity;
import com.ixrovel.music.videoplaylist.PlaylistActivityAdapter;
import com.ixrovel.music.videoplaylist.PlaylistVideoActivityAdapter;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.EntryInterstitialSingletone;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.LongPressListener;
import com.ixrovel.themelibrary.RateUs;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.adfree.RewardedAdData;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Besides being the home fragment, it is the callback target for the folder and video adapters,
 * the playlist adapters, FetchVideoFileAsyncTask (onVideosFetched), the new-video count fetch
 * (onNewVideoCountFetched) and the move tasks (IMovedFilelistener).
 */
public class VideoFolderFragmentNew extends BridgeBaseFragment
implements EasyPermissions.PermissionCallbacks, SwipeRefreshLayout.OnRefreshListener,
        OnNewVideoCountFetchListener, VideoFolderRecyclerViewAdapterNew.NetworkStreamDialogListener,
        VideoFolderRecyclerViewAdapterNew.LockVideoListener, VideoListRepoCallBack,
        IMovedFilelistener, LongPressListener, VideoRecyclerViewAdapter.FileRenameListener,
        VideoRecyclerViewAdapter.LockVideoListener, VideoRecyclerViewAdapter.ZrpListener,
        PlaylistActivityAdapter.PlaylistActivityClickListener, PlaylistVideoActivityAdapter.AddMoreVideos {
    public View rootView;
    /**
     * Created in onViewCreated and null before that. refreshHomeTabs and onPlaylistsUpdated check
     * it for null, but most onActivityResult branches and the tab button listeners use it
     * directly.
     */
    public NewHomePagerAdapter homePagerAdapter;
    public TextView videoTabView, folderTabView, playlistTabView;
    public LinearLayout cleanMasterLayout, downloadLayout, lockLayout, limitedLayout;
    public TextView tabTitleView, seeAllView, allowButton, mediaPermissionText, openSettingsText;
    public ViewPager homePager;
    public ConstraintLayout recentLayout;
    /**
     * Filled by loadHistory. onViewCreated passes the current value, possibly still null, into the
     * VideoHistoryAdapter constructor, and later lists reach the adapter only through updateItems.
     */
    public List historyList;
    public ImageView gridButton, sortButton;
    public RecyclerView recentRecyclerView;
    public VideoHistoryAdapter historyAdapter;
    public View permissionLayout;
    public boolean isLoading;
    /**
     * Holds the sort sheet built by showSortSheet. The HomeVideoListMode listeners dismiss this
     * field, so they close only that sheet and not the local dialog that showThreeDotSheet
     * creates.
     */
    public BottomSheetDialog threeDotSheet;
    /**
     * Filled by onNewVideoCountFetched together with largeFilesCount, and sent as extras by
     * openHistoryDetail. It stays 0 until the count callback arrives.
     */
    public long largeFilesSize = 0L;
    public int largeFilesCount;
    public int selectedSortMode = -1;
    /**
     * Set by checkStoragePermission. The media permission text reads it to decide between opening
     * the app's settings page and asking for storage permission again.
     */
    public boolean isPermissionDenied = false;
    /**
     * Read from LIST_COLUMN_COUNT in onCreate, with 1 as the default. onViewCreated uses it only
     * to choose the grid button icon: 1 gives home_grid_ic and any other value gives
     * home_grid_on_ic.
     */
    public int columnCount = 1;
    public boolean isStorageReady = false;
    /**
     * A snapshot taken in checkStoragePermission. onResume compares it with the live permission to
     * notice that access was granted while the user was away. It stays false when onCreate skips
     * the permission check.
     */
    public boolean hasStoragePermission;
    /**
     * selectedFolder and folderPosition are set together in onLockFolder and carried to
     * showLockFolderDialog once checkHiderPermission passes.
     */
    public VideoFolderinfo selectedFolder;
    public int folderPosition = 0;
    /**
     * Holds the videos of a lock request while write access is requested. onActivityResult
     * consumes it under request code 20118 and then replaces it with an empty list, so the same
     * files are not moved twice.
     */
    public List pendingFiles = new ArrayList<>();
    /**
     * Set in onLockFolder. moveFilesToPrivate wraps it as the only entry of the position list it
     * hands to the move task or to PrivateVideoActivity.
     */
    public int selectedPosition;
    // Folder row last opened from the hub, and whether the folder data was loaded this session.
    public int clickedPosition;
    public static boolean dataLoaded;
    /**
     * Both counts are passed to NewHomePagerAdapter in onViewCreated. The first time the view is
     * created, loadHistory (run from onResume) has not yet refreshed them unless it was called
     * earlier, so the adapter gets the initial values 1 and 0.
     */
    public int folderColumnCount = 1;
    public int homeColumnCount = 0;
    /**
     * Assigned in onAttach, which throws if the host does not implement the interface, and cleared
     * in onDetach. Callers outside onLanguageClick check it for null.
     */
    public OnListFragmentInteractionListener interactionListener;
    /**
     * Optional. It is set only when the host implements EntryInterstitialAdListener, so the ad
     * flows must handle it being null.
     */
    public EntryInterstitialAdListener adListener;
    public View ltoFab;
    /**
     * Static, so it outlives the fragment's view. onViewCreated replays showLtoBadge when it is
     * true, and hideLtoBadge resets it.
     */
    public static boolean ltoBadgeShown;

    /**
     * Used with clearTabBackground in onPageSelected: the selected tab gets the highlight drawable
     * and the other two get no background.
     */
    public final void setActiveTabBackground(TextView activeTab) {
        activeTab.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.home_tab_background);
    }

    public final void clearTabBackground(TextView tab1, TextView tab2) {
        tab1.setBackground(null);
        tab2.setBackground(null);
    }

    /**
     * Checks that the activity is running and that a network is available. If so it starts
     * NetworkStreamActivity and swaps the transition animation. overridePendingTransition has to
     * come right after startActivity to apply to that launch.
     */
    private void openNetworkStreamScreen() {
        if (ThemeUtils.isActivityRunning(getActivity())) {
            if (ThemeUtils.isInternetAvailable()) {
                startActivity(new Intent(getActivity(), NetworkStreamActivity.class));
                getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.zoom_in_activity, com.ixrovel.themelibrary.R.anim.scale_to_center);
            } else {
                ThemeUtils.showNoInternetDialog(getActivity());
            }
        }
    }


    /**
     * Sets up the permission layout that is shown when the pager is hidden. The allow button
     * defers to the host through onShowPermissionAllow. The media permission text either opens the
     * app's settings page or asks for storage permission, depending on isPermissionDenied. The
     * text is hidden here while its listener is still attached.
     */
    public void showPermissionPrompt() {
        mediaPermissionText.setVisibility(View.GONE);
        allowButton.setText("Allow Permission");
        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onShowPermissionAllow();
                }
            }
        });

        mediaPermissionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When permission was permanently denied, a request would not show a dialog,
                    // so the settings screen is opened instead. Below Android R this branch does
                    // nothing.
                    if (isPermissionDenied) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            // Request code 16061 comes back into this fragment's onActivityResult
                            // only if the activity forwards it. There it triggers refreshHomeTabs
                            // and returns early.
                            getActivity().startActivityForResult(intent, 16061);

                        }
                    } else {
                        ThemeUtils.requestStoragePermission(getActivity());
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Reads the history table and the folder and list column counts in doInBackground, then shows
     * the recent strip in onPostExecute only when at least one history entry exists. A null or
     * empty list hides it. The task is bound to the activity lifecycle through
     * executeForActivityLifeCycle.
     */
    public void loadHistory() {
        new CoroutineThread() {
            private String query;

            @Override
            public void doInBackground() {
                historyList = VideoHistoryDbUtility.getVideoHistoryFromDB();
                // Both counts default to 1 when no preference is stored. They are only written
                // here and in the grid button handler, and they reach the pager adapter only when
                // it is built.
                folderColumnCount = AppThemePrefrences.getIntPrefOrDefault(getActivity(), "FOLDER_COUNT", 1);
                homeColumnCount = AppThemePrefrences.getIntPrefOrDefault(getContext(), "LIST_COLUMN_COUNT",1);
            }

            @Override
            public void onPostExecute() {
                if (historyList != null && !historyList.isEmpty()) {
                    historyAdapter.updateItems(historyList, query);
                    recentLayout.setVisibility(View.VISIBLE);
                } else {
                    recentLayout.setVisibility(View.GONE);
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Re-evaluates access after returning from settings (request codes 16061, 123 and 545). Unlike
     * onResume, partial media access also counts here. With access, it shows the pager and tool
     * buttons and reloads both child lists. Without it, it shows the permission layout and prompt.
     * Exceptions are swallowed, so a missing view leaves the screen as it was.
     */
    public void refreshHomeTabs() {
        try {

            // Runs before the activity null check, but updateLimitedLayout returns early by itself
            // when there is no activity.
            updateLimitedLayout();
            if (getActivity() != null) {
                if (ThemeUtils.hasStoragePermission(getActivity()) || ThemeUtils.hasPartialMediaAccess(getActivity())) {
                    homePager.setVisibility(View.VISIBLE);
                    permissionLayout.setVisibility(View.GONE);
                    gridButton.setVisibility(View.VISIBLE);
                    sortButton.setVisibility(View.VISIBLE);
                    // The child fragments may not exist yet, because the pager creates them
                    // lazily, so each reload is guarded separately.
                    if (homePagerAdapter != null && homePagerAdapter.getHomeVideoListFragment() != null) {
                        homePagerAdapter.getHomeVideoListFragment().loadVideos(false);
                    }

                    if (homePagerAdapter != null && homePagerAdapter.getVideoFolderFragment() != null) {
                        homePagerAdapter.getVideoFolderFragment().reloadFolders();
                    }
                } else {
                    homePager.setVisibility(View.GONE);
                    permissionLayout.setVisibility(View.VISIBLE);
                    gridButton.setVisibility(View.GONE);
                    sortButton.setVisibility(View.GONE);

                    showPermissionPrompt();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Closing the badge hides it and records when it was dismissed (see hideLtoBadge), then logs
     * the close event.
     */
    public final void onLtoCloseClick(View v) {
        hideLtoBadge();
        FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "LTO_badge_close_click");
    }

    /**
     * Opens LtoActivity only when online and shows the no-internet dialog otherwise. The click
     * event is logged in both cases.
     */
    public final void onLtoClick(View v) {
        if (ThemeUtils.isInternetAvailable()) {
            LtoActivity.Companion.open(getActivity());
        } else {
            ThemeUtils.showNoInternetDialog(getActivity());
        }
        FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "LTO_badge_click");
    }

    /**
     * The flag is set before the null check, so a call made before the view exists is replayed by
     * onViewCreated once ltoFab is bound. The slide-in waits for the first global layout, when the
     * view has real measurements, and then removes its listener so it runs only once.
     */
    public void showLtoBadge() {
        ltoBadgeShown = true;
        if (ltoFab == null) return;

        View closeIcon = ltoFab.findViewById(R.id.close_icon);
        ltoFab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    ltoFab.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // The current translationX is kept as the resting position. The view is then
                    // moved one full screen width to the right and animated back. For example, on
                    // a 1080-pixel-wide screen with a resting offset of 0, it slides from 1080 to
                    // 0 over 600 ms, and the crown animation starts when that ends.
                    float screenWidth = getResources().getDisplayMetrics().widthPixels;
                    float targetX = ltoFab.getTranslationX();

                    ltoFab.setTranslationX(screenWidth);
                    ltoFab.setVisibility(View.VISIBLE);

                    ltoFab.animate()
                            .translationX(targetX)
                            .setDuration(600)
                            .setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator())
                            .setListener(new android.animation.Animator.AnimatorListener() {
                                @Override
                                public void onAnimationEnd(@androidx.annotation.NonNull android.animation.Animator animation) {
                                    startCrownAnimation();
                                }

                                @Override
                                public void onAnimationStart(@androidx.annotation.NonNull android.animation.Animator animation) {}

                                @Override
                                public void onAnimationCancel(@androidx.annotation.NonNull android.animation.Animator animation) {}

                                @Override
                                public void onAnimationRepeat(@androidx.annotation.NonNull android.animation.Animator animation) {}
                            })
                            .start();
                } catch (Exception e) {
                    // ignore
                }
            }
        });
        // The click listeners are attached right away, not after layout, so they are in place even
        // if the layout callback never fires.
        closeIcon.setOnClickListener(this::onLtoCloseClick);
        ltoFab.setOnClickListener(this::onLtoClick);
    }

    /**
     * Swings the crown between -10 and +10 degrees around a pivot at its left edge and vertical
     * middle. Each sweep takes 1500 ms, and REVERSE with INFINITE repeats makes it rock back and
     * forth until the view is detached or the animation is cleared.
     */
    public final void startCrownAnimation() {
        if (ltoFab == null) return;
        View crown = ltoFab.findViewById(R.id.crown);
        android.view.animation.Animation anim = new android.view.animation.RotateAnimation(
                -10f, 10f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f
        );
        anim.setDuration(1500);
        anim.setRepeatCount(android.view.animation.Animation.INFINITE);
        anim.setRepeatMode(android.view.animation.Animation.REVERSE);
        anim.setFillAfter(true);
        crown.startAnimation(anim);
    }

    /**
     * Hides the badge and clears the static flag so later view creations do not replay it. The
     * dismissal time goes to the in-memory cache and to preferences under the same key. Both
     * writes run in the IO-dispatcher block that runOnLifecycleIODispatcher starts, tied to the
     * activity.
     */
    public final void hideLtoBadge() {
        ltoFab.setVisibility(View.GONE);
        ltoBadgeShown = false;

        UtilsKt.runOnLifecycleIODispatcher(getActivity(), () -> {
            AppThemePrefrences.getCache().put("lto_badge_cancel_time", System.currentTimeMillis());
            AppThemePrefrences.putLong(getActivity(), "lto_badge_cancel_time", System.currentTimeMillis());
            return null;
        });
    }

    /**
     * Shows the limited-access banner only when there is partial media access and not full access.
     * Full access, or no access at all, hides it. Without an activity, or before the view is
     * bound, nothing changes.
     */
    public void updateLimitedLayout() {
        if (getActivity() == null || limitedLayout == null) return;

        if (ThemeUtils.hasFullMediaAccess(getActivity())) {
            limitedLayout.setVisibility(View.GONE);
        } else if (ThemeUtils.hasPartialMediaAccess(getActivity())) {
            limitedLayout.setVisibility(View.VISIBLE);
        } else {
            limitedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the playlist tab to observe its playlists again. Nothing happens if the pager or the
     * playlist child has not been created.
     */
    @Override
    public void onPlaylistsUpdated() {
        Log.d("alex", "refreshData:0 ");
        if (homePagerAdapter != null && homePagerAdapter.getPlaylistFragment() != null){
            homePagerAdapter.getPlaylistFragment().observePlaylists();
        }
    }

    /**
     * Starts the folder-lock chain: checkHiderPermission, then showLockFolderDialog, then
     * fetchFolderVideos, then onVideosFetched, then moveFilesToPrivate. The same position goes
     * into selectedPosition, which is used when moving files, and folderPosition, which is used by
     * the dialog.
     */
    @Override
    public void onLockFolder(VideoFolderinfo folderinfo, int position) {
        selectedPosition = position;
        folderPosition = position;
        selectedFolder = folderinfo;
        checkHiderPermission();
    }

    /**
     * LOAD_AD_EXTRA is the inverse of adShown. After an interstitial was just dismissed (adShown
     * true) the history screen gets false, and when no ad ran it gets true. Request code 253498
     * goes back through the activity.
     */
    public final void openHistoryDetail(boolean adShown) {
        Intent intent = new Intent(getActivity(), HistoryDetailScreen.class);
        intent.putExtra("CLEAN_MASTER", true);
        intent.putExtra("large_files_size", largeFilesSize);
        intent.putExtra("large_files_count", largeFilesCount);
        intent.putExtra("LOAD_AD_EXTRA", !adShown);
        getActivity().startActivityForResult(intent, 253498);
    }

    /**
     * Chooses the private video directory in doInBackground: the R-style path under scoped
     * storage, the context-based path otherwise. Both branches put the same Path and loadAD
     * extras. The fragment's own startActivityForResult is used, so request code 2001 returns to
     * this fragment's onActivityResult, where it refreshes the video list and, on RESULT_OK, the
     * folders.
     */
    private void openPrivateVideos(boolean adShown) {
        new CoroutineThread() {
            boolean isScopedStorage;
            String path;

            @Override
            public void doInBackground() {
                isScopedStorage = ThemeUtils.isScopedStorage(getActivity());
                if (isScopedStorage) {
                    path = StorageUtils.getPrivateVideoStorageDirR().getPath();
                } else {
                    path = StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath();
                }
            }

            @Override
            public void onPostExecute() {
                Intent intent = new Intent(getActivity(), PrivateVideoActivity.class);
                if (isScopedStorage) {
                    intent.putExtra("Path", path);
                    intent.putExtra("loadAD", adShown);
                } else {
                    intent.putExtra("Path", path);
                    intent.putExtra("loadAD", adShown);
                }
                intent.putExtra("Title", getContext().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                startActivityForResult(intent, 2001);
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Tries the ads in a fixed order before opening the private folder. First the preloaded entry
     * ad, shown through the host. Then a backfill interstitial. Then a full-screen native ad.
     * Premium users skip the last two. If an entry ad exists but the host gave no adListener, the
     * click does nothing. openHiderFolder receives true only when no ad was shown.
     */
    public final void startPrivacyAdFlow() {
        EntryInterstitialSingletone singleton = EntryInterstitialSingletone.getInstance();
        if (singleton.getAd() != null) {
            if (adListener != null) {
                adListener.showInterstitialAd(new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // On dismissal the shared full-screen flag is cleared, the backfill's
                        // last-shown time is reset to 0, and the preload time is stamped with the
                        // current time, before the folder is opened.
                        ThemeUtils.isFullScreenAdShowing = false;
                        InterstitialAdAsBackFillContainer.INSTANCE.setLastShownTime(0L);
                        InterstitialAdPreloadedSnippets.INSTANCE.setLastLoadTime(System.currentTimeMillis());
                        // The entry-ad dismissal posts to the UI thread before opening the folder,
                        // while the other two branches call openHiderFolder directly from their
                        // callbacks.
                        UtilsKt.runOnUiThread(() -> {
                            openHiderFolder(false);
                            return null;
                        });
                    }
                }, "hider");
            }
        } else {
            InterstitialAdAsBackFillContainer backFill = InterstitialAdAsBackFillContainer.INSTANCE;
            if (backFill.hasAdToShow() && !ThemeUtils.isPremiumUser(getActivity())) {
                backFill.showBackFillInterstitialAd(getActivity(), new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.isFullScreenAdShowing = false;
                        openHiderFolder(false);
                    }
                });
            } else {
                FullScreenNativeAdUtils fullScreen = FullScreenNativeAdUtils.INSTANCE;
                if (fullScreen.isAdReady() && !ThemeUtils.isPremiumUser(getActivity())) {
                    fullScreen.showAd(getActivity(), new InterstitialAdEventCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            ThemeUtils.isFullScreenAdShowing = false;
                            openHiderFolder(false);
                        }
                    });
                } else {
                    openHiderFolder(true);
                }
            }
        }
    }

    /**
     * Uses the same ad order as startPrivacyAdFlow but opens the downloader screen. If any
     * adListener exists, the host is always asked, and the boolean it returns is not checked. The
     * screen then opens only when the host calls the dismissal callback. Without a listener,
     * backfill and full-screen ads are tried for non-premium users, and otherwise
     * VideosTabActivity starts at once.
     */
    public final void showDownloadAdThenOpen() {
        if (adListener != null) {
            adListener.showInterstitialAd(new InterstitialAdEventCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    ThemeUtils.isFullScreenAdShowing = false;
                    VideosTabActivity.Companion.start(getActivity());
                }
            }, "download_btn");
        } else {
            InterstitialAdAsBackFillContainer backFill = InterstitialAdAsBackFillContainer.INSTANCE;
            if (backFill.hasAdToShow() && !ThemeUtils.isPremiumUser(getActivity())) {
                backFill.showBackFillInterstitialAd(getActivity(), new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.isFullScreenAdShowing = false;
                        UtilsKt.runOnUiThread(() -> {
                            VideosTabActivity.Companion.start(getActivity());
                            return null;
                        });
                    }
                });
            } else {
                FullScreenNativeAdUtils fullScreen = FullScreenNativeAdUtils.INSTANCE;
                if (fullScreen.isAdReady() && !ThemeUtils.isPremiumUser(getActivity())) {
                    fullScreen.showAd(getActivity(), new InterstitialAdEventCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            ThemeUtils.isFullScreenAdShowing = false;
                            UtilsKt.runOnUiThread(() -> {
                                VideosTabActivity.Companion.start(getActivity());
                                return null;
                            });
                        }
                    });
                } else {
                    VideosTabActivity.Companion.start(getActivity());
                }
            }
        }
    }

    /**
     * Builds the folder sort sheet and keeps it in threeDotSheet. The stored VIDEO_FOLDER_SORT_BY
     * value is read after the sheet is already showing, so the matching box is ticked a moment
     * later. It uses the same 0 to 3 mapping as HomeVideoListSortTask: date, oldest date, name,
     * name Z to A.
     */
    private void showSortSheet() {
        View view = getActivity().getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.short_video_folder_bottom_new, null);
        threeDotSheet = BottomSheetUtility.createBottomSheetDialog(getActivity());
        threeDotSheet.setContentView(view);
        threeDotSheet.show();
        threeDotSheet.setCanceledOnTouchOutside(true);
        CheckBox checkDate = threeDotSheet.findViewById(com.ixrovel.themelibrary.R.id.checkbox_date);
        CheckBox checkDateOldest = threeDotSheet.findViewById(com.ixrovel.themelibrary.R.id.checkbox_dateoldest);
        CheckBox checkName = threeDotSheet.findViewById(com.ixrovel.themelibrary.R.id.checkbox_name);
        CheckBox checkNameZToA = threeDotSheet.findViewById(com.ixrovel.themelibrary.R.id.checkbox_name_z_to_a);
        RelativeLayout byDate = threeDotSheet.findViewById(com.ixrovel.themelibrary.R.id.bydate);
        RelativeLayout byDateOldest = threeDotSheet.findViewById(com.ixrovel.themelibrary.R.id.bydateoldest);
        RelativeLayout byName = threeDotSheet.findViewById(com.ixrovel.themelibrary.R.id.byname);
        RelativeLayout byNameZToA = threeDotSheet.findViewById(com.ixrovel.themelibrary.R.id.byname_z_to_a);
        // The try only covers creating and starting the task. Exceptions thrown later inside its
        // stages are not caught here.
        try {
            new CoroutineThread() {
                int sortMode;

                @Override
                public void doInBackground() {
                    sortMode = AppThemePrefrences.getIntPref(getActivity().getApplicationContext(), "VIDEO_FOLDER_SORT_BY");
                }

                @Override
                public void onPostExecute() {
                    switch (sortMode) {
                        case 0:
                            checkDate.setChecked(true);
                            break;
                        case 1:
                            checkDateOldest.setChecked(true);
                            break;
                        case 2:
                            checkName.setChecked(true);
                            break;
                        case 3:
                            checkNameZToA.setChecked(true);
                            break;
                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        } catch (Exception ignored) {
        }
        // Each of the four rows only closes the sheet. Selecting a row does not write
        // VIDEO_FOLDER_SORT_BY here.
        byDate.setOnClickListener(view1 -> dismissSortSheet());
        byDateOldest.setOnClickListener(view12 -> dismissSortSheet());
        byName.setOnClickListener(view13 -> dismissSortSheet());
        byNameZToA.setOnClickListener(view14 -> dismissSortSheet());
    }

    private void dismissSortSheet() {
        if (threeDotSheet != null && threeDotSheet.isShowing()) {
            threeDotSheet.dismiss();
        }
    }

    /**
     * The overflow sheet lives in a local dialog, not in threeDotSheet, so each row closes it
     * through mBottomSheetDialog. The whole sheet is skipped when the fragment has no activity.
     */
    private void showThreeDotSheet() {
        if (getActivity() != null) {
            View view = getActivity().getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.home_three_dot_bottomsheet_new, null);
            final BottomSheetDialog mBottomSheetDialog = BottomSheetUtility.createBottomSheetDialog(getActivity());
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.show();
            mBottomSheetDialog.setCanceledOnTouchOutside(true);
            LinearLayout theme = mBottomSheetDialog.findViewById(R.id.action_theme);
            LinearLayout changeLanguage = mBottomSheetDialog.findViewById(R.id.action_language);
            LinearLayout share = mBottomSheetDialog.findViewById(R.id.action_share_app);
            LinearLayout settings = mBottomSheetDialog.findViewById(R.id.action_settings);
            LinearLayout networkStream = mBottomSheetDialog.findViewById(R.id.networkStream);
            LinearLayout adFree = mBottomSheetDialog.findViewById(R.id.action_addfree);
            LinearLayout changeToolbar = mBottomSheetDialog.findViewById(R.id.action_change_toolbar);
            LinearLayout restorePurchase = mBottomSheetDialog.findViewById(R.id.action_restore);
            // If the host activity is not an OnPurchasedNotifyListener, the cast throws. That is
            // caught and logged with the message "Error in Query purchases", and the sheet then
            // stays open because dismiss is skipped.
            restorePurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ThemeUtils.isInternetAvailable()) {
                            FirebaseAnalyticsUtils.logEventWithParam(getContext(), "HomePageThreeDotBottomSheet", "Restore_Purchase", "Restore_Purchase");
                            new QueryPurchaseAsyTask(getActivity(), (OnPurchasedNotifyListener) getActivity(), false);
                        } else {
                            ThemeUtils.showNoInternetDialog(getActivity());
                        }
                        mBottomSheetDialog.dismiss();
                    } catch (Exception e) {
                        ExtensionKt.logException(new Throwable(" Error in Query purchases", e));
                    }
                }
            });
            // The toolbar row is shown only for a toolbar style from 0 to 24 that is not custom.
            // Style 3 shows it. Style 25, -1 or any custom toolbar leaves it with the visibility
            // set in the layout.
            if (changeToolbar != null) {
                boolean isSSoToolbar = ThemeUtils.isCustomToolbar(getActivity());
                int toolbarStyle = ThemeUtils.getToolbarStyle(getActivity());
                if (toolbarStyle >= 0 && toolbarStyle < 25 && !isSSoToolbar) {
                    changeToolbar.setVisibility(View.VISIBLE);
                    changeToolbar.setOnClickListener(v -> onChangeToolbarClick(mBottomSheetDialog, v));
                }
            }
            // Premium users never see the remove-ads row. For others it is forced visible,
            // whatever the layout set.
            if (adFree != null) {
                if (ThemeUtils.isPremiumUser(getActivity())) {
                    adFree.setVisibility(View.GONE);
                } else {
                    adFree.setVisibility(View.VISIBLE);
                }
            }
            changeLanguage.setOnClickListener(v -> onLanguageClick(mBottomSheetDialog, v));
            theme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ThemeUtils.isActivityRunning(getActivity())) {
                        DialogUtils.startNewThemeActivity(getActivity());
                    }
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.shareApp(getActivity());
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                    FirebaseAnalyticsUtils.logEventWithParam(getContext(), "HomePageThreeDotBottomSheet", "ShareApp", "ShareApp");
                }
            });
            settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(getActivity(), SettingsActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
                        mBottomSheetDialog.dismiss();
                        FirebaseAnalyticsUtils.logEventWithParam(getContext(), "HomePageThreeDotBottomSheet", "Settings", "Settings");
                    } catch (Exception ignored) {
                    }
                }
            });
            networkStream.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Internet is checked here and again inside openNetworkStreamScreen. The
                    // stream event is logged and the sheet closed either way.
                    if (ThemeUtils.isInternetAvailable()) {
                        openNetworkStreamScreen();
                    } else {
                        ThemeUtils.showNoInternetDialog(getActivity());
                    }
                    FirebaseAnalyticsUtils.logEventWithParam(getContext(), "HomePageThreeDotBottomSheet", "Stream", "Stream");
                    mBottomSheetDialog.dismiss();
                }
            });
            adFree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ThemeUtils.isInternetAvailable()) {
                        PremiumPackScreenNot.Companion.start(getActivity());

                    } else {
                        BottomSheetUtility.showOfflineStatusDialog(getActivity());
                    }
                    mBottomSheetDialog.dismiss();
                    FirebaseAnalyticsUtils.logEventWithParam(getContext(), "HomePageThreeDotBottomSheet", "RemoveAd", "RemoveAd");
                }
            });
        }
    }

    /**
     * Logs the toolbar-change event and closes the sheet.
     */
    public final void onChangeToolbarClick(BottomSheetDialog mBottomSheetDialog, View v){
        FirebaseAnalyticsUtils.logEventWithParam(getContext(),
                "HomePageThreeDotBottomSheet",
                        "Change_Toolbar",
                        "Change_Toolbar");

        mBottomSheetDialog.dismiss();
    }

    /**
     * Forwards the fixed query "bottom_sheet" to the host. interactionListener is used without a
     * null check, so this must run while the fragment is attached.
     */
    public final void onLanguageClick(BottomSheetDialog mBottomSheetDialog, View v){
        interactionListener.onSearchQuery("bottom_sheet");
        mBottomSheetDialog.dismiss();
    }




    /**
     * Packs the creation parameters into the fragment's arguments Bundle under fixed keys. Using
     * setArguments keeps them across recreation by the system, unlike constructor parameters.
     */
    public static VideoFolderFragmentNew newInstance(int columnCount, String path, String folderName,
                                                     String bucketId, boolean allVideoFiles,
                                                     String comingFromEvent) {
        VideoFolderFragmentNew fragment = new VideoFolderFragmentNew();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        args.putBoolean("ALL_VIDEOS", allVideoFiles);
        args.putString("FOLDERNAME", folderName);
        args.putString("BUCKET_ID", bucketId);
        args.putString("COMING_FROM_EVENT", comingFromEvent);
        args.putString("PATH", path);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Opens the video picker in playlist mode. s is the playlist name and b marks the favourites
     * playlist. It is started from the activity with request code 2001, so the result reaches the
     * activity first.
     */
    @Override
    public void onAddMoreClicked(String s, boolean b) {
        Intent intent = new Intent(getActivity(), SelectedVideoActivity.class);
        intent.putExtra("IS_FROM_PLAYLIST", true);
        intent.putExtra("PLAYLIST_NAME", s);
        intent.putExtra("IS_FROM_FAV", b);
        getActivity().startActivityForResult(intent, 2001);
    }

    /**
     * Position 0 is treated as the favourites playlist. Selecting position 0 sends IS_FOR_FAV
     * true, and any other position sends false. FROM_PAGER tells the screen it was opened from the
     * home pager. No result is requested.
     */
    @Override
    public void onPlaylistSelected(String playlistName, int position, String image) {
        boolean isForFav = position == 0;
        Log.d("alex", "onClickPlaylist:vFr ");
        Intent intent = new Intent(getActivity(), PlaylistActivity.class);
        intent.putExtra("PLAYLIST_NAME", playlistName);
        intent.putExtra("IS_FOR_FAV", isForFav);
        intent.putExtra("PLAYLIST_IMAGE", image);
        intent.putExtra("FROM_PAGER", true);
        getActivity().startActivity(intent);
    }

    /**
     * Loads the profile image path, user name, premium state and reward ad data in doInBackground.
     * onPostExecute fills in defaults for a blank name or image and then opens the premium screen
     * when online, or the offline dialog otherwise. This task uses execute() rather than
     * executeForActivityLifeCycle, so its only guard is the getActivity() null check.
     */
    private void showRewardSheet() {
        new CoroutineThread() {
            private Boolean isPremium = false;
            private String imagePath = "";
            private String userName = "";
            private RewardedAdData rewardAdData;

            @Override
            public void doInBackground() {
                imagePath = AppThemePrefrences.getStringPref(getActivity(), "IMAGE_PATH");
                userName = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "USER_NAME", "User");
                isPremium = ThemeUtils.isPremiumUser(getContext());
                rewardAdData = RemotConfigUtils.getRewardAdData(getActivity());
            }

            @Override
            public void onPostExecute() {
                if (getActivity() != null) {
                    if (Objects.equals(userName, null) || userName.isEmpty()) {
                        userName = "User";
                    }
                    if (Objects.equals(imagePath, null) || imagePath.isEmpty()) {
                        imagePath = "";
                    }
                    if (ThemeUtils.isInternetAvailable()) {
                        PremiumPackScreenNot.Companion.start(getActivity());

                    } else {
                        BottomSheetUtility.showOfflineStatusDialog(getActivity());
                    }
                }
            }

        }.execute();
    }


    /**
     * Child fragments attached here, such as the pager pages, are not kept as retained instances,
     * so this fragment is recreated normally on configuration changes.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        setRetainInstance(false);
    }


    @Override
    public void onFilesMoved(ArrayList arrayList) {

    }

    public void startCleanMaster() {

    }

    @Override
    public void onItemRemoved() {

    }

    @Override
    public void onPermissionsDenied(int i, List list) {

    }

    @Override
    public void onPermissionsGranted(int i, List list) {

    }

    @Override
    public void onSelectionRange(int i, int i1) {

    }

    @Override
    public void onSelectionToggled(boolean b, int i, int i1) {

    }

    @Override
    public void onItemLongPress(View view, int i, int i1) {

    }

    /**
     * Takes the permission snapshot first and resets the denial flag. The background stage then
     * marks the permission as permanently denied only when all three hold: permission missing,
     * do_not_ask stored as true, and Android reporting no rationale to show. For example, missing
     * permission with do_not_ask false leaves isPermissionDenied false, so the prompt asks again.
     */
    public final void checkStoragePermission() {
        hasStoragePermission = ThemeUtils.hasStoragePermission(getActivity());
        isPermissionDenied = false;
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                if (!hasStoragePermission && AppThemePrefrences.getBooleanPrefOrDefault(getActivity().getApplicationContext(), "do_not_ask", false)) {
                    // After the user chooses not to be asked again,
                    // shouldShowRequestPermissionRationale returns false. That is what separates a
                    // permanent denial from one that can still be asked again.
                    boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), ThemeUtils.getStoragePermission());
                    if (!shouldShowRequestPermissionRationale) {
                        isPermissionDenied = true;
                    }
                }
            }

            @Override
            public void onPostExecute() {

            }
        }.executeForActivityLifeCycle(getActivity());
    }


    @Override
    public void requestRename(File file, File file1, int i, int i1) {

    }

    @Override
    public void onLockToggle(VideoFileInfo videoFileInfo, int i) {

    }

    /**
     * Reacts only to LOCK_VIDEO results that have at least one video, and ignores other actions
     * and empty lists. When the platform needs a write-access request, the list is parked in
     * pendingFiles and the file paths are sent with the request. The move then continues in
     * onActivityResult. Otherwise the files are moved at once.
     */
    @Override
    public void onVideosFetched(List videoList, VideoAction action) {
        if (action.name().equalsIgnoreCase(VideoAction.LOCK_VIDEO.name())) {
            if (videoList != null && videoList.size() > 0) {
                if (ThemeUtils.isWriteRequestNeeded()) {
                    pendingFiles.clear();
                    pendingFiles = videoList;
                    ArrayList<String> filePaths = new ArrayList<>();

                    for (VideoFileInfo fileInfo : (List<VideoFileInfo>) videoList) {
                        filePaths.add(fileInfo.file_path);
                    }
                    ThemeUtils.requestWriteAccess(getActivity(),filePaths);
                } else {
                    moveFilesToPrivate(videoList);
                }
            }
        }
    }

    /**
     * Only the total size and count of large videos are kept, for openHistoryDetail's extras. The
     * count argument is not stored.
     */
    @Override
    public void onNewVideoCountFetched(int count, long videosSize, int videoCount) {
        largeFilesSize = videosSize;
        largeFilesCount = videoCount;
    }

    /**
     * Under scoped storage, locking needs a stored HIDER_URI. Without one, the folder-access sheet
     * is shown and the lock ends there, so the user has to start it again after granting access.
     * With access, or without scoped storage, the confirm dialog opens for selectedFolder if one
     * was set.
     */
    private void checkHiderPermission() {
        new CoroutineThread() {
            private String privatePath;
            private boolean isScopedStorage;

            @Override
            public void doInBackground() {
                privatePath = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "HIDER_URI", null);
                isScopedStorage = ThemeUtils.isScopedStorage(getActivity());
            }

            @Override
            public void onPostExecute() {
                if (isScopedStorage && privatePath == null) {
                    AllowFolderBottomSheet.Companion.show(getActivity(), true, false,null);
                    return;
                }
                if (selectedFolder != null) {
                    showLockFolderDialog(getActivity(), selectedFolder, folderPosition);
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Asks the user to confirm before anything moves. The title is built as the lock string, a
     * space, the folder string and "?". Only the positive button continues to fetchFolderVideos,
     * and Cancel just closes the dialog. Nothing is shown when the activity is not running.
     */
    private void showLockFolderDialog(final Activity activity, final VideoFolderinfo folderToLock, final int mposition) {
        if (ThemeUtils.isActivityRunning(activity)) {
        String lockText = activity.getResources().getString(com.ixrovel.themelibrary.R.string.lock);
        String cancelLockMessage = activity.getResources().getString(com.ixrovel.themelibrary.R.string.msg_private);
        new MaterialDialog.Builder(activity)
                .title(lockText + " " + activity.getResources().getString(com.ixrovel.themelibrary.R.string.video_folder) + "?")
                .theme(Theme.LIGHT)
                .content(cancelLockMessage)
                .positiveText(lockText)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        fetchFolderVideos(folderToLock, mposition, activity);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                }).show();
        }
    }

    /**
     * Starts FetchVideoFileAsyncTask with LOCK_VIDEO and the folder's bucket id and path, passing
     * this fragment as the callback, so the folder's videos come back through onVideosFetched. The
     * application context is used so the task does not hold the activity.
     */
    private void fetchFolderVideos(VideoFolderinfo folderinfo, int position, Activity activity) {
        if (folderinfo != null && ThemeUtils.isActivityRunning(activity)) {
            new FetchVideoFileAsyncTask(getContext().getApplicationContext(), VideoAction.LOCK_VIDEO, folderinfo.bucket_id, folderinfo.folderPath, false, false, "", this,false,false,0L).executeForActivityLifeCycle(getActivity());
        }
    }

    /**
     * Looks up the file path behind a content Uri through the _data column. It returns an empty
     * string when the Uri is null, the fragment has no activity, the query finds no row, the
     * column is not a string, or the query throws. The finally block closes the cursor on every
     * path.
     */
    private String getPathFromUri(Uri uri) {
        String[] projection = {"_data"};
        String path = "";
        if (uri != null) {
            try {
                if (getActivity() != null) {
                    Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow("_data");
                            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_STRING) {
                                path = cursor.getString(columnIndex);
                            }
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            } catch (Exception e) {
                Log.w("VideoFolderFragmentNew", "getPathFromUri failed", e);
            }
        }
        return path;
    }

    /**
     * Resolves the private directory the same way openPrivateVideos does, then moves the files in
     * one of two ways. When shouldMoveFileOnLock is set, a move task runs right away: the R
     * variant under scoped storage, the other task otherwise. Otherwise PrivateVideoActivity is
     * opened with the list so that screen does the move. The list is cast to Serializable for the
     * intent, so a non-serializable list throws there.
     */
    private void moveFilesToPrivate(List videoList) {
        new CoroutineThread() {
            private String privatePath;
            private boolean moveFileOnTapLock;
            private boolean isScopedStorage;

            @Override
            public void doInBackground() {
                moveFileOnTapLock = ThemeUtils.shouldMoveFileOnLock(getActivity());
                isScopedStorage = ThemeUtils.isScopedStorage(getActivity());
                if (isScopedStorage) {
                    privatePath = StorageUtils.getPrivateVideoStorageDirR().getPath();
                } else {
                    privatePath = StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath();
                }
            }

            @Override
            public void onPostExecute() {
                // The move tasks and PrivateVideoActivity take a list of positions. Locking a
                // folder always supplies exactly one entry, selectedPosition.
                ArrayList<Integer> selectedPositionList = new ArrayList<>();
                selectedPositionList.add(selectedPosition);
                if (moveFileOnTapLock) {
                    if (isScopedStorage) {
                        // THREAD_POOL_EXECUTOR runs the move in parallel with other AsyncTasks,
                        // instead of queuing it behind them on the default serial executor.
                        new MoveFileAsyncTaskForR(getActivity(), VideoFolderFragmentNew.this, videoList, selectedPositionList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new MoveFileAsyntask(getActivity(), VideoFolderFragmentNew.this, videoList, selectedPositionList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                } else {
                    if (ThemeUtils.isActivityRunning(getActivity())) {
                        Intent intent = new Intent(getActivity(), PrivateVideoActivity.class);
                        intent.putIntegerArrayListExtra("SPARSE_POS_LIST", selectedPositionList);
                        intent.putExtra("DATA_LIST", (Serializable) videoList);
                        intent.putExtra("HIDE_TYPE", "Video");
                        intent.putExtra("Path", privatePath);
                        intent.putExtra("Title", getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                        getActivity().startActivityForResult(intent, 2001);
                        com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(getActivity(), "PRIVATE_VIDEO_LOCK_FOLDER", "PRIVATE_VIDEO_LOCK_TAP_FOLDER");
                    }
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Sets the action bar title when the host has a support action bar, and turns on options-menu
     * callbacks so onCreateOptionsMenu and onOptionsItemSelected run for this fragment.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Video folder");
        }
        setHasOptionsMenu(true);
    }

    /**
     * Sends each returning request code to the right place. The codes are checked in independent
     * ifs first, so a code can match one of them and still fall into the later else-if chain. That
     * chain calls super for every code that reaches its last branch, except 111111. For example,
     * 2001 with RESULT_OK refreshes the video list, reloads the folders, then calls super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // 128 restarts the clean flow, which shows an ad and opens history when permission now
        // exists, or sends the user to settings again.
        if (requestCode == 128) {
            checkStoragePermissionFlow();
        }
        // 125 opens the private videos only once all-files access has been granted. It is also
        // excluded from the final branch, so super is not called for it.
        if (requestCode == 125) {
            if (ThemeUtils.hasManageStoragePermission()) {
                openPrivateVideos(false);
            }
        }

        // After 1234 the video list is told to refresh its adapter. With result data,
        // AD_SHOWN_EXTRA true leads to the festive premium dialog and false to the rating prompt.
        // Null data shows neither.
        if (requestCode == 1234) {
            if (homePagerAdapter.getHomeVideoListFragment() != null && homePagerAdapter.getHomeVideoListFragment() != null) {
                homePagerAdapter.getHomeVideoListFragment().notifyAdapterUpdated();
            }
            if (data != null) {
                boolean hasshoen = data.getBooleanExtra("AD_SHOWN_EXTRA", false);
                if (getActivity() != null) {
                    if (hasshoen) {
                        ChristmasPremiumPopupKt.showChristmasFestDialog(getActivity());
                    } else {
                        RateUs.showRatingIfNeeded(getActivity(), null);
                    }
                }
            }
        }

        if (requestCode == 5454 && resultCode == Activity.RESULT_OK) {
            ThemeUtils.onRequestResultOk(getActivity());
        }

        // An image pick (250) with RESULT_OK resolves the picked Uri to a path in the background.
        // The current tab then decides where it goes: tab 2 sets it as the playlist image and tab
        // 0 passes the whole result to the video list. Tab 1 ignores it. Any other result shows
        // the select-image toast.
        if (requestCode == 250) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && ThemeUtils.isActivityRunning(getActivity())) {
                    new CoroutineThread() {
                        String filePath;

                        @Override
                        public void onPostExecute() {
                            if (homePager != null) {
                                int tabPosition = homePager.getCurrentItem();
                                if (tabPosition == 2) {
                                    if (homePagerAdapter != null && homePagerAdapter.getPlaylistFragment() != null){
                                        homePagerAdapter.getPlaylistFragment().getAdapter().setSelectedImage(filePath);
                                    }
                                } else if (tabPosition == 0) {
                                    if (homePagerAdapter != null && homePagerAdapter.getHomeVideoListFragment() != null) {
                                        Log.d("playlist_tag", "got fragment: ");
                                        homePagerAdapter.getHomeVideoListFragment().onActivityResult(requestCode, resultCode, data);
                                    }
                                }
                            }

                        }

                        @Override
                        public void doInBackground() {
                            Uri uri = data.getData();
                            filePath = getPathFromUri(uri);
                        }
                    }.executeForActivityLifeCycle(getActivity());
                }

            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.please_select_a_image), Toast.LENGTH_SHORT).show();
            }
        }

        // For 16061 and 123 the tabs are refreshed and the method returns, so nothing below runs
        // and super is not called.
        if (requestCode == 16061 ||requestCode == 123) {
            refreshHomeTabs();
            return;
        }
        // 545 refreshes the tabs. Because it matches the head of this chain, none of the else-if
        // branches run, super included.
        if (requestCode == 545) {
            refreshHomeTabs();
        }
        else if (requestCode == 20103) {
            if (resultCode == Activity.RESULT_OK) {
                if(homePagerAdapter.getHomeVideoListFragment() != null && homePagerAdapter.getHomeVideoListFragment() != null){
                    homePagerAdapter.getHomeVideoListFragment().removePendingItem();
                }
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == ThemeUtils.WRITE_SINGLE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if(homePagerAdapter.getHomeVideoListFragment() != null && homePagerAdapter.getHomeVideoListFragment() != null){
                    homePagerAdapter.getHomeVideoListFragment().onWriteAccessGranted();
                }
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }

        }  else if (requestCode == 20118) {
            if (resultCode == Activity.RESULT_OK) {
                if (homePagerAdapter.getHomeVideoListFragment() != null){
                    homePagerAdapter.getHomeVideoListFragment().moveSelectedToPrivate();
                }
                if(homePagerAdapter.getVideoFolderFragment() != null){
                    homePagerAdapter.getVideoFolderFragment().lockVideos(homePagerAdapter.getVideoFolderFragment().selectedVideos);
                }
                if (pendingFiles != null && !pendingFiles.isEmpty()) {
                    moveFilesToPrivate(pendingFiles);
                    pendingFiles = new ArrayList<>();
                }
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 20108) {
            if (resultCode == Activity.RESULT_OK) {
                if(homePagerAdapter.getHomeVideoListFragment() != null && homePagerAdapter.getHomeVideoListFragment() != null){
                    homePagerAdapter.getHomeVideoListFragment().finishSelectionAndRefresh();
                }
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode != 123 && requestCode != 126 && requestCode != 124 && requestCode != 125 && requestCode != 127) {
            if (requestCode == 2583) {
                if (resultCode == Activity.RESULT_OK) {
                    if (homePagerAdapter.getVideoFolderFragment() != null) {
                        homePagerAdapter.getVideoFolderFragment().reloadFolders();
                    }
                }
            }
            if (requestCode == 2001){
                if(homePagerAdapter.getHomeVideoListFragment() != null && homePagerAdapter.getHomeVideoListFragment() != null){
                    homePagerAdapter.getHomeVideoListFragment().refreshFromActivity(getActivity());
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (homePagerAdapter.getVideoFolderFragment() != null && homePagerAdapter.getVideoFolderFragment() != null ) {
                        homePagerAdapter.getVideoFolderFragment().reloadFolders();
                    }
                }
            }
            if(requestCode == 20118){
                if(resultCode == Activity.RESULT_OK){
                    moveFilesToPrivate(pendingFiles);
                }else {
                    Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
                }
            }
            // 111111 is passed to the video list fragment and is the only code in this branch that
            // does not reach super.
            if(requestCode == 111111){
                if(homePagerAdapter != null && homePagerAdapter.getHomeVideoListFragment() != null){
                    homePagerAdapter.getHomeVideoListFragment().onActivityResult( requestCode,  resultCode,  data);
                }
            }else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The host must implement OnListFragmentInteractionListener, or attaching throws a
     * RuntimeException. The ad listener is optional and stays null when the host does not provide
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            interactionListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
        if (context instanceof EntryInterstitialAdListener) {
            adListener = (EntryInterstitialAdListener) context;
        }
    }

    /**
     * Takes the permission snapshot unless the check is skipped, then loads the list column count
     * with execute(), not bound to the lifecycle. If that read has not finished by onViewCreated,
     * the grid icon uses the initial value 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ThemeUtils.shouldSkipPermissionCheck(getActivity())) {
            checkStoragePermission();
        }
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                columnCount = AppThemePrefrences.getIntPrefOrDefault(getContext(), "LIST_COLUMN_COUNT",1);
            }

            @Override
            public void onPostExecute() {

            }
        }.execute();
    }

    /**
     * Inflates the menu only while the activity is running, using the activity's inflater rather
     * than the one passed in. When nothing was inflated, findItem returns null and the premium
     * check is skipped.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (ThemeUtils.isActivityRunning(getActivity())) {
                getActivity().getMenuInflater().inflate(R.menu.menu_search_only_home, menu);
        }
        MenuItem item = menu.findItem(R.id.premium);
        if (ThemeUtils.isPremiumUser(getActivity()) && item != null) {
            item.setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only inflates the layout. Views are bound and listeners attached in onViewCreated, which
        // runs after this returns.
        rootView = inflater.inflate(R.layout.new_home_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Drops the host references so they are not kept after detach. Code that may run later
        // must check them for null.
        super.onDetach();
        interactionListener = null;
        adListener = null;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Every handled item returns true, and unknown ids go to super. Two items act differently from
     * the similar home rows. The lock item reads HIDER_URI right here instead of in a background
     * stage, then calls openPrivateVideos(true). The download item opens the downloader with no
     * ad, unlike downloadLayout.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.premium || itemId == R.id.action_addfree) {
            if (ThemeUtils.isInternetAvailable()) {
                PremiumPackScreenNot.Companion.start(getActivity());
            } else {
                BottomSheetUtility.showOfflineStatusDialog(getActivity());
            }
            FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "toolbar_premium");
            return true;
        } else if (itemId == R.id.action_share_app) {
            AppUtils.shareApp(getActivity());
            return true;
        } else if (itemId == R.id.three_dot) {
            showThreeDotSheet();
            FirebaseAnalyticsUtils.logEventWithParam(getContext(), "HomePageThreeDotBottomSheet",
                    "HomePageThreeDotBottomSheet", "HomePageThreeDotBottomSheet");
            return true;
        } else if (itemId == R.id.action_search) {
            Log.d("alex", "onOptionsItemSelected:folderfrnew ");

            startActivity(new Intent(getActivity(), SearcVideoScreen.class));
            FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "toolbar_search");

            FirebaseAnalyticsUtils.logEventWithParam(
                    getContext(),
                    "HomePageSearch",
                    "HomePageSearch",
                    "HomePageSearch"
           );
            return true;
        } else if (itemId == R.id.action_settings) {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
            getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
            return true;
        } else if (itemId == R.id.shortBy) {
            showSortSheet();
            return true;
        } else if (itemId == R.id.action_lock) {
            String privatePath = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "HIDER_URI", null);
            if (ThemeUtils.isScopedStorage(getActivity()) && privatePath == null) {
                AllowFolderBottomSheet.Companion.show(getActivity(), true, false,null);
            } else {
                openPrivateVideos(true);
            }
            FirebaseAnalyticsUtils.logEventWithParam(
                    getContext(),
                    "BTN_PrivateVideos",
                    "Coming_From",
                    "Video_Folder"
            );
            return true;
        } else if (itemId == R.id.action_download) {
            VideosTabActivity.Companion.start(getActivity());
            com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(getContext(), "HOME_DOWNLOADER", "HOME_DOWNLOADER_TAP");
            return true;
        } else if (itemId == R.id.action_me) {
            if (interactionListener != null) {
                interactionListener.onMeClicked();
            }
            return true;
        } else if (itemId == R.id.networkStream) {
            openNetworkStreamScreen();
            return true;
        } else if (itemId == R.id.reward) {
            showRewardSheet();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens the app's details settings page with request code 16061. When that result reaches this
     * fragment, refreshHomeTabs re-checks access. Failures such as a missing activity are
     * swallowed.
     */
    public void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            getActivity().startActivityForResult(intent, 16061);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Passes results to EasyPermissions only when the first requested permission is the storage
     * permission. Its callbacks in this class, onPermissionsGranted and onPermissionsDenied, have
     * empty bodies.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0) {
            if (Objects.equals(permissions[0], ThemeUtils.getStoragePermission())) {
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
            }
        }
    }

    /**
     * If the permission snapshot was false but storage access is granted now, the pager is
     * revealed. The grid and sort buttons stay hidden on the playlist tab (index 2), matching
     * onPageSelected. History is reloaded on every resume once either all-files access or storage
     * permission exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!hasStoragePermission && ThemeUtils.hasStoragePermission(getActivity())) {
            homePager.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);
            if (homePager != null && homePager.getCurrentItem() != 2) {
                gridButton.setVisibility(View.VISIBLE);
                sortButton.setVisibility(View.VISIBLE);
            }
        }
        if (ThemeUtils.hasManageStoragePermission() || ThemeUtils.hasStoragePermission(getActivity())) {
            loadHistory();
        }


    }

    /**
     * Binds all views, sets the limited banner, replays the badge if needed, picks pager or
     * permission layout, then builds the pager adapter and attaches every listener. The adapter
     * and listeners are set even when the pager is hidden, so granting access later only needs
     * visibility changes and reloads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try{
            ImageView emptyImage = view.findViewById(R.id.imageEmpty);
            emptyImage.setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp);
        }catch (Exception e){}
        homePager = view.findViewById(R.id.homePager);
        videoTabView = view.findViewById(R.id.videoTab);
        folderTabView = view.findViewById(R.id.folderTab);
        playlistTabView = view.findViewById(R.id.playlistTab);
        cleanMasterLayout = view.findViewById(R.id.video_clean_master);
        downloadLayout = view.findViewById(R.id.download_click);
        lockLayout = view.findViewById(R.id.lock_click);
        seeAllView = view.findViewById(R.id.seeAll);
        recentRecyclerView = view.findViewById(R.id.homeRecentPlayed);
        tabTitleView = view.findViewById(R.id.tabTitleTxt);
        recentLayout = view.findViewById(R.id.recentLayout);
        gridButton = view.findViewById(R.id.gridBtn);
        sortButton = view.findViewById(R.id.sortVideo);
        permissionLayout = view.findViewById(R.id.permissionLayout);
        allowButton = view.findViewById(com.ixrovel.themelibrary.R.id.allow_button);
        mediaPermissionText = view.findViewById(com.ixrovel.themelibrary.R.id.media_permission);
        openSettingsText = view.findViewById(R.id.openSettings);
        limitedLayout = view.findViewById(R.id.limitedLayout);
        updateLimitedLayout();
        ltoFab = view.findViewById(R.id.lto_fab);
        if (ltoBadgeShown) showLtoBadge();
        isStorageReady =  ThemeUtils.hasManageStoragePermission();
        // Any one of four grants shows the pager: the saved snapshot, all-files access, storage
        // permission, or partial media access.
        if (hasStoragePermission || isStorageReady || ThemeUtils.hasStoragePermission(getActivity())||ThemeUtils.hasPartialMediaAccess(getActivity())) {
            homePager.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);
            gridButton.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
            if (columnCount == 1) {
                gridButton.setImageResource(com.ixrovel.themelibrary.R.drawable.home_grid_ic);
            } else {
                gridButton.setImageResource(com.ixrovel.themelibrary.R.drawable.home_grid_on_ic);
            }
        } else {
            homePager.setVisibility(View.GONE);
            permissionLayout.setVisibility(View.VISIBLE);
            gridButton.setVisibility(View.GONE);
            sortButton.setVisibility(View.GONE);
            showPermissionPrompt();
        }
        // getChildFragmentManager ties the pages to this fragment's lifecycle. Passing this lets
        // the pages call back into the fragment.
        homePagerAdapter = new NewHomePagerAdapter(getChildFragmentManager(), folderColumnCount, homeColumnCount,this);
        homePager.setAdapter(homePagerAdapter);
        homePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Restyles the tab strip for the selected page. For pages 0 and 1 the grid icon
            // follows that child's columnCount: 1 gives home_grid_ic and anything else
            // home_grid_on_ic. Page 2, the playlists, hides both grid and sort buttons.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setActiveTabBackground(videoTabView);
                    clearTabBackground(folderTabView, playlistTabView);
                    playlistTabView.setTextColor(getResources().getColor(R.color.home_unselect_tab_txt));
                    folderTabView.setTextColor(getResources().getColor(R.color.home_unselect_tab_txt));
                    videoTabView.setTextColor(getResources().getColor(R.color.white));
                    tabTitleView.setText(getActivity().getString(com.ixrovel.themelibrary.R.string.videos_title));
                    gridButton.setVisibility(View.VISIBLE);
                    sortButton.setVisibility(View.VISIBLE);
                    if (homePagerAdapter.getHomeVideoListFragment() != null) {
                        if (homePagerAdapter.getHomeVideoListFragment().columnCount == 1) {
                            gridButton.setImageResource(com.ixrovel.themelibrary.R.drawable.home_grid_ic);
                        } else {
                            gridButton.setImageResource(com.ixrovel.themelibrary.R.drawable.home_grid_on_ic);
                        }
                    }
                }
                else if (position == 1) {
                    setActiveTabBackground(folderTabView);
                    clearTabBackground(videoTabView, playlistTabView);
                    playlistTabView.setTextColor(getResources().getColor(R.color.home_unselect_tab_txt));
                    videoTabView.setTextColor(getResources().getColor(R.color.home_unselect_tab_txt));
                    folderTabView.setTextColor(getResources().getColor(R.color.white));
                    tabTitleView.setText(getActivity().getString(com.ixrovel.themelibrary.R.string.folder_home));
                    gridButton.setVisibility(View.VISIBLE);
                    sortButton.setVisibility(View.VISIBLE);
                    if (homePagerAdapter.getVideoFolderFragment() != null) {
                        if (homePagerAdapter.getVideoFolderFragment().columnCount == 1) {
                            gridButton.setImageResource(com.ixrovel.themelibrary.R.drawable.home_grid_ic);
                        } else {
                            gridButton.setImageResource(com.ixrovel.themelibrary.R.drawable.home_grid_on_ic);
                        }
                    }
                }
                else if (position == 2) {
                    setActiveTabBackground(playlistTabView);
                    clearTabBackground(folderTabView, videoTabView);
                    videoTabView.setTextColor(getResources().getColor(R.color.home_unselect_tab_txt));
                    folderTabView.setTextColor(getResources().getColor(R.color.home_unselect_tab_txt));
                    playlistTabView.setTextColor(getResources().getColor(R.color.white));
                    tabTitleView.setText(getActivity().getString(com.ixrovel.themelibrary.R.string.playlists));
                    gridButton.setVisibility(View.GONE);
                    sortButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        videoTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homePager.setCurrentItem(0);
                FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "home_video_tab");
            }
        });

        folderTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homePager.setCurrentItem(1);
                FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "home_folder_tab");
            }
        });

        playlistTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homePager.setCurrentItem(2);
                FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "home_playlist_tab");

            }
        });
        // The recent strip scrolls horizontally. The host activity is cast to
        // RecyclerViewItemClickListener, so a host without that interface fails here.
        if (recentRecyclerView != null) {
            recentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            historyAdapter = new VideoHistoryAdapter(getActivity(), historyList, (RecyclerViewItemClickListener) getActivity(), 2, recentRecyclerView, isLoading);
            recentRecyclerView.setAdapter(historyAdapter);
        }

        // Tab 0 sorts the video list. Any other tab sorts the folders, since the button is hidden
        // on the playlist tab.
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homePager.getCurrentItem() == 0) {
                    if (homePagerAdapter.getHomeVideoListFragment() != null) {
                        homePagerAdapter.getHomeVideoListFragment().onSortClicked();
                    }
                } else {
                    if (homePagerAdapter.getVideoFolderFragment() != null) {
                        homePagerAdapter.getVideoFolderFragment().showSortOptions();
                    }
                }
                FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "home_sort_btn");
            }
        });

        openSettingsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(interactionListener != null){
                    interactionListener.onSettingsRequested();

                }
            }
        });


        // On tab 0 the list toggles its layout and the icon is read from the new count: 2 gives
        // home_grid_on_ic, anything else home_grid_ic. On other tabs the stored FOLDER_COUNT picks
        // the folder layout: stored 1 calls setLayoutMode(1) and shows home_grid_on_ic, any other
        // value calls setLayoutMode(2) and shows home_grid_ic.
        gridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homePager.getCurrentItem() == 0) {
                    if (homePagerAdapter.getHomeVideoListFragment() != null) {
                        try {
                            homePagerAdapter.getHomeVideoListFragment().toggleGridView();
                            if (homePagerAdapter.getHomeVideoListFragment().columnCount == 2){
                                gridButton.setImageResource(com.ixrovel.themelibrary.R.drawable.home_grid_on_ic);

                            }
                            else {
                                gridButton.setImageResource(com.ixrovel.themelibrary.R.drawable.home_grid_ic);
                            }
                        } catch (Exception ex) {

                        }
                    }
                } else {
                    new CoroutineThread() {
                        @Override
                        public void doInBackground() {
                            folderColumnCount = AppThemePrefrences.getIntPrefOrDefault(getActivity(), "FOLDER_COUNT",1);
                        }

                        @Override
                        public void onPostExecute() {
                            if (homePagerAdapter.getVideoFolderFragment() != null) {
                                try {
                                    if (folderColumnCount == 1) {
                                        homePagerAdapter.getVideoFolderFragment().setLayoutMode(1);
                                        gridButton.setImageResource(com.ixrovel.themelibrary.R.drawable.home_grid_on_ic);
                                    } else {
                                        homePagerAdapter.getVideoFolderFragment().setLayoutMode(2);
                                        gridButton.setImageResource(com.ixrovel.themelibrary.R.drawable.home_grid_ic);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }.execute();
                }
                FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "home_grid_btn");

            }
        });

        // Opens the full history with request code 253498 and no size extras or ad step, unlike
        // the clean row's openHistoryDetail path.
        seeAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(getActivity(), HistoryDetailScreen.class);
                    getActivity().startActivityForResult(intent, 253498);
                    FirebaseAnalyticsUtils.logSelectItemWithValue(getActivity().getApplicationContext(),
                            FirebaseAnalyticsUtils.recentPlayedMoreClick, FirebaseAnalyticsUtils.recentPlayedMoreClick, "MORE");
                    FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "home_recent_all_click");

                } catch (Exception e) {

                }
            }
        });

        // The clean row goes through checkStoragePermissionFlow: with permission, an interstitial
        // and then the history detail screen; without it, the app settings page.
        cleanMasterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkStoragePermissionFlow();
                FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "home_clean");
            }
        });
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDownloadAdThenOpen();
                FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "home_download_click");
            }
        });

        // The lock row starts the ad chain in startPrivacyAdFlow only while the activity is
        // running. The click event is logged only in that case.
        lockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ThemeUtils.isActivityRunning(getActivity())) {
                    startPrivacyAdFlow();
                    FirebaseAnalyticsUtils.logHomePageEvent(getActivity(), "home_privacy_click");
                }
            }
        });

    }

    /**
     * Repeats the HIDER_URI check used before locking. Under scoped storage without a stored
     * folder, the access sheet is shown. Otherwise the private videos open, with adShown passed on
     * as the loadAD extra.
     */
    public void openHiderFolder(boolean adShown) {
        new CoroutineThread() {
            private boolean isScopedStorage;
            private String privatePath;

            @Override
            public void doInBackground() {
                privatePath = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "HIDER_URI", null);
                isScopedStorage = ThemeUtils.isScopedStorage(getActivity());
            }

            @Override
            public void onPostExecute() {
                if (isScopedStorage && privatePath == null) {
                    AllowFolderBottomSheet.Companion.show(getActivity(), true, false,null);
                } else {
                    openPrivateVideos(adShown);
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Implemented by the host to show the preloaded entry interstitial. The source string tags the
     * trigger ("hider" or "download_btn"). The fragment does not use the returned boolean.
     */
    public static interface EntryInterstitialAdListener {
        boolean showInterstitialAd(InterstitialAdEventCallback listener, String source);
    }

    /**
     * Shows one ad before the history detail screen. Premium users go straight through with false.
     * The entry ad is preferred, then a backfill ad, then a full-screen native ad. With none
     * ready, the screen opens with false. Each ad shares one callback, which opens the screen with
     * true on dismissal.
     */
    public void showInterstitialThenOpen()
    {
        EntryInterstitialSingletone singleton = EntryInterstitialSingletone.getInstance();
        InterstitialAd ad = singleton.getAd();
        String adUnitId = singleton.adUnitId;
        InterstitialAdEventCallback callback = new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.isFullScreenAdShowing = false;
                    UtilsKt.runOnUiThread(() -> {
                        openHistoryDetail(true);
                        return null;
                    });

                }

            // Revenue is logged only for the entry ad. In the backfill and full-screen branches
            // the captured ad is null, so onAdPaid logs nothing there.
            @Override
            public void onAdPaid(AdValue value) {
                InterstitialAdEventCallback.super.onAdPaid(value);
                if (!TextUtils.isEmpty(adUnitId) && (ad != null)) {
                    Context app_context = ThemeAppContextImpl.Companion.getAppContext();
                    ThemeUtils.logAdRevenue(app_context, value, adUnitId, ad.getResponseInfo(), ThemeUtils.interstitialAdType);
                }
            }
        };
        if (!ThemeUtils.isPremiumUser(getActivity())) {
            if (ad != null) {
                // The singleton's ad is cleared before showing, so the same interstitial is never
                // handed out twice.
                singleton.setAd(null, null);
                ad.setAdEventCallback(callback);
                ad.show(getActivity());
                InterstitialAdAsBackFillContainer.INSTANCE.setLastShownTime(0L);
                InterstitialAdPreloadedSnippets.INSTANCE.setLastLoadTime(System.currentTimeMillis());
            } else {
                InterstitialAdAsBackFillContainer backFill = InterstitialAdAsBackFillContainer.INSTANCE;
                if (backFill.hasAdToShow()) {
                    backFill.showBackFillInterstitialAd(this.getActivity(), callback);
                } else {
                    FullScreenNativeAdUtils fullScreen = FullScreenNativeAdUtils.INSTANCE;
                    if (fullScreen.isAdReady()) {
                        fullScreen.showAd(this.getActivity(), callback);
                    } else {
                        openHistoryDetail(false);
                    }
                }
            }
        } else{
            openHistoryDetail(false);
        }
    }

    /**
     * Entry point for the clean flow and request code 128. It re-checks storage permission each
     * time instead of using the saved snapshot.
     */
    public final void checkStoragePermissionFlow() {
        if (ThemeUtils.hasStoragePermission(getActivity())) {
            showInterstitialThenOpen();
        } else {
            openAppSettings();
        }
    }



    /**
     * Implemented by the host activity. From this class, onShowPermissionAllow is called by the
     * allow button, onSettingsRequested by the open-settings text, onMeClicked by the menu, and
     * onSearchQuery with "bottom_sheet" by the language row.
     */
    public static interface OnListFragmentInteractionListener {
        void onFolderOpened(VideoFolderinfo videoFolder, int mPosition);

        void onSettingsRequested();

        void onShowPermissionAllow();

        void onMeClicked();

        public void onSearchQuery(String query);
    }
}
