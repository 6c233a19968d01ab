/*
 * Binds a cursor of audio tracks to a RecyclerView list that may begin with an album-style header
 * or a sort bar and may mix in ad rows, and getDataPosition maps every list position back to a
 * cursor position. Each track row shows its title, artist, album art loaded with Glide, an
 * optional lyrics marker and its selection state, and it forwards taps, long presses and check
 * toggles to listeners supplied by the host. The row menu stores the track id in selectedSongId,
 * moves the shared cursor to that row and opens a bottom sheet whose actions read that cursor or
 * that id. Header buttons play or shuffle the whole cursor and then finish the hosting activity,
 * and a multi-select path removes the selected rows from the playlist held in playlistId. Column
 * indexes are resolved again each time a cursor arrives through a constructor or swapCursor.
 */
package com.ixrovel.adapter;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.StaleDataException;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.ResultLauncher;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.intrface.RecyclerItemMenuListener;
import com.ixrovel.lyrics.LyricsActivity;
import com.ixrovel.model.MediaHeaderData;
import com.ixrovel.music.DeleteItems;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.KeyValueModel;
import com.ixrovel.themelibrary.LongPressListener;
import com.ixrovel.themelibrary.LyricsListener;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.adapter.KeyValueAdapter;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.lyricsdb.LyricsDB;
import com.ixrovel.themelibrary.lyricsdb.LyricsDao;
import com.ixrovel.themelibrary.lyricsdb.LyricsModal;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;
import com.ixrovel.themelibrary.ui.CheckView;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;
import com.ixrovel.utils.AppUtils;
import com.ixrovel.utils.LyricsDbHolder;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;

import query.HeaderType;
import query.QueryType;

/**
 * Uses the inherited cursor, context and ad state (adsLoaded, adInterval, nativeAdsHolder,
 * nativeAdsNew, bannerAds, adType, appInfo, showHomeAds). Row types produced here are 10 for the
 * header, 2 and 4 for ad slots and 0 for tracks.
 */
public class TrackAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Stores the song ID of the song for which the context menu was opened
     */
    public long selectedSongId = 0;
    /**
     * Receives the cursor position of a tapped row when selection mode is off or no long-press
     * listener is set.
     */
    public RecyclerItemClickListener itemClickListener;
    /**
     * When true, every bound row shows its check view. Rows already on screen keep their old state
     * until they are bound again.
     */
    public boolean showCheckBoxes = false;
    /**
     * In selection mode, row taps go to onSelectionRange instead of itemClickListener, and each
     * row's menu button is hidden.
     */
    public boolean selectionMode = false;
    /**
     * Keyed by cursor position, not list position. A true entry checks the row and paints it with
     * checkedBackgroundColor, and removeSelectedFromPlaylist treats every key as a row to remove.
     */
    public SparseBooleanArray selectedItems;
    /**
     * Set asynchronously by loadThemeColors. Until then it stays 0, which Android draws as fully
     * transparent.
     */
    public int checkedBackgroundColor = 0;
    public int normalBackgroundColor = 0;
    public LongPressListener longPressListener;
    public String songTitle;
    public RecyclerItemMenuListener menuListener;
    public PlaylistItemClickListener playlistItemClickListener;
    /**
     * Holds the most recently opened row menu so that actions can close it through
     * dismissBottomSheet. Opening another menu replaces the reference.
     */
    public BottomSheetDialog bottomSheetDialog = null;
    public AddMoreClickListener addMoreClickListener;
    /**
     * This index and the other column indexes below are resolved by bindColumnIndexes and hold
     * only for the current cursor's projection.
     */
    public int artistColumn;
    /**
     * Shared by the album-art loads of all track rows: the song placeholder while loading, plus
     * automatic disk caching.
     */
    public final RequestOptions requestOptions;
    public int durationColumn;
    public FragmentActivity activity;
    public CheckBox selectAllCheckBox;
    /**
     * Adds one item to getItemCount when there is no headerData and the base count is above zero.
     */
    public Boolean showFooter = false;
    /**
     * When set, position 0 becomes the header row and getDataPosition subtracts it. setHeaderData
     * refreshes the whole list.
     */
    public MediaHeaderData headerData;
    public OnSortListener sortListener;
    /**
     * The header holder finds these views and a long press on a track row switches them. They stay
     * null until a ViewHeaderHolder is created, and they always refer to the most recently created
     * header.
     */
    public View addMoreContainer, removeContainer, bottomContainer;
    /**
     * Target playlist for both single-row and multi-row removal.
     */
    public long playlistId;
    public NotifyPlaylistData playlistDataListener;
    public QueryType queryType;
    public int albumIdColumn;
    public int audioIdColumn;
    /**
     * In layouts with neither headerData nor a sort bar, this moves the ad slot one position
     * earlier in the branch of getItemViewType that does not use NativeAdManager, and it changes
     * the ad count in getDataPosition.
     */
    public Boolean reverseOrder = false;
    public int titleColumn;
    public HiderListener hiderListener;
    /**
     * Controls both the lyrics marker on each row and the lyrics action in the row menu.
     */
    public boolean lyricsEnabled = false;
    /**
     * A raw map looked up with a boxed Long track id. A non-empty value marks the row as having
     * lyrics.
     */
    public HashMap lyricsMap;
    public ResultLauncher resultLauncher;
    /**
     * SORT_TYPE makes position 0 a sort bar even when headerData is null.
     */
    public HeaderType headerType;

    /**
     * Constructor for screens that choose their header type and footer and may show lyrics. The
     * ishide flag is stored as lyricsEnabled, and the lyrics map is taken here once, then
     * refreshed on every track bind while lyrics are enabled.
     */
    public TrackAdapter(RecyclerItemClickListener listener, FragmentActivity activity, Cursor cursor, RecyclerItemMenuListener menuListener, LongPressListener longPressListener, QueryType queryType, HeaderType headerType, Boolean showFooter, NotifyPlaylistData playlistDataListener, HiderListener removeListener, boolean ishide, ResultLauncher resultLauncher,long adCounter, boolean showHomeAds,int adPos,String adUnitId) {
        super(true, cursor, activity, queryType, adCounter, showHomeAds,false,adPos,adUnitId);
        this.activity = activity;
        this.lyricsEnabled = ishide;
        this.resultLauncher = resultLauncher;
        this.itemClickListener = listener;
        this.menuListener = menuListener;
        this.showFooter = showFooter;
        this.queryType = queryType;
        bindColumnIndexes(cursor);
        requestOptions = new RequestOptions().placeholder(com.ixrovel.themelibrary.R.drawable.song_place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        this.longPressListener = longPressListener;
        loadThemeColors();

        if (this.activity != null) {
            normalBackgroundColor = this.activity.getResources().getColor(com.ixrovel.music.R.color.transparent);
        }
        this.headerType = headerType;
        this.playlistDataListener = playlistDataListener;
        this.hiderListener = removeListener;
        lyricsMap= LyricsDbHolder.getLyricsMap();
    }

    /**
     * Leaves headerType and headerData null, so there is no header row, and leaves lyricsEnabled
     * false, which hides the lyrics action, so the null resultLauncher is never reached. The
     * isVideo flag becomes reverseOrder, which moves the ad slot.
     */
    public TrackAdapter(RecyclerItemClickListener listener, FragmentActivity activity, Cursor cursor, RecyclerItemMenuListener menuListener, LongPressListener longPressListener, QueryType queryType, NotifyPlaylistData playlistDataListener, HiderListener removeListener, long adCounter, boolean showHomeAds, boolean isVideo,int adPos,String adUnitId) {
        super(true, cursor, activity, queryType, adCounter, showHomeAds,false,adPos,adUnitId);
        this.activity = activity;
        this.itemClickListener = listener;
        this.menuListener = menuListener;
        this.queryType = queryType;
        reverseOrder = isVideo;

        bindColumnIndexes(cursor);
        requestOptions = new RequestOptions().placeholder(com.ixrovel.themelibrary.R.drawable.song_place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        this.longPressListener = longPressListener;
        loadThemeColors();


        // Without an activity, normalBackgroundColor stays 0, which is also transparent.
        if (this.activity != null && this.activity.getResources() != null) {
            normalBackgroundColor = this.activity.getResources().getColor(com.ixrovel.music.R.color.transparent);
        }

        this.playlistDataListener = playlistDataListener;
        this.hiderListener = removeListener;
    }

    /**
     * Passes QueryType.ALBUMS to the base class but never assigns this.queryType,
     * longPressListener, headerType or the theme colours. As a result the playlist remove action
     * stays hidden, long presses and check toggles do nothing, and both background colours stay 0.
     * The isDir flag becomes reverseOrder.
     */
    public TrackAdapter(RecyclerItemClickListener listener, FragmentActivity activity, Cursor cursor, RecyclerItemMenuListener menuListener, NotifyPlaylistData playlistDataListener, HiderListener removeListener, boolean isLyricsEnabled, ResultLauncher resultLauncher, long adCounter, boolean showHomeAds, boolean isDir,int adPos,String adUnitId) {
        super(true, cursor, activity, QueryType.ALBUMS, adCounter, showHomeAds, true,adPos,adUnitId);
        this.activity = activity;
        this.itemClickListener = listener;
        this.resultLauncher = resultLauncher;
        this.menuListener = menuListener;
        bindColumnIndexes(cursor);
        requestOptions = new RequestOptions().placeholder(com.ixrovel.themelibrary.R.drawable.song_place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        this.playlistDataListener = playlistDataListener;
        this.hiderListener = removeListener;
        lyricsMap= LyricsDbHolder.getLyricsMap();
        lyricsEnabled = isLyricsEnabled;
        reverseOrder = isDir;
    }

    /**
     * Resolves column positions once per cursor so that binds do not look columns up by name. A
     * null cursor returns early and leaves the previous indexes in place.
     */
    private void bindColumnIndexes(Cursor cursor) {
        if (cursor == null)
            return;

        // Title, artist and duration must exist. Otherwise getColumnIndexOrThrow throws
        // IllegalArgumentException out of the constructor or swapCursor.
        titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE);
        artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST);
        durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION);

        // On playlist member cursors, audio_id holds the track while _id is the membership row, so
        // audio_id is preferred and _id is the fallback for plain media cursors.
        try {
            audioIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID);
        } catch (IllegalArgumentException ignored) {
            audioIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
        }

        // The album id is optional. When the column is absent, the previous index (0 at first) is
        // kept and binds read the album id from that column.
        try {
            albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AlbumColumns.ALBUM_ID);
        } catch (IllegalArgumentException ignored) {
        }

    }


    /**
     * Reads the theme flags off the main thread, then picks the checked-row colour. Night mode
     * takes precedence; otherwise black or custom themes get the semi-transparent colour and all
     * other themes get light gray.
     */
    private void loadThemeColors() {
        if (activity == null) {
            return;
        }

        new CoroutineThread() {
            boolean isNightMode = false;
            boolean isBlackTheme = false;
            boolean isCustomTheme = false;

            @Override
            public void doInBackground() {
                isNightMode = ThemeUtils.isNightMode(activity);
                isBlackTheme = ThemeUtils.isBlackTheme(activity);
                isCustomTheme = ThemeUtils.isCustomTheme(activity);
            }

            @Override
            public void onPostExecute() {
                // This unbraced if covers the whole if/else below, so no colour is set when the
                // activity or its resources are gone.
                if (activity != null && activity.getResources() != null)
                    if (!isNightMode) {
                        checkedBackgroundColor = activity.getResources().getColor(com.ixrovel.themelibrary.R.color.material_gray_200);

                        if (isBlackTheme|| isCustomTheme) {
                            checkedBackgroundColor = activity.getResources().getColor(com.ixrovel.themelibrary.R.color.semi_transparent_c);
                        }
                    } else {
                        checkedBackgroundColor = activity.getResources().getColor(com.ixrovel.themelibrary.R.color.night_mode_bg_checkednav);
                    }
            }
        }.executeForActivityLifeCycle(activity);
    }

    public void setPlaylistId(long id) {
        playlistId = id;
    }

    public void setSelectedItems(SparseBooleanArray selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * The listener is told the track id, title and list position just before the online lyrics
     * search is launched.
     */
    public void setLyricsListener(LyricsListener l){
        this.lyricsListener = l;
    }

    public LyricsListener lyricsListener;

    public void setOnSortListener(OnSortListener l) {
        this.sortListener = l;
    }

    public void setShowCheckBoxes(boolean showCheckBoxes) {
        this.showCheckBoxes = showCheckBoxes;
    }

    /**
     * Action for the header's shuffle button. It collects the cursor's track ids, starts shuffled
     * playback from index 0, then finishes the hosting activity with the scale and push-down
     * animation. A null cursor does nothing; a null id list still finishes the activity.
     */
    public void playAll() {
        if (cursor != null) {
            long[] audio = MusicUtils.getSongListForCursor(cursor);
            if (audio != null) {
                MusicUtils.shuffleAll(activity, audio, 0);
            }
            activity.finish();
            activity.overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.push_down_out);
        }
    }

    /**
     * Header for album or playlist detail screens. Its constructor also publishes
     * addMoreContainer, removeContainer and bottomContainer to the adapter, so later long presses
     * control only the most recently created header.
     */
    public class ViewHeaderHolder extends RecyclerView.ViewHolder {
        public TextView titleView, songCountView;
        public RoundCornerImageView albumArt;
        public LinearLayout playAllButton;
        public ImageView shuffleButton, backButton;

        public ViewHeaderHolder(View root) {
            super(root);

            this.albumArt = root.findViewById(com.ixrovel.music.R.id.albumimageView1);
            this.backButton = (RoundCornerImageView) root.findViewById(com.ixrovel.music.R.id.backBtn);
            this.titleView = root.findViewById(com.ixrovel.music.R.id.album_item_name);
            this.songCountView = root.findViewById(com.ixrovel.music.R.id.album_item_song_count);
            this.playAllButton = root.findViewById(com.ixrovel.music.R.id.playallbutton);
            this.shuffleButton = root.findViewById(com.ixrovel.music.R.id.shuffle);
            removeContainer = root.findViewById(com.ixrovel.music.R.id.remove_container);
            bottomContainer = root.findViewById(com.ixrovel.music.R.id.bottom_container);
            addMoreContainer = root.findViewById(com.ixrovel.music.R.id.add_more);

            // Each new header starts in add mode with the add-more and bottom views shown. The
            // remove container keeps its inflated visibility.
            if (addMoreContainer != null) {

                addMoreContainer.setVisibility(View.VISIBLE);
            }

            if (bottomContainer != null) {

                bottomContainer.setVisibility(View.VISIBLE);
            }


            if (addMoreContainer != null)
                addMoreContainer.setOnClickListener(view -> onAddMoreClick(view));
            if (removeContainer != null)
                removeContainer.setOnClickListener(view -> onRemoveClick(view));

            // The title and count are filled in only if headerData is already present.
            // bindCursorViewHolder rewrites the count on each bind using a string resource.
            if (headerData != null) {
                titleView.setText(headerData.album);
            }

            if (headerData != null && !TextUtils.isEmpty(headerData.path)) {
                songCountView.setText(headerData.path + " Song(s)");
            }

            // The play button plays the cursor in order from row 0, and the shuffle button goes
            // through playAll. Both finish the activity.
            playAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playAllFromCursor();
                }
            });

            shuffleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playAll();
                }
            });


        }


        private void onAddMoreClick(View view) {
            if (addMoreClickListener != null) {
                addMoreClickListener.onAddClick();
            }
        }

        /**
         * Only opens a confirmation; the removal runs from the dialog's positive button.
         */
        private void onRemoveClick(View view) {
            showRemoveFromPlaylistDialog(activity);
        }

    }

    /**
     * One track row. Every listener converts getAdapterPosition() through getDataPosition, so
     * callbacks receive cursor positions with the header and ad rows taken out, plus the raw list
     * position where a listener takes it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, subtitleView, lyricsIndicator;
        public CheckView checkView;
        public ImageView playIndicator, menuButton;
        public RoundCornerImageView image;
        public SimpleTarget<Bitmap> artTarget;

        public ViewHolder(View root) {
            super(root);
            this.titleView = root.findViewById(com.ixrovel.music.R.id.line1);
            this.subtitleView = root.findViewById(com.ixrovel.music.R.id.line2);
            this.lyricsIndicator = root.findViewById(com.ixrovel.music.R.id.lyrics);
            this.playIndicator = root.findViewById(com.ixrovel.music.R.id.play_indicator);
            this.image = root.findViewById(com.ixrovel.music.R.id.image);
            this.menuButton = root.findViewById(com.ixrovel.music.R.id.menu);
            this.checkView = root.findViewById(com.ixrovel.music.R.id.item_check_view);

            // A long press enters multi-select: the header switches to its remove container, the
            // listener receives the row, and the select-all box is cleared. Returning true
            // consumes the event, so the click listener does not also fire.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longPressListener != null) {
                        if (removeContainer != null)
                            removeContainer.setVisibility(View.VISIBLE);

                        if (addMoreContainer != null) {

                            addMoreContainer.setVisibility(View.GONE);
                        }

                        if (bottomContainer != null) {

                            bottomContainer.setVisibility(View.GONE);
                        }


                        longPressListener.onItemLongPress(itemView, getDataPosition(getAdapterPosition()), getAdapterPosition());
                        if (selectAllCheckBox != null) {
                            selectAllCheckBox.setChecked(false);
                        }
                    }
                    return true;
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row taps go to onSelectionRange only when selection mode is on and a
                    // long-press listener exists; otherwise they go to itemClickListener, if one
                    // is set.
                    if (longPressListener != null && selectionMode) {
                        longPressListener.onSelectionRange(getDataPosition(getAdapterPosition()), getAdapterPosition());
                    } else if (itemClickListener != null) {
                        itemClickListener.onItemClick(getDataPosition(getAdapterPosition()));
                    }
                }
            });

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Despite its name, this variable holds a cursor position. Rejecting a closed
                    // cursor or an index at or past getCount prevents moveToPosition from leaving
                    // the cursor after its last row, where getLong would throw.
                    int adapterPosition = getDataPosition(getAdapterPosition());
                    if (cursor == null || cursor.isClosed() || adapterPosition >= cursor.getCount()) {
                        ExtensionKt.logException(new Throwable("Cursor Index issue in Track"));

                    }else{
                        try {
                            // The sheet's actions read whatever row the shared cursor points at
                            // when they run. selectedSongId keeps this row's id for play next and
                            // add to queue.
                            cursor.moveToPosition(adapterPosition);
                            selectedSongId = cursor.getLong(audioIdColumn);
                            showBottomSheet(cursor, adapterPosition,getAdapterPosition());
                        } catch (Exception e) {
                            ExtensionKt.logException(new Throwable("Cursor Index issue in Track",e));
                        }
                    }
                }
            });

            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the check view's current selected flag, and the listener decides the
                    // new state.
                    if (longPressListener != null)
                        longPressListener.onSelectionToggled(checkView.isSelected(), getDataPosition(getAdapterPosition()),getAdapterPosition());
                }
            });
        }
    }

    /**
     * Passes a one-item id array to DeleteItems, started for result with request code 1312. The
     * title in its description comes from the cursor's current row.
     */
    private void deleteSong(Cursor cursor, int adapterPosition) {
        if (cursor == null || cursor.isClosed()) {
            ExtensionKt.logException(new Throwable("Cursor has closes"));
        }
        try {
            songTitle = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.TITLE));
            long[] items = {(int) selectedSongId};

            Bundle b = new Bundle();
            try {
                // The wording depends on whether primary external storage is removable. If the
                // chosen string needs more arguments than the single title, String.format throws
                // MissingFormatArgumentException and a fixed English sentence is used instead.
                b.putString("description", String.format(Environment.isExternalStorageRemovable() ? activity.getString(com.ixrovel.themelibrary.R.string.delete_song_desc) : activity.getString(com.ixrovel.themelibrary.R.string.delete_song_desc_nosdcard), songTitle));
            } catch (MissingFormatArgumentException e) {
                b.putString("description", "Song will be permanently deleted from USB storage.");
            }
            b.putLongArray("items", items);
            Intent i = new Intent();
            i.setClass(activity, DeleteItems.class);
            i.putExtras(b);
            activity.startActivityForResult(i, 1312);
        } catch (CursorIndexOutOfBoundsException e) {
            Toasty.warning(activity, "Error in file deletion.", Toast.LENGTH_SHORT).show();
        } catch (StaleDataException e) {
            Toasty.warning(activity, "Error in file deletion.", Toast.LENGTH_SHORT).show();
        }
        dismissBottomSheet();
    }

    /**
     * Uses selectedSongId, which was set when the row menu opened, so it queues that row even if
     * the shared cursor has moved since.
     */
    public final void playNext() {
        long[] list = new long[1];
        list[0] = selectedSongId;
        MusicUtils.playNext(activity, list);
        dismissBottomSheet();
    }

    /**
     * Works like playNext but appends the track to the end of the queue.
     */
    public final void addToQueue(Cursor cursor, int adapterPosition) {
        long[] list = new long[1];
        list[0] = selectedSongId;
        MusicUtils.addToQueue(activity, list);
        dismissBottomSheet();
    }

    /**
     * Plays every row in cursor order from row 0, then finishes the activity. The finish and the
     * transition also run when the cursor is null.
     */
    public void playAllFromCursor() {
        if (cursor != null) {
            MusicUtils.playAll(activity, cursor, 0);
        }
        activity.finish();
        activity.overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.push_down_out);
    }


    /**
     * getConverterVersionCode returns 101 when the converter package is not installed, so that
     * value is checked first and leads to the download prompt. Installed versions above 7 receive
     * the file through an intent, and versions of 7 or lower get the update prompt.
     */
    public final void openAudioCutter(Cursor cursor) {
        int versionCode = getConverterVersionCode(activity.getPackageManager());
        if (101 == versionCode) {
            ThemeUtils.openConverterApp(activity,"Free Download");
        } else if (versionCode > 7) {

            if (cursor != null) {
                try {
                    // The bundle carries a one-item PATH_LIST with the row's file path, TASK set
                    // to TRIM_AUDIO and IS_AD_FREE set to NO. FLAG_ACTIVITY_NEW_TASK starts the
                    // receiving app in its own task. Any failure, such as no activity handling the
                    // action, is only logged.
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                    Intent intent = new Intent("com.ixrovel.videotomp3converter");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(path);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("PATH_LIST", list);
                    bundle.putString("TASK", "TRIM_AUDIO");
                    bundle.putString("IS_AD_FREE", "NO");
                    intent.putExtra("BUNDLE", bundle);
                    activity.startActivity(intent);

                } catch (Exception e) {
                    Log.d("#QW", e.toString());
                }

            }


        } else if (versionCode <= 7) {
             ThemeUtils.openConverterApp(activity,"Update");
        }
    }






    /**
     * Reads the DATA path of the cursor's current row and shares it. A failure to read the column
     * is logged, shareFile reports send failures with a toast, and the sheet closes in every case.
     */
    public final void shareSong(Cursor cursor) {
        if (cursor != null) {
            try {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                shareFile(path);
            } catch (Exception e) {
                ExtensionKt.logException(new Throwable("Add action fatal issue share",e));
            }
        }
        dismissBottomSheet();
    }

    /**
     * Returns the installed app's integer versionCode, or 101 when the package named below is not
     * found. Changing that literal changes which app counts as installed.
     */
    private int getConverterVersionCode(PackageManager packageManager) {

        int VERSION_CODE = 101;
        String versionName;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("mp3converter.videotomp3.ringtonemaker", 0);
            versionName = packageInfo.versionName;
            Log.d("versioncode", versionName);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return VERSION_CODE;
        }
    }


    /**
     * Builds a MediaPlaylistDbModel from the current row, using the track id for both id arguments
     * and the DATA path in the slot after the title. It passes the model to playlistDataListener
     * before the playlist picker opens. A missing or unknown artist becomes Unknown, any exception
     * is logged, and the sheet still closes.
     */
    public final void addToPlaylist(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
                songTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
                long id = cursor.getLong(audioIdColumn);
                String artist = cursor.getString(artistColumn);
                String albumArt = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                if (artist == null || artist.equals(MediaStore.UNKNOWN_STRING)) {
                    artist = "Unknown";
                }
                MediaPlaylistDbModel model = new MediaPlaylistDbModel(id, id, artist, songTitle, albumArt, "");
                if (playlistDataListener != null) {
                    playlistDataListener.addSong(model);
                }
                MusicUtils.showAddToPlaylistDialog(activity, playlistItemClickListener, 1);
            } catch (Exception e) {
                ExtensionKt.logException(new Throwable("Add action fatal issue",e));
            }
        }
        dismissBottomSheet();
    }



    /**
     * Takes the track id from audioIdColumn and overwrites selectedSongId with it. A toast appears
     * only when at least one row was removed.
     */
    public final void removeFromPlaylist(Cursor cursor, int adapterPosition) {
        if (cursor == null || cursor.isClosed()) {
            return;
        }

        if (!cursor.isClosed()) {
            selectedSongId = cursor.getLong(audioIdColumn);
        }

        // Unlike removeSelectedFromPlaylist, this path notifies neither menuListener nor
        // addMoreClickListener.
        int numinserted = MusicUtils.removeFromPlaylist(activity, playlistId, selectedSongId);
        if (numinserted > 0) {
            Toasty.success(activity, "Removed song from playlist successfully").show();
        }

    }

    /**
     * Settings.System.canWrite requires API 23 or later. Without the permission, the method
     * reports code 2 with the song id to menuListener, offers the settings screen and returns
     * false. With it, the ringtone is set at once and the method returns true.
     */
    public final boolean checkWriteSettings(Activity callerActivity) {
        if (!Settings.System.canWrite(callerActivity)) {
            menuListener.onMenuItemClickListener(selectedSongId, 2);
            showWriteSettingsDialog(callerActivity);
            return false;
        }
        MusicUtils.setRingtone(callerActivity, selectedSongId);
        return true;
    }

    /**
     * Each selectedItems key is a cursor position; the shared cursor is moved there to read its
     * track id. Listeners are notified only when at least one row was removed. An empty selection shows
     * an error instead.
     */
    public final void removeSelectedFromPlaylist(Activity activity, MaterialDialog dialog, DialogAction which) {
        if (selectedItems != null && selectedItems.size() > 0) {
            // The loop moves the shared cursor, so afterwards it sits on the last selected key.
            // Track binds move it again before reading.
            long[] list = new long[selectedItems.size()];
            for (int i = 0; i < selectedItems.size(); i++) {
                int position = selectedItems.keyAt(i);
                cursor.moveToPosition(position);
                list[i] = cursor.getLong(audioIdColumn);
            }
            // The removal runs against the activity passed in from the dialog, while the toasts
            // use the adapter's activity. menuListener must be non-null, since it is called
            // without a check.
            int numinserted = MusicUtils.removeFromPlaylist(activity, playlistId, list);
            if (numinserted > 0) {

                Toasty.success(this.activity, "Removed song from playlist successfully").show();
                menuListener.onPlaylistUpdated();


                if (addMoreClickListener != null) {
                    addMoreClickListener.onPlaylistChanged();
                }
            }
        } else {
            Toasty.error(this.activity, "No songs selected").show();
        }
    }

    /**
     * Maps an adapter position to a cursor position, skipping the header row and ad rows.
     */
    public int getDataPosition(int pos) {
        Log.d("musicbug", "getItemPos:1 " + pos);

        // The base-class result is returned unchanged when there is neither headerData nor a sort
        // bar. The rest of the method handles layouts whose position 0 is a header.
        int ans = super.getItemPosition(pos);

        Log.d("musicbug", "getItemPos:2 " + pos);

        if(headerData==null && headerType!=HeaderType.SORT_TYPE){
            return ans;
        }else if(pos==0){
            return 0;
        }

        // Ad rows shift positions only when ads are loaded or held and home ads are shown. In that
        // case one is subtracted for the header, and past ThemeUtils.adPosition the count of
        // non-track rows before pos is subtracted instead. At or below that threshold only the
        // header is removed: with a threshold of 2, pos 2 gives 1.
        if ((adsLoaded || (nativeAdsHolder != null && !nativeAdsHolder.isEmpty() && cursor != null && cursor.getCount()>0)) && showHomeAds) {

            int adPosition = pos - 1;
            if (pos > ThemeUtils.adPosition) {

                int noOfAds;
                // noOfAds counts every non-data row before pos, header included. With
                // ThemeUtils.adPosition 2 and adInterval 10, pos 15 gives ((15 - 3) / 10) + 2 = 3,
                // so cursor position 12. With reverseOrder and no headerData it gives
                // ((15 - 2) / 10) + 1 = 2, so 13.
                if(cursor.getCount()>ThemeUtils.adPosition) {
                    if (!reverseOrder || headerData != null)
                        noOfAds = ((pos - (ThemeUtils.adPosition + 1)) / adInterval) + 2;
                    else
                        noOfAds = ((pos - ThemeUtils.adPosition) / adInterval) +1;
                }else{
                    // When the cursor has no more rows than ThemeUtils.adPosition, the smaller
                    // count is used whatever reverseOrder is.
                    noOfAds = ((pos -ThemeUtils.adPosition) / adInterval) +1;

                }


                adPosition = pos - noOfAds;
            }

            // Clamps the result so that a negative value still maps to row 0.
            if (adPosition < 0) {
                return 0;
            }
            return adPosition;
        }

        // Without ads the only extra row is the header, so the base mapping is reduced by one and
        // clamped at 0.
        ans--;
        if (ans < 0) {
            return 0;
        }
        return ans;
    }


    /**
     * The header and track branches store the passed cursor as this.cursor. Track rows compute
     * their data position from the holder itself.
     */
    @Override
    public void bindCursorViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        if (holder instanceof ViewHeaderHolder) {
            this.cursor = cursor;

            ViewHeaderHolder viewHolder = (ViewHeaderHolder) holder;


            // headerData is non-null here: type 10 becomes a ViewHeaderHolder only when headerType
            // is not SORT_TYPE, and in that case getItemViewType returns 10 only when headerData
            // is set. The art loads from headerData.uri, first as a thumbnail at 5% of full size,
            // with the header placeholder.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(com.ixrovel.music.R.drawable.music_header_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(activity)
                    .asBitmap()
                    .thumbnail(0.05f)
                    .apply(requestOptions)
                    .load(headerData.uri)
                    .into(viewHolder.albumArt);


            // Without a count the text is cleared, so a recycled header does not keep an old
            // count.
            if (headerData != null && !TextUtils.isEmpty(headerData.path) && viewHolder.songCountView != null) {
                viewHolder.songCountView.setText(headerData.path + " " + activity.getString(com.ixrovel.themelibrary.R.string.songs));
            } else {
                viewHolder.songCountView.setText("");
            }
        } else if (holder instanceof SortHolder) {
            SortHolder viewHolder = (SortHolder) holder;

            if (cursor != null) {
                // The sort bar shows the cursor's row count followed by the tracks label.
                viewHolder.allSongsView.setText(cursor.getCount() + " " + context.getString(com.ixrovel.themelibrary.R.string.tracks_menu));
            }

            ExtensionKt.applyBoldFont(viewHolder.allSongsView);

        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            this.cursor = cursor;
            // The cursor position comes from the holder's own list position, and the shared cursor
            // is moved there before any column is read. Every later read in this branch depends on
            // that move.
            int adapterPosition = getDataPosition(holder.getAdapterPosition());
            cursor.moveToPosition(adapterPosition);

            String title = cursor.getString(titleColumn);
            viewHolder.titleView.setText(title);

            ExtensionKt.applyBoldFont(viewHolder.titleView);


            String artist = cursor.getString(artistColumn);
            // A missing artist and MediaStore's unknown marker both show as Unknown, the same rule
            // addToPlaylist uses.
            if (artist == null || artist.equals(MediaStore.UNKNOWN_STRING)) {
                artist = "Unknown";
            }
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
            viewHolder.subtitleView.setText(artist);

            long albumId = cursor.getLong(albumIdColumn);
            long trackId = cursor.getLong(audioIdColumn);
            // The map is fetched again from LyricsDbHolder on each bind, so newly saved lyrics
            // show the next time a row is bound. trackId is boxed to Long for the lookup, so keys
            // of any other type never match and the marker stays hidden.
            if(lyricsEnabled) {
                lyricsMap= LyricsDbHolder.getLyricsMap();
                if(lyricsMap!=null){
                    if (!TextUtils.isEmpty((CharSequence) lyricsMap.get(trackId))) {
                        viewHolder.lyricsIndicator.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.lyricsIndicator.setVisibility(View.GONE);
                    }
                }else{
                    viewHolder.lyricsIndicator.setVisibility(View.GONE);
                }
            }else{
                viewHolder.lyricsIndicator.setVisibility(View.GONE);
            }



            // Art is looked up by album id, so all tracks of one album share the same artwork URI.
            loadAlbumArt(albumId, viewHolder);

            if (showCheckBoxes) {
                if (viewHolder.checkView.getVisibility() == View.GONE) {
                    viewHolder.checkView.setVisibility(View.VISIBLE);
                }
            } else if (viewHolder.checkView.getVisibility() == View.VISIBLE) {
                viewHolder.checkView.setVisibility(View.GONE);
            }

            if (selectionMode) {
                viewHolder.menuButton.setVisibility(View.GONE);
            } else {
                viewHolder.menuButton.setVisibility(View.VISIBLE);
            }

            // Lookups use the cursor position, so selection stays with the right rows whatever the
            // header and ad offsets. When selectedItems is null, the check state and background
            // keep whatever the recycled view had.
            if (selectedItems != null) {
                setCheckViewState(selectedItems.get(adapterPosition), viewHolder.checkView);


                if (selectedItems.get(adapterPosition)) {
                    viewHolder.itemView.setBackgroundColor(checkedBackgroundColor);
                } else {
                    viewHolder.itemView.setBackgroundColor(normalBackgroundColor);
                }
            }
        }
    }

    /**
     * Type 10 becomes a sort bar when headerType is SORT_TYPE and an album-style header otherwise.
     * Every other type this method receives becomes a track row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolderView(ViewGroup parent, int viewType) {

        Log.d("playlistbug", "onCreateHolderView:track oncretaev " + viewType);

        if (viewType == 10) {
            if (headerType == HeaderType.SORT_TYPE) {
                View v = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.music.R.layout.sort_header_new, parent, false);
                return new SortHolder(v);
            } else {

                View view = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.music.R.layout.album_detail_header_new, parent, false);
                return new ViewHeaderHolder(view);
            }

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.music.R.layout.track_list_item_search, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Shows the placeholder at once, then clears this holder's previous Glide target so that art
     * requested for an earlier row cannot land in the recycled view. The URI is
     * MusicUtils.artworkUri with the album id appended; for example, id 42 adds /42.
     */
    public final void loadAlbumArt(long albumId, ViewHolder viewHolder) {
        viewHolder.image.setImageResource(com.ixrovel.themelibrary.R.drawable.song_place_holder);
        if (viewHolder.artTarget != null && activity != null) {
            Glide.with(activity).clear(viewHolder.artTarget);
            viewHolder.artTarget = null;
        }
        Uri sArtworkUri = ContentUris.withAppendedId(MusicUtils.artworkUri, albumId);
        if (sArtworkUri != null &&activity!=null) {
            // Loads give up after 2000 ms. On failure, or when the bitmap is 100 bytes or smaller,
            // the placeholder is kept; for example, a 1x1 ARGB_8888 bitmap (4 bytes) is not shown.
            viewHolder.artTarget = Glide.with(activity).applyDefaultRequestOptions(requestOptions)
                    .asBitmap()
                    .load(sArtworkUri)
                    .placeholder(com.ixrovel.themelibrary.R.drawable.song_place_holder)
                    .timeout(2000)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                            if (viewHolder.image != null) {
                                viewHolder.image.setImageResource(com.ixrovel.themelibrary.R.drawable.song_place_holder);
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition transition) {
                            if (resource.getByteCount() > 100) {
                                if (viewHolder.image != null) {
                                    viewHolder.image.setImageBitmap(resource);
                                }
                            } else {
                                if (viewHolder.image != null) {
                                    viewHolder.image.setImageResource(com.ixrovel.themelibrary.R.drawable.song_place_holder);
                                }
                            }
                        }
                    });
        } else {
            if (viewHolder.image != null) {
                viewHolder.image.setImageResource(com.ixrovel.themelibrary.R.drawable.song_place_holder);
            }
        }

    }

    private void setCheckViewState(boolean state, CheckView checkView) {
        if (state) {
            checkView.setChecked(true);
        } else {
            checkView.setChecked(false);
        }
    }

    /**
     * Builds the per-row menu. cursor is the shared cursor positioned on the row, adapterPosition
     * is the cursor position used by play, and pos is the raw list position passed to
     * lyricsListener. The sheet is shown before its listeners are attached, and each action reads
     * the cursor when it is clicked.
     */
    public final void showBottomSheet(Cursor cursor, final int adapterPosition, int pos) {

        bottomSheetDialog = new BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme);

        View sheetView = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.track_bottom_sheet_music, null);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        LinearLayout add_to_playlist = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_addtolist);
        LinearLayout share = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_share);
        LinearLayout details = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_detail);
        LinearLayout addqueue = bottomSheetDialog.findViewById(com.ixrovel.music.R.id.action_addtoque);

        LinearLayout play = bottomSheetDialog.findViewById(com.ixrovel.music.R.id.action_play);
        LinearLayout setAsRingtone = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_ringtone);
        TextView songname = bottomSheetDialog.findViewById(com.ixrovel.music.R.id.song_name);
        LinearLayout delete = bottomSheetDialog.findViewById(com.ixrovel.music.R.id.action_delete);
        LinearLayout hide = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_lock);
        LinearLayout remove = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_remove);
        LinearLayout playNext = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_play_next);
        LinearLayout cutter = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_audio_cutter);
        LinearLayout lyrics = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_lyrics);

        // The action is hidden unless lyricsEnabled is set. On click, a background task reads the
        // row's id and title and looks up stored lyrics. Any exception there is swallowed, leaving
        // id 0, an empty title and no lyrics, which leads to the online path.
        if(lyricsEnabled){lyrics.setVisibility(View.VISIBLE);}else{lyrics.setVisibility(View.GONE);}
        lyrics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CoroutineThread() {
                    private LyricsModal lyricsModal=null;
                    private long trackId=0;
                    private String trackTitle="";

                    @Override
                    public void doInBackground() {
                        try {
                            LyricsDao lyricsDao = LyricsDB.getInstance(activity).getLyricsDao();
                               trackId = cursor.getLong(audioIdColumn);
                                trackTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
                                lyricsModal = lyricsDao.getLyrics(trackId);
                        } catch (Exception e) {
                        }
                    }
                    @Override
                    public void onPostExecute() {
                        // Once the activity is gone nothing runs, not even dismissal. Stored
                        // non-empty lyrics open in a dialog. Otherwise, if online search is
                        // allowed, the listener is told and LyricsActivity is launched through
                        // resultLauncher with the keyword "lyrics " plus the title, for example
                        // "lyrics Intro".
                        if (ThemeUtils.isActivityAlive(activity)) {

                            if (lyricsModal != null && lyricsModal.getLyricls()!=null && !TextUtils.isEmpty(lyricsModal.getLyricls())) {
                                ThemeUtils.showLyricsDialog(activity, trackId, lyricsModal.getLyricls(), trackTitle, null);
                            } else {

                                if(ThemeUtils.canSearchOnline()) {
                                    if (lyricsListener!=null) {
                                        lyricsListener.onLyricLine(trackId, trackTitle, pos);
                                    }
                                    Intent lyricsIntent = new Intent(activity, LyricsActivity.class);
                                    lyricsIntent.putExtra("keyword","lyrics "+ trackTitle);
                                    if (activity != null) {
                                        resultLauncher.launch(lyricsIntent);
                                    }
                                }else{
                                    ThemeUtils.showOnlineSearchUnavailable(activity);
                                }
                            }
                            TrackAdapter.this.dismissBottomSheet();
                        }
                    }
                }.executeForActivityLifeCycle(activity);




            }
        });
        // The remove action is shown only for playlist contents. The comparison is by enum name
        // and ignores case.
        if (queryType != null && queryType.name().equalsIgnoreCase(QueryType.PLAYLIST_DATA.name())) {
            remove.setVisibility(View.VISIBLE);
        }

        // The title is read right away, so the cursor must already be on the row. A closed cursor
        // or one positioned off its rows throws here, and the menu button's catch logs it.
        songname.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)));

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (cursor != null && !cursor.isClosed()) {
                    // Starts playback of the whole cursor from this row's position.
                    MusicUtils.playAll(activity, cursor, adapterPosition);
                }
                dismissBottomSheet();
            }
        });

        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hideSong receives the shared cursor itself, positioned wherever it is at tap
                // time.
                if (hiderListener != null) {
                    hiderListener.hideSong(cursor);
                }
                bottomSheetDialog.dismiss();
            }
        });

        add_to_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToPlaylist(cursor);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareSong(cursor);
            }
        });

        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Details are shown only for an open cursor and a live activity. Errors while
                // reading the file are dropped, but the sheet still closes.
                if (cursor != null && !cursor.isClosed()) {
                    if (ThemeUtils.isActivityAlive(activity)) {
                        try {
                            showFileProperties(cursor);
                        } catch (Exception e) {

                        }
                        dismissBottomSheet();
                    }
                }

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cursor != null && !cursor.isClosed()) {
                    if (ThemeUtils.isActivityAlive(activity)) {
                        shareSong(cursor);
                    }
                }
            }
        });

        addqueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToQueue(cursor, adapterPosition);
            }
        });

        playNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playNext();
            }
        });

        cutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAudioCutter(cursor);
                dismissBottomSheet();
            }
        });


        // setAsRingtone reads the id from the cursor again and may open the write-settings prompt.
        setAsRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAsRingtone(cursor, adapterPosition);
            }
        });


        // deleteSong already dismisses the sheet, so this second call finds it hidden and does
        // nothing.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSong(cursor, adapterPosition);
                dismissBottomSheet();
            }
        });


        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFromPlaylist(cursor, adapterPosition);
                dismissBottomSheet();
            }
        });


    }

    /**
     * onAddClick comes from the header's add-more view, and onPlaylistChanged follows a multi-row
     * removal that removed at least one row.
     */
    public interface AddMoreClickListener {
        void onAddClick();

        void onPlaylistChanged();
    }

    /**
     * Confirms a multi-row removal. Only the positive button calls removeSelectedFromPlaylist; the
     * negative callback does nothing.
     */
    private void showRemoveFromPlaylistDialog(final Activity activity) {
        new MaterialDialog.Builder(activity)
                .title("Remove songs from playlist")
                .theme(Theme.LIGHT)
                .content(com.ixrovel.themelibrary.R.string.delete_dialog_warning)
                .positiveText(com.ixrovel.themelibrary.R.string.remove)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive((dialog, which) -> removeSelectedFromPlaylist(activity, dialog, which))

                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                }).show();
    }


    /**
     * Adds one row for the header when headerData is set; otherwise it adds one footer row when
     * showFooter is on and the base count is above zero.
     */
    @Override
    public int getItemCount() {
        if (headerData != null) {
            Log.d("playlistbug", "getItemCount:1 " + super.getItemCount() + "1");

            return super.getItemCount() + 1;
        } else if (showFooter && super.getItemCount() > 0) {
            Log.d("playlistbug", "getItemCount:2 " + super.getItemCount() + "1");
            return super.getItemCount() + 1;
        } else {
            Log.d("playlistbug", "getItemCount:3 " + super.getItemCount());
            return super.getItemCount();
        }
    }

    /**
     * Changing headerData changes both the row count and every position mapping, so the whole list
     * is refreshed.
     */
    public void setHeaderData(MediaHeaderData data) {
        headerData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns 10 for position 0 when there is headerData or a sort bar, 2 for an ad slot when ads
     * are available, and 4 for a slot when none are loaded but appInfo exists; all other positions
     * are tracks (0). Slots fall where position % adInterval equals ThemeUtils.adPosition + 1:
     * with 2 and 10, that is positions 3, 13 and 23.
     */
    @Override
    public int getItemViewType(int position) {

        // When NativeAdManager reports ads enabled, availability is judged by nativeAdsNew, or by
        // bannerAds for adType 5 or 6 behind a header. reverseOrder is not applied in this branch.
        if(NativeAdManager.INSTANCE.getAdsEnabled()) {
            if (headerData == null && headerType != HeaderType.SORT_TYPE) {
                int adPos=(ThemeUtils.adPosition + 1);
                if ((adsLoaded || (nativeAdsNew != null && !nativeAdsNew.isEmpty() && cursor != null && cursor.getCount()>0)) && showHomeAds) {
                    if (position % adInterval == (adPos)) {
                        return 2;
                    }
                }
                if ((position % adInterval) == (adPos) && !adsLoaded && nativeAdsNew == null && nativeAdsHolder == null && appInfo != null && showHomeAds) {
                    if(cursor!=null && cursor.getCount()>0)
                        return 4;
                }

            } else {
                if (position == 0) {
                    return 10;
                } else {
                    if (adType == 5L || adType == 6L) {
                        int adPos=(ThemeUtils.adPosition + 1);
                        if ((adsLoaded || (bannerAds != null && !bannerAds.isEmpty() && cursor != null && cursor.getCount()>0)) && showHomeAds) {
                            if (position % adInterval == (adPos)) {
                                return 2;
                            }
                        }

                        if ((position % adInterval) == (adPos) && !adsLoaded && bannerAds == null && appInfo != null && showHomeAds) {
                            if(cursor!=null && cursor.getCount()>0)
                                return 4;
                        }
                    } else {
                        int adPos=(ThemeUtils.adPosition + 1);
                        if ((adsLoaded || (nativeAdsNew != null && !nativeAdsNew.isEmpty() && cursor != null && cursor.getCount()>0)) && showHomeAds) {
                            if (position % adInterval == (adPos)) {
                                return 2;
                            }
                        }

                        if ((position % adInterval) == (adPos) && !adsLoaded && nativeAdsNew == null && nativeAdsHolder == null && appInfo != null && showHomeAds) {
                            if(cursor!=null && cursor.getCount()>0)
                                return 4;
                        }

                    }
                }
            }
            return 0;
        }

        Log.d("playlistbug", "getItemViewType: else view ype " + headerData);
        Log.d("playlistbug", "getItemViewType: else view ype 2 " + headerType + HeaderType.SORT_TYPE);

        // Otherwise nativeAdsHolder decides availability. With no header, reverseOrder moves the
        // slot to ThemeUtils.adPosition, which gives positions 2, 12 and 22 for a threshold of 2
        // and an interval of 10.
        if (headerData == null && headerType != HeaderType.SORT_TYPE) {

            int pos;
            if(reverseOrder) {
                 pos = ThemeUtils.adPosition ;

            }else
                 pos=(ThemeUtils.adPosition + 1);
            if ((adsLoaded||(nativeAdsHolder != null && !nativeAdsHolder.isEmpty() && cursor != null && cursor.getCount()>0)) && showHomeAds) {
                if (position % adInterval == pos) {
                    return 2;
                }
            }

            if ((position % adInterval) == (pos) && !adsLoaded && nativeAdsHolder == null && appInfo != null && showHomeAds) {
                if(cursor!=null && cursor.getCount()>0)
                    return 4;
            }

        } else {
            if (position == 0) {
                return 10;
            } else {
                if (adType == 5L || adType == 6L) {
                    int pos=(ThemeUtils.adPosition + 1);
                    if ((adsLoaded||(bannerAds != null && cursor != null && cursor.getCount()>0)) && showHomeAds) {
                        if (position % adInterval == pos) {
                            return 2;
                        }
                    }

                    if ((position % adInterval) == (pos) && !adsLoaded && bannerAds == null && appInfo != null && showHomeAds) {
                        if(cursor!=null && cursor.getCount()>0)
                            return 4;
                    }
                } else {
                    int pos=(ThemeUtils.adPosition + 1);
                    if ((adsLoaded||(nativeAdsHolder != null && !nativeAdsHolder.isEmpty() && cursor != null && cursor.getCount()>0)) && showHomeAds) {
                        if (position % adInterval == pos) {
                            return 2;
                        }
                    }

                    if ((position % adInterval) == (pos) && !adsLoaded && nativeAdsHolder == null && appInfo != null && showHomeAds) {
                        if(cursor!=null && cursor.getCount()>0)
                            return 4;
                    }
                }

            }
        }

        return 0;
    }


    public final void showFileProperties(Cursor c) {

        int duration = 0;
        // Duration is read from the audio column on every version. A 0 duration is still
        // listed, because the check below allows 0.
        duration = c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));

        // The file is read through java.io.File at the DATA path. A missing file reports size 0
        // and a last-modified time of 0, the epoch.
        String filePath = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));

        String fileName = StorageUtils.getFileNameFromPath(filePath);


        File file = new File(filePath);
        double size = Double.parseDouble(String.valueOf(file.length()));

        Date lastModDate = new Date(file.lastModified());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lastModDate);

        // Rows appear in this order: name, duration, size, location, date.
        ArrayList<KeyValueModel> mediaDetailsItems = new ArrayList<>();

        mediaDetailsItems.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.File_name), fileName));

        if (duration >= 0) {
            mediaDetailsItems.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.duration), AppUtils.formatDuration(duration) + ""));
        }
        mediaDetailsItems.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.file_size), AppUtils.formatFileSize(size, 2) + ""));
        mediaDetailsItems.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.location), filePath));

        mediaDetailsItems.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.Date), MusicUtils.formatDate(calendar)));


        new MaterialDialog.Builder(activity)
                .title(com.ixrovel.themelibrary.R.string.properties)
                .theme(Theme.LIGHT)
                .positiveText(com.ixrovel.themelibrary.R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .adapter(new KeyValueAdapter(mediaDetailsItems, false, false), null).build().show();

    }


    /**
     * Allow opens the system write-settings page for this package through startActivityForResult
     * with request code 543. Cancel only shows a toast.
     */
    private void showWriteSettingsDialog(final Activity callerActivity) {
        new MaterialDialog.Builder(callerActivity)
                .theme(Theme.LIGHT)
                .content(com.ixrovel.themelibrary.R.string.write_permisson_dialog_content)
                .positiveText(com.ixrovel.themelibrary.R.string.allow)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.fromParts("package", callerActivity.getPackageName(), null));
                        callerActivity.startActivityForResult(intent, 543);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Toast.makeText(callerActivity.getApplicationContext(), callerActivity.getResources().getString(com.ixrovel.themelibrary.R.string.inconvenience), Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }


    /**
     * Any exception from the share helper is logged with the path and reported with a long toast.
     */
    private void shareFile(String path) {
        try {
            AppUtils.shareFile(activity, path);
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable(" Issue in share - "+ path ,e));
            Toast.makeText(activity, "Error ! sending failed", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Reads the track id from audioIdColumn, then checks the permission. The sheet is dismissed whether or not
     * permission is granted.
     */
    public final void setAsRingtone(Cursor cursor, int adapterPosition) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                selectedSongId = cursor.getLong(audioIdColumn);
            }
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("Cursor Index issue in Track", e));
        }
        checkWriteSettings(activity);
        dismissBottomSheet();
    }

    /**
     * Sort bar shown at position 0 when headerType is SORT_TYPE. Its button only forwards to
     * sortListener, if one is set.
     */
    public class SortHolder extends RecyclerView.ViewHolder {
        public TextView allSongsView;
        public ImageView sortButton;

        public SortHolder(View root) {
            super(root);
            this.allSongsView = root.findViewById(com.ixrovel.music.R.id.all_song);
            this.sortButton = root.findViewById(com.ixrovel.music.R.id.shortBy);
            sortButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sortListener != null) {
                        sortListener.onSortClick();
                    }
                }
            });
        }
    }

    /**
     * Calling this again after a dismissal does nothing, so actions can call it on every path.
     */
    private void dismissBottomSheet() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * The base class receives the cursor position rather than the list position, and the header
     * row maps to 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, getDataPosition(position));

        }


    /**
     * Resolves the column indexes again for the new cursor, so a cursor with a different
     * projection can be swapped in; a null cursor keeps the old indexes. Returns the new cursor,
     * not the value the base class returned.
     */
    @Override
    public Cursor swapCursor(Cursor cursor) {
        super.swapCursor(cursor);
        bindColumnIndexes(cursor);
        return cursor;
    }


    public interface OnSelectAllListener {

    }


    public interface OnSortListener {
        void onSortClick();
    }

    /**
     * addSong receives the model that addToPlaylist builds before the playlist picker opens.
     */
    public interface NotifyPlaylistData {
        void onSongAdded(MediaPlaylistDbModel data);

        void addSong(MediaPlaylistDbModel model);

    }

    /**
     * hideSong receives the shared cursor on the row whose menu was used.
     */
    public interface HiderListener {
        void hideSong(Cursor songId);

        void removeSong(MediaPlaylistDbModel model);
    }

    public interface RecentPlayedViewAllClickListener {
    }

}
