/*
 * Click handler that dismisses its dialog when one is set; with a null dialog the click does
 * nothing.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RateUsDismissListener implements View.OnClickListener {

    public AlertDialog dialog;
    public Activity activity;

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
            ThemeUtils.isActivityAlive(activity);

        }
    }
}
