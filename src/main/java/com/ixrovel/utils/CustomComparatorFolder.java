package com.ixrovel.utils;

import com.velvodor.fenster.model.VideoFolderinfo;

import java.util.Comparator;

/**
 * Folders newest first by their last-modified time, as CustomComparator orders videos.
 */
public class CustomComparatorFolder implements Comparator<VideoFolderinfo> {
    @Override
    public int compare(VideoFolderinfo lhs, VideoFolderinfo rhs) {
        if (rhs == null || lhs == null) return 0;
        return Long.compare(rhs.getCreatedTime(), lhs.getCreatedTime());
    }
}
