/*
 * Records one playback position under a video's file name in the shared bookmark map and saves
 * that map, all on the caller's thread.
 */
package com.velvodor.fenster.helper;

import com.velvodor.fenster.model.VideoFileInfo;

import java.util.HashMap;

public class SaveBookMarkDataAsynTask {

    public final VideoFileInfo videoInfo;
    public final long position;

    public SaveBookMarkDataAsynTask(VideoFileInfo videoInfo, long position) {
        this.videoInfo = videoInfo;
        this.position = position;
    }

    public void saveBookmark() {
        HashMap<String, Long> hashMap = ExoPlayerBookmarkDataHolder.getBookmarks();
        // getBookmarks may return null when nothing could be parsed, so a new map is used instead.
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        // Keyed by file name, so a second save for the same name replaces the earlier position.
        hashMap.put(videoInfo.file_name, position);
        ExoPlayerBookmarkDataHolder.updateBookmarks(hashMap);
    }

}
