/*
 * Runs the activity's timer-elapsed handler directly on the calling thread.
 */
package com.example.common_player.activity

internal fun runTimerElapsed(
    activity: CommonPlayerMainActivity,
) {
    activity.onTimerElapsed()
}
