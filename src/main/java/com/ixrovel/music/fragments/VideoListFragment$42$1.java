/*
 * Creates a named playlist from the selected videos. doInBackground picks a cover path and asks
 * the playlist DAO whether the name already exists. If it does not, it adds the videos and inserts
 * a playlist row. onPostExecute then either clears the stored image path, dismisses the create
 * dialog and opens the new playlist, or shows an already-exists error toast.
 */
package com.ixrovel.music.fragments;

import android.widget.Toast;

import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.videoplaylist.PlaylistDbModel;
import com.ixrovel.music.videoplaylist.VideoPlaylistDatabase;
import com.ixrovel.music.videoplaylist.VideoPlayllistDaoInterface;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

class VideoListFragment$42$1 extends CoroutineThread {
    public final VideoListFragment$42 outer;
    public String playlistPath = null;
    public final String playlistName;
    public boolean alreadyExists;

    public VideoListFragment$42$1(VideoListFragment$42 outer, String playlistName) {
        this.outer = outer;
        this.playlistName = playlistName;
    }

    @Override
    public void doInBackground() {
        // Without a chosen image, the first video's path serves as the playlist cover
        if (VideoListFragment.getImagePath(outer.fragment) != null) {
            playlistPath = VideoListFragment.getImagePath(outer.fragment);
        } else {
            // get(0) relies on the click handler having checked that items is non-empty before
            // starting this task.
            playlistPath = ((VideoFileInfo) outer.items.get(0)).file_path;

        }
        VideoPlayllistDaoInterface videoPlayllistDaoInterface = VideoPlaylistDatabase.getInstance(outer.fragment.getActivity()).playlistDao();
        // The DAO's isFavorite result for the name alone decides whether the playlist counts as
        // already existing.
        alreadyExists = videoPlayllistDaoInterface.isFavorite(playlistName);
        if (!alreadyExists) {
            VideoListFragment.addVideosToPlaylistFor(outer.fragment, outer.items, false, playlistName, playlistPath);
            // The row carries an empty VideoFileInfo and the same current time for both
            // timestamps.
            videoPlayllistDaoInterface.insertPlaylists(new PlaylistDbModel(new VideoFileInfo(), false, System.currentTimeMillis(), System.currentTimeMillis(), playlistName, playlistPath));
        }
    }

    @Override
    public void onPostExecute() {
        // Once the activity has stopped, the stored image path and the dialog are left untouched.
        if (!ThemeUtils.isActivityRunning(outer.fragment.getActivity())) return;

        if (!alreadyExists) {
            VideoListFragment.setImagePath(outer.fragment, null);
            VideoListFragment.getCreatePlaylistDialog(outer.fragment).dismiss();
            VideoListFragment.openPlaylistDialogFor(outer.fragment, playlistName, playlistPath, false);
        } else {
            Toasty.error(outer.fragment.getActivity(), outer.fragment.getString(R.string.playlist_already_exists), Toast.LENGTH_SHORT).show();
        }
    }
}
