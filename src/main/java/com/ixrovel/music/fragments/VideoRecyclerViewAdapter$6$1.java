/*
 * Creates a playlist from one video row in the background. doInBackground picks the playlist image
 * path and checks the name with the DAO's isFavorite. If isFavorite(name) is false, it inserts two
 * PlaylistDbModel rows under that name and clears the stored path; otherwise it only records that
 * the playlist exists. onPostExecute does nothing unless the activity is still running. It then
 * either closes the create dialog and opens the playlist dialog, or shows an already-exists error
 * toast.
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

class VideoRecyclerViewAdapter$6$1 extends CoroutineThread{
	public VideoRecyclerViewAdapter$6$1(VideoRecyclerViewAdapter$6 parent,
								 String name) {
		this.parent = parent;
		this.name = name;
		// playlistName and playlistExists are written in doInBackground and read in onPostExecute.
		this.playlistName = null;
		this.playlistExists = false;

	}

	@Override
	public void doInBackground() {
		// A path stored on the adapter takes precedence over the row's file path. That stored path
		// is cleared after a successful insert, so the next new playlist falls back to its own
		// video's path.
		if(VideoRecyclerViewAdapter.getPlaylistImagePath(this.parent.adapter) != null) {
			this.playlistName = VideoRecyclerViewAdapter.getPlaylistImagePath(this.parent.adapter);
		} else {
			this.playlistName =
				((VideoFileInfo)this.parent.adapter.videoList.get(this.parent.position)).file_path;
		}

		VideoPlayllistDaoInterface dao = VideoPlaylistDatabase.getInstance(this.parent.adapter.activity).videoPlaylistDao();
		// Both rows share the same name and image path and the same creation and update time,
		// taken from the clock.
		if(!dao.isFavorite(this.name)) {
			// The playlist is stored with the selected video and an empty entry
			PlaylistDbModel videoEntry =
				new PlaylistDbModel((VideoFileInfo)this.parent.adapter.videoList.get(this.parent.position),
					Boolean.valueOf(false), System.currentTimeMillis(), System.currentTimeMillis(),
					this.name, this.playlistName);
			PlaylistDbModel emptyEntry =
				new PlaylistDbModel(new VideoFileInfo(), Boolean.valueOf(false), System.currentTimeMillis(),
					System.currentTimeMillis(), this.name, this.playlistName);
			dao.insertPlaylists(videoEntry);
			dao.insertPlaylists(emptyEntry);
			VideoRecyclerViewAdapter.setPlaylistImagePath(this.parent.adapter, (String)null);
			this.playlistExists = false;
		} else {
			// When the name is already taken nothing is written, and the stored image path is kept
			// for the next try.
			this.playlistExists = true;
		}

	}

	@Override
	public void onPostExecute() {
		if (ThemeUtils.isActivityRunning(parent.adapter.activity)) {
			if (!playlistExists) {
				// The create dialog is dismissed before the open-playlist dialog is shown for the
				// new name. The call passes false as its last argument.
				VideoRecyclerViewAdapter.getCreatePlaylistDialog(this.parent.adapter).dismiss();
				VideoRecyclerViewAdapter.callShowOpenPlaylistDialog(this.parent.adapter, name, playlistName, false);
			} else {
				Toasty.error(this.parent.adapter.activity, this.parent.adapter.activity.getString(R.string.playlist_already_exists), Toast.LENGTH_SHORT).show();
			}
		}
	}

	public final VideoRecyclerViewAdapter$6 parent;
	public final String name;
	public String playlistName;
	public boolean playlistExists;


}
