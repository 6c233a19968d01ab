/*
 * Click handler that dismisses its dialog, which must be set, and reopens the rating dialog with
 * positionBasedSkip false when rateUs is present.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RateUsRetryListener implements View.OnClickListener {

    public AlertDialog dialog;

    public Activity activity;
    public RateUs rateUs;

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        if (rateUs != null) {
            rateUs.showRatingDialog(activity, false);
        }
    }

}
