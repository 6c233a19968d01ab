package com.velvodor.fenster.model;

/** File extensions (lower case, no dot) that the file browser opens in the video player. */
public class ConstantFileFilters {
    public static final String[] videoacceptedExtensions = {
            "mp4", "mkv", "avi", "3gp", "webm", "flv", "wmv", "mov", "m4v", "ts", "mpg", "mpeg", "vob", "divx", "ogv", "m2ts", "mts"
    };
}
