/*
 * Sorts folders by lowercase name in descending order, because it compares the second argument
 * with the first; any exception, such as a null name, is logged and the two folders count as
 * equal.
 */
package com.velvodor.fenster.helper;

import com.velvodor.fenster.model.VideoFolderinfo;
import com.ixrovel.themelibrary.ExtensionKt;

import java.util.Comparator;

public class FolderNameCampare implements Comparator<VideoFolderinfo> {
    @Override
    public int compare(VideoFolderinfo videoFolderinfo1, VideoFolderinfo videoFolderinfo2) {
        try {
            return videoFolderinfo2.folderName.toLowerCase().compareTo(videoFolderinfo1.folderName.toLowerCase());
        } catch (Exception e) {
            ExtensionKt.logException(e);
            return 0;
        }
    }
}
