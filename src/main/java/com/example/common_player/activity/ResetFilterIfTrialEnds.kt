/*
 * While trial time remains, it is stored and the countdown starts. Once it runs out, any active
 * video filter is reset to NONE.
 */
package com.example.common_player.activity

import com.velvodor.fenster.VideoFilter

suspend fun resetFilterIfTrialEnds(remainingTime: Long, activity: CommonPlayerMainActivity){
    if (remainingTime > 0) {
        (activity.setRemainingTrialTime(remainingTime))
        (activity.startTrialCountdown())
    } else if (activity.getVideoFilter() !== VideoFilter.NONE) {
        activity.onFilterChanged(VideoFilter.NONE, 0)
    }
}
