/*
 * Shows a list of songs from a cursor loader and lets the user play, sort and multi-select them. A
 * selection can be deleted, shared, queued, added to a playlist or moved to a private folder. It
 * also runs a lyrics save flow that is gated by premium status, a persisted click counter and ads.
 * Data moves from the arguments into fields in onCreateView. onActivityCreated then builds the
 * adapter and the selection map in a background-then-main step and starts loader 0. onCreateLoader
 * turns queryType, searchQuery, argId and sortOrder into a MediaDataLoader, and onLoadFinished
 * stores the cursor and swaps it into the adapter. Every selection action reads rows by moving
 * that one shared cursor to the positions kept in selectedItems.
 */
package com.ixrovel.music.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.ChromeCastUtils;
import com.velvodor.fenster.cromecast.CastQueueHolder;
import com.ixrovel.ResultLauncher;
import com.ixrovel.activity.AddSongPlaylistActivity;
import com.ixrovel.adapter.TrackAdapter;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.intrface.RecyclerItemMenuListener;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.fragment.searchmusic.MusicSearchActivity;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.privatefolder.MoveMusicAsyncTaskForR;
import com.ixrovel.privatefolder.MoveMusicAsyntask;
import com.ixrovel.privatefolder.MusicModel;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.LongPressListener;
import com.ixrovel.themelibrary.LyricsListener;
import com.ixrovel.themelibrary.PermissionContacts;
import com.ixrovel.themelibrary.RateUs;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.lyricsdb.LyricsDB;
import com.ixrovel.themelibrary.lyricsdb.LyricsModal;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;
import com.ixrovel.themelibrary.model.PremiumThresholdModal;
import com.ixrovel.themelibrary.ui.AppProgressDialog;
import com.ixrovel.utils.LyricsDbHolder;
import com.ixrovel.utils.NowPlayingCursor;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import query.HeaderType;
import query.MediaDataLoader;
import query.QueryProjection;
import query.QuerySelection;
import query.QueryType;

public class TrackFragment extends BridgeBaseFragment implements LongPressListener,
        ActionMode.Callback, EasyPermissions.PermissionCallbacks, RecyclerItemMenuListener,
        View.OnCreateContextMenuListener, SearchView.OnQueryTextListener, MusicUtils.Defs,
        RecyclerItemClickListener, AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks<Cursor>,
        TrackAdapter.NotifyPlaylistData, MusicUtils.UpdatePlaylistListener, PlaylistItemClickListener,
        TrackAdapter.HiderListener, IMovedFilelistener, LyricsListener {

    /**
     * When true, the screen exists only to pick songs for a playlist. Selection mode starts as
     * soon as the adapter exists, the add button stays visible while rows exist, the normal
     * multiselect menu is not inflated, and ending the action mode finishes the host activity.
     */
    public boolean addToPlaylistMode = false;

    /**
     * Works like addToPlaylistMode but for moving songs into the private folder; onFilesMoved also
     * finishes the host activity when this is set.
     */
    public boolean lockMode = false;

    /**
     * Shown only in addToPlaylistMode or lockMode; its click runs onAddSongClicked, which chooses
     * the playlist or lock path.
     */
    public View addSongButton;

    /**
     * Latest cursor delivered by the loader, null until the first load finishes. Selection, share,
     * delete and lock code all call moveToPosition on it, so its position is shared state and must
     * be set again before each read.
     */
    public Cursor cursor;

    /**
     * Set in onAttach only when the host activity implements the interface; notifyTabAfterReturn
     * calls it after local playback has started.
     */
    public TabFragment.OnFragmentInteractionListener tabListener = null;

    /**
     * Read from ARG_ID. It is passed to the loader as the scope of the query and used as the
     * playlist id when removing songs from a playlist.
     */
    public long argId;

    public View emptyView;

    public View rootView;

    public RecyclerView recyclerView;

    /**
     * Index 0 to 7 of the sort choice, kept in step with sortOrder (0 title A-Z up to 7 longest
     * duration). It is loaded from the MUSIC_SORT_BY preference and written back there in
     * onDestroy.
     */
    public int sortMode;

    /**
     * Bottom sheet built by showSortSheet; dismissSortDialogAndReload checks that it is still
     * showing before it reloads.
     */
    public Dialog sortDialog;

    public TrackAdapter adapter;

    public MediaPlaylistDbModel playlistModel;

    /**
     * Rebuilt on each addSelectedToPlaylist call and read later when the playlist chooser answers
     * with code 20 in onPlaylistItemClick.
     */
    public ArrayList selectedPlaylistItems;

    /**
     * Filter text for the loader; null rather than empty, so an empty query drops the filter.
     */
    public String searchQuery;

    /**
     * Keys are adapter positions, and a key is present only while that row is selected. The map is
     * created in the post step of onActivityCreated, so it is null until then.
     */
    public SparseBooleanArray selectedItems;

    /**
     * Songs waiting to be moved into the private folder. prepareLockedSongs, lockSelectedSongs and
     * hideSong fill it, and moveToPrivateFolder hands it to the move task or the private folder
     * screen.
     */
    public ArrayList musicModels;

    /**
     * Set by hideSong for a single-song lock; the folder-grant result only checks it for null
     * before it shows the confirm dialog.
     */
    public Cursor lockCursor;

    /**
     * Passed to MusicUtils.addSongsToPlaylist in add-to-playlist mode and called by
     * refreshPlaylists when it is not null.
     */
    public MusicUtils.UpdatePlaylistListener playlistListener;

    /**
     * PLAYLIST_DATA switches the id column to audio_id and inflates the playlist action-mode menu,
     * which has the remove option.
     */
    public QueryType queryType = QueryType.ALl_TRACK;

    public HeaderType headerType = HeaderType.ALBUM_DETAIL_TYPE;

    public Boolean isSongsTab = false;

    public Boolean isFromFolder = false;

    public AppProgressDialog progressDialog;

    /**
     * -1 means no pending value. It holds the adapter position code that was active when "create
     * playlist" was chosen, so that the create result (request 4) can repeat the add with the new
     * name.
     */
    public int pendingPlaylistId = -1;

    /**
     * Set when a tap starts local playback and cleared by notifyTabAfterReturn, so the tab
     * listener is notified once per playback start.
     */
    public boolean pendingTabRefresh;

    /**
     * The default text is replaced by the localized string in onCreateView; it is used as the
     * dialog title prefix and the positive button label.
     */
    public String lockLabel = "Lock ";

    public String privateMessage = "Videos will be moved in private folder. Only you can watch them.";

    public ActionMode actionMode;

    /**
     * pendingAction is "", "LOCK" (single song from hideSong) or "LOCK_MULTIPLE" (action mode).
     * After the folder picker returns, it decides which lock flow resumes, and it is reset to ""
     * there. comingFrom is the analytics source for playback.
     */
    public String pendingAction = "", comingFrom;

    /**
     * Adapter row whose lyrics were chosen; saveLyricsToDb refreshes only this row.
     */
    public int selectedPosition = 0;

    /**
     * Song id and title recorded by onLyricLine before the lyrics picker opens; the launcher
     * result is matched to them.
     */
    public long lyricsSongId = 0;
    public String lyricsTitle = "";

    /**
     * Overwritten from remote config each time the lyrics sheet opens, then handed back through
     * onLyricSeek.
     */
    public long lyricsClickLimit = 0;

    /**
     * Handed to the adapter, which launches the lyrics picker. The result carries the text in the
     * LYRICS extra; any exception here, such as a null result Intent, is swallowed, so a cancelled
     * pick does nothing.
     */
    public ResultLauncher lyricsLauncher = new ResultLauncher(this, null) {
        @Override
        public void onResultReceived(Intent result) {
            try {
                String lyrics = result.getStringExtra("LYRICS");
                // lyricsSongId is set by onLyricLine. While it is 0, no song has been chosen and
                // the returned lyrics are dropped.
                if (lyricsSongId != 0) {
                    showLyricsSheet(lyricsSongId, lyrics, lyricsTitle);
                }
            } catch (Exception e) {

            }
        }
    };


    /**
     * Id stored by onMenuItemClickListener for type 2. It is used only after the write-settings
     * screen returns (request 543) and the app can write system settings.
     */
    public long ringtoneId = 0;

    /**
     * ORDER BY clause given to MediaDataLoader. The default matches sortMode 0, and each sort
     * sheet row and loadSortOrder set it together with sortMode.
     */
    public String sortOrder = "title ASC";


    /**
     * Builds the fragment for a normal list. The int id is widened to long under ARG_ID, and the
     * header type is stored, which the folder factory does not do.
     */
    public static TrackFragment newInstance(
            QueryType queryType,
            int argId,
            String title,
            HeaderType headerType,
            Boolean isSongs) {

        TrackFragment multiCheckBoxFragment = new TrackFragment();

        Bundle args = new Bundle();
        args.putSerializable("ARG_QUERY_TYPE", queryType);
        args.putSerializable("ARG_HEADER_TYPE", headerType);
        args.putLong("ARG_ID", argId);
        args.putString("ARG_TOOLBAR_TITLE", title);
        args.putBoolean("ARG_IS_SONGS_TAB", isSongs);
        multiCheckBoxFragment.setArguments(args);

        return multiCheckBoxFragment;
    }

    /**
     * Builds the fragment for a folder list. from_folder=true later sets adapter.reverseOrder, and
     * no ARG_HEADER_TYPE is written, so onCreateView reads headerType as null from the bundle.
     */
    public static TrackFragment newFolderInstance(
            QueryType queryType,
            long argId,
            String title,
            Boolean isSongs,
            String comingFrom) {

        TrackFragment fragment = new TrackFragment();

        Bundle args = new Bundle();
        args.putSerializable("ARG_QUERY_TYPE", queryType);
        args.putLong("ARG_ID", argId);
        args.putString("ARG_TOOLBAR_TITLE", title);
        args.putBoolean("ARG_IS_SONGS_TAB", isSongs);
        args.putBoolean("from_folder", true);
        args.putString("ARG_COMING_FROM", comingFrom);

        fragment.setArguments(args);

        return fragment;
    }

    private void openPremiumPack() {
        // The premium screen is opened by an implicit action string; without a network only a
        // toast is shown.
        if (ThemeUtils.isNetworkAvailable()) {
            startActivity(new Intent("com.ixrovel.music.PremiumPackScreenNotPlayX"));
        } else {
            ThemeUtils.showNoInternetToast(getActivity());
        }
    }

    private void playSelectedSongs() {
        // Returns early on an empty selection, so the id array always has at least one slot.
        if (selectedItems == null || selectedItems.size() <= 0) {
            return;
        }
        // SparseBooleanArray keeps its keys in ascending order, so the new queue follows list
        // order. For example, positions {5, 2} give the ids at rows 2 then 5, and playback starts
        // at index 0.
        long[] list = new long[selectedItems.size()];
        int idIndex = getIdColumnIndex();
        for (int i = 0; i < selectedItems.size(); i++) {
            if (cursor != null) {
                int position = selectedItems.keyAt(i);
                cursor.moveToPosition(position);
                list[i] = cursor.getLong(idIndex);
            }
        }

        if (list.length > 0) {
            MusicUtils.playAll(getContext(), list, 0);
            if (actionMode != null) {
                // Finishing the action mode runs cleanupActionMode, which clears the selection and
                // may finish the host in add or lock mode.
                actionMode.finish();
            }
        }
    }

    private void selectAll() {
        if (cursor == null) return;
        if (selectedItems != null) {
            int count = cursor.getCount();
            // Marks every row 0..count-1; with 12 rows the action mode title becomes "12".
            for (int i = 0; i < count; i++) {
                selectedItems.put(i, true);
            }
            String title = "" + getSelectedCount();
            if (actionMode != null) {
                actionMode.setTitle(title);
            }

            if (adapter != null) {
                adapter.setSelectedItems(selectedItems);
                adapter.notifyDataSetChanged();
            }
        }

    }

    // Show confirmation dialog
    private void showDeleteConfirmDialog(Activity activity) {
        // Confirmation used below Android R. Its title is built from the delete and files strings
        // around the selection size, and only the positive button leads to deleteSelectedSongs.
        new MaterialDialog.Builder(activity)
                .title(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.delete) + " " + selectedItems.size() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.files))
                .theme(Theme.LIGHT)
                .content(com.ixrovel.themelibrary.R.string.delete_dialog_warning)
                .positiveText(com.ixrovel.themelibrary.R.string.delete)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                deleteSelectedSongs();
            }
        })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                }).show();
    }

    private void showProgressDialog() {
        try {
            // Any earlier dialog is dismissed first so the field tracks only the dialog on screen;
            // showing fails silently when the activity is gone.
            dismissProgressDialog();
            if (ThemeUtils.isActivityAlive(getActivity())) {
                progressDialog = new AppProgressDialog(getActivity());
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.show();
            }

        } catch (Exception ignored) {

        }
    }

    private void dismissProgressDialog() {
        // Does nothing once the activity is no longer alive, so late ad callbacks cannot touch a
        // dead window.
        if (!ThemeUtils.isActivityAlive(getActivity())) return;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Confirmation for locking one song, used by hideSong and by request 130; the count in the
     * title is fixed at 1. Confirming calls moveToPrivateFolder, which reads the musicModels field
     * rather than the list passed in.
     */
    private void showLockConfirmDialog(Activity activity, ArrayList arr) {
        if (ThemeUtils.isActivityAlive(activity)) {
            new MaterialDialog.Builder(activity)
                    .title(lockLabel + " 1 " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.string_music_library))
                    .theme(Theme.LIGHT)
                    .content(privateMessage)
                    .positiveText(lockLabel).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    moveToPrivateFolder();
                }
            })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
        }
    }

    public final void loadSortOrder() {
        try {
            // The preference is read off the main thread, and the mapping to an ORDER BY clause
            // runs afterwards on the main thread.
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    sortMode = AppThemePrefrences.getInt(getActivity().getApplicationContext(), "MUSIC_SORT_BY");
                }

                @Override
                public void onPostExecute() {

                    // The mapping is the same one the sort sheet rows use. A stored value outside
                    // 0..7 leaves sortOrder at its current value, which by default is title
                    // ascending.
                    switch (sortMode) {
                        case 0:
                            sortOrder = "title ASC";
                            break;
                        case 1:
                            sortOrder = "title DESC";
                            break;
                        case 2:
                            sortOrder = "date_modified ";
                            break;
                        case 3:
                            sortOrder = "date_modified DESC";
                            break;

                        case 4:
                            sortOrder = "_size ";
                            break;

                        case 5:
                            sortOrder = "_size DESC ";
                            break;
                        case 6:
                            sortOrder = "duration ";
                            break;

                        case 7:
                            sortOrder = "duration DESC";
                            break;
                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        } catch (Exception e) {

        }

    }

    public void startSelectionActionMode() {
        // requireActivity throws if the fragment is detached. The host must be an
        // AppCompatActivity for the cast to work.
        actionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(this);
        if (adapter != null) {
            adapter.setSelectionMode(true);
            adapter.setShowCheckBoxes(true);
        }
    }

    private void confirmDelete() {
        if (selectedItems != null && selectedItems.size() > 0) {
            if (ThemeUtils.isActivityAlive(getActivity())) {
                // Where ThemeUtils.isAndroidROrAbove holds, the ids go straight to
                // MusicUtils.requestDeleteTracks with no dialog here; otherwise this fragment's
                // dialog gates deleteSelectedSongs.
                if (ThemeUtils.isAndroidROrAbove()) {
                    deleteSelectedWithoutConfirm();
                } else {
                    showDeleteConfirmDialog(getActivity());
                }
            }
        }
    }

    public final void deleteSelectedWithoutConfirm() {
        if (selectedItems != null && selectedItems.size() > 0) {
            // Positions are sorted and then reversed, so ids are listed from the bottom of the
            // list upward. For example, the selection {1, 4, 2} yields the ids at rows 4, 2, 1.
            ArrayList indexList = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                indexList.add(selectedItems.keyAt(i));
            }
            Collections.sort(indexList);
            Collections.reverse(indexList);

            int idIndex = getIdColumnIndex();
            long[] list = new long[indexList.size()];
            for (int i = 0; i < indexList.size(); i++) {
                if (cursor != null) {
                    try {
                        int position = (int) indexList.get(i);
                        // A row that cannot be read leaves 0 in its slot of the id array.
                        cursor.moveToPosition(position);
                        list[i] = cursor.getLong(idIndex);
                    } catch (Exception ignored) {
                    }

                }
            }
            MusicUtils.requestDeleteTracks(getContext(), list);
        }
    }

    /**
     * Deletes directly through MusicUtils.deleteTracks, with ids in descending position order. The
     * toast shows the number selected, not a count returned by the delete.
     */
    private void deleteSelectedSongs() {
        if (selectedItems != null && selectedItems.size() > 0) {

            ArrayList indexList = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                indexList.add(selectedItems.keyAt(i));
            }
            Collections.sort(indexList);
            Collections.reverse(indexList);

            int idIndex = getIdColumnIndex();
            int selectedCount = indexList.size();
            long[] list = new long[selectedCount];
            for (int i = 0; i < indexList.size(); i++) {
                if (cursor != null) {
                    try {
                        int position = (int) indexList.get(i);
                        cursor.moveToPosition(position);
                        list[i] = cursor.getLong(idIndex);
                    } catch (Exception ignored) {
                    }

                }
            }
            MusicUtils.deleteTracks(TrackFragment.this.getContext(), list);

            int message = selectedCount;
            Toasty.success(getContext(), message + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.song_delete_success), Toast.LENGTH_SHORT, true).show();
            if (actionMode != null) {
                actionMode.finish();
            }

        }
    }

    private void addSelectedToPlaylist() {
        // The list is reused across calls and emptied first, so a second add never carries songs
        // from the first.
        if (selectedPlaylistItems != null) {
            selectedPlaylistItems.clear();
        } else {
            selectedPlaylistItems = new ArrayList<>();
        }

        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                int position = selectedItems.keyAt(i);
                if (cursor == null) continue;
                if (position < 0) continue;
                cursor.moveToPosition(position);
                String songTitle = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                String songArtist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                // An artist that is missing or "<unknown>" is stored as "unknown".
                if (songArtist == null || songArtist.equals("<unknown>")) {
                    songArtist = "unknown";
                }

                long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
                long audioId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));

                MediaPlaylistDbModel model = new MediaPlaylistDbModel(audioId, albumId, songArtist, songTitle, data, "");
                selectedPlaylistItems.add(model);
            }

            // In normal mode a playlist chooser is shown with code 20, and the chosen name comes
            // back through onPlaylistItemClick(name, 20).
            if (selectedPlaylistItems.size() > 0 && !addToPlaylistMode) {
                MusicUtils.showAddToPlaylistDialog(getActivity(), this, 20);
                return;
            }
            if (getActivity() != null) {
                // In add-to-playlist mode the target name comes from the host, which must be
                // AddSongPlaylistActivity or the cast throws.
                String playlistName = ((AddSongPlaylistActivity) getActivity()).playlistName;
                if (playlistName != null && !TextUtils.isEmpty(playlistName)) {
                    MusicUtils.addSongsToPlaylist(getContext(), playlistName, selectedPlaylistItems, playlistListener);
                }
            }
        }
    }

    private void applySelectedToQueue(int action) {
        if (selectedItems != null && selectedItems.size() > 0) {
            long[] list = new long[selectedItems.size()];
            int idIndex = getIdColumnIndex();
            for (int i = 0; i < selectedItems.size(); i++) {
                if (cursor != null) {
                    int position = selectedItems.keyAt(i);
                    cursor.moveToPosition(position);
                    list[i] = cursor.getLong(idIndex);
                }
            }

            // Action 2 inserts the songs after the current track; any other value, such as the 3
            // used by the add-to-queue item, appends them to the queue.
            if (action == 2) {
                MusicUtils.playNext(getActivity(), list);
            } else {
                MusicUtils.addToQueue(getActivity(), list);
            }

            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }


    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returns false because the menu never changes after onCreateActionMode.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id = item.getItemId();

        // If delete clicked
        if (id == com.ixrovel.music.R.id.action_delete) {
            confirmDelete();
        } else if (id == com.ixrovel.themelibrary.R.id.action_share) {
            shareSelectedSongs();
        } else if (id == com.ixrovel.themelibrary.R.id.action_remove_from_playlist) {
            onRemoveFromPlaylistClicked();
        } else if (id == com.ixrovel.music.R.id.action_play) {
            playSelectedSongs();
        } else if (id == com.ixrovel.themelibrary.R.id.selectall) {
            selectAll();
        } else if (id == com.ixrovel.themelibrary.R.id.addtoqueue) {
            applySelectedToQueue(3);
        } else if (id == com.ixrovel.themelibrary.R.id.action_mode_playnext) {
            applySelectedToQueue(2);
        } else if (id == com.ixrovel.themelibrary.R.id.addtoplaylist) {
            addSelectedToPlaylist();
        } else if (id == com.ixrovel.themelibrary.R.id.action_lock) {
            // Set before the async check so that, if the folder picker opens, the 111111 result
            // resumes the multi-song lock.
            pendingAction = "LOCK_MULTIPLE";
            new CoroutineThread() {
                String hiderUri;
                boolean scopedStorage;

                @Override
                public void doInBackground() {
                    scopedStorage = ThemeUtils.useScopedStorageHider(getActivity());
                    hiderUri = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "HIDER_URI", null);
                }

                @Override
                public void onPostExecute() {
                    // With scoped storage and no saved HIDER_URI tree, the user is asked to grant
                    // a folder first; otherwise the lock dialog opens right away.
                    if (scopedStorage && hiderUri == null) {
                        AllowFolderBottomSheet.Companion.show(getActivity(), true, false, null);
                    } else {
                        lockSelectedSongs();
                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs on every end of the mode, whether from the back action, finish() or selection
        // actions.
        cleanupActionMode();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (ThemeUtils.isActivityAlive(getActivity()) && getActivity() != null) {
            // Hardware volume keys then control music volume while this screen is shown.
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }

        // Started before the adapter step; the sort order it loads is used the next time the
        // loader builds its query.
        loadSortOrder();

        setHasOptionsMenu(true);

        // Init adapter
        new CoroutineThread() {

            // van is the remote-config ad variant for the list. The placement and limit are
            // fetched only for variants 5 and 6; otherwise the adapter gets 0 and null.
            long van;
            boolean playBackItemPos;
            int albumPlaylistLimit;
            String listAlbumsTracksCollectionPlacement;

            @Override
            public void doInBackground() {
                van = RemotConfigUtils.getTrackListAdVariant(getActivity());

                playBackItemPos = RemotConfigUtils.isPlaybackItemPositionEnabled(getActivity());

                if (van == 5 || van == 6) {
                    listAlbumsTracksCollectionPlacement = RemotConfigUtils.getAlbumsTracksCollectionPlacement(getActivity());
                    albumPlaylistLimit = RemotConfigUtils.getAlbumPlaylistLimit(getActivity());
                }

            }

            @Override
            public void onPostExecute() {

                // selectedItems and adapter are created here, after the background reads, so
                // earlier callbacks see both as null.
                selectedItems = new SparseBooleanArray();
                adapter = new TrackAdapter(
                        TrackFragment.this,
                        getActivity(),
                        null,
                        TrackFragment.this,
                        TrackFragment.this,
                        queryType,
                        headerType,
                        isSongsTab,
                        TrackFragment.this,
                        TrackFragment.this,
                        true,
                        lyricsLauncher,
                        van,
                        playBackItemPos,
                        albumPlaylistLimit,
                        listAlbumsTracksCollectionPlacement
                );

                adapter.playlistItemClickListener = TrackFragment.this;
                adapter.setLyricsListener(TrackFragment.this);
                // Folder lists pass true here, so the adapter shows rows in reverse order.
                adapter.reverseOrder = isFromFolder;
                adapter.setPlaylistId(argId);
                adapter.setOnSortListener(new TrackAdapter.OnSortListener() {
                    @Override
                    public void onSortClick() {
                        showSortSheet();
                        if (actionMode != null) {
                            actionMode.setTitle("");
                        }
                        clearSelection();
                    }
                });

                recyclerView.setAdapter(adapter);
                // Add and lock screens enter selection mode immediately.
                if (addToPlaylistMode || lockMode) {
                    startSelectionActionMode();
                }

                // The loader is started only after the adapter exists. Without storage permission
                // it is requested here, and onPermissionsGranted starts the loader later.
                if (ThemeUtils.hasStoragePermission(getContext())) {
                    getLoaderManager().initLoader(0, null, TrackFragment.this);
                } else {
                    ThemeUtils.requestStoragePermission(getActivity());
                }
            }
        }.executeForActivityLifeCycle(getActivity());

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Each request code belongs to a screen or system dialog started by this fragment or by
        // MusicUtils and ThemeUtils; unknown codes do nothing.
        switch (requestCode) {
            case 4:
                // The create-playlist screen returns the new name, and the add is repeated with
                // the position code saved in pendingPlaylistId.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String playlistName = data.getStringExtra("mp3_playListName");
                    if (!TextUtils.isEmpty(playlistName) && pendingPlaylistId != -1) {
                        onPlaylistItemClick(playlistName, pendingPlaylistId);
                    }
                }
                break;
            case 11:
                getActivity();
                // Cancelling this request closes the host activity.
                if (resultCode == Activity.RESULT_CANCELED) {
                    getActivity().finish();
                }
                break;
            case 543:
                // The ringtone is set only if the user actually granted write-settings access on
                // that screen.
                if (Settings.System.canWrite(getContext())) {
                    MusicUtils.setRingtone(getActivity(), ringtoneId);
                }
                break;

            case 20118:
                // Confirmed access runs the move of musicModels; a refusal shows a toast and
                // nothing moves.
                if (resultCode == Activity.RESULT_OK) {
                    moveToPrivateFolder();
                } else {
                    Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
                }
                break;

            case 20108:
                getActivity();
                // On success after a delete, the toast is shown, the selection mode ends and the
                // list reloads so deleted rows disappear. Request 1312 below does the same.
                if (resultCode == Activity.RESULT_OK) {
                    Toasty.success(getActivity(), getContext().getResources().getString(com.ixrovel.themelibrary.R.string.song_delete_success), Toast.LENGTH_SHORT, true).show();
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    getLoaderManager().restartLoader(0, null, TrackFragment.this);

                } else {
                    Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            // Resumes the multi-song lock dialog.
            case 129:
                lockSelectedSongs();
                break;
            // Resumes the single-song lock dialog with the prepared musicModels.
            case 130:
                showLockConfirmDialog(getActivity(), musicModels);
                break;

            case 1312:
                getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    Toasty.success(getActivity(), getContext().getResources().getString(com.ixrovel.themelibrary.R.string.song_delete_success), Toast.LENGTH_SHORT, true).show();
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    getLoaderManager().restartLoader(0, null, TrackFragment.this);

                } else {
                    Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            // Return from the private folder screen started by moveToPrivateFolder: the mode ends
            // and the list reloads.
            case 2001:
                if (actionMode != null) {
                    actionMode.finish();
                }
                getLoaderManager().restartLoader(0, null, TrackFragment.this);
                break;
            case 111111: {
                // The picked tree must exist and pass ThemeUtils.isValidHiderFolder; otherwise an
                // invalid-folder dialog is shown and no pending lock resumes.
                if (resultCode != AppCompatActivity.RESULT_OK || data == null || data.getData() == null || !ThemeUtils.isValidHiderFolder(data.getData(), getActivity())) {
                    ThemeUtils.showInvalidFolderDialog(getActivity(), true);
                    return;
                }

                Uri uri = data.getData();
                // Only the read and write grant bits are kept, since takePersistableUriPermission
                // accepts just those.
                int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                if (uri != null && getActivity() != null && ThemeUtils.isActivityAlive(getActivity())) {
                    getActivity().getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    // Stored as HIDER_URI so that later lock attempts skip the folder sheet.
                    AppThemePrefrences.putString(getActivity(), "HIDER_URI", uri.toString());
                }

                // The pending lock kind is resumed and cleared, so one grant resumes one lock.
                if (pendingAction.equals("LOCK")) {
                    if (lockCursor != null) {
                        showLockConfirmDialog(getActivity(), musicModels);
                    }
                    pendingAction = "";
                } else if (pendingAction.equals("LOCK_MULTIPLE")) {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        lockSelectedSongs();
                    }
                    pendingAction = "";
                }
                break;
            }
        }
    }

    public final void onRemoveFromPlaylistClicked() {
        // Needs a selection and a live activity before the dialog opens.
        if (selectedItems != null && selectedItems.size() > 0 && ThemeUtils.isActivityAlive(getActivity())) {
            showRemoveFromPlaylistDialog(getActivity());
        }
    }

    /**
     * Confirming removes the selection from the playlist identified by argId.
     */
    public final void showRemoveFromPlaylistDialog(Activity activity) {
        new MaterialDialog.Builder(activity)
                .title(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.remove) + " " + selectedItems.size() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.files))
                .theme(Theme.LIGHT)
                .content(com.ixrovel.themelibrary.R.string.remove_from_playlist)
                .positiveText(com.ixrovel.themelibrary.R.string.remove)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                removeSelectedFromPlaylist();
            }
        })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                }).show();
    }

    public final void removeSelectedFromPlaylist() {
        if (selectedItems != null && selectedItems.size() > 0) {
            ArrayList indexList = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                indexList.add(selectedItems.keyAt(i));
            }
            // Same descending order as delete; ids come from the audio_id column in playlist lists
            // because getIdColumnIndex switches on queryType.
            Collections.sort(indexList);
            Collections.reverse(indexList);

            int idIndex = getIdColumnIndex();
            long[] list = new long[indexList.size()];
            for (int i = 0; i < indexList.size(); i++) {
                if (cursor != null) {
                    try {
                        int position = (int) indexList.get(i);
                        cursor.moveToPosition(position);
                        list[i] = cursor.getLong(idIndex);
                    } catch (Exception ignored) {
                    }

                }
            }

            MusicUtils.removeFromPlaylist(TrackFragment.this.getContext(), argId, list);
            // The count in the toast is the array length, including any slot left at 0 by a failed
            // read.
            int message = list.length;
            Toasty.success(getContext(), message + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.song_delete_success), Toast.LENGTH_SHORT, true).show();
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface gets playback notifications.
        if (context instanceof TabFragment.OnFragmentInteractionListener) {
            tabListener = (TabFragment.OnFragmentInteractionListener) context;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater menuInflater = actionMode.getMenuInflater();

        // Playlist lists get the menu with remove-from-playlist. In add or lock mode the menu
        // stays empty, so the add button is the only action; true is returned so the mode still
        // starts.
        if (queryType == QueryType.PLAYLIST_DATA) {
            menuInflater.inflate(com.ixrovel.themelibrary.R.menu.action_music_playlist_multiselect, menu);

        } else {
            if (!(addToPlaylistMode || lockMode)) {
                menuInflater.inflate(com.ixrovel.themelibrary.R.menu.action_music_multiselect, menu);
            }
        }

        return true;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {

        // The list is hidden during every (re)load and shown again in onLoadFinished when rows
        // exist.
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }

        // Loader id 0 is used everywhere, so restartLoader rebuilds this query with the current
        // searchQuery and sortOrder.
        return new MediaDataLoader(
                getActivity(),
                QueryProjection.songProjection,
                QuerySelection.songDurationSelection,
                queryType,
                searchQuery,
                argId,
                sortOrder
        );

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The field is replaced even by a null or empty cursor, so selection code then sees no
        // rows.
        cursor = data;
        // Null or zero rows show the empty image and, in add or lock mode, hide the add button.
        if (data != null && data.getCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (addToPlaylistMode || lockMode) {
                if (addSongButton != null) {
                    addSongButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (addToPlaylistMode || lockMode) {
                if (addSongButton != null) {
                    addSongButton.setVisibility(View.GONE);
                }
            }
        }
        if (adapter != null) {
            // Sets the RateUs.songsLoaded flag, then hands the cursor to the adapter. Without an
            // adapter an error toast is shown instead.
            RateUs.songsLoaded = true;
            adapter.swapCursor(data);
            adapter.notifyDataSetChanged();
            return;
        }
        Toasty.error(getActivity(), "Null Adapter", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.ixrovel.music.R.menu.menu_track, menu);
        MenuItem item = menu.findItem(com.ixrovel.music.R.id.action_search);

        try {
            if (item != null) {
                // The search item opens the separate search screen instead of filtering this list
                // in place.
                item.setOnMenuItemClickListener(item1 -> {
                    FirebaseAnalyticsUtils.logSelectItem(getContext(), "SUGGESTED_SEARCH", "SUGGESTED_SEARCH_CLICK");
                    if (getContext() != null) {
                        startActivity(new Intent(getContext(), MusicSearchActivity.class));
                    }
                    return true;
                });
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.ixrovel.music.R.layout.songsfragment, container, false);

        // On first creation all values come from the arguments. On recreation argId comes from the
        // saved state (0 if absent) and the rest again from the arguments.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                argId = getArguments().getLong("ARG_ID", 0);
                queryType = (QueryType) getArguments().getSerializable("ARG_QUERY_TYPE");
                headerType = (HeaderType) getArguments().getSerializable("ARG_HEADER_TYPE");
                isSongsTab = getArguments().getBoolean("ARG_IS_SONGS_TAB");
                isFromFolder = getArguments().getBoolean("from_folder");
                comingFrom = getArguments().getString("ARG_COMING_FROM", "");
            }
        } else {
            argId = savedInstanceState.getLong("ARG_ID");
            headerType = (HeaderType) getArguments().getSerializable("ARG_HEADER_TYPE");
            queryType = (QueryType) getArguments().getSerializable("ARG_QUERY_TYPE");
            isSongsTab = getArguments().getBoolean("ARG_IS_SONGS_TAB");
            isFromFolder = getArguments().getBoolean("from_folder");
            comingFrom = getArguments().getString("ARG_COMING_FROM", "");
        }


        recyclerView = rootView.findViewById(com.ixrovel.music.R.id.songList);

        emptyView = rootView.findViewById(com.ixrovel.music.R.id.zrp_image);

        addSongButton = rootView.findViewById(com.ixrovel.music.R.id.add_song_button);

        // Only the add and lock screens show the button.
        if (addToPlaylistMode || lockMode) {

            addSongButton.setVisibility(View.VISIBLE);
        } else {
            addSongButton.setVisibility(View.GONE);
        }


        // Keeps 20 off-screen row views cached and uses a fixed-size list with a vertical linear
        // layout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnCreateContextMenuListener(this);


        addSongButton.setOnClickListener(v -> onAddSongClicked(v));

        // Replaces the English defaults with localized strings before any lock dialog can open.
        lockLabel = getContext().getResources().getString(com.ixrovel.themelibrary.R.string.lock);
        privateMessage = getContext().getResources().getString(com.ixrovel.themelibrary.R.string.music_msg_private);


        // The empty view is this ImageView; a missing view or image failure is ignored.
        try {
            ImageView emptyImage = rootView.findViewById(com.ixrovel.music.R.id.zrp_image);
            emptyImage.setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp);
        } catch (Exception ignored) {

        }

        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Persists the current sort choice so that loadSortOrder restores it next time.
        AppThemePrefrences.putInt(getContext(), "MUSIC_SORT_BY", sortMode);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A null cursor throws here before the empty check.
        if (cursor.getCount() == 0) {
            return;
        }
        // A NowPlayingCursor means the list is the play queue itself, so a tap jumps within the
        // queue instead of replacing it.
        if (cursor instanceof NowPlayingCursor && MusicUtils.sService != null) {
            try {
                MusicUtils.sService.setQueuePosition(position);
                return;
            } catch (Exception e) {
            }
        }

        if (MusicUtils.sService != null) {
            MusicUtils.playAll(getActivity(), cursor, position);
        } else {
            // Without the service a toast is shown, but playAll is still attempted.
            Toasty.error(getContext(), getContext().getResources().getString(com.ixrovel.themelibrary.R.string.service_null), Toast.LENGTH_SHORT).show();
            MusicUtils.playAll(getActivity(), cursor, position);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Ignores taps when there are no rows.
        if (cursor != null && cursor.getCount() != 0) {
            // For the now-playing queue, a tap seeks within the queue and returns; if that call
            // throws, the code falls through to a normal play.
            if (cursor instanceof NowPlayingCursor) {
                MediaPlaybackService service = MusicUtils.sService;
                if (service != null) {
                    try {
                        service.setQueuePosition(position);
                        return;
                    } catch (Exception ignored) {
                    }
                }
            }
            // Moves the cursor to the tapped row only when it is open and the position is in
            // range.
            if (cursor != null && !cursor.isClosed() && position > -1 && position < cursor.getCount()) {
                cursor.moveToPosition(position);
            }
            if (getActivity() != null) {
                CastSession castSession = null;
                try {
                    castSession = CastContext.getSharedInstance(getActivity().getApplicationContext()).getSessionManager()
                            .getCurrentCastSession();
                } catch (Exception ignored) {
                }
                // The cursor is registered as the cast queue before choosing a target. With an
                // active Cast session the queue starts on the receiver at this position and local
                // playback stops.
                CastQueueHolder.setQueueCursor(cursor);
                if (castSession != null) {
                    ChromeCastUtils.Companion.loadQueue(position, getActivity(), castSession, cursor);
                    if (MusicUtils.sService != null) {
                        MusicUtils.stopLocalPlayback(getActivity());
                    }
                } else {
                    // Local playback marks a pending tab refresh for notifyTabAfterReturn.
                    pendingTabRefresh = true;
                    MusicUtils.playAll(getActivity(), cursor, position);
                }
            }
            // The analytics source is comingFrom when set; otherwise "Songs", logged only for the
            // songs tab.
            if (!TextUtils.isEmpty(comingFrom)) {
                FirebaseAnalyticsUtils.logEventWithParam(getActivity(), "Music_Playing", "From", comingFrom);
            } else if (isSongsTab) {
                FirebaseAnalyticsUtils.logEventWithParam(getActivity(), "Music_Playing", "From", "Songs");
            }
        }
    }

    @Override
    public void onSelectionRange(int position, int i1) {
        // Range callbacks toggle just the first position and only while a mode is active.
        if (actionMode != null) {
            if (selectedItems != null && position >= 0) {
                if (selectedItems.get(position)) {
                    deselectItem(position);
                    return;
                }
                selectItem(position);
            }
        }
    }

    @Override
    public void onSelectionToggled(boolean checked, int position, int i1) {
        // Toggles the row even when no action mode is active.
        if (position >= 0) {
            if (selectedItems.get(position)) {
                deselectItem(position);
                return;
            }
            selectItem(position);
        }
    }

    @Override
    @AfterPermissionGranted(121)
    public void onMenuItemClickListener(long id, int type) {
        // Only type 2 is handled; it stores the id for the ringtone flow that the write-settings
        // result completes.
        if (type == 2) {
            ringtoneId = id;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item with id action_shuffle opens the sort sheet.
        if (item.getItemId() == com.ixrovel.music.R.id.action_shuffle) {
            showSortSheet();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onQueryTextChange(String s) {
        try {
            // An empty string becomes null so the loader drops the filter.
            searchQuery = TextUtils.isEmpty(s) ? null : s;

            // Reloads only while attached, because the loader manager needs a host.
            if (getActivity() != null && !isDetached()) {
                getLoaderManager().restartLoader(0, null, this);
            }

            return true;
        } catch (Exception e) {
            ExtensionKt.logException(e);
            return false;
        }

    }


    @Override
    public boolean onQueryTextSubmit(String s) {

        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so EasyPermissions can call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void loadWithPermissionCheck() {
        // Reloads with permission; otherwise asks with request code 122, and onPermissionsGranted
        // starts the loader.
        if (EasyPermissions.hasPermissions(getContext(), PermissionContacts.STORAGE_PERMISSIONS))
            getLoaderManager().restartLoader(0, null, this);
        else
            EasyPermissions.requestPermissions(this, getResources().getString(com.ixrovel.themelibrary.R.string.read_extrenal), 122, PermissionContacts.STORAGE_PERMISSIONS);
    }

    @Override
    public void onLyricLine(long id, String title, int position) {
        // Stores the song whose lyrics are being picked; the launcher result and the row refresh
        // after a save depend on these values.
        this.lyricsSongId = id;
        this.lyricsTitle = title;
        this.selectedPosition = position;
    }


    @Override
    public void onLyricSeek(long songId, String lyrics, long lyricsClickLimit) {
        try {
            // Premium users save with no counter or ad.
            if (ThemeUtils.isPremiumUser(getActivity())) {
                saveLyricsToDb(songId, lyrics, lyricsClickLimit, true);
            } else {
                new CoroutineThread() {
                    PremiumThresholdModal premiumModal;
                    long limit;
                    long clickCount;
                    long adMode;

                    @Override
                    public void doInBackground() {
                        // The counter is incremented and stored before the decision, on each
                        // non-premium save, and only when remote config has a lyrics threshold.
                        if (!ThemeUtils.isPremiumUser(getActivity())) {
                            premiumModal = RemotConfigUtils.getPremiumThresholds(getActivity());
                            if (premiumModal != null && premiumModal.getLyrics() != null) {
                                limit = RemotConfigUtils.getLyricsClickLimit(getActivity());
                                clickCount = AppThemePrefrences.getLongPrefOrDefault(getActivity(), "LYRICS_CLICK_COUNT", 0L) + 1L;
                                AppThemePrefrences.putLong(getActivity(), "LYRICS_CLICK_COUNT", clickCount);

                                // The ad mode is fetched only once the count reaches a non-zero
                                // limit.
                                if (limit != 0 && clickCount >= limit) {
                                    adMode = RemotConfigUtils.getLyricsAdMode(getActivity());
                                }
                            }
                        }
                    }

                    @Override
                    public void onPostExecute() {
                        if (!ThemeUtils.isActivityAlive(getActivity())) return;
                        // No lyrics threshold in config, or a limit of 0, sends the user to the
                        // premium screen.
                        if (premiumModal == null || premiumModal.getLyrics() == null) {
                            callOpenPremiumPack(TrackFragment.this);
                            return;
                        }

                        if (limit == 0) {
                            callOpenPremiumPack(TrackFragment.this);
                            return;
                        }

                        // Below the limit the save is free. With limit 3, saves 1 and 2 (counts 1
                        // and 2) go through, and save 3 (count 3) goes to the ad path.
                        if (clickCount < limit) {
                            callSaveLyrics(TrackFragment.this, songId, lyrics, lyricsClickLimit, true);
                            return;
                        }

                        // Mode 1 plays an ad at once (interstitial for ad_type "I", otherwise
                        // rewarded). Mode 2 first shows a dialog offering an ad or premium. Any
                        // other mode opens premium.
                        if (adMode == 1) {
                            if (ThemeUtils.isNetworkAvailable()) {
                                if (!TextUtils.isEmpty(premiumModal.getLyrics().getAd_type())) {
                                    if (premiumModal.getLyrics().getAd_type().equals("I")) {
                                        unlockWithInterstitial(songId, lyrics);
                                    } else {
                                        unlockWithRewardedAd(songId, lyrics);
                                    }
                                } else {
                                    callOpenPremiumPack(TrackFragment.this);
                                }
                            } else {
                                ThemeUtils.showNoInternetToast(getActivity());
                            }
                        } else if (adMode == 2) {
                            callShowRewardedAd(TrackFragment.this, songId, lyrics, premiumModal.getLyrics().getAd_type());
                        } else {
                            callOpenPremiumPack(TrackFragment.this);
                        }

                    }
                }.executeForActivityLifeCycle(getActivity());
            }

        } catch (Exception e) {

        }
    }

    /**
     * Shows the progress dialog and then asks showInterstitialAd to play with no ad object, so the
     * backfill sources are tried.
     */
    public void unlockWithInterstitial(long songId, String lyrics) {
        try {
            new CoroutineThread() {
                @Override
                public void doInBackground() {

                }

                @Override
                public void onPostExecute() {
                    showProgressDialog();
                    showInterstitialAd(songId, lyrics, null);
                }
            }.executeForActivityLifeCycle(getActivity());
        } catch (Exception e) {

        }

    }

    /**
     * Shows the progress dialog, then calls showRewardedAd with no ad object, which only dismisses
     * the dialog.
     */
    public void unlockWithRewardedAd(long songId, String lyrics) {
        try {
            new CoroutineThread() {

                @Override
                public void doInBackground() {

                }

                @Override
                public void onPostExecute() {
                    showProgressDialog();
                    showRewardedAd(null, songId, lyrics, null);
                }
            }.executeForActivityLifeCycle(getActivity());
        } catch (Exception e) {

        }

    }

    /**
     * The adapter keeps its last cursor because nothing is swapped out here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onFilesMoved(ArrayList musicModels) {
        // Ignored when the activity is gone.
        if (!ThemeUtils.isActivityAlive(getActivity())) {
            return;
        }
        Toasty.success(getActivity(), getContext().getResources().getString(com.ixrovel.themelibrary.R.string.music_msg_private), Toast.LENGTH_SHORT, true).show();
        if (actionMode != null) {
            actionMode.finish();
        }
        // The lock screen closes after the move; otherwise the list reloads so moved songs
        // disappear.
        if (lockMode && getActivity() != null) {
            getActivity().finish();
        }
        getLoaderManager().restartLoader(0, null, TrackFragment.this);
    }

    public void moveToPrivateFolder() {

        // Folder readiness and the target path are read off the main thread; the choice of how to
        // move happens after.
        new CoroutineThread() {
            String path;
            boolean scopedStorage;
            boolean useScopedForPath;

            @Override
            public void doInBackground() {
                scopedStorage = ThemeUtils.isPrivateFolderReady(getContext());
                useScopedForPath = ThemeUtils.useScopedStorageHider(getActivity());

                if (useScopedForPath) {
                    path = StorageUtils.getPrivateMusicStorageDirR().getPath();
                } else {
                    path = StorageUtils.getPrivateMusicStorageDir(getActivity()).getPath();
                }

            }

            @Override
            public void onPostExecute() {

                // When the private folder is ready, a move task for either scoped or legacy
                // storage runs on the thread pool, with this fragment as the listener for the
                // result.
                if (scopedStorage) {
                    if (useScopedForPath) {
                        new MoveMusicAsyncTaskForR(TrackFragment.this.getActivity(), TrackFragment.this, TrackFragment.this
                                .musicModels, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new MoveMusicAsyntask(TrackFragment.this.getActivity(), TrackFragment.this, TrackFragment.this
                                .musicModels, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                } else {
                    // Otherwise the private folder screen receives the list and path, and its
                    // result (request 2001) reloads the list.
                    try {
                        Intent intent = new Intent(getActivity(), PrivateVideoActivity.class);
                        intent.putExtra("DATA_LIST", TrackFragment.this.musicModels);
                        intent.putExtra("HIDE_TYPE",
                                "Music");
                        intent.putExtra("Path", path);
                        intent.putExtra("Title", getContext().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                        startActivityForResult(intent, 2001);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    private void onAddSongClicked(View view) {
        // Add mode adds the selection to a playlist; lock mode prepares it for locking.
        if (addToPlaylistMode) {
            addSelectedToPlaylist();
        } else if (lockMode) {
            prepareLockedSongs();
        }
    }

    /**
     * Counts selected rows; 0 before the map exists.
     */
    public int getSelectedCount() {
        if (selectedItems != null) {
            return selectedItems.size();
        }
        return 0;
    }


    public final void prepareLockedSongs() {
        if (musicModels != null) {
            // Reused and emptied so an earlier lock's songs are not moved again.
            musicModels.clear();
        } else {
            musicModels = new ArrayList<>();
        }

        if (selectedItems != null && selectedItems.size() > 0) {
            // Ids follow selection order. A skipped position leaves 0 in its slot of songIds.
            long[] songIds = new long[selectedItems.size()];
            for (int i = 0; i < selectedItems.size(); i++) {
                int position = selectedItems.keyAt(i);

                if (cursor == null) continue;
                if (position < 0) continue;

                cursor.moveToPosition(position);
                String songTitle = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                long audioId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                songIds[i] = audioId;
                MusicModel model = new MusicModel(audioId, songTitle, data, null, null, 0);
                musicModels.add(model);
            }
            if (musicModels != null) {

                new CoroutineThread() {
                    boolean scopedStorage = false;

                    @Override
                    public void doInBackground() {
                        scopedStorage = ThemeUtils.useScopedStorageHider(getActivity());
                    }

                    @Override
                    public void onPostExecute() {
                        if (!ThemeUtils.isActivityAlive(getActivity())) return;
                        // Scoped storage first asks for write access to the ids; otherwise the
                        // move starts at once.
                        if (scopedStorage) {
                            MusicUtils.requestWriteAccess(getActivity(), songIds);
                        } else {
                            moveToPrivateFolder();
                        }
                    }
                }.executeForActivityLifeCycle(getActivity());
            }
        }
    }

    /**
     * Shows the confirm dialog for the whole selection. The title uses the selected count, for
     * example "Lock 3 ...".
     */
    public void lockSelectedSongs() {
        if (!ThemeUtils.isActivityAlive(getActivity())) return;
        if (selectedItems != null && selectedItems.size() > 0) {
            new MaterialDialog.Builder(getActivity())
                    .title(lockLabel + " " + selectedItems.size() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.string_music_library))
                    .theme(Theme.LIGHT)
                    .content(privateMessage)
                    .positiveText(lockLabel).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The list is rebuilt only when the user confirms, in descending position
                    // order like delete.
                    musicModels = new ArrayList<>();

                    if (selectedItems != null && selectedItems.size() > 0) {
                        ArrayList indexList = new ArrayList<>();
                        for (int i = 0; i < selectedItems.size(); i++) {
                            indexList.add(selectedItems.keyAt(i));
                        }
                        int selectedCount = indexList.size();

                        Collections.sort(indexList);
                        Collections.reverse(indexList);

                        int path = cursor.getColumnIndexOrThrow("_data");
                        long[] songIds = new long[selectedCount];

                        for (int i = 0; i < selectedCount; i++) {
                            if (cursor != null) {
                                try {
                                    int position = (int) indexList.get(i);
                                    cursor.moveToPosition(position);

                                    String data = cursor.getString(path);
                                    String songTitle = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                                    long audioId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                                    songIds[i] = audioId;
                                    MusicModel model = new MusicModel(audioId, songTitle, data, null, null, 0);
                                    musicModels.add(model);

                                } catch (Exception ignored) {
                                }

                            }
                        }

                        // Decides on the main thread whether to ask for write access first or move
                        // at once.
                        if (ThemeUtils.useScopedStorageHider(getActivity())) {
                            MusicUtils.requestWriteAccess(getActivity(), songIds);
                        } else {
                            moveToPrivateFolder();
                        }
                    }
                }
            })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
        }
    }

    // Share multiple songs
    public final void shareSelectedSongs() {
        if (selectedItems != null && selectedItems.size() > 0) {

            ArrayList indexList = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                indexList.add(selectedItems.keyAt(i));
            }
            int selectedCount = indexList.size();

            Collections.sort(indexList);
            Collections.reverse(indexList);

            ArrayList<String> paths = new ArrayList<>();
            // Rows that fail to read are skipped, so the list of paths can be shorter than the
            // selection.
            int path = cursor.getColumnIndexOrThrow("_data");

            for (int i = 0; i < selectedCount; i++) {
                if (cursor != null) {
                    try {
                        int position = (int) indexList.get(i);
                        cursor.moveToPosition(position);
                        String data = cursor.getString(path);
                        paths.add(data);
                    } catch (Exception ignored) {
                    }

                }
            }

            MusicUtils.shareFiles(getActivity(), paths, "audio/*", "Songs shared from Video Player");
        }
    }

    public void notifyTabAfterReturn() {
        // One-shot: the flag is cleared before the listener is told.
        if (pendingTabRefresh) {
            pendingTabRefresh = false;
            if (tabListener != null) {
                tabListener.onFragmentInteraction(true);
            }
        }
    }

    /**
     * Reloads only when the fragment is added, since the loader manager needs a host.
     */
    @Override
    /** Reloads the track list (the hub calls this when returning to the music tab). */
    public void refreshList() {
        if (isAdded()) {
            getLoaderManager().restartLoader(0, null, TrackFragment.this);
        }
    }

    public void refreshPlaylists() {
        // Ending the mode clears the selection and, in add mode, finishes the host through
        // cleanupActionMode.
        if (actionMode != null) {
            actionMode.finish();
        }

        if (playlistListener != null) {
            playlistListener.refreshPlaylists();
        }
    }

    /**
     * Stores the single song for a later onPlaylistItemClick with code 1.
     */
    @Override
    public void addSong(MediaPlaylistDbModel model) {
        playlistModel = model;
    }

    @Override
    public void removeSong(MediaPlaylistDbModel model) {
    }

    @Override
    public void onSongAdded(MediaPlaylistDbModel model) {

    }

    @Override
    public void onPlaylistItemClick(String name, int adptPosition) {
        if (name.equalsIgnoreCase(getString(com.ixrovel.themelibrary.R.string.create_playlist))) {
            pendingPlaylistId = adptPosition;
            MusicUtils.openCreatePlaylist(getActivity());
            return;
        }
        if (adptPosition == 1) {
            // Needs addSong to have stored a model first, or this throws.
            playlistModel.playlistName = name;
            if (!TextUtils.isEmpty(name)) {
                MusicUtils.addSongToPlaylist(getContext(), playlistModel, this);
            } else {
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();

            }

        }
        if (adptPosition == 20) {
            if (!TextUtils.isEmpty(name)) {
                MusicUtils.addSongsToPlaylist(getContext(), name, selectedPlaylistItems, this);
            } else {
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts the loader once storage permission arrives through EasyPermissions.
        getLoaderManager().initLoader(0, null, this);

    }

    /**
     * The caller passes a cursor already positioned on the row to hide. The row is read in the
     * background and replaces musicModels with that one song.
     */
    @Override
    public void hideSong(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
                lockCursor = cursor;
                pendingAction = "LOCK";
                new CoroutineThread() {
                    String hiderUri;
                    boolean scopedStorage;

                    @Override
                    public void doInBackground() {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String songTitle = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        long audioId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        MusicModel model = new MusicModel(audioId, songTitle, path, null, null, 0);
                        musicModels = new ArrayList<>();
                        musicModels.add(model);

                        hiderUri = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "HIDER_URI", null);
                        scopedStorage = ThemeUtils.useScopedStorageHider(getActivity());
                    }

                    @Override
                    public void onPostExecute() {
                        // Same folder check as the multi-song lock; a grant later resumes through
                        // pendingAction "LOCK".
                        if (scopedStorage && hiderUri == null) {
                            AllowFolderBottomSheet.Companion.show(getActivity(), true, false, null);
                        } else {
                            showLockConfirmDialog(getActivity(), musicModels);
                        }
                    }
                }.executeForActivityLifeCycle(getActivity());

            } catch (Exception ignored) {

            }
            return;
        }
        // A closed or null cursor is only logged; nothing is locked.
        ExtensionKt.logException(new Throwable("Cursor has closes"));
    }

    public void clearSelection() {
        // Empties the map but keeps the same instance so the adapter still shares it.
        if (selectedItems != null) {
            selectedItems.clear();
        }
        if (adapter != null) {
            adapter.setSelectedItems(selectedItems);
            adapter.notifyDataSetChanged();
        }
    }

    public void deselectItem(int position) {
        // Removes the key instead of storing false, so size() stays the selected count; the title
        // keeps a trailing space.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        }

        String title = getSelectedCount() + " ";
        if (actionMode != null) {
            actionMode.setTitle(title);
        }

        adapter.setSelectedItems(selectedItems);
        adapter.notifyDataSetChanged();
    }

    public void selectItem(int position) {
        if (selectedItems != null) {
            // put(position, true) does not change the count for a row that is already selected.
            selectedItems.put(position, true);
        }

        String title = "" + getSelectedCount();
        if (actionMode != null) {
            actionMode.setTitle(title);
        }

        if (adapter != null) {
            adapter.setSelectedItems(selectedItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemLongPress(View view, int i, int i1) {
        // Long presses while a mode is active are ignored; otherwise the mode starts with the
        // pressed row selected.
        if (actionMode != null) {
            return;
        }
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
        adapter.setSelectionMode(true);
        adapter.setShowCheckBoxes(true);
        selectItem(i);

    }

    private void showLyricsSheet(long lyricsSongId, String lyrics, String lyricsTitle) {
        // Empty lyrics show a toast instead of the sheet.
        if (!TextUtils.isEmpty(lyrics)) {
            showLyricsBottomSheet(getActivity(), lyricsSongId, lyrics, lyricsTitle, this);
        } else {
            Toast.makeText(getActivity(), "Please select lyrics.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void saveLyricsToDb(long songId, String lyrics, long lyricsClickLimit, boolean showToast) {
        try {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    // Written to the lyrics database and to the in-memory map keyed by the id cast
                    // to int, so the adapter can show it without a query.
                    LyricsModal modal = new LyricsModal(songId, lyrics, null, null);
                    LyricsDB.getInstance(getActivity()).getLyricsDao().insert(modal);

                    HashMap<Integer, String> hs = LyricsDbHolder.getLyricsMap();
                    hs.put((int) songId, lyrics);
                    LyricsDbHolder.setLyricsMap(hs);
                }

                @Override
                public void onPostExecute() {
                    if (!ThemeUtils.isActivityAlive(getActivity())) return;
                    if (showToast) {
                        ThemeUtils.showSuccessToast(getActivity(), getString(com.ixrovel.themelibrary.R.string.changes_have_been_Saved));
                    }
                    // Refreshes only the row set by onLyricLine, and only when it is within the
                    // item count.
                    if (adapter != null && adapter.getItemCount() > 0 && adapter.getItemCount() > selectedPosition) {
                        adapter.notifyItemChanged(selectedPosition);
                    }

                }
            }.executeForActivityLifeCycle(getActivity());
        } catch (Exception e) {

        }

    }

    public void showLyricsBottomSheet(Context context, long lyricsSongId, String lyrics, String lyricsTitle, LyricsListener callback) {
        View bottomSheet = LayoutInflater.from(context).inflate(com.ixrovel.themelibrary.R.layout.lyrics_bottomsheet, null, false);
        final BottomSheetDialog lyricsBottomSheet = new BottomSheetDialog(context, com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme);
        lyricsBottomSheet.setContentView(bottomSheet);
        lyricsBottomSheet.show();
        lyricsBottomSheet.setCanceledOnTouchOutside(true);


        ImageView crown = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.crown_icon);

        // The crown is hidden only for a non-premium user still under the limit. With limit 5, a
        // count of 2 hides it and a count of 5 shows it.
        if (crown != null) {
            new CoroutineThread() {
                private long lyricsClickCount;

                @Override
                public void doInBackground() {
                    lyricsClickCount = AppThemePrefrences.getLongPrefOrDefault(context, "LYRICS_CLICK_COUNT", 0L);
                    lyricsClickLimit = RemotConfigUtils.getLyricsClickLimit(context);
                }

                @Override
                public void onPostExecute() {
                    if (lyricsClickCount < lyricsClickLimit) {
                        if (ThemeUtils.isPremiumUser(context)) {
                            crown.setVisibility(View.VISIBLE);
                        } else {
                            crown.setVisibility(View.GONE);
                        }
                    } else {
                        crown.setVisibility(View.VISIBLE);
                    }

                }
            }.executeForActivityLifeCycle(getActivity());

        }

        TextView songNameTv = lyricsBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.song_name);
        RelativeLayout saveButton = lyricsBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.save_btn);

        // Without a callback the sheet is read-only and the save button is hidden.
        if (saveButton != null) {
            if (callback != null) {
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.GONE);
            }
            saveButton.setOnClickListener(v -> {
                if (lyricsBottomSheet != null) {
                    if (callback != null) {
                        // Passes the limit read when the sheet opened to onLyricSeek, which starts
                        // the gating flow.
                        callback.onLyricSeek(lyricsSongId, lyrics, lyricsClickLimit);

                    }
                }

                if (lyricsBottomSheet != null) {
                    lyricsBottomSheet.dismiss();
                }
            });
        }

        songNameTv.setText(lyricsTitle);

        ImageView cancelLyrics = lyricsBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.bs_cancel);
        cancelLyrics.setOnClickListener(v -> {
            if (lyricsBottomSheet != null)
                lyricsBottomSheet.dismiss();
        });


        TextView lyricsHolder = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.lyricsCopied);
        if (lyricsHolder != null) {
            lyricsHolder.setText(lyrics);
        }

    }

    /**
     * Static forwarders so that anonymous inner classes can reach members of this instance.
     */
    public static void setSortMode(TrackFragment instance, int sortMode) {
        instance.sortMode = sortMode;
    }

    public static void callOpenPremiumPack(TrackFragment instance) {
        instance.openPremiumPack();
    }

    public static void callSaveLyrics(TrackFragment instance, long songId, String lyrics, long lyricsClickLimit, boolean showToast) {
        instance.saveLyricsToDb(songId, lyrics, lyricsClickLimit, showToast);
    }

    public static void callShowRewardedAd(TrackFragment instance, long songId, String lyrics, String adType) {
        instance.showRewardedAdDialog(songId, lyrics, adType);
    }

    /**
     * Builds a callback that saves the lyrics when the ad closes and opens premium on the main
     * thread if the ad fails to show.
     */
    public final InterstitialAdEventCallback createInterstitialCallback(long songId, String lyrics) {
        return new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                dismissProgressDialog();
                saveLyricsToDb(songId, lyrics, lyricsClickLimit, true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(error);
                UtilsKt.runOnMainThread(() -> {
                    openPremiumPack();
                    return null;
                });
            }
        };
    }

    public void showInterstitialAd(long songId, String lyrics, InterstitialAd interstitialAd) {
        // The progress dialog is dismissed before any ad path is chosen.
        dismissProgressDialog();

        if (interstitialAd != null) {
            interstitialAd.setAdEventCallback(new InterstitialAdEventCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The global full-screen flag is raised just before show and cleared on
                    // dismissal.
                    ThemeUtils.isFullScreenAdShowing = false;
                    saveLyricsToDb(songId, lyrics, lyricsClickLimit, true);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                    InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(error);
                    UtilsKt.runOnMainThread(() -> {
                        openPremiumPack();
                        return null;
                    });
                }
            });

            boolean isActive = true;

            if (getActivity() instanceof BaseActivityParent) {
                isActive = ((BaseActivityParent) getActivity()).isActive;
            }

            // The ad is shown only while the activity is alive, active and the fragment is added;
            // otherwise nothing is saved.
            if (ThemeUtils.isActivityAlive(getActivity()) && isActive && isAdded()) {
                ThemeUtils.isFullScreenAdShowing = true;
                interstitialAd.show(getActivity());
            }
        } else {
            // With no ad passed in, a backfill interstitial is tried first, then a full-screen
            // native ad. If neither is ready, nothing happens.
            InterstitialAdAsBackFillContainer helper = InterstitialAdAsBackFillContainer.INSTANCE;

            if (helper.hasAdToShow()) {
                helper.showBackFillInterstitialAd(getActivity(), new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.isFullScreenAdShowing = false;
                        saveLyricsToDb(songId, lyrics, lyricsClickLimit, true);
                    }
                });
                return;

            }


            FullScreenNativeAdUtils adUtils = FullScreenNativeAdUtils.INSTANCE;
            if (adUtils.isAdReady()) {
                adUtils.showAd(getActivity(), new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.isFullScreenAdShowing = false;
                        saveLyricsToDb(songId, lyrics, lyricsClickLimit, true);
                    }
                });
            }
        }
    }

    /**
     * Offers to watch an ad (interstitial for type "I", otherwise rewarded) or to go premium. The
     * dialog closes after any choice.
     */
    private void showRewardedAdDialog(long songId, String lyrics, String adType) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getActivity()).inflate(com.ixrovel.themelibrary.R.layout.rewarded_ad_dialog, null);
        SpannableString goPremium = new SpannableString("Go Premium");
        goPremium.setSpan(new UnderlineSpan(), 0, goPremium.length(), 0);
        ((TextView) view.findViewById(com.ixrovel.themelibrary.R.id.unlock_all)).setText(goPremium);
        ((TextView) view.findViewById(com.ixrovel.themelibrary.R.id.text5))
                .setText("Watch a short video to access this Feature");
        ExtensionKt.applyTitleStyle((TextView) view.findViewById(com.ixrovel.music.R.id.title));
        ((TextView) view.findViewById(com.ixrovel.music.R.id.title))
                .setText(getString(com.ixrovel.themelibrary.R.string.lyrics));
        view.findViewById(com.ixrovel.themelibrary.R.id.unlock_all).setOnClickListener(v -> openPremiumPack());
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(com.ixrovel.music.R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(com.ixrovel.themelibrary.R.id.watch_ad).setOnClickListener(v -> {
            if (ThemeUtils.isNetworkAvailable()) {
                // adType must not be null here, or equals throws.
                if (adType.equals("I")) {
                    unlockWithInterstitial(songId, lyrics);
                } else {
                    unlockWithRewardedAd(songId, lyrics);
                }
            } else {
                ThemeUtils.showNoInternetToast(getActivity());
            }
            dialog.dismiss();
        });
    }

    /**
     * A null ad does nothing beyond dismissing the progress dialog.
     */
    public void showRewardedAd(RewardedAd rewardedAd, long songId, String lyrics, String adUnitId) {
        dismissProgressDialog();
        if (rewardedAd != null) {

            // The lyrics are saved when the reward is earned and also when the ad is dismissed.
            OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    saveLyricsToDb(songId, lyrics, lyricsClickLimit, true);
                }
            };

            rewardedAd.setAdEventCallback(new RewardedAdEventCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    ThemeUtils.isFullScreenAdShowing = false;
                    saveLyricsToDb(songId, lyrics, lyricsClickLimit, true);
                }

                @Override
                public void onAdPaid(AdValue adValue) {
                    // Paid events are logged with the ad unit id; any failure in logging is
                    // ignored.
                    RewardedAdEventCallback.super.onAdPaid(adValue);
                    try {
                        ThemeUtils.logAdPaidEvent(getActivity(), adValue, adUnitId, rewardedAd.getResponseInfo(), "Rewarded");
                    } catch (Throwable ignored) {

                    }
                }
            });

            boolean isActive = true;
            if (getActivity() instanceof BaseActivityParent) {
                isActive = ((BaseActivityParent) getActivity()).isActive;
            }

            if (ThemeUtils.isActivityAlive(getActivity()) && isActive && isAdded()) {
                ThemeUtils.isFullScreenAdShowing = true;
                rewardedAd.show(getActivity(), onUserEarnedRewardListener);
            }
        }
    }

    public final int getIdColumnIndex() {
        // Playlist rows carry the track id in audio_id, other lists in _id. It throws if the
        // cursor is null or the column is missing.
        return queryType == QueryType.PLAYLIST_DATA ? cursor.getColumnIndexOrThrow("audio_id") : cursor.getColumnIndexOrThrow("_id");
    }

    public final void showSortSheet() {
        View view = getActivity().getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.short_music_bottom, null);

        sortDialog = new BottomSheetDialog(getActivity(), com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme);
        sortDialog.setContentView(view);
        sortDialog.show();
        sortDialog.setCanceledOnTouchOutside(true);

        CheckBox checkboxAToZ = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.checkbox_a_to_z);
        CheckBox checkboxZToA = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.checkbox_z_to_a);
        CheckBox checkboxOldDateAdded = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.checkbox_dateold);
        CheckBox checkboxNewDateAdded = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.checkbox_datenew);
        CheckBox checkboxFileSizeSmall = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.checkbox_fileSizeSmall);
        CheckBox checkboxFileSizeLarge = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.checkbox_fileSizeLarge);
        CheckBox checkboxDurationSmall = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.checkbox_durationSmall);
        CheckBox checkboxDurationLarge = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.checkbox_durationLarge);


        RelativeLayout itemNameAZ = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.byname_a_to_z);
        RelativeLayout itemNameZA = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.byname_z_to_a);
        RelativeLayout itemDateadded_old = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.bydateold);
        RelativeLayout itemDateadded_new = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.bydatenew);
        RelativeLayout itemFileSizeSmall = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.byFileSizeSmall);
        RelativeLayout itemFileSizeLarge = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.byFileSizeLarge);
        RelativeLayout byDurationSmall = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.byDurationSmall);
        RelativeLayout byDurationLarge = sortDialog.findViewById(com.ixrovel.themelibrary.R.id.byDurationLarge);


        try {
            // Checks the box that matches the current sortMode; a missing view is ignored.
            switch (sortMode) {
                case 0:
                    checkboxAToZ.setChecked(true);
                    break;
                case 1:
                    checkboxZToA.setChecked(true);
                    break;
                case 2:
                    checkboxOldDateAdded.setChecked(true);
                    break;

                case 3:
                    checkboxNewDateAdded.setChecked(true);
                    break;

                case 4:
                    checkboxFileSizeSmall.setChecked(true);
                    break;

                case 5:
                    checkboxFileSizeLarge.setChecked(true);
                    break;

                case 6:
                    checkboxDurationSmall.setChecked(true);
                    break;

                case 7:
                    checkboxDurationLarge.setChecked(true);
                    break;
                default:
                    break;

            }
        } catch (Exception ignored) {

        }

        // Each row sets sortOrder and sortMode together and shows a toast only when rows exist.
        // The dialog is closed and the list reloaded either way.
        itemNameAZ.setOnClickListener(v -> {
            if (cursor != null && cursor.getCount() > 0) {
                sortOrder = "title ASC";
                setSortMode(TrackFragment.this, 0);
                Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_A_to_Z)).show();
            }

            dismissSortDialogAndReload();
        });

        itemFileSizeSmall.setOnClickListener(v -> {
            if (cursor != null && cursor.getCount() > 0) {
                sortOrder = "_size ";
                setSortMode(TrackFragment.this, 4);
                Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_by_smallest_file_size)).show();
            }

            dismissSortDialogAndReload();
        });

        itemDateadded_new.setOnClickListener(v -> {
            if (cursor != null && cursor.getCount() > 0) {
                sortOrder = "date_modified DESC";
                setSortMode(TrackFragment.this, 3);
                Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.sorted_by_newest)).show();
            }

            dismissSortDialogAndReload();
        });

        itemDateadded_old.setOnClickListener(v -> {
            if (cursor != null && cursor.getCount() > 0) {
                sortOrder = "date_modified ";
                setSortMode(TrackFragment.this, 2);
                Toasty.success(getContext(), com.ixrovel.themelibrary.R.string.sorted_by_oldest).show();
            }

            dismissSortDialogAndReload();
        });

        itemFileSizeLarge.setOnClickListener(v -> {
            if (cursor != null && cursor.getCount() > 0) {
                sortOrder = "_size DESC";
                setSortMode(TrackFragment.this, 5);
                try {
                    Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_by_largest_file_size)).show();
                } catch (Exception ignored) {
                    Toast.makeText(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_by_largest_file_size), Toast.LENGTH_SHORT).show();
                }

            }

            dismissSortDialogAndReload();
        });

        byDurationSmall.setOnClickListener(v -> {
            if (cursor != null && cursor.getCount() > 0) {
                sortOrder = "duration ";
                setSortMode(TrackFragment.this, 6);
                try {
                    Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.sorted_by_smallest_duration)).show();
                } catch (Exception ignored) {
                    Toast.makeText(getContext(), getString(com.ixrovel.themelibrary.R.string.sorted_by_smallest_duration), Toast.LENGTH_SHORT).show();
                }

            }

            dismissSortDialogAndReload();
        });

        byDurationLarge.setOnClickListener(v -> {
            if (cursor != null && cursor.getCount() > 0) {
                sortOrder = "duration DESC";
                setSortMode(TrackFragment.this, 7);
                Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.sorted_by_largest_duration)).show();
            }

            dismissSortDialogAndReload();
        });

        itemNameZA.setOnClickListener(v -> {
            if (cursor != null && cursor.getCount() > 0) {
                sortOrder = "title DESC";
                setSortMode(TrackFragment.this, 1);
                // The Z-A row shows the same toast string as the A-Z row.
                Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.Sorted_A_to_Z)).show();
            }

            dismissSortDialogAndReload();
        });

    }

    public final void dismissSortDialogAndReload() {
        // The reload runs only while the sheet is still showing, so a second tap after dismissal
        // does nothing.
        if (sortDialog != null && sortDialog.isShowing()) {
            getLoaderManager().restartLoader(0, null, TrackFragment.this);
            sortDialog.dismiss();
        }
    }

    private void cleanupActionMode() {
        // The mode field is cleared first so that a long press can start a new mode.
        actionMode = null;
        adapter.setSelectionMode(false);
        adapter.setShowCheckBoxes(false);

        clearSelection();

        // Clears the recycled row pool so that cached rows drawn with checkboxes are not reused
        // after the mode ends.
        recyclerView.getRecycledViewPool().clear();

        // Add and lock screens exist only for selection, so leaving the mode closes them.
        if ((addToPlaylistMode || lockMode) && getActivity() != null) {
            getActivity().finish();
        }
    }

}
