package com.velvodor.fenster.commonplayerlistener

import android.graphics.Bitmap
import android.view.MotionEvent

import androidx.media3.common.VideoSize

import com.velvodor.fenster.VideoFilter

/**
 * Player-to-UI callbacks. No method has a default body, so every implementer must supply all of
 * them, even ones it ignores.
 */
interface IUiUpdateListener {

    fun onPrepared()

    fun showScreenshot(path: String,bitmap: Bitmap?)

    fun onResumed()

    /**
     * Volume arrives both as a fraction and as the integer level at gesture start.
     */
    fun updateVolume(volumePercent: Float, mGestureDownVolume: Int)

    fun onScreenLocked(lockedScreen: Boolean)

    fun onSurfaceResume()

    fun onSurfacePause()

    fun onControllerVisibilityChange(visibility: Int)

    fun onVideoPositionChanged(currentVideoPosition: Int)

    fun isFullScreenMode():Boolean

    fun onError()

    fun setActive(isActive: Boolean)

    fun setViewVisibility(visibility: Int)

    fun onVideoSizeChanged(videoSize: VideoSize)

    fun onSeekStarted()

    fun netStreamTrueFalse(netWorkStream: Boolean)

    fun onPlaybackUpdated()

    fun hasNetworkStream(): Boolean

    fun setTitleBar(title: String)

    fun onTouchEvent(e: MotionEvent)

    fun setResumePosition(resumePosition: Long)

    fun onBufferingStarted()

    fun onPlaybackStarted()

    /**
     * Nullable, so callers must handle the case where no filter is set.
     */
    val filter: VideoFilter?

    fun onPlaybackCompleted()

    fun onStopped()

    fun onErrorThumbnail()

    fun onPipChanged()

    fun showSettings()

    fun hideSubtitle()

    fun onSkipped(isForward: Boolean, skipTime: Int)

    fun showSubtitle()

    fun onIsPlayingChanged(isPlaying: Boolean)

    fun resetTimeLabels()

    fun hideControls()

    fun showScreenLockButton()

    fun showResizeTextra()

    fun updateTimeLabels(seekTime: String, totalTime: String)

    fun showMenuTop()

    fun hideSetting()

    fun hideMenuTop()

    fun updateTitle(title: String)

    fun updateRotation(rotationMode: Int)

    fun onSwipeDistance(distance: Float)

    fun resetUi()

    /**
     * Loop state is passed both as an int value and as a boolean flag.
     */
    fun updateLoopMode(value: Int, mLoopMode: Boolean)

    fun onDecoderSettings()

}
