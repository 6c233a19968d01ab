/*
 * Wraps ProgressBar so that spinning means its indeterminate mode: spin turns it on, stopSpinning
 * turns it off, and isSpinning reads it back.
 */
package com.ixrovel.themelibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate spinner that can be started and stopped.
 */
public class AppProgressWheel extends ProgressBar {

    public AppProgressWheel(Context context) {
        super(context);
    }

    public AppProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void spin() {
        setIndeterminate(true);
    }

    public void stopSpinning() {
        setIndeterminate(false);
        // The bar is reset to zero so the determinate bar left behind shows empty rather than an
        // old value.
        setProgress(0);
    }

    public boolean isSpinning() {
        return isIndeterminate();
    }
}
