package com.ixrovel.utils;

import com.velvodor.fenster.model.VideoFolderinfo;

import java.util.Comparator;

/**
 * Folders by name, Z to A (case-insensitive), as FileNameComparator orders videos.
 */
public class FiolderNameComparator implements Comparator<VideoFolderinfo> {
    @Override
    public int compare(VideoFolderinfo lhs, VideoFolderinfo rhs) {
        if (rhs == null || lhs == null || rhs.folderName == null || lhs.folderName == null) return 0;
        return rhs.folderName.toLowerCase().compareTo(lhs.folderName.toLowerCase());
    }
}
