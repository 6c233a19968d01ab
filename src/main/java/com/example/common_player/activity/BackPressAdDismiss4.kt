/*
 * Passes an ad dismissal to the activity with the shared reset flag, without changing that flag or
 * the last ad time itself.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils

internal class BackPressAdDismiss4(private val activity: CommonPlayerMainActivity) {
    fun execute() {
        CommonPlayerMainActivity.handleAdDismissed(activity, ThemeUtils.resetAdTimer)
    }
}
