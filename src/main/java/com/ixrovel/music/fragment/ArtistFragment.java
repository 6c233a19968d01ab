/*
 * Shows the device's artists from MediaStore in a RecyclerView and lets the user open an artist,
 * queue or play their songs, or add them to a playlist. onCreateView finds the views.
 * onActivityCreated reads ad settings from remote config off the main thread, then builds the
 * adapter and starts loader 0. onCreateLoader shows the progress bar and builds a MediaDataLoader
 * filtered by searchQuery; onLoadFinished hands the cursor to the adapter and chooses between the
 * list and the empty view. Row actions move the adapter's cursor to the given position and read
 * the artist columns there. Adding to a playlist goes through preparePlaylistItem, then
 * onPlaylistItemClick, and for a new playlist through onActivityResult.
 */
package com.ixrovel.music.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.CommonCreatePlaylistFragment;
import com.ixrovel.adapter.ArtistFragementListAdapter;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.intrface.RecyclerItemTransitionClickListener;
import com.ixrovel.music.ArtistDetailsOrList;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.R;
import com.ixrovel.music.fragment.searchmusic.MusicSearchActivity;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;
import com.ixrovel.utils.ConstantStrings;

import es.dmoral.toasty.Toasty;

import query.MediaDataLoader;
import query.QueryProjection;
import query.QueryType;

/**
 * The row actions below are public so the adapter, which receives this fragment as its listener,
 * can call them with a row position; each assumes the adapter already holds a cursor with the
 * artist projection.
 */
public class ArtistFragment extends BridgeBaseFragment implements View.OnCreateContextMenuListener,
        RecyclerItemTransitionClickListener, SearchView.OnQueryTextListener, LoaderManager.LoaderCallbacks<Cursor>, MusicUtils.Defs, AdapterView.OnItemClickListener, PlaylistItemClickListener
{
    /**
     * The queue, play and playlist methods overwrite this with the row's id. Several methods
     * declare locals named artistName that shadow the field, so they never write to it.
     */
    public String artistId;
    public String artistName;
    public RecyclerView recyclerView;

    public ArtistFragementListAdapter adapter;

    /**
     * Holds the last cursor delivered by the loader. Row lookups read adapter.getCursor() instead.
     */
    public Cursor cursor;
    /**
     * Null means no filter. onQueryTextChange sets it and onCreateLoader passes it to
     * MediaDataLoader.
     */
    public String searchQuery;

    public View emptyView;

    public ProgressBar mProgressBar;

    /**
     * Filled by preparePlaylistItem and read by onPlaylistItemClick once a playlist name is
     * chosen.
     */
    public MediaPlaylistDbModel pendingPlaylistModel;
    /**
     * -1 means no create-playlist request is waiting; onActivityResult ignores results while it
     * stays -1.
     */
    public int pendingPlaylistPosition = -1;

    /**
     * Opens the artist details screen with a shared-element transition: the tapped row's album
     * image is paired with the transition name so the next activity can animate it into place. The
     * row position is also sent as the POSITION extra.
     */
    @Override
    public void onItemTransitionClick(int position, ImageView albumImageView) {
        Intent intent = new Intent(getActivity(), ArtistDetailsOrList.class);
        Cursor cursor = adapter.getCursor();
        // The adapter's cursor is shared, so it must be moved to the tapped row before any column
        // is read.
        cursor.moveToPosition(position);
        String artistId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID));
        String artistName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST));
        intent.putExtra("POSITION", position);
        intent.putExtra(ConstantStrings.ARTIST_ID, artistId);
        intent.putExtra(ConstantStrings.ARTIST_NAME, artistName);

        Pair[] pair = new Pair[1];
        pair[0] = new Pair<>(albumImageView, getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.transition_album_art));
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair);
        startActivity(intent, activityOptions.toBundle());
        // Applies the fade pair to this launch; it has to run right after startActivity.
        getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
    }

    @Override
    public void onActivityCreated(Bundle icicle) {
        super.onActivityCreated(icicle);
        setHasOptionsMenu(true);
        // The anonymous class fields carry results from doInBackground to onPostExecute. When the
        // design type is not 5 or 6, adInterval stays 0 and adUnitId stays null when passed to the
        // adapter.
        new CoroutineThread(){
            boolean nativeAdsEnabled;
            long adType;
            int adInterval;

            String adUnitId;

            @Override
            public void doInBackground() {
                nativeAdsEnabled = RemotConfigUtils.isMusicNativeAdsEnabled(getActivity());
                adType = RemotConfigUtils.getMpNativeAdDesignType(getActivity());
                // Ad unit id and interval are only loaded for design types 5 and 6
                if(adType != 5 && adType != 6){return;}
                adUnitId = RemotConfigUtils.getBannerListAdId(getActivity());
                adInterval = RemotConfigUtils.getMpNativeAdDesignTypeInt(getActivity());
            }

            @Override
            public void onPostExecute() {
                // The background work can finish after the activity is gone, so nothing touches
                // the UI unless it is still alive.
                if (ThemeUtils.isActivityAlive(getActivity()))
                {
                    if (recyclerView != null) {
                        // The adapter starts with no cursor and gets its rows in onLoadFinished,
                        // so it must exist before the loader is started below.
                        adapter = new ArtistFragementListAdapter(getActivity(), ArtistFragment.this, null,adType, nativeAdsEnabled, adInterval, adUnitId);
                        recyclerView.setAdapter(adapter);
                    }

                    // Loader id 0 is the same id that onQueryTextChange restarts, so a search
                    // replaces this load instead of adding a second one.
                    getLoaderManager().initLoader(0, null, ArtistFragment.this);
                }
            }
        }.executeForActivityLifeCycle(getActivity());

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outcicle) {
        super.onSaveInstanceState(outcicle);
    }

    /**
     * Runs on initLoader and on every restartLoader. It hides the list behind the progress bar
     * until onLoadFinished decides what to show, and assumes onCreateView has already assigned
     * both views.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        mProgressBar.setVisibility(View.VISIBLE);
        if(recyclerView.getVisibility() == View.VISIBLE)
            recyclerView.setVisibility(View.GONE);
        return new MediaDataLoader(getActivity(), QueryProjection.artistProjection, null, QueryType.ARTISTS,searchQuery);
    }

    @Override
    public void onLoadFinished(Loader loader, Cursor data) {
        if(mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        // With a null cursor or zero rows, for example a search that matches no artist, the list
        // is hidden and the empty image is shown. Any other count shows the list.
        cursor = data;
        adapter.swapCursor(data);
        adapter.notifyDataSetChanged();
        if (cursor != null && cursor.getCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Submitting does nothing extra, because filtering already happens on every text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        try {
            // An empty string becomes null, which removes the filter. Restarting loader 0 discards
            // the old query, and onCreateLoader builds a new loader with the updated searchQuery.
            searchQuery = TextUtils.isEmpty(newText)?null:newText;
            getLoaderManager().restartLoader(0, null, this);
        } catch (Exception e) {
            // Returning false reports that the change was not handled, for example when the loader
            // manager cannot be reached.
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.artistfragment, container, false);
        // Makes the hardware volume keys adjust the music stream while this screen is showing.
        if (getActivity() != null)
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

        recyclerView = rootView.findViewById(R.id.album_listView);
        emptyView = rootView.findViewById(R.id.zrp_image);
        mProgressBar = rootView.findViewById(R.id.progressBarw);

        // The fragment is the context-menu listener for the list, matching the
        // View.OnCreateContextMenuListener it implements.
        recyclerView.setOnCreateContextMenuListener(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        Log.d("image_tag", "onCreateView: ");
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_track, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem shuffle = menu.findItem(R.id.action_shuffle);
        // The track menu is shared, so its shuffle action is hidden on the artist screen.
        if (shuffle != null) shuffle.setVisible(false);
        // If the search item is missing or the activity is finishing, the event is logged and the
        // search item gets no click listener.
        if (item == null || getActivity() == null || getActivity().isFinishing()) {
            ExtensionKt.logException(new Throwable("Null Search View ArtistFragment"));
            return;
        }
        item.setOnMenuItemClickListener(this::startMusicSearch);
    }

    /**
     * Logs the analytics event and opens the separate search activity. Returning true consumes the
     * click, so the menu does not handle it further.
     */
    private boolean startMusicSearch(MenuItem item) {
        FirebaseAnalyticsUtils.logSelectItem(getContext(), "SUGGESTED_SEARCH", "SUGGESTED_SEARCH_CLICK");
        Intent intent = new Intent(getContext(), MusicSearchActivity.class);

        startActivity(intent);
        return true;
    }



    /**
     * Same navigation as onItemTransitionClick but without a shared element or the POSITION extra.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ArtistDetailsOrList.class);
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        String artistId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID));
        String artistName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST));
        intent.putExtra(ConstantStrings.ARTIST_ID, artistId);
        intent.putExtra(ConstantStrings.ARTIST_NAME, artistName);
        startActivity(intent);
        getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
    }

    /**
     * Inserts every song of the artist at the row to play next. The id string is parsed to a long,
     * so a non-numeric value throws NumberFormatException.
     */
    public void enqueueArtistTracks(int position) {
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        artistId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID));

        long list[] = null;
        if (artistId != null) {
            list = MusicUtils.getSongListForArtist(getActivity(), Long.parseLong(artistId));
        } else {
            list = MusicUtils.getSongListForArtist(getActivity(), Long.parseLong(artistName));
        }
        MusicUtils.playNext(getActivity(), list);
    }

    /**
     * Same lookup as enqueueArtistTracks, but the songs are appended to the end of the queue.
     */
    public void appendArtistTracks(int position) {
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        artistId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID));

        long list[] = null;
        if (artistId != null) {
            list = MusicUtils.getSongListForArtist(getActivity(), Long.parseLong(artistId));
        } else {
            list = MusicUtils.getSongListForArtist(getActivity(), Long.parseLong(artistName));
        }
        MusicUtils.addToQueue(getActivity(), list);
    }


    /**
     * Replaces playback with the artist's songs and starts at the first one, index 0.
     */
    public void playArtistTracks(int position) {
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        artistId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID));

        long list[] = null;
        if (artistId != null) {
            list = MusicUtils.getSongListForArtist(getActivity(), Long.parseLong(artistId));
        } else {
            list = MusicUtils.getSongListForArtist(getActivity(), Long.parseLong(artistName));
        }
        MusicUtils.playAll(getActivity(), list, 0);
    }

    /**
     * Reads the NUMBER_OF_TRACKS column for the row, for example to show the artist's song count.
     */
    public int getTrackCount(int position){
        Cursor rowsCursor = adapter.getCursor();
        rowsCursor.moveToPosition(position);
        return rowsCursor.getInt(rowsCursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_TRACKS));

    }

    /**
     * Returns quietly when no cursor has loaded yet. Otherwise the create-playlist fragment
     * replaces the container content, and the "playlist" back-stack entry lets Back return here.
     */
    public void showCreatePlaylist(int position){
        Cursor rowsCursor = adapter.getCursor();
        if (rowsCursor == null) {
            return;
        }
        rowsCursor.moveToPosition(position);
        String artistID = rowsCursor.getString(rowsCursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID));
        String artistName = rowsCursor.getString(rowsCursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST));
        CommonCreatePlaylistFragment createPlaylistFragment = CommonCreatePlaylistFragment.newInstance(QueryType.COMMON_ARTISTS_DATA,artistID,"",0L,artistName);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, createPlaylistFragment).addToBackStack("playlist");
        // commitAllowingStateLoss lets the commit happen even after state has been saved, at the
        // cost of losing the transaction if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Nothing is released here; the adapter keeps whatever cursor it last received.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Opens the details screen for the row without a shared-element transition, like onItemClick.
     */
    public void openArtistDetails(int position){
        Intent intent = new Intent(getActivity(), ArtistDetailsOrList.class);
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        String artistId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID));
        String artistName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST));
        intent.putExtra(ConstantStrings.ARTIST_ID, artistId);
        intent.putExtra(ConstantStrings.ARTIST_NAME, artistName);
        startActivity(intent);
        getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);

    }

    /**
     * The create-playlist entry stores the position and opens the creation screen, and
     * onActivityResult calls back here with the new name. Otherwise the song is added only when
     * position equals 1, the value preparePlaylistItem passes to showAddToPlaylistDialog.
     */
    @Override
    public void onPlaylistItemClick(String playlistName, int position) {
        if (playlistName.equalsIgnoreCase(getString(com.ixrovel.themelibrary.R.string.create_playlist))) {
            pendingPlaylistPosition = position;
            MusicUtils.openCreatePlaylist(getActivity());
        } else if (position == 1) {
            // Relies on pendingPlaylistModel having been built by preparePlaylistItem before the
            // dialog was shown.
            pendingPlaylistModel.playlistName = playlistName;
            if(!TextUtils .isEmpty(playlistName))
            {
                MusicUtils.addToPlaylist(getActivity(), pendingPlaylistModel);
            }
            else
            {
                Toasty.error(getContext(),"Something went wrong").show();
            }

        }
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode, final Intent intent) {
        // Only a result with request code 4, RESULT_OK and a non-null intent is handled. The name
        // from the mp3_playListName extra replays the click at the stored position.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && intent != null) {
            String playlistName = intent.getStringExtra("mp3_playListName");
            if (!TextUtils.isEmpty(playlistName) && pendingPlaylistPosition != -1) {
                onPlaylistItemClick(playlistName, pendingPlaylistPosition);
            }
        }
    }

    /**
     * Builds the pending model from only the first song in the artist's songs cursor. For an
     * artist with 12 songs, just the first row is used. With a null id, a null cursor or no songs,
     * no dialog is shown.
     */
    public void preparePlaylistItem(int position) {
        Cursor rowsCursor = adapter.getCursor();
        rowsCursor.moveToPosition(position);
        artistId = rowsCursor.getString(rowsCursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID));

        if (artistId != null) {
            Cursor cursor = MusicUtils.getArtistSongsCursor(getContext(), Long.parseLong(artistId));
            if (cursor == null || !cursor.moveToFirst()) {
                // Closes the cursor on the early return as well as after reading, so neither path
                // leaks it.
                if (cursor != null) cursor.close();
                return;
            }
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.TITLE));
            String artistName = cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.ARTIST));
            // A missing artist or MediaStore's unknown marker is stored as "unknown".
            if (artistName == null || artistName.equals(MediaStore.UNKNOWN_STRING)) {
                artistName = "unknown";
            }
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
            long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(AudioColumns.ALBUM_ID));
            String data = cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.DATA));
            cursor.close();
            pendingPlaylistModel = new MediaPlaylistDbModel(id, albumId, artistName, displayName, data, "");
            MusicUtils.showAddToPlaylistDialog(getActivity(), this, 1);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rows are redrawn on resume only when an adapter exists and the music service is bound.
        if(adapter!=null && MusicUtils.sService!=null)
        {
            adapter.notifyDataSetChanged();
        }
    }
}
