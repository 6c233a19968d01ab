package com.ixrovel.music.dialog;

import android.view.View;

/**
 * Click listener that does nothing when clicked.
 */
class DialogUtils$3 implements View.OnClickListener {
    DialogUtils$3() {
    }

    @Override
    public void onClick(View v) {
    }
}
