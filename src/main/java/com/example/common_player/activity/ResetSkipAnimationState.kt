/*
 * Clears both the skip-forward and skip-backward animation flags on the activity's view model,
 * when one exists.
 */
package com.example.common_player.activity

internal fun resetSkipAnimationState(activity: CommonPlayerMainActivity) {
    CommonPlayerMainActivity.getCommonPlayerActivityVm(activity)?.getSkipForwardAnimation()?.set(false)
    CommonPlayerMainActivity.getCommonPlayerActivityVm(activity)?.getSkipBackwardAnimation()?.set(false)
}
