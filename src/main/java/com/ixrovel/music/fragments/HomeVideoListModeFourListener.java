/*
 * Handles the click for sort option 4 on the home video list. If the list fragment exists, it
 * sorts with mode 4 and stores 3 under HOME_VIDEO_LIST, which HomeVideoListSortTask maps to
 * checkNameZToA. It then closes the sort sheet. The fragment field must be set before any click.
 */
package com.ixrovel.music.fragments;

import android.view.View;

import com.ixrovel.themelibrary.AppThemePrefrences;

/**
 * OnClickListener for setting List Mode 4.
 */
class HomeVideoListModeFourListener implements View.OnClickListener {
    public VideoFolderFragmentNew fragment;

    @Override
    public void onClick(View v) {
        if (fragment.homePagerAdapter.getHomeVideoListFragment() != null) {
            fragment.homePagerAdapter.getHomeVideoListFragment().sortVideos(4);
            AppThemePrefrences.putInt(fragment.getContext(), "HOME_VIDEO_LIST", 3);
            if (fragment.threeDotSheet != null && fragment.threeDotSheet.isShowing()) {
                fragment.threeDotSheet.dismiss();
            }
        }
    }
}
