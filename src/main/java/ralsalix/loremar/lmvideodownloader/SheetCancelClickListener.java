/*
 * Cancel button handler of the basic details sheet shown after a failed fetch; it only dismisses
 * the dialog when one was given and does nothing with the runnable it holds.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class SheetCancelClickListener implements View.OnClickListener {
    private final BottomSheetDialog sheetDialog;
    private final ShowSheetRunnable showSheetRunnable;

    SheetCancelClickListener(ShowSheetRunnable showSheetRunnable, BottomSheetDialog sheetDialog) {
        this.showSheetRunnable = showSheetRunnable;
        this.sheetDialog = sheetDialog;
    }

    @Override
    public void onClick(View view) {
        if (sheetDialog != null)
            sheetDialog.dismiss();
    }
}
