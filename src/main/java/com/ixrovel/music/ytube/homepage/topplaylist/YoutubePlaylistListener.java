package com.ixrovel.music.ytube.homepage.topplaylist;

/**
 * Told when a playlist tile is tapped: its id, title and thumbnail url.
 */
public interface YoutubePlaylistListener {
    void onClickListener(String playlistId, String title, String thumbnailUrl);
}
