/*
 * Callbacks that report playback start, stop, pause and completion, and a switch to another video.
 */
package com.example.common_player;

import com.velvodor.fenster.model.VideoFileInfo;

public interface BackgroundPlayServiceListener {
    void onPlaybackStarted();
    void onPlaybackStopped();
    void onVideoChanged(VideoFileInfo videoFileInfo);
    void onPlaybackCompleted();
    void onPlaybackPaused();
}
