package ralsalix.loremar.lmvideodownloader.newhomepage

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.ixrovel.themelibrary.ThemeUtils

/**
 * Logs revenue for each paid event on the fragment's native ad, tagged with the ad unit.
 */
internal class NativeAdEventListener(
    private val fragment: NewHomePageFragment,
    private val adUnitId: String?
) : NativeAdEventCallback {

    override fun onAdPaid(adValue: AdValue) {
        super.onAdPaid(adValue)
        // Reads fragment.nativeAd when the payment arrives, not when the listener was made.
        ThemeUtils.logAdRevenue(fragment.activity, adValue, adUnitId, fragment.nativeAd?.responseInfo, "NativeAd")
    }
}
