/*
 * Reads the stored video category list from a local database on a background thread and gives it
 * to a listener. doInBackground replaces a null or empty list with a new empty one, so the
 * listener never receives null from this task.
 */
package com.ixrovel.music.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.ixrovel.music.ytube.homepage.categoryDB.CategoryDbModel;
import com.ixrovel.music.ytube.homepage.categoryDB.YTCategoryDB;
import com.ixrovel.themelibrary.RemotConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadVideoCategoryAsyncTask extends AsyncTask<Void, Void, List<CategoryDbModel>> {

    public LoadVideoCategoryListener listener;
    public YTCategoryDB categoryDb;
    public Context context;


    public LoadVideoCategoryAsyncTask(Context mContext, GoogleAccountCredential mCredential,LoadVideoCategoryListener mListener) {
        AndroidHttp.newCompatibleTransport();
        JacksonFactory.getDefaultInstance();
        // The database handle is obtained at construction, so the task needs a usable context when
        // it is created rather than when it is run.
        this.categoryDb = YTCategoryDB.getDatabase(mContext);
        this.listener = mListener;
        context = mContext;
    }

    @Override
    public List doInBackground(Void... params) {
        List<CategoryDbModel> youtubeCategoryList = categoryDb.yTCategoryDaoInterface().getCategoryList();
        // Only a non-empty list is returned as read; null and empty both become a fresh empty
        // ArrayList.
        if(youtubeCategoryList != null && youtubeCategoryList.size()>0){

            System.currentTimeMillis();
            RemotConfigUtils.getOnlineVideoPlaylistUpdateMillis(context);

            long timeDiff = youtubeCategoryList.get(0).timeStamp;

        }
        else {
            youtubeCategoryList = new ArrayList<>();
        }
        return youtubeCategoryList;

    }

    @Override
    public void onPostExecute(List youtubeCategoryList) {
        super.onPostExecute(youtubeCategoryList);
        // With no listener the loaded list is dropped.
        if (listener != null){
            listener.onLoadVideoCategory(youtubeCategoryList);
        }
    }
}
