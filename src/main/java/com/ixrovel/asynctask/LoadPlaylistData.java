/*
 * Fetches playlists through PlaylistLoader on a background thread, with hidden playlists included
 * when includeHidden is set. It then hands the resulting list to the listener on the main thread.
 */
package com.ixrovel.asynctask;

import android.os.AsyncTask;

import com.velvodor.fenster.activity.MyApplication;
import com.ixrovel.music.playlist.Playlist;
import com.ixrovel.music.playlist.PlaylistLoader;

import java.util.ArrayList;
import java.util.List;

public class LoadPlaylistData extends AsyncTask<Void, Void, ArrayList<Playlist>> {

    public IPlaylistFtechListener listener;
    public boolean includeHidden;

    public LoadPlaylistData(IPlaylistFtechListener listener, boolean includeHidden) {
        this.listener = listener;
        this.includeHidden = includeHidden;
    }

    @Override
    public ArrayList<Playlist> doInBackground(Void... voids) {

        List<Playlist> playlistList = PlaylistLoader.getPlaylists(MyApplication.getAppContext(), includeHidden);

        ArrayList<Playlist> playlists = null;

        // The loader's list is passed on only when it is non-empty and already an ArrayList. A
        // null, empty or other List type yields a new empty ArrayList, so the listener never
        // receives null.
        if (playlistList != null && playlistList.size() > 0) {

            if (playlistList instanceof ArrayList<?>) {
                playlists = (ArrayList<Playlist>) playlistList;
            }
        }
        return playlists == null ? new ArrayList<>() : playlists;
    }

    @Override
    public void onPostExecute(ArrayList<Playlist> playlistArrayList) {
        super.onPostExecute(playlistArrayList);
        // The listener is called for every completed run, including when the list is empty.
        listener.onPlaylistsFetched(playlistArrayList);
    }
}
