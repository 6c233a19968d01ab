package com.ixrovel.music.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DialogUtils$9 implements MaterialDialog.SingleButtonCallback {
    DialogUtils$9() {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
    }
}
