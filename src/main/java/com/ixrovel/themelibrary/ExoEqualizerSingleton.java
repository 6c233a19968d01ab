/*
 * Holds the same three shared audio effects as EqualizerSingleton, but binds them to a raw audio
 * session id and creates them with a plain null check and no lock. The first id passed wins; later
 * ids are ignored until release() frees and clears all three.
 */
package com.ixrovel.themelibrary;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

public final class ExoEqualizerSingleton {


    public volatile static Equalizer equalizer;


    public volatile static BassBoost bassBoost;

    public volatile static Virtualizer virtualizer;


    public static BassBoost getBassBoost(int audioSessionId) {
        if (bassBoost==null){
                    // The first constructor argument is the effect priority: 10000 for bass boost
                    // and virtualizer, 500 for the equalizer.
                    bassBoost = new BassBoost(10000,audioSessionId);
        }
        return bassBoost;
    }

    public static Equalizer getEqualizer(int audioSessionId) {
        if (equalizer==null){
                 equalizer = new Equalizer(500,audioSessionId);
        }
        return equalizer;
    }

    public static Virtualizer getVirtualizer(int audioSessionId) {
        if (virtualizer==null){
                virtualizer = new Virtualizer(10000,audioSessionId);
        }
        return virtualizer;
    }


    public static void release() {
        try
        {
        if (null != equalizer) {
            equalizer.release();
            equalizer=null;
        }

        if (null != bassBoost) {
            bassBoost.release();
            bassBoost=null;
        }

        if (null != virtualizer) {
            virtualizer.release();
            virtualizer=null;
        }
        }

        catch (Exception e) {}
    }
}
