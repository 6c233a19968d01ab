/*
 * Decides how to lock one video. doInBackground asks whether a bottom sheet should be used, and
 * onPostExecute acts on the answer only while the activity is still running. With the bottom
 * sheet, a fragment in private mode moves the video directly, and any other fragment requests
 * write access for the video's file path. Without it, the video is moved only when info is
 * non-null.
 */
package com.ixrovel.music.fragments;

import android.util.Log;

import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ThemeUtils;

class VideoListFragment$11$1 extends CoroutineThread {
    public final VideoListFragment$11 outer;
    public boolean isSheetOpen;

    public VideoListFragment$11$1(VideoListFragment$11 outer) {
        this.outer = outer;
    }

    @Override
    public void doInBackground() {
        isSheetOpen=ThemeUtils.shouldUseBottomSheet(outer.fragment.getActivity());
    }

    @Override
    public void onPostExecute() {
        if(ThemeUtils.isActivityRunning(outer.fragment.getActivity())) {
            if(isSheetOpen) {
                Log.d("dana", "onClick:bottomsheet " + VideoListFragment.isPrivateMode(outer.fragment));
                if (VideoListFragment.isPrivateMode(outer.fragment)) {
                    VideoListFragment.moveSingleVideoFor(outer.fragment, outer.info, outer.position);
                } else {
                    VideoListFragment.requestMediaWriteAccess(outer.fragment.getActivity(), outer.info.file_path);
                }
            }else {
                if (outer.info != null && ThemeUtils.isActivityRunning(outer.fragment.getActivity())) {
                    VideoListFragment.moveSingleVideoFor(outer.fragment, outer.info, outer.position);
                }
            }
        }
    }
}
