/*
 * Runs two delayed message loops for the view model on the given looper. Message 2 is a one-second
 * tick that re-arms itself while playback continues. Message 1 hides the controller once playback
 * runs, and otherwise retries every 2.5 seconds.
 */
package com.example.common_player.viewmodal

import android.os.Handler
import android.os.Looper
import android.os.Message

class ControllerViewModelBookmarkHandler(private val vm: ControllerViewModel,looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        val player =  vm.getStateListener()?.getExoPlayer()
        // Playing comes from ExoPlayer's playWhenReady when exoPlayerFlag is set, and from the
        // video view otherwise. A missing player or view counts as not playing.
        val isPlaying =
            if(vm.exoPlayerFlag.get()) {
                player != null && player.playWhenReady
            } else {
                vm.videoView?.isPlaying == true
            }

        when (msg.what) {
            2 -> {
                // timerRunning is cleared on every tick, so the chain ends for good once playback
                // stops or timerCancelled is set.
                vm.timerRunning = false
                if (vm.timerCancelled.not()) {
                    if (isPlaying) {
                        val msg = obtainMessage(2)
                        sendMessageDelayed(msg, 1000L)
                    }
                }
            }
            1 -> {
                if(isPlaying){
                    vm.hideControllerView()
                } else {
                    val msg = obtainMessage(1)
                    //If any msg currently queued then remove that
                    removeMessages(1)
                    sendMessageDelayed(msg, 2500)
                }
            }
        }
    }
}
