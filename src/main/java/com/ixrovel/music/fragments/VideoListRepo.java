/*
 * Starts video fetching for a list screen by launching a fetch task tied to the given activity's
 * lifecycle. It passes along the application and the stored callback. setCallBack should be called
 * before fetchVideoFiles, because the callback is handed to the task when the task is created.
 */
package com.ixrovel.music.fragments;

import android.app.Application;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.velvodor.fenster.play.VideoAction;
import com.ixrovel.music.asynctask.FetchVideoFileAsyncTask;

public class VideoListRepo {
    public Application application;
    public VideoListRepoCallBack callBack;

    public VideoListRepo(Application application) {
        this.application = application;
    }

    public void fetchVideoFiles(String path, String coming_from, boolean fromPlaylist, String playlistName, boolean isRemove, boolean loadMore, long nextUpdate, FragmentActivity activity) {
        new FetchVideoFileAsyncTask(this.application
                , VideoAction.FETCHDATA, path, coming_from, fromPlaylist, false, playlistName, callBack,isRemove,loadMore,nextUpdate).executeForActivityLifeCycle(activity);
        Log.d("sdsjkjs","abc 100");
    }

    public void setCallBack(VideoListRepoCallBack callBack) {
        this.callBack = callBack;
    }
}
