/*
 * Image view whose content is clipped to a rounded rectangle the size of the view, with a 12 px
 * corner radius. The path is rebuilt on every draw, so it follows size changes.
 */
package com.ixrovel.lockscreenwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundRectCornerImageView extends ImageView {

    public float cornerRadius = 12.0f;
    public Path path;
    public RectF rect;

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public final void initPath() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rectangle comes from the current width and height on each draw, so a resized view
        // gets matching corners.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image itself is drawn inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
