package com.velvodor.fenster.helper;

import android.text.TextUtils;

import com.velvodor.fenster.model.VideoFileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the list of videos that the screens hand to the player (it is too big for an intent).
 * setVideoList, setData, setPlaylist and d store the list; getVideoList, getPlaylist, getUrlList
 * and b read it.
 */
public class ExoPlayerDataHolder {
    private static List<VideoFileInfo> videoList;

    @SuppressWarnings("unchecked")
    public static void setVideoList(List list) {
        videoList = list == null ? null : new ArrayList<VideoFileInfo>(list);
    }

    public static void setData(List list) {
        setVideoList(list);
    }

    public static void setPlaylist(List list) {
        setVideoList(list);
    }

    public static List<VideoFileInfo> getVideoList() {
        return videoList;
    }

    public static List<VideoFileInfo> getPlaylist() {
        return videoList;
    }

    public static List<VideoFileInfo> getUrlList() {
        return videoList;
    }

    /** Extension of a file name, lower case without its dot ("mp4"); "" when it has none. */
    public static String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) return "";
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.US);
    }
}
