/*
 * Builds an implicit intent for the full-screen player carrying the floating service's index,
 * position, private flag, config and any matching subtitle. It then stores the video list, starts
 * the activity and stops the floating window, swallowing any failure.
 */
package com.example.common_player.floating

import android.content.Intent
import com.example.common_player.CommonPlayerConfig
import com.velvodor.fenster.helper.ExoPlayerDataHolder

// Hands playback over from the floating player to the full-screen player, then closes the floating window.
internal fun launchFullScreenPlayer(service: IjkPlayerService, config: CommonPlayerConfig) {
    try {
        val gotoLauncherPlayer = Intent().apply {
            action = "com.example.common_player.activity.CommonPlayerMainActivityPlayX"
            putExtra("POS", service.currentIndex)
            putExtra("COMMING_FROM_FLOATING", true)
            putExtra("COMMING_FROM_PRIVATE",service.isPrivatePlayback)
            putExtra("config_extra",config)
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                .or(Intent.FLAG_ACTIVITY_CLEAR_TASK))
            // With an index of -1 no DURATION extra is sent.
            if (service.currentIndex!=-1) {
                putExtra("DURATION", service.positionMs)
            }
            // Subtitle extras go only when the loaded subtitle belongs to the item being handed
            // over, so another video's subtitle is not applied.
            if (service.subtitleVideoIndex==service.currentIndex) {
                putExtra("SUBTITLE_FILE_PATH",service.subtitlePath)
                putExtra("SUBTITLE_VIDEO_INDEX",service.subtitleVideoIndex)
            }
        }

        // The list is stored before the activity starts, since the intent carries only an index
        // into it.
        ExoPlayerDataHolder.setData(service.videoList)
        service.startActivity(gotoLauncherPlayer)
        service.stopFloatingFor(service)
    }catch (ignored: Throwable){}
}
