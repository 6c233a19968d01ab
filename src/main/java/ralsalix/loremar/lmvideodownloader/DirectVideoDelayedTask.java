/*
 * Presenter task that keeps the values for one direct video and, when the task finishes, posts
 * updateDirectVideoView with them to the UI thread; the start and background hooks do nothing.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixrovel.themelibrary.coroutines.Presenter;

import ralsalix.loremar.lmvideodownloader.extractKit.ProgressCallback;

/**
 * After the presenter's delay, fills the direct video view in container; the link also serves as
 * its thumbnail.
 */
class DirectVideoDelayedTask implements Presenter.OnCoroutineScope {
    final String url;
    final Activity activity;
    final View container;
    final String format;
    final ProgressCallback callback;
    final String title;

    /**
     * Values are stored without checks, so a null callback or title is passed along as it is.
     */
    DirectVideoDelayedTask(String url, Activity activity, View container, String format, ProgressCallback callback, String title) {
        this.url = url;
        this.activity = activity;
        this.container = container;
        this.format = format;
        this.callback = callback;
        this.title = title;
    }

    @Override
    public void onTaskStarted() {
    }

    @Override
    public void onBackgroundWorkStarted() {
    }

    @Override
    public void onTaskFinished() {
        // Any other activity type, or one that is finishing, drops the update silently, so the
        // view keeps its previous state.
        if (activity instanceof FragmentActivity && !activity.isFinishing())
            activity.runOnUiThread(() -> BottomSheetUtility.updateDirectVideoView((FragmentActivity) activity, container, url, url, title, format, null, callback));
    }
}
