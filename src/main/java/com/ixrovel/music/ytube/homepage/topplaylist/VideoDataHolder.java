package com.ixrovel.music.ytube.homepage.topplaylist;

/**
 * Single-instance slot for the queue handed to the online player; getData takes it out.
 */
public enum VideoDataHolder {
    INSTANCE;

    private PlaylistVideos mData;

    public static PlaylistVideos getData() {
        PlaylistVideos data = INSTANCE.mData;
        INSTANCE.mData = null;
        return data;
    }

    public static boolean hasData() {
        return INSTANCE.mData != null;
    }

    public static void setData(PlaylistVideos data) {
        INSTANCE.mData = data;
    }
}
