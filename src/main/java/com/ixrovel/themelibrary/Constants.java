/*
 * Holds shared static values: integer sequences, lowercase image and video file extensions,
 * drawable resource ids for placeholders, and strings for a search suggestion service.
 */
package com.ixrovel.themelibrary;

public class Constants {
    /**
     * These boxed Integer arrays are final only as references, so any caller can still change
     * their elements.
     */
    public static final Integer[] presetSizes = new Integer[]{20, 40, 90, 140, 250, 310, 370, 430, 500};
    public static final Integer[] basicLevels = new Integer[]{1, 4, 10};
    /** Rating prompt call numbers used when remote config gives none; the same as RateUs' fallback. */
    public static final Integer[] DEFAULT_RATING_INDEX = basicLevels;
    public static final Integer[] extendedLevels = new Integer[]{2, 4, 6, 8, 10, 12, 15, 18, 21, 24, 27, 30, 34, 38, 41, 44, 47, 50, 54};

    /**
     * Extensions are listed without dots and in lowercase.
     */
    public static final String[] imageExtensions = new String[]{"jpg", "jpeg", "png"};
    public static final String[] videoExtensions = new String[]{
            "mp4", "mp4v", "avi", "asf", "avchd", "dav", "arf", "ts", "mov", "qt", "trc",
            "dv4", "dv4", "mpg", "mpeg", "mpeg4", "webm", "ogv", "vp9", "vob", "3gp", "riff",
            "m2ts", "m3u", "avc", "mkv", "wav", "flv", "wmv", "divx", "swf"
    };

    public static final int placeholderImageRes = R.drawable.ic_placeholder_small;
    public static final int videoPlaceholderRes = R.drawable.video_placeholder;
    public static final int defaultPlaylistImage = R.drawable.a_playlists;

    /**
     * Holds ten drawable ids, indexed 0 to 9.
     */
    public static final int[] thumbnailPlaceholders = {
            R.drawable.placeholder_thumbnail1, R.drawable.placeholder_thumbnial7, R.drawable.placeholder_thumbanail3,
            R.drawable.placeholder_thumbnail4, R.drawable.placeholder_thumbnail8, R.drawable.placeholder_thumbnail6,
            R.drawable.placeholder_thumbnial7, R.drawable.placeholder_thumbnail8, R.drawable.placeholder_thumbnail2,
            R.drawable.placeholder_thumbnail5
    };
    /**
     * Unlike the arrays, these strings are not final, so any code can reassign them at runtime,
     * and later readers see the new value.
     */
    public static String suggestUrl  = "https://suggestqueries.google.com/complete/";
    public static String suggestVendor  = "youtube";
    public static String suggestBrowser  = "firefox";
    public static String suggestClientId  = "yt";
}
