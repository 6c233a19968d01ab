/*
 * MaterialDialog button callback that only shows the inconvenience message as a short toast;
 * activity must be set before the press, because its context and resources are read.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class InconvenienceDialogCallback implements MaterialDialog.SingleButtonCallback {

    public Activity activity;
    @Override
    public  void onClick(MaterialDialog source, DialogAction which) {

        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.inconvenience), Toast.LENGTH_SHORT).show();

    }
}
