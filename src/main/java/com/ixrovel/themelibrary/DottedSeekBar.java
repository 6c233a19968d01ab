/*
 * A SeekBar that draws a bitmap marker at each of a set of progress values on top of the normal
 * bar. Positions and bitmap come from XML attributes when the view is built, or later from the
 * setters. Each setter calls invalidate so onDraw repaints with the new values.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class DottedSeekBar extends AppCompatSeekBar {

    public int[] dotPositions = null;
    public Bitmap dotDrawable = null;

    public DottedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DottedSeekBar,0,0);

        // A missing attribute gives resource id 0, which leaves the field null, and then no dots
        // are drawn.
        int dotsPositionsId = attributes.getResourceId(R.styleable.DottedSeekBar_dots_positions,0);
        if(dotsPositionsId!=0){
            dotPositions = getResources().getIntArray(dotsPositionsId);
        }

        int dotsDrawableId = attributes.getResourceId(R.styleable.DottedSeekBar_dots_drawable,0);

        if(dotsDrawableId!=0){
            dotDrawable = BitmapFactory.decodeResource(getResources(),dotsDrawableId);
        }

        attributes.recycle();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float thumbPosition;

        // Pixels per progress unit. With a measured width of 1000 and a max of 100 it is 10, so a
        // dot at 25 is drawn with its left edge at x = 250 and its top at y = 0. getMax() must be
        // positive.
        float seekbarPixelPerValue=(float)this.getMeasuredWidth()/this.getMax();

        if(dotPositions!=null && dotPositions.length!=0 && dotDrawable!=null){

            for(int dotPosition : dotPositions)
            {
                thumbPosition =(seekbarPixelPerValue * dotPosition) ;
                canvas.drawBitmap(dotDrawable, thumbPosition, 0, null);
            }
        }

    }

    public void setDots(int[] dots){
        this.dotPositions = dots;
        invalidate();
    }

    public void setDotsDrawable(int dotDrawableId){

        this.dotDrawable = BitmapFactory.decodeResource(getResources(),dotDrawableId);
        invalidate();
    }

    public void setDotsDrawable(Bitmap dotDrawable){

        this.dotDrawable = dotDrawable;
        invalidate();
    }





}
