package com.ixrovel.themelibrary;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows view from 0 to targetHeight. For example, 200 at 0.5 gives 100.
 */
class AnimationUtils$1 extends Animation {
    public View view;
    public int targetHeight;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // The last frame switches to WRAP_CONTENT, so the view can resize with its content
        // afterwards.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int)(targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
