/*
 * Marks the full-screen ad as no longer showing, passes the dismissal to the activity, then
 * consumes any pending timer reset by zeroing the last ad time.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils

internal class BackPressAdDismiss1(private val activity: CommonPlayerMainActivity) {
    fun execute() {
        ThemeUtils.isFullScreenAdShowing = false
        CommonPlayerMainActivity.handleAdDismissed(activity, ThemeUtils.resetAdTimer)
        if (ThemeUtils.resetAdTimer) {
            ThemeUtils.lastAdShownTime = 0L
            ThemeUtils.resetAdTimer = false
        }
    }
}
