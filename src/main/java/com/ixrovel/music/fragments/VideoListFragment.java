/*
 * Shows a list or grid of video files for a folder, all videos, private videos, or the status and
 * downloader screens, and runs selection actions on them. onCreate reads the arguments.
 * onViewCreated reads preferences and remote config off the main thread and then builds the
 * adapter. onActivityCreated checks storage permission and calls loadVideos, whose observer
 * onVideosLoaded sorts the list on a worker thread and hands it to both the view model and the
 * adapter. The list in viewModel.getVideos() is the shared model: selectedItems keys are positions
 * in it, and delete, lock, share, play and playlist actions resolve those positions against it,
 * highest first. Results of other screens and system prompts return through onActivityResult
 * request codes and through the listener callbacks of the move, copy and sort helpers.
 */
package com.ixrovel.music.fragments;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.videodata.VideoUtils;
import com.ixrovel.customview.WrapContentLinearLayoutManager;
import com.ixrovel.music.HeaderActionListener;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.PremiumPackScreenNot;
import com.ixrovel.music.hamburger.RecentAddActivity;
import com.ixrovel.music.privatefiles.IMovedSingleVideoFilelistener;
import com.ixrovel.music.privatefiles.MoveFileAsyncTaskForR;
import com.ixrovel.music.privatefiles.MoveFileAsyntask;
import com.ixrovel.music.privatefiles.MoveSingleVideoFileAsyncTaskForR;
import com.ixrovel.music.privatefiles.MoveSingleVideoFileAsyntask;
import com.ixrovel.music.savestatuses.CopyMultipleFiles;
import com.ixrovel.music.savestatuses.ICopyFilesListener;
import com.ixrovel.music.utils.CustomComparator;
import com.ixrovel.music.utils.FileDurationComparator;
import com.ixrovel.music.utils.FileNameComparator;
import com.ixrovel.music.utils.FileSizeComparator;
import com.ixrovel.music.utils.FirebaseAnalyticsUtils;
import com.ixrovel.music.utils.SpacesItemDecoration;
import com.ixrovel.music.utils.Utils;
import com.ixrovel.music.utils.VideoSorter;
import com.ixrovel.music.videoplayer.AppPrefrences;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.VideoActivity;
import com.ixrovel.music.videoplaylist.PlaylistActivity;
import com.ixrovel.music.videoplaylist.PlaylistBottomSheetAdapter;
import com.ixrovel.music.videoplaylist.PlaylistDbModel;
import com.ixrovel.music.videoplaylist.VideoPlaylistDatabase;
import com.ixrovel.music.videoplaylist.VideoPlaylistViewModal;
import com.ixrovel.music.videoplaylist.VideoPlayllistDaoInterface;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.HiderPagerListener;
import com.ixrovel.themelibrary.HowToUseSliderAdapter;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.LongPressListener;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.PrivateActivityFragmentListeners;
import com.ixrovel.themelibrary.RateUs;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.WatchedCompleteVideoUtils;
import com.ixrovel.themelibrary.WatchedVideoUtils;
import com.ixrovel.themelibrary.WrappableGridLayoutManager;
import com.ixrovel.themelibrary.dbstorage.MediaScanner;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;
import com.ixrovel.themelibrary.ui.AppProgressDialog;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;
import com.ixrovel.utils.MusicModuleUtills;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;
import ralsalix.loremar.lmvideodownloader.HowToUseScreen;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements many callback interfaces so the adapter, the move and copy tasks, the sorter, the
 * search view and the action mode all call back into this one object; the adapter constructor
 * below receives this fragment in several listener roles.
 */
public class VideoListFragment extends BridgeBaseFragment implements VideoRecyclerViewAdapter.FileRenameListener,
        IMovedFilelistener, PlaylistBottomSheetAdapter.PlaylistClickListener,
        LongPressListener, ActionMode.Callback,
        SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener,
        ICopyFilesListener, VideoRecyclerViewAdapter.ZrpListener,
        VideoRecyclerViewAdapter.LockVideoListener, IMovedSingleVideoFilelistener, VideoSorter.VideoSorterCallback, HeaderActionListener {

    /**
     * Static, so shared by every instance; the two delete flows write the adapter's item count
     * here after they rebuild the list.
     */
    public static int fileCount;

    public View rootView;
    public View searchVideoZrpView;
    public int pageIndex = 0;
    /**
     * A value below 2 means the linear list layout; any larger value means a grid. The argument
     * value is replaced by the stored LIST_COLUMN_COUNT when that is non-zero, and onDetach writes
     * it back only if it changed.
     */
    public int columnCount = 1;
    public String folderPath = "";
    /**
     * Taken from the COMMING_FROM_PRIVATE argument; it switches the options and action menus, the
     * lock and unlock labels, the empty-view text and the direction the move tasks work in.
     */
    public boolean privateMode = false;

    /**
     * Compared case-insensitively with "COMING_FROM_SEARCH", "COMING_FROM_STATUSES" and
     * "COMING_FROM_PRIVATE" to pick menus and delete paths; comingFromEvent is used as a prefix
     * for analytics event names.
     */
    public String comingFrom = "";
    public String comingFromEvent = "";

    /**
     * The grid toggle menu item shows the list icon while a grid is displayed and the grid icon
     * while the list is displayed.
     */
    public int listIconResId = com.ixrovel.themelibrary.R.drawable.ic_view_list_white_24dp;
    public int gridIconResId = com.ixrovel.themelibrary.R.drawable.grid;
    /**
     * Rename state is kept in fields so that onWriteAccessGranted can retry the same rename after
     * the user grants write access; renameListPosition indexes adapter.videoList, while
     * renameItemPosition is the adapter row that gets notified.
     */
    public File renameSourceFile;
    public File renameTargetFile;
    public int renameListPosition;
    public int renameItemPosition;

    //Playlist Views
    public RoundCornerImageView playlistImageView;
    public LinearLayout uploadPhotoLayout;

    /**
     * Passed unchanged to every viewModel.loadVideos call, together with folderPath, allVideos and
     * comingFrom.
     */
    public String bucketId;
    /**
     * Index 0 is always the "Create Playlist" entry and index 1 the favourites entry, with stored
     * playlists after them; onPlaylistClick depends on this order.
     */
    public List<PlaylistDbModel> playlistItems = new ArrayList<>();
    public BottomSheetDialog addPlaylistDialog = null;
    public BottomSheetDialog createPlaylistDialog = null;
    /**
     * Set by showPlaylistImage after the image picker returns, used as the thumbnail when a
     * playlist is created, and reset to null once the playlist is saved.
     */
    public String imagePath;

    /**
     * These defaults are replaced in onCreate with localized strings, and updateLockLabels swaps
     * them for the unlock wording in private mode.
     */
    public String lockLabel = "Lock ";
    public String lockMessage = "Videos will be moved in private folder. Only you can watch them.";

    public String statusMessage = "Status videos will be saved in other folder. You can watch these statuses videos later.";
    /**
     * Sort code shared by sortVideoList, the sortBy methods and the options submenu: 0
     * CustomComparator order, 1 that order reversed, 2 name order reversed, 3 name order, 4 size
     * order, 5 size order reversed.
     */
    public int sortBy = 0;
    /**
     * Pending lock state: pendingAction "LOCK" resumes a single-video lock with lockVideoInfo and
     * lockPosition, "LOCK_MULTIPLE" resumes the multi-select lock dialog, and any other value
     * opens the private videos screen once the hidden folder is granted.
     */
    public VideoFileInfo lockVideoInfo;
    public int lockPosition;
    public String pendingAction = "";
    /**
     * Holds the number of selected positions in the lock, delete and share flows;
     * deleteSelectedStatuses reuses it as the count of files that were really deleted.
     */
    public int selectedCount = -1;
    public BannerAdListener bannerAdListener;
    /**
     * Chosen by the second factory; they decide which empty view stub is inflated and whether a
     * native ad is shown in it.
     */
    public boolean showWhatsZrp = false;
    public boolean showDownloaderZrp = false;
    public boolean fromOnlineVideos = false;
    /**
     * Guards the one-time inflation of an empty-view stub; onCreateView resets it because each new
     * view hierarchy carries fresh, uninflated stubs.
     */
    public boolean layoutInitialized = false;
    /**
     * animateLayout applies the fall-down layout animation only while this is true.
     */
    public boolean layoutAnimationEnabled = false;
    /**
     * When true the options menu is not inflated and the first grid position does not span both
     * columns.
     */
    public boolean fromHomeTab = false;
    public ArrayList bannerAdViews;
    /**
     * Both come from remote config; layout types 4, 5 and 6 with adSpanEnabled let ad rows span
     * both grid columns, and types 5 and 6 also start banner loading for non-premium users.
     */
    public boolean adSpanEnabled;
    public long layoutType;

    public VideolistViewModel viewModel;
    public ArrayList howToUseList;
    public MediaView nativeAdMediaView;
    public TextView nativeAdTitle;
    public Button nativeAdCallToAction;
    public NativeAdView nativeAdView;
    public RoundCornerImageView nativeAdIcon;
    public ActionMode actionMode;
    public ViewStub viewStubMain;
    public ViewStub viewStubWhatsApp;
    public ViewStub viewStubDownloader;
    /**
     * Created in onActivityCreated; keys are positions in viewModel.getVideos(), and the value is
     * true for each selected row.
     */
    public SparseBooleanArray selectedItems;
    public OnListFragmentInteractionListener listener;
    public View mainEmptyView;
    public View downloaderEmptyView;
    public View whatsAppEmptyView;
    public VideoRecyclerViewAdapter adapter;
    /**
     * Turned on by the adapter through the enableWatchedFilter callback; loadWatchedStatus then
     * runs and sets it back to whether any video still carries a new tag.
     */
    public boolean watchedFilterEnabled;
    /**
     * Snapshots of the values read at startup, compared in onDetach so preferences are written
     * only when the user changed the layout or sort.
     */
    public int savedSortBy;
    public int savedColumnCount;
    public HiderPagerListener hiderPagerListener;
    public boolean allVideos;
    /**
     * Copy of the current list that applySortOption passes to the chosen sort method.
     */
    public ArrayList<VideoFileInfo> sortingList;
    public AppProgressDialog progressDialog;
    public View permissionCardView;
    /**
     * Set by a swipe or refreshFromActivity and cleared in onVideosLoaded, where it also stops the
     * swipe spinner.
     */
    public boolean refreshing;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    /**
     * Factory for folder and all-videos screens; it sets no private or empty-view flags, so
     * onCreate reads them as false, and COMING_FROM stays null.
     */
    public static VideoListFragment newInstance(int columnCount, String path, String folderName, String bucketId, boolean allVideos, String eventName) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        args.putBoolean("ALL_VIDEOS", allVideos);
        args.putString("FOLDERNAME", folderName);
        args.putString("BUCKET_ID", bucketId);
        args.putString("COMING_FROM_EVENT", eventName);
        args.putString("PATH", path);
        fragment.setArguments(args);
        return fragment;
    }

    // Used for the private videos and the status / downloader screens
    public static VideoListFragment newInstance(int columnCount, String path, String bucketId, boolean allVideos, boolean privateMode, String commingFromParam, String eventName, boolean showWhatsZrp, boolean showDownloaderZrp) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        args.putBoolean("ALL_VIDEOS", allVideos);
        args.putString("BUCKET_ID", bucketId);
        args.putString("PATH", path);
        args.putBoolean("COMMING_FROM_PRIVATE", privateMode);
        args.putString("COMING_FROM", commingFromParam);
        args.putString("COMING_FROM_EVENT", eventName);
        args.putBoolean("SHOW_WHATS_ZRP", showWhatsZrp);
        args.putBoolean("SHOW_DOWNLOADER_ZRP", showDownloaderZrp);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the folder factory plus FROM_HOME_TAB, which hides the options menu and changes the
     * grid span of position 0.
     */
    public static VideoListFragment newInstanceWithHomeTab(int columnCount, String path, String folderName, String bucketId,
                                                           boolean allVideos, String eventName, boolean fromHomeTab) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        args.putBoolean("ALL_VIDEOS", allVideos);
        args.putString("FOLDERNAME", folderName);
        args.putString("BUCKET_ID", bucketId);
        args.putString("COMING_FROM_EVENT", eventName);
        args.putString("PATH", path);
        args.putBoolean("FROM_HOME_TAB", fromHomeTab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the stored sort code on a background thread and applies it on the main thread, so
     * sortBy is still 0 if videos are sorted before this finishes.
     */
    public final void loadSavedSortOrder() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                sortBy = AppThemePrefrences.getInt(getContext(), "VIDEO_SORT_BY");
            }

            @Override
            public void onPostExecute() {
                // savedSortBy keeps the raw stored value before clamping, so onDetach compares the
                // final sortBy against what was actually stored.
                savedSortBy = sortBy;
                // The submenu is indexed by sortBy in onCreateOptionsMenu, and sortVideoList only
                // knows codes 0 to 5. Larger stored values, such as the 6 and 7 written by the
                // duration sorts in onVideosSorted, therefore fall back to 0.
                if (sortBy > 5) {
                    sortBy = 0;
                }
                // Screens hosted by RecentAddActivity always start in sort code 0 whatever the
                // stored preference says.
                if (ThemeUtils.isActivityAlive(getActivity()) && (getActivity() instanceof RecentAddActivity)) {
                    sortBy = 0;
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            privateMode = getArguments().getBoolean("COMMING_FROM_PRIVATE");
            comingFrom = getArguments().getString("COMING_FROM");
            comingFromEvent = getArguments().getString("COMING_FROM_EVENT");
            columnCount = getArguments().getInt("column-count");
            fromHomeTab = getArguments().getBoolean("FROM_HOME_TAB");
            folderPath = getArguments().getString("PATH");
            bucketId = getArguments().getString("BUCKET_ID");
            allVideos = getArguments().getBoolean("ALL_VIDEOS");
            showWhatsZrp = getArguments().getBoolean("SHOW_WHATS_ZRP", false);
            showDownloaderZrp = getArguments().getBoolean("SHOW_DOWNLOADER_ZRP", false);
            fromOnlineVideos = getArguments().getBoolean("FROM_ONLINE_VIDEOS", false);
        }
        // getContext() is non-null here because onCreate runs after onAttach; updateLockLabels
        // must come after these three lines so private mode overrides the lock wording.
        lockLabel = getContext().getResources().getString(com.ixrovel.themelibrary.R.string.lock);
        lockMessage = getContext().getResources().getString(com.ixrovel.themelibrary.R.string.msg_private);
        statusMessage = getContext().getResources().getString(com.ixrovel.themelibrary.R.string.status_private);
        updateLockLabels();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_videoitem_list, container, false);
        // The view just inflated has fresh ViewStubs, so the one-time empty-view inflation must be
        // allowed again.
        layoutInitialized = false;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider scoped to this fragment, so the video list survives configuration
        // changes with it; any failure here is swallowed and leaves viewModel unset.
        try {
            viewModel = new ViewModelProvider(this).get(VideolistViewModel.class);
            ImageView imageView = view.findViewById(R.id.zrp_image);
            imageView.setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp);
        } catch (Exception e) {

        }

        viewStubMain = (ViewStub) view.findViewById(R.id.viewStubMain);
        viewStubDownloader = (ViewStub) view.findViewById(R.id.viewStub_downloader);
        viewStubWhatsApp = (ViewStub) view.findViewById(R.id.viewStubWA);

        searchVideoZrpView = view.findViewById(R.id.ll_search_video_zrp);

        // Set the adapter
        View list = view.findViewById(R.id.list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The swipe gesture only starts a refresh when canScrollUp returns false, that is when the
        // list is hidden or already scrolled to the top.
        swipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> canScrollUp(parent, child));

        // The how-to slides are only needed by the downloader empty view; they are fetched in the
        // background and cut to at most the first two, so five slides become two and one slide
        // stays one.
        if (showDownloaderZrp) {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    howToUseList = new ArrayList<>();
                    howToUseList = ThemeUtils.getHowToUseSlides();
                    howToUseList = new ArrayList<>(howToUseList.subList(0, Math.min(2, howToUseList.size())));
                }

                @Override
                public void onPostExecute() {

                }
            }.executeForActivityLifeCycle(getActivity());
        }

        // Later code uses recyclerView without a null check, so the layout is expected to contain
        // a RecyclerView with the id list.
        if (list instanceof RecyclerView) {
            recyclerView = (RecyclerView) list;
            recyclerView.setOnCreateContextMenuListener(this);
            recyclerView.setHasFixedSize(true);
            // Keeps up to eight off-screen rows bound and caches drawing to make scrolling back
            // cheaper.
            recyclerView.setItemViewCacheSize(8);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }

        // Reads the remote config and preferences off the main thread, then builds the adapter
        new CoroutineThread() {

            // Values read in doInBackground are stored in these fields and consumed on the main
            // thread in onPostExecute, which builds the layout manager and the adapter.
            private boolean deleteDialogNotShow;
            private boolean resumeStatus;
            private boolean cpNativeAdEnabled;
            private int adFrequency;
            private long homeAdDisplayTime;
            private String homeListNativeAdId;
            private boolean folderAnimationEnabled;
            private boolean nativeManagerOnHome = false;
            private boolean darkTheme = false;

            // Passed to the adapter as a method reference; the adapter calls it to switch on
            // loadWatchedStatus processing.
            private void enableWatchedFilter() {
                watchedFilterEnabled = true;
            }

            @Override
            public void doInBackground() {
                homeListNativeAdId = RemotConfigUtils.getHomeListNativeAdId(getActivity());
                nativeManagerOnHome = RemotConfigUtils.isNativeManagerOnHome(getActivity());
                // A stored value of 0 leaves the argument's column count in place; a stored 1 or 2
                // replaces it.
                int savedCount = AppThemePrefrences.getInt(getContext(), "LIST_COLUMN_COUNT");
                if (savedCount != 0) {
                    columnCount = savedCount;
                }
                // Recorded after the preference override so onDetach only writes LIST_COLUMN_COUNT
                // when the user toggled the layout.
                savedColumnCount = columnCount;
                deleteDialogNotShow = AppPrefrences.getBoolean(getActivity(), "DELETE_DIALOG_NOT_SHOW");
                resumeStatus = AppThemePrefrences.getBoolean(getActivity(), "RESUME_STATUS", true);
                adSpanEnabled = RemotConfigUtils.isNativeAdsConfigEnabled(getActivity());
                cpNativeAdEnabled = RemotConfigUtils.isCpNativeAdEnabled(getActivity());
                adFrequency = RemotConfigUtils.getVideoScreenAdFrequency(getActivity());
                layoutType = RemotConfigUtils.getVpNativeAdDesignType(getActivity());
                // Writes a static shared by every span lookup in this class, so the ad start
                // position applies to all instances at once.
                ThemeUtils.nativeAdStartPosition = RemotConfigUtils.getNativeAdStartPos(getActivity());
                folderAnimationEnabled = RemotConfigUtils.isOnFolderAnimationEnabled(getActivity());
                homeAdDisplayTime = RemotConfigUtils.getHomeAdDisplayTime(getActivity());
                darkTheme = ThemeUtils.isDarkTheme(getActivity());
            }

            @Override
            public void onPostExecute() {

                try {
                    // Banner loading starts only for design types 5 and 6 and only for non-premium
                    // users; loadAdsForList later hands the loaded banners to the adapter once it
                    // exists.
                    if ((layoutType == 5 || layoutType == 6) && !ThemeUtils.isPremiumUser(getActivity())) {
                        loadAdsForList(layoutType);
                    }

                    // List layout for one column, grid for two or more; the spacing decoration is
                    // added before the layout manager so the first layout already uses it.
                    if (columnCount < 2) { // List view
                        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.photo_grid_spacing_2dp);
                        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
                        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                    } else { // Grid view
                        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
                        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

                        // Portrait grids use two columns with a span lookup; landscape grids use
                        // four columns with no lookup, so every position there takes one cell.
                        if ((getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
                            GridLayoutManager staggaredGridLayoutManager = new WrappableGridLayoutManager(getActivity(), 2);
                            staggaredGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    try {
                                        // Position 0 fills both columns except on the home tab. An
                                        // ad position also fills both columns when its remainder
                                        // by adInterval equals nativeAdStartPosition; with an
                                        // interval of 5 and a start of 2, positions 2, 7 and 12
                                        // span.
                                        if (!fromHomeTab && position == 0) {
                                            return 2;
                                        }
                                        if ((layoutType == 4 || layoutType == 5 || layoutType == 6) && adSpanEnabled && adapter.hasAds) {
                                            if (position % VideoRecyclerViewAdapter.adInterval == ThemeUtils.nativeAdStartPosition) {
                                                return 2;
                                            }
                                        }

                                        // Any exception, such as a missing adapter during the
                                        // first layout pass, falls back to a single-column span.
                                        return 1;
                                    } catch (Exception ignored) {
                                    }
                                    return 1;
                                }
                            });
                            recyclerView.setLayoutManager(staggaredGridLayoutManager);
                        } else {
                            recyclerView.setLayoutManager(new WrappableGridLayoutManager(getActivity(), 4));
                        }

                    }

                    // The adapter receives this fragment for several listener roles, the host
                    // listener, the recycler view and every config value read above, so it must be
                    // built here in onPostExecute once those values exist.
                    adapter = new VideoRecyclerViewAdapter(VideoListFragment.this, VideoListFragment.this, VideoListFragment.this, VideoListFragment.this, listener, columnCount, privateMode, comingFrom, VideoListFragment.this, comingFromEvent, recyclerView, this::enableWatchedFilter, fromHomeTab, deleteDialogNotShow, resumeStatus, adSpanEnabled, cpNativeAdEnabled, adFrequency, layoutType, folderAnimationEnabled, homeAdDisplayTime, homeListNativeAdId, nativeManagerOnHome, darkTheme, VideoListFragment.this);

                    recyclerView.setAdapter(adapter);
                    // Runs after setAdapter so the layout animation applies to the first set of
                    // rows.
                    animateLayout();
                } catch (Exception ignored) {
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * LiveData observer for loadVideos; it always dismisses the progress dialog first, then either
     * sorts and shows a non-empty list or switches to the empty state.
     */
    public final void onVideosLoaded(boolean reset, List<VideoFileInfo> videos) {
        dismissDialog();
        if (videos != null && videos.size() > 0) {
            try {
                // The sort runs on a plain worker thread; the UI update inside sortAndShowList
                // posts back to the main thread and is skipped once the activity is gone.
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    // Sorting runs on a worker thread
                    Thread thread = new Thread() {

                        @Override
                        public void run() {
                            sortAndShowList(videos, reset);
                        }
                    };
                    thread.start();
                }
            } catch (Error | Exception ignored) {
            }

        } else {

            if (videos != null) {
                videos.size();
            }
            // An empty or null result shows the empty view, asks the host to show its banner, and
            // blocks the rate-us prompt.
            showEmptyState();
            if (bannerAdListener != null) {
                bannerAdListener.onBannerVisibilityChanged(true);
            }

            RateUs.canShowRateUs = false;

        }

        // The spinner is stopped only when the layout exists; the second check clears refreshing
        // even when swipeRefreshLayout is null.
        if (refreshing) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
                refreshing = false;
            }
        }

        if (refreshing) {
            refreshing = false;
        }
    }

    /**
     * Sorts the given list in place according to sortBy, so the cast requires the observed list to
     * be an ArrayList, then publishes that same instance.
     */
    public final void sortAndShowList(List<VideoFileInfo> videos, boolean reset) {

        sortVideoList((ArrayList<VideoFileInfo>) videos);

        if (ThemeUtils.isActivityAlive(getActivity())) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Storing the sorted list in the view model keeps selection positions, search
                    // snapshots and getCurrentVideoList in the order the adapter shows.
                    viewModel.setVideos((ArrayList) videos);
                    if (adapter != null) {
                        adapter.setVideoList((ArrayList) videos, reset);
                    }
                    hideEmptyViews();
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerVisibilityChanged(false);
                    }
                }
            });
        }
    }

    /**
     * Hides the search no-result view and disables swipe refresh, inflates the right stub once,
     * hides the list and shows one of three empty views by flag.
     */
    public void showEmptyState() {

        searchVideoZrpView.setVisibility(View.GONE);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }

        ensureEmptyViewInflated();
        recyclerView.setVisibility(View.GONE);
        if (showDownloaderZrp) {
            downloaderEmptyView.setVisibility(View.VISIBLE);
        } else if (showWhatsZrp) {
            whatsAppEmptyView.setVisibility(View.VISIBLE);
        } else {
            mainEmptyView.setVisibility(View.VISIBLE);
        }

        recyclerView.setVisibility(View.GONE);

        // Only the status and downloader empty views have native ad slots. NativeAdManager either
        // returns an ad now or later through onNativeAdReady; without it the adapter's first
        // cached native ad is reused, and a fresh ad is loaded only for non-premium users.
        if (showWhatsZrp || showDownloaderZrp) {
            if (NativeAdManager.INSTANCE.getAdsEnabled()) {
                NativeAd ad = NativeAdManager.INSTANCE.getNextNativeAd(nativeAd -> onNativeAdReady(nativeAd));

                if (ad != null) {
                    populateNativeAd(ad);
                    return;
                }

            } else {
                if (adapter != null && adapter.nativeAdList != null && adapter.nativeAdList.size() > 0) {
                    NativeAd adList = (NativeAd) adapter.nativeAdList.get(0);
                    if (adList != null) {
                        populateNativeAd(adList);
                    }
                    return;
                }

                if (!ThemeUtils.isPremiumUser(getActivity())) {
                    loadNativeAd();
                }
            }
        }
    }

    /**
     * Adapter for the Kotlin callback of getNextNativeAd; the Unit result is ignored by the
     * caller, so null is returned.
     */
    public final Unit onNativeAdReady(NativeAd nativeAd) {
        populateNativeAd(nativeAd);
        return null;
    }

    /**
     * Returning true tells SwipeRefreshLayout the child can still scroll up, which suppresses the
     * pull-to-refresh gesture; a hidden list always returns false.
     */
    public final boolean canScrollUp(SwipeRefreshLayout parent, View child) {
        return recyclerView != null && recyclerView.getVisibility() == View.VISIBLE && recyclerView.canScrollVertically(-1);
    }

    /**
     * Builds the ad request off the main thread; a loaded ad gets a paid-event callback that logs
     * revenue, and populateNativeAd is called even with null so the ad view is hidden when nothing
     * loaded.
     */
    private void loadNativeAd() {
        try {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    String adUnitId = RemotConfigUtils.getHomeListNativeAdId(getActivity());
                    NativeAdLoaderCallback callback = new NativeAdLoaderCallback() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            if (nativeAd != null) {
                                nativeAd.setAdEventCallback(new NativeAdEventCallback() {
                                    @Override
                                    public void onAdPaid(AdValue adValue) {
                                        NativeAdEventCallback.super.onAdPaid(adValue);
                                        ThemeUtils.logAdRevenue(getActivity(), adValue, adUnitId, nativeAd.getResponseInfo(), "NativeAd");
                                    }
                                });
                            }

                            populateNativeAd(nativeAd);
                        }
                    };
                    new NativeAdLoadUtils().loadNativeAd(adUnitId, callback);
                }

                @Override
                public void onPostExecute() {

                }
            }.executeForActivityLifeCycle(getActivity());
        } catch (Exception ignored) {

        }

    }

    /**
     * ViewStub.inflate replaces the stub and cannot be called a second time, which is why these
     * three methods are reached only through ensureEmptyViewInflated.
     */
    public final void initDownloaderView() {
        downloaderEmptyView = viewStubDownloader.inflate();
        // The ad views are bound before the slider is set up so populateNativeAd can fill them as
        // soon as an ad arrives.
        bindNativeAdViews(downloaderEmptyView);
        setupHowToUseSlider(downloaderEmptyView);
    }

    public final void inflateWhatsAppView() {
        whatsAppEmptyView = viewStubWhatsApp.inflate();
        bindNativeAdViews(whatsAppEmptyView);
    }

    public final void inflateMainView() {
        mainEmptyView = viewStubMain.inflate();
        // Only the main empty view gets its text and image adjusted; the other two carry ad slots
        // instead.
        updateEmptyView();
    }

    // Inflates the matching empty view only once
    public final void ensureEmptyViewInflated() {
        try {
            // The flag is set before inflating, so a failed inflation is not retried; any
            // Throwable is swallowed and the empty view may then be missing.
            if (!layoutInitialized && ThemeUtils.isActivityAlive(getActivity())) {
                layoutInitialized = true;
                if (showWhatsZrp) {
                    inflateWhatsAppView();
                } else if (showDownloaderZrp) {
                    initDownloaderView();
                } else {
                    inflateMainView();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Caches the ad sub-views in fields for populateNativeAd and registers headline,
     * call-to-action and icon with the NativeAdView; the ad view stays hidden until an ad is
     * populated.
     */
    public final void bindNativeAdViews(View nativeAdInflatedView) {
        nativeAdView = (NativeAdView) nativeAdInflatedView.findViewById(R.id.ad_view);
        nativeAdMediaView = (MediaView) nativeAdInflatedView.findViewById(com.ixrovel.themelibrary.R.id.native_ad_media);
        nativeAdTitle = (TextView) nativeAdInflatedView.findViewById(R.id.native_ad_title);
        nativeAdCallToAction = (Button) nativeAdInflatedView.findViewById(R.id.native_ad_call_to_action);
        nativeAdIcon = (RoundCornerImageView) nativeAdInflatedView.findViewById(R.id.ad_app_icon);

        nativeAdView.setHeadlineView(nativeAdTitle);
        nativeAdView.setCallToActionView(nativeAdCallToAction);
        nativeAdView.setIconView(nativeAdIcon);

        AdChoicesView adChoicesView = nativeAdView.findViewById(R.id.native_ad_choices);
        if (adChoicesView != null) {
            nativeAdView.setAdChoicesView(adChoicesView);
        }

        nativeAdView.setVisibility(View.GONE);
    }

    /**
     * Fills the cached views from the ad and registers it last, after every asset view is set; a
     * null ad hides the whole ad view. It needs bindNativeAdViews to have run first.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        if (nativeAd != null) {
            nativeAdView.setVisibility(View.VISIBLE);

            nativeAdTitle.setText(nativeAd.getHeadline());
            nativeAdCallToAction.setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(nativeAdCallToAction);
            nativeAdView.setIconView(nativeAdIcon);

            nativeAdMediaView.setVisibility(View.VISIBLE);

            // The icon view is shown only when the ad supplies a drawable; otherwise it is hidden
            // so no stale icon remains.
            if (nativeAd.getIcon()
                    != null && nativeAd.getIcon().getDrawable()
                    != null) {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            } else {
                nativeAdView.getIconView().setVisibility(View.GONE);
            }

            nativeAdView.registerNativeAd(nativeAd, nativeAdMediaView);

        } else {
            nativeAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the slide list has not been fetched yet; the read-more link opens the
     * full how-to screen only while the activity is alive.
     */
    public final void setupHowToUseSlider(View view) {
        if (howToUseList != null) {
            View readMore = view.findViewById(R.id.read_more);
            ViewPager2 viewPager = view.findViewById(R.id.view_pager1);
            viewPager.setAdapter(new HowToUseSliderAdapter(howToUseList, getActivity()));
            viewPager.setClipToPadding(false);
            viewPager.setClipChildren(false);
            // Clipping is turned off and one page is kept off-screen so neighbouring slides show
            // at the edges; over-scroll glow is removed from the pager's inner scrolling child.
            viewPager.setOffscreenPageLimit(1);
            viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
            readMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        Intent intent = new Intent(getActivity(), HowToUseScreen.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Clears the new tag of each video whose path hash is marked watched, and clears fileSeen
     * where the complete-watch map holds false; both happen only after a first-open time exists.
     * Keys are (long) file_path.hashCode().
     */
    public void loadWatchedStatus() {
        if (watchedFilterEnabled) {
            new CoroutineThread() {

                boolean updated = false;

                @Override
                public void doInBackground() {
                    Context context = getContext();
                    HashMap<Long, Boolean> mapsWatched = null;
                    if (context != null) {
                        long firstOpen = AppThemePrefrences.getFirstOpenTime();
                        if (adapter.videoList != null) {
                            mapsWatched = (HashMap) WatchedVideoUtils.INSTANCE.getWatchedVideos(context);
                            HashMap<Long, Boolean> mapsCompleWatched = (HashMap) WatchedCompleteVideoUtils.INSTANCE.getWatchedCompleteVideos(context);

                            for (VideoFileInfo videoFileInfo : (List<VideoFileInfo>) adapter.videoList) {
                                if (firstOpen > 0) {
                                    if (!TextUtils.isEmpty(videoFileInfo.newTag)) {
                                        Boolean mapIsWatched = mapsWatched.get((long) videoFileInfo.file_path.hashCode());
                                        if (mapIsWatched != null && mapIsWatched) {
                                            videoFileInfo.newTag = "";
                                        } else {
                                            // Any tagged video not yet watched keeps the filter
                                            // on; if all were watched, updated stays false and the
                                            // folder itself is marked watched below.
                                            updated = true;
                                        }
                                    }
                                    if (!TextUtils.isEmpty(videoFileInfo.fileSeen)) {
                                        Boolean mapIsCompWatched = mapsCompleWatched.get((long) videoFileInfo.file_path.hashCode());
                                        if (mapIsCompWatched != null && !mapIsCompWatched) {
                                            videoFileInfo.fileSeen = "";
                                        }
                                    }
                                }
                            }
                        }
                    }

                    watchedFilterEnabled = updated;
                    // With no new tags left, the folder path's hash is stored as watched; nothing
                    // is saved when the maps could not be read because the context or the list was
                    // missing.
                    if (!watchedFilterEnabled && mapsWatched != null) {
                        mapsWatched.put((long) folderPath.hashCode(), true);
                        WatchedVideoUtils.INSTANCE.saveWatchedVideos(context);
                    }
                }

                @Override
                public void onPostExecute() {
                    // The adapter redraws every row so cleared tags disappear.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        }
    }

    /**
     * Only runs while the fragment has a view; the observer is bound to the view lifecycle, so it
     * stops when the view is destroyed.
     */
    public void loadVideos(boolean reset) {
        if (getView() != null) {
            Observer<List<VideoFileInfo>> observer = videos -> onVideosLoaded(reset, videos);

            viewModel.loadVideos(bucketId, folderPath, allVideos, comingFrom, true, false, 0L, getActivity()).observe(getViewLifecycleOwner(), observer);
        }
    }

    /**
     * Sets the empty-view text for private or normal mode; the online-videos flag then overrides
     * the text with its own message.
     */
    public final void updateEmptyView() {
        try {

            if (rootView != null) {
                final TextView textEmpty = rootView.findViewById(R.id.textEmpty);

                if (privateMode) {
                    if (textEmpty != null) {
                        textEmpty.setText(getResources().getString(com.ixrovel.themelibrary.R.string.private_video_msg));
                    }
                } else {
                    if (textEmpty != null) {
                        textEmpty.setText(getResources().getString(com.ixrovel.themelibrary.R.string.no_video_find));
                    }
                }
                final ImageView textEmptyImage = rootView.findViewById(R.id.imageEmpty);
                if (textEmptyImage != null) {
                    if (fromOnlineVideos) {
                        textEmptyImage.setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp);
                        if (textEmpty != null) {
                            textEmpty.setText("Oops! No videos found \nExplore and Enjoy Online videos for an entertaining experience.");
                        }
                    } else {
                        textEmptyImage.setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sorts the caller's list in place on a new thread, then on the main thread gives it to the
     * adapter with reset true, shows a toast and sets sort code 0; it does not touch preferences,
     * which onDetach writes later.
     */
    public final void sortByDateNewestFirst(ArrayList<VideoFileInfo> videoList) {

        Log.d("videolist_debug", "onClick:12 " + videoList);
        if (videoList != null) {
            Log.d("videolist_debug", "dateNewFirst:123 ");

            Thread dateNewFirst = new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d("videolist_debug", "dateNewFirst:1234 ");
                    Collections.sort(videoList, new CustomComparator());
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("videolist_debug", "dateNewFirst:12345 ");
                                adapter.setVideoList(videoList, true);
                                Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.sorted_by_newest)).show();
                                sortBy = 0;
                            }
                        });
                    }
                }
            });
            dateNewFirst.start();
        }
    }

    /**
     * Same comparator as newest-first, reversed afterwards, giving sort code 1; Toasty failures
     * fall back to a plain Toast.
     */
    public final void sortByDateOldestFirst(ArrayList<VideoFileInfo> videoList) {
        if (videoList != null) {
            Thread dateOldestFirst = new Thread(new Runnable() {
                @Override
                public void run() {
                    Collections.sort(videoList, new CustomComparator());
                    Collections.reverse(videoList);
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setVideoList(videoList, true);
                                try {
                                    Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.sorted_by_oldest)).show();
                                } catch (Exception ex) {
                                    Toast.makeText(getContext(), getString(com.ixrovel.themelibrary.R.string.sorted_by_oldest), Toast.LENGTH_SHORT).show();
                                }

                                sortBy = 1;
                            }
                        });

                    }

                }
            });
            dateOldestFirst.start();
        }
    }

    /**
     * FileNameComparator order reversed, which is the order sortVideoList uses for code 2; a
     * comparator exception leaves the list partly sorted but still published.
     */
    public final void sortByNameAtoZ(ArrayList<VideoFileInfo> videoList) {
        if (videoList != null) {
            Thread sortByNameAtoZ = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Collections.sort(videoList, new FileNameComparator());
                        Collections.reverse(videoList);
                    } catch (Exception ignored) {
                    }

                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setVideoList(videoList, true);
                                sortBy = 2;
                                Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_A_to_Z)).show();
                            }
                        });
                    }

                }
            });
            sortByNameAtoZ.start();

        }
    }

    /**
     * Plain FileNameComparator order, matching code 3 in sortVideoList; the whole body sits in a
     * try, so a comparator failure publishes nothing.
     */
    public final void sortByNameZtoA(ArrayList<VideoFileInfo> videoList) {
        if (videoList != null) {
            Thread sortByNameZtoA = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Collections.sort(videoList, new FileNameComparator());

                        if (ThemeUtils.isActivityAlive(getActivity())) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setVideoList(videoList, true);
                                    sortBy = 3;
                                    Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_Z_to_A)).show();
                                }
                            });
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            sortByNameZtoA.start();

        }
    }

    /**
     * Uses CoroutineThread instead of a raw thread, so the result is only published through
     * onPostExecute for a live activity; plain FileSizeComparator order is code 4.
     */
    public final void sortByFileSizeAsc(ArrayList<VideoFileInfo> videoList) {
        if (videoList != null) {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    Collections.sort(videoList, new FileSizeComparator());
                }

                @Override
                public void onPostExecute() {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        adapter.setVideoList(videoList, true);

                        sortBy = 4;
                        Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_by_largest_file_size)).show();
                    }
                }
            }.executeForActivityLifeCycle(getActivity());

        }
    }

    /**
     * FileSizeComparator order reversed, matching code 5 in sortVideoList.
     */
    public final void sortByFileSizeDesc(ArrayList<VideoFileInfo> videoList) {
        if (videoList != null) {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    Collections.sort(videoList, new FileSizeComparator());
                    Collections.reverse(videoList);
                }

                @Override
                public void onPostExecute() {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        adapter.setVideoList(videoList, true);
                        sortBy = 5;
                        Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_by_smallest_file_size)).show();
                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        }
    }

    // Sorts on a worker thread and stores the chosen sort type
    public final void sortWithComparator(ArrayList videoList, Comparator comparator, int sortType, int messageResId, boolean reverse) {
        new CoroutineThread() {
            @Override
            public void onPostExecute() {
                try {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        adapter.setVideoList(videoList, true);
                        Toasty.success(getContext(), getContext().getResources().getString(messageResId)).show();
                    }
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void doInBackground() {
                try {
                    if (videoList != null && !videoList.isEmpty()) {
                        if (comparator != null) {
                            Collections.sort(videoList, comparator);
                            if (reverse) {
                                Collections.reverse(videoList);
                            }
                        }
                    }
                    AppThemePrefrences.putInt(getContext(), "VIDEO_SORT_BY", sortType);
                } catch (Exception ignored) {
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    @Override
    public void onVideosSorted(ArrayList videoList, int sortType, int messageResId, boolean reverse) {
        // Maps VideoSorter codes to comparators: 0 and 1 date, 2 and 3 name, 4 and 5 size, 6 and 7
        // duration, with 7 built through the comparator's boolean constructor. The caller decides
        // reversal; any other code is ignored.
        if (sortType == 0 || sortType == 1) {
            sortWithComparator(videoList, new CustomComparator(), sortType, messageResId, reverse);
        } else if (sortType == 2 || sortType == 3) {
            sortWithComparator(videoList, new FileNameComparator(), sortType, messageResId, reverse);
        } else if (sortType == 4 || sortType == 5) {
            sortWithComparator(videoList, new FileSizeComparator(), sortType, messageResId, reverse);
        } else if (sortType == 6) {
            sortWithComparator(videoList, new FileDurationComparator(), sortType, messageResId, reverse);
        } else if (sortType == 7) {
            sortWithComparator(videoList, new FileDurationComparator(true), sortType, messageResId, reverse);
        }
    }

    /**
     * Picks the scoped-storage or legacy private directory in the background, then opens the
     * private videos screen for result 2001, which onActivityResult handles by ending selection
     * and reloading.
     */
    private void openPrivateVideos() {
        new CoroutineThread() {
            boolean isAndroidR;
            String privatePath;

            @Override
            public void doInBackground() {
                isAndroidR = ThemeUtils.useScopedStorage(getActivity());
                if (isAndroidR) {
                    privatePath = StorageUtils.getPrivateVideoStorageDirR().getPath();
                } else {
                    privatePath = StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath();
                }
            }

            @Override
            public void onPostExecute() {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    Intent localIntent = new Intent(getActivity(), PrivateVideoActivity.class);
                    localIntent.putExtra("Path", privatePath);
                    localIntent.putExtra("Title", getContext().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                    startActivityForResult(localIntent, 2001);
                    FirebaseAnalyticsUtils.logClickEvent(getContext(), "PRIVATE_VIDEO_LOCK", "PRIVATE_VIDEO_LOCK_TAP");
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Any dialog still open is dismissed first, so at most one progress dialog is tracked; the
     * user may cancel it by touch.
     */
    private void showDialog() {
        try {
            dismissDialog();
            if (ThemeUtils.isActivityAlive(getActivity())) {
                progressDialog = new AppProgressDialog(getActivity());
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.show();
            }
        } catch (Exception | Error ignored) {
        }
    }

    private void dismissDialog() {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    /**
     * Reads the "_data" column of the first row. A null uri or an empty cursor returns "", and an
     * IllegalArgumentException, such as a missing column, returns the path so far, which is also
     * "". The cursor is closed in finally on every path.
     */
    private String getPathFromUri(Uri uri) {
        String path = "";
        try {
            String[] projection = {"_data"};
            if (uri != null) {
                Context context = getContext();
                Objects.requireNonNull(context);
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        return path;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return "";
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return path;
        }
    }

    /**
     * Started from the hosting activity with request code 250, which onActivityResult here turns
     * into a playlist image.
     */
    private void pickImage() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            getActivity().startActivityForResult(intent, 250);
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("Pick image from ACTION_PICK", e));
        }
    }

    /**
     * The title counts selectedItems, and confirming deletes them through deleteSelectedVideos;
     * this dialog is used below Android R or in private mode.
     */
    private void showDeleteDialog(Activity activity) {

        new MaterialDialog.Builder(activity).title(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.delete) + " " + selectedItems.size() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.files)).theme(Theme.LIGHT).content(com.ixrovel.themelibrary.R.string.delete_dialog_warning).positiveText(com.ixrovel.themelibrary.R.string.delete).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                deleteSelectedVideos();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        }).show();
    }

    /**
     * In private mode the lock action moves videos out, so both the button label and the message
     * switch to the unlock wording.
     */
    public final void updateLockLabels() {
        if (privateMode) {
            lockLabel = getContext().getResources().getString(com.ixrovel.themelibrary.R.string.unlocked);
            lockMessage = getContext().getResources().getString(com.ixrovel.themelibrary.R.string.video_move_public);
        }
    }

    private void showLockDialog(Activity activity) {
        new MaterialDialog.Builder(activity).title(lockLabel + " " + selectedItems.size() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.videos)).theme(Theme.LIGHT).content(lockMessage).positiveText(lockLabel).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // With scoped storage outside private mode, the selected paths are passed to
                // ThemeUtils.requestMoveToPrivate instead of being moved directly; private mode
                // and legacy storage go straight to moveSelectedToPrivate.
                if (ThemeUtils.useScopedStorage(getActivity())) {
                    if (privateMode) {
                        moveSelectedToPrivate();
                    } else {
                        if (selectedItems != null && selectedItems.size() > 0) {
                            ArrayList<Integer> itemPositionList = new ArrayList<>();
                            for (int i = 0; i < selectedItems.size(); i++) {
                                itemPositionList.add(selectedItems.keyAt(i));
                            }
                            selectedCount = itemPositionList.size();
                            // Highest positions first; positions beyond the current list size are
                            // skipped and index errors are swallowed, so the path list can be
                            // shorter than the selection.
                            Collections.sort(itemPositionList);
                            Collections.reverse(itemPositionList);
                            int size = viewModel.getVideos().size();

                            ArrayList<String> listed = new ArrayList<>(selectedCount);
                            for (int i = 0; i < selectedCount; i++) {
                                try {
                                    int xmlPos = itemPositionList.get(i);
                                    if (xmlPos < size) {
                                        VideoFileInfo fileInfo = viewModel.getVideos().get(xmlPos);
                                        if (fileInfo != null) {
                                            listed.add(fileInfo.file_path);
                                        }
                                    }
                                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                                }
                            }
                            ThemeUtils.requestMoveToPrivate(getActivity(), listed);
                        }
                    }
                } else {
                    moveSelectedToPrivate();
                }
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        }).show();
    }

    /**
     * pendingAction is set before the check, so when the hidden folder has to be granted first,
     * the result handler reopens the multi-lock dialog; otherwise the dialog opens directly.
     */
    public final void lockSelectedVideos() {
        new CoroutineThread() {

            private String hiderUri;
            private boolean isAndroidR;

            @Override
            public void doInBackground() {
                hiderUri = AppThemePrefrences.getString(getActivity(), "HIDER_URI", null);
                isAndroidR = ThemeUtils.useScopedStorage(getActivity());
            }

            @Override
            public void onPostExecute() {
                pendingAction = "LOCK_MULTIPLE";

                // Under scoped storage no move can start until a HIDER_URI is stored, so the
                // folder sheet is shown instead.
                if (isAndroidR && hiderUri == null) {
                    AllowFolderBottomSheet.Companion.show(getActivity(), true, false, null);
                } else {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        showLockDialog(getActivity());
                    }
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Opens the private videos screen, unless scoped storage is on and no hidden folder is stored
     * yet, in which case the folder sheet is shown first.
     */
    public final void onUnlockRequested() {
        new CoroutineThread() {

            private String hiderUri;
            private boolean isAndroidR;

            @Override
            public void doInBackground() {
                hiderUri = AppThemePrefrences.getString(getActivity(), "HIDER_URI", null);
                isAndroidR = ThemeUtils.useScopedStorage(getActivity());
            }

            @Override
            public void onPostExecute() {
                if (isAndroidR && hiderUri == null) {
                    AllowFolderBottomSheet.Companion.show(getActivity(), true, false, null);
                    return;
                }
                openPrivateVideos();
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Uses local labels that shadow the fields, so this dialog always reads fresh strings;
     * confirming moves the one video, cancelling only logs an analytics event.
     */
    public final void showLockSingleDialog(Activity activity, VideoFileInfo videoInfo, int position) {
        if (ThemeUtils.isActivityAlive(activity)) {
            String lockLabel = activity.getResources().getString(com.ixrovel.themelibrary.R.string.lock);
            String lockMessage = activity.getResources().getString(com.ixrovel.themelibrary.R.string.lock_dialog_warning);
            if (privateMode) {
                lockLabel = activity.getResources().getString(com.ixrovel.themelibrary.R.string.unlocked);
                lockMessage = activity.getResources().getString(com.ixrovel.themelibrary.R.string.video_move_public);
            }

            new MaterialDialog.Builder(activity).title(lockLabel + " " + activity.getResources().getString(com.ixrovel.themelibrary.R.string.video) + "?").theme(Theme.LIGHT).content(lockMessage).positiveText(lockLabel).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    //confirm lock
                    if (videoInfo != null) {
                        moveSingleVideo(videoInfo, position);
                    }
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    //cancelled
                    com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), comingFromEvent + "_ThreeDots", "Lock", "Cancel");
                }
            }).show();
        }
    }

    // Moves one video to or from the private folder
    public final void moveSingleVideo(VideoFileInfo videoInfo, int position) {
        new CoroutineThread() {
            private boolean privatePinSet;
            private boolean scopedStorage;
            private String privatePath;
            private String privatePathR;

            @Override
            public void doInBackground() {
                privatePinSet = ThemeUtils.isPrivatePinSet(getActivity());
                scopedStorage = ThemeUtils.useScopedStorage(getActivity());
                privatePath = StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath();
                privatePathR = StorageUtils.getPrivateVideoStorageDirR().getPath();
            }

            @Override
            public void onPostExecute() {
                if (!privatePinSet) {
                    // The intent carries one-element lists in the same shape the multi-select path
                    // uses; if launching fails, the video is moved directly and its row removed,
                    // as in the PIN case.
                    try {
                        ArrayList<VideoFileInfo> listed = new ArrayList<>();
                        listed.add(videoInfo);
                        ArrayList<Integer> itemPositionList = new ArrayList<>(1);
                        itemPositionList.add(position);
                        Intent intent = new Intent(getActivity(), PrivateVideoActivity.class);
                        intent.putIntegerArrayListExtra("SPARSE_POS_LIST", itemPositionList);
                        intent.putExtra("DATA_LIST", listed);
                        intent.putExtra("HIDE_TYPE", "Video");
                        if (scopedStorage) {
                            intent.putExtra("Path", privatePathR);
                        } else {
                            intent.putExtra("Path", privatePath);
                        }
                        intent.putExtra("Title", getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                        getActivity().startActivityForResult(intent, 2001);
                        return;
                    } catch (Exception e) {
                        if (scopedStorage) {
                            new MoveSingleVideoFileAsyncTaskForR(getActivity(), VideoListFragment.this, videoInfo, privateMode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            new MoveSingleVideoFileAsyntask(getActivity(), VideoListFragment.this, videoInfo, privateMode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                        if (adapter.videoList != null) {
                            adapter.videoList.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position, adapter.videoList.size());
                        }
                        if (listener != null) {
                            listener.onVideosChanged();
                        }
                        return;
                    }
                }
                // The move task reports back through IMovedSingleVideoFilelistener on this
                // fragment; the legacy or scoped-storage task is chosen from the flag read
                // earlier.
                if (scopedStorage) {
                    new MoveSingleVideoFileAsyncTaskForR(getActivity(), VideoListFragment.this, videoInfo, privateMode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new MoveSingleVideoFileAsyntask(getActivity(), VideoListFragment.this, videoInfo, privateMode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                // The row is removed only when position is inside the list. With five rows and
                // position 3, row 3 goes, four remain and rows 3 onward are rebound.
                if (adapter != null && adapter.videoList != null && adapter.videoList.size() > 0
                        && position < adapter.videoList.size()) {
                    adapter.videoList.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, adapter.videoList.size());
                }
                // After the removal the empty state and the host banner are toggled to match
                // whether any rows remain.
                if (adapter != null && adapter.videoList != null && adapter.videoList.size() > 0) {
                    hideEmptyViews();
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerVisibilityChanged(false);
                    }
                } else {
                    showEmptyState();
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerVisibilityChanged(true);
                    }
                }
                if (listener != null) {
                    listener.onVideosChanged();
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    // Moves the selected videos to or from the private folder
    public void moveSelectedToPrivate() {
        new CoroutineThread() {
            private boolean scopedStorage;
            private boolean privatePinSet;
            private String privatePath;
            private List<VideoFileInfo> selectedVideos;
            private ArrayList<Integer> itemPositionList;

            @Override
            public void doInBackground() {
                // In the background step, positions are sorted highest first and resolved against
                // viewModel.getVideos(). Nothing happens when there is no selection.
                if (selectedItems != null && selectedItems.size() > 0) {
                    privatePinSet = ThemeUtils.isPrivatePinSet(getContext());
                    scopedStorage = ThemeUtils.useScopedStorage(getActivity());
                    if (scopedStorage) {
                        privatePath = StorageUtils.getPrivateVideoStorageDirR().getPath();
                    } else {
                        privatePath = StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath();
                    }
                    itemPositionList = new ArrayList<>();
                    selectedVideos = new ArrayList<>();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        itemPositionList.add(selectedItems.keyAt(i));
                    }
                    selectedCount = itemPositionList.size();
                    Collections.sort(itemPositionList);
                    Collections.reverse(itemPositionList);
                    selectedVideos = VideoUtils.getVideosAtPositions(itemPositionList, viewModel.getVideos());
                }
            }

            @Override
            public void onPostExecute() {
                // The selection is checked again on the main thread; if it was cleared meanwhile,
                // nothing happens.
                if (selectedItems != null && selectedItems.size() > 0) {
                    // With a PIN the move task runs directly and reports back through
                    // onFilesMoved; without one the private screen receives the positions and
                    // videos and handles setup before the move.
                    if (privatePinSet) {
                        if (scopedStorage) {
                            new MoveFileAsyncTaskForR(getActivity(), VideoListFragment.this, selectedVideos, itemPositionList, privateMode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            return;
                        }
                        new MoveFileAsyntask(getActivity(), VideoListFragment.this, selectedVideos, itemPositionList, privateMode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        return;
                    }
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        Intent intent = new Intent(getActivity(), PrivateVideoActivity.class);
                        intent.putIntegerArrayListExtra("SPARSE_POS_LIST", itemPositionList);
                        intent.putExtra("DATA_LIST", (Serializable) selectedVideos);
                        intent.putExtra("HIDE_TYPE", "Video");
                        intent.putExtra("Path", privatePath);
                        intent.putExtra("Title", getContext().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                        startActivityForResult(intent, 2001);
                        FirebaseAnalyticsUtils.logClickEvent(getContext(), "PRIVATE_VIDEO_LOCK", "PRIVATE_VIDEO_LOCK_TAP");
                    }
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    public void onItemsChanged(int itemChanged, List<VideoFileInfo> videoFileInfoArrayList) {
    }

    /**
     * Called after the adapter removed a row; it switches between the list and the empty state and
     * updates the host banner to match.
     */
    @Override
    public void onItemRemoved() {
        List<VideoFileInfo> videoList = adapter.videoList;
        if (videoList != null && videoList.size() > 0) {
            hideEmptyViews();
            if (bannerAdListener != null) {
                bannerAdListener.onBannerVisibilityChanged(false);
            }
        } else {
            showEmptyState();
            if (bannerAdListener != null) {
                if (!showWhatsZrp || !showDownloaderZrp) {
                    bannerAdListener.onBannerVisibilityChanged(true);
                }
            }
        }
    }

    /**
     * Leaving action mode clears the selection, then the list is reloaded from storage with a
     * reset.
     */
    public void finishSelectionAndRefresh() {
        try {
            if (actionMode != null) {
                actionMode.finish();
            }
            loadVideos(true);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onFileMoved(boolean movedStatus) {
        Log.d("videolist_debug", "onMovedFileSuccessfully: ");
    }

    /**
     * pListMoved holds positions in viewModel.getVideos(); each is removed by index, so the list
     * must be ordered highest first. [7, 3] removes 7 and then 3, whereas [3, 7] would shift row 7
     * to 6 before it is removed.
     */
    @Override
    public void onFilesMoved(ArrayList pListMoved) {
        Log.d("videolist_debug", "onMovedFileSuccessfully:vff " + fromHomeTab);
        try {
            if (pListMoved != null && pListMoved.size() > 0) {
                for (int i = 0; i < pListMoved.size(); i++) {
                    int data = (Integer) pListMoved.get(i);
                    viewModel.getVideos().remove(data);
                }
                if (viewModel.getVideos() != null && viewModel.getVideos().size() > 0) {
                    hideEmptyViews();
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerVisibilityChanged(false);
                    }
                } else {
                    showEmptyState();
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerVisibilityChanged(true);
                    }
                }
                // reset false lets the adapter keep its current state while taking the shortened
                // list; the toast counts the moved positions.
                adapter.setVideoList(viewModel.getVideos(), false);
                if (getContext() != null) {
                    Toast toast = Toasty.success(getContext(), pListMoved.size() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.move_video), Toast.LENGTH_SHORT, true);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 150);
                    toast.show();
                }
            }
            // Mark the parent screen as changed
            if (listener != null && listener instanceof VideoActivity) {
                ((VideoActivity) listener).dataChanged = true;
            }
            // The flags on the host activities let them report changed data to the screens that
            // opened them.
            if (listener != null && listener instanceof RecentAddActivity) {
                ((RecentAddActivity) listener).resultOk = true;
            }
            if (listener != null && listener instanceof PrivateVideoActivity) {
                ((PrivateVideoActivity) listener).hasMovedFiles = true;
            }
            if (listener != null) {
                listener.onVideosChanged();
            }
            //Finish action mode
            if (actionMode != null) {
                actionMode.finish();
            }
        } catch (Exception ex) {
            ExtensionKt.logException(new Throwable("On Moved file Error", ex));
        }
    }

    /**
     * Ends selection, tells the host the data changed and shows a fixed success message; the
     * counts and position are not read.
     */
    @Override
    public void onCopyResult(int copiedCount, int failedCount, int position) {
        if (actionMode != null) {
            actionMode.finish();
        }
        if (listener != null) {
            listener.onVideosChanged();
        }
        Toasty.success(getContext(), "Selected video(s) saved for watching later").show();
    }

    @Override
    public void requestRename(File file, File newFile, int position, int videoPosition) {
        Log.d("videolist_debug", "renameFile: ");
        if (ThemeUtils.isAndroidROrAbove()) {
            renameSourceFile = file;
            renameTargetFile = newFile;
            renameListPosition = position;
            renameItemPosition = videoPosition;
            try {
                new CoroutineThread() {

                    boolean renamed = false;

                    @Override
                    public void doInBackground() {
                        renamed = renameFileInMediaStore(getActivity(), file, newFile);
                    }

                    @Override
                    public void onPostExecute() {
                        try {
                            if (ThemeUtils.isActivityAlive(getActivity())) {
                                // On success the list entry at renameListPosition takes the new
                                // path and name, the adapter row videoPosition is redrawn, and the
                                // new file is scanned so the media index sees it.
                                if (renamed) {
                                    Toasty.success(getActivity(), getString(com.ixrovel.themelibrary.R.string.the_filename_has_been_renamed_successfully)).show();
                                    ((VideoFileInfo) adapter.videoList.get(renameListPosition)).file_path = renameTargetFile.getPath();
                                    ((VideoFileInfo) adapter.videoList.get(renameListPosition)).file_name = renameTargetFile.getName();
                                    adapter.notifyItemChanged(videoPosition);
                                    if (getActivity() != null && renameTargetFile != null) {
                                        StorageUtils.scanMediaFile(getActivity().getApplicationContext(), renameTargetFile.getPath());
                                    }
                                } else {
                                    requestMediaWriteAccess(getActivity(), file.getAbsolutePath());
                                }
                            }
                        } catch (Exception ignored) {
                            requestMediaWriteAccess(getActivity(), file.getAbsolutePath());
                        }
                    }
                }.executeForActivityLifeCycle(getActivity());
            } catch (Exception ignored) {
                requestMediaWriteAccess(getActivity(), file.getAbsolutePath());
            }
        }
    }

    // Asks the user for write access to the file through MediaStore
    public static void requestMediaWriteAccess(FragmentActivity activity, String path) {
        new CoroutineThread() {
            private Uri uri;

            @Override
            public void doInBackground() {
                try {
                    if (ThemeUtils.isActivityAlive(activity)) {
                        uri = ThemeUtils.getMediaUri(activity, new File(path));
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPostExecute() {
                try {
                    PendingIntent pendingIntent = MediaStore.createWriteRequest(activity.getContentResolver(),
                            new ArrayList<>(Collections.singletonList(uri)));
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), ThemeUtils.WRITE_SINGLE_REQUEST_CODE, null, 0, 0, 0);
                    activity.getContentResolver().notifyChange(Uri.parse("content://media"), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeForActivityLifeCycle(activity);
    }

    /**
     * SparseBooleanArray keys come back in ascending order, so the selected videos play in list
     * order starting at the first; out-of-range keys are skipped and selection ends afterwards.
     */
    public final void playSelectedVideos() {

        if (selectedItems == null || selectedItems.size() <= 0) {
            return;
        }

        ArrayList<VideoFileInfo> selectedVideos = new ArrayList<>();
        int size = viewModel.getVideos().size();
        int listSize = selectedItems.size();
        for (int i = 0; i < listSize; i++) {
            try {
                int index = selectedItems.keyAt(i);
                if (index < size) {
                    selectedVideos.add(viewModel.getVideos().get(index));
                }
            } catch (Exception ignored) {
            }
        }
        OnListFragmentInteractionListener interactionListener = listener;
        if (interactionListener != null) {
            interactionListener.onPlayVideos(selectedVideos, 0);
        }

        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Marks every index of the current list as selected, then updates the action mode title and
     * redraws all rows.
     */
    public void selectAllVideos() {

        if (viewModel.getVideos() == null || viewModel.getVideos().size() <= 0) {
            return;
        }
        for (int i = 0; i < viewModel.getVideos().size(); i++) {
            if (selectedItems != null) {
                selectedItems.put(i, true);
            }
        }
        String title = getSelectedCount() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.selected);
        if (actionMode != null) {
            actionMode.setTitle(title);
        }
        if (adapter != null) {
            adapter.setSelectedItems(selectedItems);
            adapter.notifyDataSetChanged();
        }

    }

    public final void saveSelectedVideos() {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            showSaveDialog(getActivity());
        }
    }

    /**
     * The title counts the selection. Confirming gathers the selected videos in ascending key
     * order and starts a copy task on the thread pool.
     */
    public final void showSaveDialog(Activity activity) {
        new MaterialDialog.Builder(activity).title(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.save) + " " + selectedItems.size() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.videos)).theme(Theme.LIGHT).content(statusMessage).positiveText(com.ixrovel.themelibrary.R.string.save).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (selectedItems != null && selectedItems.size() > 0) {
                    ArrayList<VideoFileInfo> listed = new ArrayList<>();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        int keyAt = selectedItems.keyAt(i);
                        listed.add(viewModel.getVideos().get(keyAt));
                    }
                    // Copies the videos into the statuses storage directory; the copy task reports
                    // back through onCopyResult.
                    String path = StorageUtils.getStatusesStorageDir(getContext()).getPath();
                    new CopyMultipleFiles(getActivity(), path, listed, VideoListFragment.this, true, -1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        }).show();
    }

    /**
     * On Android R and above outside private mode, deletion goes through the system request;
     * otherwise this fragment's own confirm dialog is shown.
     */
    private void confirmDeleteSelected() {
        if (selectedItems == null || selectedItems.size() <= 0) {
            return;
        }
        if (ThemeUtils.isActivityAlive(getActivity())) {
            if (ThemeUtils.isAndroidROrAbove() && !privateMode) {
                requestDeleteSelected();
                return;
            }
            showDeleteDialog(getActivity());
        }
    }

    /**
     * Collects paths highest position first. When the first collected path lies in a
     * Movies/statuses_videos folder, the files are deleted directly; otherwise the system delete
     * prompt is requested.
     */
    private void requestDeleteSelected() {
        if (selectedItems != null && selectedItems.size() > 0) {
            ArrayList<Integer> itemPositionList = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                itemPositionList.add(selectedItems.keyAt(i));
            }
            selectedCount = itemPositionList.size();
            Collections.sort(itemPositionList);
            Collections.reverse(itemPositionList);
            int size = viewModel.getVideos().size();
            ArrayList<String> listed = new ArrayList<>(selectedCount);
            for (int i = 0; i < selectedCount; i++) {
                try {
                    int xmlPos = itemPositionList.get(i);
                    if (xmlPos < size) {
                        VideoFileInfo fileInfo = viewModel.getVideos().get(xmlPos);
                        if (fileInfo != null) {
                            listed.add(fileInfo.file_path);
                        }
                    }
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                }
            }
            if (ThemeUtils.isActivityAlive(getActivity())) {
                if (listed.size() > 0 && listed.get(0).contains("Movies/statuses_videos")) {
                    deleteSelectedVideos();
                } else {
                    ThemeUtils.requestDeleteFiles(getActivity(), listed);
                }
            }
        }
    }

    /**
     * Deletes from the highest position down so each remove leaves lower, still pending positions
     * unchanged. With {1, 4} selected in six rows, row 4 goes first, then row 1. listSize is read
     * once, which stays valid because indexes only decrease.
     */
    public final void deleteSelectedVideos() {
        if (selectedItems != null && selectedItems.size() > 0) {
            ArrayList<Integer> itemPositionList = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                itemPositionList.add(selectedItems.keyAt(i));
            }
            int size = itemPositionList.size();
            Collections.sort(itemPositionList);
            Collections.reverse(itemPositionList);
            int listSize = viewModel.getVideos().size();

            if (getContext() != null) {
                MediaScanner mediaScanner = new MediaScanner(getContext());
                for (int i = 0; i < size; i++) {
                    try {
                        int xmlPos = itemPositionList.get(i);
                        if (xmlPos < listSize) {
                            VideoFileInfo fileInfo = viewModel.getVideos().get(xmlPos);
                            if (fileInfo != null) {
                                String path = fileInfo.file_path;
                                // The adapter deletes the file, the row leaves the view-model
                                // list, and the old path is scanned so the media index drops the
                                // entry.
                                adapter.deleteVideoPermanently(fileInfo);
                                viewModel.getVideos().remove(xmlPos);
                                if (!TextUtils.isEmpty(path)) {
                                    mediaScanner.scan(path);
                                }
                            }
                        }
                    } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    }
                }
                //This will dismiss the actionMode and fallback to normal mode
                if (actionMode != null) {
                    actionMode.finish();
                }
                //Check if empty
                if (viewModel.getVideos() != null && viewModel.getVideos().size() > 0) {
                    hideEmptyViews();
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerVisibilityChanged(false);
                    }
                } else {
                    showEmptyState();
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerVisibilityChanged(true);
                    }
                }
                // The adapter is reset from the trimmed view-model list; the toast reports the
                // number selected, not the number actually removed.
                adapter.setVideoList(viewModel.getVideos(), true);
                if (listener != null) {
                    listener.onVideosChanged();
                }
                VideoListFragment.fileCount = adapter.getItemCount();
                try {
                    Toasty.success(getContext(), size + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.video_delete_success), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                    Toast.makeText(getActivity(), size + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.video_delete_success), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Statuses are deleted through DocumentFile on each video's uri; only deletions that succeed
     * are removed from the list and counted in selectedCount, which the toast then reports.
     */
    public final void deleteSelectedStatuses() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                Log.d("delete_statuses", "doInBackground: reached");
                selectedCount = 0;
                if (selectedItems != null && selectedItems.size() > 0) {
                    ArrayList<Integer> itemPositionList = new ArrayList<>();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        itemPositionList.add(selectedItems.keyAt(i));
                    }
                    int size = itemPositionList.size();
                    Collections.sort(itemPositionList);
                    Collections.reverse(itemPositionList);
                    // Positions are processed highest first, for the same index-shift reason as
                    // deleteSelectedVideos.
                    int listSize = viewModel.getVideos().size();

                    MediaScanner mediaScanner = new MediaScanner(getContext());
                    for (int i = 0; i < size; i++) {
                        try {
                            int xmlPos = itemPositionList.get(i);

                            if (xmlPos < listSize) {
                                VideoFileInfo fileInfo = viewModel.getVideos().get(xmlPos);
                                if (fileInfo != null) {
                                    boolean isDeleted = DocumentFile.fromSingleUri(getActivity(), fileInfo.uri).delete();
                                    if (isDeleted) {
                                        selectedCount++;
                                        viewModel.getVideos().remove(xmlPos);
                                        if (!TextUtils.isEmpty(fileInfo.file_path)) {
                                            mediaScanner.scan(fileInfo.file_path);
                                        }
                                    }
                                }
                            }
                        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                        }
                    }

                }
            }

            @Override
            public void onPostExecute() {
                // UI work waits for onPostExecute: end selection, toggle the empty state, reset
                // the adapter, notify the host and store fileCount.
                if (ThemeUtils.isActivityAlive(getActivity())) {

                    //This will dismiss the actionMode and fallback to normal mode
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    //Check if empty
                    if (viewModel.getVideos() != null && viewModel.getVideos().size() > 0) {
                        hideEmptyViews();
                        if (bannerAdListener != null) {
                            bannerAdListener.onBannerVisibilityChanged(false);
                        }
                    } else {
                        showEmptyState();
                        if (bannerAdListener != null) {
                            bannerAdListener.onBannerVisibilityChanged(true);
                        }
                    }
                    adapter.setVideoList(viewModel.getVideos(), true);
                    if (listener != null) {
                        listener.onVideosChanged();
                    }
                    VideoListFragment.fileCount = adapter.getItemCount();
                    Log.d("kjbdc", "fileCount = " + fileCount);
                    Toasty.success(getContext(), selectedCount + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.video_delete_success), Toast.LENGTH_SHORT).show();
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * onAttach requires the hosting activity to implement this; onPlayVideos receives the chosen
     * videos and a start index, onVideosChanged is called after any change to the files.
     */
    public interface OnListFragmentInteractionListener {
        void onPlayVideos(List<VideoFileInfo> itemList, int position);

        void onVideosChanged();
    }

    /**
     * Swaps in the fall-down layout animation only when layoutAnimationEnabled is set.
     */
    public final void animateLayout() {
        if (layoutAnimationEnabled) {
            int resId = com.ixrovel.themelibrary.R.anim.layout_animation_fall_down_1;
            recyclerView.clearAnimation();
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), resId);
            recyclerView.setLayoutAnimation(controller);
        }
    }

    public final void dismissBottomSheet() {
        if (ThemeUtils.isActivityAlive(getActivity()) && isAdded()) {
            if (addPlaylistDialog != null && addPlaylistDialog.isShowing()) {
                addPlaylistDialog.dismiss();
            }
        }
    }

    //Playlist functions
    @Override
    public void onPlaylistClick(int position, int songPosition) {
        dismissBottomSheet();
        if (position == 0) {
            showCreatePlaylistDialog();
        } else if (position == 1) {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    if (selectedItems != null && selectedItems.size() > 0) {
                        ArrayList<Integer> itemPositionList = new ArrayList<>();
                        for (int i = 0; i < selectedItems.size(); i++) {
                            itemPositionList.add(selectedItems.keyAt(i));
                        }
                        Collections.sort(itemPositionList);
                        Collections.reverse(itemPositionList);
                        // Selected positions are resolved highest first against the view-model
                        // list, as elsewhere.
                        List<VideoFileInfo> list = VideoUtils.getVideosAtPositions(itemPositionList, viewModel.getVideos());
                        addVideosToPlaylist(list, true, playlistItems.get(position).playlistName, null);
                    }
                }

                @Override
                public void onPostExecute() {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        //Finish action mode
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        Toasty.success(getActivity(), "Video added successfully", Toast.LENGTH_SHORT).show();
                        showOpenPlaylistDialog("My favourite", null, true);
                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        } else {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    if (selectedItems != null && selectedItems.size() > 0) {
                        ArrayList<Integer> itemPositionList = new ArrayList<>();
                        for (int i = 0; i < selectedItems.size(); i++) {
                            itemPositionList.add(selectedItems.keyAt(i));
                        }
                        Collections.sort(itemPositionList);
                        Collections.reverse(itemPositionList);
                        List<VideoFileInfo> list = VideoUtils.getVideosAtPositions(itemPositionList, viewModel.getVideos());
                        addVideosToPlaylist(list, false, playlistItems.get(position).playlistName, null);
                    }
                }

                @Override
                public void onPostExecute() {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        //Finish action mode
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        Toasty.success(getActivity(), getString(com.ixrovel.themelibrary.R.string.video_added_successfully), Toast.LENGTH_SHORT).show();
                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        }
    }

    /**
     * Called from a background step in every caller here. A favourite either sets the flag and
     * timestamp on an existing row or inserts a new row with an empty name; a named playlist skips
     * videos already in it and uses the video path as thumbnail when none is given. A null title
     * adds nothing.
     */
    public final void addVideosToPlaylist(List<VideoFileInfo> list, Boolean isFav, String title, String thumbnail) {
        VideoPlayllistDaoInterface dao = VideoPlaylistDatabase.getInstance(getActivity()).videoPlaylistDao();
        for (VideoFileInfo infoModel : list) {
            if (isFav) {
                if (dao.playlistExists(infoModel.file_path)) {
                    dao.updateIsFav(infoModel.file_path, true, System.currentTimeMillis());
                } else {
                    PlaylistDbModel music = new PlaylistDbModel(infoModel, true, System.currentTimeMillis(), System.currentTimeMillis(), "", null);
                    dao.insertPlaylists(music);
                }
            } else if (title != null && !dao.isVideoInPlaylist(infoModel.file_path, title)) {
                if (thumbnail != null) {
                    PlaylistDbModel music = new PlaylistDbModel(infoModel, false, System.currentTimeMillis(), System.currentTimeMillis(), title, thumbnail);
                    dao.insertPlaylists(music);
                } else {
                    PlaylistDbModel music = new PlaylistDbModel(infoModel, false, System.currentTimeMillis(), System.currentTimeMillis(), title, infoModel.file_path);
                    dao.insertPlaylists(music);
                }
            }
        }
    }

    /**
     * The selected videos are resolved when the sheet opens, not when Create is tapped. An empty
     * or blank name does nothing; otherwise the videos are saved with the picked image, selection
     * ends and the open-playlist prompt appears.
     */
    public void showCreatePlaylistDialog() {
        List<VideoFileInfo> videoFileInfos = new ArrayList<>();
        // Create the dialog with a custom layout
        View customLayout = getActivity().getLayoutInflater().inflate(R.layout.create_playlist_bottom_sheet_layout, null);
        createPlaylistDialog = new BottomSheetDialog(getActivity(), com.ixrovel.themelibrary.R.style.MyBottomSheetStyle);
        createPlaylistDialog.setContentView(customLayout);
        createPlaylistDialog.show();
        createPlaylistDialog.setCanceledOnTouchOutside(true);
        if (selectedItems != null && selectedItems.size() > 0) {
            ArrayList<Integer> itemPositionList = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                itemPositionList.add(selectedItems.keyAt(i));
            }
            Collections.sort(itemPositionList);
            Collections.reverse(itemPositionList);
            videoFileInfos = VideoUtils.getVideosAtPositions(itemPositionList, viewModel.getVideos());
        }
        uploadPhotoLayout = createPlaylistDialog.findViewById(R.id.upload_photo);
        TextView create = createPlaylistDialog.findViewById(R.id.create);
        EditText playlistNameEditText = createPlaylistDialog.findViewById(R.id.play_name_edt);
        playlistImageView = createPlaylistDialog.findViewById(R.id.playlist_drawable);
        ExtensionKt.applyBoldFont(playlistNameEditText);
        playlistImageView.setVisibility(View.GONE);
        playlistNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The Create label turns green as soon as any text is typed and goes back to its
                // inactive colour when the field is emptied.
                if (charSequence != null && charSequence.length() > 0) {
                    create.setTextColor(getActivity().getResources().getColor(R.color.green));
                } else {
                    create.setTextColor(getActivity().getResources().getColor(com.ixrovel.themelibrary.R.color.createtext));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        uploadPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });

        playlistImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });

        playlistImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });
        final List<VideoFileInfo> selectedVideos = videoFileInfos;
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String playlistName = playlistNameEditText.getText().toString().trim();
                if (TextUtils.isEmpty(playlistName)) {
                    return;
                }
                new CoroutineThread() {
                    @Override
                    public void doInBackground() {
                        addVideosToPlaylist(selectedVideos, false, playlistName, imagePath);
                    }

                    @Override
                    public void onPostExecute() {
                        if (ThemeUtils.isActivityAlive(getActivity())) {
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                            if (createPlaylistDialog != null) {
                                createPlaylistDialog.dismiss();
                            }
                            showOpenPlaylistDialog(playlistName, imagePath, false);
                            // Cleared so the next playlist does not reuse this image.
                            imagePath = null;
                        }
                    }
                }.executeForActivityLifeCycle(getActivity());
            }
        });
    }

    /**
     * Offers to open the given playlist, or the favourites when isFromFav is set, in
     * PlaylistActivity; both buttons close the dialog.
     */
    public final void showOpenPlaylistDialog(String name, String image, boolean isFromFav) {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            TextView positiveButton;
            TextView title;
            TextView negativeButton;

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.open_playlist, null);
            positiveButton = view.findViewById(R.id.positive_button);
            negativeButton = view.findViewById(R.id.negative_button);
            title = view.findViewById(R.id.title);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view);
            builder.setCancelable(true);
            AlertDialog alertDialog = builder.show();
            alertDialog.getWindow().setBackgroundDrawableResource(com.ixrovel.themelibrary.R.drawable.playlist_dialog_custom_border);
            ExtensionKt.applyBoldFontToViews(positiveButton, title, negativeButton);
            if (isFromFav) {
                title.setText(getString(com.ixrovel.themelibrary.R.string.open_favourite_videos));
                positiveButton.setText(getString(com.ixrovel.themelibrary.R.string.open_Favourite));
            }
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        Intent localIntent = new Intent(getActivity(), PlaylistActivity.class);
                        localIntent.putExtra("IS_FROM_PLAYLIST_DIALOG", true);
                        localIntent.putExtra("PLAYLIST_NAME", name);
                        localIntent.putExtra("PLAYLIST_IMAGE", image);
                        localIntent.putExtra("IS_FOR_FAV", isFromFav);
                        startActivity(localIntent);
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                }
            });
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            });
        }
    }

    private void emptyHook() {
    }

    /**
     * Marks the item pending, writes the new display name and title without the extension, then
     * clears the pending flag in the same update. String.replace removes every occurrence of the
     * extension text in the name, not only the suffix. Any exception returns false, which callers
     * turn into a write-access request.
     */
    public boolean renameFileInMediaStore(Activity activity, File existingFile, File newFile) {
        try {

            Uri uri = ThemeUtils.getMediaUri(activity, existingFile);

            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues currentContentValues = new ContentValues();

            // Start editing
            currentContentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
            contentResolver.update(uri, currentContentValues, null, null);
            currentContentValues.clear();

            String newFileName = newFile.getName();
            String mimeType = StorageUtils.getFileExtension(newFile.getAbsolutePath());
            newFileName = newFileName.replace(mimeType, "");
            currentContentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName);
            currentContentValues.put(MediaStore.MediaColumns.TITLE, newFileName);

            // Finish editing
            currentContentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentResolver.update(uri, currentContentValues, null, null);

            return true;
        } catch (Exception ex) {
            Log.d("#QW", ex.toString());
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void onLockToggle(VideoFileInfo videoFileInfo, int sparsePos) {
        Log.d("videolist_debug", "lockVideo:vLF ");
        pendingAction = "LOCK";
        lockVideoInfo = videoFileInfo;
        lockPosition = sparsePos;
        // Check whether the hidden folder URI is needed first
        new CoroutineThread() {

            private String hiderUri;

            private boolean isAndroidR;

            @Override
            public void doInBackground() {
                hiderUri = AppThemePrefrences.getString(getActivity(), "HIDER_URI", null);
                isAndroidR = ThemeUtils.useScopedStorage(getActivity());
            }

            @Override
            public void onPostExecute() {
                if (isAndroidR && hiderUri == null) {
                    AllowFolderBottomSheet.Companion.show(getActivity(), true, false, null);
                    return;
                }
                if (videoFileInfo != null) {
                    showLockSingleDialog(getActivity(), videoFileInfo, sparsePos);
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    @Override
    public void onSortClicked() {
        try {
            // VideoSorter reports the chosen sort back through onVideosSorted.
            new VideoSorter(getActivity(), VideoListFragment.this, viewModel.getVideos()).showSortDialog();
        } catch (Exception ignore) {
        }
    }

    /**
     * Creates ThemeUtils.bannerAdCount empty banner views and starts loading them one at a time
     * from index 0.
     */
    public void loadAdsForList(long layoutType) {
        bannerAdViews = new ArrayList();
        for (int i = 0; i < ThemeUtils.bannerAdCount; i++) {
            AdView adView = new AdView(getContext());
            bannerAdViews.add(i, adView);
        }
        loadBannerAdAt(0, layoutType);
    }

    // Loads the banner ads one after another, then hands them to the adapter
    private void loadBannerAdAt(int index, long layoutType) {
        if (!ThemeUtils.bannerAdsEnabled) {
            return;
        }

        if (index < bannerAdViews.size()) {
            AdView adView = (AdView) bannerAdViews.get(index);
            // A null entry is rejected with an exception before a request is built.
            if (adView == null) {
                throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
            }

            AdSize adSize = getBannerAdSize(adView, layoutType);

            //load the banner
            String id = getString(com.ixrovel.themelibrary.R.string.list_banner_ad_unit_id);
            BannerAdRequest adRequest =
                    new BannerAdRequest.Builder(id, adSize).build();

            adView.loadAd(adRequest, new AdLoadCallback<BannerAd>() {
                        @Override
                        public void onAdLoaded(BannerAd bannerAd) {
                            AdLoadCallback.super.onAdLoaded(bannerAd);
                            // Load the next ad
                            loadBannerAdAt(index + 1, layoutType);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            AdLoadCallback.super.onAdFailedToLoad(adError);
                        }

                    }
            );

        } else {
            if (adapter != null) {
                adapter.bannerAdViews = bannerAdViews;
                adapter.hasAds = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uses the adaptive banner size for the activity and falls back to the fixed standard banner
     * when that throws.
     */
    private AdSize getBannerAdSize(AdView adView, long layoutType) {
        try {
            return ThemeUtils.getAdaptiveBannerSize(getActivity());
        } catch (Exception e) {
            return AdSize.BANNER;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("fetch_data", "onActivityCreated: called");
        selectedItems = new SparseBooleanArray();
        FirebaseAnalyticsUtils.logScreenView(getActivity(), "VIDEO_LIST_SCREEN");

        permissionCardView = rootView.findViewById(R.id.permission_card);
        if (ThemeUtils.hasStoragePermission(getContext()) || ThemeUtils.isPermissionNotRequired() || ThemeUtils.hasMediaPermission(getActivity())) {
            showDialog();
            loadVideos(true);
            if (permissionCardView != null) {
                permissionCardView.setVisibility(View.GONE);
            }
        } else {
            if (permissionCardView != null) {
                permissionCardView.setVisibility(View.VISIBLE);
            }
            setupPermissionButtons();
            if (getActivity() instanceof PrivateActivityFragmentListeners) {
                ((PrivateActivityFragmentListeners) getActivity()).onFragmentEvent();
            }
        }
        // Runs after loadVideos has started; the sort code arrives asynchronously, as noted at
        // loadSavedSortOrder.
        loadSavedSortOrder();
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("FestiveIntro", "onActivityResult:videolist " + requestCode + resultCode);
        if (requestCode == 125 && ThemeUtils.isPermissionNotRequired()) {
            openPrivateVideos();
        }
        // Returning from the private videos screen ends selection and reloads the list, or asks
        // for storage permission again when it is still missing.
        if (requestCode == 2001) {
            if (actionMode != null) {
                actionMode.finish();
            }
            Log.d("videolist_debug", "onActivityResult: " + ThemeUtils.hasMediaPermission(getContext()));
            if (!ThemeUtils.hasStoragePermission(getContext()) && !ThemeUtils.hasMediaPermission(getContext())) {
                ThemeUtils.requestStoragePermission(getActivity());
                if (getActivity() instanceof PrivateActivityFragmentListeners) {
                    ((PrivateActivityFragmentListeners) getActivity()).onFragmentEvent();
                }
            } else {
                viewModel.loadVideos(bucketId, folderPath, allVideos, comingFrom, false, false, 0L, getActivity());
            }
        } else if (requestCode == 20108) {
            // A granted result reloads the list with a reset and marks the host activity's result
            // OK; a refusal shows the permission-required toast.
            if (resultCode == Activity.RESULT_OK) {
                finishSelectionAndRefresh();
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 20103) {
            if (resultCode == Activity.RESULT_OK) {
                // Removes the row whose pending deletion the user just allowed and passes the
                // result code on to the host.
                removePendingItem();
                if (getActivity() != null) {
                    getActivity().setResult(resultCode);
                }
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 250) {
            // The picked image's file path is resolved in the background, stored on the adapter
            // and shown in the create-playlist sheet.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    new CoroutineThread() {
                        private String path;

                        @Override
                        public void doInBackground() {
                            path = getPathFromUri(data.getData());
                        }

                        @Override
                        public void onPostExecute() {
                            if (path != null) {
                                adapter.playlistImagePath = path;
                                showPlaylistImage(path);
                            }
                        }
                    }.executeForActivityLifeCycle(getActivity());
                }
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.please_select_a_image), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ThemeUtils.WRITE_SINGLE_REQUEST_CODE) {
            Log.d("videolist_debug", "onActivityResult: RENAME_SINGLE_REQ_CODE_IN_R");
            if (resultCode == Activity.RESULT_OK) {
                onWriteAccessGranted();
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 20118) {
            if (resultCode == Activity.RESULT_OK) {
                moveSelectedToPrivate();
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 111111) {
            // The granted tree is kept only on Android R and above when it passes the hider-uri
            // check; otherwise the folder picker is shown again.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && ThemeUtils.isAndroidROrAbove()
                    && ThemeUtils.isValidHiderUri(data.getData(), getActivity())) {
                Uri uri = data.getData();
                // Only the read and write grant bits may be passed to
                // takePersistableUriPermission, so every other intent flag is masked out.
                int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (uri != null && getActivity() != null && ThemeUtils.isActivityAlive(getActivity())) {
                    getActivity().getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    AppThemePrefrences.putString(getActivity(), "HIDER_URI", uri.toString());
                    // After the folder is saved, the interrupted action resumes according to
                    // pendingAction; any other value opens the private videos screen.
                    if (pendingAction.equals("LOCK")) {
                        if (lockVideoInfo != null) {
                            showLockSingleDialog(getActivity(), lockVideoInfo, lockPosition);
                        }
                    } else if (pendingAction.equals("LOCK_MULTIPLE")) {
                        if (ThemeUtils.isActivityAlive(getActivity())) {
                            showLockDialog(getActivity());
                        }
                    } else {
                        openPrivateVideos();
                    }
                }
            } else {
                ThemeUtils.showHiderFolderPicker(getActivity(), true);
            }
        } else if (requestCode == 16061) {
            // Back from the app settings page opened by the permission card: with permission now
            // granted, the card is hidden and the list loaded.
            if (ThemeUtils.hasStoragePermission(getContext()) || ThemeUtils.hasMediaPermission(getContext())) {
                if (permissionCardView != null) {
                    permissionCardView.setVisibility(View.GONE);
                    showDialog();
                    loadVideos(true);
                }
            } else {
                Toast.makeText(getContext(), R.string.permission_required, Toast.LENGTH_LONG).show();
            }
        }
        if (adapter != null) {
            adapter.refreshAroundLastClicked();
        }
    }

    /**
     * Both buttons open this app's details page in system settings with request code 16061, which
     * onActivityResult handles; the separate media button is hidden.
     */
    public final void setupPermissionButtons() {
        View mediaPermissionView = rootView.findViewById(com.ixrovel.themelibrary.R.id.media_permission);
        TextView allowPermission = rootView.findViewById(com.ixrovel.themelibrary.R.id.allow_button);

        mediaPermissionView.setVisibility(View.GONE);
        allowPermission.setText("Allow Permission");

        allowPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("videolist_debug", "onClick:0vl ");
                Log.d("videolist_debug", "onClick:3vl ");
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    getActivity().startActivityForResult(intent, 16061);
                } catch (Exception ignored) {
                }

            }
        });

        mediaPermissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    getActivity().startActivityForResult(intent, 16061);
                } catch (Exception ignored) {

                }

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!fromHomeTab) {
            try {
                if (privateMode) {
                    inflater.inflate(R.menu.menu_video_main_screen_new_pin, menu);
                } else {
                    if (!TextUtils.isEmpty(comingFrom) && comingFrom.equalsIgnoreCase("COMING_FROM_SEARCH")) {
                        inflater.inflate(com.ixrovel.themelibrary.R.menu.menu_search_only, menu);
                    } else {
                        inflater.inflate(R.menu.menu_video_main_screen, menu);
                    }
                }

                MenuItem searchItem = menu.findItem(R.id.action_search);
                SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
                if (searchView != null) {
                    searchView.setIconifiedByDefault(false); // Do not iconify the widget; expand it by default

                    searchView.setOnQueryTextListener(this);
                    if (!TextUtils.isEmpty(comingFrom) && comingFrom.equalsIgnoreCase("COMING_FROM_SEARCH")) {
                        searchView.setIconifiedByDefault(false);
                        searchView.setIconified(false);

                        searchView.setQueryHint(getString(com.ixrovel.themelibrary.R.string.search_videos));
                        searchItem.expandActionView();
                    }
                }

                MenuItem item = menu.findItem(R.id.grid);
                if (item != null) {
                    try {
                        if (getContext() != null) {

                            // Shows the icon of the layout the toggle switches to: the list icon
                            // while in a grid, the grid icon while in a list.
                            if (columnCount > 1) { // Grid view
                                item.setIcon(ContextCompat.getDrawable(getContext(), listIconResId));
                            } else { // List view
                                item.setIcon(ContextCompat.getDrawable(getContext(), gridIconResId));
                            }

                        }
                    } catch (Exception ignored) {
                    }

                }

                MenuItem shortByItem = menu.findItem(R.id.shortBy);
                if (shortByItem != null) {
                    if (shortByItem.getSubMenu() != null) {
                        // Checks the sort submenu entry at index sortBy, which relies on sortBy
                        // being clamped to 0 to 5 and on the submenu listing sorts in code order.
                        shortByItem.getSubMenu().getItem(sortBy).setChecked(true);
                    }
                }

                MenuItem premium = menu.findItem(R.id.premium);
                if (premium != null) {
                    if (ThemeUtils.isPremiumUser(getActivity())) {
                        premium.setVisible(false);
                    }
                }
            } catch (Throwable ignored) {
            }

        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            MenuItem shortByItem = menu.findItem(R.id.shortBy);
            if (shortByItem != null && shortByItem.getSubMenu() != null) {
                MenuItem sortByItem = shortByItem.getSubMenu().findItem(sortBy);

                if (sortByItem != null) {
                    sortByItem.setChecked(true);
                }
            }
        } catch (Exception exception) {
        }
        super.onPrepareOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A copy of the current list, so the sort methods reorder this copy and hand it to the
        // adapter without touching the view-model list.
        final ArrayList<VideoFileInfo> listItem = getCurrentVideoList();

        int id = item.getItemId();
        if (id == R.id.premium) {
            if (ThemeUtils.isNewPremiumScreen()) {
                PremiumPackScreenNot.Companion.start(getActivity());
            } else {
                ThemeUtils.openPremiumScreen(getActivity());
            }

            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logPremiumEvent(getActivity(), "toolbar_premium");

            return true;
        }

        if (id == R.id.resetPin) {
            resetPinFlow();
            return true;
        }
        if (id == R.id.updatepin) {
            updatePin();
            if (privateMode) {
                com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), "PrivateVideos_ThreeDots_Modify_Pin", "PrivateVideos_ThreeDots_Modify_Pin", "PrivateVideos_ThreeDots_Modify_Pin");
            }
            return true;
        }
        if (id == R.id.action_lock) {
            onUnlockRequested();
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), "BTN_PrivateVideos", "Coming_From", comingFromEvent);
            return true;

        }
        if (id == R.id.action_search) {
            Log.d("videolist_debug", "onOptionsItemSelected:videolist ");
            // Takes a snapshot of the full list that onQueryTextChange filters against.
            viewModel.setFilteredVideos(getCurrentVideoList());
            return true;
        }

        //Sort video list
        if (id == R.id.bydate) {
            Log.d("videolist_debug", "onOptionsItemSelected:1 ");
            sortByDateNewestFirst(listItem);
            item.setChecked(true);
            return true;
        }

        if (id == R.id.rev_bydate) {
            Log.d("videolist_debug", "onOptionsItemSelected:2 ");
            sortByDateOldestFirst(listItem);
            item.setChecked(true);
            return true;
        }
        if (id == R.id.byname) {
            Log.d("videolist_debug", "onOptionsItemSelected:3 ");
            sortByNameAtoZ(listItem);
            item.setChecked(true);
            return true;
        }
        if (id == R.id.shortBy) {
            Log.d("videolist_debug", "onOptionsItemSelected:4 ");
            if (privateMode) {
                com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), "BTN_SortBy", "Source", "PrivateVideos_ThreeDots");
            } else {
                com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), "BTN_SortBy", "Source", comingFromEvent + "_ThreeDots");
            }

            return true;
        }

        if (id == R.id.rev_byname) {
            Log.d("videolist_debug", "onOptionsItemSelected:5 ");
            item.setChecked(true);
            sortByNameZtoA(listItem);
            return true;
        }
        if (id == R.id.byfileSize) {
            Log.d("videolist_debug", "onOptionsItemSelected:6 ");
            item.setChecked(true);
            sortByFileSizeAsc(listItem);
            return true;
        }
        if (id == R.id.rev_byfileSize) {
            Log.d("videolist_debug", "onOptionsItemSelected: 7");
            item.setChecked(true);
            sortByFileSizeDesc(listItem);
            return true;
        }

        if (id == R.id.selectall) {
            if (listItem != null) {
                startSelectionMode();
            }
            return true;
        }
        if (id == R.id.refresh) {
            if (ThemeUtils.hasStoragePermission(getActivity()) || ThemeUtils.hasMediaPermission(getActivity())) {
                showDialog();
                loadVideos(true);
            } else {
                Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
            }

            if (privateMode) {
                com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), "PrivateVideos_ThreeDots_Refresh", "PrivateVideos_ThreeDots_Refresh", "PrivateVideos_ThreeDots_Refresh");
            }
            return true;
        }

        if (id == R.id.grid) {
            // Switching rebuilds the layout manager and reattaches the adapter so rows are laid
            // out again; invalidateOptionsMenu swaps the toggle icon. The new column count is
            // saved later by onDetach.
            if (columnCount > 1) { // Grid view
                if (adapter != null) {
                    columnCount = 1;
                    adapter.setSpanCount(1);

                    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    item.setChecked(true);
                    recyclerView.setAdapter(adapter);
                    showSnackbar(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.default_view));
                    try {
                        getActivity().invalidateOptionsMenu();
                    } catch (Exception e) {
                    }

                }
                com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), comingFromEvent + "_View", "Which_View", "List_View");
            } else { // List view
                if (adapter != null) {
                    columnCount = 2;
                    adapter.setSpanCount(2);
                    item.setChecked(true);
                    GridLayoutManager staggaredGridLayoutManager = new WrappableGridLayoutManager(getActivity(), 2);
                    staggaredGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            try {
                                if (!fromHomeTab && position == 0) {
                                    return 2;
                                }
                                if ((layoutType == 4 || layoutType == 5 || layoutType == 6) && adSpanEnabled && adapter.hasAds) {
                                    if (position % VideoRecyclerViewAdapter.adInterval == ThemeUtils.nativeAdStartPosition) {
                                        return 2;
                                    }
                                }

                                return 1;
                            } catch (Exception ignored) {
                            }
                            return 1;
                        }
                    });
                    recyclerView.setLayoutManager(staggaredGridLayoutManager);
                    recyclerView.setAdapter(adapter);
                    showSnackbar(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.default_list_view));
                    try {
                        getActivity().invalidateOptionsMenu();
                    } catch (Exception e) {
                    }

                }
                com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), comingFromEvent + "_View", "Which_View", "Grid_View");
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void showSnackbar(String message) {
        try {
            // Duration -1 is Snackbar.LENGTH_SHORT; the snackbar gets a semi-transparent
            // background with white text.
            Snackbar snackbar = Snackbar.make(rootView.findViewById(R.id.parentView).findViewById(R.id.parentView), message, -1);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(com.ixrovel.themelibrary.R.color.textcolormain));
            if (getActivity() != null && !getActivity().isDestroyed() && ThemeUtils.isDarkTheme(getActivity())) {
                sbView.setBackgroundColor(ContextCompat.getColor(getActivity(), com.ixrovel.themelibrary.R.color.semi_transparent));
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                sbView.setBackgroundColor(ContextCompat.getColor(getActivity(), com.ixrovel.themelibrary.R.color.semi_transparent));
                textView.setTextColor(getResources().getColor(R.color.white));
            }

            snackbar.setActionTextColor(getResources().getColor(com.ixrovel.themelibrary.R.color.nit_common_color));
            snackbar.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BannerAdListener) {
            bannerAdListener = (BannerAdListener) activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (actionMode != null && !pendingAction.equals("LOCK_MULTIPLE")) {
            actionMode.finish();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        bannerAdListener = null;
        Utils.isEnabled = true;
        if (savedColumnCount != columnCount) {
            AppThemePrefrences.putInt(getContext(), "LIST_COLUMN_COUNT", columnCount);
        }
        if (savedSortBy != sortBy) {
            AppThemePrefrences.putInt(getContext(), "VIDEO_SORT_BY", sortBy);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (columnCount > 1) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                columnCount = 2;
            } else {
                columnCount = 4;
            }
            if (adapter != null) {
                adapter.setSpanCount(columnCount);

                recyclerView.setLayoutManager(new WrappableGridLayoutManager(getActivity(), columnCount));
                recyclerView.setAdapter(adapter);

            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        if (!TextUtils.isEmpty(comingFrom) && comingFrom.equalsIgnoreCase("COMING_FROM_STATUSES")) {
            MenuItem item = menu.findItem(R.id.action_lock);
            new CoroutineThread() {

                boolean isPrivate = false;

                @Override
                public void doInBackground() {
                    isPrivate = ThemeUtils.useScopedStorage(getActivity());
                }

                @Override
                public void onPostExecute() {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        if (item != null && isPrivate) {
                            item.setVisible(false);
                        }
                    }
                }
            }.executeForActivityLifeCycle(getActivity());

        }

        if (!TextUtils.isEmpty(comingFrom) && comingFrom.equalsIgnoreCase("COMING_FROM_PRIVATE")) {
            MenuItem item = menu.findItem(R.id.action_delete);
            new CoroutineThread() {

                boolean isPrivate = false;

                @Override
                public void doInBackground() {
                    isPrivate = ThemeUtils.useScopedStorage(getActivity());
                }

                @Override
                public void onPostExecute() {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        if (item != null && isPrivate) {
                            item.setVisible(false);
                        }
                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("videolist_debug", "onQueryTextChange: ");
        hideEmptyViews();
        // A search opened without the menu item (the search screen expands it) has no snapshot yet.
        if (viewModel.getFilteredVideos() == null) viewModel.setFilteredVideos(getCurrentVideoList());
        if (newText != null && newText.length() > 1) {
            try {
                viewModel.setVideos(filterVideosByName(viewModel.getFilteredVideos(), newText));
            } catch (Exception exception) {
                viewModel.setVideos(viewModel.getFilteredVideos());
            }
        } else {
            viewModel.setVideos(viewModel.getFilteredVideos());
        }

        adapter.setVideoList(getCurrentVideoList(), true);

        if (privateMode) {
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), "PrivateVideos_Searchbar", "PrivateVideos_Searchbar", "PrivateVideos_Searchbar");
        } else if (allVideos) {
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Sidemenu_AllVideos_Searchbar", "Sidemenu_AllVideos_Searchbar", "Sidemenu_AllVideos_Searchbar");
        }
        return false;
    }

    /**
     * Case-insensitive substring match on file_name. A null list returns null for a blank query
     * and an empty list otherwise.
     */
    private ArrayList<VideoFileInfo> filterVideosByName(ArrayList<VideoFileInfo> videoFileInfoArrayList, String query) {
        if (videoFileInfoArrayList == null) {
            if (MusicModuleUtills.isBlank(query)) {
                return null;
            }
        }
        ArrayList<VideoFileInfo> filteredVideos = new ArrayList<>();

        if (videoFileInfoArrayList != null) {
            for (VideoFileInfo item : videoFileInfoArrayList) {
                String file_name = item.file_name;
                if (file_name.toLowerCase().contains(query.toLowerCase())) {
                    filteredVideos.add(item);
                }
            }
        }

        return filteredVideos;
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        viewModel.loadVideos(bucketId, folderPath, allVideos, comingFrom, true, false, 0L, getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ThemeUtils.hasStoragePermission(getContext())) {
            showDialog();
            loadVideos(true);
        }

    }

    /**
     * Refresh requested by the host activity; the progress dialog and refreshing flag are cleared
     * in onVideosLoaded.
     */
    public void refreshFromActivity(FragmentActivity activity) {
        showDialog();
        refreshing = true;
        viewModel.loadVideos(bucketId, folderPath, allVideos, comingFrom, false, false, 0L, activity);
        if (privateMode) {
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), "PrivateVideos_ThreeDots_Refresh", "PrivateVideos_ThreeDots_Refresh", "PrivateVideos_ThreeDots_Refresh");
        }
    }

    /**
     * Same switch as the grid menu item, but the new column count is saved at once under
     * LIST_COLUMN_COUNT.
     */
    public void toggleGridView() {

        if (columnCount > 1) { // Grid view
            if (adapter != null) {
                columnCount = 1;
                adapter.setSpanCount(1);

                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                recyclerView.setAdapter(adapter);
                showSnackbar(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.default_view));
                try {
                    getActivity().invalidateOptionsMenu();
                } catch (Exception e) {
                }
                AppThemePrefrences.putInt(getContext(), "LIST_COLUMN_COUNT", 1);
            }
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), comingFromEvent + "_View", "Which_View", "List_View");

        } else { // List view
            if (adapter != null) {
                columnCount = 2;
                adapter.setSpanCount(2);

                GridLayoutManager staggaredGridLayoutManager = new WrappableGridLayoutManager(getActivity(), 2);
                staggaredGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        try {
                            if (!fromHomeTab && position == 0) {
                                return 2;
                            }
                            if ((layoutType == 4 || layoutType == 5 || layoutType == 6) && adSpanEnabled && adapter.hasAds) {
                                if (position % VideoRecyclerViewAdapter.adInterval == ThemeUtils.nativeAdStartPosition) {
                                    return 2;
                                }
                            }

                            return 1;
                        } catch (Exception ignored) {
                        }
                        return 1;
                    }
                });
                recyclerView.setLayoutManager(staggaredGridLayoutManager);

                recyclerView.setAdapter(adapter);
                showSnackbar(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.default_list_view));
                try {
                    getActivity().invalidateOptionsMenu();
                } catch (Exception e) {
                }
                AppThemePrefrences.putInt(getContext(), "LIST_COLUMN_COUNT", 2);
            }
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), comingFromEvent + "_View", "Which_View", "Grid_View");

        }
    }

    /**
     * Options 1 to 6 map to sort codes 0 to 5, so option 3 calls sortByNameAtoZ, which sets sortBy
     * to 2; any other option does nothing.
     */
    public void applySortOption(int option) {
        sortingList = getCurrentVideoList();
        Log.d("videolist_debug", "onClick:10 " + option + " " + sortingList);
        if (option == 1) {
            sortByDateNewestFirst(sortingList);
            return;
        }
        if (option == 2) {
            sortByDateOldestFirst(sortingList);
            return;
        }
        if (option == 3) {
            sortByNameAtoZ(sortingList);
            return;
        }
        if (option == 4) {
            sortByNameZtoA(sortingList);
            return;
        }
        if (option == 5) {
            sortByFileSizeAsc(sortingList);
            return;
        }
        if (option == 6) {
            sortByFileSizeDesc(sortingList);
        }
    }

    // Called once the user granted write access for the pending lock or rename
    public void onWriteAccessGranted() {
        if (pendingAction.equals("LOCK")) {
            moveSingleVideo(lockVideoInfo, lockPosition);
            return;
        }
        if (adapter != null && adapter.videoList != null && renameSourceFile != null && renameTargetFile != null) {
            new CoroutineThread() {
                private boolean renamed;

                @Override
                public void doInBackground() {
                    renamed = renameFileInMediaStore(getActivity(), renameSourceFile, renameTargetFile);
                }

                @Override
                public void onPostExecute() {
                    Log.d("#QW0", "  " + renamed);
                    if (renamed) {
                        try {
                            Toasty.success(getActivity(), getString(com.ixrovel.themelibrary.R.string.the_filename_has_been_renamed_successfully)).show();
                            // The list entry is updated only while renameListPosition is still
                            // inside the list; the adapter row is redrawn and the new path
                            // rescanned either way.
                            if (renameListPosition < adapter.videoList.size()) {
                                ((VideoFileInfo) adapter.videoList.get(renameListPosition)).file_path = renameTargetFile.getPath();
                                ((VideoFileInfo) adapter.videoList.get(renameListPosition)).file_name = renameTargetFile.getName();
                            }
                            adapter.notifyItemChanged(renameItemPosition);
                            if (getActivity() != null && renameTargetFile != null) {
                                StorageUtils.scanMediaFile(getActivity().getApplicationContext(), renameTargetFile.getPath());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        }
    }

    // Removes the item whose deletion the user just allowed
    public void removePendingItem() {
        if (actionMode != null) {
            actionMode.finish();
        }
        if (adapter != null) {
            List<VideoFileInfo> videos = adapter.videoList;
            if (videos != null) {
                int position = adapter.pendingDeletePosition;
                if (position >= 0 && position < videos.size()) {
                    adapter.videoList.remove(adapter.pendingDeletePosition);
                    adapter.notifyItemRemoved(adapter.pendingDeletePosition);
                    adapter.notifyItemRangeChanged(adapter.pendingDeletePosition, adapter.videoList.size());
                    listener.onVideosChanged();
                    onItemRemoved();
                }
            }
        }
    }

    /**
     * Reads the stored PIN in the background and asks the private videos host to authenticate with
     * it; other hosts do nothing.
     */
    public final void resetPinFlow() {
        new CoroutineThread() {
            private String pin;

            @Override
            public void doInBackground() {
                pin = AppThemePrefrences.getString(getActivity(), "PIN_VALUE");
            }

            @Override
            public void onPostExecute() {
                if (listener instanceof PrivateVideoActivity) {
                    ((PrivateVideoActivity) listener).showAuthentication(pin);
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    public final void updatePin() {
        if (listener instanceof PrivateVideoActivity) {
            ((PrivateVideoActivity) listener).showPinCreation();
        }
    }

    /**
     * Starts a new selection session, by starting ActionMode instance.
     */
    public final void startSelectionMode() {
        // Enters check mode on the adapter and selects every video right away.
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
        adapter.setHideMenu(true);
        adapter.setCheckMode(true);
        selectAllVideos();
    }

    /**
     * Leaves the selection mode and calls {@link #clearSelection()}.
     */
    private void endSelectionMode() {
        // Clearing the recycled view pool stops rows bound in check mode from being reused after
        // selection ends.
        actionMode = null;
        adapter.setHideMenu(false);
        adapter.setCheckMode(false);
        clearSelection();
        recyclerView.getRecycledViewPool().clear();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (hiderPagerListener != null) {
            hiderPagerListener.onActionModeStarted();
        }
        MenuInflater inflater = mode.getMenuInflater();
        if (!TextUtils.isEmpty(comingFrom) && comingFrom.equalsIgnoreCase("COMING_FROM_STATUSES")) {
            inflater.inflate(R.menu.action_video_multiselect_unlock_statuses, menu);
        } else if (privateMode) {
            inflater.inflate(R.menu.action_video_multiselect_unlock, menu);
        } else {
            inflater.inflate(R.menu.action_video_multiselect, menu);
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id = item.getItemId();
        // On Android R and above, statuses are deleted directly through their document uris; every
        // other case goes through confirmDeleteSelected.
        if (id == R.id.action_delete) {
            if (ThemeUtils.isAndroidROrAbove()) {
                if (comingFrom != null && comingFrom.equals("COMING_FROM_STATUSES")) {
                    Log.d("cshjdb", "if con");
                    deleteSelectedStatuses();
                } else {
                    Log.d("cshjdb", "else con");
                    confirmDeleteSelected();
                }
            } else {
                Log.d("cshjdb", "else con");
                confirmDeleteSelected();
            }
        }

        if (id == R.id.action_select_all) {
            if (viewModel.getVideos() != null && viewModel.getVideos().size() > 0) {
                if (selectedItems != null) {
                    // Select-all toggles: when fewer than all rows are selected, every row is
                    // selected; when all are selected, the selection is cleared.
                    if (selectedItems.size() != viewModel.getVideos().size()) {
                        for (int i = 0; i < viewModel.getVideos().size(); i++) {
                            if (selectedItems != null) {
                                selectedItems.put(i, true);
                            }
                        }
                    } else {
                        selectedItems.clear();
                    }
                    String title = getSelectedCount() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.selected);
                    if (actionMode != null) {
                        actionMode.setTitle(title);
                    }
                    if (adapter != null) {
                        adapter.setSelectedItems(selectedItems);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if (id == R.id.action_play) {
            playSelectedVideos();
        }

        if (id == R.id.action_lock) {
            // Locking needs at least one and at most 60 selected videos.
            if (selectedItems != null && selectedItems.size() == 0) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.please_select_atleast_one), Toast.LENGTH_SHORT).show();
                }
            } else if (selectedItems != null && selectedItems.size() <= 60) {
                lockSelectedVideos();
            } else {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please select maximum 60 file", Toast.LENGTH_SHORT).show();
                }
            }
            if (privateMode) {
                if (getActivity() != null) {
                    com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getActivity(), "PrivateVideos_ThreeDots_SelectAll", "Action", "Unlock");
                }
            }
        }
        if (id == R.id.action_saved) {
            saveSelectedVideos();
        }
        if (id == R.id.action_share) {
            // Sharing needs at least one and at most 10 selected videos.
            if (selectedItems != null && selectedItems.size() == 0) {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.please_select_atleast_one), Toast.LENGTH_SHORT).show();
            } else if (selectedItems != null && selectedItems.size() <= 10) {
                shareSelectedVideos();
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.Please_select_maximum__file), Toast.LENGTH_SHORT).show();
            }
        }

        if (id == R.id.add_to_playlist) {
            if (selectedItems != null && selectedItems.size() == 0) {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.please_select_atleast_one), Toast.LENGTH_SHORT).show();
            } else {
                showAddToPlaylistDialog();
            }

        }

        if (id == R.id.action_play) {
            playSelectedVideos();
            if (privateMode) {
                com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(getContext(), "PrivateVideos_ThreeDots_SelectAll", "Action", "Play");
            }
        }
        return false;
    }

    /**
     * Builds the two fixed entries, then observes stored playlists and video counts. The observers
     * are removed through their Runnables when the sheet is dismissed, so repeated openings do not
     * pile up observers.
     */
    public final void showAddToPlaylistDialog() {
        playlistItems.clear();
        PlaylistDbModel model = new PlaylistDbModel();
        PlaylistDbModel createPlaylist = new PlaylistDbModel();

        model.setPlaylistName("Create Playlist");
        createPlaylist.setPlaylistName(getString(com.ixrovel.themelibrary.R.string.my_favourite));
        playlistItems.add(model);
        playlistItems.add(createPlaylist);

        PlaylistBottomSheetAdapter playlistBottomSheetAdapter = new PlaylistBottomSheetAdapter(getActivity(), playlistItems, VideoListFragment.this, 0);
        VideoPlaylistViewModal viewModal = ViewModelProviders.of(getActivity()).get(VideoPlaylistViewModal.class);
        Runnable removePlaylistObserver = Utils.observeRemovable(viewModal.fetchPlaylists(), getActivity(), playlistDbModels -> updatePlaylistItems(model, createPlaylist, playlistBottomSheetAdapter, playlistDbModels));
        Runnable removeCountObserver = Utils.observeRemovable(viewModal.getVideoCountLiveData(), getActivity(), counts -> {
            if (counts != null && counts.size() > 0) {
                playlistBottomSheetAdapter.setCounts(counts);
            }
        });

        View customLayout = getActivity().getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.add_playlist_bootom_sheet, null);

        addPlaylistDialog = BottomSheetUtility.createBottomSheetDialog(getActivity());
        addPlaylistDialog.setContentView(customLayout);
        addPlaylistDialog.show();
        addPlaylistDialog.setCanceledOnTouchOutside(true);
        addPlaylistDialog.setOnDismissListener(dialog -> {
            removePlaylistObserver.run();
            removeCountObserver.run();
        });

        TextView playlistTitle = addPlaylistDialog.findViewById(R.id.song_name);
        RecyclerView recyclerView = addPlaylistDialog.findViewById(R.id.playlist_recyclerview);

        playlistTitle.setText("");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(playlistBottomSheetAdapter);
    }

    /**
     * Rebuilds the list with the create and favourite entries at indexes 0 and 1 and the stored
     * playlists after them; a null result leaves the list unchanged.
     */
    public final void updatePlaylistItems(PlaylistDbModel model, PlaylistDbModel fav, PlaylistBottomSheetAdapter playlistBottomSheetAdapter, List<PlaylistDbModel> playlistDbModels) {
        if (playlistDbModels != null) {
            playlistItems.clear();
            playlistItems.add(model);
            playlistItems.add(fav);
            playlistItems.addAll(playlistDbModels);
            playlistBottomSheetAdapter.setPlaylists(playlistItems);
        }
    }

    /**
     * Paths are gathered highest position first, so selecting rows 0 and 2 shares row 2's file
     * before row 0's; out-of-range positions are skipped.
     */
    public final void shareSelectedVideos() {

        ArrayList<String> listed = new ArrayList<>();

        if (selectedItems != null && selectedItems.size() > 0) {
            ArrayList<Integer> itemPositionList = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                itemPositionList.add(selectedItems.keyAt(i));
            }
            int size = itemPositionList.size();
            Collections.sort(itemPositionList);
            Collections.reverse(itemPositionList);

            int listSize = viewModel.getVideos().size();

            for (int i = 0; i < size; i++) {
                int xmlPos = itemPositionList.get(i);
                if (xmlPos < listSize) {
                    VideoFileInfo fileInfo = viewModel.getVideos().get(xmlPos);
                    if (fileInfo != null) {
                        listed.add(fileInfo.file_path);
                    }

                }
            }
            MusicUtils.shareFiles(getActivity(), listed, "video/*", "Videos shared from Video Player");
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (hiderPagerListener != null) {
            hiderPagerListener.onActionModeFinished();
        }

        //Finish selection after the action mode is destroyed
        endSelectionMode();
    }

    public int getSelectedCount() {
        if (selectedItems != null) {
            return selectedItems.size();
        }
        return 0;
    }

    /**
     * Only acts while action mode is active; a selected row is deselected and any other row
     * selected.
     */
    @Override
    public void onSelectionRange(int position, int videoPosition) {
        if (null != actionMode) {
            if (this.selectedItems != null) {
                if (selectedItems.get(position)) {
                    deselectItem(position, videoPosition);
                    return;
                }
                selectItem(position, videoPosition);
            }
        }
    }

    @Override
    public void onSelectionToggled(boolean showSelection, int position, int videoPosition) {
        if (selectedItems.get(position)) {
            deselectItem(position, videoPosition);
        } else {
            selectItem(position, videoPosition);
        }
    }

    @Override
    public void onItemLongPress(View v, int position, int videoPosition) {
        if (actionMode == null) {
            try {
                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
                if (adapter != null) {
                    adapter.setHideMenu(true);
                    adapter.setCheckMode(true);
                    adapter.notifyDataSetChanged();
                }
                selectItem(position, videoPosition);

            } catch (Exception exception) {

            }
        }
    }

    /**
     * position is the key in selectedItems, matching view-model list indexes; videoPosition is the
     * adapter row that gets redrawn.
     */
    public void selectItem(int position, int videoPosition) {
        if (this.selectedItems != null) {
            this.selectedItems.put(position, true);
        }

        String title = getSelectedCount() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.selected);
        if (actionMode != null) {
            actionMode.setTitle(title);
        }
        if (adapter != null) {
            adapter.setSelectedItems(selectedItems);
            adapter.notifyItemChanged(videoPosition);
        }
    }

    public void deselectItem(int position, int videoPosition) {
        // Only a key currently marked true is deleted; the title and row are refreshed in every
        // case.
        if (this.selectedItems.get(position, false)) {
            this.selectedItems.delete(position);
        }

        String title = getSelectedCount() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.selected);
        if (actionMode != null) {
            actionMode.setTitle(title);
        }
        adapter.setSelectedItems(selectedItems);
        adapter.notifyItemChanged(videoPosition);
    }

    /**
     * Removes all selections and notifies the {@link RecyclerView} to redraw the UI.
     */
    public void clearSelection() {
        if (this.selectedItems != null) {
            selectedItems.clear();
        }
        if (adapter != null) {
            adapter.setSelectedItems(selectedItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-enables swipe refresh, then hides only the first non-null view in this order: main,
     * downloader, WhatsApp, search no-result.
     */
    public final void hideEmptyViews() {
        try {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
            }

            if (mainEmptyView != null) {
                mainEmptyView.setVisibility(View.GONE);
            } else if (downloaderEmptyView != null) {
                downloaderEmptyView.setVisibility(View.GONE);
            } else if (whatsAppEmptyView != null) {
                whatsAppEmptyView.setVisibility(View.GONE);
            } else if (searchVideoZrpView != null) {
                searchVideoZrpView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sorts in place by sortBy, clamping codes above 5 and forcing 0 under RecentAddActivity as
     * loadSavedSortOrder does. Code 0 is the default CustomComparator order; any exception leaves
     * the list as it is.
     */
    private void sortVideoList(ArrayList<VideoFileInfo> itemList) {

        try {

            if (sortBy > 5) {
                sortBy = 0;
            }
            if ((getActivity() instanceof RecentAddActivity)) {
                // For Recent Added
                sortBy = 0;
            }

            switch (sortBy) {
                case 1:
                    Collections.sort(itemList, new CustomComparator());
                    Collections.reverse(itemList);
                    break;
                case 2:
                    try {
                        Collections.sort(itemList, new FileNameComparator());
                        Collections.reverse(itemList);
                    } catch (Exception e) {
                        ExtensionKt.logException(new Throwable("Illegal in file name sort filter", e));
                    }
                    break;
                case 3:
                    Collections.sort(itemList, new FileNameComparator());
                    break;

                case 4:
                    Collections.sort(itemList, new FileSizeComparator());
                    break;
                case 5:
                    Collections.sort(itemList, new FileSizeComparator());
                    Collections.reverse(itemList);
                    break;

                default:
                    Collections.sort(itemList, new CustomComparator());
            }

        } catch (Exception ignored) {
        }

    }

    /**
     * Returns a copy so callers can sort or filter without reordering the view-model list; null
     * when nothing has loaded yet.
     */
    public ArrayList<VideoFileInfo> getCurrentVideoList() {
        if (viewModel.getVideos() != null) {
            return new ArrayList<>(viewModel.getVideos());
        } else {
            return null;
        }
    }

    /**
     * Shows the picked image in place of the upload button. Android R and above loads it as a uri;
     * older versions use Glide, without disk caching when Utils.isEnabled is false.
     */
    public void showPlaylistImage(String path) {
        if (playlistImageView != null) {
            imagePath = path;
            uploadPhotoLayout.setVisibility(View.INVISIBLE);
            playlistImageView.setVisibility(View.VISIBLE);
            if (ThemeUtils.isAndroidROrAbove()) {
                playlistImageView.setImageURI(Uri.parse(path));
                return;
            }
            if (ThemeUtils.isActivityAlive(getActivity())) {
                if (Utils.isEnabled) {
                    Glide.with(getActivity()).load(path).into(playlistImageView);
                    return;
                }
                Glide.with(getActivity()).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).into(playlistImageView);
            }
        }

    }

    public void notifyAdapterUpdated() {
        if (adapter != null) {
            adapter.refreshAroundLastClicked();
        }
    }

    /**
     * Shows progress and reloads the whole list from the view model with a reset.
     */
    public void reloadVideos(int position, List<VideoFileInfo> updatedList) {
        showDialog();
        loadVideos(true);
    }

    /**
     * Reloads only while the activity is alive, for callers that learned permission was granted.
     */
    public void reloadAfterPermission() {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            showDialog();
            loadVideos(true);
        }

    }

}
