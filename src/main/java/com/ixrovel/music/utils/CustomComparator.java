/*
 * Orders video entries newest first by comparing created times with the arguments swapped; a null
 * on either side counts as equal.
 */
package com.ixrovel.music.utils;

import com.velvodor.fenster.model.VideoFileInfo;

import java.util.Comparator;

public class CustomComparator implements Comparator<VideoFileInfo> {

        @Override
        public int compare(VideoFileInfo lhs, VideoFileInfo rhs)
        {
            if(rhs==null||lhs==null)return 0;

            return  Long.compare(rhs.getCreatedTime(), lhs.getCreatedTime());
        }

}
