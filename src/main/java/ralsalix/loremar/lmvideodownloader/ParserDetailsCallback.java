package ralsalix.loremar.lmvideodownloader;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;

/**
 * Fills the duration and size labels once the video details arrive. On start and on error, the
 * labels keep their current text.
 */
class ParserDetailsCallback implements VideoDetailsFetcherService.FetchDetailsListenerWithModel {
        final TextView durationView;
        final FragmentActivity hostActivity;
        final TextView sizeView;
        final String format;

        ParserDetailsCallback(FragmentActivity fragmentActivity, TextView textView, TextView textView2, String str) {
            this.hostActivity = fragmentActivity;
            this.durationView = textView;
            this.sizeView = textView2;
            this.format = str;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onDetails(VideoDetailsModel eventModel) {
            if (ThemeUtils.isActivityAlive(hostActivity)) {
            // The UI work is moved to the lifecycle UI dispatcher. The activity is checked again
            // inside because it can die before the block runs.
            UtilsKt.runOnLifecycleUIDispatcher(hostActivity, () -> {
                try {
                    if (ThemeUtils.isActivityAlive(hostActivity)) {
                        String str = eventModel.duration;
                        if (str != null) {
                            TextView textView2 = this.durationView;
                            if (textView2 != null) {
                                textView2.setText(String.format("Duration - %s", str));
                            }
                        }
                        // The check is on size, but the label shows formattedSize. With "12 MB"
                        // and "mp4" it reads "Size 12 MB | mp4 format".
                        if (eventModel.size != null) {
                            TextView textView3 = this.sizeView;
                            if (textView3 != null) {
                                textView3.setText(String.format("Size %s | %s format", eventModel.formattedSize, this.format));
                            }
                        }
                    }
                } catch (Throwable th) {
                }
                // Any throwable above is swallowed, so a failed label update leaves the old text
                // silently.
                return null;
            });
            }
        }

        @Override
        public void onError(String error, VideoDetailsModel model) {

        }
    }
