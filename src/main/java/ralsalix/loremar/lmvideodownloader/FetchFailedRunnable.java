/*
 * Fallback run when fetching extra details fails: if the activity is still alive, it posts the
 * basic details sheet to the UI thread and then shows an error toast. The parent callback and the
 * model are kept for the sheet and its listeners to read.
 */
package ralsalix.loremar.lmvideodownloader;

import android.content.Context;
import android.widget.Toast;

import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;

class FetchFailedRunnable implements Runnable {
    final PrefetchDetailsCallback parent;
    final VideoDetailsModel model;

    FetchFailedRunnable(PrefetchDetailsCallback parent, VideoDetailsModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void run() {
        if (!ThemeUtils.isActivityAlive(this.parent.activity))
            return;

        this.parent.activity.runOnUiThread(new ShowSheetRunnable(FetchFailedRunnable.this));
        Context context = this.parent.activity;
        Toasty.error(context, context.getString(com.ixrovel.themelibrary.R.string.unable_to_fetch_more_video_details), Toast.LENGTH_SHORT).show();
    }
}
