/*
 * Reuses the parent's checklist over the now-playing queue, taken directly as a cursor instead of
 * through a loader, with a save layout whose container and button both open the playlist dialog.
 */
package com.ixrovel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.databinding.FragmentSaveBinding;

/**
 * Saves the playing queue (or the checked part of it) to a playlist; every track starts checked.
 */
public class SavePlaylistFragment extends CommonCreatePlaylistFragment {

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        FragmentSaveBinding binding = FragmentSaveBinding.inflate(inflater, container, false);
        songList = binding.songList;
        selectAll = binding.selectAl;
        countView = binding.playlistText;
        binding.addToPlaylistContainer.setOnClickListener(v -> openAddToPlaylist());
        binding.addToPlaylist.setOnClickListener(v -> openAddToPlaylist());
        return binding.getRoot();
    }

    @Override
    protected void loadTracks() {
        setCursor(MusicUtils.createNowPlayingCursor(getActivity()));
        // setCursor clears every check, so selectAll(true) must come after it for the queue to
        // start fully checked.
        selectAll(true);
    }
}
