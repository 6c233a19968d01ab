/*
 * Sorts video entries by duration, longest first by default; passing true to the constructor flips
 * this to shortest first.
 */
package com.ixrovel.music.utils;

import com.velvodor.fenster.model.VideoFileInfo;

import java.util.Comparator;

public class FileDurationComparator implements Comparator<VideoFileInfo> {



    public final boolean reverse;

    public FileDurationComparator(){
        this(false);
    }

    public FileDurationComparator(boolean reverse) {
        this.reverse = reverse;
    }


    @Override
    public int compare(VideoFileInfo lhs, VideoFileInfo rhs) {
        try {
            // The arguments are swapped for descending order; any exception, such as missing file
            // info, makes the pair compare as equal.
            int res = Long.compare(rhs.getFileInfo().getDuration(), lhs.getFileInfo().getDuration());
            return reverse ? -res:res;
        }catch (Exception e){
            return 0;
        }
    }



}
