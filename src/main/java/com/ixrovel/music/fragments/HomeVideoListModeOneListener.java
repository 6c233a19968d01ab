/*
 * Handles the click for sort option 1 on the home video list. If the list fragment exists, it
 * sorts with mode 1 and stores 0 under HOME_VIDEO_LIST, which HomeVideoListSortTask maps to
 * checkDate. It then dismisses the sort sheet. The fragment field must be set before any click.
 */
package com.ixrovel.music.fragments;

import android.view.View;

import com.ixrovel.themelibrary.AppThemePrefrences;

/**
 * OnClickListener for setting List Mode 1.
 */
class HomeVideoListModeOneListener implements View.OnClickListener {
    public VideoFolderFragmentNew fragment;

    @Override
    public void onClick(View v) {
        if (fragment.homePagerAdapter.getHomeVideoListFragment() != null) {
            fragment.homePagerAdapter.getHomeVideoListFragment().sortVideos(1);
            AppThemePrefrences.putInt(fragment.getContext(), "HOME_VIDEO_LIST", 0);
            if (fragment.threeDotSheet != null && fragment.threeDotSheet.isShowing()) {
                fragment.threeDotSheet.dismiss();
            }
        }
    }
}
