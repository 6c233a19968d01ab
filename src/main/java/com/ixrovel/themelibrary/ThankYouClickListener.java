/*
 * Dismisses the set dialog and, if the Activity is still alive, shows the thank-you toast; with no
 * dialog set the click does nothing.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

class ThankYouClickListener implements View.OnClickListener {

    public Activity activity;
    public AlertDialog dialog;

    @Override
    public void onClick(View v) {

        if(dialog!=null)
        {
            dialog.dismiss();
            if(ThemeUtils.isActivityAlive(activity))
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.thank_you), Toast.LENGTH_SHORT).show();
        }

     }
}
