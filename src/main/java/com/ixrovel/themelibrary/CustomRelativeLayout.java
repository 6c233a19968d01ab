/*
 * Measures like a RelativeLayout, but if that measurement throws, it falls back to the raw sizes
 * from the measure specs so layout can continue.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
           super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Throwable th) {
            try {
                // onMeasure must set a measured size. For example, a width spec of AT_MOST 500
                // yields 500 here, whatever the mode.
                setMeasuredDimension(
                        View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
            } catch (Throwable th2) {
            }
        }
    }
}
