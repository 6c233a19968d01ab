// Stand-in for pinlockview's IndicatorDots (com.andrognito.pinlockview is not served by any
// registry): a row of dots, one filled per digit entered in the attached PinLockView.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class IndicatorDots extends LinearLayout {
    private int indicatorType;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIndicatorType(int type) {
        indicatorType = type;
    }

    public int getIndicatorType() {
        return indicatorType;
    }

    /** Shows pinLength dots, the first filled ones filled. */
    void update(int filled, int pinLength) {
        if (getChildCount() != pinLength) {
            removeAllViews();
            int size = (int) (14 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < pinLength; i++) {
                View dot = new View(getContext());
                LayoutParams lp = new LayoutParams(size, size);
                lp.setMargins(size / 2, 0, size / 2, 0);
                addView(dot, lp);
            }
        }
        for (int i = 0; i < pinLength; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setStroke(2, 0xFF888888);
            d.setColor(i < filled ? 0xFF888888 : 0x00000000);
            getChildAt(i).setBackground(d);
        }
    }
}
