package com.velvodor.fenster.gestures

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The controller's gesture area: a full-size layer that receives the touches (seek, volume,
 * brightness, zoom, double tap) through the touch listener that the controller's view model sets.
 */
class GestureControllerCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun performClick(): Boolean = super.performClick()
}
