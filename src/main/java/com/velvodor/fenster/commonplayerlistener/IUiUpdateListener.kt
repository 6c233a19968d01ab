/*
 * Callback contract through which the player drives its screen: lifecycle and buffering states,
 * gestures, control and menu visibility, subtitles, time labels, rotation, loop mode and errors.
 * The first block of members has no body, so every implementer must supply them. The later block
 * has default bodies, so a screen overrides only what it needs. Many of these defaults do nothing,
 * while others only rename a call and forward it to an abstract member. Overriding that abstract
 * member therefore changes both names at once.
 */
package com.velvodor.fenster.commonplayerlistener

import android.graphics.Bitmap
import android.view.MotionEvent

import androidx.media3.common.VideoSize

import com.velvodor.fenster.VideoFilter

interface IUiUpdateListener {

    fun onPrepared()

    fun showScreenshot(path: String,bitmap: Bitmap?)

    fun onResumed()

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

    fun onTouchEvent(e: MotionEvent): Boolean

    fun setResumePosition(resumePosition: Long)

    fun onBufferingStarted()

    fun onPlaybackStarted()

    fun getFilter(): VideoFilter?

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

    fun updateLoopMode(value: Int, mLoopMode: Boolean)

    fun onDecoderSettings()


    // Callbacks of the newer players (ExoPlayerImplement, IjkPlayerImpl, ControllerViewModel).
    // They do nothing unless the screen overrides them.
    fun closePlayer() {}
    fun hideLoading() {}
    fun showLoading() {}
    fun hideMenu() {}
    /**
     * Auto-play of the next item stays off unless a screen overrides this.
     */
    fun isAutoPlayNext(): Boolean = false
    /**
     * A null filter and VideoFilter.NONE both count as inactive. getFilter is called twice, so it
     * should return the same value on both calls.
     */
    fun isFilterActive(): Boolean = getFilter() != null && getFilter() != VideoFilter.NONE
    fun isFullscreen(): Boolean = isFullScreenMode()
    fun onAudioFocusLost() {}
    fun onBackgroundPlayChanged(enabled: Boolean) {}
    fun onBackgroundPlayEnabled() {}
    fun onClose() {}
    fun onDecoderChanged() {}
    fun onFloatingStarted() {}
    /**
     * Both network-stream setters end in netStreamTrueFalse, so overriding that one member covers
     * both names.
     */
    fun onNetworkStreamChanged(isNetworkStream: Boolean) = netStreamTrueFalse(isNetworkStream)
    fun setNetworkStream(isNetworkStream: Boolean) = netStreamTrueFalse(isNetworkStream)
    /**
     * The options button opens the same settings view as showSettings.
     */
    fun onOptionsClicked() = showSettings()
    fun onFilterClicked() {}
    fun onPaused() {}
    fun onPlayClicked() {}
    fun onPlayInBackgroundChanged(enabled: Boolean) {}
    fun onPlaybackNotReady() {}
    fun onPlaybackNotified() {}
    /**
     * Reaching the ready state is handled the same way as onPrepared.
     */
    fun onPlayerReady() = onPrepared()
    fun onPlaying() {}
    /**
     * repeatMode is passed as value and repeatCurrent as mLoopMode, keeping the argument order.
     */
    fun onRepeatModeChanged(repeatMode: Int, repeatCurrent: Boolean) = updateLoopMode(repeatMode, repeatCurrent)
    fun setRepeatMode(repeatMode: Int, repeatCurrent: Boolean) = updateLoopMode(repeatMode, repeatCurrent)
    fun onResumePositionChanged(position: Long) = setResumePosition(position)
    fun onResumePositionSaved() {}
    fun onSourcePrepared() {}
    fun onStartRequested() {}
    fun onTouchUp() {}
    /**
     * An unsupported format is reported through the general onError path.
     */
    fun onUnsupportedFormat() = onError()
    /**
     * Completion of a video uses the same handling as onPlaybackCompleted.
     */
    fun onVideoCompleted() = onPlaybackCompleted()
    fun onVideoListSaved() {}
    fun seekToResume(position: Long) {}
    fun setLoaderVisibility(visibility: Int) {}
    fun setRotation(rotation: Int) = updateRotation(rotation)
    fun setScreenLocked(locked: Boolean) = onScreenLocked(locked)
    fun setSeekBarVisibility(visibility: Int) {}
    fun setSubtitleTitle(title: String?) {}
    /**
     * updateTitle takes a non-null String, so a null title is passed as an empty one.
     */
    fun setTitle(title: String?) = updateTitle(title ?: "")
    fun setTitleVisibility(visibility: Int) {}
    fun showSubtitles() = showSubtitle()
    fun updateProgress(position: Int) {}
    fun updateTimeText(currentPosition: String, totalDuration: String) = updateTimeLabels(currentPosition, totalDuration)
}
