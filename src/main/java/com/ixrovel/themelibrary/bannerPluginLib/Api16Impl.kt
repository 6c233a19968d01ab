package com.ixrovel.themelibrary.bannerPluginLib

import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Utility functions for [View] APIs introduced in API level 16.
 */
@RequiresApi(16)
internal object Api16Impl {
    /**
     * Kept as a separate method that is not inlined, so the newer View call stays isolated here.
     */
    @JvmStatic
    @DoNotInline
    fun postOnAnimationDelayedCompat(view: View, action: Runnable, delayInMillis: Long) {
        view.postOnAnimationDelayed(action, delayInMillis)
    }
}
