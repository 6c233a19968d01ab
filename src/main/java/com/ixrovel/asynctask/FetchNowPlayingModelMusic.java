/*
 * Loads the saved now-playing queue through MusicUtils on a background thread, then passes it to
 * the FetchSavedNowPlayingModel callback on the main thread.
 */
package com.ixrovel.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ixrovel.model.NowPlayingQueueModel;
import com.ixrovel.music.MusicUtils;

public class FetchNowPlayingModelMusic extends AsyncTask<Void, Void, NowPlayingQueueModel> {

    public Context context;
    public FetchSavedNowPlayingModel callback;

    public FetchNowPlayingModelMusic(Context context, FetchSavedNowPlayingModel callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public NowPlayingQueueModel doInBackground(Void... voids) {
        return MusicUtils.getSavedNowPlayingModel(context);
    }

    @Override
    public void onPostExecute(NowPlayingQueueModel model) {
        super.onPostExecute(model);
        // A null result is dropped silently, so the callback only ever receives a loaded model and
        // is never told about a failed load.
        if (model != null) callback.onModelFetched(model);
    }
}
