/*
 * Applies a newly chosen video filter and then reloads playback to match it. It stores the filter
 * on the activity first. It then either reopens the current video, when the previous filter was
 * NONE, or restarts playback for any other previous filter. Finally it refreshes the filter icon
 * and the adapter's selection.
 */
package com.example.common_player.activity

import com.velvodor.fenster.VideoFilter

internal class FilterChangeAction(
    private val activity: CommonPlayerMainActivity,
    private val newFilter: VideoFilter,
    private val position: Int,
) {
    fun run() {
        val oldFilter = activity.getVideoFilter()
        activity.setVideoFilter(newFilter)

        // Selecting NONE raises the activity's pending flag before playback is reloaded.
        if (activity.getVideoFilter() == VideoFilter.NONE) {
            CommonPlayerMainActivity.setPendingFlag(activity, true)
        }

        // Coming from NONE: reopen the current video at its last position; otherwise restart playback
        if (oldFilter == VideoFilter.NONE) {
            // Guards against an empty list or a stale index before the current video is read.
            if (CommonPlayerMainActivity.getVideoList(activity).isNotEmpty() &&
                CommonPlayerMainActivity.getCurrentVideoIndex(activity) < CommonPlayerMainActivity.getVideoList(activity).size
            ) {
                val videoInfo = CommonPlayerMainActivity.getVideoList(activity)[CommonPlayerMainActivity.getCurrentVideoIndex(activity)]
                // The current position is saved on the video entry before reopening, so playback
                // resumes there; it becomes null if there is no view model.
                videoInfo.lastPlayedDuration = activity.getControllerViewModel()?.getCurrentPosition()
                CommonPlayerMainActivity.getPlayerController(activity)?.resetSubtitles()
                activity.onPlayerIndexChanged(CommonPlayerMainActivity.getCurrentVideoIndex(activity), true)
            }
        } else {
            CommonPlayerMainActivity.restartPlayback(activity)
        }

        activity.updateFilterIcon()
        CommonPlayerMainActivity.getFilterAdapter(activity)?.setSelectedFilter(newFilter, position)
    }
}
