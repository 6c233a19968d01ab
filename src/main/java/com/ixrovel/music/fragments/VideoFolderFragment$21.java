/*
 * Handles the reset button by clearing the URL text, hiding the error view, and logging a "Reset"
 * action under the NetworkStream_URL analytics event.
 */
package com.ixrovel.music.fragments;

import android.view.View;

import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;

class VideoFolderFragment$21 implements android.view.View.OnClickListener {
    public VideoFolderFragment fragment;

    @Override
    public void onClick(View view) {
        VideoFolderFragment.getUrlInput(fragment).setText("");
        VideoFolderFragment.getUrlErrorView(fragment).setVisibility(View.GONE);

        FirebaseAnalyticsUtils.logEventWithParam(fragment.getContext(),"NetworkStream_URL","Action","Reset");
    }
}
