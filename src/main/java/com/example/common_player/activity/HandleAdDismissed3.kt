/*
 * Follows the same steps as handleAdDismissed2: updateAdState sees the reset flag before it and
 * the timer start are cleared.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils

fun handleAdDismissed3(activity: CommonPlayerMainActivity) {
    activity.updateAdState(ThemeUtils.shouldResetAdTimer)
    if (ThemeUtils.shouldResetAdTimer) {
        ThemeUtils.adTimerStartTime = 0
        ThemeUtils.shouldResetAdTimer = false
    }
}
