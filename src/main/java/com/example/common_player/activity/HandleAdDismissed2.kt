/*
 * Hands the pending reset flag to updateAdState before consuming it, and leaves
 * isInterstitialShowing untouched.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils

fun handleAdDismissed2(activity: CommonPlayerMainActivity) {
    activity.updateAdState(ThemeUtils.shouldResetAdTimer)
    if (ThemeUtils.shouldResetAdTimer) {
        ThemeUtils.adTimerStartTime = 0
        ThemeUtils.shouldResetAdTimer = false
    }
}
