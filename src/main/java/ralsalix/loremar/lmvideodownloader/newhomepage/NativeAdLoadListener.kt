/*
 * Takes a loaded native ad, stores it on the fragment and in NativeAdSingleton, attaches a
 * revenue-logging event listener, then notifies the fragment.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.ixrovel.themelibrary.NativeAdLoaderCallback
import com.ixrovel.themelibrary.ad.NativeAdSingleton

internal class NativeAdLoadListener(
    private val fragment: NewHomePageFragment,
    private val adUnitId: String?
) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        fragment.nativeAd = nativeAd

        if (fragment.nativeAd != null) {
            // The event listener reads this ad's responseInfo when it is built, so it must be
            // created after the assignment above.
            fragment.nativeAd?.setAdEventCallback(NativeAdEventListener(fragment, adUnitId))
        }

        NativeAdSingleton.setNativeAd(nativeAd)

        fragment.onNativeAdReady(nativeAd)
    }
}
