/*
 * Height animations for one view: ExpandAnimation grows it from zero, CollapseAnimation shrinks it
 * and hides it at the end; view and the height field must be set before the animation starts.
 */
package com.ixrovel.themelibrary;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Holds the expand and collapse animations, ExpandAnimation and CollapseAnimation.
 */
public class AnimationUtils {

    static class ExpandAnimation extends Animation {
        public View view;
        public int targetHeight;

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Frames scale the target, e.g. 200 at 0.25 gives 50; the final frame uses
            // WRAP_CONTENT so the view fits its content.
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

    static class CollapseAnimation extends Animation
    {
        public View view;
        public int initialHeight;

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            if(interpolatedTime == 1){
                view.setVisibility(View.GONE);
            }else{
                // E.g. 200 at 0.25 gives 150; the final frame sets GONE instead of height 0.
                view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                view.requestLayout();
            }
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
