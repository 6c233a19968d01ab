package com.ixrovel.music.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Button callback that does nothing when clicked.
 */
class DialogUtils$1 implements MaterialDialog.SingleButtonCallback {
    DialogUtils$1() {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
    }
}
