/*
 * Download-button handler on the parser sheet: it closes the sheet and logs a download event keyed
 * by the video key. While the activity is alive, it then starts the queue-loading task and hands
 * it a listener that opens the download progress view.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ThemeUtils;

class BottomSheetUtility$14$2$1$1 implements View.OnClickListener {
    public final BottomSheetUtility$14$2$1 outer;
    public final BottomSheetDialog sheet;

    public BottomSheetUtility$14$2$1$1(BottomSheetUtility$14$2$1 bottomSheetUtility$14$2$1, BottomSheetDialog bottomSheetDialog) {
        outer = bottomSheetUtility$14$2$1;
        sheet = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        if (sheet != null) {
            sheet.dismiss();
        }
        FirebaseAnalyticsUtils.logEventWithParam(outer.outer.outer.activity, "No._Of_Videos_Downloaded", outer.outer.outer.videoKey, outer.outer.outer.videoKey);
        //show download progress
        View.OnClickListener listener = view1 -> BottomSheetUtility.openDownloadProgress(outer.outer.outer.activity, outer.outer.outer.rootView);

        if (ThemeUtils.isActivityAlive(outer.outer.outer.activity)) {
            BottomSheetUtility$14$2$1$1$1 bottomSheetUtility$14$2$1$1$1 = new BottomSheetUtility$14$2$1$1$1(this, outer.outer.outer.activity, listener);
            bottomSheetUtility$14$2$1$1$1.start();
        }

    }
}
