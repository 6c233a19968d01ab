/*
 * On each input event, copies the dialog's current text into BottomSheetUtility's current URL; the
 * charSequence argument is not used.
 */
package ralsalix.loremar.lmvideodownloader;

import com.afollestad.materialdialogs.MaterialDialog;

class BottomSheetUtility$21 implements MaterialDialog.InputCallback {
        BottomSheetUtility$21() {
        }

        @Override
        public void onInput(MaterialDialog dialog, CharSequence charSequence) {
            BottomSheetUtility.setCurrentUrl(dialog.j().getText().toString());
        }
    }
