/*
 * Provides a FrameLayout of media controls, inflated through data binding, that hands its
 * behaviour to a ControllerViewModel. The listeners set here are kept locally and also pushed to
 * any bound view model. bindViewModel pushes the kept listeners again, so listeners and view model
 * can be set in either order. mBinding exists only after onFinishInflate, so every method that
 * touches it must run after inflation. Key events, orientation changes and the player's end of
 * playback are turned into view model calls.
 */
package com.example.common_player.controller

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import com.example.common_player.CommonPlayerConfig
import com.example.common_player.databinding.CustomMediaControllerBinding
import com.example.common_player.viewmodal.ControllerViewModel
import com.velvodor.fenster.commonplayerlistener.IUiUpdateListener
import com.velvodor.fenster.commonplayerlistener.IVideoControllerStateListener
import com.ixrovel.themelibrary.R

class CustomController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Assigned in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: CustomMediaControllerBinding
    /**
     * Both listeners are kept here so that bindViewModel can hand them to a view model bound
     * later.
     */
    private var videoControllerStateListener: IVideoControllerStateListener? = null
    private var uiUpdateListener: IUiUpdateListener? = null

    /**
     * Marks the controls hidden in the view model and then asks the UI listener to show loading.
     * The GONE visibility reaches the state listener only when a UI listener is also set. An
     * IllegalArgumentException is logged and any other exception is dropped.
     */
    fun hideController() {
        try {
            mBinding.viewModel?.setControllerShowing(false)
            if (uiUpdateListener != null) {
                videoControllerStateListener?.setControlsVisibility(View.GONE)
            }
            mBinding.viewModel?.onControllerHide()
            uiUpdateListener?.showLoading()
        } catch (e: IllegalArgumentException) {
            Log.w("MediaController", "already removed")
        } catch (ignore: Exception) {
        }
    }

    /**
     * Listeners are handed over before setUpController, so the setup already sees them; the
     * lifecycle owner lets the binding observe the view model's data.
     */
    fun bindViewModel(mViewModel: ControllerViewModel?, lifecycleOwner: LifecycleOwner) {
        mBinding.viewModel = mViewModel
        mBinding.viewModel?.setVideoControllerStateListener(videoControllerStateListener)
        mBinding.viewModel?.setUiUpdateListener(uiUpdateListener)
        mBinding.viewModel?.setUpController()
        mBinding.lifecycleOwner = lifecycleOwner
    }

    /** Re-reads the player's state (play/pause icon, position) into the controls. */
    fun refresh() {
        mBinding.viewModel?.onMediaPlayerSet()
    }

    fun setRepeatMode(repeatMode: Int) {
        mBinding.viewModel?.updateRepeatMode(repeatMode)
    }

    /**
     * Media, space, back and menu keys are always consumed, but they act only on the first
     * ACTION_DOWN with repeatCount 0. A held key or its ACTION_UP therefore changes nothing. A
     * null event gives a null keyCode and falls to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val keyCode = event?.keyCode
        val isControllerKey =
            event != null && event.repeatCount == 0 && event.action == KeyEvent.ACTION_DOWN
        return when (keyCode) {
            KeyEvent.KEYCODE_HEADSETHOOK,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_SPACE -> {
                if (isControllerKey) {
                    mBinding.viewModel?.togglePlayPause(false)
                    // The same 2500 value is passed to showController by the play and pause keys.
                    mBinding.viewModel?.showController(2500, false)
                }
                true
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                if (isControllerKey) {
                    videoControllerStateListener?.let {
                        // Play acts only when the listener reports not playing; pressing play
                        // while playing is consumed with no controller refresh.
                        if (!it.isPlaying()) {
                            it.play()
                            mBinding.viewModel?.updatePausePlay(true, false)
                            mBinding.viewModel?.showController(2500, false)
                        }
                    }
                }
                true
            }
            // Stop is handled exactly like pause: it only pauses, and does so only if the listener
            // reports playing.
            KeyEvent.KEYCODE_MEDIA_STOP,
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                if (isControllerKey) {
                    videoControllerStateListener?.let {
                        if (it.isPlaying()) {
                            it.pause()
                            mBinding.viewModel?.updatePausePlay(true, false)
                            mBinding.viewModel?.showController(2500, false)
                        }
                    }
                }
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_MUTE,
            KeyEvent.KEYCODE_CAMERA -> {
                super.dispatchKeyEvent(event)
            }
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_MENU -> {
                if (isControllerKey) {
                    // Back and menu are consumed on every event but reach the view model only on
                    // the first key-down.
                    mBinding.viewModel?.onBackKey()
                }
                true
            }
            else -> {
                super.dispatchKeyEvent(event)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any orientation other than landscape, including undefined, is passed on as portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.viewModel?.setLandscape(true)
        } else {
            mBinding.viewModel?.setLandscape(false)
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onFinishInflate() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = CustomMediaControllerBinding.inflate(inflater, this, true)
        // Each styling step has its own try, so a failing resource skips neither the other step
        // nor the layout listener.
        try {
            mBinding.mediaControllerBottomRoot.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.gradient_bg,
                null
            )
        } catch (ignored: Exception) {
        }
        try {
            mBinding.ok.setImageResource(com.example.common_player.R.drawable.ic_done_white)
        } catch (ignored: Exception) {
        }
        // Runs on the first global layout and then removes itself. It sets the landscape flag from
        // this controller's measured size, not the gestures area's; equal width and height count
        // as landscape.
        mBinding.mediaControllerGesturesArea.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (measuredWidth >= measuredHeight) {
                    mBinding.viewModel?.setLandscape(true)
                } else {
                    mBinding.viewModel?.setLandscape(false)
                }
            }
        })
        super.onFinishInflate()
    }

    /**
     * Stored for a later bindViewModel and forwarded now if a view model is already bound.
     */
    fun setUiUpdateStateListener(mUiUpdateListener: IUiUpdateListener?) {
        uiUpdateListener = mUiUpdateListener
        mBinding.viewModel?.setUiUpdateListener(mUiUpdateListener)
    }

    /**
     * Same pattern as the UI listener: kept for bindViewModel and forwarded to any view model
     * bound now.
     */
    fun setVideoControllerStateListener(mVideoControllerStateListener: IVideoControllerStateListener) {
        videoControllerStateListener = mVideoControllerStateListener
        mBinding.viewModel?.setVideoControllerStateListener(mVideoControllerStateListener)
    }

    /**
     * Each call adds a new listener, so two calls on one player register two. A null player skips
     * the listener but still refreshes the view model.
     */
    fun setMediaPlayer(player: ExoPlayer?) {
        player?.addListener(object : Player.Listener {
            override fun onTracksChanged(tracks: Tracks) {
                super.onTracksChanged(tracks)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    // The seek bar is shown only when config exists and auto-play is off; with a
                    // null config, null == false is false, so nothing happens.
                    if (config?.isAutoPlay() == false) uiUpdateListener?.setSeekBarVisibility(
                        View.VISIBLE
                    )
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {

            }



            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            }

            override fun onPlayerError(error: PlaybackException) {
            }


            override fun onPositionDiscontinuity(reason: Int) {
            }

            override fun onRepeatModeChanged(repeatMode: Int) {

            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

            }
        })
        mBinding.viewModel?.onMediaPlayerSet()
    }

    /**
     * Setting null keeps the view model's previous double-tap setting. A value set before any view
     * model is bound is not passed on by bindViewModel.
     */
    var config: CommonPlayerConfig? = null
        set(value) {
            field = value
            // The controls take the double-tap seek setting from it.
            value?.let { mBinding.viewModel?.setDoubleTapSkip(it.isDoubleTapSeek()) }
        }

}
