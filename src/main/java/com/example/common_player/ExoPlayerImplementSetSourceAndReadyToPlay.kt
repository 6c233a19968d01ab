/*
 * Loads the current media source into the player, then plays or pauses it. When a player already
 * exists, it sets the path and restore position and then prepares the source. Otherwise it
 * initializes a player first and seeks to the saved position. Nothing happens when getMediaSource
 * returns null.
 */
package com.example.common_player

import android.text.TextUtils
import android.util.Log

fun ExoPlayerImplement.setSourceAndReadyToPlay(
    filePath: String,
    startFromMilli: Boolean,
    readyToPlay: Boolean,
) {
    // Checks mediaPath before setMediaPath replaces it.
    if (!TextUtils.isEmpty(mediaPath) && getCurrentIndex() == selectedDecoder) {
        setIsSubtitleNeedToAdd(true)
    }
    if (getMediaSource() != null) {
        if (player != null) {
            setMediaPath(filePath)
            setRestorePosition(startFromMilli)
            getUiListener()?.seekToResume(getSavedPosition())
            player?.setMediaSource(getMediaSource()!!)
            player?.prepare()
            player?.addListener(this)
            onMediaSourcePrepared()
            if (!TextUtils.isEmpty(mediaPath)) {
                setIsSubtitleNeedToAdd(true)
            }
            if (recyclerViewListener != null) {
                recyclerViewListener!!.refreshRecyclerView()
            }
        } else {
            try {
                initializePlayer(readyToPlay, startFromMilli)
                player?.setMediaSource(getMediaSource()!!)
                player?.prepare()
                setRestorePosition(startFromMilli)
                getUiListener()?.seekToResume(getSavedPosition())
                val resume = getSavedPosition()
                // A window index of -1 skips the seek.
                if (getWindowIndex() != -1) {
                    player?.seekTo(getWindowIndex(), resume)
                }
                player?.addListener(this)
                if (recyclerViewListener != null) {
                    recyclerViewListener!!.refreshRecyclerView()
                }
            } catch (e: Exception) {
                // The early return skips the PiP update and the play/pause step.
                Log.e("ExoPlayerImplement", "Player initialization failed", e)
                return
            }
        }
        getUiListener()?.onPipChanged()
        // With readyToPlay, the view model is marked playing before playback continues.
        if (readyToPlay) {
            controller?.mBinding?.viewModel?.updatePlayState(true, resuming = false)
            continuePlayVideo(startFromMilli)
            play()
        } else {
            pause()
        }
    }
}
