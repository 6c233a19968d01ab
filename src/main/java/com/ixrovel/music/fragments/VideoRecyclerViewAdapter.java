/*
 * Feeds a RecyclerView with VideoFileInfo rows. An optional count-and-sort header can lead the
 * list, and native ad, rectangle banner or app-info card rows can be mixed in between the videos.
 * getItemCount and getItemViewType decide how many rows exist and what each one is.
 * getItemPosition turns an adapter position back into a videoList index, and every bind, click and
 * menu action relies on that index. Taps on a row either start playback through the fragment
 * listener or report selection to the LongPressListener. The three-dots menu opens bottom sheets
 * that delete, rename, share, lock, convert or add the video to playlists, and the database work
 * runs in CoroutineThread background jobs. The constructor needs a fragmentListener that is an
 * AppCompatActivity, because activity is taken from it and used at once for colours and resources.
 */
package com.ixrovel.music.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.HeaderActionListener;
import com.ixrovel.music.dialog.DialogUtils;
import com.ixrovel.music.utils.Utils;
import com.ixrovel.music.videoplayer.AppPrefrences;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplaylist.PlaylistActivity;
import com.ixrovel.music.videoplaylist.PlaylistBottomSheetAdapter;
import com.ixrovel.music.videoplaylist.PlaylistDbModel;
import com.ixrovel.music.videoplaylist.VideoPlaylistDatabase;
import com.ixrovel.music.videoplaylist.VideoPlaylistViewModal;
import com.ixrovel.music.videoplaylist.VideoPlayllistDaoInterface;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.LongPressListener;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder;
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils;
import com.ixrovel.themelibrary.crosspromotion.UtilsKt;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.nativeadutils.NativeAdData;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;
import com.ixrovel.themelibrary.ui.CheckView;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PlaylistBottomSheetAdapter.PlaylistClickListener {
    /**
     * Set from isAdsEnableForUI. getItemViewType gives native ad rows only when both this flag and
     * hasAds are true.
     */
    public boolean adsEnabled = false;

    /**
     * Host activity, taken from fragmentListener by initActivity. It stays null when that listener
     * is not an AppCompatActivity.
     */
    public AppCompatActivity activity = null;
    /**
     * When true, onBindViewHolder shows each video row's CheckView. setCheckMode only stores the
     * flag, so rows change on their next bind.
     */
    public boolean checkMode = false;
    /**
     * When true, the three-dots menu is hidden. Taps on the row or thumbnail then go to
     * LongPressListener.onSelectionRange instead of starting playback.
     */
    public boolean hideMenu=false;
    /**
     * Above 1 selects the grid layouts and view type 1, and stretches the thumbnail height in
     * ViewHolder. At 1 or less the list layouts and view type 0 are used.
     */
    public int spanCount;

    /**
     * Background for selected rows, chosen by initColors. normalColor is set to transparent in the
     * constructor and used for unselected rows.
     */
    public int selectedColor=0;
    public int normalColor=0;
    /**
     * Shared Glide options (placeholder, error drawable, centre crop). They are applied only when
     * Utils.isEnabled is true.
     */
    public final RequestOptions requestOptions;

    /**
     * Raw list of VideoFileInfo objects. Indices here are what getItemPosition returns; they are
     * not adapter positions.
     */
    public List videoList;
    public FileRenameListener fileRenameListener;
    /**
     * Belongs to the create-playlist sheet and is reassigned each time showCreatePlaylistSheet
     * runs. showPlaylistImage does nothing while this is still null.
     */
    public RoundCornerImageView playlistImageView;

    //bottom sheet
    public LinearLayout uploadPhotoLayout;
    public final LockVideoListener lockVideoListener;
    /**
     * Rows of the add-to-playlist sheet. Index 0 is the Create Playlist entry, index 1 is My
     * favourite, and stored playlists follow. onPlaylistClick relies on this order.
     */
    public List playlistItems;
    /**
     * Holds the text typed in the rename dialog, which is a new video name despite the field's
     * name. showRenameDialog resets it to empty each time it opens.
     */
    public String newPlaylistName = "";
    /**
     * Image chosen for the playlist being created. It is cleared when the create sheet opens, set
     * by showPlaylistImage, and stored in the new PlaylistDbModel.
     */
    public String playlistImagePath;
    /**
     * Holds NativeAd objects when useAdDataList is false. The constructor creates only one of
     * nativeAdList and nativeAdsList; the other stays null.
     */
    public ArrayList nativeAdList;
    /**
     * Holds NativeAdData wrappers when useAdDataList is true. It is filled from NativeAdManager,
     * either at construction or later from its callback.
     */
    public ArrayList nativeAdsList;
    /**
     * AdView instances that RectBannerAdHolder.bindAd picks from by ad slot.
     */
    public ArrayList bannerAdViews;

    // selection state per video position
    public SparseBooleanArray selectedItems;
    public final IMovedFilelistener movedFileListener;
    /**
     * Becomes true once native ads are available. It switches getItemCount and getItemPosition to
     * the ad-mixed formulas and stops app-info rows (type 10) from being used.
     */
    public boolean hasAds=false;
    public RecyclerView recyclerView;
    /**
     * Static, so all adapters share one value, and every constructor call overwrites it for all of
     * them. getItemCount divides by adInterval - 1, so the value must be at least 2.
     */
    public static int adInterval = 10;
    /**
     * True means there is no header row. False reserves adapter position 0 for the header and
     * shifts every other mapping by one. It is set from the constructor argument isHeaderShow.
     */
    public boolean isHeaderless;


    public final VideoListFragment.OnListFragmentInteractionListener fragmentListener;
    public final NewTagDetectorListener newTagListener;
    /**
     * In private mode the options sheet keeps only the properties and unlock actions.
     */
    public boolean isPrivateMode;
    public final ZrpListener zrpListener;
    /**
     * ViewHolder.onClick compares this with "COMING_FROM_STATUSES" to decide between the status
     * sheet and the full options sheet.
     */
    public final String sourceTag;
    /**
     * Prefix for the analytics event names logged by the menu actions.
     */
    public final String screenName;
    /**
     * Only the most recent sheet of each kind is kept. Opening another one replaces the reference,
     * so the dismiss helpers only reach the newest sheet.
     */
    public BottomSheetDialog optionsDialog=null;
    public BottomSheetDialog addPlaylistDialog=null;
    public BottomSheetDialog createPlaylistDialog=null;
    public LongPressListener longPressListener;
    /**
     * App-info card data from RetrofitUtils. When it is non-null and no native ads are loaded,
     * ad-slot rows become view type 10 with a HomeAdHolder.
     */
    public AppDataResponse.AppInfoData appInfoData=null;

    /**
     * Set by removeVideoAt when a scoped-storage delete was not confirmed directly; that row is
     * then kept in the list. -1 means no delete is pending.
     */
    public int pendingDeletePosition = -1;
    /**
     * Files whose path contains this folder path get no video editor entry in the options sheet.
     */
    public final String statusesFolderPath = "Android/data/com.ixrovel.music.videoplayer/files/Movies/statuses_videos";
    /**
     * Video index of the last row tapped for playback. refreshAroundLastClicked re-binds rows
     * around it and then resets it to -1.
     */
    public int lastClickedPosition =-1;
    public boolean showResumeProgress;
    /**
     * Whether delete asks for confirmation first. The confirmation dialog updates it from its
     * "don't show again" checkbox.
     */
    public boolean showDeleteDialog;
    /**
     * Picks the ad row layout in onCreateViewHolder. Values 5 and 6 use the rectangle banner
     * holder, and values above 2 also bind the ad body text.
     */
    public long adLayoutType =1;
    public boolean animateEnabled=false;
    public HeaderActionListener headerActionListener;
    public boolean nightMode=false;
    /**
     * Row count without the header, cached by the last getItemCount call. refreshAroundLastClicked
     * uses it as its upper bound.
     */
    public int totalItemCount;
    /**
     * Chooses where ads come from: NativeAdManager's NativeAdData list when true, or
     * NativeAdSingleton plus a background load into nativeAdList when false.
     */
    public boolean useAdDataList=false;


    /**
     * Stores the listeners and flags, resolves the activity, builds the Glide options and colours,
     * then sets up ads. Ads may arrive later through callbacks; those callbacks set hasAds and
     * call notifyDataSetChanged, because the row count and view types change once ads exist. The
     * app-info card is fetched only for users who are not ad-free.
     */
    public VideoRecyclerViewAdapter(
            LongPressListener listener,
            IMovedFilelistener movedFileListener,
            FileRenameListener fileRenameListener,
            LockVideoListener lockListener,
            VideoListFragment.OnListFragmentInteractionListener fragmentListener,
            int spanCount,
            boolean isPrivate,
            String tag,
            ZrpListener zrpListener,
            String screenName,
            RecyclerView mRecyclerView,
            NewTagDetectorListener newTagDetectorListener,
            boolean isHeaderShow,
            boolean showDeleteDialog,
            boolean isResumeProgress,
            boolean isAdsEnableForUI,
            boolean isNativeBannerAd,
            int adInterval,
            long layoutNumber,
            boolean animateEnabled,
            long nativeDialogShowTimeMilli,
            String adUnitId,
            boolean useAdDataList,
            boolean nightMode,
            HeaderActionListener onSortListener) {
        this.fragmentListener = fragmentListener;
        this.newTagListener = newTagDetectorListener;
        this.isPrivateMode =isPrivate;
        this.zrpListener =zrpListener;
        this.longPressListener =listener;
        this.spanCount =spanCount;
        this.fileRenameListener=fileRenameListener;
        this.lockVideoListener = lockListener;
        this.movedFileListener = movedFileListener;
        this.sourceTag =tag;
        this.screenName=screenName;
        this.recyclerView=mRecyclerView;
        // The isHeaderShow argument is stored as isHeaderless. True means no header row.
        this.isHeaderless=isHeaderShow;
        this.showResumeProgress =isResumeProgress;
        this.showDeleteDialog =showDeleteDialog;
        this.headerActionListener =onSortListener;
        // Must run before initColors and the getResources call below, because both dereference
        // activity.
        initActivity();
        requestOptions = new RequestOptions();
        requestOptions.placeholder(com.ixrovel.themelibrary.R.drawable.video_placeholder);
        requestOptions.error(com.ixrovel.themelibrary.R.drawable.video_placeholder);
        requestOptions.centerCrop();
        this.useAdDataList=useAdDataList;
        // Only the list matching the chosen ad source is allocated. Code that touches the other
        // list must expect null.
        if(useAdDataList)
        {
            nativeAdsList = new ArrayList();
        }else {
            nativeAdList = new ArrayList();
        }
        this.nightMode=nightMode;
        initColors();
        normalColor= activity.getResources().getColor(com.ixrovel.music.videoplayer.R.color.transparent);
        Log.d("adsmob", "VideoRecyclerViewAdapter: "+"true"+isAdsEnableForUI);
        adsEnabled=isAdsEnableForUI;
        if(isAdsEnableForUI)
        {
            if(useAdDataList)
            {
                NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;
                // If ads are already loaded they are taken now. Otherwise the callback stores them
                // when they are ready and refreshes the whole list.
                if(nativeAdManager.hasLoadedAds())
                {
                    hasAds = true;
                    nativeAdsList = nativeAdManager.getLoadedNativeAds(null);
                    Log.d("adsbug", "VideoRecyclerViewAdapter:239 ");
                    if (nativeAdsList != null) {
                        notifyDataSetChanged();
                    }
                }else
                {
                    nativeAdManager.getLoadedNativeAds(arrayList -> {
                        Log.d("adsbug", "VideoRecyclerViewAdapter:else  ");
                        hasAds = true;
                        nativeAdsList = arrayList;
                        notifyDataSetChanged();
                        return null;
                    });
                }
            }else
            {
                // A cached NativeAd is used only when it has a headline. A background load for
                // more ads is started either way.
                if (NativeAdSingleton.getNativeAd() != null) {
                    if(NativeAdSingleton.getNativeAd().getHeadline()!=null)
                    {
                        nativeAdList.add(NativeAdSingleton.getNativeAd());
                        hasAds=true;
                    }
                }
                loadAdsInBackground(nativeDialogShowTimeMilli, adUnitId);
            }
        }

        // The app-info card is requested only when the native banner option is set or the layout
        // is a grid.
        if(!ThemeUtils.isAdFreeUser(activity))
        {
            if(isNativeBannerAd)
            {
                appInfoData = RetrofitUtils.Companion.getNextAppInfo();
            }else if (this.spanCount >1)
            {
                appInfoData = RetrofitUtils.Companion.getNextAppInfo();
            }

        }

        try {
            // Writes the static interval, which changes ad spacing for every live adapter
            // instance.
            VideoRecyclerViewAdapter.adInterval=adInterval;
            adLayoutType =layoutNumber;
        }catch (Error ignored)
        {

        }

        this.animateEnabled=animateEnabled;

    }

    /**
     * Returns the versionCode of another installed package, or 101 when it is not installed.
     * launchConverter reads 101 as "not installed" and then chooses between offering the install,
     * offering an update and launching.
     */
    public final int getConverterVersionCode(PackageManager packageManager) {
        try {
            PackageInfo info = packageManager.getPackageInfo("mp3converter.videotomp3.ringtonemaker", 0);
            Log.d("versioncode", info.versionName);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 101;
        }
    }

    /**
     * Chooses the selected-row background. Night mode uses its own colour. Otherwise light gray is
     * used, replaced by a semi-transparent colour under the dark or black theme. activity must
     * already be set.
     */
    public final void initColors()
    {
        if(!nightMode)
        {
            selectedColor=activity.getResources().getColor(com.ixrovel.themelibrary.R.color.material_gray_200);
            if(ThemeUtils.isDarkTheme(activity) || ThemeUtils.isBlackTheme(activity))
            {
                selectedColor=activity.getResources().getColor(com.ixrovel.themelibrary.R.color.semi_transparent_c);
            }
        }else
        {
            selectedColor=activity.getResources().getColor(com.ixrovel.themelibrary.R.color.night_mode_bg_checkednav);

        }
    }

    private void dismissActionSheet() {
        // Dismisses only when the sheet exists and is showing, so it is harmless to call after the
        // user has already closed it.
        if (optionsDialog!=null&&optionsDialog.isShowing())
            optionsDialog.dismiss();
    }

    /**
     * Opens the system image picker for a playlist cover. The result goes to the host activity
     * under request code 250, not to this adapter. A failure to start the picker is only logged.
     */
    private void pickImage() {

        try {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            activity.startActivityForResult(photoPickerIntent, 250);
        } catch (Exception e)
        {
            ExtensionKt.logException(new Throwable("Pick image from ACTION_PICK", e));
        }

    }

    private void dismissAddPlaylistSheet() {
        if (addPlaylistDialog!=null&&addPlaylistDialog.isShowing())
            addPlaylistDialog.dismiss();
    }

    /**
     * Maps an adapter position to a videoList index by removing the ad rows before it, then the
     * header. The header row gives -1, which callers reject. Example: headerless, firstAdPosition
     * 2, adInterval 10 and 20 videos put ads at 2, 12 and 22. Position 13 then gives 13 - ((13 -
     * 2) / 10 + 1) = 11, the twelfth video. Position 1 stays 1.
     */
    private int getItemPosition(int position) {
        int currentVideoPos=0;
        if(hasAds)
        {
            int adPos;
            // Headerless lists, and lists of exactly three videos, put the first ad at
            // firstAdPosition. Otherwise it is one row later, to make room for the header.
            if(isHeaderless)
            {
                adPos=ThemeUtils.firstAdPosition;
            }
            else if(videoList!=null && videoList.size()==3)
            {
                adPos=ThemeUtils.firstAdPosition;
            }
            else
            {
                adPos=ThemeUtils.firstAdPosition+1;
            }
            // Every position at or after adPos is shifted, except that with exactly three videos
            // the ad position itself is left as it is.
            if ((videoList == null || videoList.size() != 3 || position > adPos) && position >= adPos) {
                // When the list is no longer than adPos, the extra one for the first ad is not
                // subtracted.
                if (videoList.size() > adPos) {
                    position = position - (((position - adPos) / adInterval) + 1);
                } else {
                    position = position - ((position - adPos) / adInterval);
                }
            }
            // Clamps the result so very early positions never go below zero before the header
            // offset is removed.
            if (position < 0) {
                position = 0;
            }
            // With a header, adapter row 0 is the header, so video indices are one lower.
            if(!isHeaderless)
            {
                currentVideoPos = position-1;
            }
            else
                currentVideoPos = position;

        }
        else if(appInfoData!=null)
        {
            // App-info cards use the same spacing. Unlike the native ad branch, adPos here is not
            // adjusted for the three-video case. Example: header shown, firstAdPosition 2 gives
            // adPos 3. With 30 videos and interval 10, position 15 gives 15 - (12 / 10 + 1) = 13,
            // and 12 after the header.
            int adPos=ThemeUtils.firstAdPosition;
            if(!isHeaderless)
            {
                adPos=ThemeUtils.firstAdPosition+1;

            }
            if (position >= adPos) {
                if (videoList.size() > adPos) {
                    position = position - (((position - adPos) / adInterval) + 1);
                } else {
                    position = position - ((position - adPos) / adInterval);
                }
            }
            if (position < 0) {
                position = 0;
            }
            if(!isHeaderless)
            {
                currentVideoPos = position-1;
            }
            else
                currentVideoPos = position;

        }else {
            // With no extra rows, only the header offset applies.
            if(!isHeaderless)
            {
                currentVideoPos = position-1;
            }
            else
                currentVideoPos = position;
        }
        return currentVideoPos;
    }

    /**
     * Offers to open the playlist a video was just added to. Open starts PlaylistActivity with the
     * playlist name, image and favourite flag as extras, then closes the dialog. isFav swaps the
     * title and button text for the favourites case.
     */
    private void showOpenPlaylistDialog(String playlistName, String playlistImage, boolean isFav) {
        // It is called after background database work, so it bails out if the activity has
        // finished meanwhile.
        if (!ThemeUtils.isActivityAlive(activity))
            return;
        AlertDialog alertDialog;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(com.ixrovel.music.videoplayer.R.layout.open_playlist, null);
        TextView openButton = dialogView.findViewById(com.ixrovel.music.videoplayer.R.id.positive_button);
        TextView noThanksTextView = dialogView.findViewById(com.ixrovel.music.videoplayer.R.id.negative_button);
        TextView titleTextView = dialogView.findViewById(com.ixrovel.music.videoplayer.R.id.title);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(true);
        alertDialog = alertDialogBuilder.show();
        alertDialog.getWindow().setBackgroundDrawableResource(com.ixrovel.themelibrary.R.drawable.playlist_dialog_custom_border);

        if (isFav) {
            titleTextView.setText(com.ixrovel.themelibrary.R.string.open_favourite_videos);
            openButton.setText(com.ixrovel.themelibrary.R.string.open_Favourite);

        }
        ExtensionKt.applyBoldFontToViews(openButton, titleTextView, noThanksTextView);
        // set on click listener for open button
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time, because the dialog can outlive the activity.
                if (!ThemeUtils.isActivityAlive(activity))
                    return;
                //open listActivity
                Intent listPlaylist = new Intent(activity, PlaylistActivity.class);
                listPlaylist.putExtra("IS_FROM_PLAYLIST_DIALOG", true);
                listPlaylist.putExtra("PLAYLIST_NAME", playlistName);
                listPlaylist.putExtra("PLAYLIST_IMAGE", playlistImage);
                listPlaylist.putExtra("IS_FOR_FAV", isFav);
                activity.startActivity(listPlaylist);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });

        // set on click listener for ignore button
        noThanksTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });

    }

    /**
     * Builds the three-dots sheet for the video at videoList index position. lastClickedPosition
     * carries the adapter position, which rename passes on so the right row is refreshed. In
     * private mode only properties and unlock stay visible. Otherwise lock replaces unlock, and
     * the convert, trim, editor, rename, playlist, delete and share actions are wired. Each action
     * closes the sheet.
     */
    public final void showVideoOptions(View anchorView, int position,int lastClickedPosition)
    {
        View view =activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.video_bottom_sheet_layout, null);
        optionsDialog = BottomSheetUtility.createBottomSheetDialog(activity);
        optionsDialog.setContentView(view);
        optionsDialog.show();
        optionsDialog.setCanceledOnTouchOutside(true);
        LinearLayout aboutSong = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_detail);
        LinearLayout likes = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_delete);
        LinearLayout share = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_share);
        LinearLayout add_plalist = optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.action_add_plalist);
        LinearLayout video_editor = optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.video_editor);

        TextView vname = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.song_name);
        LinearLayout unlockLayout = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.unlock_layout);
        LinearLayout lockLayout = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.lock_layout);
        if (isPrivateMode) {
            unlockLayout.setVisibility(View.VISIBLE);
            lockLayout.setVisibility(View.GONE);
        } else {
            lockLayout.setVisibility(View.VISIBLE);
            unlockLayout.setVisibility(View.GONE);
        }
        // Throws if position is out of range. ViewHolder.onClick checks it against
        // videoList.size() before calling.
        vname.setText(((VideoFileInfo)videoList.get(position)).file_name);

        aboutSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("sdsd", "delete clicked 1 ");
                try {
                    // Bounds are checked again at click time, because the list can change while
                    // the sheet is open.
                    if (videoList != null && position < videoList.size()) {
                        // Casts fragmentListener to AppCompatActivity, so the listener must be an
                        // activity.
                        DialogUtils.showFileProperties((AppCompatActivity) fragmentListener, (VideoFileInfo) videoList.get(position));
                        dismissActionSheet();
                    }
                    FirebaseAnalyticsUtils.logEventWithParam(activity, screenName+"_ThreeDots", "Properties", "Ok");
                } catch (Exception ignored) {
                }

            }
        });
        if(isPrivateMode)
        {
            optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.video_to_audio).setVisibility(View.GONE);
        }else
        {
            optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.video_to_audio).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchConverter(position, "CONVERT_TO_MP3");
                    dismissActionSheet();
                    FirebaseAnalyticsUtils.logEventForActivity(activity, "convert_to_mp3");
                }
            });

        }

        // The editor entry needs the remote-config flag, non-private mode and a path outside
        // statusesFolderPath. If the list is empty or position is out of range, the path test is
        // skipped and the listener is still attached.
        if (RemotConfigUtils.isVideoEditorEnabled(activity)) {
            if (isPrivateMode)
                video_editor.setVisibility(View.GONE);
            else {
                if (videoList == null || videoList.size() <= 0 || position >= videoList.size() || !((VideoFileInfo) videoList.get(position)).file_path.contains(statusesFolderPath)) {
                    video_editor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            launchVideoEditor(position);
                            dismissActionSheet();
                            FirebaseAnalyticsUtils.logEventForActivity(activity, "trim_video");
                        }
                    });
                } else {
                    video_editor.setVisibility(View.GONE);
                }
            }
        } else {
            video_editor.setVisibility(View.GONE);

        }
        if(isPrivateMode)
        {
            optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.video_cutter).setVisibility(View.GONE);
        }
        else
        {
            optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.video_cutter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchConverter(position,"TRIM_VIDEO");
                    dismissActionSheet();
                }
            });
        }

        // rename
        if(isPrivateMode)
        {
            optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.action_rename).setVisibility(View.GONE);
        }else
        {
            optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.action_rename).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (optionsDialog != null && optionsDialog.isShowing()) {
                            optionsDialog.dismiss();
                        }
                        showRenameDialog(position,false,lastClickedPosition);

                    } catch (Exception e) {
                        ExtensionKt.logException(new Throwable("Issue in Rename video", e));
                    }
                }
            });

        }
        // add playlist
        if (isPrivateMode)
            add_plalist.setVisibility(View.GONE);
        else {
            add_plalist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAddToPlaylistSheet(position);
                    dismissActionSheet();
                }
            });
        }
        //delete
        if (isPrivateMode)
            likes.setVisibility(View.GONE);
        else{
            likes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation only when showDeleteDialog is set and the device runs
                    // below Android 11 (API 30). Otherwise the video goes straight to
                    // removeVideoAt.
                    if (showDeleteDialog && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        if (position > -1) {
                            if (videoList != null && position < videoList.size())
                                showDeleteConfirmation((AppCompatActivity) fragmentListener, (VideoFileInfo) videoList.get(position), position);

                        }

                    }
                    else {
                        if (position > -1) {
                            if (videoList != null && position < videoList.size())
                                removeVideoAt((VideoFileInfo) videoList.get(position), position);

                        }
                    }
                    dismissActionSheet();
                }
            });

        }
        //share
        if(isPrivateMode)
        {
            share.setVisibility(View.GONE);
        }
        else {
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing needs fragmentListener to be an activity. When that activity is a
                    // PrivateVideoActivity, its leavingOnPurpose flag is set after the chooser
                    // starts.
                    if (fragmentListener != null && fragmentListener instanceof AppCompatActivity) {
                        if (videoList != null && videoList.size() > position) {
                            shareVideo((AppCompatActivity) fragmentListener, (VideoFileInfo) videoList.get(position));
                            if (((AppCompatActivity) fragmentListener) instanceof PrivateVideoActivity) {
                                ((PrivateVideoActivity) fragmentListener).leavingOnPurpose = true;
                            }
                        }
                    }
                    dismissActionSheet();
                    FirebaseAnalyticsUtils.logEventWithParam(activity, screenName+"_ThreeDots", "Share", "Share");

                }
            });

        }
        //lock
        lockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lock and unlock both call onLockToggle with the same arguments; the listener
                // decides which way the toggle goes.
                if (lockVideoListener != null) {
                    if (videoList != null && position < videoList.size())
                        lockVideoListener.onLockToggle((VideoFileInfo) videoList.get(position), position);

                }
                dismissActionSheet();
            }
        });

        //unlock
        unlockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lockVideoListener != null) {
                    if (videoList != null && position < videoList.size())
                        lockVideoListener.onLockToggle((VideoFileInfo) videoList.get(position), position);
                }
                dismissActionSheet();
            }
        });

    }

    /**
     * Reduced sheet for status videos reached through document URIs. Only properties, rename,
     * delete and share stay visible. Rename passes isStatus true, so it goes through DocumentFile.
     * Share sends the item's uri directly instead of building one from file_path. Delete checks
     * showDeleteDialog without the Android version test that showVideoOptions uses.
     */
    public final void showStatusOptions(View anchorView, int position,int lastClickedPosition)
    {
        View view =activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.video_bottom_sheet_layout, null);
        optionsDialog = BottomSheetUtility.createBottomSheetDialog(activity);
        optionsDialog.setContentView(view);
        optionsDialog.show();
        optionsDialog.setCanceledOnTouchOutside(true);
        LinearLayout aboutSong = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_detail);
        LinearLayout likes = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_delete);
        LinearLayout share = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.action_share);

        TextView vname = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.song_name);
        LinearLayout lockLayout = optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.lock_layout);
        LinearLayout video_editor = optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.video_editor);

        // Hides every entry that makes no sense for document-URI status files, including lock,
        // unlock, editor, convert, trim and playlists.
        lockLayout.setVisibility(View.GONE);
        video_editor.setVisibility(View.GONE);
        optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.action_add_plalist).setVisibility(View.GONE);
        optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.video_to_audio).setVisibility(View.GONE);
        optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.video_cutter).setVisibility(View.GONE);
        optionsDialog.findViewById(com.ixrovel.music.videoplayer.R.id.unlock_layout).setVisibility(View.GONE);

        vname.setText(((VideoFileInfo)videoList.get(position)).file_name);

        aboutSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("sdsd", "delete clicked 2 ");
                DialogUtils.showFileProperties((AppCompatActivity) fragmentListener, (VideoFileInfo) videoList.get(position));
                dismissActionSheet();
            }
        });

        // rename
            optionsDialog.findViewById(com.ixrovel.themelibrary.R.id.action_rename).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (optionsDialog != null && optionsDialog.isShowing()) {
                            optionsDialog.dismiss();
                        }
                        showRenameDialog(position,true,lastClickedPosition);

                    } catch (Exception e) {
                        ExtensionKt.logException(new Throwable("Issue in Rename video", e));
                    }
                }
            });
        //delete

        likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike showVideoOptions, the confirmation choice here does not depend on the
                // Android version.
                if (showDeleteDialog) {
                    if (position > -1) {
                        if (videoList != null && position < videoList.size())
                            showDeleteConfirmation((AppCompatActivity) fragmentListener, (VideoFileInfo) videoList.get(position), position);

                    }

                }
                else {
                    if (position > -1) {
                        if (videoList != null && position < videoList.size())
                            removeVideoAt((VideoFileInfo) videoList.get(position), position);

                    }
                }
                dismissActionSheet();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentListener != null && fragmentListener instanceof AppCompatActivity) {
                    if (videoList != null && videoList.size() > position) {
                        // Shares the stored content URI as-is, because status items are document
                        // URIs rather than plain file paths.
                        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        try {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, ((VideoFileInfo) videoList.get(position)).uri);
                            RemotConfigUtils.appendBitlyToShare(shareIntent, activity);
                            activity.startActivity(Intent.createChooser(shareIntent, "Share video"));
                        } catch (Exception ignored) {
                            Toast.makeText(activity, "Error in sharing!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                dismissActionSheet();
            }
        });

        lockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lockVideoListener != null) {
                    if (videoList != null && position < videoList.size())
                        lockVideoListener.onLockToggle((VideoFileInfo) videoList.get(position), position);

                }
                dismissActionSheet();
            }
        });

    }

    /**
     * position is the videoList index to add to the new playlist once it exists. Create accepts
     * any non-empty trimmed name; turning green after three characters is only a visual hint. The
     * insert runs on a background CoroutineThread. On success the new playlist is placed in
     * playlistItems and onPlaylistClick adds the video to it.
     */
    public void showCreatePlaylistSheet(int position)
    {
        View view =activity.getLayoutInflater().inflate(com.ixrovel.music.videoplayer.R.layout.create_playlist_bottom_sheet_layout, null);
        createPlaylistDialog = new BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.MyBottomSheetStyle);
        createPlaylistDialog.setContentView(view);
        createPlaylistDialog.show();
        createPlaylistDialog.setCanceledOnTouchOutside(true);
        uploadPhotoLayout = createPlaylistDialog.findViewById(com.ixrovel.music.videoplayer.R.id.upload_photo);
        TextView createTextView = createPlaylistDialog.findViewById(com.ixrovel.music.videoplayer.R.id.create);
        EditText playlistNameEdittext = createPlaylistDialog.findViewById(com.ixrovel.music.videoplayer.R.id.play_name_edt);

        playlistImageView=createPlaylistDialog.findViewById(com.ixrovel.music.videoplayer.R.id.playlist_drawable);
        ExtensionKt.applyBoldFont(playlistNameEdittext);

        playlistImageView.setVisibility(View.GONE);
        // Cleared so an image picked for an earlier sheet is not stored with this playlist.
        playlistImagePath = null;
        playlistNameEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "ab" keeps the default colour and "abc" turns the create label green.
                if (s != null && s.length()>2) {
                    createTextView.setTextColor(activity.getResources().getColor(com.ixrovel.music.videoplayer.R.color.green));
                } else {
                    createTextView.setTextColor(activity.getResources().getColor(com.ixrovel.themelibrary.R.color.createtext));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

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
        createTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String playlistName=playlistNameEdittext.getText().toString().trim();
                if (!playlistName.equals("")) {
                    if (!ThemeUtils.isActivityAlive(activity))
                        return;
                    // The database is accessed off the main thread. exists is written in
                    // doInBackground and read in onPostExecute.
                    new CoroutineThread() {
                        public boolean exists = false;

                        @Override
                        public void doInBackground() {
                            VideoPlayllistDaoInterface vpdi = VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao();
                            // If vpdi.isFavorite is true for the name, nothing is inserted and
                            // onPostExecute shows the "already exists" toast.
                            if (vpdi.isFavorite(playlistName)) {
                                exists = true;
                                return;
                            }
                            vpdi.insertPlaylists(new PlaylistDbModel(playlistName, playlistImagePath, System.currentTimeMillis()));
                        }

                        @Override
                        public void onPostExecute() {
                            // The activity may have finished during the background insert, so the
                            // UI work is skipped then.
                            if (!ThemeUtils.isActivityAlive(activity))
                                return;
                            if (!exists) {
                                Toasty.success(activity,
                                        activity.getString(com.ixrovel.themelibrary.R.string.playlist_created_successfully), Toast.LENGTH_SHORT).show();
                                dismissAddPlaylistSheet();
                                if (videoList != null && videoList.size() > 0) {
                                    // Index 2 is the first entry after the fixed Create Playlist
                                    // and My favourite rows of playlistItems: the new playlist.
                                    playlistItems.add(2, new PlaylistDbModel(playlistName, playlistImagePath, System.currentTimeMillis()));
                                    // The add only happens while position is still a valid index.
                                    // onPlaylistClick then looks up the name at index 2 and runs
                                    // its own background insert.
                                    if (position < videoList.size())
                                        onPlaylistClick(2, position);
                                }
                                createPlaylistDialog.dismiss();
                                // Hides the keyboard that was opened for the name field, now that
                                // the sheet is gone.
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null)
                                    imm.hideSoftInputFromWindow(playlistNameEdittext.getWindowToken(), 0);
                                FirebaseAnalyticsUtils.logEventWithParam(activity, screenName + "_ThreeDots", "Add_To_Playlist", "Create_Playlist");


                            } else {
                                Toasty.error(activity,
                                        activity.getString(com.ixrovel.themelibrary.R.string.sorry_playlist_already_exists), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }.executeForActivityLifeCycle(activity);

                }
            }
        });

    }

    /**
     * Rebuilds playlistItems with its two fixed rows, then two LiveData observers refill it with
     * the stored playlists and per-playlist video counts while the sheet is open. The sheet's
     * adapter receives position and hands it back as targetPosition in onPlaylistClick. Both
     * observers are detached on dismiss, using the removers returned by Utils.observeRemovable.
     */
    public final void showAddToPlaylistSheet(int position)
    {
        if (playlistItems == null) {
            playlistItems = new ArrayList<>();
        }else {
            playlistItems.clear();
        }
        PlaylistDbModel create = new PlaylistDbModel();
        PlaylistDbModel favourite = new PlaylistDbModel();
        create.setPlaylistName("Create Playlist");
        favourite.setPlaylistName("My favourite");
        playlistItems.add(create);
        playlistItems.add(favourite);
        PlaylistBottomSheetAdapter playListBottomSheetAdapter=new PlaylistBottomSheetAdapter(activity,playlistItems,VideoRecyclerViewAdapter.this,position);
        VideoPlaylistViewModal videoPlaylistViewModal = ViewModelProviders.of(activity).get(VideoPlaylistViewModal.class);
        // Each emission rebuilds the list from scratch, so Create Playlist and My favourite stay
        // at indices 0 and 1 whatever the database returns.
        Runnable removePlaylistObserver = Utils.observeRemovable(videoPlaylistViewModal.fetchPlaylists(), activity, pModels -> {
            if (pModels != null) {
                if (playlistItems == null) {
                    playlistItems = new ArrayList<>();
                }else {
                    playlistItems.clear();
                }
                playlistItems.add(create);
                playlistItems.add(favourite);
                playlistItems.addAll(pModels);
                playListBottomSheetAdapter.setPlaylists(playlistItems);
            }

        });

        Runnable removeCountObserver = Utils.observeRemovable(videoPlaylistViewModal.getVideoCountLiveData(), activity, pvCounts -> {
            // Null or empty count lists are ignored and the previous counts stay shown.
            if (pvCounts != null && pvCounts.size() > 0) {
                playListBottomSheetAdapter.setCounts(pvCounts);
            }
        });

        View view = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.add_playlist_bootom_sheet, null);
        addPlaylistDialog = BottomSheetUtility.createBottomSheetDialog(activity);
        addPlaylistDialog.setContentView(view);
        addPlaylistDialog.show();
        addPlaylistDialog.setCanceledOnTouchOutside(true);
        // Without this, the observers would keep pushing playlist and count updates into a sheet
        // that is no longer shown.
        addPlaylistDialog.setOnDismissListener(dialog -> {
            removePlaylistObserver.run();
            removeCountObserver.run();
        });
        TextView vname = addPlaylistDialog.findViewById(com.ixrovel.music.videoplayer.R.id.song_name);
        RecyclerView playlist_recyclerview = addPlaylistDialog.findViewById(com.ixrovel.music.videoplayer.R.id.playlist_recyclerview);
        if (videoList != null && videoList.size() > 0) {
            if (position < videoList.size())
                vname.setText(((VideoFileInfo) videoList.get(position)).file_name);

        }
        playlist_recyclerview.setHasFixedSize(true);
        playlist_recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        playlist_recyclerview.setAdapter(playListBottomSheetAdapter);
    }

    /**
     * Deletes the media, then removes its row. With a MediaStore row id,
     * ThemeUtils.deleteMediaById does the work and isDeleted stays false. Without one, deleteFile
     * tries the file directly. Under scoped storage, anything short of a confirmed direct delete
     * only records pendingDeletePosition and keeps the list unchanged. Otherwise the entry is
     * removed and the fragment and zrp listeners are told.
     */
    public void removeVideoAt(VideoFileInfo videoFileInfo, int position) {
        if (videoFileInfo != null) {
            long aLong=videoFileInfo.getRow_ID();

            if (ThemeUtils.isActivityAlive(activity)) {
                boolean isDeleted = false;
                if (aLong > 0) {
                    try {
                        ThemeUtils.deleteMediaById(activity, aLong);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String file_path = videoFileInfo.file_path;
                    if (file_path != null) {

                        isDeleted = deleteFile(file_path);
                    }
                }
                // Example: on scoped storage with row id 42, deleteMediaById runs and isDeleted
                // stays false, so the row waits as pending. Without scoped storage the same video
                // is removed from the list at once.
                if (ThemeUtils.isScopedStorage() && !isDeleted) {
                    pendingDeletePosition=position;
                } else {
                    if (videoList != null && position < videoList.size()) {
                        videoList.remove(position);
                        // A full refresh is used because removing one video moves the ad slots and
                        // changes the header count.
                        notifyDataSetChanged();
                        if (fragmentListener != null) {
                            fragmentListener.onVideosChanged();
                        }
                        if (zrpListener != null) {
                            zrpListener.onItemRemoved();
                        }
                    }
                }

            }

        }

    }

    /**
     * Tries File.delete. If that fails under scoped storage, the file is handed to
     * ThemeUtils.requestDeleteFile and false is still returned. Exceptions are logged and also
     * give false.
     */
    public boolean deleteFile(String file_path) {
        boolean isDeleted = false;
        if (file_path != null) {
            try{
                File tobeDeletedFile = new File(file_path);
                isDeleted = tobeDeletedFile.delete();
                if (ThemeUtils.isScopedStorage() && !isDeleted) {
                    ThemeUtils.requestDeleteFile(activity, tobeDeletedFile);
                }
            }catch (Exception e){
                ExtensionKt.logException(new Throwable("Issue in FIle Deletion", e));
            }

        }
        return isDeleted;
    }

    /**
     * Makes the same row-id-or-path choice as removeVideoAt, but never touches videoList or the
     * adapter. Any exception, including one from a null argument, is logged.
     */
    public void deleteVideoPermanently(VideoFileInfo videoFileInfo) {

        try{
            if (ThemeUtils.isActivityAlive(activity)) {
                if(videoFileInfo.row_ID >0)
                {
                    ThemeUtils.deleteMediaById(activity.getApplicationContext(), videoFileInfo.row_ID);
                }
                else
                {
                    deleteFilePermanently(videoFileInfo.file_path);
                }
            }

        }catch (Exception e){
            ExtensionKt.logException(new Throwable("deletefilePermanantly failed", e));
        }

    }


    /**
     * Deletes the file, then broadcasts a media scan whether or not the delete worked, so the
     * media index can catch up. Exceptions are logged and give false.
     */
    public boolean deleteFilePermanently(String file_path) {
        boolean isDeleted = false;
        if (file_path != null) {
            try {
                File tobeDeletedFile = new File(file_path);
                isDeleted =  tobeDeletedFile.delete();
                notifyMediaScanner(tobeDeletedFile);
            } catch (Exception e) {
                ExtensionKt.logException(new Throwable("deletefilePermanantly failed", e));
            }

        }
        return isDeleted;
    }

    public final void updateCheckView(boolean isVideoSelected, CheckView checkView) {
        if(isVideoSelected){
            checkView.setChecked(true);
        }
        else {
            checkView.setChecked(false);
        }
    }

    /**
     * Click routing changes at once, because the handlers read this field. Menu visibility changes
     * only when rows are bound again.
     */
    public void setHideMenu(boolean hideMenu)
    {
        this.hideMenu=hideMenu;
    }

    /**
     * Row for one video. Its listeners are set once here and read getAdapterPosition at click
     * time, then map it with getItemPosition. That way a recycled holder always acts on the row it
     * currently shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final View rootView;
        public ImageView menuView;
        public ImageView thumbnailView;
        public TextView durationView;
        public TextView titleView;
        public TextView newTagView;
        public TextView creationTimeView;
        public ProgressBar resumeProgressView;
        public VideoFileInfo videoInfo;
        public CheckView checkView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            menuView = view.findViewById(com.ixrovel.music.videoplayer.R.id.menu);
            thumbnailView = view.findViewById(com.ixrovel.music.videoplayer.R.id.thumbnailimageView1);
            if(spanCount>1)
            {
                // In grid mode the thumbnail height is 4/3 of its maximum width; for example, a
                // maximum width of 300 gives a height of 400. The multiplication comes first, so
                // integer division loses little.
                thumbnailView.getLayoutParams().height = thumbnailView.getMaxWidth() * 4 / 3;
            }

            durationView = view.findViewById(com.ixrovel.music.videoplayer.R.id.duration);
            titleView = view.findViewById(com.ixrovel.music.videoplayer.R.id.title);
            newTagView=view.findViewById(com.ixrovel.music.videoplayer.R.id.newTag);
            creationTimeView = view.findViewById(com.ixrovel.music.videoplayer.R.id.creationtime);
            resumeProgressView=view.findViewById(com.ixrovel.music.videoplayer.R.id.resumepositionView);
            checkView=view.findViewById(com.ixrovel.music.videoplayer.R.id.item_check_view);


            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            menuView.setOnClickListener(this);
            thumbnailView.setOnClickListener(this);
            thumbnailView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(longPressListener != null) {
                        // Passes both the videoList index and the raw adapter position, because
                        // listeners need both to select data and to refresh rows.
                        longPressListener.onItemLongPress(rootView, getItemPosition(getAdapterPosition()), getAdapterPosition());
                        FirebaseAnalyticsUtils.logHomePageEvent(activity,"video_long_click");
                    }
                return true;
            }
            });


            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(longPressListener != null) {
                        // Reports the CheckView's current isSelected state together with both
                        // positions.
                        longPressListener.onSelectionToggled(checkView.isSelected(), getItemPosition(getAdapterPosition()), getAdapterPosition());
                        FirebaseAnalyticsUtils.logHomePageEvent(activity,"video_checkView_click");
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            // One handler serves the root, menu and thumbnail views, told apart by view id. The
            // header row maps to -1 and is ignored.
            int currentVideoPos=getItemPosition(getAdapterPosition());

            if (currentVideoPos >= 0) {
                if (view.getId() == menuView.getId()) {
                    if(videoList!=null)
                    {
                        if(currentVideoPos < videoList.size()) {
                            // The status sheet is used only with scoped storage, a source tag of
                            // COMING_FROM_STATUSES and an item whose uri is a document URI.
                            // Everything else gets the full sheet.
                            if (ThemeUtils.isScopedStorage()&&sourceTag!=null&&sourceTag.equals("COMING_FROM_STATUSES")&&(((VideoFileInfo) videoList.get(currentVideoPos)).uri!=null)&&DocumentsContract.isDocumentUri(activity, ((VideoFileInfo) videoList.get(currentVideoPos)).uri))
                            {
                                showStatusOptions(view,currentVideoPos,getAdapterPosition());
                            }else
                           showVideoOptions(view,currentVideoPos,getAdapterPosition());
                        }
                    }
                    FirebaseAnalyticsUtils.logHomePageEvent(activity, "video_menu_click");
                }
                if(view.getId() == rootView.getId()) {

                    // In selection mode a tap extends the selection instead of playing.
                    if (longPressListener != null && hideMenu) {
                        longPressListener.onSelectionRange(getItemPosition(getAdapterPosition()),getAdapterPosition());

                    } else {
                        if (fragmentListener != null) {
                            // Stored so refreshAroundLastClicked can later re-bind the rows near
                            // this video.
                            lastClickedPosition=currentVideoPos;
                            fragmentListener.onPlayVideos(videoList, currentVideoPos);
                        }
                    }
                    FirebaseAnalyticsUtils.logHomePageEvent(activity, "video_click");
                }
                if (view.getId() == thumbnailView.getId()) {
                    if (fragmentListener != null) {
                        // Unlike the root branch, the thumbnail branch checks the index against
                        // the list before playing or selecting.
                        if (videoList != null && currentVideoPos<videoList.size()) {
                            if(longPressListener != null && hideMenu) {
                                longPressListener.onSelectionRange(getItemPosition(getAdapterPosition()),getAdapterPosition());
                            }else {
                                lastClickedPosition=currentVideoPos;
                                fragmentListener.onPlayVideos(videoList, currentVideoPos);
                                com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(activity.getApplicationContext(), "VIDEO_PLAY", "VIDEO_ITEM_CLICKED");
                                FirebaseAnalyticsUtils.logHomePageEvent(activity, "video_click");
                            }
                        }
                    }
                }
            }

        }
        @Override
        public boolean onLongClick(View v) {
            if(longPressListener != null) {
                longPressListener.onItemLongPress(v, getItemPosition(getAdapterPosition()), getAdapterPosition());
            }
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }
    }

    /**
     * Header row holding the video count text and the sort button.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public LinearLayout headerLine;
        public ImageView sortButton;

        public HeaderViewHolder(View view) {
            super(view);
            headerLine = view.findViewById(com.ixrovel.music.videoplayer.R.id.header_line);
            headerText = view.findViewById(com.ixrovel.music.videoplayer.R.id.myText);
            sortButton=view.findViewById(com.ixrovel.music.videoplayer.R.id.img_sort_by);


        }

      /**
       * Called on every bind and replaces the previous listener. The listener is invoked without a
       * null check, so it must be non-null by the time the button is tapped.
       */
      public void setSortClickListener(HeaderActionListener onSortListener){

            sortButton.setOnClickListener(view -> {
                onSortListener.onSortClicked();
            });
      }
    }

    /**
     * Native ad row. The child views are registered with NativeAdView once here, so binding only
     * sets the content and calls registerNativeAd. The AdChoices view is optional in the layout.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {

        public NativeAdView adView;
        public TextView titleView;
        public TextView bodyView;
        public ImageView iconView;
        public TextView socialContextView;
        public TextView sponsoredLabelView;
        public Button callToActionView;
        public MediaView mediaView;
        public CardView cardView;


        public AdHolder(View view) {
            super(view);
            adView = view.findViewById(com.ixrovel.music.videoplayer.R.id.ad_view);
            mediaView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_media);
            titleView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_title);
            bodyView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_body);
            socialContextView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_social_context);
            sponsoredLabelView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_sponsored_label);
            callToActionView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_call_to_action);
            cardView = view.findViewById(com.ixrovel.music.videoplayer.R.id.card_view);
            iconView = adView.findViewById(com.ixrovel.music.videoplayer.R.id.ad_app_icon);

            adView.setHeadlineView(titleView);
            adView.setCallToActionView(callToActionView);
            adView.setBodyView(bodyView);
            adView.setAdvertiserView(sponsoredLabelView);
            adView.setIconView(iconView);

            AdChoicesView adChoicesView = adView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_choices);
            if (adChoicesView != null) {
                adView.setAdChoicesView(adChoicesView);
            }
        }
    }

    /**
     * Row that shows one of the shared banner AdViews. It is an inner class because it reads the
     * adapter's bannerAdViews.
     */
    public class RectBannerAdHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;

        public RectBannerAdHolder(View view) {
            super(view);
            adContainer = view.findViewById(com.ixrovel.themelibrary.R.id.ad_card_view);
        }
        /**
         * position arrives as an adapter position with the header already removed. It maps to a
         * banner index as (position - 2) / adInterval, and indices above 1 wrap modulo 2. With
         * interval 10, positions 2, 12, 22 and 32 give 0, 1, 0 and 1. Any exception, including an
         * out-of-range index, is logged and leaves the container empty.
         */
        public void bindAd(int position) {
            try {
                // A recycled holder may still hold the banner from its previous row.
                if(adContainer.getChildCount()>0)
                {
                    adContainer.removeAllViews();
                }
                position=(position-2)/adInterval;
                if(position>1)
                {
                    position=position%2;

                }
                AdView adView =(AdView) bannerAdViews.get(position);
                // A View can have only one parent, and the same AdView is reused across rows, so
                // it is detached from its old container first.
                if(adView.getParent()!=null)
                {
                    ((ViewGroup)adView.getParent()).removeView(adView);

                }
                adContainer.addView(adView);
                adContainer.invalidate();

            }catch (Exception e)
            {
                Log.d("bugfix", "loadBannerAds:exp "+e.getMessage());
            }

        }
    }


    /**
     * Picks a layout from the header mode, span count, view type and adLayoutType. Types are 3 for
     * the header, 2 for an ad (AdHolder or RectBannerAdHolder), 10 for HomeAdHolder, 1 for a grid
     * video and 0 for a list video. If inflating a video row fails, it is retried with the
     * activity as the inflater context. Unmatched cases fall through to a plain ViewHolder around
     * whatever view was inflated.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        View view=null;
        // The headerless branch never handles type 3, because getItemViewType returns it only when
        // a header is shown.
        if(isHeaderless){
            if (spanCount>1){
                // In grids, adLayoutType 5 and 6 give a banner holder, 4 gives the big-media
                // native layout, and anything else gives the grid native layout.
                if(viewType==2)
                {
                    if (adLayoutType ==5 || adLayoutType ==6) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.ract_banner_ad_layout, parent, false);
                        viewHolder=new RectBannerAdHolder(view);
                    } else if (adLayoutType ==4) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_big_media_layout, parent, false);
                        viewHolder=new AdHolder(view);
                    } else {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.grid_native_ads_layout, parent, false);
                        viewHolder=new AdHolder(view);
                    }
                }
                else if (viewType == 10) {
                    view = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.grid_home_layout_new, parent, false);
                    viewHolder = new HomeAdHolder(view);
                }
                else
                if (viewType == 1) {
                    try {
                        view = LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.music.videoplayer.R.layout.fragment_video_grid_item_new, parent, false);
                        viewHolder = new ViewHolder(view);

                    } catch (Exception e) {
                        ExtensionKt.logMessageToCrashlytics("Video GRID Failed");
                        ExtensionKt.logException(e);
                        if (activity != null) {
                            view = LayoutInflater.from(activity)
                                    .inflate(com.ixrovel.music.videoplayer.R.layout.fragment_video_grid_item_new, parent, false);
                            viewHolder = new ViewHolder(view);
                        } else {
                            ExtensionKt.logMessageToCrashlytics("Video GRID Adapter Now Working fine");

                        }

                    }
                }
            }
            else {

                // In lists, adLayoutType 1 to 4 each pick a native layout. 5 and 6 return a banner
                // holder at once, and other values use a fallback native layout.
                if(viewType==2)
                {
                    if (adLayoutType == 1) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.home_list_native_ads, parent, false);

                    } else if (adLayoutType == 2) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_videolist_new, parent, false);

                    }
                    else if (adLayoutType == 3) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_card_layout, parent, false);

                    }
                    else if (adLayoutType == 4) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_big_media_layout, parent, false);

                    }
                    else if (adLayoutType ==5 || adLayoutType == 6) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.ract_banner_ad_layout, parent, false);
                        viewHolder=new RectBannerAdHolder(view);
                        return viewHolder;
                    }
                    else {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.music.videoplayer.R.layout.native_ad_remove_media, parent, false);
                    }

                    viewHolder=new AdHolder(view);
                }

                else if (viewType == 10) {
                    view = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.home_ads_fro_list, parent, false);
                    viewHolder = new HomeAdHolder(view);
                }

                else
                if (viewType == 0) {
                    try {
                        view = LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.music.videoplayer.R.layout.fragment_videoitem_new, parent, false);
                        viewHolder = new ViewHolder(view);

                    } catch (Exception e) {
                        ExtensionKt.logMessageToCrashlytics("Video Adapter Failed");
                        ExtensionKt.logException(e);
                        if (activity != null) {
                            view = LayoutInflater.from(activity)
                                    .inflate(com.ixrovel.music.videoplayer.R.layout.fragment_videoitem_new, parent, false);
                            viewHolder = new ViewHolder(view);
                        }

                    }

                }
            }

        }else {
            // With a header, type 3 is checked first. It is returned only for adapter position 0.
            if (viewType == 3) {
                view = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.music.videoplayer.R.layout.common_fragment_header, parent, false);
                viewHolder = new HeaderViewHolder(view);

            } else if (spanCount>1){
                if(viewType==2)
                {
                    if (adLayoutType ==5 || adLayoutType ==6) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.ract_banner_ad_layout, parent, false);
                        viewHolder=new RectBannerAdHolder(view);
                    } else if (adLayoutType ==4) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_big_media_layout, parent, false);
                        viewHolder=new AdHolder(view);
                    } else {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_grid_new, parent, false);
                        viewHolder=new AdHolder(view);
                    }
                }
                else if (viewType == 10) {
                    view = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.grid_home_ad_layout, parent, false);
                    viewHolder = new HomeAdHolder(view);
                }
                else
                if (viewType == 1) {
                    try {
                        view = LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.music.videoplayer.R.layout.fragment_video_grid_item, parent, false);
                        viewHolder = new ViewHolder(view);

                    } catch (Exception e) {
                        ExtensionKt.logMessageToCrashlytics("Video GRID Failed");
                        ExtensionKt.logException(e);
                        if (activity != null) {
                            view = LayoutInflater.from(activity)
                                    .inflate(com.ixrovel.music.videoplayer.R.layout.fragment_video_grid_item, parent, false);
                            viewHolder = new ViewHolder(view);
                        } else {
                            ExtensionKt.logMessageToCrashlytics("Video GRID Adapter Now Working fine");

                        }

                    }  catch (OutOfMemoryError ignored) {
                    }
                }
            }
            else {

                if(viewType==2)
                {
                    if (adLayoutType == 1) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_videolist_new, parent, false);

                    } else if (adLayoutType == 2) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_videolist_big, parent, false);

                    }
                    else if (adLayoutType == 3) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_card_layout, parent, false);

                    }
                    else if (adLayoutType == 4) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_big_media_layout, parent, false);

                    }
                    else if (adLayoutType ==5 || adLayoutType ==6) {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.ract_banner_ad_layout, parent, false);
                        viewHolder=new RectBannerAdHolder(view);
                        return viewHolder;
                    }
                    else {
                        view=LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_videolist_new, parent, false);
                    }

                    viewHolder=new AdHolder(view);
                }
                else if (viewType == 10) {
                    view = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.native_home_ad_layout, parent, false);
                    viewHolder = new HomeAdHolder(view);
                }
                else
                if (viewType == 0) {
                    try {
                        view = LayoutInflater.from(parent.getContext())
                                .inflate(com.ixrovel.music.videoplayer.R.layout.fragment_videoitem, parent, false);
                        viewHolder = new ViewHolder(view);

                    } catch (Exception e) {
                        ExtensionKt.logMessageToCrashlytics("Video Adapter Failed");
                        ExtensionKt.logException(e);
                        if (activity != null) {
                            view = LayoutInflater.from(activity)
                                    .inflate(com.ixrovel.music.videoplayer.R.layout.fragment_videoitem, parent, false);
                            viewHolder = new ViewHolder(view);
                        }

                    }

                }
            }

        }

        // Fallback for any combination not handled above.
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;

    }


    /**
     * Binds each row by holder class. Video rows map the position through getItemPosition and fill
     * title, duration, tags, resume progress, thumbnail, checkbox and selection background. Native
     * ad and banner rows remove the header offset before choosing an ad, and HomeAdHolder receives
     * appInfoData. Any exception is swallowed, so a failing row keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof ViewHolder) {
            position = getItemPosition(position);
            // If the mapped index is out of range, the holder keeps the videoInfo from its
            // previous binding. The later lookups by position then throw, and the outer catch
            // swallows it.
            if (position >= 0 && position < videoList.size()) {
                ((ViewHolder)holder).videoInfo = ((VideoFileInfo) videoList.get(position));
            }

                if((((ViewHolder)holder).videoInfo)!=null)
                {
                    String videoTitle = (((ViewHolder)holder).videoInfo).file_name;
                    if (videoTitle != null) {
                        ((ViewHolder) holder).titleView.setText(videoTitle);
                    }
                }

                String durationText = "";
                if((((ViewHolder)holder).videoInfo)!=null )
                    durationText=((ViewHolder)holder).videoInfo.getFile_duration_inDetail() != null ? ((ViewHolder)holder).videoInfo.getFile_duration_inDetail() : "";

                if (!TextUtils.isEmpty(durationText)) {
                    ((ViewHolder)holder).durationView.setText(durationText);
                    ((ViewHolder)holder).durationView.setVisibility(View.VISIBLE);
                } else {
                    try {
                        ((ViewHolder)holder).durationView.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                }

                ((ViewHolder)holder).creationTimeView.setText("" + ((ViewHolder)holder).videoInfo.recentTag);
                // newTag takes priority and shows the New label. It also calls newTagListener on
                // every bind of such a row. Otherwise a non-empty fileSeen shows the seen label,
                // and with neither the tag view is hidden.
                String newTag=((VideoFileInfo) videoList.get(position)).newTag;
                String seenTag=((VideoFileInfo) videoList.get(position)).fileSeen;

                if(!TextUtils.isEmpty(newTag)){
                    if(newTagListener != null) {
                        newTagListener.onNewTagDetected();
                    }
                    ((ViewHolder)holder).newTagView.setVisibility(View.VISIBLE);
                    ((ViewHolder)holder).newTagView.setText(activity.getString(com.ixrovel.themelibrary.R.string.New));

                } else if(!TextUtils.isEmpty(seenTag)) {
                    ((ViewHolder)holder).newTagView.setVisibility(View.VISIBLE);
                    ((ViewHolder)holder).newTagView.setText(activity.getString(com.ixrovel.themelibrary.R.string.seen_tag));

                }
                else {
                    ((ViewHolder)holder).newTagView.setText("");
                    ((ViewHolder)holder).newTagView.setVisibility(View.GONE);
                }
                // The resume bar applies only to items whose seenTag is empty. A null seenTag
                // throws here, and the inner catch leaves the bar as it was.
                if(showResumeProgress)
                {
                    try {
                        if(seenTag.equalsIgnoreCase(""))
                        {
                            if (((ViewHolder)holder).videoInfo.lastPlayedDuration !=null && (((ViewHolder)holder).videoInfo.lastPlayedDuration >0)) {
                                ((ViewHolder)holder).resumeProgressView.setVisibility(View.VISIBLE);
                                // convert millisecond to second
                                int resumeDuration = (int) (((ViewHolder)holder).videoInfo.lastPlayedDuration / 1000);
                                int fileDuration = (int) ((ViewHolder)holder).videoInfo.getFileDuration(); // file duration in second
                                if(resumeDuration == fileDuration) {
                                    // if last played duration is equal to file duration then watched as seen
                                    ((ViewHolder)holder).newTagView.setVisibility(View.VISIBLE);
                                    ((ViewHolder)holder).newTagView.setText(activity.getString(com.ixrovel.themelibrary.R.string.seen_tag));
                                    ((ViewHolder)holder).resumeProgressView.setVisibility(View.GONE);
                                }else if((int) ((ViewHolder)holder).videoInfo.getFileDuration() == 0) {
                                    ((ViewHolder)holder).resumeProgressView.setVisibility(View.GONE);
                                } else {
                                    ((ViewHolder)holder).newTagView.setText("");
                                    ((ViewHolder)holder).newTagView.setVisibility(View.GONE);
                                    ((ViewHolder)holder).resumeProgressView.setMax((int) ((ViewHolder)holder).videoInfo.getFileDuration());
                                    ((ViewHolder)holder).resumeProgressView.setProgress(resumeDuration);
                                }


                            } else {
                                ((ViewHolder)holder).resumeProgressView.setVisibility(View.GONE);
                            }
                        }
                        else {
                            ((ViewHolder)holder).resumeProgressView.setVisibility(View.GONE);

                        }

                    }catch (Exception ignored){

                    }
                }
                else {
                    ((ViewHolder)holder).resumeProgressView.setVisibility(View.GONE);
                }

                // Thumbnail source: a document URI is loaded as-is. Otherwise row id 42 becomes
                // the MediaStore video content URI with "42" appended, and items without a row id
                // use a file URI built from file_path.
                if(((videoList!=null) && (videoList.get(position) != null) && (((VideoFileInfo)videoList.get(position)).file_path != null))) {
                    if((((VideoFileInfo)videoList.get(position)).uri != null) && (DocumentsContract.isDocumentUri(activity, ((VideoFileInfo)videoList.get(position)).uri))){
                        loadThumbnail(((VideoFileInfo)videoList.get(position)).uri ,((ViewHolder) holder).thumbnailView);
                    }
                    else {
                       try {
                           loadThumbnail((((VideoFileInfo)videoList.get(position)).row_ID >0? Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,Long.toString(((VideoFileInfo)videoList.get(position)).row_ID) ) : Uri.fromFile(new File(((VideoFileInfo)videoList.get(position)).file_path))),((ViewHolder) holder).thumbnailView);

                       }catch (Exception ignored){

                       }


                    }
                }

                if(checkMode){
                    if (((ViewHolder)holder).checkView.getVisibility()==View.GONE)
                        ((ViewHolder)holder).checkView.setVisibility(View.VISIBLE);
                } else {
                    if (((ViewHolder)holder).checkView.getVisibility()==View.VISIBLE)
                        ((ViewHolder)holder).checkView.setVisibility(View.GONE);
                }
                if(hideMenu)
                    ((ViewHolder)holder).menuView.setVisibility(View.GONE);
                else
                    ((ViewHolder)holder).menuView.setVisibility(View.VISIBLE);

                // selectedItems is keyed by videoList index, not by adapter position. Missing keys
                // read as false and get normalColor.
                if (selectedItems != null) {
                    updateCheckView(selectedItems.get(position), ((ViewHolder)holder).checkView);
                    if(selectedItems.get(position)){
                        ((ViewHolder)holder).rootView.setBackgroundColor(selectedColor);
                    }
                    else {
                        ((ViewHolder)holder).rootView.setBackgroundColor(normalColor);
                    }
                }

            }else if (holder instanceof HeaderViewHolder){
                // Singular text for exactly one video and plural otherwise. A null or empty list
                // shows 0. Ad rows are not counted.
                if(videoList!=null&&videoList.size()!=0) {
                    if (videoList.size()==1) {
                        ((HeaderViewHolder) holder).headerText.setText(videoList.size() + " " + activity.getString(com.ixrovel.themelibrary.R.string.video));
                    }else {
                        ((HeaderViewHolder) holder).headerText.setText(videoList.size() + " " + activity.getString(com.ixrovel.music.R.string.videos_title));
                    }
                }else {
                    ((HeaderViewHolder) holder).headerText.setText("0" + " " + activity.getString(com.ixrovel.music.R.string.videos_title));
                }

                ((HeaderViewHolder) holder).setSortClickListener(headerActionListener);

            }
            else if(holder instanceof AdHolder){
                // Ad rows remove the header offset so the ad index depends only on the position
                // among content rows.
                if(!isHeaderless)
                {
                    position=position-1;
                }
                NativeAd nativeAd=null;
                if(useAdDataList)
                {
                    if(nativeAdsList!=null)
                    {
                        // Example: three ads, interval 10, and position 22 after removing the
                        // header gives 22 / 10 = 2, then 2 % 3 = 2, the third ad. Position 32
                        // gives 3 % 3 = 0 and wraps to the first. A failed lookup falls back to
                        // the first ad.
                        if (nativeAdsList.size() > 1) {
                            position=position/adInterval;
                                position=position%nativeAdsList.size();

                            if(position>nativeAdsList.size()) {
                                position=0;
                            }
                            try {
                                nativeAd=(((NativeAdData) nativeAdsList.get(position)).getNativeAd());

                            }catch (Exception exception)
                            {
                                nativeAd=(((NativeAdData) nativeAdsList.get(0)).getNativeAd());
                            }
                        }else if(nativeAdsList.size()==1)
                        {
                            nativeAd=((NativeAdData) nativeAdsList.get(0)).getNativeAd();

                        }

                    }

                }else {
                    if(nativeAdList!=null)
                    {
                        if (nativeAdList.size() > 1) {
                            position=position/adInterval;
                            position=position%nativeAdList.size();

                            if(position>nativeAdList.size()) {
                                position=0;
                            }
                            try {
                                nativeAd=((NativeAd) nativeAdList.get(position));

                            }catch (Exception exception)
                            {
                                nativeAd=((NativeAd) nativeAdList.get(0));
                            }
                        }else if(nativeAdList.size()==1)
                        {
                            nativeAd= (NativeAd) nativeAdList.get(0);

                        }

                    }

                }

                if(nativeAd!=null){
                    ((AdHolder) holder).titleView.setText(nativeAd.getHeadline());
                    // Only layouts with adLayoutType above 2 bind the body text.
                    if(adLayoutType >2) {
                        try {
                            if (((AdHolder) holder).bodyView != null && nativeAd.getBody() != null) {
                                ((AdHolder) holder).bodyView.setText(nativeAd.getBody());
                            }
                        } catch (Exception ignored) {

                        }
                    }
                    ((AdHolder) holder).callToActionView.setText(nativeAd.getCallToAction());
                    try {


                        // Without an icon drawable, both the icon and its optional card are hidden
                        // so no empty frame shows.
                        if(nativeAd.getIcon()!=null&&nativeAd.getIcon().getDrawable()!=null) {
                            ((AdHolder) holder).iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                            if (((AdHolder) holder).cardView != null) {
                                ((AdHolder) holder).cardView.setVisibility(View.VISIBLE);

                            }
                            ((AdHolder) holder).iconView.setVisibility(View.VISIBLE);
                        }else{

                            ((AdHolder) holder).iconView.setVisibility(View.GONE);
                            if (((AdHolder) holder).cardView != null) {
                                ((AdHolder) holder).cardView.setVisibility(View.GONE);
                            }
                        }

                    } catch (Exception ignored) {
                    }
                    ((AdHolder) holder).adView.registerNativeAd(nativeAd, ((AdHolder) holder).mediaView);

                }

            } else if (holder instanceof RectBannerAdHolder) {
                // Banner rows use the same header adjustment before bindAd maps the position to a
                // banner.
                if(!isHeaderless)
                {
                    position=position-1;
                }
                ((RectBannerAdHolder) holder).bindAd(position);
            } else if (holder instanceof HomeAdHolder) {
                // HomeAdHolder is filled only when app-info data was fetched. Otherwise the
                // inflated layout stays as it is.
                if (appInfoData != null) {
                    UtilsKt.bindAdHolder(activity, appInfoData,((HomeAdHolder) holder),false);
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public long getItemId(int position) {
        // No stable ids are supplied; the base implementation is used.
        return super.getItemId(position);
    }

    /**
     * Position 0 is the header when one is shown. The ad slot is any position where position %
     * adInterval equals adPos, which is firstAdPosition, plus one with a header. A slot becomes a
     * native ad (2) when ads are enabled and loaded, an app-info card (10) when no ads are loaded
     * but appInfoData exists, and otherwise an ordinary video row. Example: header,
     * firstAdPosition 2 and interval 10 make 3, 13 and 23 the slots.
     */
    @Override
    public int getItemViewType(int position) {
        int adPos;
        Log.d("bugfix", "getItemViewType:vl "+position+spanCount+" "+isHeaderless+adsEnabled+hasAds+position%adInterval+ ThemeUtils.firstAdPosition);

        if (position == 0&&!isHeaderless) {
            return 3;

        }
        if(isHeaderless)
        {
            adPos= ThemeUtils.firstAdPosition;
        }else
        adPos=ThemeUtils.firstAdPosition+1;


        if (adsEnabled&&hasAds && position % adInterval == adPos) {
            return 2;
        } else if((position % adInterval == adPos) && !hasAds && appInfoData !=null) {
            return 10;
        }

       else if (spanCount>1) {

            return 1;
        }
        return 0;

    }


    /**
     * Counts video rows plus extra rows, and adds one for the header. With ads and a list longer
     * than adPos, the count is size + (size - adPos) / (adInterval - 1) + 1. Example: headerless,
     * firstAdPosition 2, interval 10 and 20 videos give 20 + 18 / 9 + 1 = 23. With app-info cards
     * it is size + size / adInterval + 1, so 20 videos also give 23. A null list returns 0 and
     * leaves totalItemCount unchanged.
     */
    @Override
    public int getItemCount() {

        if(videoList !=null) {
            if(hasAds)
            {
                int adPos;
                if(isHeaderless)
                {
                    adPos= ThemeUtils.firstAdPosition;
                }else if(videoList.size()==3)
                {
                    adPos= ThemeUtils.firstAdPosition;
                }else
                {
                    adPos= ThemeUtils.firstAdPosition+1;
                }

                if(videoList.size()>adPos)
                {
                    totalItemCount=videoList.size()+((videoList.size()-adPos)/(adInterval-1)+1);
                }else
                {
                    totalItemCount=videoList.size()+((videoList.size()-adPos)/(adInterval-1));
                }

            }else
            if(appInfoData!=null)
            {
                totalItemCount=videoList.size()+((videoList.size()/adInterval)+1);

            }else
            totalItemCount = videoList.size();

            if (isHeaderless) {
                return totalItemCount;
            }
            else {
                return totalItemCount + 1;
            }
        }
        return 0;
    }

    /**
     * Stores the list reference itself. hasAds is switched on here only from nativeAdList;
     * nativeAdsList is not checked. The animation flag is passed to refreshList.
     */
    public void setVideoList(ArrayList videoList, boolean animation) {
        this.videoList = videoList;

        if(nativeAdList!=null)
        {
            if(!nativeAdList.isEmpty())
            {
                hasAds=true;
            }
        }

        refreshList(animation);
    }

    /**
     * Re-binds positions from lastClickedPosition - 5 up to lastClickedPosition + 4, capped below
     * totalItemCount. For example, 20 refreshes positions 15 to 24. The stored position is then
     * cleared, and exceptions are ignored.
     */
    public void refreshAroundLastClicked()
    {
        try {
            if(lastClickedPosition >-1) {
                int firstItem =lastClickedPosition-5;
                int lastItem = lastClickedPosition+5;
                for (int pos = firstItem; pos < lastItem; pos++) {
                    if(pos<totalItemCount)
                        notifyItemChanged(pos);

                }
            }
            lastClickedPosition=-1;

        }catch (Exception ignored){

        }

    }



    /**
     * A null uri shows the placeholder. Otherwise Glide loads a preview at 5% size first. With
     * Utils.isEnabled the shared requestOptions apply (centre crop, normal disk caching); without
     * it, loading uses placeholder and error drawables with no disk cache. The application context
     * is used, and memory errors and exceptions are swallowed.
     */
    public final void loadThumbnail(Uri uri, ImageView thumbnailView) {
        try {
            if (uri == null) {
                thumbnailView.setImageResource(com.ixrovel.themelibrary.R.drawable.video_placeholder);
                return;
            }
            if (Utils.isEnabled) {
                Glide.with(activity.getApplicationContext()).load(uri).apply(requestOptions).thumbnail(0.05f).into(thumbnailView);

            } else {
                Glide.with(activity.getApplicationContext()).load(uri).thumbnail(0.05f).placeholder(com.ixrovel.themelibrary.R.drawable.video_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).error(com.ixrovel.themelibrary.R.drawable.video_placeholder).into(thumbnailView);
            }

        } catch (OutOfMemoryError e) {
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts a NativeAdManager load from a CoroutineThread run with executeForActivityLifeCycle.
     * The callback appends each loaded NativeAd to nativeAdList, sets hasAds and refreshes the
     * whole list. Errors are logged and exceptions ignored.
     */
    public final void loadAdsInBackground(long nativeDialogShowTimeMilli, String adUnitId) {
        try {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    try {
                        NativeAdManager.INSTANCE.loadMultipleAds(activity, adUnitId, data -> {
                            Log.d("adsbug", "VideoRecyclerViewAdapter:else  ");
                            hasAds = true;
                            for (NativeAdData adData : data) {
                                nativeAdList.add(adData.getNativeAd());
                            }
                            notifyDataSetChanged();
                            return null;
                        });
                    }catch (Exception ignored)
                    {
                    }catch (Error e)
                    {
                        ExtensionKt.logException(e);
                    }
                }

                @Override
                public void onPostExecute() {
                }
            }.executeForActivityLifeCycle(activity);
        } catch (Exception | Error ignored) {

        }
    }

    /**
     * When isFilled is true, the RecyclerView is made visible and, if enabled, gets the fall-down
     * layout animation before the refresh. The data-set refresh happens either way.
     */
    public void refreshList(boolean isFilled) {
        if (isFilled) {
            recyclerView.setVisibility(View.VISIBLE);
            if (animateEnabled){
                int resId = com.ixrovel.themelibrary.R.anim.layout_animation_fall_down_1;
                recyclerView.clearAnimation();
                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, resId);
                recyclerView.setLayoutAnimation(animation);
            }

        }

        notifyDataSetChanged();
    }


    public void setCheckMode(boolean checkMode) {
        // Stored only; rows change when they are bound again.
        this.checkMode = checkMode;
    }

    /**
     * Sets activity only when fragmentListener is an AppCompatActivity. Otherwise activity keeps
     * its current value.
     */
    public final void initActivity() {
        if (fragmentListener != null && fragmentListener instanceof AppCompatActivity) {
            activity = (AppCompatActivity) fragmentListener;
        }
    }


    public void setSelectedItems(SparseBooleanArray selectedItems) {
        // Keeps the caller's array itself, so the caller's later changes show on the next bind.
        this.selectedItems = selectedItems;
    }

    /**
     * Delete calls removeVideoAt and then onVideosChanged. Both buttons store the opposite of the
     * "don't show again" checkbox into showDeleteDialog and the DELETE_DIALOG_NOT_SHOW preference.
     * For example, ticking the box and pressing Cancel stores false, so later deletes skip the
     * dialog.
     */
    public final void showDeleteConfirmation(final Activity context, final VideoFileInfo videoFileInfo, final int pos) {

        MaterialDialog.Builder dialog = new MaterialDialog.Builder(context)
                .title(com.ixrovel.themelibrary.R.string.delete_dialog_title)
                .theme(Theme.LIGHT)
                .content(com.ixrovel.themelibrary.R.string.delete_dialog_content)
                .positiveText(com.ixrovel.themelibrary.R.string.delete)
                .checkBoxPromptRes(com.ixrovel.themelibrary.R.string.update_not_show, false, null)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        removeVideoAt(videoFileInfo, pos);
                        showDeleteDialog =!dialog.isPromptCheckBoxChecked();
                        AppPrefrences.putBoolean(context, "DELETE_DIALOG_NOT_SHOW",!dialog.isPromptCheckBoxChecked());
                        fragmentListener.onVideosChanged();
                        FirebaseAnalyticsUtils.logEventWithParam(activity, screenName+"_ThreeDots", "Delete", "Delete");

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        AppPrefrences.putBoolean(context, "DELETE_DIALOG_NOT_SHOW",!dialog.isPromptCheckBoxChecked());
                        showDeleteDialog =!dialog.isPromptCheckBoxChecked();
                        FirebaseAnalyticsUtils.logEventWithParam(activity, screenName+"_ThreeDots", "Cancel", "Cancel");


                    }
                });


        dialog.show();

    }

    /**
     * Told after removeVideoAt takes a row out of the list.
     */
    public interface ZrpListener {
        void onItemRemoved();
    }

    /**
     * Called on every bind of a row that has a new tag, so it can fire many times for the same
     * video.
     */
    public interface NewTagDetectorListener{
        void onNewTagDetected();
    }

    /**
     * Builds the share stream either as a FileProvider content URI or as a plain file URI, as
     * ThemeUtils.useFileProvider decides. Then it opens a chooser. Any failure, including a
     * missing file_path, shows an error toast.
     */
    public void shareVideo(Activity activity, VideoFileInfo videoFileInfo) {

        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        try {
            if(ThemeUtils.useFileProvider()){
                Uri videoURI = FileProvider.getUriForFile(activity, "com.video.videoplayer.allformat.provider",
                        new File(videoFileInfo.file_path));
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
            }
            else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoFileInfo.file_path)));
            }

            RemotConfigUtils.appendBitlyToShare(shareIntent, activity);
            activity.startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (Exception ignored) {
            Toast.makeText(activity, "Error in sharing!", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Called by both the lock and the unlock actions with the video and its videoList index.
     */
    public interface LockVideoListener {
        void onLockToggle(VideoFileInfo videoFileInfo, int pos);
    }

    /**
     * Shows a picked cover in the create-playlist sheet and remembers its path for the insert.
     * Under scoped storage imagePath is parsed as a URI string; otherwise Glide loads it as a
     * path.
     */
    public void showPlaylistImage(String imagePath) {

        if (playlistImageView != null) {
            playlistImagePath = imagePath;
            uploadPhotoLayout.setVisibility(View.INVISIBLE);

            playlistImageView.setVisibility(View.VISIBLE);

            if (ThemeUtils.isScopedStorage()) {
                playlistImageView.setImageURI(Uri.parse(imagePath));
            } else {
                if (Utils.isEnabled) {
                    Glide.with(activity).load(imagePath).apply(requestOptions).into(playlistImageView);

                } else {
                    Glide.with(activity)
                            .load(imagePath)

                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(playlistImageView);
                }
            }

        }
    }

    /**
     * position is the clicked row in playlistItems, and targetPosition is the videoList index of
     * the video. Row 0 opens the create sheet and row 1 marks the video as a favourite. Any other
     * row adds the video to that named playlist unless it is already there. The database work runs
     * in the background and the toasts in onPostExecute.
     */
    @Override
    public void onPlaylistClick(int position, int targetPosition) {
        dismissAddPlaylistSheet();
        if (position == 0) {
            showCreatePlaylistSheet(targetPosition);
            FirebaseAnalyticsUtils.logEventWithParam(activity, screenName+"_ThreeDots", "Add_To_Playlist", "Create_Playlist");
        }
        else if(position==1) {
            new CoroutineThread() {
                boolean exists = false;

                @Override
                public void doInBackground() {
                    VideoPlayllistDaoInterface vpdi = VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao();
                    // If playlistExists finds a record for the file path, only its favourite flag
                    // and timestamp are updated. Otherwise a new favourite record with an empty
                    // playlist name is inserted.
                    if (vpdi.playlistExists(((VideoFileInfo) videoList.get(targetPosition)).file_path)) {
                        vpdi.updateIsFav(((VideoFileInfo) videoList.get(targetPosition)).file_path, true, System.currentTimeMillis());
                        exists = true;
                        return;
                    }

                    vpdi.insertPlaylists(new PlaylistDbModel(((VideoFileInfo) videoList.get(targetPosition)), true, System.currentTimeMillis(), System.currentTimeMillis(), "", ((VideoFileInfo) videoList.get(targetPosition)).file_path));

                }

                @Override
                public void onPostExecute() {
                    if (!ThemeUtils.isActivityAlive(activity))
                        return;
                    if(exists)
                    {
                        Toasty.success(activity, com.ixrovel.themelibrary.R.string.Video_order_updated_successfully, Toast.LENGTH_SHORT).show();

                    }else{
                        Toasty.success(activity, com.ixrovel.themelibrary.R.string.video_added_successfully, Toast.LENGTH_SHORT).show();
                        showOpenPlaylistDialog("My favourite", null, true);
                        FirebaseAnalyticsUtils.logEventWithParam(activity, screenName+"_ThreeDots", "Add_To_Playlist", "My_Favourites");
                    }

                }

            }.executeForActivityLifeCycle(activity);

        }

        else {
            new CoroutineThread() {
                boolean exists = false;

                @Override
                public void doInBackground() {
                    VideoPlayllistDaoInterface vpdi = VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao();
                    // The duplicate check is per file path and playlist name, so the same video
                    // can sit in several playlists.
                    boolean videoExists = vpdi.isVideoInPlaylist(((VideoFileInfo) videoList.get(targetPosition)).file_path, ((PlaylistDbModel) playlistItems.get(position)).playlistName);
                    if (!videoExists) {
                        vpdi.insertPlaylists(new PlaylistDbModel(((VideoFileInfo) videoList.get(targetPosition)), false, System.currentTimeMillis(), System.currentTimeMillis(), ((PlaylistDbModel) playlistItems.get(position)).playlistName, ((VideoFileInfo) videoList.get(targetPosition)).file_path));
                        exists = false;
                    } else {
                        exists = true;
                    }
                }

                @Override
                public void onPostExecute() {
                    if (!ThemeUtils.isActivityAlive(activity))
                        return;
                    if (!exists) {
                        Toasty.success(activity, com.ixrovel.themelibrary.R.string.video_added_successfully, Toast.LENGTH_SHORT).show();

                    } else {
                        Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.video_already_exists), Toast.LENGTH_SHORT).show();
                    }
                }

            }.executeForActivityLifeCycle(activity);

        }

    }

    public void setSpanCount(int spanCount) {
        // Changes view types and layouts only for rows created or bound after a refresh. Existing
        // holders keep their layout.
        this.spanCount = spanCount;
    }

    /**
     * Receives the old and new file when a direct rename under scoped storage fails, together with
     * the video index and the adapter position.
     */
    public interface FileRenameListener {
        void requestRename(File from, File to,int position,int lastClickedPosition);
    }

    /**
     * Pre-fills the dialog with the name minus its extension, or the full name if stripping leaves
     * nothing. The new file keeps the original extension. Status items are renamed through
     * DocumentFile. Under scoped storage StorageUtils.rename is tried first and fileRenameListener
     * handles failures. Otherwise only StorageUtils.rename is used. On success the item's path and
     * name are updated and the row at lastClickedPosition, an adapter position, is refreshed.
     */
    public final void showRenameDialog( int position,boolean isStatus,int lastClickedPosition ) {
        String oldVideonametemp = ((VideoFileInfo) videoList.get(position)).file_name;
        String s = StorageUtils.stripExtension(oldVideonametemp);
        String oldVideoName = oldVideonametemp;
        if (!TextUtils.isEmpty(s)) {
            oldVideoName = s;
        }
        newPlaylistName = "";
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity)
                .title(com.ixrovel.themelibrary.R.string.rename_playlist_menu)
                .theme(Theme.LIGHT)
                .input("new_video_name", oldVideoName, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        newPlaylistName = dialog.getInputEditText().getText().toString();
                    }
                })
                .positiveText(com.ixrovel.themelibrary.R.string.rename_playlist_menu)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog, DialogAction which) {
                        FirebaseAnalyticsUtils.logEventWithParam(activity, screenName+"_ThreeDots", "Rename", "Rename");
                        newPlaylistName =dialog.getInputEditText().getText().toString();
                        if (TextUtils.isEmpty(newPlaylistName))
                            Toasty.error(activity, "Enter file name.").show();
                        else {
                            // Compares the typed text with the full original name, extension
                            // included. Typing back only the pre-filled base name is therefore not
                            // treated as the same name.
                            if (oldVideonametemp != null && newPlaylistName != null && oldVideonametemp.equals(newPlaylistName)) {
                                Toasty.success(activity, "File name is same.").show();
                                if (dialog != null && dialog.isShowing())
                                    dialog.dismiss();
                                return;
                            }
                            File video = new File(((VideoFileInfo) videoList.get(position)).file_path);
                            File temp = video.getParentFile();
                            // Stops silently when the parent folder cannot be found.
                            if (temp == null || !temp.exists())
                                return;

                            // Example: typing "clip" for a file whose extension
                            // StorageUtils.getFileExtension returns gives that extension appended
                            // to "clip" in the same folder.
                            File newVideo = new File(temp, newPlaylistName + StorageUtils.getFileExtension(((VideoFileInfo) videoList.get(position)).file_path));
                            if (newVideo.exists()) {
                                Toasty.warning(activity,
                                        com.ixrovel.themelibrary.R.string.file_name_is_already_exist).show();
                                return;
                            } else {
                                if(isStatus)
                                {
                                    try {
                                        // Status files are renamed through their document uri;
                                        // file_path is only updated afterwards.
                                        if (!DocumentFile.fromSingleUri(activity, ((VideoFileInfo) videoList.get(position)).uri).renameTo(newVideo.getName())) {
                                            Toasty.error(activity, " Error! Please choose different video file name.").show();
                                            return;
                                        }
                                        if (activity != null) {
                                            StorageUtils.scanMediaFile(activity.getApplicationContext(), newVideo.getPath());
                                        }
                                        Toasty.success(activity,
                                                activity.getString(com.ixrovel.themelibrary.R.string.the_filename_has_been_renamed_successfully)).show();

                                        ((VideoFileInfo) videoList.get(position)).file_path = newVideo.getPath();
                                        ((VideoFileInfo) videoList.get(position)).file_name = newVideo.getName();
                                        notifyItemChanged(lastClickedPosition);
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }


                                    } catch (Exception ignore) {

                                        Toasty.error(activity, " Error! Please choose different video file name.").show();

                                    }
                                }else {
                                    // Under scoped storage the dialog closes even when the rename
                                    // was handed off to fileRenameListener.
                                    if (ThemeUtils.isScopedStorage()) {
                                        if(StorageUtils.rename(((VideoFileInfo) videoList.get(position)).file_path, newVideo.getPath())){
                                            if (activity != null) {
                                                StorageUtils.scanMediaFile(activity.getApplicationContext(), newVideo.getPath());
                                            }
                                            Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.the_filename_has_been_renamed_successfully)).show();
                                            ((VideoFileInfo) videoList.get(position)).file_path = newVideo.getPath();
                                            ((VideoFileInfo) videoList.get(position)).file_name = newVideo.getName();
                                            notifyItemChanged(lastClickedPosition);

                                        }else{


                                            fileRenameListener.requestRename(new File(((VideoFileInfo) videoList.get(position)).file_path), newVideo,position,lastClickedPosition);
                                        }

                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    } else {
                                        // On a failed rename without scoped storage, the dialog
                                        // stays open so the user can try another name.
                                        boolean renamed = StorageUtils.rename(((VideoFileInfo) videoList.get(position)).file_path, newVideo.getPath());

                                        if (renamed) {
                                            if (activity != null) {
                                                StorageUtils.scanMediaFile(activity.getApplicationContext(), newVideo.getPath());
                                            }
                                            try {
                                                Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.the_filename_has_been_renamed_successfully)).show();

                                            } catch (Exception ignore) {
                                                Toast.makeText(activity, activity.getString(com.ixrovel.themelibrary.R.string.the_filename_has_been_renamed_successfully), Toast.LENGTH_SHORT).show();

                                            }

                                            ((VideoFileInfo) videoList.get(position)).file_path = newVideo.getPath();
                                            ((VideoFileInfo) videoList.get(position)).file_name = newVideo.getName();
                                            notifyItemChanged(lastClickedPosition);

                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                        } else {
                                            try {
                                                Toasty.error(activity, " Error! Please choose different video file name.").show();


                                            } catch (Exception ignore) {
                                                Toast.makeText(activity, " Error! Please choose different video file name.", Toast.LENGTH_SHORT).show();

                                            }


                                        }
                                    }
                                }

                            }

                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        FirebaseAnalyticsUtils.logEventWithParam(activity, screenName+"_ThreeDots", "Rename", "Cancel");

                    }
                });


        dialog.show();

        }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the file's URI through the application
     * context, so the media index can drop or refresh the entry. Exceptions are logged.
     */
    public final void notifyMediaScanner(File newFile) {
        try {
            if (activity != null) {
                //Creating new intent for media file update
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                //Fetching absolute file URI using Uri class
                Uri dataUri = Uri.fromFile(newFile);
                //Providing URI to intent
                mediaScanIntent.setData(dataUri);
                activity.getApplicationContext().sendBroadcast(mediaScanIntent);
            }
        } catch (Exception e) {
            Log.e("ERROR ON DELETING", e.toString());
        }
    }

    /**
     * Checks the converter's installed version. 101 means not installed and shows the install
     * dialog. Versions above 7 get an implicit intent whose bundle carries the file path list, the
     * task name and an ad-free flag. Versions of 7 or lower get the update dialog. Any exception,
     * such as fragmentListener not being an activity, is ignored.
     */
    public final void launchConverter(int pos, String task) {
        try {
            int versionCode=getConverterVersionCode(((AppCompatActivity) fragmentListener).getPackageManager());
            if (101 == versionCode) {
                ThemeUtils.showConverterInstallDialog((Activity) fragmentListener,"Free Download");
            }  else if(versionCode > 7) {
                Intent intent = new Intent("com.ixrovel.videotomp3converter");
                ArrayList<String> filePaths = new ArrayList<>();
                filePaths.add(((VideoFileInfo) videoList.get(pos)).file_path);
                Bundle extras = new Bundle();
                extras.putStringArrayList("PATH_LIST", filePaths);
                extras.putString("TASK", task);
                extras.putString("IS_AD_FREE", "NO");
                intent.putExtra("BUNDLE", extras);
                ((AppCompatActivity) fragmentListener).startActivity(intent);
            }
            else if(versionCode <=7) {
                ThemeUtils.showConverterInstallDialog((Activity) fragmentListener,"Update");
            }


        } catch (Exception ignored) {
        }
    }

    /**
     * Same pattern for the video editor, with a launch threshold above 2. Example: 101 shows the
     * install dialog, 5 launches the editor with the path and the duration from getFileInfo(), and
     * 2 falls to the update dialog because 2 is at most 7. Exceptions are logged.
     */
    public final void launchVideoEditor(int pos) {
        try {
            int versionCode= ThemeUtils.getVideoEditorVersionCode(((AppCompatActivity) fragmentListener).getPackageManager());
            if (101 == versionCode) {
                ThemeUtils.showVideoEditorInstallDialog((Activity) fragmentListener,"Free Download");
            }else if(versionCode > 2){
                Intent intent = new Intent("com.ixrovel.videoeditorlibrary.videoeditor");
                ArrayList<String> filePaths = new ArrayList<>();
                filePaths.add(((VideoFileInfo) videoList.get(pos)).file_path);
                Bundle extras = new Bundle();
                extras.putString("PATH",((VideoFileInfo) videoList.get(pos)).file_path);
                extras.putLong("DURATION",((VideoFileInfo) videoList.get(pos)).getFileInfo().getDuration());
                intent.putExtra("BUNDLE", extras);
                ((AppCompatActivity) fragmentListener).startActivity(intent);
            }
            else if(versionCode <=7) {
                ThemeUtils.showVideoEditorInstallDialog((Activity) fragmentListener,"Update");
            }

        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("Add action fatal issue share", e));
        }
    }

}
