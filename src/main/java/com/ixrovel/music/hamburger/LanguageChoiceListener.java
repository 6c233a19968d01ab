/*
 * Dialog choice handler that turns the picked item index into a language code, applies it to the
 * activity and recreates the activity so the change takes effect.
 */
package com.ixrovel.music.hamburger;

import android.content.DialogInterface;

class LanguageChoiceListener implements DialogInterface.OnClickListener {

    public BaseActivity activity;

    public void onClick(DialogInterface dialog, int item) {
        // Index 0 maps to "en" and index 1 to "hi"; any other index only dismisses the dialog.
        if (item == 0) {
            BaseActivity.runSetAppLanguage(activity, "en");
            activity.recreate();

        } else if (item == 1) {
            BaseActivity.runSetAppLanguage(activity, "hi");
            activity.recreate();

        }
        dialog.dismiss();
    }

}
