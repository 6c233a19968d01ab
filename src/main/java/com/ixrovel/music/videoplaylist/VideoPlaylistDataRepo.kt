/*
 * Loads playlist and favorite video data from the VideoPlaylistDatabase DAO and reports each
 * result through a PlaylistDataCallBack, never as a return value. Each loader builds an anonymous
 * CoroutineThread: doInBackground fills a field on that object, and onPostExecute passes the field
 * to callBack. Each callback method is fed by exactly one loader. The loaders that catch
 * exceptions report null instead of a partial list.
 */
package com.ixrovel.music.videoplaylist

import com.velvodor.fenster.model.VideoFileInfo
import android.content.Context
import com.ixrovel.themelibrary.CoroutineThread
import java.io.File

class VideoPlaylistDataRepo(context: Context, mCallBack: PlaylistDataCallBack) {
    private val appContext: Context = context
    /**
     * Every delivery goes through ?., so setting this to null drops later results without any
     * error.
     */
    var callBack: PlaylistDataCallBack? = mCallBack

    /**
     * A null argument marks a load that threw. onVideoCountsLoaded is sent only after a successful
     * onPlaylistsLoaded.
     */
    interface PlaylistDataCallBack {
        fun onPlaylistsLoaded(playlistDbModels: List<PlaylistDbModel>?)
        fun onVideoCountsLoaded(videoCount:List<Int>?)
        fun onPlaylistVideosLoaded(videoList: List<VideoFileInfo>?)
        fun onFavoritesLoaded(favList: List<VideoFileInfo>?)
        fun onPlaylistModelsLoaded(playlistDbModels: List<PlaylistDbModel>?)
    }

    fun refreshFavoriteVideos() {
        loadFavoriteVideos()
    }

    fun refreshPlaylists() {
        loadPlaylists()
    }

    fun refreshPlaylistVideos(playListName: String) {
        loadPlaylistVideos(playListName)
    }


    /**
     * Keeps only favorites whose filePath is non-null and names a file that still exists on disk,
     * converting each with toVideoItem. Any exception replaces the list with null, so the callback
     * gets null rather than a partial list.
     */
    private fun loadFavoriteVideos() {
        object : CoroutineThread() {
            var videos: ArrayList<VideoFileInfo>? = ArrayList()
            var lastPath = ""
            override fun onPostExecute() {
                if (videos != null) {
                    callBack?.onFavoritesLoaded(videos)
                } else {
                    callBack?.onFavoritesLoaded(null)
                }
            }

            override fun doInBackground() {
                try {
                    val videoFavoriteDetails = VideoPlaylistDatabase.getInstance(appContext).videoPlaylistDao().getFavVideoDetails()
                    if (!videoFavoriteDetails.isNullOrEmpty()) {
                        for (fov in videoFavoriteDetails) {
                            if (fov.filePath != null && File(fov.filePath).exists() && lastPath != fov.filePath
                            ) {
                                videos?.add(fov.toVideoItem())
                            }
                        }
                    }
                } catch (e: Exception) {
                    videos = null
                }
            }
        }.execute()
    }

    /**
     * Produces two lists. videoCountLiveData starts with the total from getVideoCount, then gets
     * one entry per kept playlist holding getPlaylistVideoCount minus one. A row is skipped when
     * its name is null or equals the previously kept name, so only adjacent repeats collapse.
     * Example: rows A, A, B, with counts 3 for A and 1 for B and a total of 7, give playlists [A,
     * B] and counts [7, 2, 0]. Count i+1 therefore belongs to playlist i.
     */
    fun loadPlaylists() {
        try {
            object : CoroutineThread() {
                var videos: ArrayList<PlaylistDbModel>? = ArrayList()
                var videoCountLiveData = ArrayList<Int>()
                var lastPath = ""
                override fun onPostExecute() {
                    if (videos != null) {
                        callBack?.onPlaylistsLoaded(videos)
                        callBack?.onVideoCountsLoaded(videoCountLiveData)
                    } else {
                        callBack?.onPlaylistsLoaded(null)
                    }
                }

                override fun doInBackground() {
                    try {
                        val videoCountDb = VideoPlaylistDatabase.getInstance(appContext).videoPlaylistDao().getVideoCount()
                        videoCountLiveData.add(videoCountDb)
                        val playlistNamesDb = VideoPlaylistDatabase.getInstance(appContext).videoPlaylistDao().getAllPlaylists()
                        if (!playlistNamesDb.isNullOrEmpty()) {
                            for (item in playlistNamesDb) {
                                val name = (item.playlistName)
                                if (name != null && lastPath != name
                                ) {
                                    lastPath = (item.playlistName)
                                    val videoCount: Int = VideoPlaylistDatabase.getInstance(appContext).videoPlaylistDao().getPlaylistVideoCount((lastPath))
                                    videoCountLiveData.add(videoCount - 1)
                                    videos?.add(item)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // On failure only onPlaylistsLoaded(null) is sent; the counts list is not
                        // reported at all.
                        videos = null
                    }
                }

            }.execute()
        } catch (e: Exception) {
        }
    }

    /**
     * Applies the same non-null and file-exists filter as the favorites loader. Nothing here sets
     * the list to null, so the callback receives a list that may be empty.
     */
    private fun loadPlaylistVideos(playlistName: String) {
        object : CoroutineThread() {
            var videos: ArrayList<VideoFileInfo>? = ArrayList()
            override fun onPostExecute() {
                if (videos != null) {
                    callBack?.onPlaylistVideosLoaded(videos)
                } else {
                    callBack?.onPlaylistVideosLoaded(null)
                }
            }

            override fun doInBackground() {
                val playListDbModel = VideoPlaylistDatabase.getInstance(appContext).videoPlaylistDao().getPlaylistVideos(playlistName)
                if (!playListDbModel.isNullOrEmpty()) {
                    for (model in playListDbModel) {
                        if (model.filePath != null && File(model.filePath).exists())
                                videos?.add(model.toVideoItem())
                    }
                }
            }
        }.execute()
    }

    /**
     * A nested class, so repo and playlistName must both be assigned before execute; otherwise the
     * lateinit access throws. It delivers the raw getPlaylistVideos rows, with no file-exists
     * filtering, through onPlaylistModelsLoaded.
     */
    class GetVideoDBFromPlaylistAsyncTask : CoroutineThread() {
        lateinit var repo: VideoPlaylistDataRepo
        lateinit var playlistName : String
        var playlistVideos : List<PlaylistDbModel>? = null
        override fun onPostExecute() {
            if (playlistVideos != null) {
                repo.callBack?.onPlaylistModelsLoaded(playlistVideos)
            } else {
                repo.callBack?.onPlaylistModelsLoaded(null)
            }        }

        override fun doInBackground() {
            playlistVideos = VideoPlaylistDatabase.getInstance(repo.appContext).videoPlaylistDao().getPlaylistVideos(
                playlistName)
        }
    }
}
