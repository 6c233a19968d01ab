/*
 * Applies a fetched video list to the fragment. The adapter gets the list if it exists, the view
 * model stores and republishes it, empty-state views are hidden, and any banner ad listener is
 * disabled. It also sets a static flag on RateUs on every run, and calls the fragment's empty hook
 * only when refresh is true.
 */
package com.ixrovel.music.fragments;

import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.RateUs;

import java.util.ArrayList;
import java.util.List;

class VideoListFragment$19 implements Runnable {
    public final VideoListFragment fragment;
    public final List list;
    public final boolean refresh;

    public VideoListFragment$19(VideoListFragment fragment, List list, boolean refresh) {
        this.fragment = fragment;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        if (VideoListFragment.getAdapter(fragment) != null) {
            // The raw List is cast to ArrayList here and again for the view model, so callers must
            // pass an ArrayList of VideoFileInfo.
            VideoListFragment.getAdapter(fragment).updateVideoList((ArrayList<VideoFileInfo>) list, true);
        }
        VideoListFragment.getViewModel(fragment).setVideoList((ArrayList<VideoFileInfo>) list);
        VideoListFragment.getViewModel(fragment).publishVideoList(VideoListFragment.getViewModel(fragment).getVideoList());
        VideoListFragment.hideEmptyViewsFor(fragment);
        if (VideoListFragment.getBannerAdListener(fragment)!= null) {
            VideoListFragment.getBannerAdListener(fragment).setBannerEnabled(false);
        }
        RateUs.skipCallCount = true;
        if (refresh) {
           VideoListFragment.triggerEmptyHook(fragment);
        }
    }
}
