package com.ixrovel.music.ytube;

import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel;

import java.util.ArrayList;

/**
 * Single-instance slot for the videos handed to the online player with their stored details;
 * getData takes them out.
 */
public enum HistoryDataHolder {
    INSTANCE;

    private ArrayList<YTVideoDbModel> mData;

    public static ArrayList<YTVideoDbModel> getData() {
        ArrayList<YTVideoDbModel> data = INSTANCE.mData;
        INSTANCE.mData = null;
        return data;
    }

    public static void setData(ArrayList<YTVideoDbModel> data) {
        INSTANCE.mData = data;
    }
}
