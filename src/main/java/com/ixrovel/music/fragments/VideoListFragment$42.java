/*
 * Handles the click that creates a playlist from the selected videos. With a non-empty selection,
 * it reads the typed name and rejects an empty one with an error toast. Otherwise it starts the
 * task that checks the name and builds the playlist. The action mode is finished and an analytics
 * event is logged for any non-empty selection, even when the name was empty.
 */
package com.ixrovel.music.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.R;

import es.dmoral.toasty.Toasty;

import java.util.List;

class VideoListFragment$42 implements View.OnClickListener {
    public final VideoListFragment fragment;
    public final List items;
    public final EditText nameInput;

    public VideoListFragment$42(VideoListFragment fragment, List items, EditText nameInput) {
        this.fragment = fragment;
        this.items = items;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View v) {
        if (items != null && items.size() > 0) {
            // Appending an empty string turns the editable text into a plain String, so the
            // equality check below compares text.
            String playlistName = nameInput.getText() + "";

            if (playlistName.equals("")) {
                Toasty.error(fragment.getActivity(), fragment.getString(R.string.enter_playlist_name), Toast.LENGTH_SHORT).show();
            } else {
                new VideoListFragment$42$1(this, playlistName).executeForActivityLifeCycle(fragment.getActivity());
            }
            if (VideoListFragment.getActionMode(fragment) != null) {
                VideoListFragment.getActionMode(fragment).finish();
            }

            FirebaseAnalyticsUtils.logEventWithParam(fragment.getContext(), "Playlist_CreateNew", "Create", "Create");
        }
    }
}
