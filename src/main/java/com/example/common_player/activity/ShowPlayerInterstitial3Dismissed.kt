/*
 * Passes a full-screen dismissal on to the interstitial callback, and does nothing when it is
 * null.
 */
package com.example.common_player.activity

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback

internal fun showPlayerInterstitial3Dismissed(
    adCallback: InterstitialAdEventCallback?,
) {
    adCallback?.onAdDismissedFullScreenContent()
}
