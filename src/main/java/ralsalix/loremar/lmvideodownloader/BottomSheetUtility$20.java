/*
 * Button callback for the rename dialog: it stores the dialog's input as BottomSheetUtility's
 * current URL. An empty value raises an error toast and leaves the dialog open. Any other value is
 * written into the file-name view and closes the dialog, with a "same" toast first when it equals
 * originalName.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import es.dmoral.toasty.Toasty;

class BottomSheetUtility$20 implements MaterialDialog.SingleButtonCallback {
        String originalName;
        Activity activity;

        @Override
        public void onClick(MaterialDialog dialog, DialogAction action) {
            // The text is stored before any check, so an empty entry also overwrites the shared
            // current URL.
            BottomSheetUtility.setCurrentUrl(dialog.j().getText().toString());
            if (TextUtils.isEmpty(BottomSheetUtility.getCurrentUrl())) {
                Toasty.error(activity, "Enter file name.").show();
            } else if (originalName == null || BottomSheetUtility.getCurrentUrl() == null || !originalName.equals(BottomSheetUtility.getCurrentUrl())) {
                BottomSheetUtility.getFileNameView().setText(BottomSheetUtility.getCurrentUrl());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else {
                Toasty.success(activity, "File name is same.").show();
                BottomSheetUtility.getFileNameView().setText(BottomSheetUtility.getCurrentUrl());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }
