package com.ixrovel.music.ytube;

import com.google.api.services.youtube.model.VideoListResponse;

/**
 * Result of a MakeRequestTask: one page of videos, or an error.
 */
public interface FetchDataListener {
    default void onDataFetched(VideoListResponse response) {
    }

    default void errorOnDataFetched() {
    }
}
