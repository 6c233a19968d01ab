/*
 * Handles the click for sort option 3 on the home video list. If the list fragment exists, it
 * sorts with mode 3 and stores 2 under HOME_VIDEO_LIST, which HomeVideoListSortTask maps to
 * checkName. It then closes the open sort sheet. The fragment field must be set before any click.
 */
package com.ixrovel.music.fragments;

import android.view.View;

import com.ixrovel.themelibrary.AppThemePrefrences;

/**
 * OnClickListener for setting List Mode 3.
 */
class HomeVideoListModeThreeListener implements View.OnClickListener {
    public VideoFolderFragmentNew fragment;

    @Override
    public void onClick(View v) {
        if (fragment.homePagerAdapter.getHomeVideoListFragment() != null) {
            fragment.homePagerAdapter.getHomeVideoListFragment().sortVideos(3);
            AppThemePrefrences.putInt(fragment.getContext(), "HOME_VIDEO_LIST", 2);
            if (fragment.threeDotSheet != null && fragment.threeDotSheet.isShowing()) {
                fragment.threeDotSheet.dismiss();
            }
        }
    }
}
