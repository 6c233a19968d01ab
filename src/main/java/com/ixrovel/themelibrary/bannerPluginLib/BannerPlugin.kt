/*
 * Creating a BannerPlugin builds one BannerAdView from the constructor arguments, makes it
 * adContainer's only child and asks it to load once laid out, ignoring completion; log writes
 * debug lines under the BannerPlugin tag.
 */
package com.ixrovel.themelibrary.bannerPluginLib

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.ixrovel.themelibrary.bannerPluginLib.core.BannerAdView

/**
 * Puts a BannerAdView of the given type into adContainer and loads it once laid out.
 */
class BannerPlugin @JvmOverloads constructor(
    activity: Activity,
    adContainer: ViewGroup,
    adUnitId: String,
    bannerType: BannerType = BannerType.Adaptive,
    refreshRateSec: Long? = null,
    cbFetchIntervalSec: Int = 0
) {
    enum class BannerType { Standard, Adaptive, CollapsibleTop, CollapsibleBottom }

    private val adView = BannerAdView(activity, adUnitId, bannerType, refreshRateSec, cbFetchIntervalSec)

    init {
        // Existing children are removed first, so the banner ends up as the container's sole view.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        adView.loadWhenLaidOut {}
    }

    companion object {
        @JvmStatic
        fun log(message: String) {
            Log.d("BannerPlugin", message)
        }
    }
}
