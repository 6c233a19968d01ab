/*
 * Click listener that dismisses the bottom sheet dialog held in its public field when the attached
 * view is clicked.
 */
package com.ixrovel.music.hamburger;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetDismissListener implements View.OnClickListener {

    public BottomSheetDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
