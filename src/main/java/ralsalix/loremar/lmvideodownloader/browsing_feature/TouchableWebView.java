/*
 * WebView subclass that records the x and y of each finger-down event, relative to the view, and
 * exposes them through two getters. Every touch event is still passed on to WebView, so scrolling
 * and clicks work as usual.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that remembers where it was last touched, so a long-press menu can open at that spot.
 */
public class TouchableWebView extends WebView {
    /**
     * Both are 0 until the first touch.
     */
    private float clickX, clickY;

    public TouchableWebView(Context context) {
        super(context);
    }

    public TouchableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN updates the point, so later moves and the lift keep the spot where the
        // gesture began.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickX = event.getX();
            clickY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    public float getClickX() {
        return clickX;
    }

    public float getClickY() {
        return clickY;
    }
}
