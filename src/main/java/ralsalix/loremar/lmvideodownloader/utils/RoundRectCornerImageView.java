/*
 * Clips the image to a rounded rectangle the size of the whole view, with a fixed 12-pixel corner
 * radius.
 */
package ralsalix.loremar.lmvideodownloader.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint("AppCompatCustomView")
public class RoundRectCornerImageView extends AppCompatImageView {

    public float cornerRadius = 12.0f;

    public Path path;
    public RectF rect;

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rectangle is rebuilt from the current size on every draw, and the path is reset so
        // shapes from earlier draws do not pile up.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping before super.onDraw means the image is only painted inside the rounded outline.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
