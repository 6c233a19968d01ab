package com.ixrovel.activity;

import android.os.Bundle;

import com.ixrovel.music.R;
import com.ixrovel.music.fragment.TrackFragment;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.ThemeUtils;

import query.HeaderType;
import query.QueryType;

/**
 * Picks songs to add to the playlist named by the "playlistName" extra: the song list in
 * add-to-playlist mode, which adds the selection to playlistName and closes this screen.
 */
public class AddSongPlaylistActivity extends BaseActivityParent {
    public String playlistName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_song_playlist);
        playlistName = getIntent().getStringExtra("playlistName");
        setResult(RESULT_OK);
        if (savedInstanceState == null) {
            TrackFragment trackFragment = TrackFragment.newInstance(QueryType.ALl_TRACK, 0, playlistName, HeaderType.SORT_TYPE, true);
            trackFragment.addToPlaylistMode = true;
            getSupportFragmentManager().beginTransaction().replace(R.id.container, trackFragment).commitAllowingStateLoss();
        }
    }
}
