/*
 * Receives video details from VideoDetailsFetcherService and writes duration and size labels into
 * the given views. onDetails switches to the lifecycle-bound UI dispatcher and checks the activity
 * both before and inside that switch. onStart and onError do nothing, so on an error the labels
 * keep their previous text.
 */
package ralsalix.loremar.lmvideodownloader;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;

class ParserDetailsCallback implements VideoDetailsFetcherService.FetchDetailsListenerWithModel {
        final TextView durationView;
        final FragmentActivity hostActivity;
        final TextView sizeView;
        final String format;

        ParserDetailsCallback(FragmentActivity fragmentActivity, TextView durationView, TextView sizeView, String format) {
            this.hostActivity = fragmentActivity;
            this.durationView = durationView;
            this.sizeView = sizeView;
            this.format = format;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onDetails(VideoDetailsModel eventModel) {
            if (ThemeUtils.isActivityAlive(hostActivity)) {
            // The activity is checked again inside the lambda because it can be destroyed before
            // the dispatched block runs.
            UtilsKt.runOnLifecycleUIDispatcher(hostActivity, () -> {
                try {
                    if (ThemeUtils.isActivityAlive(hostActivity)) {
                        String duration = eventModel.duration;
                        // A null duration, or a null view, leaves that label unchanged, e.g.
                        // "3:20" becomes "Duration - 3:20".
                        if (duration != null) {
                            TextView durationView = this.durationView;
                            if (durationView != null) {
                                durationView.setText(String.format("Duration - %s", duration));
                            }
                        }
                        // The check is on size but the text uses formattedSize, e.g. formattedSize
                        // "12 MB" with format "mp4" gives "Size 12 MB | mp4 format".
                        if (eventModel.size != null) {
                            TextView sizeView = this.sizeView;
                            if (sizeView != null) {
                                sizeView.setText(String.format("Size %s | %s format", eventModel.formattedSize, this.format));
                            }
                        }
                    }
                } catch (Throwable th) {
                }
                return null;
            });
            }
        }

        @Override
        public void onError(String error, VideoDetailsModel model) {

        }
    }
