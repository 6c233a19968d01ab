/*
 * Click handler that passes a fixed mobile site URL to the optional alternate-option listener,
 * then dismisses the optional bottom sheet dialog. Both fields are assigned from outside, and
 * either may be null.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetUtility$9 implements View.OnClickListener {

    public BottomSheetUtility.YoutubeAlternateOptionListener listener;
    public BottomSheetDialog dialog;

    public void onClick(View v) {
        if (listener != null) {
            listener.onAlternateOptionSelected("https://m.facebook.com");
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
