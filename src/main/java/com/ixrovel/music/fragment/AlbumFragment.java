/*
 * The view builds a two-column grid with an empty adapter, then starts loader 0 once the view
 * exists. The loader's album cursor, sorted by album name, is swapped into the adapter when it
 * arrives and dropped on reset. Taps read from that cursor, so they do nothing until a load
 * finishes. Adding to a playlist takes two steps: selectedAlbumId is set through
 * setSelectedAlbumId, then a chosen or newly created playlist name arrives in onPlaylistItemClick.
 */
package com.ixrovel.music.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.adapter.AlbumFragmentAdapter;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.intrface.RecyclerItemTransitionClickListener;
import com.ixrovel.music.ArtistDetaiList;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.R;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.utils.ConstantStrings;

/**
 * Albums tab of the music library: a grid of the MediaStore albums. A tap opens the album's
 * tracks (ArtistDetaiList with the album name and id); the adapter's menu plays, queues or adds
 * the album to a playlist through this fragment.
 */
public class AlbumFragment extends BridgeBaseFragment implements RecyclerItemTransitionClickListener,
        LoaderManager.LoaderCallbacks<Cursor>, PlaylistItemClickListener {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public AlbumFragmentAdapter adapter;
    public String selectedAlbumId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.albumfragment, container, false);
        recyclerView = rootView.findViewById(R.id.artistList);
        progressBar = rootView.findViewById(R.id.progressBarw);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new AlbumFragmentAdapter(getActivity(), this, null, 0, false, 0, null);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting the loader here means the adapter and progress bar already exist when callbacks
        // fire; initLoader reuses an existing loader 0 when the view is recreated.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The spinner stays up for the length of the query; onLoadFinished hides it.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        return new CursorLoader(requireContext(), MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
                        MediaStore.Audio.Albums.NUMBER_OF_SONGS},
                null, null, MediaStore.Audio.Albums.ALBUM);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        // The adapter starts with a null cursor, so the grid is empty until this swap;
        // notifyDataSetChanged makes every cell rebind to the new rows.
        adapter.swapCursor(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // The loader closes its cursor on reset, so the adapter must stop holding it here.
        adapter.swapCursor(null);
    }

    @Override
    public void onItemTransitionClick(int position, ImageView imageView) {
        Cursor cursor = adapter.getCursor();
        // Guards against a tap before the first load, or at a position past the cursor's end after
        // a reload shrank the list.
        if (cursor == null || !cursor.moveToPosition(position)) return;
        // Lookup by name throws if the projection in onCreateLoader no longer includes _ID or
        // ALBUM.
        String albumId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID));
        String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM));
        Intent intent = new Intent(getActivity(), ArtistDetaiList.class);
        // The album name is sent twice, as title and as album name, beside the id.
        intent.putExtra(ConstantStrings.TITLE, albumName);
        intent.putExtra(ConstantStrings.ALBUM_NAME, albumName);
        intent.putExtra(ConstantStrings.ALBUM_ID, albumId);
        startActivity(intent);
    }

    public void setSelectedAlbumId(String albumId) {
        selectedAlbumId = albumId;
    }

    /** Number of saved playlists; the adapter offers the picker only when there is more than one. */
    public int getPlaylistCount(int position) {
        // The position is ignored; the count is fetched from MusicUtils on every call.
        return MusicUtils.getPlaylistNames(requireContext()).size();
    }

    public void showAddToPlaylistDialog(int position) {
        MusicUtils.showAddToPlaylistDialog(requireActivity(), this, 1);
    }

    public void createNewPlaylist(int position) {
        MusicUtils.openCreatePlaylist(requireActivity());
    }

    @Override
    public void onPlaylistItemClick(String playlistName, int position) {
        // Does nothing if no playlist name came back or no album was selected first.
        if (TextUtils.isEmpty(playlistName) || TextUtils.isEmpty(selectedAlbumId)) return;
        // selectedAlbumId must be a numeric MediaStore id; Long.parseLong throws on anything else.
        long[] songs = MusicUtils.getSongListForAlbum(requireContext(), Long.parseLong(selectedAlbumId));
        MusicUtils.addToPlaylist(requireContext(), songs, playlistName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CreatePlaylist returns the new name; the selected album goes into it.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            onPlaylistItemClick(data.getStringExtra("mp3_playListName"), 0);
        }
    }
}
