package com.example.common_player.activity

/**
 * Does nothing when the controller view model is null.
 */
internal fun dismissTrialTimerTextOnMain(
    activity: CommonPlayerMainActivity,
) {
    // Hide the trial timer text
    activity.controllerViewModel?.hideTrialTimerText()
}
