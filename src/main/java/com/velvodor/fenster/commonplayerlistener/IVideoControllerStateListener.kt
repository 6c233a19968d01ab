package com.velvodor.fenster.commonplayerlistener

import android.graphics.Matrix
import android.view.Menu
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.velvodor.fenster.view.IjkVideoView
import com.velvodor.fenster.view.SubtitleViewIJK

/**
 * Contract between the playback UI and the player behind it. getExoPlayer, getVideoView and
 * getTrackSelector return non-null types, so every implementation must supply all three.
 */
interface IVideoControllerStateListener {
    fun isPipSupported(): Boolean
    fun showController()
    fun toggleController()
    fun selectDecoder(selectedDecoder: Int, isDecoderChange: Boolean)

    fun play()
    fun pause()
    fun isPlaying(): Boolean
    /**
     * The listener parameters here and below are nullable, so callers may pass null.
     */
    fun setRecyclerViewListener(mIRecyclerViewUpdateListener: IRecyclerViewUpdateListener?)
    fun setProgress(progress: Long)

    fun setVideoPath(path: String)
    fun getVideoPath(): String
    fun setScale(value: Int)
    fun setVolume(volume: Float)

    fun seekProgress(progress: Long)
    fun updateVideoPosition(currentVideoPosition: Int)
    /**
     * Returns Int while seekProgress, seekToPosition and resumeFrom take Long, so callers convert
     * between the two.
     */
    fun getCurrentPosition() : Int
    fun releaseResources()
    fun setResizeMode(resizeSelectedMode: Int)
    fun setTitleView(textView: TextView)
    fun refreshPlayer()
    fun setControllerVisibility(visibility: Int)
    fun setDragging(dragging: Boolean)
    fun setAbRepeat(abStartTime: Long, abEndTime: Long)
    fun setLocked(value: Boolean)
    fun addBookmark(pointOfTime: Long)
    fun playVideo(filePath: String, shouldUpdateResumePosition: Boolean)
    fun showTrackDialog(supportFragmentManager: FragmentManager)
    fun setUiUpdateListener(listener: IUiUpdateListener?)
    fun nextVideo()
    fun stopPlayer()
    fun showPlaybackDialog(supportFragmentManager: FragmentManager)
    fun setPlaybackSpeed(speed: Float)
    fun getSelectedDecoder(): Int
    fun setSubtitleView(subsBox: SubtitleViewIJK)
    fun setPlayerChangeListener(mIPlayerChangeListener: IPlayerChangeListener)
    fun setupMenu(menu: Menu)
    fun isFullScreen(): Boolean
    fun setSubtitleBox(subsBox: TextView)
    fun handlePipMode(isFromPip: Boolean): Boolean
    fun toggleFullScreen()
    fun setPlayInBackground(mPlayInBackground: Boolean)
    fun setFeedbackDialog(mIFeedbackDialog: IFeedbackDialog?)
    fun getAudioSessionId(): Int
    fun getExoPlayer():ExoPlayer
    fun setComingFromFloating(mComingFromFloating: Boolean)
    fun getVideoView(): IjkVideoView
    fun setMuted(value: Boolean)
    /**
     * Kotlin forbids overrides from redeclaring a default. Every implementation therefore inherits
     * applyFromEffects = false from here.
     */
    fun initializePlayer(playOnPrepare: Boolean, applyFromEffects: Boolean = false)
    fun saveState()
    fun stopPlayback()
    fun setAutoPlay(value: Boolean)
    fun getTrackSelector(): DefaultTrackSelector
    fun setTracks(list: List<DeviceVideoDataClass>)
    fun seekToPosition(time: Long)
    fun skipSeconds(seconds: Long)
    fun rewindSeconds(seconds: Long)
    fun releasePlayer()
    fun resumeFrom(resumePosition: Long)
    fun setComingFromNotification(mComingFromNotification: Boolean)
    fun setPositionWithEffects(position: Int, applyFromEffects: Boolean)
    fun setTransformMatrix(matrix: Matrix)
}
