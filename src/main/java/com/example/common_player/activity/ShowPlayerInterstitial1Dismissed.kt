/*
 * Forwards a full-screen dismissal to the given interstitial callback; a null callback is ignored.
 */
package com.example.common_player.activity

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback

internal fun showPlayerInterstitial1Dismissed(
    adCallback: InterstitialAdEventCallback?,
) {
    adCallback?.onAdDismissedFullScreenContent()
}
