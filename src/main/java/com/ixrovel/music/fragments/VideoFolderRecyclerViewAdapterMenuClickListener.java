/*
 * Handles one popup-menu choice for a folder. position is a folder index into adapter.folderList,
 * and both fields must be set before the menu fires. Each action checks the index against the list
 * again, then hands off to the adapter's delete, details, lock or background-play path.
 */
package com.ixrovel.music.fragments;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.velvodor.fenster.model.VideoFolderinfo;
import com.velvodor.fenster.play.VideoAction;
import com.ixrovel.music.asynctask.FetchVideoFileAsyncTask;
import com.ixrovel.music.dialog.DialogUtils;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ExtensionKt;

class VideoFolderRecyclerViewAdapterMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public int position;
    public VideoFolderRecyclerViewAdapter adapter;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // An out-of-range index or null list is only logged; no dialog opens.
            if ((adapter.folderList == null) || (adapter.folderList.size() <= position)) {
                ExtensionKt.logException(new Throwable(" Index Out of bond in adapter"));
            } else {
                adapter.deleteFolderFrom((AppCompatActivity) adapter.folderListener, (VideoFolderinfo) adapter.folderList.get(position), position);
            }
        } else if (item.getItemId() == R.id.action_detail) {
            if ((adapter.folderList != null) && (position < adapter.folderList.size())) {
                DialogUtils.showFolderProperties((AppCompatActivity) adapter.folderListener, (VideoFolderinfo) adapter.folderList.get(position));
            }
        } else if (item.getItemId() == R.id.action_lock) {
            // Lock also needs the adapter's lockListener; without it the choice does nothing.
            if ((adapter.folderList != null) && (position < adapter.folderList.size()) && adapter.lockListener != null) {
                adapter.lockListener.onLockRequested((VideoFolderinfo) adapter.folderList.get(position), position);
            }
        } else if (item.getItemId() == R.id.action_play) {
            if ((adapter.folderList != null) && (position < adapter.folderList.size())) {
                // Same background-play fetch as the folder sheet but with the ninth argument true;
                // the adapter receives the videos in onVideosFetched.
                new FetchVideoFileAsyncTask(adapter.activity.getApplicationContext(), VideoAction.PLAY_IN_BACKGROUND, ((VideoFolderinfo) adapter.folderList.get(position)).bucket_id, ((VideoFolderinfo) adapter.folderList.get(position)).folderPath, false, false, "", adapter, true, false, 0L).executeForActivityLifeCycle(adapter.activity);
            }
        }
        // Returns false for every item, including the ones it handled.
        return false;
    }
}
