/*
 * Click handler that closes a dialog and then finishes the Activity behind it; both public fields
 * must be set before a click, because dialog is dismissed without a null check.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissClickListener implements View.OnClickListener {

    public Activity activity;
    public AlertDialog dialog;

    @Override
    public void onClick(View view) {

        dialog.dismiss();
        if(ThemeUtils.isActivityAlive(activity))
            if(ThemeUtils.isActivityAlive(activity)){
                activity.finish();
            }

    }
}
