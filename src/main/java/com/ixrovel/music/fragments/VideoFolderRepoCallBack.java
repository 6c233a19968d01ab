package com.ixrovel.music.fragments;

import com.velvodor.fenster.model.VideoFolderinfo;

import java.util.List;

/**
 * Receives the folders that VideoFolderRepo and FetchSpecialFolders load.
 */
public interface VideoFolderRepoCallBack {
    void postFolders(List<VideoFolderinfo> list);

    void appendFolders(List<VideoFolderinfo> list);
}
