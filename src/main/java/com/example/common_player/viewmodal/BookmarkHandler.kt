/*
 * Runs controller timing on a looper: message 1 hides the controller once playback runs, and
 * message 2 re-posts itself each second while playing. Both decide whether playback runs from the
 * player that useExoPlayer selects.
 */
package com.example.common_player.viewmodal

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class BookmarkHandler(private val model: ControllerViewModel, looper: Looper) : Handler(
    looper
) {
    override fun handleMessage(msg: Message) {
        val player = model.stateListener?.exoPlayer
        // With ExoPlayer, playWhenReady counts as playing; a null player or null video view counts
        // as not playing.
        val isPlaying = if (model.useExoPlayer.get()) {
            player?.playWhenReady == true
        } else {
            model.videoView?.isPlaying() == true
        }
        when (msg.what) {
            // 1: hide the controller once playback runs, otherwise retry later
            1 -> {
                if (isPlaying) {
                    model.hideController()
                } else {
                    val hideMsg = obtainMessage(1)
                    // Clearing any pending 1 first leaves a single queued retry, so repeated 1
                    // messages never stack up.
                    removeMessages(1)
                    sendMessageDelayed(hideMsg, 2500)
                }
            }

            // 2: refresh the progress every second while playing
            2 -> {
                model.setControllerShown(false)
                // The loop stops for good once seeking starts or playback stops, because nothing
                // here re-posts 2 in that case.
                if (!model.isSeeking() && isPlaying) {
                    val progressMsg = obtainMessage(2)
                    sendMessageDelayed(progressMsg, 1000)
                }
            }
        }
    }
}
