/*
 * Runs playlist work on MediaStorePlaylistDatabase in a new IO coroutine per call and reports back
 * through RenamePlaylistListener on the main thread. Each call builds its own CoroutineScope, so
 * the work is not tied to the caller's lifecycle.
 */
package com.ixrovel.activity

import android.content.Context
import com.ixrovel.intrface.RenamePlaylistListener
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel
import com.ixrovel.themelibrary.mediaplaylist.MediaStorePlaylistDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collects the ids of a playlist's songs whose files still exist and passes them, together with
 * index, to listener.addSongs.
 */
fun getSongIdArrayForPlaylist(
  playlistName: String,
  mContext: Context,
  listener: RenamePlaylistListener,
  index: Int
) {
  val songIds = arrayListOf<Long>()
  CoroutineScope(Dispatchers.IO).launch {
    var songIdArray: LongArray? = null
    var listPlayListData =
      MediaStorePlaylistDatabase.getInstance(mContext)
        .mediaStoreDao()
        .getSongsByPlaylist(playlistName) as java.util.ArrayList<MediaPlaylistDbModel>
    if (listPlayListData.size > 0) {
      for (song in listPlayListData) {
        // Rows with id 0 or a missing file are skipped. For example, ids 5, 0 and 7 where the file
        // for 7 has been deleted give [5].
        if (song.songId != 0L) {
          val tmpPath = File(song.path)
          if (tmpPath.exists())
            songIds.add(song.songId)
        }
      }
      // With no rows, songIdArray stays null and the listener is not called. With rows but none
      // passing the checks, an empty array is still delivered.
      songIdArray = LongArray(songIds.size)
      // Starting at -1 with a pre-increment makes the first write land at index 0.
      var j = -1
      for (longValue: Long in songIds) {
        songIdArray[++j] = longValue
      }

    }
    withContext(Dispatchers.Main) {
      songIdArray?.let { listener.addSongs(it, index) }
    }
  }
}

/**
 * Fire-and-forget delete with no completion callback.
 */
fun removePlaylistFromDatabase(playlistName: String, mContext: Context) {
  CoroutineScope(Dispatchers.IO).launch {
    MediaStorePlaylistDatabase.getInstance(mContext)
      .mediaStoreDao()
      .deletePlaylist(playlistName)
  }
}

fun renamePlaylist(
  playlistName: String,
  newplaylistName: String,
  mContext: Context,
  listener: RenamePlaylistListener
) {
  CoroutineScope(Dispatchers.IO).launch {
    MediaStorePlaylistDatabase.getInstance(mContext)
      .mediaStoreDao()
      .renamePlaylist(playlistName, newplaylistName)
    withContext(Dispatchers.Main) {
      // onCancel is the only signal the caller gets that the rename has finished.
      listener.onCancel()
    }
  }
}
