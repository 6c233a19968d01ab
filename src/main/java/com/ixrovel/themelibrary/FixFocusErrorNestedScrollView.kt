package com.ixrovel.themelibrary

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class FixFocusErrorNestedScrollView : NestedScrollView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * Ignores any error thrown while the view handles a size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Any Throwable from the superclass is dropped without logging.
        try {
            super.onSizeChanged(w, h, oldw, oldh)
        }catch (ignore: Throwable){
        }

    }
}
