/*
 * Most members have a default body that does nothing, returns a fixed value or forwards to another
 * member. An implementation must override only the members without a body. Many names are aliases
 * that lead to one target. For example, selectDecoder goes to changeDecoder, and
 * startBackgroundPlay goes through toggleBackgroundPlay to togglePlayInBackground. Overriding the
 * target therefore changes every alias, while overriding an alias skips the target for that one
 * call.
 */
package com.velvodor.fenster.commonplayerlistener

import android.graphics.Matrix
import android.view.Menu
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.velvodor.fenster.model.VideoFileInfo
import com.velvodor.fenster.view.IjkVideoView
import com.velvodor.fenster.view.SubtitleViewIJK

/**
 * Contract between the playback UI and the player behind it (ExoPlayerImplement or IjkPlayerImpl).
 * Members that only one of the two players has, or that neither has, do nothing by default (or
 * hand on to the other player's name for the same job).
 */
interface IVideoControllerStateListener {

    fun isPipSupported(): Boolean = false

    fun showController() {}

    fun toggleController() {}

    /**
     * Implementations handle decoder switches in changeDecoder, which also serves this name.
     */
    fun selectDecoder(selectedDecoder: Int, isDecoderChange: Boolean) = changeDecoder(selectedDecoder, isDecoderChange)

    fun changeDecoder(selectedDecoder: Int, isDecoderChange: Boolean) {}

    fun play()

    fun pause()

    fun isPlaying(): Boolean

    /**
     * Chooses from isPlaying at call time: while playing it pauses, otherwise it plays.
     */
    fun togglePlayPause() = if (isPlaying()) pause() else play()

    /**
     * Both this and addRecyclerListener end in setRecyclerViewUpdateListener; only this one
     * accepts null.
     */
    fun setRecyclerViewListener(mIRecyclerViewUpdateListener: IRecyclerViewUpdateListener?) = setRecyclerViewUpdateListener(mIRecyclerViewUpdateListener)

    fun setRecyclerViewUpdateListener(mIRecyclerViewUpdateListener: IRecyclerViewUpdateListener?) {}

    fun addRecyclerListener(mIRecyclerViewUpdateListener: IRecyclerViewUpdateListener) = setRecyclerViewUpdateListener(mIRecyclerViewUpdateListener)

    /**
     * setProgress and setSeekProgress seek via seekToProgress, while seekProgress only reports via
     * onSeekProgress.
     */
    fun setProgress(progress: Long) = seekToProgress(progress)

    fun seekToProgress(pro: Long) {}

    fun setSeekProgress(progress: Long) = seekToProgress(progress)

    fun onSeekProgress(progress: Long) {}

    fun seekProgress(progress: Long) = onSeekProgress(progress)

    fun setBufferProgress(progress: Long) {}

    /**
     * Always asks playFile to resume from the saved position (shouldResumePos true).
     */
    fun setVideoPath(path: String) = playFile(path, true)

    fun playFile(path: String, shouldResumePos: Boolean) {}

    /**
     * Turns a null file path into an empty string.
     */
    fun getVideoPath(): String = getFilePath() ?: ""

    fun getFilePath(): String? = null

    fun setScale(value: Int) {}

    fun setVolume(volume: Float)

    /**
     * Muting sets volume 0f and unmuting sets 1f, so a volume set earlier is not restored.
     */
    fun setMuted(muted: Boolean) = setVolume(if (muted) 0f else 1f)

    /**
     * updateVideoPosition and setVideoPosition both end in setCurrentVideoPosition.
     */
    fun updateVideoPosition(currentVideoPosition: Int) = setCurrentVideoPosition(currentVideoPosition)

    fun setCurrentVideoPosition(currentVideoPosition: Int) {}

    fun setVideoPosition(index: Int) = setCurrentVideoPosition(index)

    fun getCurrentPosition(): Int

    fun releaseResources() = releasePlayer()

    fun setResizeMode(resizeSelectedMode: Int)

    fun getResizeMode(): Int = 0

    fun setTitleView(textView: TextView?)

    fun refreshPlayer() {}

    /**
     * This and setControlsVisibility both go to onControllerVisibilityChanged, not to
     * setVisibility.
     */
    fun setControllerVisibility(visibility: Int) = onControllerVisibilityChanged(visibility)

    fun onControllerVisibilityChanged(visibility: Int) {}

    fun setControlsVisibility(visibility: Int) = onControllerVisibilityChanged(visibility)

    fun setVisibility(visibility: Int) {}

    fun setDragging(dragging: Boolean)

    /**
     * The start and end times are passed on unchanged; clearAbRepeat likewise ends in
     * stopAbRepeat.
     */
    fun setAbRepeat(abStartTime: Long, abEndTime: Long) = startAbRepeat(abStartTime, abEndTime)

    fun startAbRepeat(startPosition: Long, endPosition: Long) {}

    fun stopAbRepeat() {}

    fun clearAbRepeat() = stopAbRepeat()

    fun setLocked(value: Boolean) {}

    fun removeLockView() {}

    fun addBookmark(pointOfTime: Long) {}

    fun markPoint(point: Long) {}

    fun playVideo(filePath: String, shouldUpdateResumePosition: Boolean) = playFile(filePath, shouldUpdateResumePosition)

    /**
     * Opens the audio track dialog; the subtitle track dialog has its own method.
     */
    fun showTrackDialog(supportFragmentManager: FragmentManager) = showAudioTrackDialog(supportFragmentManager)

    fun showAudioTrackDialog(supportFragmentManager: FragmentManager) {}

    fun showSubtitleTrackDialog(supportFragmentManager: FragmentManager) {}

    fun showSubtitleBottomSheet() {}

    fun setUiUpdateListener(listener: IUiUpdateListener?) {}

    fun addUiListener(iUiUpdateStateListener: IUiUpdateListener) = setUiUpdateListener(iUiUpdateStateListener)

    /**
     * The Boolean result of onNextClick is dropped here.
     */
    fun nextVideo() {
        onNextClick(false)
    }

    fun onNextClick(isFromPip: Boolean): Boolean = false

    fun onPreviousClick(): Boolean = playPrevious()

    fun playPrevious(): Boolean = false

    /** Next video, from the controller (isFromPip false) or the PiP window. */
    fun setTargetPosition(isFromPip: Boolean) {
        onNextClick(isFromPip)
    }

    /**
     * By default stopPlayer goes through stopPlayback to pause, so it only pauses unless
     * stopPlayback is overridden.
     */
    fun stopPlayer() = stopPlayback()

    fun showPlaybackDialog(supportFragmentManager: FragmentManager) = showSettingsFragment(supportFragmentManager)

    fun showSettingsFragment(manager: FragmentManager) {}

    fun showSettingsDialog() {}

    fun closeSettings() {}

    fun attachFragmentManager(data: FragmentManager) {}

    fun setPlaybackSpeed(speed: Float)

    /**
     * Defaults to getPlayerType, which returns 0 unless overridden.
     */
    fun getSelectedDecoder(): Int = getPlayerType()

    fun getPlayerType(): Int = 0

    fun isSoftwareDecoder(): Boolean = false

    fun setSoftwareDecoder(value: Boolean) {}

    fun setSubtitleView(subsBox: TextView) {}

    fun setIjkSubtitleView(subsBox: SubtitleViewIJK) {}

    /**
     * setIjkSubtitleView is the target for both names; attachSubtitleBox and setSubtitleBox both
     * end in setSubtitleView.
     */
    fun setSubtitleViewIjk(subtitleIjk: SubtitleViewIJK) = setIjkSubtitleView(subtitleIjk)

    fun attachSubtitleBox(subsBox: TextView) = setSubtitleView(subsBox)

    fun setSubtitleBox(subsBox: TextView) = setSubtitleView(subsBox)

    fun addSubtitle(filePath: String?, shouldUpdateResumePosition: Boolean) {}

    /**
     * Always asks addSubtitle to update the resume position (true).
     */
    fun loadSubtitles(filePath: String) = addSubtitle(filePath, true)

    fun setSubtitlePath(path: String?) {}

    /** Drops the external subtitle of the current video. */
    fun resetSubtitles() = setSubtitlePath(null)

    fun getSubtitlePath(): String? = null

    fun setSubtitleDelay(delay: Int) {}

    fun setSubtitlesEnabled(enabled: Boolean) {}

    fun setPlayerChangeListener(mIPlayerChangeListener: IPlayerChangeListener?) {}

    fun addPlayerChangeListener(mIPlayerChangeListener: IPlayerChangeListener) = setPlayerChangeListener(mIPlayerChangeListener)

    /**
     * setupMenu and prepareMenu both end in prepareOptionsMenu, which also accepts a null menu.
     */
    fun setupMenu(menu: Menu) = prepareOptionsMenu(menu)

    fun prepareOptionsMenu(menu: Menu?) {}

    fun prepareMenu(menu: Menu) = prepareOptionsMenu(menu)

    /**
     * Reports full screen by default.
     */
    fun isFullScreen(): Boolean = true

    /**
     * The target differs only in the case of "screen"; override toggleFullscreen to change both.
     */
    fun toggleFullScreen() = toggleFullscreen()

    fun toggleFullscreen() {}

    /**
     * Returns whatever enterPipMode reports, which is false by default.
     */
    fun handlePipMode(isFromPip: Boolean): Boolean = enterPipMode(isFromPip)

    fun enterPipMode(playInPipMode: Boolean): Boolean = false

    fun setPlayInBackground(mPlayInBackground: Boolean)

    fun playInBackground() {}

    /**
     * This is also the path for startBackgroundPlay.
     */
    fun toggleBackgroundPlay() = togglePlayInBackground()

    fun togglePlayInBackground() {}

    /** The controller's background-play button. */
    fun startBackgroundPlay() = toggleBackgroundPlay()

    fun setBackgroundPlayBlocked(value: Boolean) {}

    fun setFeedbackDialog(mIFeedbackDialog: IFeedbackDialog?)

    fun getAudioSessionId(): Int

    /** The ExoPlayer in use; null when the player is not ExoPlayer. */
    val exoPlayer: ExoPlayer?
        get() = getMediaPlayer()

    fun getMediaPlayer(): ExoPlayer? = null

    /**
     * getVideoView returns null unless getIjkVideoView is overridden.
     */
    fun getVideoView(): IjkVideoView? = getIjkVideoView()

    fun getIjkVideoView(): IjkVideoView? = null

    fun isAudioOnly(): Boolean = false

    fun setComingFromFloating(mComingFromFloating: Boolean)

    fun setComingFromNotification(mComingFromNotification: Boolean)

    /**
     * applyFromEffects defaults to false here; overriding members take this default and cannot
     * declare their own.
     */
    fun initializePlayer(playOnPrepare: Boolean, applyFromEffects: Boolean = false)

    /**
     * saveState does only updateResumePosition, which does nothing by default.
     */
    fun saveState() = updateResumePosition()

    fun updateResumePosition() {}

    /**
     * Without an override, stopping only pauses.
     */
    fun stopPlayback() = pause()

    fun setAutoPlay(value: Boolean) {}

    fun getTrackSelector(): DefaultTrackSelector? = null

    fun seekToPosition(time: Long)

    /**
     * Both seekToPoint and seekTo end in seekToPosition with the value unchanged.
     */
    fun seekToPoint(pointOfTime: Long) = seekToPosition(pointOfTime)

    /** Skips back (the controller's rewind button and left double tap). */
    fun skipSeconds(seconds: Long) = rewind(seconds)

    fun forward(seconds: Long) {}

    fun seekForwardSeconds(seconds: Long) = forward(seconds)

    /**
     * rewindSeconds, skipSeconds and the negative branch of seekBy all end here. For example,
     * seekBy(-5000) calls rewind(5000).
     */
    fun rewindSeconds(seconds: Long) = rewind(seconds)

    fun rewind(seconds: Long) {}

    /** Seeks by a signed offset in ms (forward and rewind take ms as well). */
    fun seekBy(offsetMs: Long) = if (offsetMs >= 0) seekForwardSeconds(offsetMs) else skipSeconds(-offsetMs)

    fun seekTo(position: Long) = seekToPosition(position)

    /**
     * The Int progress is widened to Long before reaching onSeekProgress.
     */
    fun onSeekProgressChanged(progress: Int) = onSeekProgress(progress.toLong())

    fun notifySeekStarted() {}

    fun releasePlayer()

    /**
     * releaseResources and releaseExoPlayer both end in releasePlayer.
     */
    fun releaseExoPlayer() = releasePlayer()

    fun releaseVideoView() {}

    fun resetPlayer() {}

    fun restartPlayback() {}

    /**
     * Passes the position on unchanged to setResumePosition.
     */
    fun resumeFrom(resumePosition: Long) = setResumePosition(resumePosition)

    fun setResumePosition(resumePosition: Long)

    fun clearResumePosition()

    /**
     * setPositionWithEffects and applyEffectAt both end in playVideoAt with the same arguments.
     */
    fun setPositionWithEffects(position: Int, applyFromEffects: Boolean) = playVideoAt(position, applyFromEffects)

    fun playVideoAt(position: Int, applyFromEffects: Boolean) {}

    fun applyEffectAt(index: Int, applyFromEffects: Boolean) = playVideoAt(index, applyFromEffects)

    /**
     * setTransformMatrix and setVideoMatrix both end in applyMatrix.
     */
    fun setTransformMatrix(matrix: Matrix) = applyMatrix(matrix)

    fun applyMatrix(matrix: Matrix?) {}

    fun setVideoMatrix(videoMatrix: Matrix) = applyMatrix(videoMatrix)

    fun setVideoList(list: List<VideoFileInfo>) {}

    /**
     * The mutable list is passed on as a read-only List.
     */
    fun setPlaylist(choosePlayList: MutableList<VideoFileInfo>) = setVideoList(choosePlayList)

    fun saveVideoList() {}

    fun setRepeatMode(value: Int) {}

    fun setRepeatCurrent(value: Boolean) {}

    fun notifyRepeatMode() {}

    fun onCloseClick() {}

    fun onVideoCompleted() {}

    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    /**
     * Reports the player as alive unless overridden.
     */
    fun isPlayerIsAlive(): Boolean = true

    fun setPlayerIsAlive(playerIsAlive: Boolean) {}
}
