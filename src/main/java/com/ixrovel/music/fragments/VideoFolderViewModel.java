/*
 * Holds the video folder list for the UI in a lazily created LiveData, fed from two sources.
 * refresh first shows any folders saved in VideoFolderCache and then starts a repository fetch
 * that replaces them through postFolders; appendFolders adds entries to the current list and saves
 * the merged list back to the cache. getFolderLiveData must run before any of these writes, which
 * is why refresh and reload call it first.
 */
package com.ixrovel.music.fragments;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velvodor.fenster.model.VideoFolderinfo;
import com.ixrovel.music.VideoFolderCache;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ThemeAppContextImpl;

import java.util.ArrayList;
import java.util.List;

public class VideoFolderViewModel extends AndroidViewModel implements VideoFolderRepoCallBack {

    public VideoFolderRepo repo;
    public MutableLiveData<List<VideoFolderinfo>> folderLiveData;
    /**
     * Set only through setFolders; it is separate from the list held in folderLiveData.
     */
    public List<VideoFolderinfo> folders;

    public VideoFolderViewModel(@NonNull Application application) {
        super(application);
        repo = new VideoFolderRepo();
        repo.setViewModel(this);
    }

    public List<VideoFolderinfo> getFolders() {

        if (folders != null) {
            return folders;
        }
        return null;
    }

    /**
     * Only a non-empty cached list is shown, so an empty cache leaves the current LiveData value
     * in place.
     */
    public final void loadCachedFolders(FragmentActivity activityMain) {
        new CoroutineThread() {

            public List<VideoFolderinfo> cachedFolders;

            @Override
            public void doInBackground() {
                VideoFolderCache cache = VideoFolderCache.getInstance(ThemeAppContextImpl.Companion.getAppContext());
                if (cache != null) {
                    cachedFolders = (List) cache.getFolders();
                }
            }

            @Override
            public void onPostExecute() {
                if (cachedFolders != null && !cachedFolders.isEmpty()) {
                    folderLiveData.setValue(cachedFolders);
                }
            }
        }.executeForActivityLifeCycle(activityMain);
    }


    /**
     * The cached list usually appears first and the fresh fetch replaces it, but the two tasks run
     * on their own, so their order is not enforced here.
     */
    public void refresh(FragmentActivity activityMain) {

        getFolderLiveData();
        loadCachedFolders(activityMain);
        repo.fetchFolders();
    }


    public void setFolders(List<VideoFolderinfo> folders) {
        this.folders = folders;
    }

    public MutableLiveData<List<VideoFolderinfo>> getFolderLiveData() {
        if (folderLiveData == null) {
            folderLiveData = new MutableLiveData<>();
        }
        return folderLiveData;
    }


    /**
     * Extends the current list in place, or a new list if there is none, and notifies observers
     * only when something was added. The cache is saved even when the list is null or empty.
     */
    public void appendFolders(List<VideoFolderinfo> list) {

        List<VideoFolderinfo> value = folderLiveData.getValue();
        if (value == null) {
            value = new ArrayList<>();
        }

        if (list != null && !list.isEmpty()) {
            value.addAll(list);
            folderLiveData.setValue(value);
        }
        saveCache(value);
    }

    public void postFolders(List<VideoFolderinfo> list) {
        folderLiveData.setValue(list);
    }

    public void reload() {
        getFolderLiveData();
        repo.fetchFolders();
    }

    /**
     * Stores the list in the cache singleton and writes it to storage, skipping both steps if no
     * cache instance is returned.
     */
    public final void saveCache(List<VideoFolderinfo> folderList) {
        new CoroutineThread() {

            @Override
            public void doInBackground() {
                VideoFolderCache cache = VideoFolderCache.getInstance(ThemeAppContextImpl.Companion.getAppContext());
                if (cache != null) {
                    cache.setFolders((List) folderList);
                    cache.saveCache(ThemeAppContextImpl.Companion.getAppContext());
                }
            }

            @Override
            public void onPostExecute() {

            }
        }.execute();
    }

}
