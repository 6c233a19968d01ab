package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes the dialog on click. A null dialog makes the click do nothing.
 */
class BottomSheetUtility$29 implements View.OnClickListener {
    public BottomSheetUtility$29(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public final BottomSheetDialog dialog;
}
