/*
 * Static helpers: an Android 8.0 (API 26) version check, two flags that always return true, and an
 * enum that maps id kinds to fixed integer codes.
 */
package com.ixrovel.music.revampcode;

import android.os.Build;

public class TimberUtils {

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public enum IdType {
        NA(0),
        Artist(1),
        Album(2),
        Playlist(3);

        public final int value;

        IdType(int v) {
            value = v;
        }

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static IdType[] getAll() {
            return new IdType[]{
                    NA,
                    Artist,
                    Album,
                    Playlist,

            };
        }
    }
    public static boolean isSupported()
    {
        return true;
    }
    public static boolean isAvailable(){
        return true;
    }
}
