/*
 * On click, hands the optional ProgressCallback a Result.Progress built with null. When the
 * callback is null the click has no effect.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import ralsalix.loremar.lmvideodownloader.extractKit.ProgressCallback;
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Result;

class DirectCancelClickListener implements View.OnClickListener {
    public DirectCancelClickListener(ProgressCallback callback) {
        this.callback = callback;
    }

    public void onClick(View v) {
        if (this.callback != null) {
            this.callback.onResult(
                    new Result.Progress(null));
        }
    }

    /**
     * Set once in the constructor; may be null.
     */
    public final ProgressCallback callback;
}
