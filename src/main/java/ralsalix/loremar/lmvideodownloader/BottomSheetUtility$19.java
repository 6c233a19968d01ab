/*
 * Button callback that dismisses the dialog when it is non-null and showing, and otherwise does
 * nothing.
 */
package ralsalix.loremar.lmvideodownloader;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class BottomSheetUtility$19 implements MaterialDialog.SingleButtonCallback {
        BottomSheetUtility$19() {
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
