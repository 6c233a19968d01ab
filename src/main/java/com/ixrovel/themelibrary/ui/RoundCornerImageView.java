/*
 * Clips the image view's drawing to a rounded rectangle the size of the view, rebuilt on every
 * draw so it follows size changes.
 */
package com.ixrovel.themelibrary.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose content is clipped to rounded corners (8dp unless set).
 */
public class RoundCornerImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Takes the radius in pixels, not dp, and redraws at once.
     */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip is saved and restored around the normal image drawing, so it covers only that
        // drawing and does not carry over to what the canvas draws next.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
