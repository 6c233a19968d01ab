/*
 * Cancel handler for the picture-in-picture prompt: when a dialog is set it is dismissed and the
 * cancel is logged, and the inconvenience toast appears only if the Activity is still alive.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

class PipCancelClickListener implements View.OnClickListener {

    public Activity activity;
    public AlertDialog dialog;

    @Override
    public void onClick(View v) {

        if (dialog != null) {
            dialog.dismiss();
            FirebaseAnalyticsUtils.logEventWithParam(activity, "AllVideos_PIP","Cancel","Cancel");
            if(ThemeUtils.isActivityAlive(activity))
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.inconvenience), Toast.LENGTH_SHORT).show();
        }

    }
}
