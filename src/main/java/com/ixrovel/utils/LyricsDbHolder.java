package com.ixrovel.utils;

import java.util.HashMap;

/**
 * In-memory copy of the saved lyrics (song id to lyrics), filled from LyricsDB when the music tabs
 * load and updated when lyrics are saved.
 */
public enum LyricsDbHolder {
    INSTANCE;

    public HashMap<Integer, String> lyricsMap;

    public static HashMap<Integer, String> getLyricsMap() {
        if (INSTANCE.lyricsMap == null) {
            INSTANCE.lyricsMap = new HashMap<>();
        }
        return INSTANCE.lyricsMap;
    }

    public static void setLyricsMap(HashMap<Integer, String> lyricsMap) {
        INSTANCE.lyricsMap = lyricsMap;
    }
}
