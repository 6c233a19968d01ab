/*
 * Suspends for the given milliseconds, then switches to the main dispatcher to notify the activity
 * that its timer elapsed.
 */
package com.example.common_player.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun startTimer(delayMillis: Long, activity: CommonPlayerMainActivity) {
    delay(delayMillis)
    withContext(Dispatchers.Main) {
        CommonPlayerMainActivity.onTimerElapsed(activity)
    }
}
