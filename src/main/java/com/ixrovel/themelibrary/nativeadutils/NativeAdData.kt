/*
 * Keeps a single native ad loaded through the ads SDK and tracks whether a load is in flight,
 * whether the current ad has been paid for, and when the last attempt ended. A successful load
 * swaps in the new ad and hooks its paid event, which marks the ad shown, starts the next load and
 * logs revenue. A failure only records the time and frees the loader.
 */
package com.ixrovel.themelibrary.nativeadutils

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.ixrovel.themelibrary.ThemeUtils

class NativeAdData {
    var nativeAd: NativeAd? = null
    var loading = false
    var adShown = false
    var lastLoadTime: Long = 0

    fun loadAd(context: Context, nativeAdId:String) {
        // Only one request runs at a time, and none start while ads are disabled; both callbacks
        // clear loading, so the next call can start another.
        if (!loading && ThemeUtils.adsEnabled) {
            loading = true
            // The request uses nativeAdId, which also reaches revenue logging and the reload.
            val adRequest = NativeAdRequest.Builder(nativeAdId, listOf(
                NativeAd.NativeAdType.NATIVE)).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(ad: NativeAd) {
                    loading = false
                    adShown = false
                    nativeAd = ad
                    lastLoadTime = System.currentTimeMillis()
                    ad.setAdEventCallback(object : NativeAdEventCallback {
                        override fun onAdPaid(value: AdValue) {
                            super.onAdPaid(value)
                            // A paid ad counts as shown, so a replacement is loaded right away
                            adShown = true
                            // This reload goes through because onNativeAdLoaded already cleared
                            // loading; nativeAd still holds the paid ad until a new one arrives.
                            loadAd(context, nativeAdId)
                            ThemeUtils.logAdRevenue(context, value, nativeAdId, ad.responseInfo, ThemeUtils.nativeAdFormat)

                        }
                    })
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    lastLoadTime = System.currentTimeMillis()
                    loading = false
                }
            })


        }
    }
}
