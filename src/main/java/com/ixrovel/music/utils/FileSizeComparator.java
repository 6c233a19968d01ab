/*
 * Orders video entries by file size, largest first; an exception such as missing file info is
 * logged and the pair compares as equal.
 */
package com.ixrovel.music.utils;

import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.ExtensionKt;

import java.util.Comparator;

public class FileSizeComparator implements Comparator<VideoFileInfo> {

    @Override
    public int compare(VideoFileInfo lhs, VideoFileInfo rhs) {
        try {
                return Long.compare(rhs.getFileInfo().getSize(), lhs.getFileInfo().getSize());
        }catch (Exception e){
            ExtensionKt.logException(e);
        }
        return 0;
    }
}
