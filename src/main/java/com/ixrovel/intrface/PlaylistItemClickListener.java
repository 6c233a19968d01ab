package com.ixrovel.intrface;

/**
 * Told which playlist was picked in the add-to-playlist dialog (its name and position).
 */
public interface PlaylistItemClickListener {
    void onPlaylistItemClick(String playlistName, int position);
}
