/*
 * Holds one LiveData per home-screen section and fills it by acting as the listener for each repo
 * request it makes. Each getter creates its LiveData on first use, starts a fresh repo load, and
 * returns the same instance every time, so existing observers also receive later results.
 * Callbacks only write to a LiveData a getter has already created; a result for a section whose
 * getter was never called is dropped. Writes go through value, which works here because the
 * callbacks come from onPostExecute on the main thread.
 */
package com.ixrovel.music.ytube.homepage

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.ixrovel.music.asynctask.LoadVideoCategoryListener
import com.ixrovel.music.ytube.FetchDataListener
import com.ixrovel.music.ytube.homepage.categoryDB.CategoryDbModel
import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel
import com.ixrovel.music.ytube.homepage.topplaylist.PlaylistModel
import com.google.api.services.youtube.model.Video
import com.google.api.services.youtube.model.VideoListResponse

class YoutubeHomeViewModal(aplication: Application) : AndroidViewModel(aplication), LoadVideoCategoryListener,
    FetchDataListener, YouTubeDataRepo.RecentPlayedListener {

    /**
     * videoCategory holds categories from the network load and videoCategoryDB holds stored ones;
     * they are kept separate even though both carry CategoryDbModel lists.
     */
    private var videoCategory: MutableLiveData<List<CategoryDbModel>>? = null
    private var favoriteVideos: MutableLiveData<List<YTVideoDbModel>>? = null
    private var recentPlayedVideos : MutableLiveData<List<YTVideoDbModel>>? = null
    private var trendingVideos : MutableLiveData<List<Video>>? = null
    private var videoCategoryDB : MutableLiveData<List<CategoryDbModel>>? = null
    private var playListDB : MutableLiveData<List<PlaylistModel>>? = null

    var repo: YouTubeDataRepo? = null
    var aplication: Application = aplication

    /**
     * The network category result is stored as is, null included, into the LiveData returned by
     * getVideoCategory.
     */
    override fun onLoadVideoCategory(videoCategoryList: List<CategoryDbModel>?) {
        if(videoCategoryList.isNullOrEmpty()) {
        }
        videoCategory?.value = videoCategoryList
    }
    /**
     * The repo gets the Application rather than an activity, so it can outlive any one screen.
     */
    init {
        repo = YouTubeDataRepo(aplication)
    }


    /**
     * Every call queries the database again, even if the LiveData already has a value; calling
     * twice posts two results to the same LiveData.
     */
    fun getFavoriteVideos() : MutableLiveData<List<YTVideoDbModel>>? {
        if (favoriteVideos==null) {
            favoriteVideos = MutableLiveData()
        }
        repo?.favoriteVideos( this)
        return favoriteVideos
    }
    fun getPlaylistFromDB() : MutableLiveData<List<PlaylistModel>>? {
        if (playListDB==null) {
            playListDB = MutableLiveData()
        }
        repo?.videoPlaylistFromDB( this)
        return playListDB
    }

    fun getRecentPlayedVideos() : MutableLiveData<List<YTVideoDbModel>>? {
if (recentPlayedVideos==null){recentPlayedVideos= MutableLiveData()
}
       repo?.recentPlayedVideos( this)
    return recentPlayedVideos
    }
    /**
     * Every category id shares one LiveData, so the request that finishes last sets the value,
     * which may not be the one started last.
     */
    fun getTrendingVideos(activity: FragmentActivity?,currentCategoryId: String) : MutableLiveData<List<Video>>? {
        if (trendingVideos==null){trendingVideos= MutableLiveData()
        }
        repo?.trendingVideos(activity!!,this,currentCategoryId)

        return trendingVideos

    }
    fun getVideoCategory(activity: Activity?, mCredential: GoogleAccountCredential?) : MutableLiveData<List<CategoryDbModel>>? {
        if(videoCategory==null){videoCategory = MutableLiveData()
        }
       repo?.videoCategory(activity,this,mCredential)
        return videoCategory

    }
    fun getVideoCategoryFromDB() : MutableLiveData<List<CategoryDbModel>>? {
        if (videoCategoryDB==null){videoCategoryDB= MutableLiveData()
        }
        repo?.videoCategoryFromDB( this)
        return videoCategoryDB

    }

override fun onFavoriteFetched(list: List<YTVideoDbModel>?) {
    favoriteVideos?.value = list
}

override fun onPlaylistFetchedDB(list: List<PlaylistModel>?) {
    playListDB?.value = list
}

override fun onHistoryFetched(list: List<YTVideoDbModel>?) {
    recentPlayedVideos?.value = list
}

override fun onCategoryFetchedDB(list: List<CategoryDbModel>?) {
    videoCategoryDB?.value = list
}

/**
 * Only the items are kept; a null response sets the LiveData to null.
 */
override fun onDataFetched(response: VideoListResponse?) {
    trendingVideos?.value = response?.items
}

}
