package com.ixrovel.themelibrary;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks view from initialHeight to 0, then hides it with GONE on the last frame.
 */
class AnimationUtils$2 extends Animation
{
    public View view;
    public int initialHeight;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if(interpolatedTime == 1){
            view.setVisibility(View.GONE);
        }else{
            // For example, 200 at 0.25 gives 200 - 50 = 150.
            view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
