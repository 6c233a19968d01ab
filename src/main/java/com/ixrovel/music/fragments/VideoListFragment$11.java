/*
 * Handles a lock dialog button for one video. It captures the fragment, video, list position and
 * activity, then hands itself to a background task that decides how the video is moved. An
 * analytics event tagged with the fragment's origin is logged on every click, whatever the task
 * later does.
 */
package com.ixrovel.music.fragments;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;

class VideoListFragment$11 implements MaterialDialog.SingleButtonCallback {
    public final VideoListFragment fragment;
    public final VideoFileInfo info;
    public final int position;
    public final Activity activity;

    public VideoListFragment$11(VideoListFragment fragment, VideoFileInfo info, int position, Activity activity) {
        this.fragment = fragment;
        this.info = info;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        new VideoListFragment$11$1(this).executeForActivityLifeCycle(fragment.getActivity());
        FirebaseAnalyticsUtils.logEventWithParam(fragment.getContext(), VideoListFragment.getComingFromEvent(fragment) + "_ThreeDots","Lock","Lock");
    }
}
