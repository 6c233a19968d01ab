/*
 * Receives the video list produced by a fetch, together with the action that produced it.
 */
package com.ixrovel.music.fragments;

import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.play.VideoAction;

import java.util.List;

public interface VideoListRepoCallBack {
    void onVideosFetched(List<VideoFileInfo> videoFileInfotList, VideoAction action);
}
