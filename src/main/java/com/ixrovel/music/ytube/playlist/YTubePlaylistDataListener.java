package com.ixrovel.music.ytube.playlist;

import com.google.api.services.youtube.model.PlaylistListResponse;

/**
 * Result of YTubePlaylistModel's fetch: the playlists, or null when the request failed.
 */
public interface YTubePlaylistDataListener {
    void onDataFetched(PlaylistListResponse response);
}
