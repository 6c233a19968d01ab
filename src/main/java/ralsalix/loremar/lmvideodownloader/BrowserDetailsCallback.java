/*
 * Receives the outcome of a details fetch. onStart does nothing; onDetails passes the fetched
 * model, with the url, owner, request url and view captured at construction, to BottomSheetUtility
 * on the UI thread; onError only shows a toast.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserWindow;
import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;

/**
 * Details of a video found in the browser: once fetched they open the video details sheet named
 * after the owner; a failed fetch shows a toast.
 */
class BrowserDetailsCallback implements VideoDetailsFetcherService.FetchDetailsListenerWithModel {
    final Activity activity;
    final String owner;
    final String url;
    final View view;
    final String requestUrl;
    final TextView textView;
    final BrowserWindow browserWindow;

    BrowserDetailsCallback(Activity activity, String owner, String url, View view, String requestUrl, TextView textView, BrowserWindow browserWindow) {
        this.activity = activity;
        this.owner = owner;
        this.url = url;
        this.view = view;
        this.requestUrl = requestUrl;
        this.textView = textView;
        this.browserWindow = browserWindow;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDetails(VideoDetailsModel details) {
        // runOnUiThread runs at once on the main thread or posts from any other. The sheet needs a
        // FragmentActivity, so with any other Activity, or a finishing one, the details are
        // dropped.
        if (activity instanceof FragmentActivity && !activity.isFinishing())
            activity.runOnUiThread(() -> BottomSheetUtility.showVideoDetailsSheet((FragmentActivity) activity, url, details, owner, requestUrl, view));
    }

    @Override
    public void onError(String error, VideoDetailsModel details) {
        // The error text and details are not shown, only the fixed string resource, and nothing
        // while the activity is finishing.
        if (!activity.isFinishing())
            activity.runOnUiThread(() -> Toast.makeText(activity, R.string.failed_to_fetch_data_please_try_again_later, Toast.LENGTH_SHORT).show());
    }
}
