/*
 * Shows the songs of one playlist, one genre or one built-in list (last added, recently played,
 * top tracks) in a RecyclerView, and lets the user play, shuffle, rename or create playlists and
 * move a song into a private folder. newInstance stores the id, the query flag and the title;
 * onCreate reads them back, and onCreateView inflates the layout and wires the play and shuffle
 * buttons. onActivityCreated reads ad settings in the background and then builds the TrackAdapter
 * and starts loader 0. onCreateLoader chooses the loader from the id, and onLoadFinished hands the
 * cursor to the adapter and to the play, shuffle and click handlers. Hiding a song goes through
 * hideSong, then the lock dialog, then moveTracksToPrivate, and ends in onFilesMoved;
 * onActivityResult resumes these flows by request code.
 */
package com.ixrovel.music.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.ixrovel.adapter.TrackAdapter;
import com.ixrovel.customview.WrapContentLinearLayoutManager;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.intrface.RecyclerItemMenuListener;
import com.ixrovel.loader.WrappedAsyncTaskLoader;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.playlist.PlaylistUtils;
import com.ixrovel.music.playlist.playlisttrackloader.LastAddedLoader;
import com.ixrovel.music.playlist.playlisttrackloader.TopTracksLoader;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.privatefolder.MoveMusicAsyncTaskForR;
import com.ixrovel.privatefolder.MoveMusicAsyntask;
import com.ixrovel.privatefolder.MusicModel;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.LongPressListener;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;

import query.MediaDataLoader;
import query.QueryProjection;
import query.QuerySelection;
import query.QueryType;

/**
 * The fragment is the target of many adapter and dialog callbacks; several of them are empty and
 * do nothing here.
 */
public class PlaylistDetailActivityFragment extends Fragment implements RecyclerItemMenuListener,
        View.OnCreateContextMenuListener, LoaderManager.LoaderCallbacks<Cursor>, MusicUtils.Defs, RecyclerItemClickListener, AdapterView.OnItemClickListener, LongPressListener, PlaylistItemClickListener,
        TrackAdapter.NotifyPlaylistData, MusicUtils.UpdatePlaylistListener, TrackAdapter.HiderListener, IMovedFilelistener {
    /**
     * The three argument keys are also the keys used in onSaveInstanceState, so onCreate reads the
     * same names on both of its paths.
     */
    private static final String ARG_ID = "ARG_ID";
    private static final String ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE";
    private static final String ARG_QUERY_TYPE = "ARG_QUERY_TYPE";
    /**
     * Holds the most recent cursor from the loader; it is null until the first load finishes and
     * is shared by play, shuffle, item clicks and request code 16.
     */
    public Cursor cursor;
    RecyclerView recyclerView;
    /**
     * Passed as the song list when a playlist is created through onPlaylistItemClick with type 20.
     */
    ArrayList musicList = new ArrayList();
    public View containerView;
    public View emptyImage;
    public View rootView;
    TrackAdapter adapter;
    private String toolbarTitle;
    private String filter;
    private long playlistId;
    private boolean playlistQuery;
    /**
     * Remembers the type given with the "create playlist" entry; -1 means no create request is
     * pending.
     */
    private int createPlaylistPosition = -1;

    /**
     * queryType true selects playlist data and false selects genre data, but only when param1 is
     * above 0; an id of 0 or less is matched by AsyncDataLoader against the built-in playlist ids.
     */
    public static PlaylistDetailActivityFragment newInstance(boolean queryType, long param1, String toolbarTitle) {
        PlaylistDetailActivityFragment fragment = new PlaylistDetailActivityFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_QUERY_TYPE, queryType);
        args.putLong(ARG_ID, param1);
        args.putString(ARG_TOOLBAR_TITLE, toolbarTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPlaylistUpdated() {

    }

    @Override
    public void onSongAdded(MediaPlaylistDbModel playlistModel) {

    }

    /**
     * Turns the loaded cursor into an id array and starts playback at index 0; before the first
     * load the cursor is null and nothing happens.
     */
    private void playAllSongs() {
        if (cursor != null) {
            long[] itemList = MusicUtils.getSongListForCursor(cursor);
            MusicUtils.playAll(getActivity(), itemList, 0);
            es.dmoral.toasty.Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.playing_songs)).show();
        }
    }

    /**
     * Same as playAllSongs but shuffles the list and shows no toast.
     */
    private void shuffleAllSongs() {
        if (cursor != null) {
            long[] itemList = MusicUtils.getSongListForCursor(cursor);
            MusicUtils.shuffleAll(getActivity(), itemList, 0);
        }
    }

    /**
     * Reads the path, title and id from the row the cursor currently points at and wraps them in a
     * one-item selectedTracks list. With scoped storage and no saved HIDER_URI, it shows the
     * folder sheet instead of the dialog; request code 129 brings the dialog back later. Any
     * exception, such as a missing column from getColumnIndexOrThrow, is swallowed and nothing is
     * shown.
     */
    @Override
    public void hideSong(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
                hideCursor = cursor;
                lockType = "LOCK";
                String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                MusicModel model = new MusicModel(id, title, data, null, null, 0);
                selectedTracks = new ArrayList<>();
                selectedTracks.add(model);
                String path = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "HIDER_URI", null);

                if (ThemeUtils.isScopedStorage(getActivity()) && path == null) {
                    AllowFolderBottomSheet.Companion.show(getActivity(), true, false, null);
                } else {
                    showLockDialog(getActivity(), selectedTracks);
                }
            } catch (Exception ignored) {

            }
        } else {
            // A null or closed cursor is only logged, and no dialog appears.
            ExtensionKt.logException(new Throwable("Cursor has closes"));
        }
    }

    public void onPlaylistDataChanged() {

    }

    @Override
    public void onItemLongPress(View view, int position, int adapterType) {

    }

    /**
     * Caches the playlist model so that a later rename (type 1 in onPlaylistItemClick) knows the
     * old name.
     */
    @Override
    public void addSong(MediaPlaylistDbModel playlistModel) {
        this.playlistModel = playlistModel;
    }

    @Override
    public void removeSong(MediaPlaylistDbModel playlistModel) {
    }

    /**
     * Plays the loaded cursor from the tapped position; an empty result does nothing.
     */
    @Override
    public void onItemClick(int position) {
        if (cursor.getCount() == 0)
            return;
        MusicUtils.playAll(getActivity(), cursor, position);
    }

    @Override
    public void onSelectionRange(int position, int adapterType) {

    }

    /**
     * Called when a move task reports back. The activity check skips the toast and the reload if
     * the host is gone, and restarting loader 0 queries the list again.
     */
    @Override
    public void onFilesMoved(ArrayList movedFiles) {
        if (ThemeUtils.isActivityAlive(getActivity())) {

            Toasty.success(getActivity(), getContext().getResources().getString(com.ixrovel.themelibrary.R.string.music_msg_private), Toast.LENGTH_SHORT, true).show();
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    /**
     * The adapter needs ad settings read through RemotConfigUtils, so they are fetched in
     * doInBackground and the adapter is built in onPostExecute.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        new CoroutineThread() {

            @Override
            public void doInBackground() {
                musicNativeAdsEnabled = RemotConfigUtils.isMusicNativeAdsEnabled(getActivity());
                adType = RemotConfigUtils.getMpNativeAdDesignType(getActivity());
                // The banner id and the design int are read only for ad types 5 and 6; otherwise
                // they stay null and 0 and are passed to the adapter as such.
                if (adType == 5L || adType == 6L) {
                    bannerAdId = RemotConfigUtils.getBannerListAdId(getActivity());
                    adDesignType = RemotConfigUtils.getMpNativeAdDesignTypeInt(getActivity());
                }

            }

            long adType;
            boolean musicNativeAdsEnabled;
            String bannerAdId;
            int adDesignType;

            @Override
            public void onPostExecute() {
                // The adapter is created, attached and only then is loader 0 initialised, so
                // onLoadFinished always finds an adapter; if the activity has died, neither the
                // adapter nor the loader exists.
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    // Real ids get a PLAYLIST_DATA adapter that also knows the playlist id; the
                    // built-in lists (id of 0 or less) use QueryType.NONE.
                    if (playlistId > 0) {
                        adapter = new TrackAdapter(PlaylistDetailActivityFragment.this, getActivity(), null, PlaylistDetailActivityFragment.this, PlaylistDetailActivityFragment.this,
                                QueryType.PLAYLIST_DATA, PlaylistDetailActivityFragment.this, PlaylistDetailActivityFragment.this,
                                adType, musicNativeAdsEnabled, true, adDesignType, bannerAdId);

                        adapter.setPlaylistId(playlistId);
                    } else {
                        adapter = new TrackAdapter(PlaylistDetailActivityFragment.this, getActivity(), null, PlaylistDetailActivityFragment.this,
                                PlaylistDetailActivityFragment.this, QueryType.NONE, PlaylistDetailActivityFragment.this, PlaylistDetailActivityFragment.this,
                                adType, musicNativeAdsEnabled, true, adDesignType, bannerAdId);
                    }
                    adapter.playlistItemClickListener = PlaylistDetailActivityFragment.this;
                    recyclerView.setAdapter(adapter);
                    getLoaderManager().initLoader(0, null, PlaylistDetailActivityFragment.this);
                }
            }
        }.executeForActivityLifeCycle(getActivity());

    }

    /**
     * Tracks waiting to be moved to the private folder: set by hideSong and read by the lock
     * dialog, by request code 129 and by moveTracksToPrivate.
     */
    ArrayList<MusicModel> selectedTracks;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code resumes a different flow started elsewhere; codes not listed are
        // ignored.
        switch (requestCode) {
            // Return from the folder access screen: the lock dialog reopens only when permission
            // was granted.
            case 129:
                if (ThemeUtils.isFolderPermissionGranted()) {
                    showLockDialog(getActivity(), selectedTracks);
                }
                break;
            // Adds one song to one playlist; missing extras fall back to 0 for both the song id
            // and the playlist id.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    long mPlaylistId = data.getLongExtra("PLAYLIST", 0);
                    int id = data.getIntExtra("ID", 0);
                    long[] songMatchedAudioId = new long[]{id};
                    MusicUtils.addToPlaylist(getActivity(), songMatchedAudioId, mPlaylistId);
                }
                break;
            // The returned playlist Uri's last path segment is parsed as the playlist id, and
            // every song in the current cursor is added to it; for example, a Uri ending in "/42"
            // gives playlist 42.
            case 16:
                if (resultCode == Activity.RESULT_OK) {
                    Uri mPlaylistId = data.getData();

                    if (mPlaylistId != null) {
                        long songMatchedAudioId[] = MusicUtils.getSongListForCursor(cursor);
                        String lastPathSegment = mPlaylistId.getLastPathSegment();
                        long playlistid = Integer.parseInt(lastPathSegment);
                        MusicUtils.addToPlaylist(getActivity(), songMatchedAudioId, playlistid);
                    }

                }
                break;
            // These three codes share one path: success restarts loader 0, and any other result
            // shows the permission toast.
            case 1312:
            case 20103:
            case 20108:
                if (resultCode == Activity.RESULT_OK) {
                    getLoaderManager().restartLoader(0, null, this);
                }else{
                    Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
                }
                break;
            // Cancelling request 11 closes the host activity.
            case 11:
                if (resultCode == Activity.RESULT_CANCELED) {
                    getActivity().finish();
                }
                break;
            case 543:
                // Returning from the write settings screen
                if (Settings.System.canWrite(getContext())) {
                    // pendingSongId was stored by onMenuItemClickListener with type 2; the
                    // ringtone is set only if write-settings permission is now held.
                    MusicUtils.setRingtone(getActivity(), pendingSongId);
                }
                break;
            case 20118:
                // A successful result for 20118 goes straight to the move, without showing the
                // dialog again.
                if (resultCode == Activity.RESULT_OK) {
                    moveTracksToPrivate();
                } else {
                    Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Set to "LOCK" when hideSong starts a hide.
     */
    private String lockType = "";

    /**
     * The dialog title joins this prefix, " 1 " and the library string, giving for example "Lock
     * 1 " followed by the library name, with a double space from the trailing blank.
     */
    private String lockPrefix = "Lock ";
    private String lockMessage = "Videos will be moved in private folder. Only you can watch them.";

    /**
     * Does nothing if the activity is no longer alive. The positive button acts only on a
     * non-empty list: with scoped storage it asks for write access to the first track's id alone,
     * otherwise it moves the tracks at once. The negative button only closes the dialog.
     */
    private void showLockDialog(Activity act, ArrayList<MusicModel> data) {
        if (!ThemeUtils.isActivityAlive(act)) {
            return;
        }

        new MaterialDialog.Builder(act)
                .title(lockPrefix + " 1 " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.string_music_library))
                .theme(Theme.LIGHT)
                .content(lockMessage)
                .positiveText(lockPrefix)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (data != null && data.size() > 0) {
                            if (ThemeUtils.isScopedStorage(getActivity())) {
                                MusicModel model = data.get(0);
                                MusicUtils.requestWriteAccess(getActivity(), new long[]{model.getId()});
                            } else {
                                moveTracksToPrivate();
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


    /**
     * Saved state wins over arguments, so a recreated fragment keeps its id, title and flag. With
     * neither present, playlistId stays 0 and the built-in loader path is taken.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                playlistId = getArguments().getLong(ARG_ID, 0);
                playlistQuery = getArguments().getBoolean(ARG_QUERY_TYPE);
                toolbarTitle = getArguments().getString(ARG_TOOLBAR_TITLE);
            }
        } else {
            playlistId = savedInstanceState.getLong(ARG_ID);
            toolbarTitle = savedInstanceState.getString(ARG_TOOLBAR_TITLE);
            playlistQuery = savedInstanceState.getBoolean(ARG_QUERY_TYPE);
        }

    }

    /**
     * An id above 0 queries MediaStore songs with the duration filter and title sort order, as
     * playlist or genre data depending on playlistQuery. filter is never assigned in this class,
     * so it is passed as null. Any other id goes to AsyncDataLoader.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        Loader loder;
        if (playlistId > 0) {
            QueryType queryType = QueryType.PLAYLIST_DATA;
            if (!playlistQuery) {
                queryType = QueryType.GENERE_DATA;
            }

            loder = new MediaDataLoader(getActivity(), QueryProjection.songProjection, QuerySelection.songDurationSelection, queryType, filter, playlistId, QuerySelection.titleSortOrder);
        } else {
            loder = new AsyncDataLoader(getContext(), playlistId);
        }

        return loder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same layout holds the list, the play and shuffle buttons, the count label and the
        // empty image.
        rootView = inflater.inflate(com.ixrovel.music.R.layout.fragment_sdcard_detail_screen, container, false);
        // The hardware volume keys then change the music stream while this screen is shown.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        recyclerView = (RecyclerView) rootView.findViewById(com.ixrovel.music.R.id.songList);
        containerView = rootView.findViewById(com.ixrovel.music.R.id.viewContainer);
        emptyImage = rootView.findViewById(com.ixrovel.music.R.id.zrp_image);
        WrapContentLinearLayoutManager llm = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setOnCreateContextMenuListener(this);
        rootView.findViewById(com.ixrovel.music.R.id.shuffleAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shuffleAllSongs();
            }
        });
        rootView.findViewById(com.ixrovel.music.R.id.playAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAllSongs();
            }
        });

        // The empty image gets its drawable inside a try, so a failure there does not stop the
        // view from being returned.
        try {
            ((ImageView) rootView.findViewById(com.ixrovel.music.R.id.zrp_image)).setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp);
        } catch (Exception ignored) {

        }
        return rootView;
    }

    /**
     * An empty cursor does nothing. For a NowPlayingCursor the tap only moves the service queue
     * position; if the service is missing or throws, it falls through to playAll on the cursor.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (cursor != null && cursor.getCount() == 0)
            return;

        if (cursor != null && cursor instanceof NowPlayingCursor) {
            MediaPlaybackService ma = MusicUtils.sService;
            if (ma != null) {
                try {

                    ma.setQueuePosition(position);
                    return;

                } catch (Exception e) {

                }
            }
        }

        if (cursor != null)
            MusicUtils.playAll(getActivity(), cursor, position);
    }

    /**
     * A name equal to the create_playlist string, ignoring case, opens the create screen and
     * remembers the type. Type 1 renames the cached playlistModel and type 20 creates a playlist
     * from musicList; an empty name or no cached model shows an error toast. Other types do
     * nothing.
     */
    @Override
    public void onPlaylistItemClick(String name, int type) {
        if (name.equalsIgnoreCase(getString(com.ixrovel.themelibrary.R.string.create_playlist))) {
            createPlaylistPosition = type;
            MusicUtils.openCreatePlaylist(getActivity());
            return;
        }

        // Rename uses playlistModel set earlier through addSong. A missing model or an empty name
        // only shows an error.
        if (type == 1) {
            if (playlistModel != null && !TextUtils.isEmpty(name)) {
                String oldName = playlistModel.playlistName;
                playlistModel.playlistName = name;
                MusicUtils.renamePlaylist(getContext(), oldName, name, this);
            } else
                Toasty.error(getContext(), "Something went wrong").show();
        }

        if (type == 20) {
            if (!TextUtils.isEmpty(name))
                MusicUtils.createPlaylist(getContext(), name, musicList, this);
            else
                Toasty.error(getContext(), "Something went wrong").show();
        }
    }


    @Override
    public void onSelectionToggled(boolean isSelected, int position, int dataType) {

    }

    /**
     * Stores the cursor for the other handlers and swaps it into the adapter. The label uses the
     * plural string above one row, so 1 gives "1 " plus the song string and 3 gives "3 " plus the
     * tracks string. A null or empty cursor hides the list container and shows the empty image.
     */
    @Override
    public void onLoadFinished(Loader loader, Cursor data) {
        cursor = data;
        adapter.swapCursor(cursor);
        adapter.notifyDataSetChanged();
        TextView artistName = rootView.findViewById(com.ixrovel.music.R.id.artist);
        if (cursor == null || cursor.getCount() <= 0) {
            containerView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);

        } else {
            if (cursor.getCount() > 1) {
                artistName.setText(cursor.getCount() + " " + getString(com.ixrovel.themelibrary.R.string.tracks_menu));
            } else {
                artistName.setText(cursor.getCount() + " " + getString(com.ixrovel.themelibrary.R.string.song));
            }
            containerView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Type 2 stores the song id so that request code 543 can set it as the ringtone after the user
     * returns from the write-settings screen.
     */
    @Override
    public void onMenuItemClickListener(long songId, int type) {
        if (type == 2) {
            pendingSongId = songId;
        }
    }

    private long pendingSongId = 0;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves the same three values under the argument keys for onCreate to restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(ARG_ID, playlistId);
        outState.putString(ARG_TOOLBAR_TITLE, toolbarTitle);
        outState.putBoolean(ARG_QUERY_TYPE, playlistQuery);
        super.onSaveInstanceState(outState);
    }


    /**
     * Loads one of the built-in playlists by id. playlistId is static, so every construction
     * overwrites it for all instances, and queryCursor uses the id of the most recent loader.
     */
    public static class AsyncDataLoader extends WrappedAsyncTaskLoader<Cursor> {
        private static long playlistId;

        public AsyncDataLoader(Context context, long playlistId) {
            super(context);
            AsyncDataLoader.playlistId = playlistId;
        }

        /**
         * Compares the id with the LastAdded, RecentlyPlayed and TopTracks ids; any other id
         * returns null, which onLoadFinished shows as the empty state.
         */
        public static Cursor queryCursor(Context context) {
            /* Last added playlist */
            if (playlistId == PlaylistUtils.PlaylistType.LastAdded.id) {
                return LastAddedLoader.getCursor(context);
            }
            /* Recently played playlist */
            else if (playlistId == PlaylistUtils.PlaylistType.RecentlyPlayed.id) {
                return new TopTracksLoader(context, TopTracksLoader.QueryType.RecentSongs).getCursor();
            }
            /* Top tracks playlist */
            else if (playlistId == PlaylistUtils.PlaylistType.TopTracks.id) {
                return new TopTracksLoader(context, TopTracksLoader.QueryType.TopTracks).getCursor();
            }
            return null;
        }

        @Override
        public Cursor loadInBackground() {
            return queryCursor(getContext());
        }
    }

    /**
     * When the private folder is ready, it runs a move task on the thread pool (the R variant
     * under scoped storage) and passes this fragment as the listener, so onFilesMoved gets the
     * result. Otherwise it opens PrivateVideoActivity with the selected tracks, type "Music", the
     * storage path for the current storage mode and a title.
     */
    public void moveTracksToPrivate() {
        if (ThemeUtils.isPrivateFolderReady(getContext())) {
            if (ThemeUtils.isScopedStorage(getActivity())) {
                MoveMusicAsyncTaskForR asyncTask = new MoveMusicAsyncTaskForR(getActivity(), this, selectedTracks, false);
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                MoveMusicAsyntask asyncTask = new MoveMusicAsyntask(getActivity(), this, selectedTracks, false);
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            try {
                Intent intent = new Intent(getActivity(), PrivateVideoActivity.class);
                intent.putExtra("DATA_LIST", selectedTracks);
                intent.putExtra("HIDE_TYPE", "Music");
                if (ThemeUtils.isScopedStorage(getActivity())) {
                    intent.putExtra("Path", StorageUtils.getPrivateVideoStorageDirR().getPath());
                } else {
                    intent.putExtra("Path", StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath());
                }
                intent.putExtra("Title", getContext().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));

                startActivityForResult(intent, 2001);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The row last passed to hideSong.
     */
    Cursor hideCursor;
    /**
     * Set by addSong and used by the rename branch of onPlaylistItemClick.
     */
    MediaPlaylistDbModel playlistModel;

    /**
     * Shows the playback queue in queue order on top of a MediaStore cursor sorted by id. count
     * follows the queue length, and onMove turns a queue position into a cursor row by binary
     * search in cursorIds.
     */
    private class NowPlayingCursor extends AbstractCursor {
        private Cursor cursor;
        private String[] projection;
        private long[] cursorIds;
        private long[] ids;
        private int currentPosition;
        private MediaPlaybackService playbackService;
        private int count;
        PlaylistDetailActivityFragment fragment;

        /**
         * Reads the queue from the service; a failure or an empty queue leaves count at 0 and no
         * cursor. Otherwise it runs one query with an IN clause, so the ids {12, 5, 9} give "_id
         * IN (12,5,9)". The result is sorted by _ID, which keeps cursorIds ascending as
         * Arrays.binarySearch requires.
         */
        private void refresh() {
            cursor = null;
            try {
                this.ids = playbackService.getQueue();
            } catch (Exception e) {
                this.ids = new long[0];
            }

            count = ids.length;
            if (count == 0) {
                return;
            }

            // Do a batch query for the metadata for all the tracks.
            StringBuilder where = new StringBuilder();
            where.append(MediaStore.Audio.Media._ID + " IN (");
            for (int i = 0; i < count; i++) {
                where.append(ids[i]);
                if (i < count - 1) {
                    where.append(",");
                }
            }
            where.append(")");
            Cursor cursor = MusicUtils.query((Activity) fragment.getActivity(),
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, where.toString(),
                    null, MediaStore.Audio.Media._ID);

            this.cursor = cursor;
            // A null query result is shown as an empty list.
            if (cursor == null) {
                count = 0;
                return;
            }
            int size = cursor.getCount();
            cursorIds = new long[size];
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            for (int i = 0; i < size; i++) {
                cursorIds[i] = cursor.getLong(columnIndex);
                cursor.moveToNext();
            }
            // Rewinds after copying the ids; currentPosition -1 means no row has been chosen yet.
            cursor.moveToFirst();
            currentPosition = -1;

            // At this point we know:
            //  * cursor is the Cursor for the current play list, sorted ascending by MediaStore ID
            //  * cursorIds[] is an array containing the same IDs

            // Remove any entries that have gone missing
            int numremoved = 0;
            try {
                // Removes queue entries MediaStore no longer returns. For example, with queue {12,
                // 5, 9} and only 5 and 12 found, cursorIds is {5, 12}, the search for 9 is
                // negative, and track 9 is removed. The removed counts are added up, and the queue
                // is read again only if something was removed.
                for (int i = ids.length - 1; i >= 0; i--) {
                    long trackid = ids[i];
                    int crsridx = Arrays.binarySearch(cursorIds, trackid);
                    if (crsridx < 0) {
                        // this track has disappeared
                        numremoved += playbackService.removeTrack(trackid);
                    }
                }
                if (numremoved > 0) {
                    this.ids = playbackService.getQueue();
                    count = ids.length;
                    // An emptied queue clears cursorIds, which makes onMove refuse every move.
                    if (count == 0) {
                        cursorIds = null;
                    }
                }
            } catch (Exception e) {

                // A service failure while pruning leaves an empty id list.
                this.ids = new long[0];
            }

        }

        /**
         * Only the wrapped cursor holds resources, so deactivation is passed on to it when one
         * exists.
         */
        @Override
        public void deactivate() {
            if (cursor != null) {
                cursor.deactivate();
            }
        }

        @Override
        public String[] getColumnNames() {
            return projection;
        }

        /**
         * The count comes from the queue, not from the wrapped cursor's row count.
         */
        @Override
        public int getCount() {
            return count;
        }

        @Override
        public double getDouble(int column) {
            return cursor.getDouble(column);
        }

        @Override
        public float getFloat(int column) {
            return cursor.getFloat(column);
        }

        /**
         * If a read fails, onChange(true) tells observers that the data changed and 0 is returned
         * instead of the exception; getLong and getString follow the same pattern, with getString
         * returning "".
         */
        @Override
        public int getInt(int column) {
            try {
                return cursor.getInt(column);
            } catch (Exception ex) {
                onChange(true);
                return 0;
            }
        }

        @Override
        public long getLong(int column) {
            try {
                return cursor.getLong(column);
            } catch (Exception ex) {
                onChange(true);
                return 0;
            }
        }

        @Override
        public short getShort(int column) {
            return cursor.getShort(column);
        }

        @Override
        public String getString(int column) {
            try {
                return cursor.getString(column);
            } catch (Exception ex) {
                onChange(true);
                return "";
            }
        }

        @Override
        public int getType(int column) {
            return cursor.getType(column);
        }

        @Override
        public boolean isNull(int column) {
            return cursor.isNull(column);
        }

        /**
         * Moving to the same position succeeds at once. Otherwise it looks up the queue id at
         * newPosition in cursorIds and moves the wrapped cursor to that row.
         */
        @Override
        public boolean onMove(int oldPosition, int newPosition) {
            if (oldPosition == newPosition)
                return true;

            // Refuses the move before any load, after the queue empties, or past the end of the
            // queue.
            if (ids == null || cursorIds == null || newPosition >= ids.length) {
                return false;
            }

            long id = ids[newPosition];
            int crsridx = Arrays.binarySearch(cursorIds, id);
            cursor.moveToPosition(crsridx);
            currentPosition = newPosition;

            return true;
        }

        /**
         * Rebuilds everything through refresh and always reports success.
         */
        @Override
        public boolean requery() {
            refresh();
            return true;
        }

    }

}
