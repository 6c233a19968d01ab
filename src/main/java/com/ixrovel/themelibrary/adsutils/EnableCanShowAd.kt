package com.ixrovel.themelibrary.adsutils

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.ixrovel.themelibrary.RemotConfigUtils

// Reads the interval from remote config when it is still unset. Enables the native ad and the back-fill
// when the interval is 0, the back-fill count has reached it, or no ad has been loaded yet.
fun enableCanShowAd(activity: FragmentActivity) {
    // -1 marks the interval as unread, so remote config is queried only while no value has been
    // stored.
    if (InterstitialAdPreloadedSnippets.adIntervalMillis == -1L) InterstitialAdPreloadedSnippets.adIntervalMillis = RemotConfigUtils.getAdInterval(activity)
    Log.d("preload_tag", "loadAd: ${InterstitialAdPreloadedSnippets.adIntervalMillis}")
    // A lastLoadTime of 0 means nothing has been polled yet, so the first call always enables both
    // flags.
    if (InterstitialAdPreloadedSnippets.adIntervalMillis == 0L ||
        InterstitialAdAsBackFillContainer.backFillCount >= InterstitialAdPreloadedSnippets.adIntervalMillis ||
        InterstitialAdPreloadedSnippets.lastLoadTime == 0L
    ) {
        FullScreenNativeAdUtils.showPending = true
        InterstitialAdAsBackFillContainer.backFillReady = true
    }
}
