/*
 * Click handler that passes a fixed site address to the alternate-option listener and then
 * dismisses the sheet; each step is skipped when its field was never set.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetUtility$11 implements View.OnClickListener {
    public BottomSheetUtility.YoutubeAlternateOptionListener listener;
    public BottomSheetDialog dialog;

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onAlternateOptionSelected("https://www.instagram.com");
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
