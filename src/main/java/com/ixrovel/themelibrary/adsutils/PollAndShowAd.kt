package com.ixrovel.themelibrary.adsutils

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.ixrovel.themelibrary.RemotConfigUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the interval from remote config when it is still unset, then runs the ad check on the main thread.
suspend fun pollAndShowAd(
    mActivity: FragmentActivity,
    isPreloadAd: Boolean,
    adEventCallback: InterstitialAdEventCallback?,
) {
    // This is the same -1 check as enableCanShowAd. The remote config read runs on the caller's
    // dispatcher.
    if (InterstitialAdPreloadedSnippets.adIntervalMillis == -1L) {
        InterstitialAdPreloadedSnippets.adIntervalMillis = RemotConfigUtils.getAdInterval(mActivity)
        Log.d("preload_tag", "loadAd: ${InterstitialAdPreloadedSnippets.adIntervalMillis}")
    }
    // The check touches the activity and callbacks, so it runs on the main thread. This suspends
    // until it returns.
    withContext(Dispatchers.Main) {
        pollAndShowAdCheck(isPreloadAd, mActivity, adEventCallback)
    }
}
