package com.ixrovel.systemcompat;

import android.app.Dialog;

/** Back handling for dialogs on all API levels: onBack runs when back cancels the dialog. */
public final class DialogBackCompat {
    private DialogBackCompat() {
    }

    public static void setOnBackPressed(Dialog dialog, Runnable onBack) {
        dialog.setOnCancelListener(d -> onBack.run());
    }
}
