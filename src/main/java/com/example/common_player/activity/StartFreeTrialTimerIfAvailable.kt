/*
 * Stores the current time as the HDR trial start, both in persisted preferences and in the
 * in-memory app config map.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.ThemeAppContextImpl

// Records the trial start time only if none was saved before.
internal fun startFreeTrialTimerIfAvailable() {
    val savedStart = AppThemePrefrences.getHdrTrialStartTime()
    // A zero or negative stored value counts as no start recorded.
    if (savedStart <= 0L) {
        AppThemePrefrences.setLongPreference(
            ThemeAppContextImpl.applicationContext,
            "hdr_trial_start_time",
            System.currentTimeMillis()
        )

        AppThemePrefrences.getAppConfig()["hdr_trial_start_time"] = System.currentTimeMillis()
    }
}
