/*
 * ViewModel for playlists whose coroutines run in a MainScope and are cancelled when it is
 * cleared. setPlaylistToDB opens a Room database on the IO dispatcher, empties it, inserts each
 * PlaylistModel and closes it. validateLimit can reverse an id list and trims it to fifty entries.
 * fetchPlaylistData launches on the main dispatcher and passes its list on only when it is
 * non-empty.
 */
package com.ixrovel.music.ytube.homepage.topplaylist

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.Room

import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.json.gson.GsonFactory
import com.velvodor.fenster.activity.MyApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FetchPlaylistVM : ViewModel(), CoroutineScope by MainScope() {
    val mPlayListData = MutableLiveData<ArrayList<PlaylistModel>>()

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops any pending launch, including a database write, along with
        // the ViewModel.
        cancel()
    }


    internal fun setPlaylistToDB(playlistList: ArrayList<PlaylistModel>) {
        launch {
            withContext(Dispatchers.IO) {
                try {
                    // With no application instance, nothing is written.
                    MyApplication.getInstance()?.let {
                        val appDatabase =
                            Room.databaseBuilder(
                                it,
                                YoutubePlaylistDatabase::class.java,
                                "youtubeplaylistid"
                            ).allowMainThreadQueries().build()
                        try {
                        // Deleting first leaves the table holding only the new list.
                        appDatabase.youtubePlaylistDaoInterface()?.delete()

                        for (i in playlistList.indices) {
                            // Each insert has its own try, so one failing row does not stop the
                            // rest.
                            try {
                                appDatabase.youtubePlaylistDaoInterface()
                                    ?.addYoutubePlaylist(playlistList[i])
                            } catch (ignored: Exception) {
                            }
                        }
                        } finally {
                            // A new database is built on every call, so it is closed in finally
                            // even when a write throws.
                            appDatabase.close()
                        }
                    }

                } catch (ignored: Exception) {
                }
            }
        }
    }


    private fun validateLimit(
        playlistIds: ArrayList<String>,
        isReverse: Boolean,
    ): ArrayList<String> {
        try {
            if (isReverse)
                // Both the reverse and the trim change the passed list in place and return the
                // same object.
                playlistIds.reverse()
            if (playlistIds.size > 49) {
                // Removing from the end keeps the lower indices valid. A list of 60 loses indices
                // 59 down to 50 and keeps 50 ids, while a list of 50 runs no removals.
                for (i in playlistIds.size - 1 downTo 50) {
                    playlistIds.removeAt(i)
                }
            }
        } catch (ignored: Exception) {
        }

        return playlistIds
    }

    fun fetchPlaylistData(pIds: java.util.ArrayList<String>, mContext: Context) {
        GsonFactory()
        AndroidHttp.newCompatibleTransport()
        var playlistModelList: ArrayList<PlaylistModel>? = arrayListOf()
        launch {
            withContext(Dispatchers.Main) {
                // Only a non-empty list is written, so an empty result never clears the stored
                // playlists.
                if (playlistModelList != null && playlistModelList!!.size > 0) {
                    setPlaylistToDB(playlistModelList!!)
                }
                Log.d("fetch_playlist", "Main threead: ${playlistModelList}")
            }
        }
    }

}
