/*
 * Listener for a video-details fetch that turns results into work on the activity's UI thread.
 * Details carrying a video link open the parser sheet, and errors run FetchFailedRunnable. A
 * finished activity gets neither, and onStart does nothing.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.ThemeUtils;

import java.util.List;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;

/**
 * Receives the fetch results for one video and hands all UI work to the activity's thread. Every
 * field is fixed at construction and shared with the sheet built in PrefetchDetailsSheetTask.
 */
class PrefetchDetailsCallback implements VideoDetailsFetcherService.FetchDetailsListenerWithModel {
    public final Activity activity;
    public final BottomSheetDialog dialog;
    public final String fileName;
    public final List scriptList;
    public final String formatCount;
    public final String videoUrl;
    public final View badgeView;
    /**
     * formatInfo is the caller's own array, not a copy, so the callers that passed it see every
     * slot write made here or in the sheet.
     */
    public final String[] formatInfo;

    public PrefetchDetailsCallback(Activity activity, BottomSheetDialog dialog, String fileName, List scriptList, String formatCount, String videoUrl, View badgeView, String[] formatInfo) {
        this.activity = activity;
        this.dialog = dialog;
        this.fileName = fileName;
        this.scriptList = scriptList;
        this.formatCount = formatCount;
        this.videoUrl = videoUrl;
        this.badgeView = badgeView;
        this.formatInfo = formatInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDetails(VideoDetailsModel details) {
        // Slot 0 is reset to the page URL on every result, even for null details or details
        // without a link, which open no sheet.
        formatInfo[0] = videoUrl;
        if (details != null && details.videoLink != null) {
            if (ThemeUtils.isActivityAlive(activity))
                activity.runOnUiThread(new PrefetchDetailsSheetTask(this, details));
        }
    }

    @Override
    public void onError(String msg, VideoDetailsModel dmodel) {
        if (ThemeUtils.isActivityAlive(activity))
            activity.runOnUiThread(new FetchFailedRunnable(this, dmodel));
    }
}
