/*
 * Draws a bitmap dot over the seek bar track at each stored percent-of-duration position.
 * Positions live in dotPositions as Integers: setBookmarkDots or addDot add them, removeDot or
 * clearDots take them out, and each change calls invalidate so onDraw repaints. The dot bitmap and
 * its top offset come from styled attributes read in the constructor, and setDotsDrawable can
 * replace the bitmap later. Most methods swallow every exception, so bad input ends the call
 * silently.
 */
package com.example.common_player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;

import com.velvodor.fenster.bookmark.BookMarkDataItem;
import com.ixrovel.themelibrary.ThemeUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class DottedSeekBar extends AppCompatSeekBar {
    /**
     * Bitmap drawn for each dot; while it is null, onDraw draws no dots.
     */
    public Bitmap dotDrawable = null;
    /**
     * Starts null, so addDot, clearDots and removeDot change nothing until setBookmarkDots creates
     * the list.
     */
    public ArrayList dotPositions;
    public float dotsMarginTop;


    public DottedSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet);
    }

    /**
     * Reuses a BitmapDrawable's own bitmap. Otherwise it renders the drawable into a new ARGB_8888
     * bitmap of its intrinsic size, or 1x1 when either dimension is not positive. Any exception,
     * including a null drawable, returns null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        try {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() != null) {
                    return bitmapDrawable.getBitmap();
                }
            }
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public void addDot(long position, long duration) {
        try {
            // Example: position 30000 of duration 120000 gives 30000*100/120000 = 25, since the
            // long division truncates. A zero duration throws ArithmeticException, which is caught
            // below.
            int i = (int) ((position * 100) / duration);
            ArrayList arrayList = this.dotPositions;
            if (arrayList != null) {
                arrayList.add(Integer.valueOf(i));
            }
            invalidate();
        } catch (Exception e) {
        }
    }

    public final void readAttributes(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = null;
        try {
            obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, com.ixrovel.themelibrary.R.styleable.DottedSeekBar, 0, 0);
            // Defaults to 0 when the dots_margin_top attribute is absent.
            this.dotsMarginTop = ThemeUtils.dpToPx(obtainStyledAttributes.getFloat(com.ixrovel.themelibrary.R.styleable.DottedSeekBar_dots_margin_top, 0.0f), getContext());
            int resourceId = obtainStyledAttributes.getResourceId(com.ixrovel.themelibrary.R.styleable.DottedSeekBar_dots_drawable, 0);
            // Without a dots_drawable attribute the bitmap stays null, and no dots appear until
            // setDotsDrawable is called.
            if (resourceId != 0) {
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), resourceId, null);
                this.dotDrawable = drawableToBitmap(drawable);
            }
        } catch (Exception e) {
        } finally {
            // Recycling in finally releases the TypedArray even when reading an attribute throws.
            if (obtainStyledAttributes != null) {
                obtainStyledAttributes.recycle();
            }
        }
    }

    public void clearDots() {
        try {
            ArrayList arrayList = this.dotPositions;
            if (arrayList != null && !arrayList.isEmpty()) {
                this.dotPositions.clear();
                invalidate();
            }
        } catch (Exception e) {
        }
    }

    public void removeDot(int index) {
        try {
            ArrayList arrayList = this.dotPositions;
            if (arrayList != null && !arrayList.isEmpty()) {
                // index is a list position, not a percentage, since remove(int) removes by index.
                // An out-of-range index throws and the exception is swallowed.
                this.dotPositions.remove(index);
                invalidate();
            }
        } catch (Exception e) {
        }
    }

    public void setProgressFraction(int position, int total) {
        if (total > 0) {
            try {
                // Example: position 3 of total 8 gives 300/8 = 37 by int division, then 0.37 *
                // getMax(). With a max of 1000, progress becomes 370.
                setProgress((int) (((position * 100) / total) / 100.0d * getMax()));
                invalidate();
            } catch (Exception e) {
            }
        }
    }


    public void setBookmarkDots(ArrayList dotPositions, long duration)
    {

        try {
            // A new list replaces the field when the field is null or the incoming list is empty.
            // Otherwise the existing list is cleared and refilled.
            if (this.dotPositions == null || dotPositions.isEmpty()) {
                this.dotPositions = new ArrayList();
            }
            if (!this.dotPositions.isEmpty()) {
                this.dotPositions.clear();
            }
            for (int i = 0; i < dotPositions.size(); i++) {
                // Each element must be a BookMarkDataItem. Its time times 100 over duration is
                // rounded, so 45000 of 90000 gives 50.
                int round = (int) Math.round((((BookMarkDataItem) dotPositions.get(i)).getPointOfTime() * 100.0d) / duration);
                this.dotPositions.add(Integer.valueOf(round));
            }
            invalidate();
        } catch (Exception e) {
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Width of one percent of the track, which is inset by 32px on each side.
            double unitWidth = (getMeasuredWidth() - 64) / 100.0;

            ArrayList arrayList = this.dotPositions;
            // Dots are drawn only when there are positions and a bitmap; the track itself is
            // already drawn by super.onDraw.
            if (arrayList == null || arrayList.size() == 0) {
                return;
            }
            if (this.dotDrawable == null) {
                return;
            }
            Iterator it = this.dotPositions.iterator();
            while (it.hasNext()) {
                // Each dot's left edge is percent * unitWidth + 32. Example: width 1064 gives
                // unitWidth 10, so a dot at 50 is drawn at x 532, with its top at dotsMarginTop.
                canvas.drawBitmap(this.dotDrawable, Math.round(((Integer) it.next()).intValue() * unitWidth) + 32, this.dotsMarginTop, null);
            }
        } catch (Exception e) {
        }
    }

    public void setDotsDrawable(int resId) {
        // BitmapFactory decodes bitmap resources only, unlike drawableToBitmap. A null result
        // hides every dot in onDraw.
        this.dotDrawable = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }
}
