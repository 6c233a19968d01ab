/*
 * An enum singleton holds one shared video list, which callers store and read by reference through
 * static accessors.
 */
package com.ixrovel.music.statussaver;

import java.util.List;

public enum LockVideoDataHolder {
    INSTANCE;

    public List videoList;

    public static List getVideoList() {
        return INSTANCE.videoList;
    }

    public static void setVideoList(List videoList) {
        INSTANCE.videoList = videoList;
    }
}
