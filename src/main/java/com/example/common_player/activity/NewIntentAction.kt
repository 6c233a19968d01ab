/*
 * Re-applies a new intent to the running player. Subtitles are reset only when no session is
 * active and nothing is playing. The lock is then toggled, and the state is restored from the new
 * intent before the view model is set up again.
 */
package com.example.common_player.activity

import android.content.Intent

internal class NewIntentAction(
    private val activity: CommonPlayerMainActivity,
    private val intent: Intent
) {
    fun run() {
        if (!CommonPlayerMainActivity.isSessionActive(activity) && activity.getControllerViewModel()?.isPlaying() != true) {
            CommonPlayerMainActivity.getPlayerController(activity)?.resetSubtitles()
        }
        CommonPlayerMainActivity.getPlayerController(activity)?.toggleLock()
        activity.setIntent(intent)
        activity.restoreState(null)
        activity.setupViewModel()
    }
}
