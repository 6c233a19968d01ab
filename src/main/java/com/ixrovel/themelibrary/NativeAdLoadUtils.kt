/*
 * Requests a native ad for one ad unit and, on success, hands it to an optional caller callback on
 * the main thread. A paid-event logger is attached before that handoff, and no request is made
 * while ThemeUtils.adsEnabled is false.
 */
package com.ixrovel.themelibrary

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeAdLoadUtils {
    fun loadNativeAd(adUnitID: String,callback: NativeAdLoaderCallback?) {
      val request = NativeAdRequest.Builder(adUnitID, listOf(NativeAd.NativeAdType.NATIVE)).build()
        val adCallback = object: com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback{
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                // Posting to Dispatchers.Main runs the hook setup and the caller notification on
                // the main thread, whatever thread the SDK calls from.
                CoroutineScope(Dispatchers.Main).launch {
                    // Report paid events of this ad before handing it to the caller.
                    nativeAd.adEventCallback=object : NativeAdEventCallback {
                        override fun onAdPaid(value: AdValue) {
                            super.onAdPaid(value)
                            // Needs ThemeAppContextImpl to hold a context by the time a paid event
                            // fires, because a null context throws here.
                            ThemeUtils.logAdPaidEvent(ThemeAppContextImpl.getAppContext()!!,value,adUnitID,nativeAd.responseInfo,ThemeUtils.NATIVE_AD_TYPE)
                        }
                    }

                    callback?.onNativeAdLoaded(nativeAd)
                }
            }

            // The caller callback has no failure method, so a failed load is not reported to it.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // The ad couldn't be loaded.
            }
        }
        if (!ThemeUtils.adsEnabled) {
            return
        }
            NativeAdLoader.load(request,adCallback)


    }

}
