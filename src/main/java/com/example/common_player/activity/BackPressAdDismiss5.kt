/*
 * Passes an ad dismissal to the activity, always with true as the reset argument.
 */
package com.example.common_player.activity

internal class BackPressAdDismiss5(private val activity: CommonPlayerMainActivity) {
    fun execute() {
        CommonPlayerMainActivity.handleAdDismissed(activity, true)
    }
}
