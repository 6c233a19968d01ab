/*
 * Returns the milliseconds left in a filter trial that has already started, from the configured
 * length and the saved start time, or 0 when there is no config, no recorded start or the time is
 * used up.
 */
package com.example.common_player

import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.RemotConfigUtils

class ResetFilterUseCase {
    operator fun invoke(): Long {
        val hdrConfigModal = RemotConfigUtils.getHdrFilterConfigData()
        if (hdrConfigModal != null) {
            val savedStartTime = AppThemePrefrences.getHdrTrialStartTime()
            if (savedStartTime > 0) {
                val elapsed = System.currentTimeMillis() - savedStartTime
                val totalTrialMs = hdrConfigModal.trialTimeInMinutes * 60 * 1000
                if (elapsed < totalTrialMs) {
                    val remainingTimeMs = totalTrialMs - elapsed
                    if (remainingTimeMs > 0) return remainingTimeMs
                }
            }
        }
        return 0L
    }
}
