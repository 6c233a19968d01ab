/*
 * Decides what the background service does after a track ends or a skip is asked for. On
 * completion, playback resumes if a playlist exists or one item repeats. Otherwise, for a
 * playlist-type item with a playlist, it skips forward and switches the notification button to
 * pause. The exception is repeat off with no next item, where the service leaves the foreground
 * and removes its notification.
 */
package com.example.common_player.backgroundservice

import com.velvodor.fenster.play.RepeatConstants
import com.velvodor.fenster.services.ItemType
import com.ixrovel.themelibrary.R

fun CommonBackgroundPlayService.handleCompletion(isCompletion: Boolean, hasNext: Boolean) {
    try {
        if (isCompletion) {
            if (playlist != null || repeatMode == RepeatConstants.REPEAT_ONE) {
                resumeMediaPlayback()
            }
        } else {
            if (itemType == ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST && playlist != null) {
                if (repeatMode == RepeatConstants.REPEAT_OFF) {
                    if (hasNext) {
                        skipToNext()
                        val playPauseAction = createActionFor(
                            R.drawable.ic_pause_white_36dp,
                            "Pause",
                            "action_pause"
                        )
                        updateNotificationAction(playPauseAction)
                    } else {
                        stopForeground(true)
                    }
                } else {
                    // Any repeat mode other than off skips forward whatever hasNext says.
                    skipToNext()
                    val playPauseAction = createActionFor(
                        R.drawable.ic_pause_white_36dp,
                        "Pause",
                        "action_pause"
                    )
                    updateNotificationAction(playPauseAction)
                }
            }
        }
    } catch (ignore: Throwable) {

    }
}
