/*
 * Reports whether a preload succeeded or failed, alongside PreloadCallback in loadPreloadAd.
 */
package com.ixrovel.themelibrary.adsutils

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

interface PreloadAdListener {
    fun onAdFailedToLoad(adError: LoadAdError)
    fun onAdLoaded()
}
