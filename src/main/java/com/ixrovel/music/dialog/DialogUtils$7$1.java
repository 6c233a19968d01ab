package com.ixrovel.music.dialog;

import com.ixrovel.themelibrary.KeyValueModel;

/**
 * Runs on the UI thread. It writes the computed size into row 1, then refreshes the adapter so the
 * dialog shows it.
 */
class DialogUtils$7$1 implements Runnable {
    public final DialogUtils$7 this$0;
    public final String val$sizeValue;

    public DialogUtils$7$1(DialogUtils$7 this$0, String str) {
        this.this$0 = this$0;
        this.val$sizeValue = str;
    }

    @Override
    public void run() {
        ((KeyValueModel) this.this$0.val$list.get(1)).setValue(this.val$sizeValue);
        if (this.this$0.val$adapter != null) {
            this.this$0.val$adapter.updateItems(this.this$0.val$list);
        }
    }
}
