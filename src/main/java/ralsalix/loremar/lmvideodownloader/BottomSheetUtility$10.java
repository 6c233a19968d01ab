/*
 * Click handler that dismisses the bottom sheet it holds, doing nothing when no dialog was set or
 * the dialog is already hidden.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetUtility$10 implements View.OnClickListener {
    public BottomSheetDialog dialog;

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
