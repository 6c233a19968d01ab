/*
 * Single-instance enum that holds a shared list of playlist names, set and read through static
 * accessors.
 */
package com.ixrovel.activity;

import java.util.ArrayList;

public enum PlaylistNameDataholder {
    INSTANCE;
    public ArrayList playlistNames;

    public static ArrayList getPlaylistNames() {
        return INSTANCE.playlistNames;
    }

    public static void setPlaylistNames(ArrayList arrayList) {
        INSTANCE.playlistNames = arrayList;
    }
}
