/*
 * Click listener that calls BaseActivity.runCheckHiderAndOpen for its activity and then dismisses
 * its bottom sheet dialog; both public fields must be set before the first click.
 */
package com.ixrovel.music.hamburger;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class RunAndDismissListener implements View.OnClickListener {

    public BottomSheetDialog dialog;
    public BaseActivity activity;

    @Override
    public void onClick(View view) {
        BaseActivity.runCheckHiderAndOpen(activity);
        dialog.dismiss();
    }
}
