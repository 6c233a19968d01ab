/*
 * ViewPager whose swiping can be turned off through pagingEnabled. When it is false, touches are
 * neither intercepted nor handled. An IllegalArgumentException during interception is treated as
 * not intercepting.
 */
package com.ixrovel.music

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var pagingEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            if (pagingEnabled) {
                super.onInterceptTouchEvent(event)
            } else false
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Short-circuit: when paging is off, super is never called and the event is reported as
        // not consumed.
        return pagingEnabled && super.onTouchEvent(event)
    }
}
