/*
 * Suspends for delayMillis, then calls the activity's timer-elapsed handler on the main
 * dispatcher, where UI work is allowed.
 */
package com.example.common_player.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun runTimerStart(
    delayMillis: Long,
    activity: CommonPlayerMainActivity,
) {
    delay(delayMillis)
    withContext(Dispatchers.Main) {
        activity.onTimerElapsed()
    }
}
