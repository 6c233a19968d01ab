package com.velvodor.fenster.videodata;

import android.net.Uri;
import android.text.TextUtils;

import com.velvodor.fenster.model.VideoFileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helpers over video lists and YouTube links. */
public class VideoUtils {
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/|v/|live/))([A-Za-z0-9_-]{11})");

    /** The videos at the given positions, in the order of positions; positions outside the list are skipped. */
    public static List<VideoFileInfo> getVideosAtPositions(List<Integer> positions, List<VideoFileInfo> videos) {
        List<VideoFileInfo> selected = new ArrayList<>();
        if (positions == null || videos == null) return selected;
        for (Integer position : positions) {
            if (position != null && position >= 0 && position < videos.size()) selected.add(videos.get(position));
        }
        return selected;
    }

    /** The 11-character video id of a YouTube link, or null when the link has none. */
    public static String extractYoutubeVideoId(String url) {
        if (TextUtils.isEmpty(url)) return null;
        Matcher matcher = YOUTUBE_ID.matcher(url);
        if (matcher.find()) return matcher.group(1);
        String v = Uri.parse(url).getQueryParameter("v");
        return v != null && v.length() == 11 ? v : null;
    }

    public static String getYoutubeVideoId(String url) {
        return extractYoutubeVideoId(url);
    }
}
