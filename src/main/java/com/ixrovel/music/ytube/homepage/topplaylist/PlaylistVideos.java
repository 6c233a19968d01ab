package com.ixrovel.music.ytube.homepage.topplaylist;

import java.util.ArrayList;

/**
 * The videos handed to the online player as one queue.
 */
public class PlaylistVideos {
    private ArrayList<?> videoArrayList;

    public PlaylistVideos(ArrayList<?> videoArrayList) {
        this.videoArrayList = videoArrayList;
    }

    public ArrayList<?> getVideoArrayList() {
        return videoArrayList;
    }

    public void setVideoArrayList(ArrayList<?> videoArrayList) {
        this.videoArrayList = videoArrayList;
    }
}
