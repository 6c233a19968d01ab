package com.ixrovel.music.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses only a dialog that is set and showing, so repeated taps are harmless.
 */
class DialogUtils$4 implements View.OnClickListener {
    public AlertDialog dialog;

    DialogUtils$4() {
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
