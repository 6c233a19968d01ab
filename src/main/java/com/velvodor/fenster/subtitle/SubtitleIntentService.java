/*
 * Runs subtitle searches and downloads off the main thread. startSearch and startDownload pack the
 * request and a ResultReceiver into an Intent. IntentService calls onHandleIntent on its worker
 * thread, one Intent at a time, and onHandleIntent does the work through OnlineSubtitleUtils and
 * reports back. Results go out as code 1 with a Uri under SUBTITLE_URI, code 2 with a list under
 * SUBTITLE_LIST, or code 3 with no bundle. SubtitleResultReceiver reads these same numbers and
 * keys, so both must change together.
 */
package com.velvodor.fenster.subtitle;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.quararia.opensubtitlesandroid.models.OpenSubtitleItem;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import java.io.IOException;
import java.util.ArrayList;

public class SubtitleIntentService extends IntentService {

    /**
     * Action strings that onHandleIntent compares against; an Intent with any other action is
     * dropped with no reply.
     */
    private static final String ACTION_DOWNLOAD_SUBTITLE = "com.velvodor.fenster.subtitle.action.ACTION_DOWNLOAD_SUBTITLE";
    private static final String ACTION_SEARCH_SUBTITLE = "com.velvodor.fenster.subtitle.action.ACTION_SEARCH_SUBTITLE";

    private static final String CALLBACK = "CALLBACK";
    private static final String SUBTITLE_URI = "SUBTITLE_URI";
    private static final String SUBTITLE_LIST = "SUBTITLE_LIST";
    private static final String SUBTITLE_ITEM = "SUBTITLE_ITEM";
    private static final String DESTINATION_DIRECTORY_URI = "DESTINATION_DIRECTORY_URI";
    private static final String SEARCH_SUBTTITLE_URL = "SEARCH_SUBTTITLE_URL";
    /**
     * Result codes that SubtitleResultReceiver.onReceiveResult matches by literal value.
     */
    private static final int SUBTITLE_DOWNLOADED = 1;
    private static final int SUBTITLE_LIST_RECEIVED = 2;
    private static final int SUBTITLE_ERROR = 3;

    public SubtitleIntentService() {
        super("SubtitleIntentService");
    }


    /**
     * Starts this service to perform action DOWNLOAD_SUBTITLE. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startDownload(Context con, String location, ResultReceiver receiver, OpenSubtitleItem openSubtitleItem) {
        Intent intent = new Intent(con, SubtitleIntentService.class);
        intent.setAction(ACTION_DOWNLOAD_SUBTITLE);
        intent.putExtra(CALLBACK, receiver);
        intent.putExtra(DESTINATION_DIRECTORY_URI, location);
        intent.putExtra(SUBTITLE_ITEM, openSubtitleItem);
        con.startService(intent);
    }

    /**
     * Starts this service to perform action SEARCH_SUBTITLE. If the
     * service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startSearch(Context con, String searchPath, ResultReceiver receiver) {
        Intent intent = new Intent(con, SubtitleIntentService.class);
        intent.setAction(ACTION_SEARCH_SUBTITLE);
        intent.putExtra(SEARCH_SUBTTITLE_URL, searchPath);
        intent.putExtra(CALLBACK, receiver);
        con.startService(intent);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            try {
                if (ACTION_DOWNLOAD_SUBTITLE.equals(action)) {

                    String destinationPath = intent.getStringExtra(DESTINATION_DIRECTORY_URI);
                    OpenSubtitleItem openSubtitleItem = intent.getParcelableExtra(SUBTITLE_ITEM);
                    Uri subtitleFilePathUri;
                    // Once the IS_SUBTITLE_NEW_PATH_ENABLE preference is true, the caller's
                    // location is ignored and the app's subtitle storage directory is used
                    // instead.
                    if (AppThemePrefrences.getBooleanPrefOrDefault(getApplicationContext(), "IS_SUBTITLE_NEW_PATH_ENABLE", false)) {
                        destinationPath = StorageUtils.getSubtitleStorageDir(getApplicationContext());
                        subtitleFilePathUri = downloadSubtitle(destinationPath, openSubtitleItem);
                    } else {
                        // First tries the caller's location. Any exception there switches the
                        // preference on for good and retries once in the storage directory, so
                        // later downloads skip that path. If the retry also throws, the outer
                        // catch reports code 3.
                        try {
                            subtitleFilePathUri = downloadSubtitle(destinationPath, openSubtitleItem);
                        } catch (Exception e) {
                            AppThemePrefrences.putBoolean(getApplicationContext(), "IS_SUBTITLE_NEW_PATH_ENABLE", true);
                            destinationPath = StorageUtils.getSubtitleStorageDir(getApplicationContext());
                            subtitleFilePathUri = downloadSubtitle(destinationPath, openSubtitleItem);
                        }
                    }
                    ResultReceiver receiver = intent.getParcelableExtra(CALLBACK);
                    Bundle resultData = new Bundle();
                    resultData.putParcelable(SUBTITLE_URI, subtitleFilePathUri);
                    receiver.send(SUBTITLE_DOWNLOADED, resultData);

                } else if (ACTION_SEARCH_SUBTITLE.equals(action)) {
                    String searchPath = intent.getStringExtra(SEARCH_SUBTTITLE_URL);
                    ArrayList subtitlesList = searchSubtitles(searchPath);
                    ResultReceiver receiver = intent.getParcelableExtra(CALLBACK);
                    Bundle resultData = new Bundle();
                    resultData.putParcelableArrayList(SUBTITLE_LIST, subtitlesList);
                    receiver.send(SUBTITLE_LIST_RECEIVED, resultData);
                }
            } catch (Exception e) {
                ResultReceiver receiver = intent.getParcelableExtra(CALLBACK);
                if (receiver != null)
                    receiver.send(SUBTITLE_ERROR, null);
            }

        }
    }

    /**
     * Delegates to OnlineSubtitleUtils with this service as the Context. An IOException propagates
     * to the retry or to the outer catch in onHandleIntent.
     */
    public final Uri downloadSubtitle(String destinationPath, OpenSubtitleItem subtitle) throws IOException {
        return OnlineSubtitleUtils.downloadSubtitle(this, destinationPath, subtitle);
    }

    /**
     * searchPath is passed through unchanged. The returned list is sent as a parcelable array
     * list, so its elements must be Parcelable.
     */
    public final ArrayList searchSubtitles(String searchPath) {
        return OnlineSubtitleUtils.searchSubtitles(searchPath);
    }
}
