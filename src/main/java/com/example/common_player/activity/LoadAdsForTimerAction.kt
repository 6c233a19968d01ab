/*
 * Starts the activity's timer ad, tagged with TAG, only when isAdShowing is true.
 */
package com.example.common_player.activity

fun loadAdsForTimerAction(isAdShowing: Boolean, activity: CommonPlayerMainActivity, TAG: String) {
    if (isAdShowing) {
            activity.startTimerAd(TAG)
    }
}
