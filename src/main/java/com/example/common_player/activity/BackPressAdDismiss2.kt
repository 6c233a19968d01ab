/*
 * Passes an ad dismissal to the activity, then consumes any pending timer reset by zeroing the
 * last ad time and clearing the flag.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils

internal class BackPressAdDismiss2(private val activity: CommonPlayerMainActivity) {
    fun execute() {
        CommonPlayerMainActivity.handleAdDismissed(activity, ThemeUtils.resetAdTimer)
        // The flag was passed to the activity before it is cleared here, so the activity still
        // receives true.
        if (ThemeUtils.resetAdTimer) {
            ThemeUtils.lastAdShownTime = 0L
            ThemeUtils.resetAdTimer = false
        }
    }
}
