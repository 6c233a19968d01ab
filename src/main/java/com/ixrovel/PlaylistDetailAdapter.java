/*
 * Backs the playlist detail list. Adapter position 0 is a header showing the playlist title, song
 * count, artwork and play and shuffle controls. Later positions are track rows built from a list
 * of MediaPlaylistDbModel. Once native ads are loaded, an ad row appears wherever the position
 * modulo columnCount equals ThemeUtils.firstAdPosition. getItemCount, getItemViewType and
 * getItemPosition must agree on that layout, and toTrackIndex turns any adapter position back into
 * a track index for clicks, menus, selection and drags. Ads arrive from the NativeAdManager
 * singleton either at construction or later through onAdsLoaded. Header views found by the header
 * holder are stored on the adapter so row long presses and updateHeaderVisibility can toggle them.
 */
package com.ixrovel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.StaleDataException;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.activity.CommonMyMediaHeader;
import com.ixrovel.activity.LongPressPlaylistListener;
import com.ixrovel.adapter.TrackAdapter;
import com.ixrovel.helper.EditItemTouchHelperCallback;
import com.ixrovel.helper.ItemTouchInvokeListener;
import com.ixrovel.helper.OnStartDragListener;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.intrface.RecyclerItemMenuListener;
import com.ixrovel.music.DeleteItems;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.callbacklisteners.PlayTrackListener;
import com.ixrovel.themelibrary.Constants;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;
import com.ixrovel.themelibrary.nativeadutils.NativeAdData;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap;
import com.ixrovel.themelibrary.palette.Palette;
import com.ixrovel.themelibrary.ui.CheckView;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;
import com.ixrovel.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;

import kotlin.Unit;

/**
 * Implements EditItemTouchHelperCallback.Listener so an item touch helper can forward drag moves
 * to onItemMove. Most collaborators are public fields. playlistItemClickListener, addMoreListener
 * and headerContainer are not set in the constructor and stay null until assigned from outside;
 * the shown uses of each check for null first.
 */
public class PlaylistDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EditItemTouchHelperCallback.Listener {

    public PlaylistItemClickListener playlistItemClickListener;
    /**
     * Last value computed by getItemCount; it is recomputed on every call, so it is only a cache
     * of the most recent answer.
     */
    public int itemCount;
    /**
     * Raw list whose elements are cast to MediaPlaylistDbModel wherever they are read. Index 0 is
     * the first track and sits at adapter position 1 unless an ad row takes that slot.
     */
    public ArrayList tracks;
    /**
     * Sheet opened most recently by showTrackBottomSheet. It is replaced on each open and closed
     * through dismissBottomSheet.
     */
    public BottomSheetDialog bottomSheet = null;
    public Activity activity;
    public RecyclerItemClickListener recyclerItemClickListener;
    public TrackAdapter.NotifyPlaylistData notifyPlaylistData;
    /**
     * While true, tapping a row reports selection to longPressListener instead of opening the
     * track. Row menu buttons are also hidden on bind, and the drag handle ignores touches.
     */
    public boolean selectionMode = false;
    /**
     * Shows the per-row CheckView while true. The setter does not notify, so rows already on
     * screen change only when they are rebound.
     */
    public boolean checkEnabled = false;
    /**
     * Border drawable for rows whose track index is in selectedPositions; chosen by
     * initSelectedBackground from the theme.
     */
    public Drawable selectedBackground;
    public Drawable normalBackground;
    /**
     * Keys are track indices, since onBindViewHolder looks them up with toDataPosition; only the
     * presence of a key is read. When the map is null, row backgrounds and check states are left
     * untouched.
     */
    public HashMap selectedPositions;
    /**
     * removeContainer and bottomContainer are assigned by ViewHolderHeader, and headerContainer
     * only from outside. Keeping them on the adapter lets a long press on any row, or
     * updateHeaderVisibility, swap the remove bar with the header bars.
     */
    public View removeContainer;
    public View headerContainer;
    public View bottomContainer;
    // Add a flag to control visibility
    public boolean showBottomContainer = true;
    /**
     * Title shown in the header when headerData is null.
     */
    public String playlistName;
    public LongPressPlaylistListener longPressListener;
    public PlayTrackListener playTrackListener;
    public CommonMyMediaHeader headerData;
    public RecyclerItemMenuListener menuListener;
    public OnExtractColorFromBitmap colorExtractor;
    public TrackAdapter.AddMoreClickListener addMoreListener;
    public Boolean boxedFalse = false;
    public OnStartDragListener dragListener;
    public TrackAdapter.HiderListener hiderListener;

    // Native ad placement and state.
    public int columnCount = 10;
    /**
     * columnCount, set from the constructor, is the period of ad rows: one adapter slot in every
     * columnCount is an ad. adsLoaded switches ad rows on in the count and position maths.
     * adEnabled is the per-screen switch passed to the constructor.
     */
    public boolean adsLoaded = false, adEnabled = false;
    /**
     * Holds NativeAdData items. An ad row at adapter position p shows entry (p / columnCount)
     * modulo the list size.
     */
    public ArrayList nativeAds;
    /**
     * Selects the ad row layout in onCreateViewHolder.
     */
    public long adStyle;
    /**
     * Application context passed to the constructor. It is used for Glide track art and for
     * MusicUtils.deleteTracks.
     */
    public Context context;

    /**
     * Stores the collaborators and picks row backgrounds for the theme. When both this screen and
     * the ad manager allow ads, it either takes the already loaded ads at once or registers
     * onAdsLoaded to receive them later. Until then, adsLoaded stays false and no ad rows exist.
     */
    public PlaylistDetailAdapter
            (
                    Context applicationContext,
                    Activity listActivity,
                    ArrayList tracks,
                    PlayTrackListener playTrackListener1,
                    RecyclerItemClickListener itemListener,
                    TrackAdapter.NotifyPlaylistData notifyPlaylist,
                    LongPressPlaylistListener longPressPlaylistListener,
                    String playlistName,
                    CommonMyMediaHeader headerData,
                    RecyclerItemMenuListener menuListener,
                    OnExtractColorFromBitmap colorExtractor,
                    OnStartDragListener dragListener,
                    ItemTouchInvokeListener touchListener,
                    TrackAdapter.HiderListener hiderListener,
                    boolean isAdEnabled,
                    long adType, int columnCount) {

        this.touchInvokeListener = touchListener;
        this.dragListener = dragListener;
        this.context = applicationContext;
        this.playlistName = playlistName;
        this.tracks = tracks;
        this.playTrackListener = playTrackListener1;
        this.activity = listActivity;
        this.recyclerItemClickListener = itemListener;
        this.notifyPlaylistData = notifyPlaylist;
        this.hiderListener = hiderListener;
        this.longPressListener = longPressPlaylistListener;
        this.headerData = headerData;
        this.menuListener = menuListener;
        this.colorExtractor = colorExtractor;

        // Both init methods read the theme and resources through activity, so they must run after
        // activity is assigned above.
        initSelectedBackground();
        initNormalBackground();

        NativeAdManager adMgr = NativeAdManager.INSTANCE;
        // Starts with an empty list whenever ads are enabled globally. The list is replaced when
        // ads are actually taken.
        if (adMgr.getAdsEnabled()) {
            nativeAds = new ArrayList();
        }

        this.adEnabled = isAdEnabled;
        this.adStyle = adType;
        this.columnCount = columnCount;

        if (adEnabled) {
            Log.d("playlistbug", "VideoRecyclerViewAdapter:list " + adMgr.getAdsEnabled() + adMgr.hasLoadedAds());
            if (adMgr.getAdsEnabled()) {
                // Ads already cached: they are taken now and every row is rebound with ad rows
                // counted.
                if (adMgr.hasLoadedAds()) {
                    adsLoaded = true;
                    nativeAds = adMgr.getLoadedNativeAds(null);
                    Log.d("playlistbug", "VideoRecyclerViewAdapter:239 " + nativeAds.size());
                    if (nativeAds != null) {
                        notifyDataSetChanged();
                        Log.d("playlistbug", "Loaded ads:info ad size " + nativeAds.size());
                    }
                } else {
                    // No ads yet: the manager calls onAdsLoaded with the list once they are ready.
                    adMgr.getLoadedNativeAds(list -> onAdsLoaded(list));
                }
            }
        }

    }

    /**
     * Adds the track at pos to the playback queue through MusicUtils.addToQueue, only when pos is
     * inside tracks and the activity is still valid. The bottom sheet is closed in every case. The
     * sheet's add-to-queue action calls this.
     */
    private void deleteTrack(int pos) {
        long songId[] = null;
        if (tracks != null && tracks.size() > 0 && pos < tracks.size()) {
            songId = new long[]{((MediaPlaylistDbModel) tracks.get(pos)).songId};
            if (ThemeUtils.isActivityValid(activity)) {
                MusicUtils.addToQueue(activity, songId);
            }
        }


        dismissBottomSheet();
    }

    /**
     * Closes the current sheet only when the activity is still valid and the sheet is showing. Any
     * exception from dismiss is swallowed, so every action can call this unconditionally.
     */
    private void dismissBottomSheet() {
        try {
            if (ThemeUtils.isActivityValid(activity) && bottomSheet != null) {
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Light theme uses the white border, replaced by the gradient border on gradient themes. Dark
     * theme uses the dark border.
     */
    private void initSelectedBackground() {
        if (!ThemeUtils.isDarkTheme(activity)) {
            selectedBackground = (activity.getResources().getDrawable(R.drawable.rectangle_border_music_w));
            if (ThemeUtils.isGradientTheme(activity)) {
                selectedBackground = (activity.getResources().getDrawable(R.drawable.rectangle_border_music_gradient));
            }
        } else
            selectedBackground = (activity.getResources().getDrawable(R.drawable.rectangle_border_music_g));
    }

    /**
     * Returns the installed version code of a fixed companion package, or 101 when that package is
     * not found. openTrimAudio treats 101 as the package being absent.
     */
    private int getConverterVersionCode(PackageManager pm) {
        int versionCode = 101;
        try {
            PackageInfo pInfo;
            pInfo = pm.getPackageInfo("mp3converter.videotomp3.ringtonemaker", 0);
            Log.d("versioncode", pInfo.versionName);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return versionCode;
        }
        return versionCode;
    }

    /**
     * Callback used by NativeAdManager. It stores the list, enables ad rows and rebinds every row,
     * which changes getItemCount and shifts every later position. It returns null as the Unit
     * result the Kotlin callback type expects.
     */
    private Unit onAdsLoaded(ArrayList list) {
        Log.d("playlistbug", "VideoRecyclerViewAdapter:else  " + list);
        adsLoaded = true;
        nativeAds = list;

        notifyDataSetChanged();
        return null;
    }

    /**
     * Called once the ad ids are known: places the ad rows when native ads are already loaded,
     * else waits for them as the constructor does.
     */
    public void setAddMorePosition() {
        NativeAdManager adMgr = NativeAdManager.INSTANCE;
        // Returns early when ads are off for this screen or globally, or already loaded, so a
        // second call cannot replace the ad list.
        if (!adEnabled || adsLoaded || !adMgr.getAdsEnabled()) return;
        if (adMgr.hasLoadedAds()) {
            onAdsLoaded(adMgr.getLoadedNativeAds(null));
        } else {
            adMgr.getLoadedNativeAds(list -> onAdsLoaded(list));
        }
    }

    private void setCheckViewState(boolean containsKey, CheckView checkView) {
        if (containsKey) {
            checkView.setChecked(true);
        } else {
            checkView.setChecked(false);
        }
    }

    /**
     * Explains why write-settings access is needed. Allow opens the system write-settings screen
     * for this package with request code 543, so the activity's onActivityResult receives the
     * outcome. If no screen can handle it, a warning toast is shown instead. Cancel only shows a
     * toast.
     */
    private void showPermissionDialog(Activity mActivity) {
        new MaterialDialog.Builder(mActivity)
                .theme(Theme.LIGHT)
                .content(R.string.write_permisson_dialog_content)
                .positiveText(R.string.allow)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        try {
                            Intent intentGrantPermission = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intentGrantPermission.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                            mActivity.startActivityForResult(intentGrantPermission, 543);
                        } catch (ActivityNotFoundException e) {
                            Toasty.warning(mActivity, "Something went wrong").show();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Toast.makeText(mActivity.getApplicationContext(), mActivity.getResources().getString(R.string.inconvenience), Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    private boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Builds a new MediaPlaylistDbModel from the track's ids, names and path, with an empty last
     * field, and passes it to notifyPlaylistData.addSong. It then opens the add-to-playlist
     * dialog, but only if a playlistItemClickListener was set from outside and the activity is
     * valid.
     */
    public final void addToPlaylist(int pos) {
        long audioId = ((MediaPlaylistDbModel) tracks.get(pos)).songId;
        long albumId = ((MediaPlaylistDbModel) tracks.get(pos)).albumId;
        String audioName = ((MediaPlaylistDbModel) tracks.get(pos)).trackName;
        String artist = ((MediaPlaylistDbModel) tracks.get(pos)).artistName;
        String path = ((MediaPlaylistDbModel) tracks.get(pos)).path;
        MediaPlaylistDbModel addedSong = new MediaPlaylistDbModel(audioId, albumId, artist, audioName, path, "");
        if (notifyPlaylistData != null) {
            notifyPlaylistData.addSong(addedSong);
        }

        if (ThemeUtils.isActivityValid(activity)) {
            if (playlistItemClickListener != null)
                MusicUtils.showAddToPlaylistDialog(activity, playlistItemClickListener, 1);
        }
    }

    /**
     * position carries an album id, which is appended to MusicUtils.albumArtUri to form the art
     * URI. Glide loads it with a placeholder and a 0.1 size thumbnail. Nothing loads when context
     * is null.
     */
    public final void loadTrackImage(long position, ItemViewHolder holder) {
        Uri uri = ContentUris.withAppendedId(MusicUtils.albumArtUri, position);
        if (uri != null) {
            if (context != null) {

                Glide.with(context).load(uri).placeholder(R.drawable.song_place_holder).thumbnail(0.1f).into(holder.artworkImage);
            }
        } else {
            holder.artworkImage.setImageResource(0);
        }
    }

    /**
     * Hands the image URL, the header image view and the background view to Palette together with
     * colorExtractor. It then loads the URL as a bitmap into the header image. A null URL is
     * passed through for playlists without header data, and any exception falls back to
     * Constants.defaultPlaylistImage.
     */
    public final void loadHeaderImage(ViewHolderHeader holder, String imageUrl) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.create_playlist_bg);
            new Palette(activity, holder.playlistImageView, null, requestOptions, colorExtractor, null, holder.backgroundView, imageUrl);

            Glide.with(activity).asBitmap()
                    .thumbnail(0.1f)
                    .load(imageUrl)
                    .placeholder(R.drawable.create_playlist_bg)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.playlistImageView);
        } catch (Exception e) {
            holder.playlistImageView.setImageResource(Constants.defaultPlaylistImage);
        }
    }

    /**
     * Without write-settings permission, it reports menu code 2 with the song id to menuListener,
     * shows the permission dialog and returns false. With the permission, it sets the ringtone
     * through MusicUtils and returns true.
     */
    public final boolean trySetRingtone(Activity mActivity, long songId) {
        if (!Settings.System.canWrite(mActivity)) {
            menuListener.onMenuItemClickListener(songId, 2);
            showPermissionDialog(mActivity);
            return false;
        } else {
            MusicUtils.setRingtone(mActivity, songId);
            return true;
        }
    }

    /**
     * The result of trySetRingtone is not used here; the sheet closes whether or not the ringtone
     * was set.
     */
    public final void setRingtoneAndDismiss(long songId) {
        trySetRingtone(activity, songId);
        dismissBottomSheet();

    }

    /**
     * Inflates a new sheet on every call and wires each action to the track at position. position
     * is a track index, already stripped of header and ad rows by the caller, not an adapter
     * position. The detail action is hidden and the remove action shown.
     */
    public final void showTrackBottomSheet(final int position) {
        View musicDialogView = activity.getLayoutInflater().inflate(R.layout.track_bottom_sheet_music, null);

        bottomSheet = new BottomSheetDialog(activity);
        bottomSheet.setContentView(musicDialogView);
        bottomSheet.show();
        bottomSheet.setCanceledOnTouchOutside(true);
        View addToList = bottomSheet.findViewById(R.id.action_addtolist);
        View lock = bottomSheet.findViewById(R.id.action_lock);
        View share = bottomSheet.findViewById(R.id.action_share);
        View addToQueue = bottomSheet.findViewById(com.ixrovel.music.R.id.action_addtoque);
        View delete = bottomSheet.findViewById(com.ixrovel.music.R.id.action_play);
        View setRingtone = bottomSheet.findViewById(R.id.action_ringtone);
        TextView songName = bottomSheet.findViewById(com.ixrovel.music.R.id.song_name);
        View action_delete = bottomSheet.findViewById(com.ixrovel.music.R.id.action_delete);
        View audioCutter = bottomSheet.findViewById(R.id.action_audio_cutter);
        View removeButton = bottomSheet.findViewById(R.id.action_remove);
        ((LinearLayout) bottomSheet.findViewById(R.id.action_detail)).setVisibility(View.GONE);
        // Passes the track to hiderListener when one is set, then closes the sheet directly rather
        // than through dismissBottomSheet.
        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hiderListener != null) {
                    hiderListener.removeSong((MediaPlaylistDbModel) tracks.get(position));
                }

                bottomSheet.dismiss();
            }
        });
        if (removeButton != null)
            removeButton.setVisibility(View.VISIBLE);

        // Looked up separately from the other actions; its click handler plays the track next.
        View playNextButton = bottomSheet.findViewById(R.id.action_play_next);
        if (tracks != null) {
            // The sheet title is the track name.
            songName.setText(((MediaPlaylistDbModel) tracks.get(position)).trackName);
        }

        // The view with id action_play forwards the track index to recyclerItemClickListener. This
        // is the same call as tapping the row outside selection mode.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tracks != null && tracks.size() > 0)
                    recyclerItemClickListener.onItemClick(position);
                dismissBottomSheet();
            }
        });

        audioCutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTrimAudio(position);
            }
        });

        addToList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToPlaylist(position);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tracks != null && tracks.size() > 0) {
                    String path = ((MediaPlaylistDbModel) tracks.get(position)).path;
                    shareTrack(path);
                }
            }
        });

        // The add-to-queue view calls deleteTrack, which queues the track and closes the sheet.
        addToQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteTrack(position);
            }
        });

        playNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNext(position);
            }
        });

        setRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the song id when tapped, so the ringtone is set for whatever track is at
                // position at that moment.
                setRingtoneAndDismiss(((MediaPlaylistDbModel) tracks.get(position)).songId);
            }
        });
        // First hands the track to notifyPlaylistData.addSong when the index is in range. It then
        // deletes at once when ThemeUtils.canDeleteDirectly allows it, otherwise it opens the
        // DeleteItems confirmation screen, and closes the sheet.
        action_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notifyPlaylistData != null) {
                    if (tracks.size() > 0 && position < tracks.size()) {
                        notifyPlaylistData.addSong((MediaPlaylistDbModel) tracks.get(position));
                    }
                }
                if (ThemeUtils.canDeleteDirectly()) {
                    deleteTrack2(position);
                } else
                    showDeleteConfirmation(null, position);

                dismissBottomSheet();
            }
        });
        // Reports the track through notifyPlaylistData.onSongAdded, with both guards keeping the
        // index inside tracks, then closes the sheet.
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notifyPlaylistData != null) {
                    if (tracks.size() > 0 && position < tracks.size()) {
                        notifyPlaylistData.onSongAdded((MediaPlaylistDbModel) tracks.get(position));
                    }
                }
                dismissBottomSheet();
            }
        });

    }

    /**
     * Builds a description naming the track. The wording depends on whether external storage is
     * removable, and fixed text is used if the format string lacks its argument. It then starts
     * DeleteItems with the song id under "items" and request code 1312, so the activity's result
     * handler sees the outcome.
     */
    public final void showDeleteConfirmation(Cursor c, int pos) {

        try {
            String name = ((MediaPlaylistDbModel) tracks.get(pos)).trackName;
            long[] songId = new long[]{((MediaPlaylistDbModel) tracks.get(pos)).songId};
            Bundle b = new Bundle();
            try {
                String desc = "";
                if (Environment.isExternalStorageRemovable())
                    desc = String.format(activity.getString(R.string.delete_song_desc), name);
                else
                    desc = String.format(activity.getString(R.string.delete_song_desc_nosdcard), name);

                b.putString("description", desc);
            } catch (MissingFormatArgumentException e) {
                b.putString("description", "Song will be permanently deleted from USB storage.");
            }
            b.putLongArray("items", songId);
            Intent intent = new Intent();
            intent.setClass(activity, DeleteItems.class);
            intent.putExtras(b);
            activity.startActivityForResult(intent, 1312);
        } catch (CursorIndexOutOfBoundsException ex) {
            Toasty.warning(activity, "Error in file deletion.", Toast.LENGTH_SHORT).show();
        } catch (StaleDataException ex) {
            Toasty.warning(activity, "Error in file deletion.", Toast.LENGTH_SHORT).show();
        }


        dismissBottomSheet();
    }

    /**
     * Follows the same theme rules as initSelectedBackground, except that gradient themes get a
     * transparent background. So only on gradient themes do selected and unselected rows look
     * different; light and dark themes use one drawable for both.
     */
    public final void initNormalBackground() {
        if (!ThemeUtils.isDarkTheme(activity)) {
            normalBackground = (activity.getResources().getDrawable(R.drawable.rectangle_border_music_w));
            if (ThemeUtils.isGradientTheme(activity)) {
                normalBackground = (activity.getResources().getDrawable(com.ixrovel.music.R.drawable.transparent));
            }
        } else
            normalBackground = (activity.getResources().getDrawable(R.drawable.rectangle_border_music_g));
    }

    /**
     * Restores the normal header after a long press swapped it. It hides the remove bar, shows the
     * header container and sets the bottom bar from showBottomContainer. Views not yet assigned
     * are skipped.
     */
    public void updateHeaderVisibility() {
        if (removeContainer != null && removeContainer.getVisibility() == View.VISIBLE) {
            removeContainer.setVisibility(View.GONE);
        }
        if (headerContainer != null) {
            headerContainer.setVisibility(View.VISIBLE);
        }
        if (bottomContainer != null) {
            if (showBottomContainer) {
                bottomContainer.setVisibility(View.VISIBLE);
            } else {
                bottomContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shares the file only when the activity is valid and the path is non-empty. A failure is
     * logged with the path and shown in a long toast.
     */
    public final void shareTrack(String path) {
        try {
            if (ThemeUtils.isActivityValid(activity)) {
                if (!TextUtils.isEmpty(path)) {

                    AppUtils.shareFile(activity, path);
                }

            }
        } catch (Exception exception) {
            ExtensionKt.logException(new Throwable(" Issue in share - " + path, exception));
            Toast.makeText(activity, "Error ! sending failed " + exception.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Remove goes to onRemoveConfirmed; Cancel only closes the dialog.
     */
    public final void showRemoveDialog(Activity activity) {
        new MaterialDialog.Builder(activity)
                .title("Remove songs from playlist")
                .theme(Theme.LIGHT)
                .content(R.string.delete_dialog_warning)
                .positiveText(R.string.remove)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> onRemoveConfirmed(dialog, which))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Only tells addMoreListener that the playlist changed; no track is removed by the shown code
     * here.
     */
    public final void onRemoveConfirmed(MaterialDialog dialog, DialogAction which) {
        if (addMoreListener != null) {
            addMoreListener.onPlaylistChanged();
        }
    }

    /**
     * Queues the track to play next when position is inside tracks and the activity is valid. The
     * sheet closes either way.
     */
    public final void playNext(int position) {
        if (tracks != null && tracks.size() > 0 && position < tracks.size()) {
            long[] list = new long[]{((MediaPlaylistDbModel) tracks.get(position)).songId};
            if (ThemeUtils.isActivityValid(activity)) {
                MusicUtils.playNext(activity, list);
            }
        }
        dismissBottomSheet();
    }

    /**
     * Takes adapter positions and moves one track by adjacent swaps, so the tracks in between
     * shift by one. For example, from index 1 to 3 swaps (1,2) then (2,3): the old index-1 track
     * ends at 3, and the old 2 and 3 move to 1 and 2. Indices at or past the end of tracks return
     * without any change.
     */
    public void moveTrack(int fromPosition, int toPosition) {
        // The header and ad rows are removed here; the positions come straight from the drag
        // callback.
        int fromDataPosition = toTrackIndex(fromPosition);
        int toDataPosition = toTrackIndex(toPosition);

        if (fromDataPosition >= tracks.size() || toDataPosition >= tracks.size()) {
            return;
        }

        if (fromDataPosition < toDataPosition) {
            for (int i = fromDataPosition; i < toDataPosition; i++) {
                Collections.swap(tracks, i, i + 1);
            }
        } else {
            for (int i = fromDataPosition; i > toDataPosition; i--) {
                Collections.swap(tracks, i, i - 1);
            }
        }

        // The notification uses adapter positions rather than track indices, matching the rows
        // RecyclerView shows. Timestamps are then rewritten so their order follows the new list
        // order.
        notifyItemMoved(fromPosition, toPosition);
        updateTrackTimes();
    }

    /**
     * Reorders the local list first, then reports the same move to touchInvokeListener in track
     * indices. Without a list or a listener the move is ignored entirely, so the row does not move
     * either.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (tracks == null || touchInvokeListener == null)
            return;

        moveTrack(fromPosition, toPosition);
        touchInvokeListener.moveItem(toTrackIndex(fromPosition), toTrackIndex(toPosition));
    }

    /**
     * Does not rebind; rows on screen keep their menu buttons until they are bound again.
     */
    public void setSelectionMode(boolean on) {
        selectionMode = on;
    }

    /**
     * Keeps the given list reference and header, then rebinds everything. Later drags reorder and
     * restamp this same list object.
     */
    public void setTracks(ArrayList tracks, CommonMyMediaHeader header) {
        this.tracks = tracks;
        this.headerData = header;
        notifyDataSetChanged();
    }

    public void setTracks(ArrayList tracks) {
        this.tracks = tracks;
        notifyDataSetChanged();
    }

    /**
     * Checks the companion package first. If it is not installed (101), a download dialog is
     * shown; if its version is 7 or lower, an update dialog is shown. In both cases nothing is
     * launched. Otherwise the intent action is started with a BUNDLE extra holding the track path
     * in PATH_LIST and TASK set to TRIM_AUDIO. Launch failures are logged and shown as a warning
     * toast.
     */
    public final void openTrimAudio(int adapterPosition) {
        try {
            int converterVesrion = getConverterVersionCode(activity.getPackageManager());
            if (101 == converterVesrion) {
                ThemeUtils.showConverterDialog(activity, "Free Download");
                return;
            } else if (converterVesrion <= 7) {
                if (converterVesrion <= 7 && ThemeUtils.isActivityValid(activity)) {
                    ThemeUtils.showConverterDialog(activity, "Update");

                }

                return;
            }
        } catch (ActivityNotFoundException throwable) {
            ExtensionKt.logException(throwable);
            return;
        }


        try {
            String filePath = ((MediaPlaylistDbModel) tracks.get(adapterPosition)).path;
            ArrayList<String> list = new ArrayList<String>();
            list.add(filePath);
            Intent intent = new Intent("com.ixrovel.videotomp3converter");
            // Started with FLAG_ACTIVITY_NEW_TASK, so the trimming screen opens in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ArrayList<String> mPathList = new ArrayList<>();
            mPathList.add(filePath);
            Bundle b = new Bundle();
            b.putStringArrayList("PATH_LIST", mPathList);
            b.putString("TASK", "TRIM_AUDIO");
            b.putString("IS_AD_FREE", "NO");
            intent.putExtra("BUNDLE", b);
            activity.startActivity(intent);
        } catch (Exception e) {
            ExtensionKt.logException(e);
            Toasty.warning(activity, "Something went wrong").show();
        }
    }

    /**
     * Asks playTrackListener to start from index 0 without shuffle, passing null as the first
     * argument. When tracks exist, it shows a success toast through SleepTimerUtils.context if
     * that is set; toast failures are ignored.
     */
    private void playAllAndToast() {
        if (playTrackListener != null) {
            playTrackListener.onTrackSelected(null, 0, false);
            if (tracks != null && tracks.size() > 0) {
                try {
                    if (SleepTimerUtils.context != null) {
                        Toasty.success(SleepTimerUtils.context, SleepTimerUtils.context.getString(R.string.playing_songs)).show();
                    }
                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * Same as playAllAndToast with shuffle on. Here the toast is not wrapped in a try block.
     */
    private void shuffleAllAndToast() {
        if (playTrackListener != null) {
            playTrackListener.onTrackSelected(null, 0, true);
            if (tracks != null && tracks.size() > 0) {
                if (SleepTimerUtils.context != null) {
                    Toasty.success(SleepTimerUtils.context, SleepTimerUtils.context.getString(R.string.playing_songs_shuffle_mode)).show();
                }
            }
        }
    }

    /**
     * Rewrites timestamps so they fall by 100 ms per index from the current time: index i gets now
     * minus 100 times i. With 3 tracks and now = T, indices 0, 1 and 2 get T, T-100 and T-200. An
     * empty list leaves the loop unrun.
     */
    public final void updateTrackTimes() {
        long currentTime = System.currentTimeMillis() - ((tracks.size() - 1) * 100L);
        for (int i = tracks.size() - 1; i >= 0; i--) {
            ((MediaPlaylistDbModel) tracks.get(i)).setTimeStamp(currentTime + ((tracks.size() - 1 - i) * 100L));
        }
    }

    /**
     * Does not notify; visible rows show or hide checks only when rebound.
     */
    public void setCheckEnabled(boolean checkEnabled) {
        this.checkEnabled = checkEnabled;
    }

    /**
     * Keeps the caller's map, whose keys must be track indices. Rows reflect it only when rebound.
     */
    public void setSelectedPositions(HashMap selectedPositions) {
        this.selectedPositions = selectedPositions;
    }

    /**
     * Receives drag moves in track indices from onItemMove; assigned in the constructor.
     */
    public ItemTouchInvokeListener touchInvokeListener;

    /**
     * Deletes the track through MusicUtils.deleteTracks with the application context, with no
     * confirmation step. The sheet's delete action uses it when ThemeUtils.canDeleteDirectly is
     * true.
     */
    public final void deleteTrack2(int pos) {
        long songId[] = null;
        if (tracks != null && tracks.size() > 0) {
            songId = new long[]{((MediaPlaylistDbModel) tracks.get(pos)).songId};
            MusicUtils.deleteTracks(context, songId);
        }

    }

    /**
     * Removes the header slot: position 1 becomes track 0, and 0 (the header itself) stays 0.
     */
    public final int toDataPosition(int position) {
        return position > 0 ? position - 1 : position;
    }

    /**
     * Example with firstAdPosition 3 and columnCount 10: adapter position 5 becomes 4 after the
     * one ad at 3, then track index 3.
     */
    private int toTrackIndex(int position) {
        // Removes the ad rows and then the header row from an adapter position.
        return toDataPosition(getItemPosition(position));
    }

    /**
     * Type 0 inflates the header, type 2 an ad row whose layout depends on adStyle (1 and 4 share
     * one layout), and any other type a track row. adStyle values not listed use the big
     * video-list ad layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.d("playlistbug", "onCreateViewHolder: " + viewType + adStyle);

        View view;

        if (viewType == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(com.ixrovel.music.R.layout.new_playlist_detail_header_new, viewGroup, false);

            return new ViewHolderHeader(view);
        } else if (viewType == 2) {

            if (adStyle == 1L) {
                view = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.common_native_ad, viewGroup, false);
                return new MyAdHolder(view);
            } else if (adStyle == 2L) {
                view = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.native_ad_layout_videolist_new, viewGroup, false);
                return new MyAdHolder(view);
            } else if (adStyle == 3L) {
                view = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.native_ad_card_layout, viewGroup, false);
                return new MyAdHolder(view);
            } else if (adStyle == 4L) {
                view = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.common_native_ad, viewGroup, false);
                return new MyAdHolder(view);
            } else if (adStyle == 5L || adStyle == 6L) {

                return null;
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.native_ad_layout_videolist_big, viewGroup, false);
                return new MyAdHolder(view);
            }
        } else {

            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(com.ixrovel.music.R.layout.track_list_item_search_slide, viewGroup, false);


            return new ItemViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is an adapter position. getItemPosition removes ad rows, so for track rows
        // itemPosition - 1 is the track index.
        int itemPosition = getItemPosition(position);

        if (holder instanceof ViewHolderHeader) {
            final ViewHolderHeader viewHolder = (ViewHolderHeader) holder;
            // With header data, the count, title and image URL come from it. Without it, the count
            // shows 0, the title is playlistName and the image falls back to the placeholder.
            if (headerData != null) {
                viewHolder.songCount.setText(String.valueOf(headerData.count));
                viewHolder.albumName.setText(headerData.title);
                loadHeaderImage(viewHolder, headerData.subtitle);
            } else {
                viewHolder.songCount.setText("0");
                viewHolder.albumName.setText(playlistName);
                loadHeaderImage(viewHolder, null);
            }
            // showBottomContainer is reapplied on every header bind, so a change to the flag shows
            // once the header rebinds.
            if (bottomContainer != null) {
                if (showBottomContainer) {
                    bottomContainer.setVisibility(View.VISIBLE);
                } else {
                    bottomContainer.setVisibility(View.GONE);
                }
            }
        } else if (!(holder instanceof MyAdHolder)) {
            ItemViewHolder mHolder = (ItemViewHolder) holder;
            mHolder.line1Text.setText(((MediaPlaylistDbModel) tracks.get(itemPosition - 1)).trackName);
            mHolder.line2Text.setText(((MediaPlaylistDbModel) tracks.get(itemPosition - 1)).artistName);
            ExtensionKt.applyBoldFont(mHolder.line1Text);
            loadTrackImage(((MediaPlaylistDbModel) tracks.get(itemPosition - 1)).albumId, mHolder);
            // Visibility is changed only when it differs from the wanted state.
            if (checkEnabled) {
                if (mHolder.checkView.getVisibility() == View.GONE) {
                    mHolder.checkView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mHolder.checkView.getVisibility() == View.VISIBLE) {
                    mHolder.checkView.setVisibility(View.GONE);
                }
            }
            if (selectionMode) {
                mHolder.menuButton.setVisibility(View.GONE);
            } else {
                mHolder.menuButton.setVisibility(View.VISIBLE);
            }

            // Selection is looked up by track index (itemPosition minus the header). Without a
            // map, a recycled view keeps the background it had before.
            if (selectedPositions != null) {
                setCheckViewState(selectedPositions.containsKey(toDataPosition(itemPosition)), mHolder.checkView);
                if (selectedPositions.containsKey(toDataPosition(itemPosition))) {
                    mHolder.itemView.setBackground(selectedBackground);
                } else {
                    mHolder.itemView.setBackground(normalBackground);
                }
            }
            // A new listener is set on each bind and captures this holder. Drags start on press
            // and end on release only outside selection mode. Returning false leaves the event to
            // other handlers.
            mHolder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (dragListener != null && !isSelectionMode()) {
                        if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                            dragListener.onStartDrag(mHolder);
                        }
                        if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_UP) {
                            dragListener.onDragReleased(mHolder);
                        }
                    }

                    return false;
                }
            });
        } else {
            // Rotates through the loaded ads by block: adPos = position / columnCount modulo the
            // ad count. With columnCount 10, firstAdPosition 3 and 3 ads, the rows at 3, 13, 23
            // and 33 show ads 0, 1, 2 and 0. A single ad is reused everywhere. An empty list, or
            // ads off globally, leaves the row unbound.
            NativeAd adData = null;
            NativeAdManager adMgr = NativeAdManager.INSTANCE;
            if (adMgr.getAdsEnabled()) {
                if (nativeAds != null) {
                    if (nativeAds.size() > 1) {
                        int adPos = position / columnCount;
                        adPos %= nativeAds.size();
                        if (adPos > nativeAds.size()) {
                            adPos = 0;
                        }
                        try {
                            adData = ((NativeAdData) nativeAds.get(adPos)).getNativeAd();
                        } catch (Exception e) {
                            // If the chosen entry cannot be read, the first ad is shown instead.
                            adData = ((NativeAdData) nativeAds.get(0)).getNativeAd();
                        }
                    } else if (nativeAds.size() == 1) {
                        adData = ((NativeAdData) nativeAds.get(0)).getNativeAd();
                    }
                }
            }
            MyAdHolder adHolder = (MyAdHolder) holder;
            // All asset views are filled only when an ad was found; otherwise the inflated layout
            // is left as is.
            if (adData != null) {
                adHolder.headlineText.setText(adData.getHeadline());
                adHolder.callToActionButton.setText(adData.getCallToAction());
                adHolder.adView.setCallToActionView(adHolder.callToActionButton);
                adHolder.adView.setStoreView(adHolder.socialContextText);
                try {
                    Log.d("ad_test", "onBindViewHolder: " + adHolder.adView);
                    adHolder.adView.setIconView(adHolder.appIconView);
                    // The body is set only when non-empty. The icon is hidden when the ad has no
                    // drawable. Exceptions here are ignored, so registration below still happens.
                    if (adHolder.bodyText != null && !TextUtils.isEmpty(adData.getBody())) {
                        adHolder.bodyText.setText(adData.getBody());
                    }

                    Log.d("ad_test", adHolder.adView + " onBindViewHolder: " + adData.getIcon());
                    if (adData.getIcon() != null && adData.getIcon().getDrawable() != null) {
                        ((ImageView) adHolder.adView.getIconView()).setImageDrawable(adData.getIcon().getDrawable());
                    } else {
                        adHolder.appIconView.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }

                // Registration comes last, after the asset views above are assigned, and passes
                // the media view for the ad's main content.
                adHolder.adView.registerNativeAd(adData, adHolder.mediaView);
            }
        }
    }


    /**
     * Maps an adapter position to a list position that still counts the header, by subtracting the
     * ad rows at or before it. With firstAdPosition 3 and columnCount 10, position 14 loses
     * (14-3)/10 + 1 = 2 ads (at 3 and 13), giving 12, which is track 11 after the header.
     * Positions before the first ad are unchanged, results below 0 clamp to 0, and without loaded
     * ads the position is returned as is.
     */
    private int getItemPosition(int position) {
        if (adsLoaded) {
            if (position >= ThemeUtils.firstAdPosition) {
                if (tracks.size() + 1 > ThemeUtils.firstAdPosition) {
                    position -= ((position - ThemeUtils.firstAdPosition) / columnCount) + 1;
                } else {
                    position -= (position - ThemeUtils.firstAdPosition) / columnCount;
                }
            }
            if (position < 0) position = 0;
        }
        return position;
    }

    /**
     * Position 0 is always the header. With ads enabled and loaded, every position whose remainder
     * by columnCount equals firstAdPosition is an ad (type 2); all others are tracks (type 1).
     */
    @Override
    public int getItemViewType(int position) {
        androidx.media3.common.util.Log.d("playlistbug", "getItemViewType: " + position);
        // Type 0 is the header and always appears at position 0.
        if (position == 0)
            return 0;


        int adPos = ThemeUtils.firstAdPosition;
        if (adEnabled) {
            return (adsLoaded && (position % columnCount == adPos)) ? 2 : 1;
        } else {
            return 1;
        }
    }

    /**
     * Counts the header, the tracks and the ad rows. With firstAdPosition 3, columnCount 10 and 20
     * tracks, there are 21 rows before ads, so ads = (21 - 3) / 9 + 1 = 3, giving 24 positions
     * with ads at 3, 13 and 23. Dividing by columnCount - 1 counts the non-ad rows in each ad
     * period. A null list still reports 1 for the header.
     */
    @Override
    public int getItemCount() {
        if (tracks != null) {
            if (adsLoaded) {
                if (tracks.size() + 1 > ThemeUtils.firstAdPosition) {
                    int ads = ((tracks.size() + 1 - ThemeUtils.firstAdPosition) / (columnCount - 1)) + 1;
                    itemCount = tracks.size() + 1 + ads;
                } else {
                    int ads = ((tracks.size() + 1 - ThemeUtils.firstAdPosition) / (columnCount - 1));
                    itemCount = tracks.size() + 1 + ads;
                }
            } else {
                itemCount = tracks.size() + 1;
            }
            return itemCount;
        }
        return 1;
    }

    /**
     * Holds one ad row's views and registers them with the NativeAdView as the headline,
     * call-to-action, body, advertiser and icon assets. The AdChoices view is attached only when
     * the layout contains one.
     */
    public class MyAdHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;
        public ImageView appIconView;
        public MediaView mediaView;
        public TextView headlineText;
        public TextView bodyText;
        public TextView socialContextText;
        public TextView sponsoredLabel;
        public Button callToActionButton;

        public MyAdHolder(View v) {
            super(v);
            adView = (NativeAdView) itemView.findViewById(R.id.ad_view);
            mediaView = (MediaView) itemView.findViewById(R.id.native_ad_media);
            headlineText = (TextView) itemView.findViewById(R.id.native_ad_title);
            bodyText = (TextView) itemView.findViewById(R.id.native_ad_body);
            socialContextText = (TextView) itemView.findViewById(R.id.native_ad_social_context);
            sponsoredLabel = (TextView) itemView.findViewById(R.id.native_ad_sponsored_label);
            callToActionButton = (Button) itemView.findViewById(R.id.native_ad_call_to_action);

            // The icon is searched inside the ad view rather than the whole row.
            appIconView = adView.findViewById(R.id.ad_app_icon);
            adView.setHeadlineView(headlineText);
            adView.setCallToActionView(callToActionButton);
            adView.setBodyView(bodyText);
            adView.setAdvertiserView(sponsoredLabel);

            adView.setIconView(appIconView);
            AdChoicesView adChoicesView = adView.findViewById(R.id.native_ad_choices);
            if (adChoicesView != null) {
                adView.setAdChoicesView(adChoicesView);
            }
        }
    }

    /**
     * Header row. Its constructor also stores the remove and bottom containers on the adapter and
     * wires the back, play-all, shuffle and remove controls.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        public TextView albumName;
        public TextView songCount;
        public TextView playAllButton;
        public TextView shuffleButton;
        public CircleImageView playlistImage;
        public View playAllContainer;
        public View backgroundView;
        public View shuffleAllContainer;
        public ImageView playlistImageView;
        public ImageView backButton;

        public ViewHolderHeader(View view) {
            super(view);
            albumName = (TextView) view.findViewById(com.ixrovel.music.R.id.album_item_name);
            songCount = (TextView) view.findViewById(com.ixrovel.music.R.id.album_item_song);
            playAllButton = (TextView) view.findViewById(com.ixrovel.music.R.id.playallbutton);
            shuffleButton = (TextView) view.findViewById(com.ixrovel.music.R.id.shuffle);

            playlistImage = (CircleImageView) view.findViewById(com.ixrovel.music.R.id.albumimageView1);
            playAllContainer = (View) view.findViewById(com.ixrovel.music.R.id.playallbutton_container);
            backgroundView = view.findViewById(com.ixrovel.music.R.id.backgorund);
            shuffleAllContainer = view.findViewById(com.ixrovel.music.R.id.shuffleall_container);
            // Written to adapter fields, so the most recently created header holder supplies the
            // views that long press and updateHeaderVisibility toggle.
            removeContainer = view.findViewById(com.ixrovel.music.R.id.remove_container);
            bottomContainer = view.findViewById(com.ixrovel.music.R.id.bottom_container);
            playlistImageView = (ImageView) view.findViewById(com.ixrovel.music.R.id.playlistImageview);
            backButton = view.findViewById(com.ixrovel.music.R.id.backBtn);

            // The back control calls onTrackStart on playTrackListener, when that listener is set.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playTrackListener != null) {
                        playTrackListener.onTrackStart();
                    }
                }
            });
            // Applies showBottomContainer as soon as the header is created, before its first bind.
            if (bottomContainer != null) {
                if (showBottomContainer) {
                    bottomContainer.setVisibility(View.VISIBLE);
                } else {
                    bottomContainer.setVisibility(View.GONE);
                }
            }

            playAllContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playAllAndToast();

                }
            });
            shuffleAllContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffleAllAndToast();

                }
            });
            if (removeContainer != null) {
                // Set only when the layout has a remove container; the click opens the remove
                // dialog.
                removeContainer.setOnClickListener(this::onRemoveClick);
            }


        }

        /**
         * Opens the remove dialog only while the activity is still valid.
         */
        private void onRemoveClick(View view) {
            if (ThemeUtils.isActivityValid(activity)) {
                showRemoveDialog(activity);
            }
        }


    }

    /**
     * Track row. Its click, long-press, menu and check listeners are set once here and convert
     * getAdapterPosition with toTrackIndex at the moment of the event, so they follow moves and ad
     * insertion.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView line1Text;
        public TextView line2Text;
        public TextView durationText;
        public ImageView dragHandle;
        public ImageView playIndicator;
        public ImageView menuButton;
        public RoundCornerImageView artworkImage;
        public CheckView checkView;
        public CharArrayBuffer titleBuffer;
        public char titleChars[];


        public ItemViewHolder(View itemView) {
            super(itemView);

            line1Text = (TextView) itemView.findViewById(com.ixrovel.music.R.id.line1);
            line2Text = (TextView) itemView.findViewById(com.ixrovel.music.R.id.line2);
            durationText = (TextView) itemView.findViewById(com.ixrovel.music.R.id.duration);
            playIndicator = (ImageView) itemView.findViewById(com.ixrovel.music.R.id.play_indicator);
            artworkImage = (RoundCornerImageView) itemView.findViewById(com.ixrovel.music.R.id.image_rounded);
            dragHandle = itemView.findViewById(com.ixrovel.music.R.id.dragImage_v);
            menuButton = (ImageView) itemView.findViewById(com.ixrovel.music.R.id.menu);
            checkView = itemView.findViewById(com.ixrovel.music.R.id.item_check_view);

            titleBuffer = new CharArrayBuffer(100);
            titleChars = new char[200];
            // A long press swaps the header bars for the remove bar; the header and bottom bars
            // are hidden only when both exist. It then reports the row view, track index and song
            // id. Returning true consumes the press so no click follows.
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if (longPressListener != null) {
                        if (removeContainer != null) {
                            removeContainer.setVisibility(View.VISIBLE);
                        }
                        if (headerContainer != null && bottomContainer != null) {
                            headerContainer.setVisibility(View.GONE);
                            bottomContainer.setVisibility(View.GONE);
                        }
                        longPressListener.onLongPressItem(itemView, toTrackIndex(getAdapterPosition()), ((MediaPlaylistDbModel) tracks.get(toTrackIndex(getAdapterPosition()))).songId);
                    }
                    return true;
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In selection mode, a tap reports the song id and track index through
                    // onLongPressPlaylist. Otherwise it opens the track through
                    // recyclerItemClickListener.
                    if (longPressListener != null && isSelectionMode()) {
                        longPressListener.onLongPressPlaylist(((MediaPlaylistDbModel) tracks.get(toTrackIndex(getAdapterPosition()))).songId, toTrackIndex(getAdapterPosition()));
                    } else {
                        if (recyclerItemClickListener != null) {
                            recyclerItemClickListener.onItemClick(toTrackIndex(getAdapterPosition()));
                        }
                    }

                }
            });


            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    // The header and ad rows are removed to get the track index. Failures while
                    // opening the sheet are logged and the sheet is closed.
                    pos = toTrackIndex(pos);

                    // With an empty or null list, the problem is logged instead of opening a
                    // sheet. Any failure while building the sheet is logged and the sheet is
                    // closed.
                    if (tracks != null && tracks.size() > 0) {
                        try {
                            showTrackBottomSheet(pos);
                        } catch (Exception e) {
                            ExtensionKt.logException(e);
                            dismissBottomSheet();
                        }
                    } else {
                        ExtensionKt.logException(new Throwable("Cursor Index issue in Track"));
                    }
                }
            });
            // Passes the check view's current isSelected value, the track index and the song id to
            // longPressListener when it is set.
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (longPressListener != null) {
                        longPressListener.onLongPressToggle(checkView.isSelected(), toTrackIndex(getAdapterPosition()), ((MediaPlaylistDbModel) tracks.get(toTrackIndex(getAdapterPosition()))).songId);
                    }

                }
            });

        }
    }
}
