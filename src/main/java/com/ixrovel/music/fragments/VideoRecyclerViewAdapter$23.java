/*
 * Click handler that starts $23$1 for its adapter and row position through
 * executeForActivityLifeCycle with the adapter's activity.
 */
package com.ixrovel.music.fragments;

import android.view.View;

class VideoRecyclerViewAdapter$23 implements View.OnClickListener {
    public VideoRecyclerViewAdapter$23(VideoRecyclerViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        (new VideoRecyclerViewAdapter$23$1(this)).executeForActivityLifeCycle(this.adapter.activity);
    }

    public final VideoRecyclerViewAdapter adapter;
    public final int position;

}
