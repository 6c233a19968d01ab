package com.velvodor.fenster.subtitle;

import android.content.Context;
import android.net.Uri;

import com.quararia.opensubtitlesandroid.models.OpenSubtitleItem;
import com.quararia.opensubtitlesandroid.services.OpenSubtitlesService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** Online subtitles through the OpenSubtitles service: search by URL, download into a folder. */
public class OnlineSubtitleUtils {
    public static final String USER_AGENT = "exoplayer_rox_agent";

    public static ArrayList searchSubtitles(String url) {
        return new ArrayList<>(Arrays.asList(new OpenSubtitlesService().searchSubtitles(USER_AGENT, url)));
    }

    /** Saves the subtitle under its file name in destinationPath and returns the file's uri. */
    public static Uri downloadSubtitle(Context context, String destinationPath, OpenSubtitleItem item) throws IOException {
        File dir = new File(destinationPath);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + destinationPath);
        String name = item.getSubFileName() == null ? "" : new File(item.getSubFileName()).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) name = "subtitle.srt";
        File file = new File(dir, name);
        Uri uri = Uri.fromFile(file);
        new OpenSubtitlesService().downloadSubtitle(context, item, uri);
        return uri;
    }
}
