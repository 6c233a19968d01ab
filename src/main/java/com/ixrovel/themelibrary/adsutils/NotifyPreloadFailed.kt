package com.ixrovel.themelibrary.adsutils

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

// Forwards a preload failure to the registered listener.
fun notifyPreloadFailed(preloadCallback: PreloadAdListener?, e: LoadAdError) {
    // With a null listener this does nothing, and the error is discarded.
    preloadCallback?.onAdFailedToLoad(e)
}
