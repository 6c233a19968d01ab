/*
 * Fetch-result step that, while the activity is alive, posts the parser-sheet build to the UI
 * thread and shows an error toast saying that more video details could not be fetched. A finished
 * activity gets neither.
 */
package ralsalix.loremar.lmvideodownloader;

import android.widget.Toast;

import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;

class BottomSheetUtility$14$2 implements Runnable {
    public final BottomSheetUtility$14 outer;
    public final VideoDetailsModel details;

    public BottomSheetUtility$14$2(BottomSheetUtility$14 bottomSheetUtility$14, VideoDetailsModel videoDetailsModel) {
        outer = bottomSheetUtility$14;
        details = videoDetailsModel;
    }

    @Override
    public void run() {
        if (!ThemeUtils.isActivityAlive(outer.activity))
            return;
        outer.activity.runOnUiThread(new BottomSheetUtility$14$2$1(this));
        Toasty.error(outer.activity, outer.activity.getString(com.ixrovel.themelibrary.R.string.unable_to_fetch_more_video_details), Toast.LENGTH_SHORT).show();
    }
}
