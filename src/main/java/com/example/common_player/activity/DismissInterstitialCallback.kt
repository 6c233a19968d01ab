/*
 * Tells an interstitial ad callback its full-screen content was dismissed, ignoring null.
 */
package com.example.common_player.activity

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback

internal fun dismissInterstitialCallback(callback: InterstitialAdEventCallback?) {
    callback?.onAdDismissedFullScreenContent()
}
