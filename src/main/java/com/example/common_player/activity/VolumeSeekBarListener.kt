/*
 * Pushes seek bar volume changes into the player activity and the system music stream. activity
 * and audioManager are lateinit and must be set before the bar reports touches. textView may stay
 * null.
 */
package com.example.common_player.activity

import android.media.AudioManager
import android.widget.SeekBar
import android.widget.TextView

class VolumeSeekBarListener: SeekBar.OnSeekBarChangeListener {

    lateinit var activity: CommonPlayerMainActivity
    lateinit var audioManager: AudioManager
    var textView: TextView? = null

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        try {
            // Progress is scaled by getPlaybackMode(); for example, mode 2 and progress 30 give a
            // targetVolume of 60.
            activity.targetVolume = activity.getPlaybackMode() * progress.toFloat()
            activity.getControllerModel()?.setVolume(activity.currentVolume)
            activity.getControllerModel()?.notifyVolumeChanged()
            // Progress up to playbackSpeed times the playback mode goes to the music stream with
            // no flags. Above that, only the label changes and volume becomes currentVolume minus
            // 100.
            if (progress.toFloat() <= (activity.playbackSpeed * activity.getPlaybackMode())) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                textView?.text = progress.toString()
                activity.onOverlayDismissed()
            } else {
                textView?.text = progress.toString()
                activity.volume = activity.currentVolume - 100F
            }
        }catch (e: Exception) {}

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Only progress of 100 or less is copied to selectedTrackIndex.
        if (seekBar.progress <= 100) {
            activity.selectedTrackIndex = seekBar.progress
        }
    }

}
