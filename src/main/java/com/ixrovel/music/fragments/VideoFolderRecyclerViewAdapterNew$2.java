/*
 * Refreshes the data behind the adapter's history row and storage footer, then redraws the list.
 * On the AsyncTask background thread, while the activity is running, it fills historyList from the
 * history database. It sets the list to null instead when the HISTORY_ON_HOME preference (default
 * true) or historyOnHome is false. It then computes the internal and SD card storage subtitles.
 * onPostExecute runs on the main thread and calls notifyDataSetChanged.
 */
package com.ixrovel.music.fragments;

import android.os.AsyncTask;

import com.velvodor.fenster.model.VideoHistoryDbUtility;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ThemeUtils;

class VideoFolderRecyclerViewAdapterNew$2 extends AsyncTask<Void, Void, Boolean> {
    public VideoFolderRecyclerViewAdapterNew adapter;

    @Override
    public Boolean doInBackground(Void... params) {
        try {
            if (ThemeUtils.isActivityRunning(VideoFolderRecyclerViewAdapterNew.getActivity(adapter))) {

                if (AppThemePrefrences.getBooleanPrefOrDefault(VideoFolderRecyclerViewAdapterNew.getActivity(adapter).getApplicationContext(), "HISTORY_ON_HOME", true)) {
                    // historyOnHome is a Boolean unboxed here. A null value throws, and the catch
                    // below swallows it, which also skips both subtitle updates.
                    if (VideoFolderRecyclerViewAdapterNew.getHistoryOnHome(adapter))
                        VideoFolderRecyclerViewAdapterNew.setHistoryList(adapter, VideoHistoryDbUtility.getVideoHistoryFromDB());
                    else
                        VideoFolderRecyclerViewAdapterNew.setHistoryList(adapter, null);
                } else
                    VideoFolderRecyclerViewAdapterNew.setHistoryList(adapter, null);
            }

            adapter.rootSubtitle = VideoFolderRecyclerViewAdapterNew.storageSubtitle(adapter, adapter.getInternalStoragePath(VideoFolderRecyclerViewAdapterNew.getActivity(adapter)));
            adapter.sdCardSubtitle = VideoFolderRecyclerViewAdapterNew.storageSubtitle(adapter, adapter.getSdCardPath(VideoFolderRecyclerViewAdapterNew.getActivity(adapter)));
        } catch (Exception ignored) {
        }
        // Returns true on every path, including after a swallowed exception, so onPostExecute
        // always refreshes the list.
        return true;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (aBoolean) {
            adapter.notifyDataSetChanged();
        }
    }
}
