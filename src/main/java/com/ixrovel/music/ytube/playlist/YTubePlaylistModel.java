/*
 * Holds a context, a YouTube client and a data listener, and on fetchYTubePlaylistData starts an
 * inner AsyncTask that fetches a playlist list response through YoutubeAPIMethods. The task hands
 * the result to the same listener in onPostExecute on the main thread. Each call starts a new,
 * independent task.
 */
package com.ixrovel.music.ytube.playlist;

import android.content.Context;
import android.os.AsyncTask;

import com.ixrovel.music.ytube.YoutubeAPIMethods;

import java.io.Serializable;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistListResponse;

public class YTubePlaylistModel implements Serializable {
    private Context mContext;
    private YTubePlaylistDataListener mDataListener;
    private YouTube mYouTube;


    public YTubePlaylistModel(Context ctx, YouTube mYouTube, YTubePlaylistDataListener ytubePlaylistDataListener) {
        this.mContext = ctx;
        this.mDataListener = ytubePlaylistDataListener;
        this.mYouTube = mYouTube;
    }


    public void fetchYTubePlaylistData() {
        FetchI18Data data = new FetchI18Data(mContext,mYouTube, mDataListener);
        // THREAD_POOL_EXECUTOR lets this fetch run alongside other AsyncTasks instead of waiting
        // behind them on the default serial executor.
        data.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }



    /**
     * As an inner class, each instance also keeps a reference to the enclosing model; its own
     * fields come only from the constructor arguments.
     */
    public class FetchI18Data extends AsyncTask<Void, Void, PlaylistListResponse> {


        private final YTubePlaylistDataListener mDataListener;
        private YouTube mYouTube;
        private Context mContext;

        public FetchI18Data(Context mActivity,YouTube youTube, YTubePlaylistDataListener dataListener) {
            mYouTube = youTube;
            mDataListener = dataListener;
            mContext=mActivity;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public PlaylistListResponse doInBackground(Void... params) {
            return YoutubeAPIMethods.getPlaylistYtubeResponse(mYouTube,mContext);
        }

        @Override
        public void onPostExecute(PlaylistListResponse result) {
            super.onPostExecute(result);
            // Runs on the main thread, and the listener must be non-null because it is called
            // without a check.
            mDataListener.onDataFetched(result);
        }
    }
}
