/*
 * Loads the home history strip in AsyncTask's background step and applies it to
 * adapter.historyList on the main thread, then re-binds every row. adapter must be set before
 * execute, because both steps read it.
 */
package com.ixrovel.music.fragments;

import android.os.AsyncTask;

import java.util.List;

import com.velvodor.fenster.model.VideoHistoryDbUtility;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ThemeUtils;

/**
 * Loads home history off the main thread and hands it to adapter.historyList on the main thread.
 */
class VideoFolderRecyclerViewAdapterHistoryTask extends AsyncTask<Void, Void, Boolean> {
    public VideoFolderRecyclerViewAdapter adapter;
    // Read in the background and applied in onPostExecute, once loaded.
    private List history;
    private boolean loaded;

    @Override
    public Boolean doInBackground(Void... voids) {
        try {
            if (ThemeUtils.isActivityAlive(adapter.activity)) {
                // History is null when the HISTORY_ON_HOME preference (default true) is off or the
                // adapter disables history. With the header shown, that null removes the history
                // row.
                if (!AppThemePrefrences.getBooleanPrefOrDefault(adapter.activity.getApplicationContext(), "HISTORY_ON_HOME", true) || !adapter.historyEnabled) {
                    history = null;
                } else {
                    history = VideoHistoryDbUtility.getVideoHistoryFromDB();
                }
                // Set only when the activity was alive and the read did not throw.
                loaded = true;
            }
        } catch (Exception ignored) {
        }
        // Always TRUE, so onPostExecute refreshes even when nothing was loaded and the old list is
        // kept.
        return Boolean.TRUE;
    }

    @Override
    public void onPostExecute(Boolean isUpdate) {
        super.onPostExecute(isUpdate);
        if (isUpdate) {
            if (loaded) {
                adapter.historyList = history;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
