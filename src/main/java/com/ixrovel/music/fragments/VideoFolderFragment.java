/*
 * Shows the device's video folders as a list or grid and is the entry point for the home menu,
 * sorting, folder locking, network streams and a folder-screen native ad. After the view is
 * created, a background read picks the ad design and builds the RecyclerView and adapter. With
 * storage or read-video permission, refreshFolderScreen then shows any cached folders, a progress
 * dialog and a LiveData observer. The observer copies each emitted list into VideoFolderViewModel
 * and the adapter, then switches between the list and the empty view. Results of launched screens
 * and permission requests return through onActivityResult, keyed by request code.
 */
package com.ixrovel.music.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.example.common_player.BackgroundPlayServiceListener;
import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoFolderinfo;
import com.velvodor.fenster.play.VideoAction;
import com.ixrovel.customview.WrapContentLinearLayoutManager;
import com.ixrovel.music.OnMyActivityFragmentInteractionListener;
import com.ixrovel.music.PremiumPackScreenNot;
import com.ixrovel.music.Setting.SettingsActivity;
import com.ixrovel.music.asynctask.FetchVideoFileAsyncTask;
import com.ixrovel.music.dialog.DialogUtils;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.hamburger.NetworkStreamActivity;
import com.ixrovel.music.listener.OnNewVideoCountFetchListener;
import com.ixrovel.music.paid.OnPurchasedNotifyListener;
import com.ixrovel.music.paid.QueryPurchaseAsyTask;
import com.ixrovel.music.privatefiles.MoveFileAsyncTaskForR;
import com.ixrovel.music.privatefiles.MoveFileAsyntask;
import com.ixrovel.music.utils.FirebaseAnalyticsUtils;
import com.ixrovel.music.utils.SpacesItemDecoration;
import com.ixrovel.music.videoplayer.AppUtils;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplayer.SearcVideoScreen;
import com.ixrovel.music.videoplayer.VideosTabActivity;
import com.ixrovel.themelibrary.AdLoadedDataHolder;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.RateUs;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.WatchedVideoUtils;
import com.ixrovel.themelibrary.WrappableGridLayoutManager;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.ad.NativeAdType;
import com.ixrovel.themelibrary.ad.NativeAdUtilsKt;
import com.ixrovel.themelibrary.adfree.RewardedAdData;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;
import com.ixrovel.utils.CustomComparatorFolder;
import com.ixrovel.utils.FiolderNameComparator;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the folder adapter's lock, stream and new-count callback, as the video-list callback
 * for the lock fetch, as the move-file callback, and as the EasyPermissions and swipe-refresh
 * listener. Much shared state is held in public fields, so the adapter and host can read or set it
 * directly.
 */
public class VideoFolderFragment extends BridgeBaseFragment implements EasyPermissions.PermissionCallbacks,
        SwipeRefreshLayout.OnRefreshListener , OnNewVideoCountFetchListener, VideoFolderRecyclerViewAdapter.NetworkStreamDialogListener,
        VideoFolderRecyclerViewAdapter.LockVideoListener, VideoListRepoCallBack, IMovedFilelistener {

    /**
     * Required host callback, set in onAttach and cleared in onDetach. updateFolderList and the
     * folder observer cast it to Activity for runOnUiThread, so the host must be an Activity as
     * well as implement this interface.
     */
    public OnListFragmentInteractionListener listener;
    // Folder row last opened from the hub.
    public int clickedPosition;
    /**
     * Null until the post-execute step inside onViewCreated builds it. notifyAdapterChanged,
     * updateAdapterMode, onFilesMoved, loadNativeAd and the result case for 2000 check for null;
     * other paths dereference it directly.
     */
    public VideoFolderRecyclerViewAdapter adapter;
    /**
     * A value of -1 means no row is pending. Only the 2001 result branch reads it, and that branch
     * maps it through adapter.toFolderIndex before touching the folder list.
     */
    public int pendingPosition = -1;
    /**
     * Found in onViewCreated. onRefresh and the folder observer stop its spinner, so both check it
     * for null.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null if inflation throws, because onCreateView swallows the exception and returns
     * whatever is here.
     */
    public View rootView;
    /**
     * Optional. It is set only when the host implements EntryInterstitialAdListener and is
     * otherwise passed to the adapter as null.
     */
    public EntryInterstitialAdListener interstitialListener;
    /**
     * Optional, like interstitialListener. It is handed unchanged to the adapter and cleared in
     * onDetach.
     */
    public BackgroundPlayServiceListener backgroundPlayListener;

    public RecyclerView recyclerView;

    /**
     * Comes from the PATH argument, may be null when no arguments were given, and is passed
     * straight to the adapter.
     */
    public String folderPath;

    /**
     * Optional and set only when the host implements the interface. onChangeToolbarClicked calls
     * it without a null check, so the toolbar row assumes a host that provides it.
     */
    public OnMyActivityFragmentInteractionListener myActivityListener;
    /**
     * onRefresh sets it to true. The folder observer and updateFolderList clear it, and only do so
     * once swipeRefreshLayout is non-null and its spinner has been stopped.
     */
    public boolean isRefreshing;

    /**
     * Defaults to true and is overwritten by IS_SHOW_RECENT_PLAYED only when arguments exist. The
     * adapter receives it at construction.
     */
    public Boolean showRecentPlayed = true;

    /**
     * Folder position saved by onLockRequested. The move paths send it as a one-element position
     * list, and the folder-access result passes it back into showLockFolderDialog.
     */
    public int folderIndex;

    public View emptyView;
    /**
     * At most one progress dialog at a time. showDialog builds a new one only while this is null,
     * and dismissDialog resets it to null after dismissing.
     */
    public AppProgressDialog progressDialog;
    /**
     * Untyped list of videos waiting to be locked. onVideosFetched replaces it when a write
     * request is needed, and result 20118 passes it to lockVideos once the request succeeds.
     */
    public List selectedVideos = new ArrayList();
    /**
     * Either empty or OPEN_LOCK_SCREEN. Only the lock menu item assigns it, and the 111111 result
     * branch reads it.
     */
    public String pendingAction = "";
    /**
     * onLockRequested sets both fields to the same folder. selectedFolder is used after folder
     * access is granted, and lockFolder by checkLockedFolder.
     */
    public VideoFolderinfo selectedFolder, lockFolder;
    /**
     * Either an ad loaded for this fragment or the shared instance from NativeAdSingleton.
     * destroyNativeAd destroys only the first kind.
     */
    public NativeAd nativeAd;
    public boolean isReady = false;
    /**
     * Set to 1 for the list layout and 2 for the grid layout. setLayoutMode writes it to the
     * FOLDER_COUNT preference.
     */
    public int spanCount = 1;
    public int lockIndex = 0;
    /**
     * Filled by loadRemoteConfig's background step. Until that step runs it stays false, so
     * applyLayoutAnimation does nothing.
     */
    public boolean animateLayout = false;
    public boolean isHomeViewPager = false;
    /**
     * Recomputed before the adapter is built and again in setLayoutMode. The adapter receives the
     * value captured at construction time.
     */
    public boolean hasPermission = false;
    /**
     * True only when permission is missing, was already requested, and the system will not show a
     * rationale. The adapter uses it to choose how to ask again.
     */
    public boolean shouldShowPermissionRationale = false;
    /**
     * From the column-count argument, default 0. When isHomeViewPager is also set, a value of 2
     * selects the grid layout in onViewCreated.
     */
    public int columnCount = 0;
    /**
     * Obtained in onCreateView, scoped to this fragment. Sorting and the folder observer keep the
     * current list in it.
     */
    public VideoFolderViewModel viewModel;
    /**
     * Holds the most recently shown sort sheet so the option handlers can close it through
     * dismissSortSheet.
     */
    public BottomSheetDialog sortBottomSheet;

    /**
     * playNetworkUrl reads the text field, error view and dialog in this group and calls them
     * directly, so all three must be set before it runs.
     */
    public AlertDialog urlDialog;
    public EditText urlInput;
    public TextView urlErrorView;

    /**
     * Unregistered through LocalBroadcastManager in onDestroy. It acts only when the host is a
     * BaseActivity, then asks that host to reload ads with argument 18.
     */
    public BroadcastReceiver folderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                // The cached ad is cleared before the host reloads, so loadAds starts with no
                // loaded ad.
                AdLoadedDataHolder.setLoadedAd(null);
                ((BaseActivity) getActivity()).loadAds(18);
            }
        }
    };

    /**
     * Runs only when the remote flag enabled layout animation and both arguments are present. The
     * old animation is cleared before the fall-down controller is set, and the controller runs on
     * the next layout of the children.
     */
    public void applyLayoutAnimation(RecyclerView recyclerView, Activity activity) {
        if (animateLayout && recyclerView != null && activity != null) {
            int resId = com.ixrovel.themelibrary.R.anim.layout_animation_fall_down_2;

            recyclerView.clearAnimation();
            final LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(activity, resId);

            recyclerView.setLayoutAnimation(controller);
        }
    }

    // Listener interface
    public interface OnListFragmentInteractionListener {
        void onFolderSelected(VideoFolderinfo folder , int pos);

        /**
         * Called by the folder observer, and by updateFolderList, only when the emitted list is
         * null rather than merely empty.
         */
        void onNoVideosFound();

        /**
         * Triggered from the action_me menu item, after a null check on listener.
         */
        void onMyActivityRequested();

        /**
         * The language row of the three-dot sheet calls this with the string bottom_sheet.
         */
        void openBottomSheet(String threedot);

    }

    /**
     * Optional ad hook the adapter uses to show an interstitial. The host implements it.
     */
    public interface EntryInterstitialAdListener {
        boolean showInterstitialAd(InterstitialAdEventCallback callback, String lastClosedDate);
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so configuration has
     * to travel through the arguments bundle built by newInstance.
     */
    public VideoFolderFragment() {
        // Default constructor
    }

    /**
     * The keys written here must match those read in onCreate. For example, newInstance(2, path,
     * true, true) yields a home pager fragment whose onViewCreated takes the three-span grid
     * branch.
     */
    @SuppressWarnings("unused")
    public static VideoFolderFragment newInstance(
            int columnCount,String path, boolean isShowRecentPlayed , boolean isHomeViewPager) {
        VideoFolderFragment fragment = new VideoFolderFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        args.putBoolean("IS_SHOW_RECENT_PLAYED", isShowRecentPlayed);
        args.putString("PATH", path);

        args.putBoolean("HOME_VIEW_PAGER", isHomeViewPager);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list listener is mandatory and a host without it fails here with a RuntimeException. The
     * interstitial, my-activity and background-play listeners are each assigned only when the host
     * implements them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }

        if (context instanceof EntryInterstitialAdListener) {
            interstitialListener = (EntryInterstitialAdListener) context;
        }

        if(context instanceof OnMyActivityFragmentInteractionListener){
            myActivityListener =  (OnMyActivityFragmentInteractionListener)context;
        }

        if (context instanceof BackgroundPlayServiceListener) {
            backgroundPlayListener = (BackgroundPlayServiceListener) context;
        }

    }


    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

        // Turns off instance retention each time a child fragment attaches.
        setRetainInstance(false);
    }


    /**
     * Without arguments the field defaults stay: showRecentPlayed true, isHomeViewPager false,
     * columnCount 0 and folderPath null. With arguments, missing booleans read as false and a
     * missing column count reads as 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize flags, arguments
        if (getArguments() != null) {
            showRecentPlayed = getArguments().getBoolean("IS_SHOW_RECENT_PLAYED");
            isHomeViewPager = getArguments().getBoolean("HOME_VIEW_PAGER");
            columnCount = getArguments().getInt("column-count", 0);
            folderPath = getArguments().getString("PATH");
        }
    }
    /**
     * Adds the home menu only when the fragment is not inside the home pager. It inflates through
     * the activity's inflater, and each findItem result is null-checked because the inflate step
     * is skipped when the activity is not alive.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(!isHomeViewPager) {
            if (ThemeUtils.isActivityAlive(getActivity())) {
                getActivity().getMenuInflater().inflate(com.ixrovel.music.videoplayer.R.menu.menu_search_only_home, menu);
            }

            MenuItem action_download = menu.findItem(com.ixrovel.music.videoplayer.R.id.action_download);

            MenuItem action_me = menu.findItem(com.ixrovel.music.videoplayer.R.id.action_me);
            if (action_me != null) {
                action_me.setVisible(true);
            }

            if (action_download != null) {
                action_download.setVisible(false);
            }

            MenuItem action_addfree = menu.findItem(com.ixrovel.music.videoplayer.R.id.premium);
            if (action_addfree != null) {
                // The premium item is hidden for premium users, and is otherwise left as the menu
                // resource defines it.
                if (ThemeUtils.isPremiumUser(getActivity())) {
                    action_addfree.setVisible(false);
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Also creates the view model here, so viewModel exists even when inflation fails. A failed
     * inflation returns a null view, and the framework then skips onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            rootView = inflater.inflate(com.ixrovel.music.videoplayer.R.layout.fragment_videofolder_list, container, false);
        }catch (Exception e){}
        viewModel = ViewModelProviders.of(this).get(VideoFolderViewModel.class);
        return rootView;
    }
    /**
     * Unregisters the folder receiver and releases the ad. onDestroyView has usually released the
     * ad already, in which case this call finds nativeAd null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterFolderReceiver();
        destroyNativeAd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyNativeAd();
    }

    /**
     * The singleton ad is shared, so it is never destroyed here. The field is cleared in every
     * case, so later checks see no ad.
     */
    private void destroyNativeAd() {
        if (nativeAd != null && nativeAd != NativeAdSingleton.getNativeAd()) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }
    /**
     * Drops the host references so they are not held after detach, and closes any progress dialog.
     * myActivityListener is left as it is.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        interstitialListener = null;
        backgroundPlayListener = null;
        dismissDialog();
    }
    /**
     * Checks item ids one at a time and returns true once an id is handled. Unknown ids go to the
     * superclass. For the premium ids the analytics event is sent whether the user was online or
     * offline.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == com.ixrovel.music.videoplayer.R.id.premium || id == com.ixrovel.music.videoplayer.R.id.action_addfree) {
            if (ThemeUtils.isNetworkConnected()) {
                PremiumPackScreenNot.Companion.start(getActivity());
            } else {
                BottomSheetUtility.showOfflineStatusDialog(getActivity());
            }


            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEventWithValue(getActivity(), "BTN_RemovedAd", "Coming_From", "Home_Three_Dots");
            return true;
        }

        if (id == com.ixrovel.music.videoplayer.R.id.action_share_app) {
            AppUtils.shareApp(getActivity());
            return true;
        }

        if (id == com.ixrovel.music.videoplayer.R.id.three_dot) {

            showThreeDotMenu();
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEventWithValue(getContext(), "HomePageThreeDotBottomSheet",
                    "HomePageThreeDotBottomSheet", "HomePageThreeDotBottomSheet");
            return true;
        }

        if (id == com.ixrovel.music.videoplayer.R.id.action_search) {
            startActivity(new Intent(getActivity(), SearcVideoScreen.class));

            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEventWithValue(getContext(), "HomePageSearch", "HomePageSearch", "HomePageSearch");
            return true;
        }


        if (id == com.ixrovel.music.videoplayer.R.id.action_settings) {
            Intent i = new Intent(getActivity(), SettingsActivity.class);
            startActivity(i);
            getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);

            return true;
        }

        if (id == com.ixrovel.music.videoplayer.R.id.shortBy) {
            showSortOptions();
            return true;
        }

        // pendingAction is set before access is asked for, so a later folder-access result knows
        // to open the private videos. Under scoped storage without a stored HIDER_URI, the
        // folder-access sheet is shown instead of opening the private videos directly.
        if (id == com.ixrovel.music.videoplayer.R.id.action_lock) {
            pendingAction = "OPEN_LOCK_SCREEN";
            String privateVideoUri = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "HIDER_URI", null);
            if (ThemeUtils.isScopedStorage(getActivity()) && privateVideoUri == null) {
                AllowFolderBottomSheet.Companion.show(getActivity(), true, false, null);
            } else {
                openPrivateVideos();
            }
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEventWithValue(getContext(), "BTN_PrivateVideos", "Coming_From", "Video_Folder");
            return true;
        } else if (id == com.ixrovel.music.videoplayer.R.id.action_download) {
            VideosTabActivity.Companion.start(getActivity());
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEvent(getContext(), "HOME_DOWNLOADER", "HOME_DOWNLOADER_TAP");
            return true;
        } else if (id == com.ixrovel.music.videoplayer.R.id.action_me) {
            if (listener != null) {
                listener.onMyActivityRequested();
            }
            return true;

        } else if (id == com.ixrovel.music.videoplayer.R.id.networkStream) {
            openNetworkStream();
            return true;
        } else if (id == com.ixrovel.music.videoplayer.R.id.reward) {
            showRewardDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * All folder reloads go through the view model. The new list reaches the screen through the
     * folder observer.
     */
    public void reloadFolders() {
        viewModel.reload();
    }

    /**
     * Results are forwarded to EasyPermissions only when the first permission is the storage
     * permission, so other requests never reach onPermissionsGranted or onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (permissions.length > 0 && Objects.equals(permissions[0], ThemeUtils.getStoragePermission())) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }
    /**
     * Without storage or read-video permission the spinner is stopped at once, because no reload
     * would ever stop it. With permission, isRefreshing lets the observer stop it when the data
     * arrives.
     */
    @Override
    public void onRefresh() {
        if (ThemeUtils.hasStoragePermission(getContext()) || ThemeUtils.hasReadVideoPermission(getActivity())) {
            isRefreshing = true;
            reloadFolders();
        } else {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Shows the last value already held by the LiveData so the list appears before a fresh load. A
     * null or empty cache is skipped, so the empty view is not shown early.
     */
    public final void loadCachedFolders() {
        List<VideoFolderinfo> folders = viewModel.getFolderLiveData().getValue();
        if (folders != null && !folders.isEmpty()) {
            updateFolderList(folders, false);
        }
    }

    /**
     * Does the same steps as the folder observer: it dismisses the progress dialog, stores the
     * list in the view model, and rebinds the adapter. It then makes the list or the empty view
     * visible, and everything is skipped when the activity is not alive.
     */
    public final void updateFolderList(List<VideoFolderinfo> folders, boolean isRefresh) {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            if (ThemeUtils.hasStoragePermission(getActivity()) || ThemeUtils.hasReadVideoPermission(getActivity())) {
                adapter.hasHeader = true;
            }
            ((Activity) listener).runOnUiThread(
                    new Runnable() {
                        public void run() {
                            dismissDialog();
                            Log.d("UI thread", "I am the UI thread");
                        }
                    });

            // A detached fragment is only logged. The update still goes ahead.
            if (!isAdded()) {
                Throwable th=new Throwable("Video folder Fragment is not added");

                ExtensionKt.logException(th);
            }

            List<VideoFolderinfo> setdata = null;
            if (folders != null) {
                setdata = folders;
            }

            if (setdata != null && setdata.size() > 0) {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    // The cast requires the incoming list to be an ArrayList.
                    viewModel.setFolders((ArrayList<VideoFolderinfo>) setdata);
                }
                if (viewModel.getFolders() != null && viewModel.getFolders().size() > 0) {
                    if (adapter != null) {
                        emptyView.setVisibility(View.GONE);
                        adapter.folderList = (viewModel.getFolders());
                        // Setting the adapter to null and back makes the RecyclerView drop its
                        // current views and bind every row again for the new folder list.
                        recyclerView.setAdapter(null);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.onLayoutChanged();
                    }
                }

                RateUs.skipCallCount = true;
            } else {
                // A null list means no folders were found at all. It shows the empty view, logs
                // NO_VIDEOS_FOLDER and tells the host, while an empty non-null list only clears
                // the adapter.
                if(folders==null) {
                    viewModel.setFolders(null);
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    Throwable th=new Throwable("NO_VIDEOS_FOLDER");
                    ExtensionKt.logException(th);
                    RateUs.skipCallCount = false;
                    listener.onNoVideosFound();
                }
                else{
                    viewModel.setFolders(null);
                    adapter.updateAndNoitfy(viewModel.getFolders());
                }

            }
            boolean isEmpty = setdata == null || setdata.isEmpty();
            // The && binds tighter than ||, so read-video permission alone makes the list visible
            // here. The block below then sets the final visibility from isEmpty.
            if (isEmpty && ThemeUtils.hasMediaPermission(getActivity()) || ThemeUtils.hasReadVideoPermission(getActivity())) {
                recyclerView.setVisibility(View.VISIBLE);
            }

            if (isRefreshing) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    isRefreshing = false;
                }
            }

            // This last step decides visibility. For example, an empty list shows the empty view
            // and hides the list, even when the line above just made the list visible.
            if (emptyView != null && recyclerView != null) {
                if (isEmpty) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void notifyAdapterChanged() {
        if (isAdded() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateAdapterMode(boolean isNight) {
        if (adapter != null) {
            adapter.setNightMode(isNight);
        }
    }

    /**
     * Index 1 switches to the grid and any other index to the single-column list. The choice is
     * saved as FOLDER_COUNT: 2 for the grid and 1 for the list.
     */
    public void setLayoutMode(int selectedIndex) {

        hasPermission = ThemeUtils.hasStoragePermission(getActivity());
        shouldShowPermissionRationale = false;

        // Permission is not granted, it was already requested once and
        // the system says to stop asking
        if (!hasPermission && isPermissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), ThemeUtils.getStoragePermission())) {
            shouldShowPermissionRationale = true;
        }

        // The adapter is told 2 columns while the layout manager uses 3 spans. The recycled view
        // pool is cleared afterwards so views laid out for the old mode are not reused.
        if (selectedIndex == 1) {
            adapter.setGridColumns(2);
            int spacing = getResources().getDimensionPixelSize(com.ixrovel.music.videoplayer.R.dimen.spacing); // spacing between views in grid
            // Each call with the grid selected replaces any earlier SpacesItemDecoration on the
            // RecyclerView.
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                if (recyclerView.getItemDecorationAt(i) instanceof SpacesItemDecoration) {
                    recyclerView.removeItemDecorationAt(i);
                }
            }
            recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));

            // In portrait the ad sits at adapter position 3 and spans the full row once the
            // adapter has an ad offset. For example, positions 0 to 2 fill row one, position 3
            // takes all 3 spans, and positions 4 to 6 form the next row.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                adapter.adPosition = 3;
                WrappableGridLayoutManager lm = new WrappableGridLayoutManager(getActivity(), 3);
                lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // An exception while reading the adapter falls back to a span of 1 instead
                        // of breaking the layout pass.
                        try {
                            Log.d("folderadload", "getSpanSize:2 " + position + adapter.hasAdOffset);
                            if (adapter.hasAdOffset) {
                                if (position == 3)
                                    return 3;
                            }
                        } catch (Exception ignored) {
                        }
                        return 1;
                    }
                });
                //the span count is 3 meaning total 3 images per screen and the number of span the ad should cover is 3 as well so it gets the full screen

                recyclerView.setLayoutManager(lm);
            } else {
                // Landscape puts the ad at position 1 and uses no span lookup, so the ad takes a
                // single cell.
                adapter.adPosition = 1;
                recyclerView.setLayoutManager(new WrappableGridLayoutManager(getActivity(), 3));
            }
            recyclerView.getRecycledViewPool().clear();
            spanCount = 2;
        } else {
            // The list mode also puts the ad at position 1 and uses a vertical, non-reversed
            // linear layout.
            spanCount = 1;
            adapter.adPosition = 1;
            adapter.setGridColumns(spanCount);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), GridLayoutManager.VERTICAL, false));
            recyclerView.getRecycledViewPool().clear();
        }

        AppThemePrefrences.putInt(getActivity(), "FOLDER_COUNT", spanCount);
    }


    /**
     * Read by the rationale checks in setLayoutMode and onViewCreated. While it is false,
     * shouldShowPermissionRationale stays false.
     */
    public boolean isPermissionRequested;

    /**
     * Only confirming the dialog starts the lock. Cancel does nothing, and nothing is shown when
     * the activity is not alive.
     */
    public final void showLockFolderDialog(Activity activity, VideoFolderinfo p, int pos) {
        if (ThemeUtils.isActivityAlive(activity)) {
            final String lock = activity.getResources().getString(com.ixrovel.themelibrary.R.string.lock);
            String video_lock = activity.getResources().getString(com.ixrovel.themelibrary.R.string.msg_private);

            new MaterialDialog.Builder(activity)
                    .title(lock + " " + (activity.getResources().getString(com.ixrovel.themelibrary.R.string.video_folder) + "?"))
                    .theme(Theme.LIGHT)
                    .content(video_lock)
                    .positiveText(lock)
                    .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                    .onPositive((dialog, which) ->
                            fetchVideosForLock(p, pos, activity))
                    .onNegative((dialog, which) -> {
                    }).show();
        }
    }

    /**
     * Passes this fragment as the callback, so the folder's video list returns through
     * onVideosFetched tagged LOCK_VIDEO. A null folder or a dead activity starts nothing.
     */
    public final void fetchVideosForLock(VideoFolderinfo folderinfo, int pos, Activity activity) {
        if (folderinfo != null && ThemeUtils.isActivityAlive(activity)) {
            new FetchVideoFileAsyncTask(getContext().getApplicationContext(), VideoAction.LOCK_VIDEO,
                    folderinfo.bucket_id, folderinfo.folderPath, false, false, "", this, false, false, 0L)
                    .executeForActivityLifeCycle(getActivity());
        }
    }


    /**
     * The private folder path differs between scoped storage and older storage. The screen is
     * opened with request 2001, whose result branch may refresh the folders.
     */
    private void openPrivateVideos() {
        Intent move = new Intent(getActivity(), PrivateVideoActivity.class);
        if (ThemeUtils.isScopedStorage(getActivity())) {
            move.putExtra("Path", StorageUtils.getPrivateVideoStorageDirR().getPath());
        } else {
            move.putExtra("Path", StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath());
        }
        move.putExtra("Title", getContext().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));

        startActivityForResult(move, 2001);
    }

    @Override
    public void showLockHint(RecyclerView recyclerView, Activity activity) {
        applyLayoutAnimation(recyclerView, getActivity());
    }

    /**
     * Returns false when there is no context or no active network. A network that exists but is
     * not connected also returns false.
     */
    public boolean isNetworkAvailable() {
        if (getContext() != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }

        return false;
    }

    /**
     * Saves the folder under both field pairs so the lock dialog and the folder-access result can
     * each find it. checkLockedFolder then decides which of the two to show.
     */
    @Override
    public void onLockRequested(VideoFolderinfo p, int pos) {
        folderIndex = pos;
        this.selectedFolder = p;
        lockIndex = pos;
        lockFolder = p;
        checkLockedFolder();
    }

    @Override
    public void onFilesMoved(ArrayList filePosition) {
        if (adapter != null && adapter.folderList != null && filePosition != null && filePosition.size() > 0) {
            int deletePos = (int) filePosition.get(0);
            if (deletePos > -1 && deletePos < adapter.folderList.size()) {
                adapter.removeFolderAt(deletePos);
            }
        }
    }


    /**
     * Scoped storage and the stored HIDER_URI are read in the background step. The dialog, or the
     * folder-access sheet when no URI is stored, is shown in the post step.
     */
    public final void checkLockedFolder() {
        new CoroutineThread() {

            boolean isRequestedPrivateVideo;
            String uri;

            @Override
            public void doInBackground() {
                isRequestedPrivateVideo = ThemeUtils.isScopedStorage(getActivity());
                uri = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "HIDER_URI", null);
            }

            @Override
            public void onPostExecute() {
                if (isRequestedPrivateVideo && uri == null) {
                    AllowFolderBottomSheet.Companion.show(getActivity(), true, false, null);
                } else if (lockFolder != null) {
                    showLockFolderDialog(getActivity(), lockFolder, lockIndex);
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Moves the field selectedVideos. With private-folder access a move task runs directly,
     * choosing the R variant under scoped storage. Without access the private screen is opened
     * with the list, position and path.
     */
    public void moveSelectedVideos() {

        new CoroutineThread() {
            private boolean isPermissionGranted, isAndroidR;
            String privatePath;

            @Override
            public void doInBackground() {
                isPermissionGranted = ThemeUtils.hasPrivateFolderAccess(getActivity().getApplicationContext());
                isAndroidR = ThemeUtils.isScopedStorage(getActivity());
                if (isAndroidR) {
                    privatePath = StorageUtils.getPrivateVideoStorageDirR().getPath();
                } else {
                    privatePath = StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath();
                }
            }

            @Override
            public void onPostExecute() {
                ArrayList getPosition = new ArrayList();
                getPosition.add(folderIndex);
                Log.d("sdsjkjs", "onPostExecute: " + isPermissionGranted + isAndroidR + getPosition + selectedVideos);
                // The move task gets this fragment as its listener and a position list holding
                // only folderIndex. onFilesMoved later reads that position back.
                if (isPermissionGranted) {

                    if (isAndroidR) {
                        new MoveFileAsyncTaskForR(getActivity(), VideoFolderFragment.this, selectedVideos, getPosition, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new MoveFileAsyntask(getActivity(), VideoFolderFragment.this, selectedVideos, getPosition, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                } else {
                    // Any failure while building or starting the private screen is swallowed, so
                    // no screen opens and nothing is reported.
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        try {
                            Intent move = new Intent(getActivity(), PrivateVideoActivity.class);
                            move.putIntegerArrayListExtra("SPARSE_POS_LIST", getPosition);
                            move.putExtra("DATA_LIST", (Serializable) selectedVideos);
                            move.putExtra("HIDE_TYPE", "Video");
                            move.putExtra("Path", privatePath);
                            move.putExtra("Title", getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));

                            // Started on the activity rather than the fragment, with request code
                            // 2001.
                            getActivity().startActivityForResult(move, 2001);
                            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEvent(getActivity(), "PRIVATE_VIDEO_LOCK_FOLDER", "PRIVATE_VIDEO_LOCK_TAP_FOLDER");
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }.executeForActivityLifeCycle(getActivity());

    }

    /**
     * Same steps as moveSelectedVideos, but the selectedVideos parameter hides the field, so the
     * list that is moved is the one passed in.
     */
    public final void lockVideos(List selectedVideos) {

        new CoroutineThread() {
            private boolean isPermissionGranted, isAndroidR;
            String privatePath;

            @Override
            public void doInBackground() {
                isPermissionGranted = ThemeUtils.hasPrivateFolderAccess(getActivity().getApplicationContext());
                isAndroidR = ThemeUtils.isScopedStorage(getActivity());
                if (isAndroidR) {
                    privatePath = StorageUtils.getPrivateVideoStorageDirR().getPath();
                } else {
                    privatePath = StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath();
                }
            }

            @Override
            public void onPostExecute() {
                ArrayList getPosition = new ArrayList();
                getPosition.add(folderIndex);

                if (isPermissionGranted) {

                    if (isAndroidR) {
                        new MoveFileAsyncTaskForR(getActivity(), VideoFolderFragment.this, selectedVideos, getPosition, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new MoveFileAsyntask(getActivity(), VideoFolderFragment.this, selectedVideos, getPosition, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                } else {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        try {
                            Intent move = new Intent(getActivity(), PrivateVideoActivity.class);
                            move.putIntegerArrayListExtra("SPARSE_POS_LIST", getPosition);
                            move.putExtra("DATA_LIST", (Serializable) selectedVideos);
                            move.putExtra("HIDE_TYPE", "Video");
                            move.putExtra("Path", privatePath);
                            move.putExtra("Title", getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));

                            getActivity().startActivityForResult(move, 2001);
                            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEvent(getActivity(), "PRIVATE_VIDEO_LOCK_FOLDER", "PRIVATE_VIDEO_LOCK_TAP_FOLDER");
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }.executeForActivityLifeCycle(getActivity());

    }

    /**
     * Acts only on LOCK_VIDEO results with at least one video. When the platform needs a write
     * request, the list is kept in selectedVideos and write permission is requested for every file
     * path. Otherwise the videos are locked at once.
     */
    @Override
    public void onVideosFetched(List videoFileInfoList, VideoAction videoAction) {
        if (videoAction.name().equalsIgnoreCase(VideoAction.LOCK_VIDEO.name())) {
            if (videoFileInfoList != null && videoFileInfoList.size() > 0) {

                if (ThemeUtils.needsWriteRequest()) {
                    selectedVideos.clear();
                    // The list kept here is the one that the 20118 result branch passes to
                    // lockVideos once write access is granted.
                    selectedVideos = videoFileInfoList;
                    ArrayList<String> pathList = new ArrayList<>();
                    List<VideoFileInfo> videoFileList = (List<VideoFileInfo>) videoFileInfoList;
                    for (VideoFileInfo v : videoFileList) {
                        pathList.add(v.file_path);
                    }

                    ThemeUtils.requestWritePermission(getActivity(), pathList);
                } else {
                    lockVideos(videoFileInfoList);
                }
            }
        }
    }


    /**
     * Forwards one folder's new size and video count to the adapter row at that position. Nothing
     * happens before the adapter exists.
     */
    @Override
    public void onNewVideoCountFetched(int position, long size, int videoCount) {
        if (adapter != null) {
            adapter.updateNewVideoInfo(position, size, videoCount);
        }
    }


    /**
     * Builds the home three-dot sheet anew on each call and wires one click handler per row. Every
     * handler closes the sheet after it acts.
     */
    public final void showThreeDotMenu() {
        if (getActivity() != null) {
            View viewGroup = getActivity().getLayoutInflater().inflate(com.ixrovel.music.videoplayer.R.layout.home_three_dot_bottomsheet, null);
            BottomSheetDialog dialog = BottomSheetUtility.createBottomSheetDialog(getActivity());
            dialog.setContentView(viewGroup);
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);

            LinearLayout action_theme, action_language, action_share_app, action_settings, networkStream;
            LinearLayout action_addfree, action_change_toolbar, action_restore;

            action_theme = (LinearLayout) dialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_theme);
            action_language = (LinearLayout) dialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_language);
            action_share_app = (LinearLayout) dialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_share_app);
            action_settings = (LinearLayout) dialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_settings);
            networkStream = (LinearLayout) dialog.findViewById(com.ixrovel.music.videoplayer.R.id.networkStream);
            action_addfree = (LinearLayout) dialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_addfree);
            action_change_toolbar = (LinearLayout) dialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_change_toolbar);
            action_restore = (LinearLayout) dialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_restore);


            // The restore row needs a network connection. Any exception, including a host that
            // does not implement OnPurchasedNotifyListener, is caught and logged, and the sheet
            // then stays open.
            action_restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ThemeUtils.isNetworkConnected()) {
                            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEventWithValue(getContext(),"HomePageThreeDotBottomSheet", "Restore_Purchase", "Restore_Purchase");
                            new QueryPurchaseAsyTask(getActivity(), (OnPurchasedNotifyListener) getActivity(), false);
                        } else {
                            ThemeUtils.showNoInternetMessage(getActivity());
                        }
                        dialog.dismiss();
                    } catch (Exception ex) {
                        ExtensionKt.logException(new Throwable(" Error in Query purchases", ex));
                    }
                }
            });



           if(action_change_toolbar!=null){
               boolean isNightMode = ThemeUtils.isNightMode(getActivity());
               int toolbarType =    ThemeUtils.getToolbarType(getActivity());

               // The toolbar row is shown only for toolbar types 0 to 24 outside night mode. For
               // example, type 24 in day mode shows it, while type 25 or night mode leaves the
               // layout's default visibility.
               if((toolbarType>=0 && toolbarType <25) && !isNightMode){
                   action_change_toolbar.setVisibility(View.VISIBLE);
                   action_change_toolbar.setOnClickListener(v -> onChangeToolbarClicked(dialog,v));
               }
           }


            // The remove-ads row is hidden for premium users and shown for everyone else.
            if (action_addfree != null) {
                if (ThemeUtils.isPremiumUser(getActivity())) {
                    action_addfree.setVisibility(View.GONE);
                } else {
                    action_addfree.setVisibility(View.VISIBLE);
                }
            }

            action_language.setOnClickListener(v -> onBottomSheetClicked(dialog,v));


            action_theme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The theme screen opens only while the activity is alive, but the sheet is
                    // dismissed either way.
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        DialogUtils.startNewThemeActivity(getActivity());
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            action_share_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.shareApp(getActivity());
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEventWithValue(getContext(), "HomePageThreeDotBottomSheet","ShareApp","ShareApp");
                }
            });

            action_settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failure to open settings is swallowed, and the sheet then stays open.
                    try {
                        Intent i = new Intent(getActivity(), SettingsActivity.class);
                        startActivity(i);
                        getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
                        dialog.dismiss();
                        com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEventWithValue(getContext(), "HomePageThreeDotBottomSheet", "Settings", "Settings");
                    } catch (Exception ignored) {
                    }
                }
            });

            networkStream.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a connection only the no-internet message is shown, but the
                    // analytics event and the dismiss still happen.
                    if (ThemeUtils.isNetworkConnected()) {
                        openNetworkStream();
                    } else {
                        ThemeUtils.showNoInternetMessage(getActivity());
                    }
                    com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEventWithValue(getContext(), "HomePageThreeDotBottomSheet", "Stream", "Stream");

                    dialog.dismiss();
                }
            });

            action_addfree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ThemeUtils.isNetworkConnected()) {
                        PremiumPackScreenNot.Companion.start(getActivity());
                    } else {
                        BottomSheetUtility.showOfflineStatusDialog(getActivity());
                    }
                    dialog.dismiss();

                    com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEventWithValue(getContext(), "HomePageThreeDotBottomSheet", "RemoveAd", "RemoveAd");
                }
            });
        }
    }


    /**
     * Unregistering needs an activity to reach LocalBroadcastManager. When the fragment is already
     * detached nothing is done.
     */
    public final void unregisterFolderReceiver() {
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(folderReceiver);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        refreshFolderScreen();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), ThemeUtils.getStoragePermission())) {
            adapter.useSettingsForPermission = true;
        }
    }



    /**
     * Sets the title and the options menu, and starts the remote-config ad load, which may finish
     * before the adapter exists. An ad that arrives that early is kept in nativeAd but is not
     * attached by this method.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Video folder");
        }

        setHasOptionsMenu(true);

        loadRemoteConfig();

        swipeRefreshLayout = view.findViewById(com.ixrovel.music.videoplayer.R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        emptyView = view.findViewById(com.ixrovel.music.videoplayer.R.id.zeropage);
        new CoroutineThread() {
            // 3 is the design type used if the background read never replaces it.
            private long vpNativeAdType = 3;

            @Override
            public void doInBackground() {
                // The design type is read in the background step and handed to the adapter when it
                // is built in the post step.
                vpNativeAdType = RemotConfigUtils.getVpNativeAdDesignType(getActivity());

            }

            @Override
            public void onPostExecute() {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    // Set the adapter
                    View listView = view.findViewById(com.ixrovel.music.videoplayer.R.id.list);
                    if (listView instanceof RecyclerView) {
                        Context context = view.getContext();
                        recyclerView = (RecyclerView) listView;


                        hasPermission = ThemeUtils.hasStoragePermission(context);
                        shouldShowPermissionRationale = false;

                        if (!hasPermission && isPermissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), ThemeUtils.getStoragePermission())) {
                            shouldShowPermissionRationale = true;
                        }

                        // The grid layout here is only for the home pager with a column count of
                        // 2. Every other combination gets the vertical list.
                        if (isHomeViewPager && columnCount == 2) {

                            int spacing = getResources().getDimensionPixelSize(com.ixrovel.music.videoplayer.R.dimen.spacing); // spacing between views in grid
                            recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));

                            // Uses the same portrait span rule as setLayoutMode: when the adapter
                            // has an ad offset, position 3 covers all 3 spans.
                            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                WrappableGridLayoutManager lm = new WrappableGridLayoutManager(getActivity(), 3);

                                lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        try {
                                            Log.d("folderadload", "getSpanSize: " + position + adapter.hasAdOffset);
                                            if (adapter.hasAdOffset) {
                                                if (position == 3)
                                                    return 3;
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        return 1;
                                    }
                                });
                                //the span count is 3 meaning total 3 images per screen and the number of span the ad should cover is 3 as well so it gets the full screen

                                recyclerView.setLayoutManager(lm);
                            } else {
                                recyclerView.setLayoutManager(new WrappableGridLayoutManager(getActivity(), 3));
                            }



                            adapter = new VideoFolderRecyclerViewAdapter(interstitialListener, folderPath, listener,
                                    VideoFolderFragment.this, showRecentPlayed, VideoFolderFragment.this, backgroundPlayListener,
                                    myActivityListener, hasPermission, shouldShowPermissionRationale, recyclerView, isHomeViewPager, columnCount, vpNativeAdType);
                            // The adapter's sort action opens the same sheet as the menu's sort
                            // item.
                            adapter.setSortListenerCallback(new VideoFolderRecyclerViewAdapter.OnSortListener() {
                                @Override
                                public void onSortRequested() {
                                    showSortOptions();
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), GridLayoutManager.VERTICAL, false));
                            // Outside the home pager the adapter is always given one column.
                            // Inside it, the column count from the arguments is passed on.
                            adapter = new VideoFolderRecyclerViewAdapter(interstitialListener, folderPath, listener,
                                    VideoFolderFragment.this, showRecentPlayed, VideoFolderFragment.this, backgroundPlayListener,
                                    myActivityListener, hasPermission, shouldShowPermissionRationale, recyclerView, isHomeViewPager,
                                    isHomeViewPager ? columnCount : 1, vpNativeAdType);
                            adapter.setSortListenerCallback(new VideoFolderRecyclerViewAdapter.OnSortListener() {
                                @Override
                                public void onSortRequested() {
                                    showSortOptions();
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }
                    }

                    // Turns on the adapter header and reloads once permission is available or the
                    // new permission model is in use. Item 1 is refreshed so its header row
                    // rebinds.
                    if (!adapter.hasHeader) {
                        if (ThemeUtils.isNewPermissionModel() || ThemeUtils.hasStoragePermission(getContext()) || ThemeUtils.hasReadVideoPermission(getActivity())) {
                            adapter.hasHeader = true;
                            adapter.notifyItemChanged(1);
                            reloadFolders();
                        }
                    }

                    // Without permission the list is only made visible and no load is started.
                    if (ThemeUtils.hasStoragePermission(getContext()) || ThemeUtils.hasReadVideoPermission(getActivity())) {
                        refreshFolderScreen();
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }.executeForActivityLifeCycle(getActivity());

    }

    /**
     * Closes the last sort sheet only while it is showing, so calling it twice is harmless.
     */
    public final void dismissSortSheet() {
        if (sortBottomSheet != null && sortBottomSheet.isShowing()) {
            sortBottomSheet.dismiss();
        }
    }

    /**
     * Opens the folder sort sheet, checks the option saved under VIDEO_FOLDER_SORT_BY, and shows a
     * small native ad to non-premium users. Each option sorts the view model's folders, saves its
     * number from 0 to 3, and closes the sheet.
     */
    public void showSortOptions() {
        View viewGroup = getActivity().getLayoutInflater().inflate(com.ixrovel.music.videoplayer.R.layout.short_video_folder_bottom, null);
        sortBottomSheet = BottomSheetUtility.createBottomSheetDialog(getActivity());
        sortBottomSheet.setContentView(viewGroup);
        sortBottomSheet.show();
        sortBottomSheet.setCanceledOnTouchOutside(true);
        CheckBox Date = sortBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.checkbox_date);
        CheckBox DateOldest = sortBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.checkbox_dateoldest);
        CheckBox Name = sortBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.checkbox_name);
        CheckBox NameZtoA = sortBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.checkbox_name_z_to_a);


        RelativeLayout dateSort, dateOldSort, nameSort, nameSortZToA;
        dateSort = (RelativeLayout) sortBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.bydate);
        dateOldSort = (RelativeLayout) sortBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.bydateoldest);
        nameSort = (RelativeLayout) sortBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.byname);
        nameSortZToA = (RelativeLayout) sortBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.byname_z_to_a);

        FrameLayout nativeAdContainer=sortBottomSheet.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_container_short_video);

        if(!ThemeUtils.isPremiumUser(getContext())) {
            NativeAdUtilsKt.showNativeAdInContainer(getActivity(), nativeAdContainer, null, NativeAdType.NATIVE_AD_SMALL);
        }

        // If starting the background read fails, the exception is swallowed and no box is checked.
        // A stored value outside 0 to 3 also leaves every box unchecked.
        try
        {
            new CoroutineThread() {
                private int getSortValue = 0;
                @Override
                public void doInBackground() {
                    getSortValue = AppThemePrefrences.getInt(getActivity().getApplicationContext(), "VIDEO_FOLDER_SORT_BY");

                }

                @Override
                public void onPostExecute() {

                    switch (getSortValue) {
                        case 0:
                            Date.setChecked(true);
                            break;

                        case 1:
                            DateOldest.setChecked(true);
                            break;

                        case 2:
                            Name.setChecked(true);
                            break;
                        case 3:
                            NameZtoA.setChecked(true);
                            break;
                    }

                }
            }.executeForActivityLifeCycle(getActivity());
        }catch (Exception e){

        }

        // The newest-first sort runs on the click thread and sorts the view model's list in place.
        // The preference is written only after the adapter has been updated.
        dateSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null && viewModel.getFolders() != null) {
                    Collections.sort(viewModel.getFolders(), new CustomComparatorFolder());
                    viewModel.setFolders(viewModel.getFolders());
                    adapter.updateAndNoitfy(viewModel.getFolders());
                    Toasty.success(getContext(), com.ixrovel.themelibrary.R.string.video_folder_sorted).show();
                    AppThemePrefrences.putInt(getContext(), "VIDEO_FOLDER_SORT_BY", 0);
                }
                dismissSortSheet();
            }
        });

        dateOldSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null && viewModel.getFolders() != null) {
                    // Sorts a copy in the background so the list the adapter is showing does not
                    // change during the sort. The sorted copy then replaces the view model's list
                    // in the post step.
                    final ArrayList<VideoFolderinfo> sorted = new ArrayList<>(viewModel.getFolders());
                    new CoroutineThread() {
                        @Override
                        public void doInBackground() {
                            try {
                                Collections.sort(sorted, new CustomComparatorFolder());
                                // Reversing the date-comparator order gives option 1. Here the
                                // preference is saved before the new list is shown.
                                Collections.reverse(sorted);
                                if (getContext() != null) {
                                    AppThemePrefrences.putInt(getContext(), "VIDEO_FOLDER_SORT_BY", 1);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onPostExecute() {
                            if (ThemeUtils.isActivityAlive(getActivity())) {
                                viewModel.setFolders(sorted);
                                adapter.updateAndNoitfy(viewModel.getFolders());
                                Toasty.success(getContext(), com.ixrovel.themelibrary.R.string.sorted_by_oldest).show();
                            }
                        }
                    }.executeForActivityLifeCycle(getActivity());
                }
                dismissSortSheet();
            }
        });

        nameSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (viewModel != null && viewModel.getFolders() != null) {
                    final ArrayList<VideoFolderinfo> sorted = new ArrayList<>(viewModel.getFolders());
                    new CoroutineThread() {
                        @Override
                        public void doInBackground() {
                            try {
                                // Option 2 sorts with FiolderNameComparator and then reverses.
                                // Option 3 below uses the same comparator without reversing.
                                Collections.sort(sorted, new FiolderNameComparator());
                                Collections.reverse(sorted);
                                AppThemePrefrences.putInt(getContext(), "VIDEO_FOLDER_SORT_BY", 2);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onPostExecute() {
                            try {
                                if (ThemeUtils.isActivityAlive(getActivity())) {
                                    viewModel.setFolders(sorted);
                                    adapter.updateAndNoitfy(viewModel.getFolders());
                                    Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_A_to_Z)).show();
                                }

                            } catch (Exception e) {
                            }
                        }
                    }.executeForActivityLifeCycle(getActivity());
                }
                // The sheet closes right away, while the background sort finishes and updates the
                // list afterwards.
                dismissSortSheet();
            }
        });

        nameSortZToA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (viewModel != null && viewModel.getFolders() != null) {
                    final ArrayList<VideoFolderinfo> sorted = new ArrayList<>(viewModel.getFolders());
                    new CoroutineThread() {
                        @Override
                        public void doInBackground() {
                            try {
                                Collections.sort(sorted, new FiolderNameComparator());
                                AppThemePrefrences.putInt(getContext(), "VIDEO_FOLDER_SORT_BY", 3);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onPostExecute() {
                            try {
                                if (ThemeUtils.isActivityAlive(getActivity())) {
                                    viewModel.setFolders(sorted);
                                    adapter.updateAndNoitfy(viewModel.getFolders());
                                    Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_Z_to_A)).show();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }.executeForActivityLifeCycle(getActivity());
                }
                dismissSortSheet();
            }
        });
    }

    /**
     * Resetting the field after dismissing lets showDialog create a new dialog next time.
     * Exceptions are swallowed, so a failed dismiss leaves the field unchanged.
     */
    private void dismissDialog() {
        try {
            if (ThemeUtils.isActivityAlive(getActivity())) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A second call while a dialog exists does nothing, so loads never stack dialogs. The user can
     * cancel the dialog or tap outside it.
     */
    private void showDialog() {
        try {
            if (ThemeUtils.isActivityAlive(getActivity()) && progressDialog == null) {
                progressDialog = new AppProgressDialog(getActivity());
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Cached folders come first so the list can appear at once. The progress dialog is shown next,
     * and the observer that dismisses it is registered last, which also starts a fresh load.
     */
    private void refreshFolderScreen() {
        loadCachedFolders();
        showDialog();
        observeFolders();
        FirebaseAnalyticsUtils.logScreenView(getActivity(), "FOLDER_SCREEN");
    }

    /**
     * The ad unit id, the layout-animation flag and the ad-enabled flag are read in the
     * background. The ad is requested only when it is enabled and the user is not premium.
     */
    public final void loadRemoteConfig() {

        new CoroutineThread() {
            private String pub_id;
            private boolean isEnable;

            @Override
            public void doInBackground() {
                pub_id = RemotConfigUtils.getFolderNativeAdId(getActivity());
                animateLayout = RemotConfigUtils.isLayoutAnimationEnabled(getActivity());
                isEnable = RemotConfigUtils.isFolderNativeAdEnabled(getActivity());

            }

            @Override
            public void onPostExecute() {

                if (!isEnable) {
                    return;
                }

                if (ThemeUtils.isPremiumUser(getActivity())) {
                    return;
                }

                loadNativeAd(pub_id);
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * A shared singleton ad, if present, is shown at once, and a fresh ad is still requested. When
     * the fresh ad loads on the UI thread, any different previous ad goes through destroyNativeAd,
     * which keeps the singleton alive, before the new one is attached.
     */
    private void loadNativeAd(String adUnitId) {
        try {
            if (NativeAdSingleton.getNativeAd() != null) {
                NativeAd ad = nativeAd = NativeAdSingleton.getNativeAd();
                if (adapter != null) {
                    adapter.hasAdOffset = true;
                    adapter.setNativeAd(ad);
                    adapter.notifyDataSetChanged();
                }
            }
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    NativeAdRequest request = new NativeAdRequest.Builder(adUnitId,
                            Collections.singletonList(NativeAd.NativeAdType.NATIVE)).build();
                    NativeAdLoader.load(request, new NativeAdLoaderCallback() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd ad) {
                            Activity activity = getActivity();
                            // When the ad arrives after the fragment has detached there is no
                            // activity to post to, so the ad is dropped without being attached.
                            if (activity == null) {
                                return;
                            }
                            // Ad callbacks arrive off the main thread
                            activity.runOnUiThread(() -> {
                                if (nativeAd != ad) {
                                    destroyNativeAd();
                                }
                                nativeAd = ad;
                                if (adapter != null) {
                                    adapter.hasAdOffset = true;
                                    adapter.setNativeAd(ad);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            // A failed load is only logged, so any ad already attached stays in
                            // place.
                            Log.d("folderadload", "onAdFailedToLoad: " + adError.getMessage());
                        }
                    });
                }

                @Override
                public void onPostExecute() {
                }
            }.executeForActivityLifeCycle(getActivity());
        } catch (Exception e) {
            Log.d("folderadload", "onAdFailedToLoad:exp " + e.getMessage());
        }
    }

    /**
     * The stream screen needs both a live activity and a connection. When offline only the
     * no-internet message appears.
     */
    public final void openNetworkStream() {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            if (ThemeUtils.isNetworkConnected()) {
                Intent network = new Intent(getActivity(), NetworkStreamActivity.class);
                startActivity(network);
                getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.zoom_in_activity, com.ixrovel.themelibrary.R.anim.scale_to_center);
            } else {
                ThemeUtils.showNoInternetMessage(getActivity());
            }
        }
    }

    /**
     * Dispatches by request code. Codes 16061 and 123 to 127 return early without calling super.
     * Every other code runs the switch and then reaches super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("FestiveIntro", "onActivityResult:vff " + requestCode + resultCode);
        // After this result, storage permission enables the header, rebinds item 1, and reloads
        // the folders.
        if (requestCode == 16061) {
            if (ThemeUtils.hasStoragePermission(getContext())) {
                adapter.hasHeader = true;
                adapter.notifyItemChanged(1);
                reloadFolders();
            }
            return;
        }
        // On the new permission model, 126 reopens the sort sheet and 127 renames the last folder.
        // Both codes still go through the shared permission case below.
        if (requestCode == 126) {
            if (ThemeUtils.isNewPermissionModel()) {
                showSortOptions();
            }
        }

        if (requestCode == 127) {
            if (ThemeUtils.isNewPermissionModel()) {
                adapter.renameLastFolder();
            }
        }

        switch (requestCode) {
            case 123:
            case 126:
            case 124:
            case 125:
            case 127:

                if (ThemeUtils.hasStoragePermission(getContext())) {
                    adapter.hasHeader = true;
                    adapter.notifyItemChanged(1);
                    reloadFolders();
                }

                return;

            case 2000:
                if (resultCode == Activity.RESULT_OK) {
                    // Data must be non-null here. A missing POS extra gives -1, which is passed to
                    // removeFolderAt before the full refresh.
                    int deletePos = data.getIntExtra("POS", -1);
                    if (adapter != null) {
                        adapter.removeFolderAt(deletePos);
                    }
                    if (viewModel != null) {
                        viewModel.refresh(getActivity());
                    }
                }
                break;

            case 253498:
                if (resultCode == Activity.RESULT_OK) {
                    if (viewModel != null) {
                        viewModel.refresh(getActivity());
                    }
                }
                break;

            case 2583:
                if (resultCode == Activity.RESULT_OK) {
                    if (viewModel != null) {
                        viewModel.refresh(getActivity());
                    }
                }
                break;

            // Write access was granted for the paths collected in onVideosFetched, so the saved
            // list is locked. Any other result only shows a permission toast.
            case 20118:
                if (resultCode == Activity.RESULT_OK) {
                    lockVideos(selectedVideos);
                } else {

                    Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
                }
                break;

            // When the user returns from a folder or the private screen, its NEW tag is cleared if
            // the watched-video map marks the folder as viewed. The map is keyed by the folder
            // path's hashCode widened to long.
            case 2001:
                if (pendingPosition >= 0) {
                    // Converts the adapter row to an index into folderList, which is then
                    // bounds-checked before the folder is read.
                    int folderPosition = adapter.toFolderIndex(pendingPosition);
                    if (adapter.folderList != null &&
                            folderPosition >= 0 &&
                            folderPosition < adapter.folderList.size()) {

                        VideoFolderinfo folderinfo = (VideoFolderinfo) adapter.folderList.get(folderPosition);
                        if (getContext() != null && !TextUtils.isEmpty(folderinfo.newTag)) {
                            Object getTag = WatchedVideoUtils.INSTANCE.getWatchedVideos(getContext()).get((long) folderinfo.folderPath.hashCode());
                            if (getTag != null) {
                                boolean hasViewed = (boolean) getTag;
                                if (hasViewed) {
                                    folderinfo.newTag = "";
                                    adapter.notifyItemChanged(pendingPosition);

                                }
                            }
                        }
                    }
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (viewModel != null) {
                        viewModel.refresh(getActivity());
                    }
                }
                break;

			case 111111:
				// -1 equals Activity.RESULT_OK. The tree URI must pass the hider-URI check, and
				// any other outcome shows the folder-access error.
				if (resultCode == -1 && data != null && data.getData() != null && ThemeUtils.needsWriteRequest()
						&& ThemeUtils.isValidHiderUri(data.getData(), getActivity())) {
					Uri treeUri = data.getData();
					// Only the read and write grant bits from the returned intent are kept when
					// taking the persistable permission.
					final int takeFlags = data.getFlags()
							& (Intent.FLAG_GRANT_READ_URI_PERMISSION
							| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					if (treeUri != null && getActivity() != null && ThemeUtils.isActivityAlive(getActivity())) {
						getActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
						AppThemePrefrences.putString(getActivity(), "HIDER_URI",
								treeUri.toString());
						// This resumes whatever asked for folder access. The lock menu item sets
						// pendingAction to OPEN_LOCK_SCREEN, which opens the private videos.
						// Otherwise the lock dialog is reopened for the folder saved by
						// onLockRequested.
						if (pendingAction.equals("OPEN_LOCK_SCREEN")) {
							openPrivateVideos();
						} else if (selectedFolder != null) {
							showLockFolderDialog(getActivity(), selectedFolder, folderIndex);
						}
					}
				} else {
					ThemeUtils.showFolderAccessError(getActivity(), true);
				}
                break;
				        }

        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Reads profile values and the ad-free flag in the background. The post step only checks for a
     * live activity and a connection, then opens the premium screen or the offline dialog.
     */
    public final void showRewardDialog() {
        new CoroutineThread() {
            private String imagePath = "";
            private String username = "";
            private RewardedAdData rewardedUnitIdData;
            Boolean isAdFree = false;

            @Override
            public void doInBackground() {
                imagePath = AppThemePrefrences.getStringPref(getActivity(), "IMAGE_PATH");
                username = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "USER_NAME", "User");
                isAdFree = ThemeUtils.isPremiumUser(getContext());
                rewardedUnitIdData = RemotConfigUtils.getRewardedAdData(getActivity());
            }

            @Override
            public void onPostExecute() {
                if (getActivity() == null) {
                    return;
                }

                if (username == null || username.isEmpty()) {
                    username = "User";
                }

                if (imagePath == null || imagePath.isEmpty()) {
                    imagePath = "";
                }

                if (ThemeUtils.isNetworkConnected()) {
                    PremiumPackScreenNot.Companion.start(getActivity());
                } else {
                    BottomSheetUtility.showOfflineStatusDialog(getActivity());
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * An empty or invalid URL only shows the error text and keeps the dialog open. A valid URL
     * becomes a one-item playlist with name and path both set to the URL, is played from position
     * 0, and is saved under the url key.
     */
    private void playNetworkUrl() {

        com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEvent(getContext(), "NETWORK_STREAM", "TAP_NETWORK_STREAM");

        String url = urlInput.getText().toString();
        if (TextUtils.isEmpty(url) || !ThemeUtils.isValidUrl(url)) {
            urlErrorView.setVisibility(View.VISIBLE);
        } else {
            urlErrorView.setVisibility(View.GONE);
            urlDialog.dismiss();
            VideoFileInfo videoFileInfo = new VideoFileInfo();
            videoFileInfo.file_name = url;
            videoFileInfo.file_path = url;
            videoFileInfo.createdTime = 0L;
            videoFileInfo.isDirectory = false;
            videoFileInfo.setFindDuplicate(false);
            ArrayList<VideoFileInfo> newList = new ArrayList<>();
            newList.add(videoFileInfo);
            // The player reads this holder when it starts, so the list has to be set before
            // startPlayerWithFlags.
            ExoPlayerDataHolder.setVideoList(newList);
            PlayVideoUtilsKt.startPlayerWithFlags(getActivity(), 0L, 0, Intent.FLAG_ACTIVITY_CLEAR_TOP, false);
            ThemeUtils.saveString(getContext(), "url", url);
        }
    }

    /**
     * Offline users get a centered error toast and the URL is never read.
     */
    private void playNetworkStreamIfOnline() {

        if (!isNetworkAvailable()) {
            Toast toast = Toasty.error(getContext(), "Internet is not available, please connect the internet", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        } else {
            playNetworkUrl();
        }
    }

    /**
     * Asks the my-activity host to change the toolbar, records the event, and closes the sheet.
     */
    public final void onChangeToolbarClicked( BottomSheetDialog dialog, View view) {
        myActivityListener.onChangeToolbar();
        com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEventWithValue(getContext(), "HomePageThreeDotBottomSheet", "Change_Toolbar", "Change_Toolbar");
        dialog.dismiss();
    }
    /**
     * Hands the request to the host's bottom sheet and closes the three-dot sheet.
     */
    public final void onBottomSheetClicked(BottomSheetDialog threeDotBottomSheet, View view) {
        listener.openBottomSheet("bottom_sheet");
        threeDotBottomSheet.dismiss();
    }

    /**
     * Holds the observer most recently created by createFolderObserver.
     */
    public Observer<List<VideoFolderinfo>> folderObserver;

    /**
     * Observing with the view lifecycle owner stops updates once the view is destroyed. Each call
     * registers a new observer object, then asks the view model to refresh. Only an
     * IllegalArgumentException is caught.
     */
    public void observeFolders() {
        try {
            viewModel.getFolderLiveData().observe(getViewLifecycleOwner(), createFolderObserver());
            viewModel.refresh(getActivity());
        }
        catch (IllegalArgumentException illegalArgumentException){
        }
    }

    /**
     * The observer performs the same steps as updateFolderList on every emission. The returned
     * instance is also stored in folderObserver.
     */
    public final Observer<List<VideoFolderinfo>> createFolderObserver() {
        return folderObserver= new Observer<List<VideoFolderinfo>>() {
            @Override
            public void onChanged(List<VideoFolderinfo> folders) {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    if (ThemeUtils.hasStoragePermission(getActivity()) || ThemeUtils.hasReadVideoPermission(getActivity())) {
                        adapter.hasHeader = true;
                    }
                    ((Activity) listener).runOnUiThread(
                            new Runnable() {
                                public void run() {
                                    dismissDialog();
                                    Log.d("UI thread", "I am the UI thread");
                                }
                            });


                    if (!isAdded()) {
                        Throwable th=new Throwable("Video folder Fragment is not added");

                        ExtensionKt.logException(th);
                    }

                    Log.d("fetch_tag", "onChanged:1 "+folders);
                    List<VideoFolderinfo> setdata = null;
                    if (folders != null) {
                        setdata = folders;
                    }

                    Log.d("fetch_tag", "onChanged: "+setdata);
                    if (setdata != null && setdata.size() > 0) {
                        if (ThemeUtils.isActivityAlive(getActivity())) {
                            // The cast requires the LiveData to emit an ArrayList. A non-empty
                            // list skips the rate-us call count.
                            viewModel.setFolders((ArrayList<VideoFolderinfo>) setdata);
                        }
                        if (viewModel.getFolders() != null && viewModel.getFolders().size() > 0) {
                            if (adapter != null) {
                                emptyView.setVisibility(View.GONE);
                                adapter.folderList = (viewModel.getFolders());
                                recyclerView.setAdapter(null);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                adapter.onLayoutChanged();
                            }
                        }

                        RateUs.skipCallCount = true;
                    } else {
                        // A null emission means no folders were found and tells the host. An empty
                        // list only resets the view model and the adapter rows.
                        if(folders==null) {
                            viewModel.setFolders(null);
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            Throwable th=new Throwable("NO_VIDEOS_FOLDER");
                            ExtensionKt.logException(th);
                            RateUs.skipCallCount = false;
                            listener.onNoVideosFound();
                        }
                        else{
                            Log.d("fetch_tag", "onChanged:3  setdata null ");
                            viewModel.setFolders(null);
                            adapter.updateAndNoitfy(viewModel.getFolders());
                        }

                    }
                    boolean isEmpty = setdata == null || setdata.isEmpty();
                    // As in updateFolderList, read-video permission alone makes the list visible
                    // until the isEmpty check below decides.
                    if (isEmpty && ThemeUtils.hasMediaPermission(getActivity()) || ThemeUtils.hasReadVideoPermission(getActivity())) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    // A swipe refresh ends here when its data arrives. If swipeRefreshLayout is
                    // null the flag stays set.
                    if (isRefreshing) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            isRefreshing = false;
                        }
                    }

                    // Final visibility follows isEmpty. For example, an empty emission shows the
                    // empty view even though the adapter was just updated.
                    if (emptyView != null && recyclerView != null) {
                        if (isEmpty) {
                            Log.d("fetch_tag", "onChanged:3  setdata null 1");
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            Log.d("fetch_tag", "onChanged:3  setdata null 2");
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
    }


}
