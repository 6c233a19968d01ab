/*
 * Shows the device's playlists in a RecyclerView and turns taps, context-menu choices, deletes and
 * renames into playback or editing actions. Loading runs through LoadPlaylistData, which calls
 * back onPlaylistsFetched. That callback replaces the shared playlists list and builds a new
 * PlaylistAdapter, so every call to loadPlaylists rebuilds the list. A native ad is fetched after
 * the view is created, but only when remote config enables it. It reaches the adapter either
 * directly on arrival or through NativeAdSingleton when playlists load later. Smart playlists with
 * negative ids are played from cursors here, while user playlists get their song ids
 * asynchronously and come back through addSongs.
 */
package com.ixrovel.music.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.ixrovel.activity.RenamePlaylistAboveQ;
import com.ixrovel.activity.RenameUtilsKt;
import com.ixrovel.asynctask.IPlaylistFtechListener;
import com.ixrovel.asynctask.LoadPlaylistData;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.intrface.RenamePlaylistListener;
import com.ixrovel.music.CreatePlaylist;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.playlist.Playlist;
import com.ixrovel.music.playlist.PlaylistAdapter;
import com.ixrovel.music.playlist.PlaylistUtils;
import com.ixrovel.music.playlist.playlisttrackloader.LastAddedLoader;
import com.ixrovel.music.playlist.playlisttrackloader.TopTracksLoader;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class PlaylistBrowseFragment extends BridgeBaseFragment implements IPlaylistFtechListener, RecyclerItemClickListener, View.OnCreateContextMenuListener, MusicUtils.Defs, AdapterView.OnItemClickListener, RenamePlaylistListener {
    /**
     * Set in onAttach to the host activity and cleared in onDetach, so it is only usable while the
     * fragment is attached.
     */
    public OnPlayListFragmentInteractionListener interactionListener;
    public RecyclerView recyclerView;
    public PlaylistAdapter playlistAdapter;
    /**
     * Raw list of Playlist objects, replaced wholesale by onPlaylistsFetched. The click, delete,
     * rename and menu handlers index into it by adapter position, so it must be loaded before any
     * of them run.
     */
    public ArrayList playlists;

    public PlaylistBrowseFragment() {
    }

    public static PlaylistBrowseFragment newInstance() {
        PlaylistBrowseFragment fragment = new PlaylistBrowseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static helpers that reach into the given instance; the ad callback and the delete dialog use
     * them.
     */
    public static PlaylistAdapter getAdapter(PlaylistBrowseFragment f) {
        return f.playlistAdapter;
    }

    public static void removePlaylistAt(PlaylistBrowseFragment f, int i) {
        f.deletePlaylistAt(i);
    }

    /**
     * Removes the row only from the in-memory list; showDeleteConfirm handles the database side.
     * An index at or beyond the size skips the removal, but the toast and the adapter refresh
     * still happen.
     */
    public final void deletePlaylistAt(int playlistIndex) {
        Toasty.success(getActivity(), com.ixrovel.themelibrary.R.string.playlist_deleted_message, Toast.LENGTH_SHORT).show();
        if (playlistIndex < playlists.size())
            playlists.remove(playlistIndex);
        playlistAdapter.updatePlaylists(playlists);

    }

    @Override
    public void addSongs(long[] list, int func) {
        if (list != null && list.length > 0) {
            // 0 and 1 enqueue the songs; any other action clears the queue first
            if (func == 0) {
                MusicUtils.enqueue(getContext(), list, -1, false);
            } else if (func == 1) {
                MusicUtils.enqueue(getContext(), list, -1, true);
            } else {
                MusicUtils.clearQueue();
                MusicUtils.enqueue(getContext(), list, -1, true);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The playlist at the position is read before the position-0 check, so the list must hold
        // an item at index 0 even though that row opens the create screen.
        long plid = ((Playlist) playlists.get(position)).id;
        String name = ((Playlist) playlists.get(position)).name;
        String data = ((Playlist) playlists.get(position)).data;
        // The first item is the "create playlist" entry
        if (position == 0) {
            createPlaylist();
        } else {
            // Drops a tap that arrives while the activity is gone or closing, before the listener
            // is used.
            if (getActivity() == null || getActivity().isFinishing())
                return;
            interactionListener.onPlaylistSelected(name, plid, data);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // onResume also calls loadPlaylists, so the first display fetches twice and the second
        // result replaces the first adapter.
        loadPlaylists();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof OnPlayListFragmentInteractionListener) {
            interactionListener = (OnPlayListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (playlists != null)
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                }

                @Override
                public void onPostExecute() {
                }
            }.executeForActivityLifeCycle(getActivity());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Every menu gets play (item 5). An id of -1 adds only edit (16), non-negative ids add
        // delete (15) and rename (17), and ids below -1 get play alone.
        AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo) menuInfo;
        menu.add(0, 5, 0, com.ixrovel.music.R.string.play_selection);
        if (mi != null) {
            if (mi.id >= 0) {
                menu.add(0, 15, 0, com.ixrovel.themelibrary.R.string.delete_playlist_menu);

            }
            if (mi.id == -1) {
                menu.add(0, 16, 0, com.ixrovel.themelibrary.R.string.edit_playlist_menu);
            }
            if (mi.id >= 0) {
                menu.add(0, 17, 0, com.ixrovel.themelibrary.R.string.rename_playlist_menu);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.ixrovel.music.R.layout.playlistfragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(com.ixrovel.music.R.id.play_listView);
        recyclerView.setOnCreateContextMenuListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The empty-state image is set inside a try block, so any failure to find or set it is
        // swallowed and the view is still returned.
        try {
            ImageView zrpImg = view.findViewById(com.ixrovel.music.R.id.zrp_image);
            zrpImg.setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp);
        } catch (Exception ignored) {
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity once detached.
        interactionListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPlaylists();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Remote config is read in doInBackground; the ad load starts in onPostExecute only if ads
        // are enabled and the activity still exists.
        new CoroutineThread() {
            public boolean adsEnabled = false;

            @Override
            public void doInBackground() {
                adsEnabled = RemotConfigUtils.isMusicNativeAdsEnabled(getActivity());
            }

            @Override
            public void onPostExecute() {
                if (adsEnabled && getActivity() != null) {
                    loadNativeAd(getActivity(), getActivity().getString(com.ixrovel.themelibrary.R.string.music_native_ad_unit_id));
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    public final void createPlaylist() {

        if (ThemeUtils.isActivityAlive(getActivity())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), CreatePlaylist.class);
            // Started from the parent fragment with request code 4, so the result goes to the
            // parent, and this fragment must be nested in one.
            getParentFragment().startActivityForResult(intent, 4);
        }
    }

    public void showDeleteConfirm(final long id, final int position) {
        View playlistDialogueView = LayoutInflater.from(getActivity()).inflate(com.ixrovel.music.R.layout.confirm_delete, null);

        final AlertDialog renamePlaylistAlertDialog = new AlertDialog.Builder(getActivity()).create();
        renamePlaylistAlertDialog.setView(playlistDialogueView);
        // The playlist name is read by position before removePlaylistAt shifts the list, so the
        // database removal and the list removal target the same playlist.
        playlistDialogueView.findViewById(com.ixrovel.music.R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the activity is gone, only the database step is skipped; the row is still
                // removed from the list.
                if (getActivity() != null)
                    RenameUtilsKt.removePlaylistFromDatabase(((Playlist) playlists.get(position)).name, getActivity());
                removePlaylistAt(PlaylistBrowseFragment.this, position);
                renamePlaylistAlertDialog.dismiss();
            }
        });

        playlistDialogueView.findViewById(com.ixrovel.music.R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renamePlaylistAlertDialog.dismiss();
            }
        });
        renamePlaylistAlertDialog.show();
    }

    @Override
    public void onCancel() {

    }

    public void loadPlaylists() {

        // Starts a load only while the activity is alive and the fragment is added, because the
        // result sets up recyclerView.
        if (ThemeUtils.isActivityAlive(getActivity()) && isAdded())
            new LoadPlaylistData(this, true).execute();
    }

    public void loadNativeAd(Context context, String nativeAdId) {
        NativeAdLoadUtils sample = new NativeAdLoadUtils();
        sample.loadNativeAd(nativeAdId, new NativeAdLoaderCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d("playlistbug", "loadNativeAd: ");
                // Storing the ad in the singleton first lets an adapter built later in
                // onPlaylistsFetched pick it up. If no adapter exists yet, the singleton is the
                // only place it is kept.
                NativeAdSingleton.replaceNativeAd(nativeAd);
                if (getAdapter(PlaylistBrowseFragment.this) != null) {
                    getAdapter(PlaylistBrowseFragment.this).setNativeAd(nativeAd);
                    if (getAdapter(PlaylistBrowseFragment.this) != null) {
                        // The refresh is skipped while the RecyclerView is computing layout,
                        // because notifying then is not allowed.
                        if (!recyclerView.isComputingLayout()) {
                            PlaylistBrowseFragment.getAdapter(PlaylistBrowseFragment.this).notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * func 0 and 1 choose the shuffle flag false or true, and any other value clears the queue and
     * then shuffles. User playlists are looked up by name with this fragment as the callback,
     * which ends in addSongs with the same func.
     */
    public void onPlaylistMenuAction(long id, int pos, int func) {
        // Negative ids are the built-in smart playlists
        if (id < 0) {
            if (func == 0) {
                playPlaylistTracks(id, false);
            } else if (func == 1) {
                playPlaylistTracks(id, true);
            } else {
                MusicUtils.clearQueue();
                playPlaylistTracks(id, true);
            }
        } else if (getContext() != null) {
            RenameUtilsKt.getSongIdArrayForPlaylist(((Playlist) playlists.get(pos)).name, getContext(), this, func);
        }

    }

    /**
     * Maps the three smart-playlist ids to cursors. Any other id leaves c null and shows the
     * empty-playlist toast instead of playing.
     */
    public final void playPlaylistTracks(long id, boolean shuffle) {

        Cursor c = null;
        if (id == PlaylistUtils.PlaylistType.RecentlyPlayed.id) {
            c = new TopTracksLoader(getContext(), TopTracksLoader.QueryType.RecentSongs).getCursor();
        } else if (id == PlaylistUtils.PlaylistType.TopTracks.id) {
            c = new TopTracksLoader(getContext(), TopTracksLoader.QueryType.TopTracks).getCursor();
        } else if (id == PlaylistUtils.PlaylistType.LastAdded.id) {
            c = LastAddedLoader.getCursor(getContext());
        }
        if (c == null || c.getCount() == 0) {
            if (c != null)
                c.close();
            Toast toast = Toasty.error(getContext(), com.ixrovel.themelibrary.R.string.emptyplaylist, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
            return;
        }
        // Column 0 of each row is taken as a song id. For example, a three-row cursor yields three
        // ids in cursor order, played from index 0. A SQLiteException while reading silently
        // abandons playback, and finally closes the cursor either way.
        try {
            int len = c.getCount();
            long[] list = new long[len];
            for (int i = 0; i < len; i++) {
                // The cursor starts before the first row, so pass i of the loop lands on row i.
                c.moveToNext();
                list[i] = c.getLong(0);
            }
            if (shuffle) {
                MusicUtils.shuffleAll(getActivity(), list, 0);
            } else {
                MusicUtils.playAll(getActivity(), list, 0);
            }
        } catch (SQLiteException ignored) {
        } finally {
            c.close();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPlaylistsFetched(ArrayList list) {
        // Each fetch builds a new adapter rather than updating the old one. The getAdapter check
        // reads the field just assigned, so it passes. The cached ad is attached only when the
        // RecyclerView is not mid-layout; otherwise the new adapter starts without it.
        playlists = list;
        playlistAdapter = new PlaylistAdapter(this, playlists, "color");
        if (NativeAdSingleton.getNativeAd() != null) {
            NativeAd nativeAd = NativeAdSingleton.getNativeAd();
            if (getAdapter(PlaylistBrowseFragment.this) != null) {
                if (!recyclerView.isComputingLayout()) {
                    playlistAdapter.setNativeAd(nativeAd);
                    playlistAdapter.notifyDataSetChanged();
                }
            }
        }
        // The adapter is set last, so when the ad was attached above, the first bind already
        // includes it.
        recyclerView.setAdapter(playlistAdapter);
    }

    public void renamePlaylist(long id, int pos) {

        // An id of -1 is refused with a toast. Ids above 0 open the rename screen with the
        // playlist name under "mp3_playListName" and request code 17, and an id of 0 or below -1
        // does nothing.
        if (id == -1) {
            Toasty.warning(getActivity(), "Sorry ! You cannot Rename this playlist", Toast.LENGTH_LONG).show();
            return;
        }
        if (id > 0) {

            Intent intent = new Intent();
            intent.setClass(getActivity(), RenamePlaylistAboveQ.class);
            intent.putExtra("mp3_playListName", ((Playlist) playlists.get(pos)).name);
            startActivityForResult(intent, 17);
        }
    }

    /**
     * Implemented by the host activity; receives the name, id and data path of a tapped playlist
     * row.
     */
    public interface OnPlayListFragmentInteractionListener {
        void onPlaylistSelected(String playlistName, long playlistID, String path);
    }
}
