/*
 * Sorts video entries by lowercased file name in descending order, so "z" comes before "a". Null
 * names or exceptions compare as equal, and exceptions are logged.
 */
package com.ixrovel.music.utils;

import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.ExtensionKt;

import java.util.Comparator;

public class FileNameComparator implements Comparator<VideoFileInfo> {

        @Override
        public int compare(VideoFileInfo lhs, VideoFileInfo rhs) {

            try {
                if (rhs.file_name == null || lhs.file_name == null) return 0;
                return rhs.file_name.toLowerCase().compareTo(lhs.file_name.toLowerCase());
            }catch (Exception e){
                ExtensionKt.logException(e);
                return 0;
            }
        }

}
