/*
 * Loads the home screen's locally stored favourites, history, playlists and categories, and starts
 * network loads for categories and trending videos. Each public method forwards to a private
 * loader that queries a database inside an AsyncTask and hands the list back through a single
 * RecentPlayedListener callback from onPostExecute, which AsyncTask runs on the main thread. The
 * repo keeps no state beyond the context, so loads may be started in any order and at the same
 * time. Because they run in parallel, results arrive in the order they finish, not the order they
 * were started. Network results go to LoadVideoCategoryListener or FetchDataListener instead of
 * RecentPlayedListener.
 */
package com.ixrovel.music.ytube.homepage

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import androidx.fragment.app.FragmentActivity
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.ixrovel.music.asynctask.LoadVideoCategoryAsyncTask
import com.ixrovel.music.asynctask.LoadVideoCategoryListener
import com.ixrovel.music.ytube.FetchDataListener
import com.ixrovel.music.ytube.MakeRequestTask
import com.ixrovel.music.ytube.homepage.categoryDB.CategoryDbModel
import com.ixrovel.music.ytube.homepage.categoryDB.YTCategoryDB
import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel
import com.ixrovel.music.ytube.homepage.database.YouTubeDatabase
import com.ixrovel.music.ytube.homepage.topplaylist.PlaylistModel
import com.ixrovel.music.ytube.homepage.topplaylist.YoutubePlaylistDatabase

class YouTubeDataRepo(private val context: Context) {

    /**
     * to fetch data from db
     */
    private fun getCategoryFromDb(context: Context, callBack: RecentPlayedListener?) {
        // Run on THREAD_POOL_EXECUTOR below so this query does not wait behind other AsyncTasks
        // queued on the default serial executor.
        object : AsyncTask<Void?, Void?, List<CategoryDbModel>?>() {
            var videoList: List<CategoryDbModel>? = null
            override fun doInBackground(vararg params: Void?): List<CategoryDbModel>? {
                // The context parameter shadows the class property; every caller passes the repo's
                // own context, so both refer to the same object.
                videoList = YTCategoryDB.getDatabase(context).yTCategoryDaoInterface()
                    .getCategoryList()
                return videoList
            }

            override fun onPostExecute(result: List<CategoryDbModel>?) {
                super.onPostExecute(result)
                // A null listener drops the result; a null or empty list is passed on unchanged.
                callBack?.onCategoryFetchedDB(result)
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)


    }

    /**
     * Reads the videos marked as favourite and reports them through onFavoriteFetched.
     */
    private fun getFavoriteVideos(context: Context, callBack: RecentPlayedListener?) {
        object : AsyncTask<Void?, Void?, List<YTVideoDbModel>?>() {
            var videoList: List<YTVideoDbModel>? = null
            override fun doInBackground(vararg params: Void?): List<YTVideoDbModel>? {
                videoList = YouTubeDatabase.getDatabase(context).ytVideoDaoInterface()
                    .getFavVideoDetails()
                return videoList
            }

            override fun onPostExecute(result: List<YTVideoDbModel>?) {
                super.onPostExecute(result)
                callBack?.onFavoriteFetched(result)
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Reads the stored playlists and reports them through onPlaylistFetchedDB.
     */
    private fun getPlaylistFromDb(context: Context, callBack: RecentPlayedListener?) {
        object : AsyncTask<Void?, Void?, List<PlaylistModel>>() {
            var videoList: List<PlaylistModel>? = null
            override fun doInBackground(vararg params: Void?): List<PlaylistModel> {
                videoList = YoutubePlaylistDatabase.getDatabase(context).youtubePlaylistDaoInterface()
                    .getPlaylistDetails()
                return videoList!!
            }

            override fun onPostExecute(result: List<PlaylistModel>?) {
                super.onPostExecute(result)
                callBack?.onPlaylistFetchedDB(result)
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Reads the recently played videos and reports them through onHistoryFetched.
     */
    private fun getYoutubeHistory(context: Context, callBack: RecentPlayedListener?) {
        object : AsyncTask<Void?, Void?, List<YTVideoDbModel>?>() {
            var videoList: List<YTVideoDbModel>? = null

            override fun doInBackground(vararg params: Void?): List<YTVideoDbModel>? {
                videoList = YouTubeDatabase.getDatabase(context).ytVideoDaoInterface()
                    .getRecentVideoDetails()
                return videoList
            }

            override fun onPostExecute(result: List<YTVideoDbModel>?) {
                super.onPostExecute(result)
              callBack?.onHistoryFetched(result)
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * One callback per database load, each called once per request on the main thread; an
     * implementer must accept a null list.
     */
    interface RecentPlayedListener {
        fun onFavoriteFetched(list: List<YTVideoDbModel>?)
        fun onPlaylistFetchedDB(list: List<PlaylistModel>?)
        fun onHistoryFetched(list: List<YTVideoDbModel>?)
        fun onCategoryFetchedDB(list: List<CategoryDbModel>?)
    }

    fun favoriteVideos(mListener: RecentPlayedListener) {
        getFavoriteVideos(context,mListener)
    }
    fun videoCategoryFromDB(mListener: RecentPlayedListener) {
        getCategoryFromDb(context,mListener)

    }
    fun recentPlayedVideos(mListener: RecentPlayedListener) {
       getYoutubeHistory(context,mListener)
    }

    /**
     * The category list comes from LoadVideoCategoryAsyncTask and is reported to mListener, not to
     * RecentPlayedListener; activity and credential are passed on as given, including null.
     */
    fun videoCategory(activity: Activity?, mListener: LoadVideoCategoryListener, mCredential: GoogleAccountCredential?) {
        val mLoader = LoadVideoCategoryAsyncTask(activity,mCredential, mListener)
        mLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
    /**
     * Starts MakeRequestTask for the given category id on the thread pool; its results reach
     * mListener through FetchDataListener.
     */
    fun trendingVideos(activity: FragmentActivity?, mListener: FetchDataListener?, currentCategoryId: String) {
        MakeRequestTask(activity, mListener, null, null, currentCategoryId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
    fun videoPlaylistFromDB(mListener: RecentPlayedListener) {
        getPlaylistFromDb(context,mListener)
    }
}
