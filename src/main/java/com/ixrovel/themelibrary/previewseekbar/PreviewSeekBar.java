package com.ixrovel.themelibrary.previewseekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** Seek bar whose delegate shows a preview frame while the user drags it. */
public class PreviewSeekBar extends AppCompatSeekBar {

    /** Moves and hides the preview as the seek bar is dragged. */
    public interface Delegate {
        void onProgressChanged(int progress, boolean fromUser);

        void onStopTrackingTouch();
    }

    private Delegate delegate;

    public PreviewSeekBar(Context context) {
        super(context);
    }

    public PreviewSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
