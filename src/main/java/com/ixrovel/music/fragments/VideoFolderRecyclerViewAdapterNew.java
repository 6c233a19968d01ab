/*
 * Drives the home-screen list: a set of shortcut rows, then one row per video folder, then a
 * storage footer. Each row's position is derived from headerRowCount, greetingRowCount and
 * adRowCount, and from whether the history or permission slot is present (hasVisibleFolders).
 * getItemViewType, toFolderPosition, onBindViewHolder, isFooterRow and getItemCount must therefore
 * apply matching offsets. A folder's menu icon opens a bottom sheet to show details, confirm
 * deletion, lock, rename, or fetch the folder's videos through FetchVideoFileAsyncTask. That task
 * calls back onVideosFetched to start background playback. Static accessors and setters let the
 * package's helper classes read and write the adapter's fields.
 */
package com.ixrovel.music.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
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
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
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
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.LongKt;
import com.ixrovel.themelibrary.R;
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

class VideoFolderRecyclerViewAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements VideoListRepoCallBack {


    public static String[] FOLDER_NAMES = {"Whatsapp", "Download", "Whatsapp", "Movies", "Camera", "Bluetooth", "Rocks", "Telegram", "Saved Status"};
    public FragmentActivity activity;
    /**
     * Raw list of VideoFolderinfo, one entry per folder row in order. When it is null there are no
     * folder rows and no footer row.
     */
    public List folderList;
    public OnSortListener sortListener;
    public LockVideoListener lockListener;
    public VideoFolderFragmentNew.EntryInterstitialAdListener adListener;
    /**
     * With storage permission granted, a null or empty history list removes the slot row (see
     * hasVisibleFolders), shifting most rows below it up by one.
     */
    public List historyList;
    public VideoFolderFragmentNew.OnListFragmentInteractionListener interactionListener;
    /**
     * VideoFolderRecyclerViewAdapterNew$1 writes each as 0 or 1, and they feed the offsets used to
     * place rows.
     */
    public int greetingRowCount, adRowCount, headerRowCount;
    public String greetingText;
    /**
     * Unboxed in getItemCount, and in VideoFolderRecyclerViewAdapterNew$1 when showFileManager is
     * true, so it must be non-null before either runs.
     */
    public Boolean showGreeting;
    /**
     * Unboxed by VideoFolderRecyclerViewAdapterNew$2. A null value makes that task skip its
     * history and subtitle updates through its catch.
     */
    public Boolean historyOnHome;
    public String newFolderName;
    /**
     * Maps a folder name to a drawable resource id. getFolderIcon supplies a default for names it
     * lacks.
     */
    public HashMap iconMap;
    /**
     * Read on every bind of the recently added row; 0 or less hides its badge.
     */
    public int newVideoCount = 0;
    /**
     * downloadCount and allVideosCount are written into a VHNewTuple only by its constructor, so
     * later changes show only in a newly created holder.
     */
    public int downloadCount = 0;
    public int allVideosCount = 0;
    /**
     * Bound to the clean label on every bind, and passed with largeFilesCount to the cleaning
     * screen when that shortcut is clicked.
     */
    public long largeFilesSize = 0L;
    public int largeFilesCount = 0;
    /**
     * Written by VideoFolderRecyclerViewAdapterNew$2 and read only in the VHFooter constructor. An
     * empty sdCardSubtitle hides the SD card card.
     */
    public String rootSubtitle, sdCardSubtitle;
    /**
     * The folder sheet shown most recently. Each showFolderBottomSheet call replaces it, and
     * dismissBottomSheet and renameFolder close it.
     */
    public BottomSheetDialog bottomSheet;
    /**
     * Set by VideoFolderRecyclerViewAdapterNew$1. When true, position 0 is the storage shortcut
     * row and the slot row moves to position 1.
     */
    public boolean isRemoteConfigEnabled;
    public boolean showFileManager;
    /**
     * Adapter position of the folder row last clicked, written by that row's click handler.
     */
    public int sortPosition;
    public boolean showStatusSaver;
    public OnMyActivityFragmentInteractionListener fragmentListener;
    public BackgroundPlayServiceListener backgroundPlayListener;
    /**
     * Decides what the permission prompt's media button does; see the VHPermission branch of
     * onBindViewHolder.
     */
    public boolean hasAllFilesPermission;
    /**
     * When false, hasVisibleFolders is true and the slot holds the permission prompt instead of
     * history. It is read only when the slot's holder is created.
     */
    public boolean hasStoragePermission;

    /**
     * The recently added row follows the playlist row. With header 1, greeting 0, ad 1 and the
     * slot present: 1+0+3+1 = 5.
     */
    private boolean isRecentRow(int position) {
        if (hasVisibleFolders()) {
            return position == headerRowCount + greetingRowCount + 3 + adRowCount;
        } else {
            return position == headerRowCount + greetingRowCount + 2 + adRowCount;
        }
    }

    /**
     * One above the recent row. With header 1, greeting 0 and ad 1 it is 1+0+2+1 = 4 with the
     * slot, or 3 without it.
     */
    private boolean isPlaylistRow(int position) {
        if (hasVisibleFolders()) {
            return position == headerRowCount + greetingRowCount + 2 + adRowCount;
        } else {
            return position == headerRowCount + greetingRowCount + 1 + adRowCount;
        }
    }

    /**
     * Unlike the neighbouring rows, this index leaves out greetingRowCount. With header 1 and ad 1
     * it is 4 with the slot and 3 without. getItemViewType asks only when showFileManager is true,
     * and only after the playlist check.
     */
    private boolean isFileManagerRow(int position) {
        if (hasVisibleFolders()) {
            return position == headerRowCount + adRowCount + 2;
        } else {
            return position == headerRowCount + adRowCount + 1;
        }
    }

    /**
     * Depends only on headerRowCount and the slot: header 1 gives 3 with the slot and 2 without.
     * getItemViewType asks only when showStatusSaver is true.
     */
    private boolean isStatusSaverRow(int position) {
        if (hasVisibleFolders()) {
            return position == headerRowCount + 2;
        } else {
            return position == headerRowCount + 1;
        }
    }


    // Maps an adapter position to an index in folderList, skipping the rows shown above the folders.
    public int toFolderPosition(int position) {

        // A negative position such as RecyclerView.NO_POSITION (-1) yields folder 0 rather than a
        // negative index.
        if (position < 0) {
            return 0;
        }
        // The header slot (history or permission prompt) adds one fixed row. Example: slot present,
        // header 1, greeting 0, ad 1, position 8 gives 8-4-0-1-1 = 2. Results below 0 belong to
        // rows above the folders, so callers range-check them.
        if (hasVisibleFolders()) {
            return position - 4 - greetingRowCount - adRowCount - headerRowCount;
        }

        // Without the slot the offset drops by one. Header 1, greeting 0, ad 0 and position 4 give
        // 4-3-0-0-1 = 0, the first folder.
        return position - 3 - greetingRowCount - adRowCount - headerRowCount;
    }

    /**
     * Returns the mapped icon, or the default folder icon when the name has no entry. It returns 0
     * only when iconMap is null.
     */
    public int getFolderIcon(String folderName) {
        int resId = 0;

        if (iconMap != null) {

            try {
                // A missing name yields null, and unboxing it throws. The catch leaves resId at 0,
                // so the fallback below applies.
                resId = (int) iconMap.get(folderName);
            } catch (Exception e) {
            }

            if (resId == 0) {

                if (ThemeUtils.isDarkTheme(activity)) {
                    resId = R.drawable.ic_folder_light_new;

                } else if (ThemeUtils.isBlackTheme(activity)) {
                    resId = R.drawable.ic_folder_light_new;

                } else {
                    resId = R.drawable.ic_folder_light_new;
                }
            }
        }
        return resId;
    }

    /**
     * Receives the videos fetched for a background-play request and starts playing them from the
     * first item. Nothing happens once the activity has stopped running.
     */
    @Override
    public void onVideosFetched(List videoFileList, VideoAction action) {
        if (ThemeUtils.isActivityRunning(activity)) {
            // Sorts the caller's list in place, so the play queue follows CustomComparator's order
            // rather than fetch order.
            Collections.sort(videoFileList, new CustomComparator());
            ExoPlayerDataHolder.setVideoList(videoFileList);
            CommonServiceUtils.Companion.startPlayingService(activity);
            ExoPlayerSingleton.Companion companion = ExoPlayerSingleton.Companion;
            companion.releasePlayer();
            companion.setPlayer(null);
            // The play intent carries no videos, only a playlist type with start position and
            // duration 0. The list itself goes through ExoPlayerDataHolder, set just above.
            Intent intent = new Intent(activity, CommonBackgroundPlayService.class);
            intent.setAction(CommonBackgroundPlayConstantKt.getActionPlay());
            intent.putExtra(CommonBackgroundPlayConstantKt.getYoutubeType(), ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST);
            intent.putExtra(CommonBackgroundPlayConstantKt.getCurrentPosition(), 0);
            intent.putExtra(CommonBackgroundPlayConstantKt.getCurrentDuration(), 0);

            ThemeUtils.startService(intent, activity);
            // The listener is optional and is told only after the service start has been
            // requested.
            if (backgroundPlayListener != null) {
                backgroundPlayListener.onPlaybackStarted();
            }
            Toasty.success(activity, R.string.playing_in_background).show();
        }
    }


    /**
     * Row type codes: 0 slot, 1 recently added, 2 folder, 3 footer, 4 sort bar, 6 playlist, 7 file
     * manager, 8 status saver, 9 storage shortcut. Checks run in this order and the first match
     * wins. Example with header 1, greeting 0, ad 1, the slot present and both optional rows on:
     * 0→9, 1→0, 2→4, 3→8, 4→6, 5→1, then folders from 6 up to the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (isFooterRow(position)) {
            return 3;
        } else if (hasVisibleFolders() && isHeaderRow(position)) {
            return 0;
        } else if (isSortRow(position)) {
            return 4;
        } else if (isRecentRow(position)) {
            return 1;
        } else if (isPlaylistRow(position)) {
            return 6;
        } else if (showFileManager && isFileManagerRow(position)) {
            return 7;
        } else if (showStatusSaver && isStatusSaverRow(position)) {
            return 8;
        } else if (isRemoteConfigEnabled && isStorageRow(position)) {
            return 9;
        } else return 2;
    }

    /**
     * Inflates the layout for the type that getItemViewType returned. An unrecognised type falls
     * through to the folder row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.recently_added_new, parent, false);
            return new VHRecent(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(activity).inflate(R.layout.playlist_tuple_new, parent, false);
            return new VHPlaylist(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(activity).inflate(R.layout.file_manager_tuple_new, parent, false);
            return new VHFileManager(view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.status_saver_tup_new, parent, false);
            return new VHStatusSaver(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.new_home_page_tuple_new, parent, false);
            return new VHNewTuple(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.fragment_videofolder_new, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 20) {
            View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.greeting_message_item_new, parent, false);
            return new VHGreeting(view);
        } else if (viewType == 0) {
            // hasStoragePermission is read only here, when the slot holder is created, so a
            // permission change appears only in holders created afterwards.
            if (hasStoragePermission) {
                View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.header_video_item_new, parent, false);
                return new VHHeader(view);
            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.lv_permissionrequired_new, parent, false);
                return new VHPermission(view);
            }
        } else if (viewType == 4) {
            View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.header_video_sort_new, parent, false);
            return new VHSort(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.inflate_footer_item_new, parent, false);
            return new VHFooter(view);
        }

        View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.fragment_videofolder_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills each holder from the adapter's current fields. Folder rows locate their folder with
     * the same offset as toFolderPosition.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolderParent, int position) {
        if (viewHolderParent instanceof ViewHolder) {
            // Same arithmetic as toFolderPosition, but without its clamp for negative positions.
            int position1;
            if (hasVisibleFolders()) {
                position1 = position - 4 - greetingRowCount - adRowCount - headerRowCount;
            } else {
                position1 = position - 3 - greetingRowCount - adRowCount - headerRowCount;
            }

            final ViewHolder holder = (ViewHolder) viewHolderParent;

            try {
                holder.menuIcon.setImageResource(R.drawable.ic_more_vert_black);
            } catch (Exception ignored) {
            }

            // Any exception here, such as an index outside folderList, is swallowed. The recycled
            // holder then keeps what it showed before, including its folderInfo.
            try {
                holder.folderInfo = (VideoFolderinfo) folderList.get(position1);
                int size = folderList.size();
                int iconResId = getFolderIcon(((VideoFolderinfo) folderList.get(position1)).folderName);
                holder.folderIcon.setImageResource(iconResId);

                // The else branch clears and hides the tag, so a recycled holder does not keep a
                // previous folder's tag.
                if (!(folderList.get(position1) == null
                        || TextUtils.isEmpty(((VideoFolderinfo) folderList.get(position1)).newTag))) {
                    holder.newTagView.setVisibility(View.VISIBLE);
                    holder.newTagView.setText("" + ((VideoFolderinfo) folderList.get(position1)).newTag);

                } else {
                    holder.newTagView.setText("");
                    holder.newTagView.setVisibility(View.GONE);
                }

                // A null entry leaves the count and name text unchanged.
                if (folderList.get(position1) != null) {
                    holder.folderCountView.setText(((VideoFolderinfo) folderList.get(position1)).fileCount + " " + activity.getString(R.string.videos_title));
                    holder.folderNameView.setText(((VideoFolderinfo) folderList.get(position1)).folderName);
                }
            } catch (Exception ignored) {
            }

            // The listener is replaced on every bind and reads getAdapterPosition at click time,
            // so the reported position reflects moves since binding. The same value is stored in
            // sortPosition.
            holder.itemViewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interactionListener != null && holder.folderInfo != null) {
                        sortPosition = holder.getAdapterPosition();
                        interactionListener.onFolderOpened(holder.folderInfo, holder.getAdapterPosition());
                    }
                }
            });

        } else if (viewHolderParent instanceof VHRecent) {
            VHRecent viewHolder = (VHRecent) viewHolderParent;
            // The badge shows only for a positive count, e.g. 3 gives "3 new video(s)".
            if (newVideoCount > 0) {
                viewHolder.countView.setVisibility(View.VISIBLE);
                viewHolder.countView.setText(newVideoCount + " new video(s)");
            } else {
                viewHolder.countView.setVisibility(View.GONE);
            }
        } else if (viewHolderParent instanceof VHSort) {
            VHSort viewHolder = (VHSort) viewHolderParent;

            viewHolder.itemView.findViewById(com.ixrovel.music.videoplayer.R.id.sortbyGroup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sortListener != null) {
                        sortListener.onSortClicked();
                    }
                }
            });
        } else if (viewHolderParent instanceof VHGreeting) {

            // The ad-free icon shows only for a non-premium user when reward-ad data exists with
            // at least one ad.
            RewardedAdData rewardedAdData = RemotConfigUtils.getRewardAdData(activity);
            if (ThemeUtils.isPremiumUser(activity)
                    || rewardedAdData == null || rewardedAdData.getNoOfAds() <= 0) {

                ((VHGreeting) viewHolderParent).adFreeIcon.setVisibility(View.GONE);
            } else {
                ((VHGreeting) viewHolderParent).adFreeIcon.setVisibility(View.VISIBLE);
            }
        } else if (viewHolderParent instanceof VHPermission) {
            VHPermission viewHolder = (VHPermission) viewHolderParent;
            // Only the allow button stays visible. It opens this app's system settings page with
            // request code 16061, for the activity's result handling.
            viewHolder.mediaPermissionView.setVisibility(View.GONE);
            viewHolder.allowButton.setText("Allow Permission");
            viewHolder.allowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity(VideoFolderRecyclerViewAdapterNew.this).getPackageName(), null);
                        intent.setData(uri);
                        getActivity(VideoFolderRecyclerViewAdapterNew.this).startActivityForResult(intent, 16061);
                    } catch (Exception s) {
                    }
                }
            });
            viewHolder.mediaPermissionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With all-files access the media button opens the app settings page, and
                        // does nothing below API 30 (Build.VERSION_CODES.R). Without that access
                        // it requests storage permission.
                        if (hasAllFilesPermission) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity(VideoFolderRecyclerViewAdapterNew.this).getPackageName(), null);
                                intent.setData(uri);
                                getActivity(VideoFolderRecyclerViewAdapterNew.this).startActivityForResult(intent, 16061);
                            }
                        } else {
                            ThemeUtils.requestStoragePermission(getActivity(VideoFolderRecyclerViewAdapterNew.this));
                        }
                    } catch (Exception s) {
                    }
                }
            });
        } else if (viewHolderParent instanceof VHNewTuple) {
            // A positive size shows as a formatted byte count; zero or less shows the plain clean
            // label.
            if (largeFilesSize > 0) {
                ((VHNewTuple) viewHolderParent).cleanTextView.setText(LongKt.formatByteSize
                        (largeFilesSize));
            } else {
                ((VHNewTuple) viewHolderParent).cleanTextView.setText(activity.getString(R.string.clean));
            }
        } else if (viewHolderParent instanceof VHHeader) {
            ((VHHeader) viewHolderParent).historyAdapter.updateItems(historyList, "");
        }
    }

    /**
     * Opens the action sheet for folderList index position. Each action re-reads folderList at
     * click time and then closes the sheet.
     */
    private void showFolderBottomSheet(View anchorView, final int position, final String folderName) {
        View sheetView = activity.getLayoutInflater().inflate(R.layout.video_folder_bottom_sheet_layout, null);
        bottomSheet = BottomSheetUtility.createBottomSheetDialog(activity);
        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
        bottomSheet.setCanceledOnTouchOutside(true);
        LinearLayout detailButton = bottomSheet.findViewById(com.ixrovel.music.videoplayer.R.id.action_detail);
        LinearLayout deleteButton = bottomSheet.findViewById(com.ixrovel.music.videoplayer.R.id.action_delete);
        LinearLayout playBackgrounButton = bottomSheet.findViewById(R.id.action_play_background);
        TextView nameView = bottomSheet.findViewById(R.id.folder_name);
        LinearLayout lock = bottomSheet.findViewById(com.ixrovel.music.videoplayer.R.id.action_lock);
        nameView.setText(folderName);
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // position was range-checked when the sheet opened. These upper-bound checks cover
                // a list that has shrunk while the sheet was showing.
                if (folderList != null && position < folderList.size()) {
                    DialogUtils.showFolderProperties((AppCompatActivity) interactionListener, (VideoFolderinfo) folderList.get(position));
                }
                closeFolderMenu(VideoFolderRecyclerViewAdapterNew.this);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (folderList != null && position < folderList.size()) {
                    // interactionListener is cast to AppCompatActivity here, as in the detail
                    // action, so it must be an activity.
                    openDeleteFolderDialog(VideoFolderRecyclerViewAdapterNew.this, (AppCompatActivity) interactionListener, (VideoFolderinfo) folderList.get(position), position);
                } else {
                    Throwable t = new Throwable(" Index Out of bond in adapter");
                    ExtensionKt.logException(t);
                }
                closeFolderMenu(VideoFolderRecyclerViewAdapterNew.this);
            }
        });

        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (lockListener != null && folderList != null && position < folderList.size()) {
                    lockListener.onLockFolder((VideoFolderinfo) folderList.get(position), position);
                }
                closeFolderMenu(VideoFolderRecyclerViewAdapterNew.this);
            }
        });
        playBackgrounButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (folderList != null && position < folderList.size()) {
                    // The fetched videos come back to onVideosFetched on this adapter.
                    new FetchVideoFileAsyncTask(getActivity(VideoFolderRecyclerViewAdapterNew.this).getApplicationContext(), VideoAction.PLAY_IN_BACKGROUND, ((VideoFolderinfo) folderList.get(position)).bucket_id, ((VideoFolderinfo) folderList.get(position)).folderPath, false, false, "", VideoFolderRecyclerViewAdapterNew.this, false, false, 0L).executeForActivityLifeCycle(getActivity(VideoFolderRecyclerViewAdapterNew.this));
                }
                closeFolderMenu(VideoFolderRecyclerViewAdapterNew.this);
            }
        });


        // Rename is offered only when storage is not scoped.
        if (ThemeUtils.isScopedStorage()) {
            bottomSheet.findViewById(R.id.action_rename).setVisibility(View.GONE);
        } else {
            bottomSheet.findViewById(R.id.action_rename).setVisibility(View.VISIBLE);
        }
        bottomSheet.findViewById(R.id.action_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // renameFolder closes this sheet before it shows the rename dialog.
                renameFolder(position);
            }
        });
    }

    /**
     * Returns the primary external storage root path.
     */
    public String getInternalStoragePath(Context context) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        ListItem item = new ListItem();
        item.subtitle = formatStorageInfo(path);
        return path;
    }

    /**
     * Finds the root of removable storage. It first searches the app's external cache directories
     * for one on removable storage and keeps the part before "/Android", so
     * "/storage/XXXX/Android/data/app/cache" becomes "/storage/XXXX". Only when none is found does
     * it fall back to an environment variable. Any exception makes it return null.
     */
    public String getSdCardPath(Context context) {
        String sdCardPath = null;
        try {
            String sd = System.getenv("SECONDARY_STORAGE");

            // EXTERNAL_SDCARD_STORAGE is tried only when SECONDARY_STORAGE is unset or empty.
            if (sd == null || sd.length() == 0) {
                sd = System.getenv("EXTERNAL_SDCARD_STORAGE");
            }


            File[] externalCacheDirs = context.getExternalCacheDirs();

            for (File file : externalCacheDirs) {
                // getExternalCacheDirs puts null in the array for a volume that is not currently
                // available, so those entries are skipped.
                if (file == null) {
                    continue;
                }

                // This call throws for a path that is not on a known storage volume. The outer
                // catch then makes the whole method return null.
                if (Environment.isExternalStorageRemovable(file)) {
                    sdCardPath = file.getPath().split("/Android")[0];
                    break;
                }
            }

            if ((sdCardPath == null) && sd != null) {
                sdCardPath = sd;

                // The variable can list several paths separated by colons; only the first is kept,
                // so "a:b" becomes "a".
                if (sdCardPath.contains(":")) {
                    sdCardPath = sdCardPath.substring(0, sdCardPath.indexOf(":"));
                }

                File file = new File(sdCardPath);

                // The fallback path is kept only if it exists and is writable; otherwise the
                // result is null.
                boolean sdCardPathExists = file.exists() && file.canWrite();
                if (!sdCardPathExists) {
                    sdCardPath = null;
                } else {
                    sdCardPath = file.getPath();
                }
            }
        } catch (Exception ex) {
            Log.d("", "getExtrnalData: ");
            sdCardPath = null;
        }
        return sdCardPath;
    }


    /**
     * Builds "Free X of Y" for the volume holding path. It returns an empty string when the total
     * is zero or StatFs fails.
     */
    private String formatStorageInfo(String path) {
        try {
            StatFs statFs = new StatFs(path);
            // Casting to long before multiplying avoids int overflow: 4,000,000 blocks of 4096
            // bytes is 16,384,000,000, far above the int maximum of 2,147,483,647.
            long total = ((long) statFs.getBlockCount()) * statFs.getBlockSize();
            long free = ((long) statFs.getAvailableBlocks()) * statFs.getBlockSize();
            if (total == 0) return "";
            return "Free " + DirectoryActivity.formatFileSize(free) + " of " + DirectoryActivity.formatFileSize(total);
        } catch (Exception e) {
            // The failure is logged with its cause attached, then falls through to the empty
            // string.
            Throwable throwable = new Throwable("getRootSubtitle", e);
            ExtensionKt.logException(throwable);
        }
        return "";
    }

    /**
     * Position 0. getItemViewType treats it as the storage shortcut row only while
     * isRemoteConfigEnabled is true.
     */
    public boolean isStorageRow(int i) {
        return i == 0;
    }

    /**
     * True whenever storage permission is missing, because the slot then holds the permission
     * prompt, or when history is non-empty. False only with permission granted and no history.
     * Most position calculations add one row when this is true.
     */
    public boolean hasVisibleFolders() {
        if (hasStoragePermission) {
            if (historyList == null || historyList.size() <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Position 1 when the storage shortcut row holds position 0, otherwise 0. getItemViewType asks
     * only when the slot is present.
     */
    public boolean isHeaderRow(int i) {
        return isRemoteConfigEnabled ? i == 1 : i == 0;
    }

    /**
     * The sort bar follows the slot, or takes its place when it is absent. Header 1 gives 2 with
     * the slot and 1 without.
     */
    public boolean isSortRow(int i) {
        return hasVisibleFolders() ? i == headerRowCount + 1 : i == headerRowCount;
    }

    /**
     * The footer is the row after the last folder and exists for any non-null folderList.
     * Example: 5 folders, header 1, greeting 0, ad 1, header slot present: 5+3+0+1+1 = 10 = i-1,
     * so i = 11. That is the last index for getItemCount() = 12.
     */
    public boolean isFooterRow(int i) {
        return folderList != null && folderList.size() + 3 + greetingRowCount + adRowCount + headerRowCount
                == (hasVisibleFolders() ? i - 1 : i);
    }

    /**
     * Counts folders + 4 + the three row counts, plus 1 for the slot. A null folderList has no
     * folder or footer rows, so the count is 2 + the counts, plus 1. Example: null list, header 1,
     * greeting 0, ad 0, slot present gives 2+0+0+1+1 = 4.
     */
    @Override
    public int getItemCount() {
        if (folderList != null) {
            int min = showGreeting ? (folderList.size() + 4 + greetingRowCount + adRowCount + headerRowCount) : (folderList.size() + 4 + greetingRowCount + adRowCount + headerRowCount);
            if (hasVisibleFolders()) {
                return min + 1;
            }
            return min;
        } else {
            int min = showGreeting ? (2 + greetingRowCount + adRowCount + headerRowCount) : (2 + greetingRowCount + adRowCount + headerRowCount);
            if (hasVisibleFolders()) {
                return min + 1;
            }
            return min;
        }
    }

    /**
     * Clicking the row opens RecentAddActivity with request code 2000. interactionListener must be
     * an Activity for the cast.
     */
    public class VHRecent extends RecyclerView.ViewHolder {
        public View recentView;
        public TextView countView;

        public VHRecent(View view) {
            super(view);
            recentView = view.findViewById(com.ixrovel.music.videoplayer.R.id.recentView);
            countView = (TextView) view.findViewById(com.ixrovel.music.videoplayer.R.id.textViewcount2);
            recentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interactionListener != null) {
                        ((Activity) interactionListener).startActivityForResult(new Intent((Context) interactionListener, RecentAddActivity.class), 2000);
                    }
                }
            });
        }
    }

    /**
     * Shows watch history as a horizontal list. The host activity is cast to
     * RecyclerViewItemClickListener to receive history item clicks, so it must implement that
     * interface.
     */
    public class VHHeader extends RecyclerView.ViewHolder {
        public final View headerView;
        public RecyclerView historyRecycler;
        public RelativeLayout viewAllLayout;
        public TextView historyCountView;
        public VideoHistoryAdapter historyAdapter;

        public VHHeader(View view) {
            super(view);
            headerView = view;
            historyRecycler = (RecyclerView) view.findViewById(com.ixrovel.music.videoplayer.R.id.historyRV);
            historyCountView = view.findViewById(com.ixrovel.music.videoplayer.R.id.history_count);
            viewAllLayout = view.findViewById(com.ixrovel.music.videoplayer.R.id.history_view_all);

            historyRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

            // Built once with historyList as it is now. Each bind of this row passes the current
            // list through updateItems, after VideoFolderRecyclerViewAdapterNew$2 may have
            // replaced it.
            historyAdapter = new VideoHistoryAdapter(activity, historyList, (RecyclerViewItemClickListener) activity, 2, historyRecycler, false);
            historyRecycler.setAdapter(historyAdapter);

            viewAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(activity, HistoryDetailScreen.class);
                        // Opens the full history screen with request code 253498 and logs the
                        // more-click event. Only ActivityNotFoundException is caught.
                        getActivity(VideoFolderRecyclerViewAdapterNew.this).startActivityForResult(intent, 253498);
                        FirebaseAnalyticsUtils.logSelectItemWithValue(getActivity(VideoFolderRecyclerViewAdapterNew.this).getApplicationContext(), FirebaseAnalyticsUtils.recentPlayedMoreClick, FirebaseAnalyticsUtils.recentPlayedMoreClick, "MORE");
                    } catch (ActivityNotFoundException e) {
                        Throwable throwable = new Throwable("Issue in opening  Activity", e);
                        ExtensionKt.logException(throwable);
                    }
                }
            });
        }
    }

    /**
     * Holds the permission prompt's two buttons. Their click actions are attached in
     * onBindViewHolder.
     */
    public class VHPermission extends RecyclerView.ViewHolder {

        public final TextView allowButton;
        public final TextView mediaPermissionView;

        public VHPermission(View view) {
            super(view);
            allowButton = (TextView) view.findViewById(R.id.allow_button);
            mediaPermissionView = view.findViewById(R.id.media_permission);
        }
    }

    public class VHStatusSaver extends RecyclerView.ViewHolder {
        public TextView statusSaverTextView;

        public VHStatusSaver(View view) {
            super(view);
            statusSaverTextView = view.findViewById(com.ixrovel.music.videoplayer.R.id.textViewItem);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (interactionListener != null) {
                        // Under scoped storage the status screen opens only after a saved folder
                        // grant, through openStatusSaver. Otherwise it opens directly.
                        if (ThemeUtils.isScopedStorage()) {
                            openStatusSaver();
                        } else {
                            Intent intent = new Intent((Context) interactionListener, StatusSaverScreen.class);
                            ((Activity) interactionListener).startActivity(intent);
                        }
                    }
                }
            });

        }
    }

    /**
     * Storage footer. Its subtitles are read from rootSubtitle and sdCardSubtitle when the holder
     * is constructed.
     */
    public class VHFooter extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView subtitleView;
        public CardView sdCardView;
        public TextView sdCardSubtitleView;

        public VHFooter(View itemView) {
            super(itemView);
            this.rootView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.ll_root);
            sdCardView = (CardView) itemView.findViewById(com.ixrovel.music.videoplayer.R.id.sd_card);
            subtitleView = (TextView) itemView.findViewById(com.ixrovel.music.videoplayer.R.id.subtitle_text);
            sdCardSubtitleView = (TextView) itemView.findViewById(com.ixrovel.music.videoplayer.R.id.sd_card_sub_title);

            // INVISIBLE rather than GONE keeps the SD card card's space in the layout.
            if (TextUtils.isEmpty(sdCardSubtitle) || sdCardSubtitleView == null) {
                sdCardView.setVisibility(View.INVISIBLE);
            } else {
                sdCardView.setVisibility(View.VISIBLE);
                sdCardSubtitleView.setText(sdCardSubtitle);
            }

            if (sdCardView != null) {
                sdCardView.setOnClickListener(this::onSdCardClicked);
            }

            if (rootView != null) {
                rootView.setOnClickListener(this::onRootClicked);
            }

            if (subtitleView != null) {
                subtitleView.setText(rootSubtitle);
            }
        }

        /**
         * Both footer cards open DirectoryActivity. A boolean extra tells it which card was used,
         * and both log the same analytics event.
         */
        private void onSdCardClicked(View view) {
            if (interactionListener != null) {
                Intent intent = new Intent((Context) interactionListener, DirectoryActivity.class);
                intent.putExtra("clicked_on_sd_card", true);
                ((Activity) interactionListener).startActivity(intent);
                FirebaseAnalyticsUtils.logEventWithParam(getActivity(VideoFolderRecyclerViewAdapterNew.this), "HomeDirectorySearch", "HomeDirectorySearch", "HomeDirectorySearch");
            }
        }

        private void onRootClicked(View view) {
            if (interactionListener != null) {
                Intent intent = new Intent((Context) interactionListener, DirectoryActivity.class);
                intent.putExtra("launch_activity_through_new_adapter", true);
                ((Activity) interactionListener).startActivity(intent);
                FirebaseAnalyticsUtils.logEventWithParam(getActivity(VideoFolderRecyclerViewAdapterNew.this), "HomeDirectorySearch", "HomeDirectorySearch", "HomeDirectorySearch");
            }
        }
    }


    /**
     * Shortcut strip for all videos, downloads, themes, private videos and cleaning.
     */
    public class VHNewTuple extends RecyclerView.ViewHolder {

        public TextView allVideosCountView;
        public TextView downloadCountView;
        public TextView cleanTextView;

        public VHNewTuple(View view) {
            super(view);
            LinearLayout themeClick = view.findViewById(com.ixrovel.music.videoplayer.R.id.theme_click);
            LinearLayout lockIcon = view.findViewById(com.ixrovel.music.videoplayer.R.id.lock_click);
            LinearLayout downlodIcon = view.findViewById(com.ixrovel.music.videoplayer.R.id.download_click);
            LinearLayout allVideoicon = view.findViewById(com.ixrovel.music.videoplayer.R.id.all_videos);
            LinearLayout clean_master = view.findViewById(com.ixrovel.music.videoplayer.R.id.video_clean_master);
            cleanTextView = view.findViewById(com.ixrovel.music.videoplayer.R.id.tv_clean);
            allVideosCountView = view.findViewById(com.ixrovel.music.videoplayer.R.id.all_videos_file_count);
            downloadCountView = view.findViewById(com.ixrovel.music.videoplayer.R.id.download_file_count);

            // The file counts are written once, here, so a later change to allVideosCount or
            // downloadCount shows only in a new holder.
            try {
                allVideosCountView.setText(allVideosCount + " files");
                downloadCountView.setText(downloadCount + " files");
            } catch (Exception e) {
                Log.d("kjsndd", "number_of_files 2 = " + e.toString());
            }


            if (allVideoicon != null) {
                allVideoicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (interactionListener != null) {
                            ((Activity) interactionListener).startActivityForResult(new Intent((Context) interactionListener, RecentAddActivity.class), 2000);
                        }
                    }
                });
            }
            clean_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the history screen in cleaning mode with the current large-file size
                    // and count, using request code 253498.
                    Intent intent = new Intent(activity, HistoryDetailScreen.class);
                    intent.putExtra("CLEAN_MASTER", true);
                    intent.putExtra("large_files_size", largeFilesSize);
                    intent.putExtra("large_files_count", largeFilesCount);
                    getActivity(VideoFolderRecyclerViewAdapterNew.this).startActivityForResult(intent, 253498);
                }
            });

            themeClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adListener != null) {
                        // With an ad listener, the theme screen opens only after the interstitial
                        // is dismissed, on the UI thread. Without one it opens at once. The
                        // analytics event is logged in both cases.
                        adListener.showInterstitialAd(new InterstitialAdEventCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                ThemeUtils.isAdShowing = false;
                                // runOnUiThread takes a function returning Unit, which is why
                                // openThemes is declared to return Unit.
                                UtilsKt.runOnUiThread(this::openThemes);
                            }

                            private Unit openThemes() {
                                DialogUtils.startNewThemeActivity(getActivity(VideoFolderRecyclerViewAdapterNew.this));
                                return null;
                            }
                        }, "");
                    } else {
                        DialogUtils.startNewThemeActivity(getActivity(VideoFolderRecyclerViewAdapterNew.this));
                    }
                    FirebaseAnalyticsUtils.logEventWithParam(getActivity(VideoFolderRecyclerViewAdapterNew.this), "HomeNewIconThemes", "HomeNewIconThemes", "HomeNewIconThemes");
                }
            });

            lockIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The private video folder opens only from the ad's dismissal callback, so
                    // this needs a running activity and a non-null adListener.
                    if (ThemeUtils.isActivityRunning(getActivity(VideoFolderRecyclerViewAdapterNew.this))) {
                        if (adListener != null) {
                            adListener.showInterstitialAd(new InterstitialAdEventCallback() {

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    ThemeUtils.isAdShowing = false;
                                    UtilsKt.runOnUiThread(this::openHider);
                                    FirebaseAnalyticsUtils.logEventWithParam(getActivity(VideoFolderRecyclerViewAdapterNew.this), "HomeNewIconHider", "HomeNewIconHider", "HomeNewIconHider");
                                }

                                private Unit openHider() {
                                    openHiderFolder();
                                    return null;
                                }
                            }, "");
                        }
                    }
                }
            });

            downlodIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adListener != null) {
                        // The ad is requested with no callback, and the downloads screen starts
                        // right away without waiting for it.
                        adListener.showInterstitialAd(null, "");
                    }
                    VideosTabActivity.Companion.start(getActivity(VideoFolderRecyclerViewAdapterNew.this));
                    FirebaseAnalyticsUtils.logEventWithParam(getActivity(VideoFolderRecyclerViewAdapterNew.this), "HomeNewIconDownloads", "HomeNewIconDownloads", "HomeNewIconDownloads");
                }

            });
        }
    }

    /**
     * Opens PlaylistActivity and logs the playlists button event. interactionListener must be an
     * Activity.
     */
    public class VHPlaylist extends RecyclerView.ViewHolder {

        public View playlistView;

        public VHPlaylist(View view) {
            super(view);
            playlistView = view.findViewById(com.ixrovel.music.videoplayer.R.id.playlist_view);
            playlistView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (interactionListener != null) {
                        FirebaseAnalyticsUtils.logEventWithParam((Context) interactionListener, "BTN_Playlists", "Coming_From", "Home_Videos");
                        ((Activity) interactionListener).startActivity(new Intent((Context) interactionListener, PlaylistActivity.class));
                    }
                }
            });
        }
    }

    /**
     * Its visibility is set from showFileManager at construction and is not updated on later
     * binds.
     */
    public class VHFileManager extends RecyclerView.ViewHolder {

        public TextView fileManagerCountView;

        public VHFileManager(View view) {
            super(view);
            if (showFileManager) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
            fileManagerCountView = view.findViewById(com.ixrovel.music.videoplayer.R.id.textViewcount2);
            // Under scoped storage the count view shows only while the checked package is not
            // installed. Otherwise it stays hidden.
            if (ThemeUtils.isScopedStorage()) {
                if (ThemeUtils.isAppInstalled(getActivity(VideoFolderRecyclerViewAdapterNew.this), "filemanager.files.fileexplorer.android.folder")) {
                    fileManagerCountView.setVisibility(View.GONE);
                } else {
                    fileManagerCountView.setVisibility(View.VISIBLE);
                }
            } else {
                fileManagerCountView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Folder row. onBindViewHolder sets folderInfo, and the menu icon's click arrives at onClick
     * below.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView folderCountView;
        public final TextView folderNameView;
        public final View itemViewRoot;
        public final ImageView menuIcon;
        public final ImageView folderIcon;
        public VideoFolderinfo folderInfo;
        public TextView newTagView;

        public ViewHolder(View fragmentView) {
            super(fragmentView);
            itemViewRoot = fragmentView;
            folderCountView = fragmentView.findViewById(com.ixrovel.music.videoplayer.R.id.textViewcount2);
            folderNameView = fragmentView.findViewById(com.ixrovel.music.videoplayer.R.id.textViewItem);
            menuIcon = fragmentView.findViewById(com.ixrovel.music.videoplayer.R.id.menu);
            folderIcon = fragmentView.findViewById(com.ixrovel.music.videoplayer.R.id.image);
            newTagView = fragmentView.findViewById(com.ixrovel.music.videoplayer.R.id.newTag);

            menuIcon.setOnClickListener(this);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + folderNameView.getText() + "'";
        }

        @Override
        public void onClick(View v) {
            // Ignores a click when the holder no longer has a position, when the click came from
            // another view, or when no folder was ever bound.
            if (getAdapterPosition() < 0 || v.getId() != menuIcon.getId() || folderInfo == null) {
                return;
            }

            // The index comes from the current adapter position, not the one at bind time. It is
            // range-checked at both ends before the sheet opens.
            final int folderPosition = toFolderPosition(getAdapterPosition());
            if (folderList != null && folderPosition > -1 && folderPosition < folderList.size()) {
                showFolderMenu(VideoFolderRecyclerViewAdapterNew.this, v, folderPosition, folderInfo.folderName);
            }
        }
    }

    public class VHSort extends RecyclerView.ViewHolder {

        public TextView sortTextView;

        public VHSort(View view) {
            super(view);
            sortTextView = view.findViewById(com.ixrovel.music.videoplayer.R.id.textFolder);
        }
    }

    /**
     * Asks for a new name, prefilled with the current one, and renames the folder within its
     * parent directory. An empty name shows an error. An unchanged name shows a success toast and
     * closes. A missing parent returns silently, and an existing target shows a warning. On
     * success it updates the entry and redraws the list; a failed rename shows an error toast.
     */
    private void showRenameFolderDialog(int position) {
        final String oldName = ((VideoFolderinfo) folderList.get(position)).folderName;
        // Cleared so the field does not carry a name from an earlier dialog.
        newFolderName = "";

        new MaterialDialog.Builder(activity).title(R.string.rename_playlist_menu).theme(Theme.LIGHT).input("new_folder_name", oldName, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                // Both this callback and the positive button read the text field, so newFolderName
                // holds the text as it is when the button is pressed.
                newFolderName = dialog.getInputEditText().getText().toString();
            }
        }).positiveText(R.string.rename_playlist_menu).negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                newFolderName = dialog.getInputEditText().getText().toString();
                if (TextUtils.isEmpty(newFolderName)) {
                    Toasty.error(getActivity(VideoFolderRecyclerViewAdapterNew.this), "Enter folder name.").show();
                } else if (oldName != null && newFolderName != null && oldName.equals(newFolderName)) {
                    Toasty.success(getActivity(VideoFolderRecyclerViewAdapterNew.this), "Folder name is same.").show();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else {
                    File oldFolder = new File(((VideoFolderinfo) folderList.get(position)).folderPath);
                    File oldParentFolder = oldFolder.getParentFile();
                    if (oldParentFolder == null || !oldParentFolder.exists()) {
                        return;
                    }
                    // The new folder is a sibling of the old one: renaming "/x/Old" to "New"
                    // targets "/x/New".
                    File newfolder = new File(oldParentFolder, newFolderName);
                    if (newfolder.exists()) {
                        Toasty.warning(getActivity(VideoFolderRecyclerViewAdapterNew.this), "Folder name is already exist").show();
                        return;
                    }
                    boolean isRename = StorageUtils.rename(oldFolder.getPath(), newfolder.getPath());
                    if (isRename) {
                        if (getActivity(VideoFolderRecyclerViewAdapterNew.this) != null) {
                            StorageUtils.scanMediaFile(getActivity(VideoFolderRecyclerViewAdapterNew.this).getApplicationContext(), newfolder.getAbsolutePath());
                            File save_file_pare = newfolder.getParentFile();
                            if (save_file_pare != null) {
                                StorageUtils.scanMediaFile(getActivity(VideoFolderRecyclerViewAdapterNew.this).getApplicationContext(), save_file_pare.getAbsolutePath());
                            }
                        }

                        // The folder entry is then changed in place, so folderList holds the new
                        // name and path without a reload.
                        Toasty.success(getActivity(VideoFolderRecyclerViewAdapterNew.this), "The Folder has been renamed successfully.").show();
                        ((VideoFolderinfo) folderList.get(position)).folderName = newFolderName;
                        ((VideoFolderinfo) folderList.get(position)).folderPath = newfolder.getPath();
                        VideoFolderRecyclerViewAdapterNew.this.notifyDataSetChanged();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else {
                        Toasty.error(getActivity(VideoFolderRecyclerViewAdapterNew.this), " Error! Please choose different folder name.").show();
                    }
                }
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    public class ListItem {

        public String subtitle = "";
        public String label = "";
    }

    /**
     * Greeting row with the profile image, user name, greetingText and the ad-free shortcut. An
     * error while filling it is logged and leaves the remaining views unset.
     */
    public class VHGreeting extends RecyclerView.ViewHolder {

        public TextView greetingView, usernameView, notificationView;
        public ImageView adFreeIcon;
        public CircleImageView profileImage;
        public ConstraintLayout profileLayout;

        public VHGreeting(View view) {
            super(view);
            greetingView = view.findViewById(com.ixrovel.music.videoplayer.R.id.tv_greeting);
            usernameView = view.findViewById(com.ixrovel.music.videoplayer.R.id.tv_username);
            notificationView = view.findViewById(com.ixrovel.music.videoplayer.R.id.noti_new);
            adFreeIcon = view.findViewById(com.ixrovel.music.videoplayer.R.id.img_no_ads);
            profileImage = view.findViewById(com.ixrovel.music.videoplayer.R.id.card_profile);
            profileLayout = view.findViewById(com.ixrovel.music.videoplayer.R.id.set_profile);

            adFreeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(VideoFolderRecyclerViewAdapterNew.this), AdFreeActivity.class);
                    getActivity(VideoFolderRecyclerViewAdapterNew.this).startActivity(intent);
                }
            });

            try {
                UtilsKt.loadProfileImage(getActivity(VideoFolderRecyclerViewAdapterNew.this), profileImage);
                String name = AppThemePrefrences.getStringPrefOrDefault(getActivity(VideoFolderRecyclerViewAdapterNew.this), "USER_NAME", "User");

                // A missing or empty USER_NAME preference falls back to "User".
                if (name == null || name.isEmpty()) {
                    name = "User";
                }

                usernameView.setVisibility(View.VISIBLE);
                usernameView.setText(name);
                greetingView.setText(getGreetingText(VideoFolderRecyclerViewAdapterNew.this));

                profileLayout.setOnClickListener(this::onProfileClicked);
            } catch (Exception e) {
                Log.d("video_folder", "VHGreeting: " + e);
            }


        }

        /**
         * Does nothing when no fragmentListener is set.
         */
        private void onProfileClicked(View view) {
            if (fragmentListener != null) {
                fragmentListener.openProfile();
            }
        }
    }

    /**
     * Receives the folder and its index in folderList.
     */
    public interface LockVideoListener {
        void onLockFolder(VideoFolderinfo v, int position);
    }

    public interface OnSortListener {
        void onSortClicked();

    }

    public interface NetworkStreamDialogListener {

    }

    /**
     * These static accessors and the setters further down give
     * VideoFolderRecyclerViewAdapterNew$1, $2 and $7, and the inner classes, access to the
     * adapter's fields.
     */
    public static FragmentActivity getActivity(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        return videoFolderRecyclerViewAdapterNew.activity;
    }

    public static VideoFolderFragmentNew.EntryInterstitialAdListener getAdListener(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        return videoFolderRecyclerViewAdapterNew.adListener;
    }

    public static boolean isShowFileManager(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        return videoFolderRecyclerViewAdapterNew.showFileManager;
    }

    public static VideoFolderFragmentNew.OnListFragmentInteractionListener getInteractionListener(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        return videoFolderRecyclerViewAdapterNew.interactionListener;
    }

    public static String getNewFolderName(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        return videoFolderRecyclerViewAdapterNew.newFolderName;
    }

    public static Boolean getHistoryOnHome(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        return videoFolderRecyclerViewAdapterNew.historyOnHome;
    }

    public static String getGreetingText(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        return videoFolderRecyclerViewAdapterNew.greetingText;
    }

    public static LockVideoListener getLockListener(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        return videoFolderRecyclerViewAdapterNew.lockListener;
    }

    public static List getHistoryList(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        return videoFolderRecyclerViewAdapterNew.historyList;
    }

    public static OnSortListener getSortListener(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        return videoFolderRecyclerViewAdapterNew.sortListener;
    }

    /**
     * The argument is a storage path, not a subtitle. The result is formatStorageInfo's text for
     * that path, or an empty string on failure.
     */
    public static String storageSubtitle(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew,
                                         String subtitle) {
        return videoFolderRecyclerViewAdapterNew.formatStorageInfo(subtitle);
    }


    /**
     * Opens the private video screen with request code 2001. It passes the private folder path,
     * using the restricted-storage variant when storage is restricted, and the screen title.
     */
    private void openPrivateVideos() {
        Intent intent = new Intent(activity, PrivateVideoActivity.class);
        if (ThemeUtils.isStorageRestricted(activity)) {
            intent.putExtra("Path", StorageUtils.getPrivateVideoStorageDirR().getPath());
        } else {
            intent.putExtra("Path", StorageUtils.getPrivateVideoStorageDir(activity).getPath());
        }
        intent.putExtra("Title", activity.getResources().getString(R.string.private_videos));
        activity.startActivityForResult(intent, 2001);
    }

    /**
     * Under restricted storage with no saved HIDER_URI grant, it shows the folder-access sheet
     * instead of opening private videos.
     */
    public void openHiderFolder() {
        String sdPermissionUri = AppThemePrefrences.getStringPrefOrDefault(activity, "HIDER_URI", null);
        if (ThemeUtils.isStorageRestricted(activity) && sdPermissionUri == null) {
            AllowFolderBottomSheet.Companion.show(activity, true, false, null);
        } else {
            openPrivateVideos();
        }
    }

    /**
     * Without a saved WHATS_APP_URI grant or an interaction listener, it shows the folder-access
     * sheet, and only while the activity is running.
     */
    public void openStatusSaver() {
        String sdPermissionUri = AppThemePrefrences.getStringPrefOrDefault(activity.getApplicationContext(), "WHATS_APP_URI", null);
        if (sdPermissionUri == null || interactionListener == null) {
            if (ThemeUtils.isActivityRunning(activity)) {
                AllowFolderBottomSheet.Companion.show(activity, false, false, null);
            }
        } else {
            Intent intent = new Intent((Context) interactionListener, StatusSaverScreen.class);
            ((Activity) interactionListener).startActivity(intent);
        }
    }

    /**
     * These setters only change fields, so callers must refresh the list themselves for new row
     * counts to show.
     */
    public static void setGreetingRowCount(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew, int count) {
        videoFolderRecyclerViewAdapterNew.greetingRowCount = count;
    }

    public static void setHeaderRowCount(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew, int count) {
        videoFolderRecyclerViewAdapterNew.headerRowCount = count;
    }

    public static void setAdRowCount(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew, int count) {
        videoFolderRecyclerViewAdapterNew.adRowCount = count;
    }

    public static void setSortPosition(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew, int position) {
        videoFolderRecyclerViewAdapterNew.sortPosition = position;
    }

    public static void setShowStatusSaver(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew, boolean status) {
        videoFolderRecyclerViewAdapterNew.showStatusSaver = status;
    }

    public static void setNewFolderName(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew, String folderName) {
        videoFolderRecyclerViewAdapterNew.newFolderName = folderName;
    }

    public static void setHistoryList(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew, List list) {
        videoFolderRecyclerViewAdapterNew.historyList = list;
    }

    public static void openDeleteFolderDialog(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew,
                                              Activity activity,
                                              VideoFolderinfo videoFolderinfo,
                                              int position) {
        videoFolderRecyclerViewAdapterNew.showDeleteFolderDialog(activity, videoFolderinfo, position);
    }

    /**
     * Confirms a folder deletion and hands it to DeleteVideoFileProgress with request code 2583.
     * On confirmation the path and bucket id come from folderList at position as it is then. A
     * missing listener or a shrunk list shows an error and logs it. Cancel does nothing more.
     */
    private void showDeleteFolderDialog(final Activity v, final VideoFolderinfo files, final int position) {
        new MaterialDialog.Builder(v).title(R.string.delete__folderdialog_title).content(R.string.delete_folder_dialog_content).positiveText(R.string.delete).theme(Theme.LIGHT).contentColor(v.getResources().getColor(com.ixrovel.music.videoplayer.R.color.black)).positiveColor(v.getResources().getColor(com.ixrovel.music.videoplayer.R.color.black)).negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (getInteractionListener(VideoFolderRecyclerViewAdapterNew.this) != null && folderList != null && folderList.size() > position) {
                    Intent intent = new Intent((Context) getInteractionListener(VideoFolderRecyclerViewAdapterNew.this), DeleteVideoFileProgress.class);
                    intent.putExtra("PATH", ((VideoFolderinfo) folderList.get(position)).folderPath);
                    intent.putExtra("BUCKET_ID", ((VideoFolderinfo) folderList.get(position)).bucket_id);
                    intent.putExtra("POS", position);
                    ((Activity) getInteractionListener(VideoFolderRecyclerViewAdapterNew.this)).startActivityForResult(intent, 2583);
                } else {
                    Toasty.normal((Context) getInteractionListener(VideoFolderRecyclerViewAdapterNew.this), "Error in deleting folder").show();
                    Throwable throwable = new Throwable("Error in folder deleting");
                    ExtensionKt.logException(throwable);
                }
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        }).show();
    }

    /**
     * Opens the sheet for folderList index position. ViewHolder.onClick range-checks the index
     * before calling.
     */
    public static void showFolderMenu(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew, View view, int position, String folderName) {
        videoFolderRecyclerViewAdapterNew.showFolderBottomSheet(view, position, folderName);
    }

    private void dismissBottomSheet() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Called by every sheet action after it runs.
     */
    public static void closeFolderMenu(VideoFolderRecyclerViewAdapterNew videoFolderRecyclerViewAdapterNew) {
        videoFolderRecyclerViewAdapterNew.dismissBottomSheet();
    }

    /**
     * Closes the sheet, then opens the rename dialog. An exception from either step, such as an
     * out-of-range index, is logged instead of thrown.
     */
    public void renameFolder(int position) {
        try {
            if (bottomSheet != null && bottomSheet.isShowing()) {
                bottomSheet.dismiss();
            }
            showRenameFolderDialog(position);
        } catch (Exception ex) {
            Throwable throwable = new Throwable("Issue in Rename video", ex);
            ExtensionKt.logException(throwable);
        }
    }
}
