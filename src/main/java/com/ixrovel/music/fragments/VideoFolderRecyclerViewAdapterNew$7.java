/*
 * Handles a choice from a folder's popup menu for the folder at position in adapter.folderList.
 * Delete opens the confirmation dialog and detail shows the folder's properties. Lock hands the
 * folder to the lock listener. Play fetches the folder's videos for background playback, with the
 * adapter as the callback that receives them. adapter and position must be set before the menu can
 * be clicked.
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

import java.util.List;

class VideoFolderRecyclerViewAdapterNew$7 implements PopupMenu.OnMenuItemClickListener {
    public VideoFolderRecyclerViewAdapterNew adapter;
    public int position;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            List folderList = adapter.folderList;
            // Only the upper bound is checked, against the list as it is at click time. An
            // out-of-range delete is logged, while the other actions do nothing for an
            // out-of-range position.
            if (folderList != null && position < folderList.size()) {
                // interactionListener is cast to AppCompatActivity, so the listener object must be
                // an activity. The detail action relies on the same cast.
                VideoFolderRecyclerViewAdapterNew.openDeleteFolderDialog(adapter, (AppCompatActivity) VideoFolderRecyclerViewAdapterNew.getInteractionListener(adapter), (VideoFolderinfo) adapter.folderList.get(position), position);
            } else {
                ExtensionKt.logException(new Throwable(" Index Out of bond in adapter"));
            }
        } else if (item.getItemId() == R.id.action_detail) {
            List folderList = adapter.folderList;
            if (folderList != null && position < folderList.size()) {
                DialogUtils.showFolderProperties((AppCompatActivity) VideoFolderRecyclerViewAdapterNew.getInteractionListener(adapter), (VideoFolderinfo) adapter.folderList.get(position));
            }
        } else if (item.getItemId() == R.id.action_lock) {
            List folderList = adapter.folderList;
            if (folderList != null && position < folderList.size()) {
                if (VideoFolderRecyclerViewAdapterNew.getLockListener(adapter) != null) {
                    VideoFolderRecyclerViewAdapterNew.getLockListener(adapter).onLockFolder((VideoFolderinfo) adapter.folderList.get(position), position);
                }
            }
        } else if (item.getItemId() == R.id.action_play) {
            List folderList = adapter.folderList;
            if (folderList != null && position < folderList.size()) {
                // FetchVideoFileAsyncTask returns the videos through adapter.onVideosFetched,
                // which sorts them and starts the background play service.
                new FetchVideoFileAsyncTask(VideoFolderRecyclerViewAdapterNew.getActivity(adapter).getApplicationContext(), VideoAction.PLAY_IN_BACKGROUND, ((VideoFolderinfo) adapter.folderList.get(position)).bucket_id, ((VideoFolderinfo) adapter.folderList.get(position)).folderPath, false, false, "", adapter, true, false, 0L).executeForActivityLifeCycle(VideoFolderRecyclerViewAdapterNew.getActivity(adapter));
            }
        }
        // Returns false for every item, handled or not, so the click is never reported as
        // consumed.
        return false;
    }
}
