/*
 * Drives the home video-folder list. In list mode one adapter mixes fixed tool rows, a
 * history-or-permission row, a sort row, the folder rows and a footer; in grid mode it shows only
 * folder tiles plus at most one native ad. Every row position comes from arithmetic on
 * leadingRowCount, middleRowCount, sortRowCount and hasHistoryRow(), and getItemCount,
 * getItemViewType, toFolderIndex and toAdapterPosition must all agree on it, so changing one means
 * changing all. initConfig sets the counts after a remote-config read, while the folder list,
 * history list, video counts and ad arrive later through updateAndNoitfy, updateNewVideoInfo,
 * setNativeAd and direct writes to historyList. Per-folder actions open from a bottom sheet, and
 * background play comes back through onVideosFetched.
 */
package com.ixrovel.music.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.example.common_player.BackgroundPlayServiceListener;
import com.example.common_player.backgroundservice.CommonBackgroundPlayConstantKt;
import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.example.common_player.backgroundservice.CommonServiceUtils;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.ExoPlayerSingleton;
import com.velvodor.fenster.exoplayer.RecyclerViewItemClickListener;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFolderinfo;
import com.velvodor.fenster.play.VideoAction;
import com.velvodor.fenster.services.ItemType;
import com.ixrovel.music.OnMyActivityFragmentInteractionListener;
import com.ixrovel.music.asynctask.FetchVideoFileAsyncTask;
import com.ixrovel.music.dialog.DialogUtils;
import com.ixrovel.music.directory.DirectoryActivity;
import com.ixrovel.music.hamburger.RecentAddActivity;
import com.ixrovel.music.history.HistoryDetailScreen;
import com.ixrovel.music.history.VideoHistoryAdapter;
import com.ixrovel.music.statussaver.StatusSaverScreen;
import com.ixrovel.music.utils.CustomComparator;
import com.ixrovel.music.videoplayer.DeleteVideoFileProgress;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplayer.VideosTabActivity;
import com.ixrovel.music.videoplaylist.PlaylistActivity;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CircleImageView;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.EntryInterstitialSingletone;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.LongKt;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.adfree.AdFreeActivity;
import com.ixrovel.themelibrary.adfree.RewardedAdData;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

class VideoFolderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements VideoListRepoCallBack {

    /**
     * May be null; the theme and download tiles then act without showing an interstitial.
     */
    public final VideoFolderFragment.EntryInterstitialAdListener interstitialListener;
    /**
     * Raw list of VideoFolderinfo, replaced by reference in updateAndNoitfy. While it is null, the
     * list-mode count holds only the fixed rows and isFooterPosition reports no footer.
     */
    public List folderList;

    /**
     * The latest sheet from showFolderMenu; each call replaces it, and closeBottomSheet and the
     * rename paths dismiss it only while it is showing.
     */
    public BottomSheetDialog bottomSheet = null;
    /**
     * Adapter position, not folder index, of the last tapped folder row; stored just before
     * onFolderSelected is called.
     */
    public int clickedPosition;
    public final int layoutMode = 1;
    public final int baseMode = 0;

    public final VideoFolderFragment.OnListFragmentInteractionListener folderListener;
    public final FragmentActivity activity;
    public RecyclerView recyclerView;
    public final NetworkStreamDialogListener networkStreamListener;
    /**
     * Shown by the recent row when above zero; written only by updateNewVideoInfo.
     */
    public int newVideoCount = 0;
    /**
     * Exact-match keys for iconMap in buildIconMap, compared against VideoFolderinfo.folderName.
     * Entries 0 and 2 hold the same name, so both puts land on one key with the same icon.
     */
    public static String[] FOLDER_NAMES = {"Whatsapp", "Download", "Whatsapp", "Movies", "Camera", "Bluetooth", "Rocks", "Telegram", "Saved Status"};
    /**
     * Folder name to drawable id, rebuilt by buildIconMap for the theme and layout at build time;
     * getFolderIcon falls back when a name is absent.
     */
    public HashMap iconMap;
    /**
     * Read by the history task; false makes it load null, which hides the history row when
     * hasHeader is set.
     */
    public Boolean historyEnabled = true;
    /**
     * Text VHGreeting shows above the user name, taken from the constructor.
     */
    public String greeting;
    /**
     * Videos for the horizontal history strip. When hasHeader is set, a null or empty list removes
     * the history row and moves every row after it up by one position.
     */
    public List historyList;
    /**
     * hasHeader picks the history strip or the permission row for view type 0;
     * useSettingsForPermission makes the permission text open app settings instead of the runtime
     * request.
     */
    public boolean hasHeader, useSettingsForPermission;
    /**
     * Filled from isPremiumUser in the constructor. In initConfig, a true value with
     * fileManagerVisible set gives leadingRowCount 0.
     */
    public Boolean nightMode = false;
    /**
     * The three counts shift the fixed rows and the first folder row, and each is 0 or 1. The
     * defaults of 1 hold only until initConfig's onPostExecute runs; setNightMode recomputes only
     * sortRowCount.
     */
    public int leadingRowCount = 1;
    public int middleRowCount = 1;
    public int sortRowCount = 1;
    /**
     * Latest rename input; reset to empty each time showRenameDialog opens.
     */
    public String renameText = "";
    /**
     * statusSaverVisible and fileManagerVisible gate view types 8 and 7 even when a position
     * matches. initConfig sets statusSaverVisible. This class never assigns fileManagerVisible, so
     * it stays false unless it is set through the public field.
     */
    public boolean statusSaverVisible = false;
    public boolean fileManagerVisible = false;
    /**
     * In grid mode every fixed row is dropped: items are folders plus at most one ad, and the
     * position mapping only steps over the ad.
     */
    public boolean gridLayout = false;
    /**
     * Result of the remote home-shortcut check. True puts the new-tuple row at 0, moves the header
     * to 1 and makes sortRowCount 1.
     */
    public boolean remoteConfigEnabled = false;
    /**
     * Lets showLockHint run on the first updateNewVideoInfo call only.
     */
    public boolean firstLoad = true;
    /**
     * In grid mode, 2 selects the grid-item layout and any other value selects the other folder
     * layout. It is read only when a holder is created.
     */
    public int gridColumns = 1;
    /**
     * Byte total shown on the cleaner tile when above zero. It is passed with largeFilesCount to
     * the clean screen.
     */
    public long largeFilesSize = 0;
    public int largeFilesCount;
    /**
     * Ad for the grid ad row. The count and view type read it directly, and setNativeAd does not
     * refresh rows.
     */
    public NativeAd nativeAd;
    /**
     * Grid position of the ad row. Folder tiles at or after it map one lower only while
     * hasAdOffset is set.
     */
    public int adPosition = 1;
    public boolean hasAdOffset = false;
    public long adLayoutStyle = 3L; // 3 selects the card ad layout
    public final BackgroundPlayServiceListener backgroundPlayListener;
    public final LockVideoListener lockListener;
    public OnMyActivityFragmentInteractionListener activityListener;
    /**
     * Folder index used by renameLastFolder, which sets it to -1 after each use.
     */
    public int renamePosition;

    // Row indexes shift by one when the history row is shown.
    private boolean hasHistoryRow() {
        // Without the header flag this is always true, because that slot then holds the permission
        // row.
        if (hasHeader) {
            return historyList != null && historyList.size() > 0;
        }
        return true;
    }

    /**
     * Steps over the ad row: with hasAdOffset set and adPosition 1, position 3 gives 2 and
     * position 0 stays 0.
     */
    private int getItemPosition(int position) {
        return hasAdOffset && position >= adPosition ? position - 1 : position;
    }

    private boolean isNewTuplePosition(int position) {
        return position == 0;
    }

    /**
     * With history the sort row follows the header, so sortRowCount 1 puts it at 2 and
     * sortRowCount 0 puts it at 1. Without history each value is one lower.
     */
    private boolean isSortPosition(int position) {
        if (hasHistoryRow()) {
            return position == sortRowCount + 1;
        }
        return position == sortRowCount;
    }

    /**
     * The new-tuple row takes position 0 when remoteConfigEnabled, which pushes the header to 1.
     */
    private boolean isHeaderPosition(int position) {
        if (remoteConfigEnabled) {
            return position == 1;
        }
        return position == 0;
    }

    /**
     * Last fixed row before the folders. With counts 1/0/1 (leading/middle/sort) and history it is
     * 1+3+0+1 = 5, and toAdapterPosition(0) gives 6 for the first folder.
     */
    public final boolean isRecentPosition(int position) {
        if (hasHistoryRow()) {
            return position == leadingRowCount + 3 + middleRowCount + sortRowCount;
        }
        return position == leadingRowCount + 2 + middleRowCount + sortRowCount;
    }

    /**
     * One row before recent: with counts 1/0/1 and history it is 1+2+0+1 = 4.
     */
    public final boolean isPlaylistPosition(int position) {
        if (hasHistoryRow()) {
            return position == leadingRowCount + 2 + middleRowCount + sortRowCount;
        }
        return position == leadingRowCount + 1 + middleRowCount + sortRowCount;
    }

    /**
     * Leaves out leadingRowCount, so it sits just before the playlist row: 0+2+1 = 3 with middle
     * 0, sort 1 and history. When leadingRowCount is 0 it equals the playlist position, and
     * getItemViewType tests playlist first.
     */
    public final boolean isFileManagerPosition(int i) {
        if (hasHistoryRow()) {
            return i == middleRowCount + 2 + sortRowCount;
        }
        return i == middleRowCount + 1 + sortRowCount;
    }

    /**
     * Directly after the sort row: with history and sortRowCount 1 it is 3.
     */
    public final boolean isStatusSaverPosition(int i) {
        if (hasHistoryRow()) {
            return i == sortRowCount + 2;
        }
        return i == sortRowCount + 1;
    }

    /**
     * Always the last row: the same sum as getItemCount minus one. With 10 folders, counts 0/1/1
     * and a history row, the footer is at 10+3+0+1+1+1 = 16 out of 17 rows. A null list has no
     * footer.
     */
    private boolean isFooterPosition(int i) {
        if (folderList == null) {
            return false;
        }
        int footerPosition = folderList.size() + 3 + leadingRowCount + middleRowCount + sortRowCount;
        if (hasHistoryRow()) {
            return footerPosition + 1 == i;
        }
        return footerPosition == i;
    }

    /**
     * Read at click time, so a listener set later through setSortListenerCallback also works for
     * rows already bound.
     */
    public OnSortListener sortListener;

    /**
     * Supplied by the host. onLockRequested gets the folder and its folder index; showLockHint is
     * called from updateNewVideoInfo while firstLoad is true.
     */
    public interface LockVideoListener {
        void onLockRequested(VideoFolderinfo videoFolderinfo, int pos);

        void showLockHint(RecyclerView recyclerView, Activity activity);
    }

    /**
     * Removes by folder index. Null or out-of-range input returns with no change, and exceptions
     * from the notify calls are swallowed. Every row from the removed position to the end is
     * re-bound, because each now maps to a folder index one lower. Example: list mode, counts
     * 0/0/0 and no history row, index 2 removes adapter position 5.
     */
    public void removeFolderAt(int position) {
        try {
            if (this.folderList == null || position < 0 || position >= folderList.size()) {
                return;
            }
            // toAdapterPosition does not read the list, so taking the position before the removal
            // still gives the removed row.
            int adapterPosition = toAdapterPosition(position);
            folderList.remove(position);
            notifyItemRemoved(adapterPosition);
            notifyItemRangeChanged(adapterPosition, getItemCount() - adapterPosition);
        } catch (Exception ignored) {

        }
    }

    // Folder index to adapter position; the inverse of toFolderIndex.
    private int toAdapterPosition(int index) {
        // Grid mode adds one only past the ad row while hasAdOffset is set: index 1 with
        // adPosition 1 gives 2, and index 0 stays 0.
        if (gridLayout) {
            return hasAdOffset && index >= adPosition ? index + 1 : index;
        }
        if (hasHistoryRow())
            return index + 4 + leadingRowCount + middleRowCount + sortRowCount;
        return index + 3 + leadingRowCount + middleRowCount + sortRowCount;
    }

    /**
     * Sets hasHeader once storage or media permission is granted and never clears it here. The
     * list is then swapped by reference and every row re-bound.
     */
    public void updateAndNoitfy(List folderList) {
        if ((activity != null && ThemeUtils.hasStoragePermission(activity)) || ThemeUtils.hasMediaPermission(activity))
            this.hasHeader = true;
        this.folderList = folderList;
        notifyDataSetChanged();
    }


    /**
     * The folder listener is cast to FragmentActivity and used as the adapter's activity, so it
     * must be one; VHHeader also casts that activity to RecyclerViewItemClickListener. initConfig
     * runs last, after every field it reads has been set.
     */
    public VideoFolderRecyclerViewAdapter(VideoFolderFragment.EntryInterstitialAdListener interstitialListener, String getHistoryNews, VideoFolderFragment.OnListFragmentInteractionListener listener, LockVideoListener lockListener, Boolean enabled, NetworkStreamDialogListener networkStreamDialogListener, BackgroundPlayServiceListener backgroundPlayServiceListener, OnMyActivityFragmentInteractionListener activityListener, boolean withHeader, boolean useSettingsForPermission, RecyclerView recyclerView, boolean gridLayout, int gridColums, long layoutStyle) {
        this.folderListener = listener;
        this.interstitialListener = interstitialListener;
        activity = (FragmentActivity) listener;
        historyEnabled = enabled;
        greeting = getHistoryNews;
        this.nightMode = ThemeUtils.isPremiumUser(activity);
        this.lockListener = lockListener;
        this.networkStreamListener = networkStreamDialogListener;
        this.backgroundPlayListener = backgroundPlayServiceListener;
        this.activityListener = activityListener;
        this.hasHeader = withHeader;
        this.useSettingsForPermission = useSettingsForPermission;
        this.recyclerView = recyclerView;
        this.gridLayout = gridLayout;
        this.gridColumns = gridColums;
        this.adLayoutStyle = layoutStyle;
        initConfig();
    }

    /**
     * doInBackground reads the remote home-shortcut flag and onPostExecute derives the row counts
     * from it. buildIconMap runs straight after execute and does not wait for that result.
     * onPostExecute does not refresh rows, so the new counts appear on the next notify.
     */
    public final void initConfig() {
        new CoroutineThread() {
            // Field of this task only, starting at 0; the status-saver rule below reads it.
            public long state;

            @Override
            public void doInBackground() {
                remoteConfigEnabled = RemotConfigUtils.isHomeShortcutEnabled(activity);
            }

            @Override
            public void onPostExecute() {
                // leadingRowCount becomes 1 only for fileManagerVisible with nightMode false;
                // every other case gives 0.
                if (fileManagerVisible) {
                    if (nightMode) {
                        leadingRowCount = 0;
                    } else {
                        leadingRowCount = 1;
                    }
                } else {
                    leadingRowCount = 0;
                }

                // sortRowCount follows remoteConfigEnabled: 1 when the shortcut row is on,
                // otherwise 0.
                if (remoteConfigEnabled) {
                    sortRowCount = 1;
                } else {
                    sortRowCount = 0;
                }

                // The status saver and its middle row show for state 1, or for state 2 on Android
                // 11 and later; any other state hides both.
                if (state == 1 || (state == 2 && ThemeUtils.isAndroid11OrAbove())) {
                    middleRowCount = 1;
                    statusSaverVisible = true;
                } else {
                    middleRowCount = 0;
                    statusSaverVisible = false;
                }
            }
        }.execute();

        buildIconMap();
    }

    /**
     * Finds the native-ad asset views once per holder and registers them with NativeAdView, so the
     * bind step only fills text and images and then calls registerNativeAd. The icon is looked up
     * inside adView, and AdChoices is attached only when the layout has it. The other views are
     * used without null checks.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;
        public MediaView mediaView;
        public TextView titleView;
        public Button ctaButton;
        public TextView sponsoredView;
        public ImageView iconView;
        public TextView bodyView;
        public TextView socialContextView;

        public AdHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.ad_view);
            mediaView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_media);
            titleView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_title);
            bodyView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_body);
            socialContextView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_social_context);
            sponsoredView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_sponsored_label);
            ctaButton = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_call_to_action);
            iconView = adView.findViewById(com.ixrovel.music.videoplayer.R.id.ad_app_icon);
            adView.setHeadlineView(titleView);
            adView.setCallToActionView(ctaButton);
            adView.setBodyView(bodyView);
            adView.setAdvertiserView(sponsoredView);
            adView.setIconView(iconView);
            AdChoicesView adChoicesView = adView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_choices);
            if (adChoicesView != null) {
                adView.setAdChoicesView(adChoicesView);
            }
        }
    }

    /**
     * Footer row. A tap opens DirectoryActivity from the folder listener's activity and logs the
     * event; nothing happens when folderListener is null.
     */
    public class VHFooter extends RecyclerView.ViewHolder {
        public View footerView;

        public VHFooter(View view) {
            super(view);
            footerView = view.findViewById(com.ixrovel.music.videoplayer.R.id.ll_root);
            this.footerView.setOnClickListener(view1 -> {
                if (folderListener != null) {
                    ((Activity) folderListener).startActivity(new Intent((Activity) folderListener, DirectoryActivity.class));
                    FirebaseAnalyticsUtils.logEventWithParam(activity, "HomeDirectorySearch", "HomeDirectorySearch", "HomeDirectorySearch");
                }
            });
        }

    }

    /**
     * History strip. Its VideoHistoryAdapter gets historyList as it stands when the holder is
     * created, and onBindViewHolder passes the current list through updateItems on each bind.
     */
    public class VHHeader extends RecyclerView.ViewHolder {

        public final View headerView;
        public RecyclerView historyRecycler;
        public VideoHistoryAdapter historyAdapter;
        public RelativeLayout viewAllLayout;
        public TextView historyCountView;

        public VHHeader(View view) {
            super(view);
            this.headerView = view;
            historyRecycler = view.findViewById(com.ixrovel.music.videoplayer.R.id.historyRV);
            historyCountView = view.findViewById(com.ixrovel.music.videoplayer.R.id.history_count);
            viewAllLayout = view.findViewById(com.ixrovel.music.videoplayer.R.id.history_view_all);
            // Horizontal strip; the 2 passed to VideoHistoryAdapter is used as it stands.
            historyRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            historyAdapter = new VideoHistoryAdapter(activity, historyList, ((RecyclerViewItemClickListener) activity), 2, historyRecycler, false);
            historyRecycler.setAdapter(historyAdapter);
            viewAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Request code 253498 is also used by the cleaner tile, so the host
                        // receives both results under one code. A missing activity is logged
                        // instead of crashing.
                        Intent i = new Intent(activity, HistoryDetailScreen.class);
                        activity.startActivityForResult(i, 253498);
                        FirebaseAnalyticsUtils.logSelectItemWithValue(activity.getApplicationContext(), FirebaseAnalyticsUtils.recentPlayedMoreClick, FirebaseAnalyticsUtils.recentPlayedMoreClick, "MORE");
                    } catch (ActivityNotFoundException e) {
                        ExtensionKt.logException(new Throwable("Issue in opening  Activity", e));
                    }
                }
            });
        }


    }


    /**
     * Row used in the header slot while hasHeader is false; its texts and listeners are set in
     * onBindViewHolder.
     */
    public class VHPermission extends RecyclerView.ViewHolder {

        public final TextView permissionText, allowButton;

        public VHPermission(View view) {
            super(view);
            allowButton = view.findViewById(com.ixrovel.themelibrary.R.id.allow_button);
            permissionText = view.findViewById(com.ixrovel.themelibrary.R.id.media_permission);
        }
    }

    public interface OnSortListener {
        void onSortRequested();
    }

    /**
     * Holder for the sort row; the click target is the sortbyGroup view, wired in
     * onBindViewHolder.
     */
    public class VHSort extends RecyclerView.ViewHolder {
        public TextView sortTextView;

        public VHSort(View itemView) {
            super(itemView);
            sortTextView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.textFolder);
        }
    }

    /**
     * Greeting card with the profile image, user name and no-ads icon. The no-ads icon always
     * opens AdFreeActivity; its visibility is set on bind.
     */
    public class VHGreeting extends RecyclerView.ViewHolder {
        public TextView greetingView;
        public TextView usernameView;
        public ImageView noAdsImage;
        public TextView notiNewView;
        public CircleImageView profileImage;
        public ConstraintLayout profileLayout;

        public VHGreeting(View itemView) {
            super(itemView);
            greetingView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.tv_greeting);
            usernameView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.tv_username);
            notiNewView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.noti_new);
            noAdsImage = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.img_no_ads);
            profileImage = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.card_profile);
            profileLayout = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.set_profile);
            noAdsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, AdFreeActivity.class);
                    activity.startActivity(intent);
                }
            });
            // Failures while loading the profile image or name are logged, not thrown, and the
            // remaining views stay as inflated.
            try {
                UtilsKt.loadProfileImage(activity, profileImage);

                String nameData = AppThemePrefrences.getStringPrefOrDefault(activity, "USER_NAME", "User");
                // A stored name that is null or empty is shown as User, the same text as the
                // preference default.
                if (nameData == null || nameData.isEmpty()) {
                    nameData = "User";
                }
                usernameView.setVisibility(View.VISIBLE);
                usernameView.setText(nameData);

                greetingView.setText(greeting);

                // Profile taps go to activityListener.openProfile and are ignored while that
                // listener is null.
                profileLayout.setOnClickListener(view -> onGreetingClicked(view));
            } catch (Exception e) {
                Log.d("video_folder", "VHGreeting: " + e);
            }

        }

        private void onGreetingClicked(View v) {
            if (activityListener != null) {
                activityListener.openProfile();

            }
        }

    }

    /**
     * Tool-tile row at position 0 when remoteConfigEnabled. Only the history tile is null-checked,
     * so the layout must contain the theme, lock, download and cleaner views.
     */
    public class VHNewTuple extends RecyclerView.ViewHolder {

        public TextView cleanTextView;

        public VHNewTuple(View view) {
            super(view);
            LinearLayout lnrTheme = view.findViewById(com.ixrovel.music.videoplayer.R.id.theme_click);
            LinearLayout lnrLock = view.findViewById(com.ixrovel.music.videoplayer.R.id.lock_click);
            LinearLayout lnrDownload = view.findViewById(com.ixrovel.music.videoplayer.R.id.download_click);
            LinearLayout lnrHistory = view.findViewById(com.ixrovel.music.videoplayer.R.id.all_videos);
            LinearLayout lnrCleaner = view.findViewById(com.ixrovel.music.videoplayer.R.id.video_clean_master);
            cleanTextView = view.findViewById(com.ixrovel.music.videoplayer.R.id.tv_clean);

            // Opens RecentAddActivity with request code 2000, the same code the recent row uses.
            if (lnrHistory != null) {
                lnrHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (folderListener != null)
                            ((Activity) folderListener).startActivityForResult(new Intent((Context) folderListener, RecentAddActivity.class), 2000);
                    }
                });
            }

            lnrCleaner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without storage permission the cleaner only shows a toast. With it, the
                    // clean screen gets the size and count from the last updateNewVideoInfo under
                    // request code 253498.
                    if (ThemeUtils.hasStoragePermission(activity)) {
                        Intent intent = new Intent(activity, HistoryDetailScreen.class);
                        intent.putExtra("CLEAN_MASTER", true);
                        intent.putExtra("large_files_size", largeFilesSize);
                        intent.putExtra("large_files_count", largeFilesCount);
                        activity.startActivityForResult(intent, 253498);
                    } else {
                        Toast.makeText(activity, activity.getString(com.ixrovel.themelibrary.R.string.allow_permission), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            lnrTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the theme screen opens only after the interstitial is
                    // dismissed, through UtilsKt.runOnUiThread; without a listener it opens at
                    // once. The event is logged in both cases.
                    if (interstitialListener != null) {
                        interstitialListener.showInterstitialAd(new InterstitialAdEventCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared before navigating, so the shared flag no longer reports
                                // an interstitial on screen.
                                ThemeUtils.isInterstitialShowing = false;
                                UtilsKt.runOnUiThread(() -> startThemeActivity());
                            }
                        }, "");
                    } else {
                        DialogUtils.startNewThemeActivity(activity);
                    }
                    FirebaseAnalyticsUtils.logEventWithParam(activity, "HomeNewIconThemes", "HomeNewIconThemes", "HomeNewIconThemes");
                }

                private Unit startThemeActivity() {
                    DialogUtils.startNewThemeActivity(activity);
                    return null;
                }
            });

            lnrLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a cached entry interstitial exists it is shown first, and the private
                    // screen opens after dismissal with isUnlock false. With no cached ad the
                    // screen opens at once with isUnlock true. That value becomes the loadAD
                    // extra.
                    if (ThemeUtils.isActivityAlive(activity)) {
                        if (EntryInterstitialSingletone.getInstance().getAd() != null) {
                            if (interstitialListener != null) {
                                interstitialListener.showInterstitialAd(new InterstitialAdEventCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        ThemeUtils.isInterstitialShowing = false;
                                        UtilsKt.runOnUiThread(() -> hideIcon());
                                    }
                                }, "");
                            }
                        } else {
                            hideHomeIcon(true);
                        }
                    }
                }

                private Unit hideIcon() {
                    hideHomeIcon(false);
                    return null;
                }
            });

            lnrDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The interstitial is requested with no callback, so VideosTabActivity starts
                    // straight away rather than after the ad.
                    if (interstitialListener != null) {
                        interstitialListener.showInterstitialAd(null, "");
                    }
                    VideosTabActivity.Companion.start(activity);
                    FirebaseAnalyticsUtils.logEventWithParam(activity, "HomeNewIconDownloads", "HomeNewIconDownloads", "HomeNewIconDownloads");
                }
            });
        }
    }

    /**
     * Recent-added row. Its count text is set on bind from newVideoCount, and a tap starts
     * RecentAddActivity with request code 2000.
     */
    public class VHRecent extends RecyclerView.ViewHolder {
        public View recentView;
        public TextView countView;

        public VHRecent(View view) {
            super(view);
            recentView = view.findViewById(com.ixrovel.music.videoplayer.R.id.recentView);
            countView = view.findViewById(com.ixrovel.music.videoplayer.R.id.textViewcount2);

            recentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (folderListener != null)
                        ((Activity) folderListener).startActivityForResult(new Intent((Context) folderListener, RecentAddActivity.class), 2000);
                }
            });
        }


    }

    public class VHPlaylist extends RecyclerView.ViewHolder {
        public View playlistView;

        public VHPlaylist(View view) {
            super(view);
            playlistView = view.findViewById(com.ixrovel.music.videoplayer.R.id.playlist_view);

            // Logs the source as Home_Videos, then opens PlaylistActivity; nothing happens without
            // a folder listener.
            playlistView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (folderListener != null) {
                        FirebaseAnalyticsUtils.logEventWithParam((Context) folderListener, "BTN_Playlists", "Coming_From", "Home_Videos");
                        ((Activity) folderListener).startActivity(new Intent((Context) folderListener, PlaylistActivity.class));
                    }
                }
            });
        }


    }

    /**
     * Visibility comes from fileManagerVisible when the holder is created, not on bind. The count
     * view appears only on Android 11 and later, and only when the package checked here is not
     * installed.
     */
    public class VHFileManager extends RecyclerView.ViewHolder {
        public TextView fileCountView;

        public VHFileManager(View view) {
            super(view);
            if (fileManagerVisible) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
            fileCountView = view.findViewById(com.ixrovel.music.videoplayer.R.id.textViewcount2);
            if (ThemeUtils.isAndroid11OrAbove()) {
                boolean isInstalled = ThemeUtils.isAppInstalled(activity, "filemanager.files.fileexplorer.android.folder");
                if (isInstalled) {
                    fileCountView.setVisibility(View.GONE);
                } else {
                    fileCountView.setVisibility(View.VISIBLE);
                }
            } else {
                fileCountView.setVisibility(View.GONE);
            }
        }
    }

    public class VHStatusSaver extends RecyclerView.ViewHolder {
        public TextView statusTextView;

        public VHStatusSaver(View view) {
            super(view);
            statusTextView = view.findViewById(com.ixrovel.music.videoplayer.R.id.textViewItem);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (folderListener != null) {
                        // On Android 11 and later the screen opens only once a folder URI is
                        // stored; older versions open it directly.
                        if (ThemeUtils.isAndroid11OrAbove()) {
                            openWhatsAppStatus();
                        } else {
                            Intent intent = new Intent((Context) folderListener, StatusSaverScreen.class);
                            ((Activity) folderListener).startActivity(intent);
                        }

                    }
                }
            });
        }


    }

    /**
     * doInBackground reads the WHATS_APP_URI preference. A stored value opens StatusSaverScreen.
     * Otherwise AllowFolderBottomSheet is shown, but only while the activity is alive.
     */
    public void openWhatsAppStatus() {
        new CoroutineThread() {
            String whatsAppUri;

            @Override
            public void doInBackground() {
                whatsAppUri = AppThemePrefrences.getStringPrefOrDefault(activity.getApplicationContext(), "WHATS_APP_URI", null);
            }

            @Override
            public void onPostExecute() {
                if (whatsAppUri != null && folderListener != null) {
                    Intent intent = new Intent((Context) folderListener, StatusSaverScreen.class);
                    ((Activity) folderListener).startActivity(intent);
                } else {
                    if (ThemeUtils.isActivityAlive(activity)) {
                        AllowFolderBottomSheet.Companion.show(activity, false, false, null);
                    }
                }
            }
        }.execute();

    }

    /**
     * Folder row holder. folderInfo is set during bind and is what taps act on; the holder listens
     * only to its menu button, and the row tap is wired in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View rootView;
        public final TextView countView;
        public final TextView titleView;
        public final ImageView menuButton;
        public final ImageView folderIcon;
        public VideoFolderinfo folderInfo;
        public TextView newTagView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            countView = (TextView) view.findViewById(com.ixrovel.music.videoplayer.R.id.textViewcount2);
            titleView = (TextView) view.findViewById(com.ixrovel.music.videoplayer.R.id.textViewItem);
            menuButton = (ImageView) view.findViewById(com.ixrovel.music.videoplayer.R.id.menu);
            folderIcon = (ImageView) view.findViewById(com.ixrovel.music.videoplayer.R.id.image);
            newTagView = (TextView) view.findViewById(com.ixrovel.music.videoplayer.R.id.newTag);
            menuButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {


            // Ignores taps from other views and taps with no adapter position, such as a row being
            // removed.
            if (getAdapterPosition() < 0 || view.getId() != menuButton.getId())
                return;
            if (folderInfo == null)
                return;
            // The sheet gets a folder index, not an adapter position, and is skipped when that
            // index is outside the current list.
            int adjustedPosition = toFolderIndex(getAdapterPosition());
            if (folderList == null || adjustedPosition <= -1 || adjustedPosition >= folderList.size()) {
                return;
            }

            showFolderMenu(view, adjustedPosition, folderInfo.folderName);
            return;
        }


        @Override
        public String toString() {
            return super.toString() + " '" + titleView.getText() + "'";
        }
    }

    /**
     * Adapter position to folder index. Negative input gives 0. In grid mode only the ad row is
     * skipped. In list mode the fixed rows are subtracted: 4 plus the three counts when
     * hasHistoryRow(), otherwise 3. With counts 0/1/1 and history, position 6 becomes
     * index 0.
     */
    public int toFolderIndex(int position) {
        if (position < 0) return 0;
        if (gridLayout) {
            if (hasAdOffset && position >= adPosition) {
                return position - 1;
            }
            return position;
        }
        if (hasHistoryRow())
            return position - 4 - leadingRowCount - middleRowCount - sortRowCount;
        else
            return position - 3 - leadingRowCount - middleRowCount - sortRowCount;
    }

    /**
     * Looks the name up in iconMap. A missing name unboxes null, throws and is caught, which
     * leaves 0 and picks the theme fallback. Grid always falls back to folder_home_ic; list uses
     * the night or light folder icon. Example: list mode and light theme give ic_camera_light for
     * Camera and ic_folder_light for an unknown name. A null iconMap returns 0.
     */
    public int getFolderIcon(String folderName) {
        int resourceId = 0;
        if (iconMap != null) {
            try {
                resourceId = ((Integer) iconMap.get(folderName));
            } catch (Exception e) {

            }
            if (resourceId == 0) {
                if (ThemeUtils.isNightTheme(activity) || ThemeUtils.isBlackTheme(activity)) {
                    if (gridLayout) {
                        resourceId = com.ixrovel.themelibrary.R.drawable.folder_home_ic;
                    } else {
                        resourceId = com.ixrovel.themelibrary.R.drawable.ic_folder_night;
                    }
                } else {
                    if (gridLayout) {
                        resourceId = com.ixrovel.themelibrary.R.drawable.folder_home_ic;
                    } else {
                        resourceId = com.ixrovel.themelibrary.R.drawable.ic_folder_light;
                    }
                }
            }
        }
        return resourceId;
    }

    /**
     * i is a folder index. Each action checks i against the list again when tapped, because the
     * list can be replaced while the sheet is open, and then closes the sheet.
     */
    public final void showFolderMenu(View view, int i, String folderName) {
        View contentView = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.video_folder_bottom_sheet_layout, null);
        // A fresh sheet is built on every call and stored in the field, so closeBottomSheet only
        // reaches the latest one.
        bottomSheet = BottomSheetUtility.createBottomSheetDialog(activity);
        bottomSheet.setContentView(contentView);
        bottomSheet.show();
        bottomSheet.setCanceledOnTouchOutside(true);
        LinearLayout deleteLinearButton = bottomSheet.findViewById(com.ixrovel.music.videoplayer.R.id.action_delete);
        LinearLayout detailLinearButton = bottomSheet.findViewById(com.ixrovel.music.videoplayer.R.id.action_detail);
        LinearLayout playLinearButton = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_play_background);
        TextView folderTextView = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.folder_name);
        LinearLayout lockLinearButton = bottomSheet.findViewById(com.ixrovel.music.videoplayer.R.id.action_lock);

        folderTextView.setText(folderName);

        detailLinearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((folderList != null) && (i < folderList.size())) {
                    DialogUtils.showFolderProperties((AppCompatActivity) folderListener, (VideoFolderinfo) folderList.get(i));
                }
                closeBottomSheet();
            }
        });

        deleteLinearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An index that has gone out of range is logged, and no dialog opens.
                if ((folderList != null) && (i < folderList.size())) {
                    deleteFolderFrom((AppCompatActivity) folderListener, (VideoFolderinfo) folderList.get(i), i);
                } else {
                    ExtensionKt.logException(new Throwable(" Index Out of bond in adapter"));
                }
                closeBottomSheet();
            }
        });

        lockLinearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockListener != null) {
                    // The lock request passes the same folder index the sheet was opened with.
                    if (folderList != null && i < folderList.size()) {
                        lockListener
                                .onLockRequested((VideoFolderinfo) folderList.get(i), i);
                    }
                }

                closeBottomSheet();

            }
        });
        playLinearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((folderList != null) && (i < folderList.size())) {
                    // Fetches the folder's videos tied to the activity lifecycle, with this
                    // adapter as the callback; the results arrive in onVideosFetched.
                    new FetchVideoFileAsyncTask(activity.getApplicationContext(), VideoAction.PLAY_IN_BACKGROUND, ((VideoFolderinfo) folderList.get(i)).bucket_id, ((VideoFolderinfo) folderList.get(i)).folderPath, false, false, "", VideoFolderRecyclerViewAdapter.this, false, false, 0L).executeForActivityLifeCycle(activity);
                }
                closeBottomSheet();

            }
        });
        // Rename is hidden on Android 11 and later; its click handler is attached either way.
        if (ThemeUtils.isAndroid11OrAbove()) {
            bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_rename).setVisibility(View.GONE);
        } else {
            bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_rename).setVisibility(View.VISIBLE);
        }
        bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renameFolder(i);
            }
        });
    }

    private void closeBottomSheet() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Asks for confirmation first. On confirm the folder is read again from folderList at i. The
     * method then starts DeleteVideoFileProgress with PATH, BUCKET_ID and POS under request code
     * 2583, and does not remove the row itself.
     */
    public final void deleteFolderFrom(Activity activity, VideoFolderinfo info, int i) {


        new MaterialDialog.Builder(activity).title(com.ixrovel.themelibrary.R.string.delete__folderdialog_title).content(com.ixrovel.themelibrary.R.string.delete_folder_dialog_content).positiveText(com.ixrovel.themelibrary.R.string.delete).theme(Theme.LIGHT).contentColor(activity.getResources().getColor(com.ixrovel.music.videoplayer.R.color.black)).positiveColor(activity.getResources().getColor(com.ixrovel.music.videoplayer.R.color.black)).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // A stale index (the list shrank while the dialog was open), a null list or a
                // missing listener shows an error toast and logs, with nothing deleted.
                if ((folderListener == null) || (folderList == null) || (folderList.size() <= i)) {
                    Toasty.normal((Context) folderListener, "Error in deleting folder").show();
                    ExtensionKt.logException(new Throwable("Error in folder deleting"));
                    return;
                }
                Intent intent = new Intent((Context) folderListener, DeleteVideoFileProgress.class);
                intent.putExtra("PATH", ((VideoFolderinfo) folderList.get(i)).folderPath);
                intent.putExtra("BUCKET_ID", ((VideoFolderinfo) folderList.get(i)).bucket_id);
                intent.putExtra("POS", i);
                ((Activity) folderListener).startActivityForResult(intent, 2583);
                return;
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        }).show();

        return;

    }

    /**
     * isUnlock is passed through to the loadAD extra. The event is logged whether the private
     * screen opens or the access sheet is shown.
     */
    public final void hideHomeIcon(boolean isUnlock) {
        checkHiderPermission(isUnlock);
        FirebaseAnalyticsUtils.logEventWithParam(activity, "HomeNewIconHider", "HomeNewIconHider", "HomeNewIconHider");
    }

    /**
     * doInBackground reads whether scoped storage applies and the stored HIDER_URI. With scoped
     * storage and no stored URI, the folder-access sheet is shown instead of the private screen.
     * Every other case opens the private screen.
     */
    public void checkHiderPermission(boolean isUnlock) {
        new CoroutineThread() {
            private boolean permissionRequired;
            private String hiderUri;

            @Override
            public void doInBackground() {
                permissionRequired = ThemeUtils.useScopedStorage(activity);
                hiderUri = AppThemePrefrences.getStringPrefOrDefault(activity, "HIDER_URI", null);
            }

            @Override
            public void onPostExecute() {
                if (permissionRequired) {
                    if (hiderUri == null) {
                        AllowFolderBottomSheet.Companion.show(activity, true, false, null);
                    } else {
                        openPrivateVideos(isUnlock);
                    }
                } else {
                    openPrivateVideos(isUnlock);
                }
            }
        }.execute();
    }

    /**
     * The Path extra points to the scoped-storage private folder or the legacy one, following the
     * same scoped-storage check. The result comes back under request code 2001.
     */
    private void openPrivateVideos(boolean isUnlock) {
        Intent in = new Intent(activity, PrivateVideoActivity.class);
        if (ThemeUtils.useScopedStorage(activity)) {
            in.putExtra("Path", StorageUtils.getPrivateVideoStorageDirR().getPath());
            in.putExtra("loadAD", isUnlock);
        } else {
            in.putExtra("Path", StorageUtils.getPrivateVideoStorageDir(activity).getPath());
            in.putExtra("loadAD", isUnlock);
        }
        in.putExtra("Title", activity.getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
        activity.startActivityForResult(in, 2001);
    }

    /**
     * Dismisses any open sheet before showing the dialog. A null list or invalid index throws
     * inside showRenameDialog and is only logged.
     */
    public void renameFolder(int i) {
        try {
            if (bottomSheet != null && bottomSheet.isShowing()) {
                bottomSheet.dismiss();
            }
            showRenameDialog(i);
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("Issue in Rename video", e));

        }

    }

    /**
     * Renames the folder at renamePosition and then sets renamePosition to -1. A second call
     * without a new position therefore fails inside showRenameDialog and is only logged.
     */
    public void renameLastFolder() {
        try {
            if (bottomSheet != null && bottomSheet.isShowing()) {
                bottomSheet.dismiss();
            }
            showRenameDialog(renamePosition);
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("Issue in Rename video", e));
        }
        renamePosition = -1;
    }

    /**
     * currentName is the name at the time the dialog opens. An empty input keeps the dialog open with an
     * error. An unchanged name only shows a toast and closes. An existing sibling with the new
     * name is refused.
     */
    public final void showRenameDialog(int position) {
        // Captured once; the dialog input starts prefilled with this name, and the false flag
        // makes the dialog itself refuse empty input.
        String currentName = ((VideoFolderinfo) folderList.get(position)).folderName;
        renameText = "";
        new MaterialDialog.Builder(this.activity).title(com.ixrovel.themelibrary.R.string.rename_playlist_menu).theme(Theme.LIGHT).input("new_folder_name", currentName, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                renameText = dialog.getInputEditText().getText().toString();
            }
        }).positiveText(com.ixrovel.themelibrary.R.string.rename_playlist_menu).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                renameText = dialog.getInputEditText().getText().toString();
                if (TextUtils.isEmpty(renameText)) {
                    Toasty.error(activity, "Enter folder name.").show();
                    return;
                } else if (currentName != null && renameText != null && currentName.equals(renameText)) {
                    Toasty.success(activity, "Folder name is same.").show();
                    if (dialog.isShowing()) dialog.dismiss();
                    return;
                }
                // The target is a sibling in the same parent: for a folder path ending in
                // /Movies/Trips and the input Holiday, it becomes /Movies/Holiday. A missing
                // parent returns with no message.
                File folderFile = new File(((VideoFolderinfo) folderList.get(position)).folderPath);

                File parent = folderFile.getParentFile();
                if (parent == null || !parent.exists()) {
                    return;
                }

                File renameFile = new File(parent, renameText);
                if (renameFile.exists()) {
                    Toasty.warning(activity, "Folder name is already exist").show();
                } else {

                    // On success, both the new folder and its parent are passed to scanMediaFile.
                    // The model's name and path are then updated in place and every row is
                    // re-bound. A failed rename keeps the model unchanged and shows an error.
                    boolean rename = StorageUtils.rename(folderFile.getPath(), renameFile.getPath());
                    if (rename) {
                        if (activity != null) {
                            StorageUtils.scanMediaFile(activity.getApplicationContext(), renameFile.getAbsolutePath());
                            File renameFileParent = renameFile.getParentFile();
                            if (renameFileParent != null)
                                StorageUtils.scanMediaFile(activity.getApplicationContext(), renameFileParent.getAbsolutePath());

                        }
                        Toasty.success(activity, "The Folder has been renamed successfully.").show();
                        ((VideoFolderinfo) folderList.get(position)).folderName = renameText;
                        ((VideoFolderinfo) folderList.get(position)).folderPath = renameFile.getPath();
                        notifyDataSetChanged();

                        if (dialog.isShowing()) dialog.dismiss();
                    } else
                        Toasty.error(activity, " Error! Please choose different folder name.").show();
                }
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        }).show();
    }

    /**
     * List mode counts the folders, 1 footer and 3 more fixed rows, plus the three counts and 1
     * for the history row. Example: 5 folders with counts 1/0/1 and history give 5+1+3+1+0+1+1 =
     * 12. A null list drops the folders and footer, giving 2 plus the counts (plus 1), even in
     * grid mode. nightMode does not change the count.
     */
    @Override
    public int getItemCount() {

        if (folderList == null) {
            if (!nightMode) {
                int leadingRows = 2 + leadingRowCount + middleRowCount + sortRowCount;
                return hasHistoryRow() ? leadingRows + 1 : leadingRows;
            } else {
                int leadingRows = 2 + leadingRowCount + middleRowCount + sortRowCount;
                return hasHistoryRow() ? leadingRows + 1 : leadingRows;
            }

        } else {
            // Grid count is the folders plus one while an ad is set.
            if (gridLayout) {
                if (nativeAd != null) {
                    return folderList.size() + 1;
                }
                return folderList.size();
            }
            if (!nightMode) {
                int baseRows = folderList.size() + 1 + 3 + leadingRowCount + middleRowCount + sortRowCount;
                return hasHistoryRow() ? baseRows + 1 : baseRows;
            } else {
                int baseRows = folderList.size() + 1 + 3 + leadingRowCount + middleRowCount + sortRowCount;
                return hasHistoryRow() ? baseRows + 1 : baseRows;
            }
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: footer, header, sort, recent,
     * playlist, file manager, status saver, new tuple, then folder. Example: 5 folders, counts
     * 1/0/1, remoteConfigEnabled, history and fileManagerVisible give 0 new tuple (9), 1 header
     * (0), 2 sort (4), 3 file manager (7), 4 playlist (6), 5 recent (1), 6 to 10 folders (2) and
     * 11 footer (3).
     */
    @Override
    public int getItemViewType(int position) {
        Log.d("folderadload", "getItemViewType:1 " + position + gridLayout + nativeAd);
        if (gridLayout) {
            // The ad appears at adPosition only with an ad set and at least one folder; every
            // other grid item is a folder tile.
            if (nativeAd != null && position == adPosition && folderList != null && !folderList.isEmpty()) {
                Log.d("folderadload", "getItemViewType:2 ");
                return 29;
            }
            return 2;
        }

        if (isFooterPosition(position)) {
            return 3;
        }

        // Type 0 covers both the history strip and the permission row; onCreateViewHolder chooses
        // between them with hasHeader.
        if (hasHistoryRow() && isHeaderPosition(position)) {
            return 0;
        }


        if (isSortPosition(position)) {
            return 4;
        }

        if (isRecentPosition(position)) {
            return 1;
        }


        if (isPlaylistPosition(position)) {
            return 6;
        }

        if (fileManagerVisible && isFileManagerPosition(position)) {
            return 7;
        }

        if (statusSaverVisible && isStatusSaverPosition(position)) {
            return 8;
        }

        if (remoteConfigEnabled && isNewTuplePosition(position)) {
            return 9;
        }

        return 2;

    }

    /**
     * Maps view types to layouts. Grid folder tiles use the two-column layout only when
     * gridColumns is 2, and an unknown type falls through to a folder row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 29) {
            // Style 3 uses the card layout and any other value the big-media layout; both use
            // AdHolder.
            if (adLayoutStyle == 3) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(com.ixrovel.themelibrary.R.layout.native_ad_card_layout, parent, false);
                return new AdHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(com.ixrovel.themelibrary.R.layout.native_ad_big_media_layout, parent, false);
                return new AdHolder(v);
            }
        } else if (viewType == 1) {
            View recentView = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.recently_added, parent, false);
            return new VHRecent(recentView);
        } else if (viewType == 6) {
            View playlistView = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.playlist_tuple, parent, false);
            return new VHPlaylist(playlistView);
        } else if (viewType == 7) {
            View recentView = LayoutInflater.from(activity).inflate(com.ixrovel.themelibrary.R.layout.file_manager_tuple, parent, false);
            return new VHFileManager(recentView);
        } else if (viewType == 8) {
            View statusSaverView = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.status_saver_tup, parent, false);
            return new VHStatusSaver(statusSaverView);
        } else if (viewType == 9) {
            View newTupleView = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.new_home_page_tuple, parent, false);
            return new VHNewTuple(newTupleView);
        } else if (viewType == 2) {

            if (gridLayout) {

                if (gridColumns == 2) {
                    View gridView = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.video_folder_grid_item, parent, false);
                    return new ViewHolder(gridView);
                } else {
                    View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.video_folder_new_item, parent, false);
                    return new ViewHolder(view);
                }
            } else {
                View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.fragment_videofolder, parent, false);
                return new ViewHolder(view);
            }
        } else if (viewType == 20) {
            View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.greeting_message_item, parent, false);
            return new VHGreeting(view);
        } else if (viewType == 0) {
            if (hasHeader) {
                View headerView = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.header_video_item, parent, false);
                return new VHHeader(headerView);
            } else {
                View headerView = LayoutInflater.from(activity).inflate(com.ixrovel.themelibrary.R.layout.lv_permissionrequired_new, parent, false);
                return new VHPermission(headerView);
            }

        } else if (viewType == 4) {
            View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.header_video_sort, parent, false);
            return new VHSort(view);
        } else if (viewType == 3) {
            View headerView = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.inflate_footer_item, parent, false);
            return new VHFooter(headerView);
        } else {
            if (gridLayout) {
                if (gridColumns == 2) {
                    View gridView = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.video_folder_grid_item, parent, false);
                    return new ViewHolder(gridView);
                } else {
                    View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.video_folder_new_item, parent, false);
                    return new ViewHolder(view);
                }
            } else {
                View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.fragment_videofolder, parent, false);
                return new ViewHolder(view);
            }
        }
    }

    /**
     * Dispatches on the holder class, not the view type, so each branch must match the holder
     * onCreateViewHolder built.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // The fixed rows and the ad row are skipped here. Any lookup failure below is
            // swallowed and leaves the recycled row's previous content.
            int itemPos = toFolderIndex(position);
            if (!gridLayout) {
                if (historyList != null) historyList.size();
            }
            final ViewHolder folderHolder = (ViewHolder) holder;
            try {
                folderHolder.menuButton.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_more_vert_black);
            } catch (Exception e) {

            }
            try {
                // folderInfo is set before the other lookups, so the row's taps use this folder
                // even if a later step throws.
                folderHolder.folderInfo = (VideoFolderinfo) folderList.get(itemPos);
                int folderSize = folderList.size();

                int folderIcon = getFolderIcon(((VideoFolderinfo) folderList.get(itemPos)).folderName);
                folderHolder.folderIcon.setImageResource(folderIcon);

                if (folderList.get(itemPos) != null && !TextUtils.isEmpty(((VideoFolderinfo) folderList.get(itemPos)).newTag)) {
                    folderHolder.newTagView.setVisibility(View.VISIBLE);
                    folderHolder.newTagView.setText("" + ((VideoFolderinfo) folderList.get(itemPos)).newTag);
                } else {
                    folderHolder.newTagView.setVisibility(View.GONE);
                    folderHolder.newTagView.setText("");
                }


                if (folderList.get(itemPos) != null) {
                    Log.d("sbddvcsdc", "valk = ");
                    // The count text is fileCount, a space and the localized label.
                    folderHolder.countView.setText(((VideoFolderinfo) folderList.get(itemPos)).fileCount + " " + activity.getString(com.ixrovel.themelibrary.R.string.string_video_folders));
                    folderHolder.titleView.setText(((VideoFolderinfo) folderList.get(itemPos)).folderName);
                }
            } catch (Exception ignored) {
            }
            // The listener reports the adapter position, not the folder index; a host that needs
            // the folder must convert it with toFolderIndex.
            folderHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((folderListener != null) && (folderHolder.folderInfo != null)) {
                        clickedPosition = folderHolder.getAdapterPosition();
                        folderListener.onFolderSelected(folderHolder.folderInfo, folderHolder.getAdapterPosition());
                    }
                }
            });
        } else if (holder instanceof VHRecent) {
            VHRecent recentHolder = (VHRecent) holder;
            // Example: newVideoCount 3 shows "3 new video(s)"; zero or less hides the count view.
            if (newVideoCount > 0) {
                recentHolder.countView.setVisibility(View.VISIBLE);
                recentHolder.countView.setText(newVideoCount + " new video(s)");
            } else {
                recentHolder.countView.setVisibility(View.GONE);
            }
        } else if (holder instanceof VHSort) {
            // The listener is set on every bind, and sortListener is read only when the row is
            // tapped.
            View groupButton = ((VHSort) holder).itemView.findViewById(com.ixrovel.music.videoplayer.R.id.sortbyGroup);
            groupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sortListener != null)
                        sortListener.onSortRequested();
                }
            });


        } else if (holder instanceof VHGreeting) {
            RewardedAdData adData = RemotConfigUtils.getRewardedAdData(activity);
            // The no-ads icon shows only for non-premium users when remote config offers at least
            // one rewarded ad.
            if (!ThemeUtils.isPremiumUser(activity) && adData != null && adData.getNoOfAds() > 0) {
                ((VHGreeting) holder).noAdsImage.setVisibility(View.VISIBLE);
            } else {
                ((VHGreeting) holder).noAdsImage.setVisibility(View.GONE);
            }
        } else if (holder instanceof VHPermission) {
            VHPermission permissionHolder = (VHPermission) holder;
            // The permission text is hidden, which leaves the allow button as the visible action.
            // The button opens this app's settings page under request code 16061.
            permissionHolder.permissionText.setVisibility(View.GONE);

            permissionHolder.allowButton.setText("Allow Permission");
            permissionHolder.allowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivityForResult(intent, 16061);
                    } catch (Exception ignored) {
                    }
                }
            });

            permissionHolder.permissionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The hidden text still has a handler. With useSettingsForPermission it
                        // opens settings only on Android 11 and later; without the flag it asks
                        // for storage permission directly. Errors are swallowed.
                        if (useSettingsForPermission) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                activity.startActivityForResult(intent, 16061);
                            }
                        } else {
                            ThemeUtils.requestStoragePermission(activity);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }
        else if (holder instanceof VHNewTuple) {

            // A positive largeFilesSize shows as a formatted byte size; zero shows the clean
            // label.
            if (largeFilesSize > 0) {
                ((VHNewTuple) holder).cleanTextView.setText(LongKt.formatByteSize(largeFilesSize));
            } else {
                ((VHNewTuple) holder).cleanTextView.setText(activity.getString(com.ixrovel.themelibrary.R.string.clean));
            }
        } else if (holder instanceof AdHolder) {
            // Read into a local once so the whole bind uses one ad object. registerNativeAd comes
            // last, after the asset views are filled.
            NativeAd nativeAd = this.nativeAd;
            AdHolder adHolder = (AdHolder) holder;
            if (nativeAd != null) {
                adHolder.titleView.setText(nativeAd.getHeadline());
                try {
                    if (adHolder.bodyView != null && nativeAd.getBody() != null)
                        adHolder.bodyView.setText(nativeAd.getBody());
                } catch (Exception e) {
                    Log.d("ad_bind", "onBindViewHolder:exxp " + e.getMessage());
                }
                adHolder.ctaButton.setText(nativeAd.getCallToAction());
                try {
                    // The icon is hidden when the ad has none, so a recycled holder does not keep
                    // the previous icon.
                    if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
                        adHolder.iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                        adHolder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        adHolder.iconView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
                adHolder.adView.registerNativeAd(nativeAd, adHolder.mediaView);
            }
        } else if (holder instanceof VHHeader) {
            ((VHHeader) holder).historyAdapter.updateItems(this.historyList, "");
        }
    }

    public interface NetworkStreamDialogListener {
    }

    /**
     * Recomputes only sortRowCount from remoteConfigEnabled; leadingRowCount keeps the value
     * initConfig gave it. Every row is then re-bound.
     */
    public void setNightMode(boolean mode) {
        this.nightMode = mode;
        if (remoteConfigEnabled)
            sortRowCount = 1;
        else
            sortRowCount = 0;
        notifyDataSetChanged();
    }


    /**
     * Only stores the listener; rows already bound pick it up on their next tap.
     */
    public void setSortListenerCallback(VideoFolderRecyclerViewAdapter.OnSortListener mListener) {
        this.sortListener = mListener;

    }

    /**
     * Callback for the play-in-background fetch. The list is sorted with CustomComparator and
     * stored in ExoPlayerDataHolder. The running service is stopped and the shared player released
     * and cleared, then a play intent starts the background service as a playlist at position 0
     * and duration 0. Nothing happens once the activity is gone.
     */
    @Override
    public void onVideosFetched(List arrayList, VideoAction action) {
        if (ThemeUtils.isActivityAlive(activity)) {
            Collections.sort(arrayList, new CustomComparator());
            ExoPlayerDataHolder.setVideoList(arrayList);
            CommonServiceUtils.Companion serviceUtils = CommonServiceUtils.Companion;

            // Stop and release come before the start intent, so the service is started with no
            // player left in the singleton.
            serviceUtils.stopPlayerService(activity);
            ExoPlayerSingleton.Companion playerSingleton = ExoPlayerSingleton.Companion;
            playerSingleton.releasePlayer();
            playerSingleton.setPlayer(null);

            Intent in = new Intent(activity,
                    CommonBackgroundPlayService.class);
            in.setAction(CommonBackgroundPlayConstantKt.getActionPlay());
            in.putExtra(CommonBackgroundPlayConstantKt.getYoutubeType(),
                    ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST);
            in.putExtra(CommonBackgroundPlayConstantKt.getCurrentPosition(), 0);
            in.putExtra(CommonBackgroundPlayConstantKt.getCurrentDuration(), 0);
            ThemeUtils.startServiceCompat(in, activity);
            // The host hears of the start before the toast, and only when it supplied a listener.
            if (backgroundPlayListener != null) {
                backgroundPlayListener.onPlaybackStarted();
            }
            Toasty.success(activity, com.ixrovel.themelibrary.R.string.playing_in_background).show();
        }


    }

    /**
     * Only stored; existing holders keep their layout until new ones are created.
     */
    public void setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
    }

    public void onLayoutChanged() {
    }

    /**
     * Builds the map for the theme current at call time: night and black themes get night icons,
     * all others light. Entries 1, 6 and 8 share the download icon. In grid mode, entries 3, 4 and
     * the fixed extra key all get folder_home_ic; in list mode they get their own icons.
     */
    public final void buildIconMap() {
        iconMap = new HashMap();
        if (ThemeUtils.isNightTheme(activity) || ThemeUtils.isBlackTheme(activity)) {
            iconMap.put(FOLDER_NAMES[0], com.ixrovel.themelibrary.R.drawable.ic_whatsapp_night);
            iconMap.put(FOLDER_NAMES[1], com.ixrovel.themelibrary.R.drawable.download_night);
            iconMap.put(FOLDER_NAMES[2], com.ixrovel.themelibrary.R.drawable.ic_whatsapp_night);
            iconMap.put(FOLDER_NAMES[5], com.ixrovel.themelibrary.R.drawable.ic_bluetooth_night);
            iconMap.put(FOLDER_NAMES[6], com.ixrovel.themelibrary.R.drawable.download_night);
            iconMap.put(FOLDER_NAMES[7], com.ixrovel.themelibrary.R.drawable.ic_telegram_night);
            iconMap.put(FOLDER_NAMES[8], com.ixrovel.themelibrary.R.drawable.download_night);
            if (gridLayout) {
                // The fixed extra key gets the plain folder icon for the current layout.
                iconMap.put("@j*u#8jdh*", com.ixrovel.themelibrary.R.drawable.folder_home_ic);
                iconMap.put(FOLDER_NAMES[3], com.ixrovel.themelibrary.R.drawable.folder_home_ic);
                iconMap.put(FOLDER_NAMES[4], com.ixrovel.themelibrary.R.drawable.folder_home_ic);
            } else {
                iconMap.put("@j*u#8jdh*", com.ixrovel.themelibrary.R.drawable.ic_folder_night);
                iconMap.put(FOLDER_NAMES[3], com.ixrovel.themelibrary.R.drawable.ic_movies_night);
                iconMap.put(FOLDER_NAMES[4], com.ixrovel.themelibrary.R.drawable.ic_camera_night);
            }

        } else {
            iconMap.put(FOLDER_NAMES[0], com.ixrovel.themelibrary.R.drawable.ic_whatsapp_light);
            iconMap.put(FOLDER_NAMES[1], com.ixrovel.themelibrary.R.drawable.download_light);
            iconMap.put(FOLDER_NAMES[2], com.ixrovel.themelibrary.R.drawable.ic_whatsapp_light);
            iconMap.put(FOLDER_NAMES[5], com.ixrovel.themelibrary.R.drawable.ic_bluetooth_light);
            iconMap.put(FOLDER_NAMES[6], com.ixrovel.themelibrary.R.drawable.download_light);
            iconMap.put(FOLDER_NAMES[7], com.ixrovel.themelibrary.R.drawable.ic_telegram_light);
            iconMap.put(FOLDER_NAMES[8], com.ixrovel.themelibrary.R.drawable.download_light);
            if (gridLayout) {
                iconMap.put("@j*u#8jdh*", com.ixrovel.themelibrary.R.drawable.folder_home_ic);
                iconMap.put(FOLDER_NAMES[3], com.ixrovel.themelibrary.R.drawable.folder_home_ic);
                iconMap.put(FOLDER_NAMES[4], com.ixrovel.themelibrary.R.drawable.folder_home_ic);
            } else {
                iconMap.put("@j*u#8jdh*", com.ixrovel.themelibrary.R.drawable.ic_folder_light);
                iconMap.put(FOLDER_NAMES[3], com.ixrovel.themelibrary.R.drawable.ic_movies_light);
                iconMap.put(FOLDER_NAMES[4], com.ixrovel.themelibrary.R.drawable.ic_camera_light);

            }
        }
    }


    /**
     * Stores the counts read by the recent and cleaner rows and makes the list visible. The lock
     * hint shows only on the first call, then every row is re-bound.
     */
    public void updateNewVideoInfo(int newCount, long largeSize, int largeCount) {
        newVideoCount = newCount;
        largeFilesSize = largeSize;
        largeFilesCount = largeCount;
        // The list is made visible on every call, regardless of the counts passed.
        recyclerView.setVisibility(View.VISIBLE);
        if (lockListener != null && firstLoad) {
            lockListener.showLockHint(recyclerView, activity);
            firstLoad = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the ad without notifying; the grid ad row and count change only after the caller
     * refreshes.
     */
    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }

}
