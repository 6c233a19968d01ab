/*
 * Passes an ad dismissal to the activity and, when a timer reset is pending, zeroes the last ad
 * time and clears the flag.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils

internal class BackPressAdDismiss3(private val activity: CommonPlayerMainActivity) {
    fun execute() {
        CommonPlayerMainActivity.handleAdDismissed(activity, ThemeUtils.resetAdTimer)
        if (ThemeUtils.resetAdTimer) {
            ThemeUtils.lastAdShownTime = 0L
            ThemeUtils.resetAdTimer = false
        }
    }
}
