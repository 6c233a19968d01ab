/*
 * Handles the create-playlist button. It reads the typed name and shows an error toast when the
 * name is empty; otherwise it runs $6$1 with that name. The Playlist_CreateNew analytics event is
 * logged on every click, including the empty case.
 */
package com.ixrovel.music.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.R;

import es.dmoral.toasty.Toasty;

class VideoRecyclerViewAdapter$6 implements View.OnClickListener {
    public VideoRecyclerViewAdapter$6(VideoRecyclerViewAdapter adapter, EditText text, int position) {
        this.adapter = adapter;
        this.text = text;
        this.position = position;

    }

    @Override
    public void onClick(View view) {


        // Appending "" turns the Editable into a String. Only a truly empty name is rejected, so a
        // name of spaces passes.
        String name = this.text.getText() + "";
        if(name.equals("")) {
            Toasty.error(this.adapter.activity, this.adapter.activity.getString(R.string.enter_playlist_name), Toast.LENGTH_SHORT).show();
        } else {
            (new VideoRecyclerViewAdapter$6$1(this, name)).executeForActivityLifeCycle(this.adapter.activity);
        }

        FirebaseAnalyticsUtils.logEventWithParam(this.adapter.activity, "Playlist_CreateNew", "Create", "Create");
    }

    public final EditText text;
    public final VideoRecyclerViewAdapter adapter;
    public final int position;
}
