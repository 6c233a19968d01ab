package com.ixrovel.music.ytube.homepage.topplaylist;

import android.content.Context;

/**
 * The YouTube Data API key. None is written in the app: it comes from the setting "youtube.api.key".
 */
public class ApiKey {
    public static String getYoutubeApiKey(Context context) {
        return System.getProperty("youtube.api.key", "");
    }
}
