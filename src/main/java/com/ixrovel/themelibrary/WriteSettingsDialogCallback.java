/*
 * MaterialDialog button callback that opens the system page where the user can let this app change
 * system settings, scoped to its own package through the package URI.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import es.dmoral.toasty.Toasty;

class WriteSettingsDialogCallback implements MaterialDialog.SingleButtonCallback {

    public Activity activity;
    @Override
    public  void onClick(MaterialDialog source, DialogAction which) {

        try {
            Intent i = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            i.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // Request code 1234563 comes back to the Activity's onActivityResult; any exception
            // shows a warning toast instead.
            activity.startActivityForResult(i, 1234563);
        }
        catch (Exception e)
        {
            Toasty.warning(activity, "Your device is not supporting this settings option").show();
        }

    }
}
