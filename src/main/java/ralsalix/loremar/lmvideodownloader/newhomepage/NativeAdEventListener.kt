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

    // Taken from fragment.nativeAd when the listener is made, so a newer ad does not replace it.
    private val responseInfo = fragment.nativeAd?.responseInfo

    override fun onAdPaid(adValue: AdValue) {
        super.onAdPaid(adValue)
        ThemeUtils.logAdRevenue(fragment.activity, adValue, adUnitId, responseInfo, "NativeAd")
    }
}
