/*
 * Click handler that reports a fixed site address to the alternate-option listener and then closes
 * the sheet; a field that was never set simply skips its step.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetUtility$12 implements View.OnClickListener {
    public BottomSheetUtility.YoutubeAlternateOptionListener listener;
    public BottomSheetDialog dialog;

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onAlternateOptionSelected("https://mobile.twitter.com");
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
