// Stand-in for pinlockview's PinLockView (com.andrognito.pinlockview is not served by any
// registry): a keypad of the digits 0-9 and a delete key. Each key press changes the PIN being
// entered, fills the attached IndicatorDots and reports to the PinLockListener (onPinChange, then
// onComplete at the PIN length, or onEmpty when the last digit is deleted).
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PinLockView extends LinearLayout {
    private static final String DELETE = "\u232B";
    private final StringBuilder pin = new StringBuilder();
    private int pinLength = 4;
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs reach only LinearLayout, so the library PinLockView's XML attributes, such as its
     * pin length or keypad text color, have no effect in this stub; the length stays 4 unless
     * setPinLength is called.
     */
    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                TextView button = new TextView(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setTextSize(24);
                button.setMinHeight((int) (56 * getResources().getDisplayMetrics().density));
                if (!key.isEmpty()) button.setOnClickListener(v -> press(key));
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void press(String key) {
        if (DELETE.equals(key)) {
            if (pin.length() == 0) return;
            pin.deleteCharAt(pin.length() - 1);
        } else {
            if (pin.length() >= pinLength) return;
            pin.append(key);
        }
        if (indicatorDots != null) indicatorDots.update(pin.length(), pinLength);
        if (listener == null) return;
        if (pin.length() == 0) {
            listener.onEmpty();
        } else {
            listener.onPinChange(pin.length(), pin.toString());
            if (pin.length() == pinLength) listener.onComplete(pin.toString());
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        indicatorDots = dots;
        if (dots != null) dots.update(pin.length(), pinLength);
    }

    public void setPinLength(int length) {
        pinLength = length;
        if (indicatorDots != null) indicatorDots.update(pin.length(), pinLength);
    }

    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout line = (LinearLayout) getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++) ((TextView) line.getChildAt(j)).setTextColor(color);
        }
    }
}
