package com.ixrovel.intrface;

/**
 * Told when a row's overflow menu is opened (row id and position), and when the rows' playlists changed.
 */
public interface RecyclerItemMenuListener {
    void onMenuItemClickListener(long id, int position);

    default void onPlaylistUpdated() {
    }
}
