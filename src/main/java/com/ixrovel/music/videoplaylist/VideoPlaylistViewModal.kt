/*
 * An Android ViewModel that exposes the repository's callback results as LiveData. Each fetch
 * method prepares a LiveData, starts the matching repository load and returns that LiveData. When
 * the result arrives, the callback writes it into whichever instance the field holds at that
 * moment.
 */
package com.ixrovel.music.videoplaylist

import com.velvodor.fenster.model.VideoFileInfo
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class VideoPlaylistViewModal(aplication: Application) : AndroidViewModel(aplication), VideoPlaylistDataRepo.PlaylistDataCallBack {

    private val application: Application = aplication
    private val repository: VideoPlaylistDataRepo = VideoPlaylistDataRepo(application, this)

    /**
     * These stay null until their fetch method runs; a callback arriving before then is dropped by
     * the ?. write.
     */
    var playlistsLiveData: MutableLiveData<List<PlaylistDbModel>>? = null
    var favoritesLiveData: MutableLiveData<List<VideoFileInfo>>? = null
    var playlistVideosLiveData: MutableLiveData<List<VideoFileInfo>>? = null
    var playlistModelsLiveData: MutableLiveData<List<PlaylistDbModel>>? = null
    /**
     * Created once and never replaced. Only the playlist load fills it, right after
     * playlistsLiveData.
     */
    var videoCountLiveData: MutableLiveData<List<Int>> = MutableLiveData()

    // Implement the callback methods
    override fun onPlaylistsLoaded(playlistDbModels: List<PlaylistDbModel>?) {
        playlistsLiveData?.value = playlistDbModels
    }

    override fun onVideoCountsLoaded(videoCount: List<Int>?) {
        videoCountLiveData?.value = videoCount
    }

    override fun onPlaylistVideosLoaded(videoList: List<VideoFileInfo>?) {
        playlistVideosLiveData?.value = videoList
    }

    override fun onFavoritesLoaded(favList: List<VideoFileInfo>?) {
        favoritesLiveData?.value = favList
    }

    override fun onPlaylistModelsLoaded(playlistDbModels: List<PlaylistDbModel>?) {
        playlistModelsLiveData?.value = playlistDbModels
    }





    /**
     * Replaces the LiveData on every call, so observers of an earlier instance get no further
     * updates. fetchPlaylists, by contrast, reuses its instance once created.
     */
    fun fetchFavoriteVideos(): MutableLiveData<List<VideoFileInfo>>? {
        favoritesLiveData = MutableLiveData()
        repository.refreshFavoriteVideos()
        return favoritesLiveData
    }

    fun fetchPlaylists(): MutableLiveData<List<PlaylistDbModel>>? {
        if (playlistsLiveData == null) {
            playlistsLiveData = MutableLiveData()
        }
        repository.refreshPlaylists()
        return playlistsLiveData
    }

    fun fetchPlaylistVideoList(playListName: String): MutableLiveData<List<VideoFileInfo>>? {
        playlistVideosLiveData = MutableLiveData()
        repository.refreshPlaylistVideos(playListName)
        return playlistVideosLiveData
    }


}
