/*
 * Hides the URL dialog's error view when the attached view is clicked.
 */
package com.ixrovel.music.fragments;

import android.view.View;

class VideoFolderFragment$22 implements android.view.View.OnClickListener {
    public VideoFolderFragment fragment;

    @Override
    public void onClick(View view) {
        VideoFolderFragment.getUrlErrorView(fragment).setVisibility(View.GONE);
    }
}
