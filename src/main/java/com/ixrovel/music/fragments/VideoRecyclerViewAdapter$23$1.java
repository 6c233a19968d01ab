/*
 * Runs the hide-to-private action for one row in two steps. doInBackground reads the private-lock
 * and root-storage settings and both private video directory paths into fields. onPostExecute, run
 * after it, reads those fields to choose a path. With private lock enabled, it starts a hide or
 * move task for the single video. Otherwise it opens PrivateVideoActivity with that video and its
 * position.
 */
package com.ixrovel.music.fragments;

import android.content.Intent;
import android.os.AsyncTask;

import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.privatefiles.MoveSingleVideoFileAsyntask;
import com.ixrovel.music.savestatuses.HideStatusAsync;
import com.ixrovel.music.utils.FirebaseAnalyticsUtils;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import java.util.ArrayList;

class VideoRecyclerViewAdapter$23$1 extends CoroutineThread {

  /**
   * These four fields are filled by doInBackground and read by onPostExecute. They keep their
   * defaults, false and null, when the bound check in doInBackground fails.
   */
  public boolean useRootStorage;
  public boolean isPrivateEnabled;
  public String privateVideoDirRoot;
  public String privateVideoDir;

    public VideoRecyclerViewAdapter$23$1(VideoRecyclerViewAdapter$23 parent) {
        this.parent = parent;
    }

    @Override
    public void doInBackground() {
      // onPostExecute repeats this bound check, so a position that falls out of range in between
      // skips the whole action.
      if (this.parent.adapter.videoList != null && this.parent.adapter.videoList.size() > this.parent.position) {
        this.isPrivateEnabled = ThemeUtils.isPrivateLockEnabled(this.parent.adapter.activity);
        this.useRootStorage = ThemeUtils.useRootStorage(this.parent.adapter.activity);
        this.privateVideoDirRoot = StorageUtils.getPrivateVideoStorageDirR().getAbsolutePath();
        this.privateVideoDir = StorageUtils.getPrivateVideoStorageDir(this.parent.adapter.activity).getAbsolutePath();
      }
  }



  @Override
  public void onPostExecute() {
    if (this.parent.adapter.videoList != null && this.parent.adapter.videoList.size() > this.parent.position) {
      Intent intent = null;
      // The lists hold one element each, because HideStatusAsync and PrivateVideoActivity take
      // lists of videos and of their positions.
      ArrayList<Integer> positionArrayList = new ArrayList<>();
      ArrayList<VideoFileInfo> videoFileInfoArrayList = new ArrayList<>();
      videoFileInfoArrayList.add((VideoFileInfo) this.parent.adapter.videoList.get(this.parent.position));
      positionArrayList.add(this.parent.position);
      if (this.isPrivateEnabled) {
        // Root storage uses HideStatusAsync with the adapter's moved-file listener. Other storage
        // moves the one file with MoveSingleVideoFileAsyntask, which gets null as its second
        // argument.
        if (this.useRootStorage) {
          HideStatusAsync hideTask = new HideStatusAsync(this.parent.adapter.activity,videoFileInfoArrayList, positionArrayList,VideoRecyclerViewAdapter.getMovedFileListener(this.parent.adapter));
          hideTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
          MoveSingleVideoFileAsyntask moveTask = new MoveSingleVideoFileAsyntask(this.parent.adapter.activity, null, (VideoFileInfo) this.parent.adapter.videoList.get(this.parent.position), false);
          moveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
      } else {
        // With private lock off, PrivateVideoActivity is started for result with request code
        // 2001. Its Path extra is the root or regular private directory, matching the storage
        // setting.
        intent = new Intent(this.parent.adapter.activity, PrivateVideoActivity.class);
        intent.putIntegerArrayListExtra("SPARSE_POS_LIST", positionArrayList);
        intent.putExtra("DATA_LIST", videoFileInfoArrayList);
        intent.putExtra("HIDE_TYPE", "Video");
        if (this.useRootStorage) {
          intent.putExtra("Path", this.privateVideoDirRoot);
        } else {
          intent.putExtra("Path", this.privateVideoDir);
        }

        intent.putExtra("Title", this.parent.adapter.activity.getResources().getString(R.string.private_videos));
        this.parent.adapter.activity.startActivityForResult(intent, 2001);
        FirebaseAnalyticsUtils.logClickEvent(this.parent.adapter.activity, "PRIVATE_VIDEO_LOCK", "PRIVATE_VIDEO_LOCK_TAP");
      }

      // The dismiss sits inside the bound check, so an out-of-range position leaves the action
      // sheet open.
      VideoRecyclerViewAdapter.dismissActionSheetFor(this.parent.adapter);
    }

  }

  public final VideoRecyclerViewAdapter$23 parent;
}
