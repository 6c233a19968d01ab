package com.ixrovel.music.filters;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public class VideoMimeTypeFilter implements FileFilter {
    public static final String[] videoExtensions =
            {
                    "mp4",  "avi",  "dav", "arf","ts", "mov",
                    "trc",  "dv4",  "dv4", "mpg","vob",
                    "3gp", "riff","m2ts", "avc", "mkv", "flv",  "wmv",  "divx"
            };

    /**
     * Despite the class name, only the file name's suffix is checked, never the content. Matching
     * ignores case, so "clip.MP4" is accepted, and a directory whose name ends in a listed
     * suffix is accepted.
     */
    @Override
    public boolean accept(File file) {
        for (int i = 0; i < videoExtensions.length; i++) {
            if (file.getName().toLowerCase(Locale.ROOT).endsWith("." + videoExtensions[i])) {
                return (true);
            }
        }
        return (false);
    }
}
