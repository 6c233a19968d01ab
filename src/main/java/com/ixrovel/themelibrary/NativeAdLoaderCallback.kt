package com.ixrovel.themelibrary

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

/**
 * Callback interface for receiving a loaded native ad.
 */
interface NativeAdLoaderCallback {
    /**
     * Called when a native ad has loaded successfully.
     *
     * @param nativeAd The [NativeAd] object containing the loaded ad.
     */
    fun onNativeAdLoaded(nativeAd: NativeAd)
}
