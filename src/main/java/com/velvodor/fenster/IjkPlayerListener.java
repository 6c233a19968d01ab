package com.velvodor.fenster;

/**
 * Player state callbacks; onError2 receives an error code and a message.
 */
public interface IjkPlayerListener {
    void onPrepared2();

    void onCompletion2();

    void onError2(int what, String message);

    void onBufferingStart();

    void onPlayingChanged(boolean isPlaying);

}
