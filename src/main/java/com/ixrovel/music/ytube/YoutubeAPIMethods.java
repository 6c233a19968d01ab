/*
 * Runs the YouTube Data API calls for regions, playlist items, the user's playlists and
 * most-popular videos. Each call runs on a client from buildYouTube and carries the key from
 * ApiKey. It also works out which country to ask for: a region saved through saveRegionCode comes
 * first, and device and locale data are the fallback. Both methods use REGION_CODE_KEY in the
 * default shared preferences.
 */
package com.ixrovel.music.ytube;

import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.I18nRegion;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.PlaylistListResponse;
import com.google.api.services.youtube.model.VideoListResponse;
import com.ixrovel.music.ytube.homepage.CountryNameComparator;
import com.ixrovel.music.ytube.homepage.topplaylist.ApiKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The YouTube Data API calls of the online section. The client's root URL comes from the setting
 * "youtube.api.root.url" when it is set, else the API's own host.
 */
public class YoutubeAPIMethods {
    /**
     * Default shared preferences key, written by saveRegionCode and read first by
     * getCountryCodeFromDevice.
     */
    public static final String REGION_CODE_KEY = "YTUBE_REGION_CODE";

    public static String getRootUrl() {
        // The property is read on every build, so setting it before buildYouTube points every
        // later client at the new host.
        return System.getProperty("youtube.api.root.url", YouTube.DEFAULT_ROOT_URL);
    }

    /** A client without user credentials; requests carry the API key. */
    public static YouTube buildYouTube() {
        // No request initializer is passed, so requests go without credentials and each method
        // sets the key itself.
        return new YouTube.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory.getDefaultInstance(), null)
                .setApplicationName("rocks-videoplayer")
                .setRootUrl(getRootUrl())
                .build();
    }

    /** The regions YouTube offers, sorted by name. */
    public static List<I18nRegion> getRegions(Context context, YouTube youTube) throws IOException {
        // The items are copied into an ArrayList so they can be sorted here; an IOException from
        // the request goes to the caller.
        List<I18nRegion> regions = new ArrayList<>(youTube.i18nRegions().list(Collections.singletonList("snippet"))
                .setKey(ApiKey.getYoutubeApiKey(context)).execute().getItems());
        Collections.sort(regions, new CountryNameComparator());
        return regions;
    }

    /** One page of the videos of a playlist. */
    public static PlaylistItemListResponse getPlaylistItems(Context context, YouTube youTube, String playlistId, String pageToken) throws IOException {
        // At most 50 items per page; pass the previous response's next page token to get the
        // following page.
        return youTube.playlistItems().list(Collections.singletonList("snippet,contentDetails"))
                .setPlaylistId(playlistId)
                .setPageToken(pageToken)
                .setMaxResults(50L)
                .setKey(ApiKey.getYoutubeApiKey(context))
                .execute();
    }

    /** The region chosen on the region screen, else the SIM's or network's country, else the locale's. */
    public static String getCountryCodeFromDevice(Context context) {
        // For example, with nothing saved and a SIM country of "in", the result is "IN". A blank
        // SIM value falls back to the network country, then the locale, then "US".
        String code = PreferenceManager.getDefaultSharedPreferences(context).getString(REGION_CODE_KEY, null);
        if (TextUtils.isEmpty(code)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) code = !TextUtils.isEmpty(tm.getSimCountryIso()) ? tm.getSimCountryIso() : tm.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(code)) code = Locale.getDefault().getCountry();
        return TextUtils.isEmpty(code) ? "US" : code.toUpperCase(Locale.ROOT);
    }

    public static void saveRegionCode(Context context, String code) {
        // apply() writes to disk in the background, but the new value is visible to the next read
        // of the same preferences right away.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(REGION_CODE_KEY, code).apply();
    }

    public static VideoListResponse getVideoListMostPopularWithCategory(Context context, YouTube youTube, String regionCode, String categoryId, String pageToken) throws IOException {
        // Asks for the most-popular chart, 25 videos a page, with snippet, content details and
        // statistics, which the adapter uses for title, duration and view count.
        YouTube.Videos.List request = youTube.videos().list(Collections.singletonList("snippet,contentDetails,statistics"))
                .setChart("mostPopular")
                .setRegionCode(regionCode)
                .setMaxResults(25L)
                .setKey(ApiKey.getYoutubeApiKey(context));
        // An empty category or page token leaves that parameter off, so the request covers all
        // categories or returns the first page.
        if (!TextUtils.isEmpty(categoryId)) request.setVideoCategoryId(categoryId);
        if (!TextUtils.isEmpty(pageToken)) request.setPageToken(pageToken);
        return request.execute();
    }

    /** The playlists of the signed-in user; null when the request fails. */
    public static PlaylistListResponse getPlaylistYtubeResponse(YouTube youTube, Context context) {
        // Only an IOException is turned into null, so callers must check for null; other runtime
        // errors still reach the caller.
        try {
            return youTube.playlists().list(Collections.singletonList("snippet,contentDetails"))
                    .setMine(true)
                    .setMaxResults(50L)
                    .setKey(ApiKey.getYoutubeApiKey(context))
                    .execute();
        } catch (IOException e) {
            return null;
        }
    }
}
