/*
 * Fetches one page of the most popular YouTube videos for the device's country and a given
 * category on a background thread, and reports the outcome to a FetchDataListener. The constructor
 * builds a YouTube client authorized by the supplied account credential, and doInBackground makes
 * the call. If the call throws, the task records the error and cancels itself, so AsyncTask routes
 * to onCancelled rather than onPostExecute. onCancelled handles account-consent recovery or a
 * plain cancellation notice, while onPostExecute separates empty results from real data.
 */
package com.ixrovel.music.ytube;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.ixrovel.themelibrary.ExtensionKt;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.VideoListResponse;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;

public class MakeRequestTask extends AsyncTask<Void, Void, VideoListResponse> {
    public FetchDataListener mFetchDataListener;
    private YouTube mService = null;
    private Exception mLastError = null;
    private Activity mContext;
    private String mPageToken;
    private String videocategory = "";


    /**
     * The root URL comes from YoutubeAPIMethods rather than the client library's default, and
     * every request this task makes carries the given credential.
     */
    public MakeRequestTask(Activity ctx, FetchDataListener fetchDataListener,GoogleAccountCredential mCredential, String pageToken,String category) {
        this.mFetchDataListener = fetchDataListener;
        this.mContext = ctx;
        this.mPageToken = pageToken;
        YouTube.Builder mBuilder = new YouTube.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory.getDefaultInstance(), mCredential);
        mBuilder.setApplicationName("rocks-videoplayer");
        mBuilder.setRootUrl(YoutubeAPIMethods.getRootUrl());
        mService = mBuilder.build();
        videocategory = category;


    }

    public void onPreExecute() {
    }

    @Override
    public void onCancelled() {

        if (mFetchDataListener != null) {
            mFetchDataListener.errorOnDataFetched();
        }
        if (mLastError != null) {
            if (mContext != null)
                if (mLastError instanceof UserRecoverableAuthIOException) {
                    // Request code 1001 lets the calling Activity recognise the result of the
                    // account consent screen in its activity-result callback.
                    mContext.startActivityForResult(((UserRecoverableAuthIOException) mLastError).getIntent(), 1001);
                    FirebaseAnalyticsUtils.logSelectItem(mContext, "UserRecoverableAuthIOException", "TRENDING_AUTH");
                }
        } else {
            // No stored error means the cancellation came from outside doInBackground, so the user
            // only gets a toast.
            if (mContext != null) {
                Toast.makeText(mContext, "Error ! Request cancelled", Toast.LENGTH_LONG).show();
                ExtensionKt.logException(new Throwable(" Trending Error Cancelled Request", mLastError));
            }

        }

    }


    @Override
    public VideoListResponse doInBackground(Void... params) {
        try {
            String codeStr=  YoutubeAPIMethods.getCountryCodeFromDevice(mContext);
            return YoutubeAPIMethods.getVideoListMostPopularWithCategory(mContext,mService,codeStr,videocategory,mPageToken );
        } catch (Exception e) {
            Log.d("Data Error", e.toString());
            mLastError = e;
            // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so error
            // reporting and auth recovery both happen there.
            cancel(true);
            return null;
        }
    }

    @Override
    public void onPostExecute(VideoListResponse output) {
        // A null response, a null item list and an empty item list all count as failure; the toast
        // appears only when the listener is itself an Activity.
        if (output == null || output.getItems() == null || output.getItems().isEmpty()) {
            if (mFetchDataListener != null) {
                mFetchDataListener.errorOnDataFetched();
                if (mFetchDataListener instanceof Activity) {
                    Toast.makeText(((Activity)mFetchDataListener).getApplicationContext(), "No Data found.", Toast.LENGTH_SHORT).show();
                    ExtensionKt.logException(new Throwable(" Trending Error Empty Data"));
                }
            }

        } else {
            mFetchDataListener.onDataFetched(output);
        }

    }

}
