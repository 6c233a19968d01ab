/*
 * Forwards an interstitial dismissal to the callback's onAdDismissedFullScreenContent; a null
 * callback does nothing.
 */
package com.example.common_player.activity

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback

internal fun showPlayerInterstitialDismissedAction(interstitialCallback: InterstitialAdEventCallback?) {
    (interstitialCallback)?.onAdDismissedFullScreenContent()
}
