/*
 * Clears the interstitial-showing flag and hands the pending reset flag to updateAdState; if that
 * flag was set, it zeroes the ad timer start and clears the flag.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils

fun handleAdDismissed1(activity: CommonPlayerMainActivity) {
    ThemeUtils.isInterstitialShowing = false
    activity.updateAdState(ThemeUtils.shouldResetAdTimer)
    if (ThemeUtils.shouldResetAdTimer) {
        ThemeUtils.adTimerStartTime = 0
        ThemeUtils.shouldResetAdTimer = false
    }
}
