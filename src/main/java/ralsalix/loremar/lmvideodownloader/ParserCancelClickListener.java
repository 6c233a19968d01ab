/*
 * Dismisses the given bottom sheet dialog on click. A null dialog makes the click do nothing.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class ParserCancelClickListener implements View.OnClickListener {
    public ParserCancelClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public final BottomSheetDialog dialog;
}
