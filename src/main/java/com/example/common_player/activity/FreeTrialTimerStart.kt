/*
 * Records the trial start time once, in both the persisted preferences and the in-memory app
 * config, and leaves any existing positive start time untouched.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.ThemeAppContextImpl

internal fun startFreeTrialTimerIfAvailable() {
    // Start free trial timer if not already started
    if (AppThemePrefrences.getHdrTrialStartTime() <= 0) {
        AppThemePrefrences.putLong(ThemeAppContextImpl.getAppContext(), "hdr_trial_start_time", System.currentTimeMillis())
        AppThemePrefrences.getAppConfig()["hdr_trial_start_time"] = System.currentTimeMillis()
    }
}
