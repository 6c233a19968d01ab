/*
 * Holds one process-wide Equalizer, BassBoost and Virtualizer, each created lazily on the audio
 * session of the MediaPlayer passed to its first getter. Later calls return the same object
 * whatever player they pass. release() frees all three and clears the fields, so the next getter
 * builds fresh ones.
 */
package com.ixrovel.themelibrary;

import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

public final class EqualizerSingleton {


    public volatile static Equalizer equalizer;


    public volatile static BassBoost bassBoost;

    public volatile static Virtualizer virtualizer;


    public static BassBoost getBassBoost(MediaPlayer mediaPlayer) {
        // Double-checked creation: the volatile field is read without a lock, then read again
        // inside it, so concurrent callers build only one effect. Each getter locks a different
        // class object.
        if (bassBoost==null){
            synchronized (BassBoost.class){
                if (bassBoost==null)
                    bassBoost = new BassBoost(10000,mediaPlayer.getAudioSessionId());
            }
        }
        return bassBoost;
    }

    public static Equalizer getEqualizer(MediaPlayer mediaPlayer) {
        if (equalizer==null){
            synchronized (EqualizerSingleton.class){
                if (equalizer==null)
                 equalizer = new Equalizer(500,mediaPlayer.getAudioSessionId());
            }
        }
        return equalizer;
    }

    public static Virtualizer getVirtualizer(MediaPlayer mediaPlayer) {
        if (virtualizer==null){
            synchronized (Virtualizer.class){
                if (virtualizer==null)
                virtualizer = new Virtualizer(10000,mediaPlayer.getAudioSessionId());
            }
        }
        return virtualizer;
    }


    public static void release() {
        try
        {
        if (null != equalizer) {
            equalizer.release();
            equalizer= null;
        }

        if (null != bassBoost) {
            bassBoost.release();
            bassBoost= null;
        }

        if (null != virtualizer) {
            virtualizer.release();
            virtualizer= null;
        }
        }

        catch (Exception e) {}
    }
}
