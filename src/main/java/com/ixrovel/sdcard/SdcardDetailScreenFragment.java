/*
 * Lists the audio files stored directly inside one folder and lets the user play, shuffle or cast
 * them, add one to a playlist, set one as ringtone, or move one into a private folder. onCreate
 * takes the folder path from the arguments or from saved state, and onCreateView builds the list.
 * onActivityCreated then reads ad settings in the background, creates the TrackAdapter and starts
 * loader 10. That loader's MediaStore query arrives in onLoadFinished and becomes songCursor,
 * which the click, play-all and shuffle paths read. Hiding a track runs from hideSong to
 * showLockDialog to moveToPrivateFolder, and onActivityResult resumes the flow after each
 * permission or folder screen.
 */
package com.ixrovel.sdcard;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.velvodor.fenster.ChromeCastUtils;
import com.velvodor.fenster.cromecast.CastQueueHolder;
import com.ixrovel.adapter.TrackAdapter;
import com.ixrovel.customview.WrapContentLinearLayoutManager;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.intrface.RecyclerItemMenuListener;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.R;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.privatefolder.MoveMusicAsyncTaskForR;
import com.ixrovel.privatefolder.MoveMusicAsyntask;
import com.ixrovel.privatefolder.MusicModel;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;
import com.ixrovel.utils.NowPlayingCursor;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class SdcardDetailScreenFragment extends Fragment implements RecyclerItemMenuListener, RecyclerItemClickListener, View.OnCreateContextMenuListener, LoaderManager.LoaderCallbacks<Cursor>, TrackAdapter.NotifyPlaylistData, PlaylistItemClickListener, TrackAdapter.HiderListener, IMovedFilelistener {
    /**
     * Compared without regard to case against "MP3CONVERTER". On a match, onPostExecute shows an
     * extra toolbar and onItemClick finishes the activity once playback starts. It is read from
     * the arguments only on first creation.
     */
    public String comingFrom = "";
    public String folderPath;
    public String folderName;
    public RecyclerView songList;
    /**
     * Set only in onLoadFinished. playAllSongs and shuffleAllSongs do nothing with it while it is
     * null.
     */
    public Cursor songCursor;
    public TrackAdapter adapter;
    /**
     * Every row carries these columns. hideSong reads DATA, TITLE and _ID from them by name.
     */
    public final String[] projection = new String[]{
            BaseColumns._ID, MediaStore.Audio.AudioColumns.ARTIST,
            MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.DATA,
            MediaStore.Audio.AudioColumns.DATE_MODIFIED,
            MediaStore.Audio.AudioColumns.DISPLAY_NAME, // Displays the file name
            MediaStore.Audio.AudioColumns.DURATION, // Duration of the audio
            MediaStore.Audio.AudioColumns.ALBUM_ID};
    /**
     * Takes two arguments, built in createCursorLoader, to keep only files directly inside the
     * folder. For the folder /sd/Music the arguments are "/sd/Music/%" and "/sd/Music/%/%".
     * /sd/Music/a.mp3 matches only the first and is kept. /sd/Music/sub/b.mp3 matches both and is
     * excluded.
     */
    public String selection = MediaStore.Audio.Media.DATA + " LIKE ? AND " + MediaStore.Audio.Media.DATA + " NOT LIKE ?";
    /**
     * Null until addSong stores a model. onPlaylistItemClick with type 1 writes the chosen name
     * into it.
     */
    public MediaPlaylistDbModel playlistModel;
    public View rootView;
    /**
     * Written by onMenuItemClickListener and passed to setRingtone once write-settings permission
     * is confirmed in onActivityResult.
     */
    public long selectedId = 0;
    /**
     * A value of -1 means no playlist creation is pending. Otherwise it holds the type to replay
     * through onPlaylistItemClick when the create-playlist screen returns a name.
     */
    public int pendingPlaylistPosition = -1;
    /**
     * hideSong sets this together with lockState. The folder-pick branch of onActivityResult
     * reopens the lock dialog only when lockState is "LOCK" and this is non-null.
     */
    public Cursor hiderCursor;
    public String lockState = "";
    /**
     * Holds the MusicModel entries to hide. hideSong replaces it with a new list of exactly one
     * entry.
     */
    public ArrayList selectedSongs;
    /**
     * lockTitle is used both as the start of the dialog title and as the text of the positive
     * button.
     */
    public final String lockTitle = "Lock ", lockMessage = "Videos will be moved in private folder. Only you can watch them.";

    public void onPlaylistRefreshed() {
    }

    /**
     * Stores the path and name under the keys that onCreate reads back.
     */
    public static SdcardDetailScreenFragment newInstance(String path, String name) {
        SdcardDetailScreenFragment fragment = new SdcardDetailScreenFragment();
        Bundle args = new Bundle();
        args.putString("ARG_FOLDER_PATH", path);
        args.putString("ARG_FOLDER_NAME", name);
        args.putString("ARG_FOLDER_NAME", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSongAdded(MediaPlaylistDbModel playlistDbModel) {

    }

    /**
     * Reads the row at the cursor's current position, so the caller must have positioned it. The
     * _ID value becomes the MusicModel id. Any exception while reading the row ends the method
     * silently.
     */
    @Override
    public void hideSong(Cursor mCursor) {
        if (mCursor == null || mCursor.isClosed()) {
            ExtensionKt.logException(new Throwable("Cursor has closes"));
            return;
        }
        try {
            hiderCursor = mCursor;
            lockState = "LOCK";

            String path = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
            String title = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
            long albumId = mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            MusicModel musicModel = new MusicModel(albumId, title, path, null, null, 0L);
            selectedSongs = new ArrayList();
            selectedSongs.add(musicModel);

            // HIDER_URI is saved by onActivityResult after a folder grant. Under scoped storage
            // its absence sends the user to the folder bottom sheet instead of the lock dialog.
            String uriStr = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "HIDER_URI", null);
            if (ThemeUtils.isScopedStorage(getActivity()) && uriStr == null) {
                AllowFolderBottomSheet.Companion.show(getActivity(), true, false, null);

            } else {
                showLockDialog(getActivity(), selectedSongs);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only stores the model. Nothing is written until a playlist is chosen in onPlaylistItemClick.
     */
    @Override
    public void addSong(MediaPlaylistDbModel musicModel) {
        playlistModel = musicModel;
    }

    @Override
    public void removeSong(MediaPlaylistDbModel songModel) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fields live on this anonymous thread object. doInBackground fills them and
        // onPostExecute hands them to the adapter. For view types other than 5 and 6, designIndex
        // stays 0 and adNativeKey stays null.
        CoroutineThread coroutineThread = new CoroutineThread() {
            String adNativeKey;
            long viewType;
            int designIndex;
            boolean isEnable;

            @Override
            public void doInBackground() {
                isEnable = RemotConfigUtils.isMusicNativeAdsEnabled(SdcardDetailScreenFragment.this.getActivity());
                viewType = RemotConfigUtils.getMpNativeAdDesignType(SdcardDetailScreenFragment.this.getActivity());
                if (viewType == 5 || viewType == 6) {
                    adNativeKey = RemotConfigUtils.getBannerListAdId(SdcardDetailScreenFragment.this.getActivity());
                    designIndex = RemotConfigUtils.getMpNativeAdDesignTypeInt(SdcardDetailScreenFragment.this.getActivity());

                }

            }

            @Override
            public void onPostExecute() {
                // The activity may have gone away while the background work ran. In that case no
                // adapter is built and no loader is started.
                if (ThemeUtils.isActivityRunning(getActivity())) {
                    try {
                        adapter = new TrackAdapter(SdcardDetailScreenFragment.this, getActivity(), null, SdcardDetailScreenFragment.this, SdcardDetailScreenFragment.this, SdcardDetailScreenFragment.this, false, null, viewType, isEnable, true, designIndex, adNativeKey);
                        adapter.playlistItemClickListener = SdcardDetailScreenFragment.this;
                        songList.setAdapter(adapter);
                        // Loader id 10 is the one that onActivityResult restarts after the 20103
                        // and 20108 results.
                        getLoaderManager().initLoader(10, null, SdcardDetailScreenFragment.this);
                        if (!TextUtils.isEmpty(comingFrom) && comingFrom.equalsIgnoreCase("MP3CONVERTER")) {
                            rootView.findViewById(R.id.tootbarformp3).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.menuButton).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getActivity().onBackPressed();
                                }
                            });
                        }
                    } catch (Exception e) {

                    }
                }

            }
        };
        coroutineThread.executeForActivityLifeCycle(getActivity());

    }

    public SdcardDetailScreenFragment() {
        // Required empty public constructor
    }

    /**
     * Each request code resumes the flow that launched it. For the playlist, lock and folder
     * branches, selectedSongs, pendingPlaylistPosition and hiderCursor must still hold the values
     * set before launch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String playlistName = data.getStringExtra("mp3_playListName");
                if (!TextUtils.isEmpty(playlistName)) {
                    // The returned name is replayed as if the user had picked it, with the stored
                    // type. Without a stored type, the result is dropped.
                    if (pendingPlaylistPosition != -1) {
                        onPlaylistItemClick(playlistName, pendingPlaylistPosition);
                    }
                }
            }

        } else if (requestCode == 129) {
            showLockDialog(getActivity(), selectedSongs);

        } else if (requestCode == 543) {
            // The ringtone is set only if the system now reports that write-settings permission is
            // granted. The result code is not checked.
            if (Settings.System.canWrite(getContext())) {
                MusicUtils.setRingtone(getActivity(), selectedId);
            }
        } else if (requestCode == 20103 || requestCode == 20108) {
            // When access is granted, re-queries the folder so the list reflects the change.
            // Otherwise a permission toast is shown.
            if (resultCode == getActivity().RESULT_OK) {
                getLoaderManager().restartLoader(10, null, this);
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 20118) {
            if (resultCode == Activity.RESULT_OK) {
                moveToPrivateFolder();
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 111111) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                if (ThemeUtils.isDocumentTreeSupported() && ThemeUtils.isValidFolderUri(data.getData(), getActivity())) {
                    Uri uri = data.getData();
                    // Keeps only the read and write grant bits from the returned flags, since
                    // those are the bits a persistable permission may be taken with.
                    final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    if (uri != null && getActivity() != null && ThemeUtils.isActivityRunning(getActivity())) {
                        getActivity().getContentResolver().takePersistableUriPermission(uri, takeFlags);
                        // Saving the tree URI lets later hideSong calls under scoped storage skip
                        // the folder bottom sheet.
                        AppThemePrefrences.saveStringPrefs(getActivity(), "HIDER_URI", uri.toString());
                    }

                    if (lockState.equals("LOCK") && hiderCursor != null) {
                        showLockDialog(getActivity(), selectedSongs);
                    }
                } else {
                    ThemeUtils.showFolderSelectionError(getActivity(), true);
                }

            } else {
                ThemeUtils.showFolderSelectionError(getActivity(), true);
            }

        }
    }


    /**
     * A recreated fragment restores the path and name from saved state rather than from the
     * arguments. comingFrom is filled only from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //get current folder path from bundles
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                folderPath = getArguments().getString("ARG_FOLDER_PATH");
                folderName = getArguments().getString("ARG_FOLDER_NAME");
                comingFrom = getArguments().getString("ARG_COMING_FROM");
            }
        } else {
            folderPath = savedInstanceState.getString("ARG_FOLDER_PATH");
            folderName = savedInstanceState.getString("ARG_FOLDER_NAME");
        }
    }


    /**
     * The id and bundle are ignored. Every loader queries the current folderPath.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return createCursorLoader(folderPath);
    }

    /**
     * No adapter is attached here. onActivityCreated sets it after its background step, so the
     * list stays empty until then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sdcard_detail_screen, container, false);
        songList = rootView.findViewById(R.id.songList);
        WrapContentLinearLayoutManager customLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        songList.setLayoutManager(customLinearLayoutManager);
        songList.setOnCreateContextMenuListener(this);
        rootView.findViewById(R.id.shuffleAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shuffleAllSongs();
            }
        });
        rootView.findViewById(R.id.playAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAllSongs();
            }
        });
        // Any failure setting the empty-state image is ignored, leaving the layout's own image.
        try {
            ((ImageView) rootView.findViewById(R.id.zrp_image)).setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp);
        } catch (Exception ignored) {

        }
        return rootView;
    }


    /**
     * The queue holder receives the cursor before a route is chosen. With a cast session the queue
     * goes to the cast device and local playback stops. With a NowPlayingCursor and a bound
     * service, playback jumps to the position and returns early, skipping the analytics event. In
     * every other case, playAll starts from the cursor.
     */
    @Override
    public void onItemClick(int position) {
        if (songCursor.getCount() != 0) {
            if (getActivity() != null) {
                CastSession castSession = null;
                try {
                    // Any error getting the cast context is caught and treated as no session, so
                    // playback falls back to the local path.
                    castSession = CastContext.getSharedInstance(getActivity().getApplicationContext()).getSessionManager().getCurrentCastSession();
                } catch (Exception ignored) {
                }
                CastQueueHolder.setQueueCursor(songCursor);
                if (castSession != null) {
                    ChromeCastUtils.Companion.loadQueue(position, getActivity(), castSession, songCursor);
                    if (MusicUtils.sService != null) {
                        MusicUtils.stopLocalPlayback(getActivity());
                    }
                } else {
                    if (songCursor != null && songCursor instanceof NowPlayingCursor) {
                        if (MusicUtils.sService != null) {
                            try {
                                MusicUtils.sService.playAtPosition(position);
                                if (!TextUtils.isEmpty(comingFrom) && comingFrom.equalsIgnoreCase("MP3CONVERTER")) {
                                    Toasty.success(getContext(), "Song is playing in background").show();
                                    getActivity().finish();
                                }
                                return;
                            } catch (Exception e) {
                            }
                        }
                    }
                    MusicUtils.playAll(getActivity(), songCursor, position);
                }
            }
            FirebaseAnalyticsUtils.logEventWithParam(getActivity(), "Music_Playing", "From", "Folder");
            // From the converter screen, the host activity closes once playback has been handed
            // off.
            if (!TextUtils.isEmpty(comingFrom) && comingFrom.equalsIgnoreCase("MP3CONVERTER")) {
                getActivity().finish();
            }
        }
    }

    /**
     * Runs after the move tasks finish. It confirms with a toast and reloads the list so hidden
     * tracks disappear, but only while the activity is running.
     */
    @Override
    public void onFilesMoved(ArrayList selectedList) {
        if (ThemeUtils.isActivityRunning(getActivity())) {
            Toasty.success(getActivity(), getContext().getResources().getString(com.ixrovel.themelibrary.R.string.music_msg_private), Toast.LENGTH_SHORT, true).show();
            getLoaderManager().restartLoader(0, null, SdcardDetailScreenFragment.this);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the path and name are saved, matching what onCreate restores.
        outState.putString("ARG_FOLDER_PATH", folderPath);
        outState.putString("ARG_FOLDER_NAME", folderName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMenuItemClickListener(long id, int type) {
        selectedId = id;
    }


    /**
     * Choosing the create-playlist entry stores the type and opens the create screen, and
     * onActivityResult calls back here with the new name. Only type 1 adds playlistModel, which
     * addSong must have set.
     */
    @Override
    public void onPlaylistItemClick(String playListName, int type) {
        if (playListName.equalsIgnoreCase(getString(com.ixrovel.themelibrary.R.string.create_playlist))) {
            pendingPlaylistPosition = type;
            MusicUtils.openCreatePlaylist(getActivity());
        } else {
            if (type == 1) {
                playlistModel.playlistName = playListName;
                if (!TextUtils.isEmpty(playListName)) {
                    MusicUtils.addToPlaylist(getActivity(), playlistModel);
                } else {
                    Toasty.error(getContext(), "Something went wrong").show();
                }

            }
        }
    }

    public final Loader createCursorLoader(String sdcardPath) {
        // The trailing slash keeps a folder such as /sd/Music from also matching /sd/Music2. Rows
        // are ordered with the newest modification first.
        String path = sdcardPath + "/";
        String[] selectionArgs = new String[]{path + "%", path + "%/%"};
        return new CursorLoader(getActivity(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, MediaStore.Audio.Media.DATE_MODIFIED + " DESC");
    }

    /**
     * With private-folder access, moves selectedSongs on a background thread pool, using the
     * scoped-storage task when scoped storage applies. Without access, it opens
     * PrivateVideoActivity with the list, a "Music" hide type and the target directory for the
     * storage mode.
     */
    public void moveToPrivateFolder() {
        if (ThemeUtils.hasPrivateFolderAccess(getContext())) {
            if (ThemeUtils.isScopedStorage(getActivity())) {
                MoveMusicAsyncTaskForR asyntask = new MoveMusicAsyncTaskForR(getActivity(), SdcardDetailScreenFragment.this, selectedSongs, false);
                asyntask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                MoveMusicAsyntask moveMusicAsyntask = new MoveMusicAsyntask(getActivity(), SdcardDetailScreenFragment.this, selectedSongs, false);
                moveMusicAsyntask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            try {
                Intent intent = new Intent(getActivity(), PrivateVideoActivity.class);
                intent.putExtra("DATA_LIST", selectedSongs);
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
     * Returns at once if the activity is not running. The title always counts 1 item, matching the
     * single entry hideSong puts in the list.
     */
    private void showLockDialog(Activity activity, ArrayList hideList) {
        if (!ThemeUtils.isActivityRunning(activity)) {
            return;
        }

        new MaterialDialog.Builder(activity)
                .title(lockTitle + " 1 " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.string_music_library))
                .theme(Theme.LIGHT)
                .content(lockMessage)
                .positiveText(lockTitle)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Under scoped storage, write access is requested for the first id instead
                        // of moving at once. Otherwise the move starts directly. An empty or null
                        // list does nothing.
                        if (hideList != null && hideList.size() > 0) {
                            if (ThemeUtils.isScopedStorage(getActivity())) {
                                long[] mSongList = new long[1];
                                mSongList[0] = ((MusicModel) hideList.get(0)).getId();
                                MusicUtils.requestWriteAccess(getActivity(), mSongList);
                            } else {
                                moveToPrivateFolder();
                            }


                        }
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

            }
        }).show();
    }

    /**
     * The loader supplies the cursor, which becomes songCursor and the adapter's data. More than
     * one row uses the tracks label, and 0 or 1 row uses the singular song label.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        songCursor = cursor;
        adapter.swapCursor(cursor);
        adapter.notifyDataSetChanged();
        TextView songCount = rootView.findViewById(R.id.artist);
        if (songCursor != null) {
            if (songCursor.getCount() > 1) {
                songCount.setText(songCursor.getCount() + " " + getString(com.ixrovel.themelibrary.R.string.tracks_menu));
            } else {
                songCount.setText(songCursor.getCount() + " " + getString(com.ixrovel.themelibrary.R.string.song));
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Starts from the first id in cursor order, newest modified first. The analytics event is
     * logged even when there is no cursor yet.
     */
    private void playAllSongs() {
        long[] ids = null;
        if (songCursor != null) {
            ids = MusicUtils.getSongListForCursor(songCursor);
            MusicUtils.playAll(getActivity(), ids, 0);
            Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.playing_songs)).show();
        }
        FirebaseAnalyticsUtils.logEventWithParam(getContext(), "MusicFolder", "Action", "PlayAll");
    }

    /**
     * Uses the same ids as playAllSongs but hands them to shuffleAll. The event is logged whether
     * or not a cursor exists.
     */
    private void shuffleAllSongs() {
        long[] ids = null;
        if (songCursor != null) {
            ids = MusicUtils.getSongListForCursor(songCursor);
            MusicUtils.shuffleAll(getActivity(), ids, 0);
            Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.playing_songs_shuffle_mode)).show();
        }
        FirebaseAnalyticsUtils.logEventWithParam(getContext(), "MusicFolder", "Action", "SuffleAll");
    }
}
