/*
 * Keeps a raw, untyped videos list in a ViewModel, behind a plain getter and setter.
 */
package com.velvodor.fenster.exoplayer;

import androidx.lifecycle.ViewModel;

import java.util.List;

public class ExoPlayerDataViewModel extends ViewModel {
    public List videos;

    public List getVideos() {
        return videos;
    }

    public void setVideos(List videos) {
        this.videos = videos;
    }
}
