/*
 * Clips an ImageView's drawing to a rounded rectangle whose corner radius is half the view's
 * width, so a square view draws its image as a circle. The clip path is rebuilt from the current
 * size on every draw.
 */
package com.ixrovel.themelibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {

    public Path path;
    public RectF bounds;
    public float cornerRadius=30f;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();

    }

    public final void initPath() {
        path = new Path();

    }

    @Override
    public void onDraw(Canvas canvas) {

        bounds = new RectF(0, 0, getWidth(), getHeight());
        // The division is on ints, so a width of 101 gives a radius of 50.
        float radius =(getWidth()/2);
        cornerRadius =radius;
        // Start from an empty path so the clip matches only the current size
        path.reset();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
