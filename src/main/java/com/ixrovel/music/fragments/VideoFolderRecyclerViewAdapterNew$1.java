/*
 * Works out which optional rows the adapter shows. doInBackground stores the home-page shortcuts
 * remote-config flag in adapter.isRemoteConfigEnabled. onPostExecute then reads that flag, with
 * showFileManager, showGreeting and sortType, to set headerRowCount, greetingRowCount, adRowCount
 * and showStatusSaver. adapter and sortType must be assigned before the task runs.
 */
package com.ixrovel.music.fragments;

import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

class VideoFolderRecyclerViewAdapterNew$1 extends CoroutineThread {
    public VideoFolderRecyclerViewAdapterNew adapter;
    public long sortType;


    @Override
    public void doInBackground() {
        adapter.isRemoteConfigEnabled = RemotConfigUtils.isShortcutsOnHomePageEnabled(VideoFolderRecyclerViewAdapterNew.getActivity(adapter));
    }

    @Override
    public void onPostExecute() {
        // showGreeting is a Boolean that is unboxed here, so it must be non-null whenever
        // showFileManager is true.
        if (VideoFolderRecyclerViewAdapterNew.isShowFileManager(adapter)) {
            if (adapter.showGreeting) {
                VideoFolderRecyclerViewAdapterNew.setGreetingRowCount(adapter, 0);
            } else {
                VideoFolderRecyclerViewAdapterNew.setGreetingRowCount(adapter, 1);
            }
        } else {
            VideoFolderRecyclerViewAdapterNew.setGreetingRowCount(adapter, 0);
        }

        if (adapter.isRemoteConfigEnabled) {
            VideoFolderRecyclerViewAdapterNew.setHeaderRowCount(adapter, 1);
        } else {
            VideoFolderRecyclerViewAdapterNew.setHeaderRowCount(adapter, 0);
        }

        // sortType 1 always adds the ad row and status saver row. sortType 2 adds them only under
        // scoped storage, and any other value clears both.
        if (sortType == 1 || (sortType == 2 && ThemeUtils.isScopedStorage())) {
            VideoFolderRecyclerViewAdapterNew.setAdRowCount(adapter, 1);
            VideoFolderRecyclerViewAdapterNew.setShowStatusSaver(adapter, true);
        } else {
            VideoFolderRecyclerViewAdapterNew.setAdRowCount(adapter, 0);
            VideoFolderRecyclerViewAdapterNew.setShowStatusSaver(adapter, false);
        }

    }
}
