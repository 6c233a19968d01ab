/*
 * Gates use of a preloaded interstitial on shared state in InterstitialAdPreloadedSnippets and
 * InterstitialAdAsBackFillContainer. A refused or empty poll ends in an immediate dismissal
 * callback, so the caller's flow goes on as if an ad had closed.
 */
package com.ixrovel.themelibrary.adsutils

import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader
import com.ixrovel.themelibrary.logMessage
import com.ixrovel.themelibrary.ThemeUtils

// Decides whether the ad may be used: on the first load, for a preload request, or when the
// interval is 0 or reached. Then polls the preloaded ad and attaches the event callback to it.
fun pollAndShowAdCheck(
    isPreloadAd: Boolean,
    mActivity: FragmentActivity,
    adEventCallback: InterstitialAdEventCallback?,
) {
    val currentTime = System.currentTimeMillis()
    var isTimeToAdShow = false
    // A lastLoadTime of 0 means no ad has been taken yet, so the first call records the time and
    // always passes.
    if (InterstitialAdPreloadedSnippets.lastLoadTime == 0L) {
        InterstitialAdPreloadedSnippets.lastLoadTime = currentTime
        isTimeToAdShow = true
    }

    var canShowAd = false
    if (InterstitialAdPreloadedSnippets.adIntervalMillis == 0L) {
        canShowAd = true
    } else if (InterstitialAdAsBackFillContainer.backFillCount >= InterstitialAdPreloadedSnippets.adIntervalMillis) {
        canShowAd = true
    }
    if (isPreloadAd || isTimeToAdShow) {
        canShowAd = true
    }
    logMessage(
        "clean_tag",
        "preload  : ${InterstitialAdAsBackFillContainer.backFillCount} $isPreloadAd $isTimeToAdShow"
    )
    if (!canShowAd) {
        // The callback is skipped when the activity is no longer valid.
        if (ThemeUtils.isActivityValid(mActivity)) {
            adEventCallback?.onAdDismissedFullScreenContent()
        }
        return
    }
    // The time is recorded before polling, so it changes even when no ad is returned.
    InterstitialAdPreloadedSnippets.lastLoadTime = System.currentTimeMillis()
    // pollAd can return null when nothing is ready; the else branch then reports a dismissal.
    val myAd = InterstitialAdPreloader.pollAd(InterstitialAdPreloadedSnippets.adUnitId)
    if (myAd != null) {
        // Clearing these flags reverses what enableCanShowAd set, and backFillTime restarts at 0.
        FullScreenNativeAdUtils.showPending = false
        InterstitialAdAsBackFillContainer.backFillReady = false
        myAd.setAdEventCallback(PollAdEventCallback(mActivity, adEventCallback, myAd))
        ThemeUtils.adShown = true
        InterstitialAdAsBackFillContainer.backFillTime = 0L
    } else {
        if (ThemeUtils.isActivityValid(mActivity)){
            adEventCallback?.onAdDismissedFullScreenContent()
        }
    }
}
