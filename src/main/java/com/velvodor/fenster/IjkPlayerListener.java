package com.velvodor.fenster;

/**
 * Player state callbacks; onPlayerError receives an error code and a message.
 */
public interface IjkPlayerListener {
    void onPlayerPrepared();

    void onPlayerCompletion();

    void onPlayerError(int what, String message);

    void onBufferingStart();

    void onPlayingChanged(boolean isPlaying);

}
