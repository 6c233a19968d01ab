package com.ixrovel.music.genres;

import android.app.AlertDialog;
import android.view.View;

/**
 * Only closes the dialog. The dialog field must be set before any click.
 */
class GenereFragment$3 implements View.OnClickListener {

	public AlertDialog dialog;


    @Override
    public void onClick(View v) {

    dialog.dismiss();


    }
}
