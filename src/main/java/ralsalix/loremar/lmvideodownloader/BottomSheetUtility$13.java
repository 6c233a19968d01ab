/*
 * Click handler that hands a fixed site address to the alternate-option listener, then dismisses
 * the sheet; either step is skipped when its public field is still null.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetUtility$13 implements View.OnClickListener {
    public BottomSheetUtility.YoutubeAlternateOptionListener listener;
    public BottomSheetDialog dialog;

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onAlternateOptionSelected("https://www.dailymotion.com");
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
