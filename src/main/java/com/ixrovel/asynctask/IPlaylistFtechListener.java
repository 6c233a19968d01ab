/*
 * Callback that receives the playlist list delivered by LoadPlaylistData on the main thread.
 */
package com.ixrovel.asynctask;

import com.ixrovel.music.playlist.Playlist;

import java.util.ArrayList;

public interface IPlaylistFtechListener {

    void onPlaylistsFetched(ArrayList<Playlist> playlistArrayList);
}
