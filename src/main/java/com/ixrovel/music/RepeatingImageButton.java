/*
 * Runs a repeat session between a long press and its release. performLongClick starts the session
 * by stamping startTime and posting the repeater runnable. The runnable reports each step and
 * posts itself again while the button stays pressed. Lifting a touch, or releasing the center or
 * Enter key, cancels the runnable and sends the final -1 report. startTime is the shared flag: a
 * nonzero value means a session is open.
 */
package com.ixrovel.music;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button that, while held down, reports onRepeat every interval with the time held and the
 * repeat count (starting at 0); on release it reports once more with count -1. Used by the player
 * for seeking with the previous/next buttons.
 */
public class RepeatingImageButton extends AppCompatImageButton {

    public interface RepeatListener {
        void onRepeat(View view, long howlong, int repcnt);
    }

    private long startTime;
    private int repeatCount;
    private RepeatListener listener;
    /**
     * Delay in milliseconds between reports, as postDelayed expects; setRepeatListener replaces
     * it.
     */
    private long interval = 500;

    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            doRepeat(false);
            // The chain stops on its own once the button is no longer pressed, even without
            // removeCallbacks. With 500 ms held for 1.2 s, reports come at about 0, 500 and 1000
            // ms, with counts 0, 1 and 2.
            if (isPressed()) {
                postDelayed(this, interval);
            }
        }
    };

    public RepeatingImageButton(Context context) {
        this(context, null);
    }

    public RepeatingImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.imageButtonStyle);
    }

    public RepeatingImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setLongClickable(true);
    }

    public void setRepeatListener(RepeatListener l, long interval) {
        listener = l;
        this.interval = interval;
    }

    @Override
    public boolean performLongClick() {
        // Held time is counted from the long click, not from touch down, so the first report gives
        // a howlong near zero.
        startTime = SystemClock.elapsedRealtime();
        repeatCount = 0;
        post(repeater);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            removeCallbacks(repeater);
            // A plain tap never opened a session, so it sends no -1 report. Resetting startTime
            // afterwards stops a second release from reporting again.
            if (startTime != 0) {
                doRepeat(true);
                startTime = 0;
            }
        }
        // The event is still passed to the superclass, so the pressed state that the repeater
        // checks gets cleared.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            removeCallbacks(repeater);
            if (startTime != 0) {
                doRepeat(true);
                startTime = 0;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void doRepeat(boolean last) {
        long now = SystemClock.elapsedRealtime();
        if (listener != null) {
            // The post-increment hands out 0, 1, 2 and so on, while the last report passes -1
            // without advancing the count.
            listener.onRepeat(this, now - startTime, last ? -1 : repeatCount++);
        }
    }
}
