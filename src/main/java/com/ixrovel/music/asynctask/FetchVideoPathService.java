/*
 * Collects the video file paths under one folder on a background thread through RootHelper and
 * gives the list to a listener when done.
 */
package com.ixrovel.music.asynctask;

import android.os.AsyncTask;

import com.velvodor.fenster.model.RootHelper;
import com.ixrovel.music.listener.IFilePathLoaderListener;

import java.util.LinkedList;
import java.util.List;

public class FetchVideoPathService extends AsyncTask<Void, Void, List<String>> {

    public List<String> paths = new LinkedList<>();
    public IFilePathLoaderListener listener;
    public String folderPath;

    public FetchVideoPathService(IFilePathLoaderListener listener, String folderPath) {
        this.folderPath = folderPath;
        this.listener = listener;


    }
    @Override
    public List<String> doInBackground(Void... params) {
        // The result is also stored in paths before it is returned.
        paths = RootHelper.getVideoFilesPathList(folderPath, false);
        return paths;
    }
    @Override
    public void onPostExecute(List<String> paths) {
        super.onPostExecute(paths);
        // The listener is called with no null check, so a null listener throws here.
        listener.onFilePathsLoaded(paths);
    }
}
