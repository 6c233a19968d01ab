/*
 * Receives fetched video details and writes the duration and size labels into two TextViews. Only
 * onDetails acts. onStart and onError are empty, so an error leaves both labels as they were. The
 * update goes through runOnUiThread, so the view writes happen on the UI thread whichever thread
 * calls onDetails.
 */
package ralsalix.loremar.lmvideodownloader;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;

class DirectDetailsCallback implements VideoDetailsFetcherService.FetchDetailsListenerWithModel {
    public DirectDetailsCallback(FragmentActivity activity, TextView durationView, TextView completedView, String extension) {
        this.activity = activity;
        this.durationView = durationView;
        this.completedView = completedView;
        this.extension = extension;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(String message, VideoDetailsModel model) {
    }

    @Override
    public void onDetails(final VideoDetailsModel model) {
        UtilsKt.runOnUiThread(new Function0() {
            @Override
            public Unit invoke() {
                // Any Throwable from formatting or setting text is caught and dropped, so nothing
                // escapes this block onto the UI thread.
                try {
                    // Writes happen only while ThemeUtils.isActivityRunning reports true for the
                    // activity. Otherwise both labels are left untouched.
                    if (ThemeUtils.isActivityRunning(activity)) {
                        // Each label is set only when both its value and its view are non-null.
                        // For example, a null duration leaves the duration text as it was.
                        if (model.duration != null && durationView != null) {
                            durationView.setText(String.format(
                                    activity.getString(com.ixrovel.themelibrary.R.string.exo_download_duration),
                                    model.duration));
                        }
                        // The test is on size, but the label shows formattedSize followed by
                        // extension.
                        if (model.size != null && completedView != null)
                            completedView.setText(String.format(
                                    activity.getString(com.ixrovel.themelibrary.R.string.exo_download_completed_ext),
                                    model.formattedSize, extension));
                    }
                } catch (Throwable ignored) {
                }
                return null;
            }
        });
    }

    public final FragmentActivity activity;
    public final TextView durationView;
    public final TextView completedView;
    /**
     * Placed after the formatted size in the completed label.
     */
    public final String extension;
}
