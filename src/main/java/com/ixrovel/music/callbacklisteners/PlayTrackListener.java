package com.ixrovel.music.callbacklisteners;

import android.database.Cursor;

/**
 * Playback requests from a playlist's track list to its screen.
 */
public interface PlayTrackListener {
    void onTrackSelected(Cursor trackCursor, int position, boolean isShuffle);

    void onTrackStart();

    void onPlaybackStopped();
}
