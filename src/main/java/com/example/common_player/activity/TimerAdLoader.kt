/*
 * Loads the player interstitial ad only when asked to; in that case the ad unit id must not be
 * null, or the call throws.
 */
package com.example.common_player.activity

internal class TimerAdLoader(
    private val shouldLoad: Boolean,
    private val activity: CommonPlayerMainActivity,
    private val adUnitId: String?
) {
    fun execute() {
        if (shouldLoad) {
            activity.loadPlayerInterstitialAd(adUnitId!!)
        }
    }
}
