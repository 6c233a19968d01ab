/*
 * Image view that clips everything it draws to a rounded rectangle covering the whole view. The
 * clip shape is rebuilt from the current width and height on every draw, so resizing needs no
 * extra call.
 */
package com.ixrovel.themelibrary.crosspromotion.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundRectCornerImageView extends ImageView {

    public Path path;
    public RectF bounds;
    /**
     * The same radius is used for both the x and y curve of every corner, in canvas pixels; a new
     * value shows up on the next draw.
     */
    public float cornerRadius = 8.0f;

    public RoundRectCornerImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPath();
    }

    public final void initPath() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A new rectangle is built on each draw, so the clip always matches the size at draw time,
        // including zero width or height before layout.
        bounds = new RectF(0, 0, getWidth(), getHeight());
        // Drop the previous frame's shape so the clip follows the current size
        path.reset();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip must be set before the parent draws the image, or the corners would be painted
        // square.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }


}
