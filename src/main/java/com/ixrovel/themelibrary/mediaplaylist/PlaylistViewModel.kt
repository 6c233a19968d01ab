/*
 * Loads one named playlist's songs from the local playlist database on the IO dispatcher, prunes
 * unusable entries and publishes the result through two LiveData lists on the main thread. Each
 * removal method deletes on IO, waits for it, then calls getPlaylistData so observers get the
 * refreshed list. All work runs in this view model's own scope, which onCleared cancels.
 */
package com.ixrovel.themelibrary.mediaplaylist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope {

    private val scope = MainScope()
    /**
     * launch calls in this class resolve to this context, so they start on the main dispatcher and
     * are tied to the scope cancelled below.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    /**
     * playlists holds the kept entries and playlistIds holds their song ids in the same order, one
     * id per kept entry.
     */
    val playlists = MutableLiveData<ArrayList<MediaPlaylistDbModel>>()
    val playlistIds = MutableLiveData<ArrayList<Long>>()


    fun getPlaylistData(playlistName: String) {

        // Fresh lists are built on each call; when the query returns nothing, both LiveData values
        // become empty lists.
        val items = arrayListOf<MediaPlaylistDbModel>()
        val playlistIdData = arrayListOf<Long>()


        launch {

            async(Dispatchers.IO) {

              (MediaStorePlaylistDatabase.getInstance(getApplication()).mediaStoreDao().getSongsByPlaylist(playlistName) as ArrayList<MediaPlaylistDbModel>).let { list ->

                   if (list.isNotEmpty()) {
                        items.clear()
                        items.addAll(list)

                           // drop entries without a song id or whose file no longer exists
                           for (l in list) {
                               // Entries with song id 0 are dropped from the result but left in
                               // the database.
                               if (l.songId == 0L){
                                   items.remove(l)
                               }else{

                                  if (l.path != null){
                                    val file = File(l.path!!)
                                    // Example: ids 5 (file present), 0, and 7 (file missing) give
                                    // playlists [5] and playlistIds [5], and the rows for id 7 are
                                    // deleted.
                                    if (file.exists().not()){
                                        MediaStorePlaylistDatabase.getInstance(getApplication()).mediaStoreDao().deleteBySongId(l.songId)
                                        items.remove(l)
                                    }else{
                                        playlistIdData.add(l.songId)
                                    }
                                  }else{
                                      playlistIdData.add(l.songId)
                                  }

                               }

                        }
                    }
                }
            }.await()

            // LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                playlists.value = items
                playlistIds.value = playlistIdData
            }

        }

    }


    fun removeMultipleItems(playlistName: String, ids: List<Long>) {

        launch {

            async(Dispatchers.IO) {
                for (id in ids) {
                    MediaStorePlaylistDatabase.getInstance(getApplication()).mediaStoreDao().deleteSongsFromPlaylist(playlistName,ids)
                }
            }.await()

            // Runs only after await, so the reload sees the finished deletes.
            getPlaylistData(playlistName)
        }
    }

    fun removeMultipleItems(playlistName: String, ids: LongArray) {

        launch {

            async(Dispatchers.IO) {
                for (id in ids) {
                    MediaStorePlaylistDatabase.getInstance(getApplication()).mediaStoreDao().deleteSongFromPlaylist(playlistName,id)
                }
            }.await()

            getPlaylistData(playlistName)
        }
    }


    fun removePlaylistFromDatabase(playListModel: MediaPlaylistDbModel) {

        val playList = playListModel.playlistName

        launch {

            async(Dispatchers.IO) {

                MediaStorePlaylistDatabase.getInstance(getApplication()).mediaStoreDao().deleteSongFromPlaylist(playListModel.playlistName,playListModel.songId)

            }.await()

            // The reload happens only when the model carries a playlist name.
            if (null != playList)
                getPlaylistData(playList)

        }

    }
}
