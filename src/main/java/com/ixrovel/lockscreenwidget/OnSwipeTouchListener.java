/*
 * Turns raw touch events on a view into swipe, tap, double-tap and long-press callbacks. onTouch
 * hands every MotionEvent to a GestureDetector built around the inner GestureListener. That
 * listener sorts out the gesture and calls either the outer hooks directly (left and right swipes)
 * or the static fire helpers, which call the matching hook on the given outer instance. Only
 * onSwipeLeft and onSwipeRight can be overridden, because the other hooks are final.
 */
package com.ixrovel.lockscreenwidget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class OnSwipeTouchListener implements View.OnTouchListener {

    public GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx) {
        // The detector keeps its gesture state across events, so this one instance serves the
        // listener for its whole life.
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public final void onDoubleTap2() {
    }

    public final void onLongPress2() {
    }

    public final void onSwipeDown() {
    }


    public final void onSwipeUp() {
    }

    public final void onSingleTap() {
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's answer becomes the touch-consumed result, and because onDown returns
        // true, the later events of each gesture keep reaching the detector.
        return gestureDetector.onTouchEvent(event);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Minimum travel in pixels along the dominant axis before a fling counts as a swipe.
         */
        private static final int SWIPE_THRESHOLD = 100;
        /**
         * Minimum fling speed along the dominant axis, in the pixels-per-second units that
         * GestureDetector reports.
         */
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here lets GestureDetector go on to report flings, taps and long
            // presses for this gesture.
            return true;
        }


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            fireDoubleTap(OnSwipeTouchListener.this);
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            try {
                // The axis with the larger travel decides the direction. For a fling of 150 px
                // right and 40 px down at 300 px/s horizontally, |diffX| wins, both thresholds of
                // 100 pass, and onSwipeRight runs.
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            fireSwipeDown(OnSwipeTouchListener.this);
                        } else {
                            fireSwipeUp(OnSwipeTouchListener.this);
                        }
                    }
                }
            } catch (Exception exception) {
                // An exception thrown while classifying or running a hook is printed and dropped,
                // so touch handling carries on.
                exception.printStackTrace();
            }
            // The result is false even when a swipe hook ran, so the fling is reported as not
            // consumed.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            fireLongPress(OnSwipeTouchListener.this);
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            fireSingleTap(OnSwipeTouchListener.this);
            return super.onSingleTapUp(e);
        }
    }

    public static void fireSingleTap(OnSwipeTouchListener onSwipeTouchListener) {
        onSwipeTouchListener.onSingleTap();
    }

    public static void fireDoubleTap(OnSwipeTouchListener onSwipeTouchListener) {
        onSwipeTouchListener.onDoubleTap2();
    }

    public static void fireLongPress(OnSwipeTouchListener onSwipeTouchListener) {
        onSwipeTouchListener.onLongPress2();

    }

    public static void fireSwipeDown(OnSwipeTouchListener onSwipeTouchListener) {
        onSwipeTouchListener.onSwipeDown();
    }

    public static void fireSwipeUp(OnSwipeTouchListener onSwipeTouchListener) {
        onSwipeTouchListener.onSwipeUp();
    }
}
