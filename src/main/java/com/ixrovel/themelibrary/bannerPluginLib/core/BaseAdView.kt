package com.ixrovel.themelibrary.bannerPluginLib.core

import android.app.Activity
import android.widget.FrameLayout

/**
 * A layout that holds one ad view; loadWhenLaidOut loads it once its width is known.
 * refreshRateSec is the refresh interval asked for (null: the ad unit's own setting).
 */
abstract class BaseAdView(activity: Activity, val refreshRateSec: Long?) : FrameLayout(activity) {
    abstract fun loadWhenLaidOut(onDone: () -> Unit)
}
