/*
 * Click handler for the allow button of a picture-in-picture prompt. It dismisses the dialog and,
 * if the Activity is still alive, logs the choice and opens the overlay-permission settings page
 * for this app.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import es.dmoral.toasty.Toasty;

class PipAllowClickListener implements View.OnClickListener {


    public Activity activity;
    public AlertDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (ThemeUtils.isActivityAlive(activity))
        {
            try {
                FirebaseAnalyticsUtils.logEventWithParam(activity, "AllVideos_PIP","Allow","Allow");
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // Request code 1009 comes back to the Activity's onActivityResult; if the settings
                // page fails to start, a warning toast shows instead.
                activity.startActivityForResult(intent, 1009);

            }
            catch (Exception e)
            {
                Toasty.warning(activity, "Your device is not supporting this settings option").show();
            }
        }

    }
}
