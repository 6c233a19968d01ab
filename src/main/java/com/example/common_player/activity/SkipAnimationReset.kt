/*
 * Marks both skip animations hidden; does nothing when the activity view model is null.
 */
package com.example.common_player.activity

internal fun resetSkipAnimationFlags(
    activity: CommonPlayerMainActivity,
) {
    activity.activityViewModel?.firstSkipAnimationVisible?.set(false)
    activity.activityViewModel?.secondSkipAnimationVisible?.set(false)
}
