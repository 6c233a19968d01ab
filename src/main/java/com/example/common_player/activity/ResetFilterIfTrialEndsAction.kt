/*
 * With a positive bookmark position, stores it and schedules a trial check; with zero or less,
 * resets any active video filter to NONE.
 */
package com.example.common_player.activity

import com.velvodor.fenster.VideoFilter

internal fun CommonPlayerMainActivity.resetFilterIfTrialEndsAction(bookmarkPosition: Long) {
    if (bookmarkPosition > 0) {
        bookmarkPos = bookmarkPosition
        scheduleTrialCheck()
    } else {
        // Reset the filter to none
        if (videoFilter != VideoFilter.NONE) {
            onFilterChanged(VideoFilter.NONE, 0)
        }
    }
}
