/*
 * Keeps a screen's video lists and passes repository results on through LiveData. The constructor
 * creates a VideoListRepo and registers itself as that repo's callback. loadVideos creates the
 * LiveData once and then asks the repo to fetch. onVideosFetched puts whatever list the repo
 * returns into that LiveData. The videos and filteredVideos lists are plain fields set and read by
 * callers, apart from the LiveData.
 */
package com.ixrovel.music.fragments;

import com.velvodor.fenster.model.VideoFileInfo;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velvodor.fenster.play.VideoAction;

import java.util.ArrayList;
import java.util.List;

public class VideolistViewModel extends AndroidViewModel  implements VideoListRepoCallBack {

    public VideoListRepo repo;
    public MutableLiveData videosLiveData;
    public ArrayList videos;
    public ArrayList filteredVideos;

    public VideolistViewModel(@NonNull Application application) {
        super(application);
        repo = new VideoListRepo(application);
        repo.setCallBack(this);
    }

    @Override
    public void onVideosFetched(List videos, VideoAction action) {

        Log.d("sdsjkjs", "abc uds");

        // videosLiveData is created in loadVideos. LiveData.setValue must be called on the main
        // thread.
        videosLiveData.setValue(videos);

    }

    public ArrayList getFilteredVideos() {
        return filteredVideos;
    }

    public ArrayList<VideoFileInfo> getVideos() {
        return videos;
    }


    public MutableLiveData loadVideos(String id, String sortOrder, boolean isAsc,
                String GroupedIDStringHidden, boolean isGridType,
                boolean doCache, long snapTime, FragmentActivity activity) {

           // Repeated calls reuse the same LiveData, so observers stay attached while each call
           // starts a new fetch.
           if(videosLiveData == null) {

               videosLiveData = new MutableLiveData();
               Log.d("sdsjkjs", "abc 19090");
           }

           repo.fetchVideoFiles(id, sortOrder, isAsc, GroupedIDStringHidden, isGridType, doCache, snapTime, activity);

        Log.d("sdsjkjs", "abc 101" + videosLiveData);
           return videosLiveData;
    }

    public void setFilteredVideos(ArrayList filteredVideos) {
        this.filteredVideos = filteredVideos;
    }

    public void setVideos(ArrayList videos) {
        this.videos = videos;
    }


}
