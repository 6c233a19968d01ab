/*
 * Keeps one process-wide Equalizer, BassBoost and Virtualizer, each created on first request and
 * shared until release() frees all three. Each getter uses double-checked locking on a volatile
 * field. The audio session id only matters on the call that creates the effect; later calls return
 * the existing instance whatever id they pass. Because release() clears the fields, the next
 * getter call builds a new effect for the session it is given.
 */
package com.ixrovel.themelibrary;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

public final class CommonIjkEqualizerSingleton {

    public static volatile Equalizer equalizer;
    public static volatile BassBoost bassBoost;
    public static volatile Virtualizer virtualizer;



    public static BassBoost getBassBoost(int sessionId) {
        if (bassBoost == null) {
            synchronized (BassBoost.class) {
                if (bassBoost == null) {
                    // The first constructor argument is the effect priority.
                    bassBoost = new BassBoost(10000, sessionId);
                }
            }
        }
        return bassBoost;
    }

    public static Equalizer getEqualizer(int sessionId) {
        if (equalizer == null) {
            synchronized (CommonIjkEqualizerSingleton.class) {
                if (equalizer == null) {
                    equalizer = new Equalizer(500, sessionId);
                }
            }
        }
        return equalizer;
    }

    public static Virtualizer getVirtualizer(int sessionId) {
        if (virtualizer == null) {
            synchronized (Virtualizer.class) {
                if (virtualizer == null) {
                    virtualizer = new Virtualizer(10000, sessionId);
                }
            }
        }
        return virtualizer;
    }

    public static void release() {
        try {
            if (equalizer != null) {
                equalizer.release();
                equalizer = null;
            }
            if (bassBoost != null) {
                bassBoost.release();
                bassBoost = null;
            }
            if (virtualizer != null) {
                virtualizer.release();
                virtualizer = null;
            }
        } catch (Exception ignored) {
        }
    }
}
