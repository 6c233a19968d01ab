package com.ixrovel.music.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvodor.fenster.model.VideoFileInfo;

import java.io.File;

/**
 * Deletes the file at fileInfo.file_path when the button is pressed. fileInfo must be set first,
 * and whether the delete worked is not checked.
 */
class DialogUtils$2 implements MaterialDialog.SingleButtonCallback {
    public VideoFileInfo fileInfo;

    DialogUtils$2() {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        new File(this.fileInfo.file_path).delete();
    }
}
