package com.ixrovel.music.ytube;

import com.ixrovel.music.ytube.homepage.playlistVideoDb.YTPlaylistVideoDbModel;

import java.util.ArrayList;

/**
 * Single-instance slot for the videos handed to the online player with their stored details;
 * getData takes them out.
 */
public enum YtCachingDataHolder {
    INSTANCE;

    private ArrayList<YTPlaylistVideoDbModel> mData;

    public static ArrayList<YTPlaylistVideoDbModel> getData() {
        ArrayList<YTPlaylistVideoDbModel> data = INSTANCE.mData;
        INSTANCE.mData = null;
        return data;
    }

    public static void setData(ArrayList<YTPlaylistVideoDbModel> data) {
        INSTANCE.mData = data;
    }
}
