package com.ixrovel.music.ytube.homepage;

import java.util.HashMap;

/**
 * Single-instance slot for the ids of the favourite videos; getData takes the map out.
 */
public enum FavrouriteDataHolder {
    INSTANCE;

    private HashMap<String, Boolean> mData;

    public static HashMap<String, Boolean> getData() {
        HashMap<String, Boolean> data = INSTANCE.mData;
        INSTANCE.mData = null;
        return data;
    }

    public static boolean hasData() {
        return INSTANCE.mData != null;
    }

    public static void setData(HashMap<String, Boolean> data) {
        INSTANCE.mData = data;
    }
}
