/*
 * Cancel button handler of the fetch details sheet; it only dismisses the dialog when one was
 * given and does nothing with the task it holds.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class FetchSheetCancelClickListener implements View.OnClickListener {
    private final BottomSheetDialog sheetDialog;
    private final PrefetchDetailsSheetTask fetchRunnable;

    FetchSheetCancelClickListener(PrefetchDetailsSheetTask fetchRunnable, BottomSheetDialog sheetDialog) {
        this.fetchRunnable = fetchRunnable;
        this.sheetDialog = sheetDialog;
    }

    @Override
    public void onClick(View view) {
        if (sheetDialog != null)
            sheetDialog.dismiss();
    }
}
