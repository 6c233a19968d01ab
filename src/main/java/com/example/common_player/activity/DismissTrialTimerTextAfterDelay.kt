/*
 * Waits two seconds, then switches to the main dispatcher to hide the trial timer text.
 */
package com.example.common_player.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun dismissTrialTimerTextAfterDelay(
    activity: CommonPlayerMainActivity,
) {
    delay(2000)
    withContext(Dispatchers.Main) {
        dismissTrialTimerTextOnMain(activity)
    }
}
