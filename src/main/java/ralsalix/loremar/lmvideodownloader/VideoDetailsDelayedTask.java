/*
 * Waits out a presenter coroutine, then opens the direct-video bottom sheet for the stored link on
 * the UI thread, but only if the activity is a FragmentActivity that is not finishing.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixrovel.themelibrary.coroutines.Presenter;

/**
 * After the presenter's delay, shows the direct video sheet for the link as an mp4.
 */
class VideoDetailsDelayedTask implements Presenter.OnCoroutineScope {
    /**
     * The four values are captured at construction and read once, in onTaskFinished.
     */
    final String videoUrl;
    final Activity activity;
    final String videoTitle;
    final String thumbnailUrl;

    VideoDetailsDelayedTask(String videoUrl, Activity activity, String videoTitle, String thumbnailUrl) {
        this.videoUrl = videoUrl;
        this.activity = activity;
        this.videoTitle = videoTitle;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Nothing happens at start or during background work; only the finish step acts.
     */
    @Override
    public void onTaskStarted() {
    }

    @Override
    public void onBackgroundWorkStarted() {
    }

    @Override
    public void onTaskFinished() {
        // The cast is reached only after the instanceof check passes. The sheet gets "mp4" as the
        // extension and a result callback that does nothing.
        if (activity instanceof FragmentActivity && !activity.isFinishing())
            activity.runOnUiThread(() -> BottomSheetUtility.showDirectVideoDialog((FragmentActivity) activity, videoUrl, thumbnailUrl, videoTitle, "mp4", null, result -> {
            }));
    }
}
