/*
 * Static helpers with no state of their own, used by the music screens. They read app settings
 * (the language and the saved tab order), format numbers as text, and turn file paths into
 * shareable uris. Sharing is handed to MusicUtils and event logging to FirebaseAnalyticsUtils.
 */
package com.ixrovel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrovel.model.TabModel;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the music screens: app locale, the music tab order, sizes and durations as text,
 * sharing, and analytics events.
 */
public class AppUtils {

    /** Applies the language chosen in the app settings to the context's resources. */
    public static void applyLocale(Context context) {
        String language = AppThemePrefrences.getAppLanguage(context);
        // If no language is saved, the device locale is left untouched.
        if (TextUtils.isEmpty(language)) return;
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A copy of the current configuration is changed and then pushed back. Locale.setDefault
        // also makes later default-locale formatting in the process use the chosen language.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * The music tabs in the order saved by TabOrderActivity ("MUSIC_TAB_ORDER"), or the default
     * order: songs, artists, albums, genres, playlists, folders.
     */
    public static ArrayList<TabModel> getTabList(Context context) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            String json = preferences.getString("MUSIC_TAB_ORDER", null);
            // Any read or parse error, or an empty saved list, falls through to the default order
            // below.
            if (!TextUtils.isEmpty(json)) {
                ArrayList<TabModel> saved = new Gson().fromJson(json, new TypeToken<ArrayList<TabModel>>() {
                }.getType());
                if (saved != null && !saved.isEmpty()) return saved;
            }
        } catch (Exception ignored) {
        }
        ArrayList<TabModel> tabs = new ArrayList<>();
        // In the default order, the ids "0" to "5" follow the tab order.
        tabs.add(new TabModel("0", context.getString(com.ixrovel.themelibrary.R.string.songs)));
        tabs.add(new TabModel("1", context.getString(com.ixrovel.themelibrary.R.string.artists)));
        tabs.add(new TabModel("2", context.getString(com.ixrovel.themelibrary.R.string.albums)));
        tabs.add(new TabModel("3", context.getString(com.ixrovel.themelibrary.R.string.genres)));
        tabs.add(new TabModel("4", context.getString(com.ixrovel.themelibrary.R.string.playlists)));
        tabs.add(new TabModel("5", context.getString(com.ixrovel.themelibrary.R.string.folders1)));
        return tabs;
    }

    /** "m:ss", or "h:mm:ss" from one hour on, from milliseconds. */
    public static String formatDuration(long millis) {
        // Only whole seconds are kept: 61999 ms becomes 61 s, shown as 1:01.
        return MusicUtils.makeTimeString(null, millis / 1000);
    }

    /** Size in B, KB, MB or GB with the given number of decimals. */
    public static String formatFileSize(double size, int decimals) {
        if (size <= 0) return "0 B";
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit is the whole part of the log base 1024 of the size, capped at TB. For example,
        // 1536 gives 1.06, so KB, and 1536 / 1024 = 1.5 prints "1.5 KB" with one decimal. A size
        // below 1 gives a small negative log that truncates to 0, so it stays in B.
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        // Locale.US keeps the decimal point a dot whatever the app language is.
        return String.format(Locale.US, "%." + decimals + "f %s", size / Math.pow(1024, group), units[group]);
    }

    public static ArrayList<Uri> getUrisFromPaths(Context context, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            try {
                // The authority is the package name plus ".provider". When FileProvider refuses
                // the file, for example because it lies outside the configured paths, a plain file
                // uri is used instead, so every path still yields one uri, in input order.
                uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
            } catch (Exception e) {
                uris.add(Uri.fromFile(file));
            }
        }
        return uris;
    }

    public static void shareFile(Activity activity, String path) {
        MusicUtils.shareFiles(activity, Collections.singletonList(path), "*/*", "Share");
    }

    public static void shareAudio(Activity activity, String path) {
        MusicUtils.shareFiles(activity, Collections.singletonList(path), "audio/*", "Share");
    }

    public static void logEvent(Context context, String eventName) {
        FirebaseAnalyticsUtils.logEventIfOnline(context, eventName);
    }

    public static void trackScreen(Activity activity, String screenName) {
        FirebaseAnalyticsUtils.logScreenView(activity, screenName);
    }
}
