/*
 * ViewModel behind a video player's on-screen controller: it holds the observable flags, icons and
 * labels that the layout binds to, and it forwards user actions to an
 * IVideoControllerStateListener for playback and an IUiUpdateListener for screen changes. Player
 * state comes either from the Media3 player reached through the controller listener or from the
 * IjkVideoView, chosen by isExoPlayerActive. Touches on the gesture area go through madeModify and
 * ScaleListener. They produce double-tap skips, swipes for seek, volume and brightness, and pinch
 * zoom with two-finger pan, all built up in one shared Matrix that is pushed to the active surface
 * after each event. Two main-looper handlers queue work: what 1 hides the controls and what 2
 * refreshes progress on whole-second boundaries. Call the setters for listeners, views and
 * activity, then initializeUi, before touches arrive, because the matrix value buffer and the
 * scale detector are created there.
 */
package com.example.common_player.viewmodal

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import android.view.ViewParent
import android.widget.SeekBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.example.base.AppContextImpl
import com.example.base.utils.ResourceProvider
import com.example.base.utils.currentTimeMillis
import com.example.base.utils.getBoolean
import com.example.base.utils.getBooleanFromAppContext
import com.example.base.utils.getIntFromAppContext
import com.example.base.utils.getIntFromAppContextWithDefault
import com.example.base.utils.putBooleanToAppContext
import com.example.common_player.CommonPlayerConfig
import com.velvodor.fenster.activity.MyApplication
import com.velvodor.fenster.bookmark.BookMarkData
import com.velvodor.fenster.bookmark.BookMarkDataItem
import com.velvodor.fenster.commonplayerlistener.IUiUpdateListener
import com.velvodor.fenster.commonplayerlistener.IVideoControllerStateListener
import com.velvodor.fenster.controller.JCUtils
import com.velvodor.fenster.model.VideoFileInfo
import com.velvodor.fenster.play.RepeatConstants
import com.velvodor.fenster.screenshot.IScreenshotsListener
import com.velvodor.fenster.screenshot.ScreenShotsAsyncTask
import com.velvodor.fenster.view.IjkVideoView
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeAppContextImpl
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.previewseekbar.PreviewSeekBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Implements IScreenshotsListener so that the ScreenShotsAsyncTask started in takeScreenshot
 * reports its result back through onScreenshotTaken.
 */
@UnstableApi
class ControllerViewModel : ViewModel(), IScreenshotsListener {
    companion object {
        /**
         * Smallest allowed gap between two bookmarks, in milliseconds; isBookmarkAllowed rejects a
         * new point closer than this to any existing one.
         */
        private const val MIN_TIME_MS: Long = 1000L
        /**
         * Longest time, in milliseconds, between two ACTION_DOWN events for the second one to
         * count as a double tap.
         */
        private const val CLICK_GAP: Long = 400L
        /**
         * Milliseconds of seek produced by a horizontal swipe across the full screen width. With a
         * width of 1080 px and dx = 540 px, the seek target moves by 60000 ms.
         */
        private const val MAX_SEEK_TIME = 120000
    }

    /**
     * Lets madeModify load the volume and brightness gesture preferences once, on the first touch,
     * rather than on every event.
     */
    private var isGestureInitialized = false

    val batteryVisible = ObservableBoolean(false)
    val topBarVisible = ObservableBoolean(false)
    val centerVisible = ObservableBoolean(false)
    val sideVisible = ObservableBoolean(false)
    val seekVisible = ObservableBoolean(false)
    val extraVisible = ObservableBoolean(false)
    val subtitleVisible = ObservableBoolean(false)

    // set by the scale gesture, makes the next toggleControls() call a no-op
    private var skipToggle = false
    /**
     * Must be set before initializeUi, which uses it to get the AudioManager and build the
     * ScaleGestureDetector; toggleMute and onPlaybackSpeedClick read it too.
     */
    var activity: Activity? = null
    private var isMuted = false
    var titleText = ObservableField("")
    var bookMarkData: BookMarkData? = null
    var gestureDetector: GestureDetector? = null

    //listeners
    private var videoControllerListener: IVideoControllerStateListener? = null
    private var uiListener: IUiUpdateListener? = null

    /**
     * Main controller visibility flag. toggleControls, showControllerFor, hideControls and
     * updateControllerVisibility all write it and keep it in step with isBottomActive and
     * playVisible.
     */
    var controllerVisible = ObservableBoolean(true)
    var titleVisible = ObservableBoolean(false)
    val batteryTimeVisible = ObservableBoolean(false)
    val isBottomActive = ObservableBoolean(true)
    val isFullscreenLocked = ObservableBoolean(false)
    val lockEnabled = ObservableBoolean(false)
    val seekDotsState = ObservableBoolean(true)
    val lockVisible = ObservableBoolean(false)
    val timeVisible = ObservableBoolean(false)
    val extraOptionVisible = ObservableBoolean(true)
    val unlockedVisible = ObservableBoolean(true)
    val unlockedTopVisible = ObservableBoolean(true)
    val unlockedBottomVisible = ObservableBoolean(true)
    val durationLabel = ObservableField<String>()
    val currentTimeLabel = ObservableField<String>()
    var playLabel: ObservableField<String> = ObservableField()
    var speedText = ObservableField("1.0X")
    var clockLabel = ObservableField<String>()
    var subtitleText = ObservableField<String>()

    /**
     * Only updateProgress sets this, and only when the player reports a positive length.
     * onStopTrackingTouch uses it to turn a seek bar value into milliseconds.
     */
    var videoDuration: Long = 0
        private set
    var config: CommonPlayerConfig? = null
    var volume = 0f
    /**
     * Playback position in thousandths of the duration, from 0 to 1000. For example, 30000 ms of
     * 120000 ms gives 250.
     */
    val progressValue = ObservableInt()
    var currentPosition: Long? = 0L
        private set

    var playStateIcon = ObservableInt(R.drawable.ic_new_player_pause)
    var volumeIcon = ObservableInt(R.drawable.ic_new_player_volume_up)
    var rotateIcon = ObservableInt(R.drawable.ic_new_player_screen_rotate)
    var fitIcon = ObservableInt(R.drawable.ic_new_player_iscreen_fit)
    var castIcon = ObservableInt()
    var batteryIcon = ObservableInt()
    var seekDots = ObservableInt()
    var lockIcon = ObservableInt()
    var seekBarProgress = ObservableInt()
    var repeatIcon = ObservableInt(R.drawable.ic_new_player_repeat_mode)

    //player related
    var isExoPlayerActive = ObservableBoolean(true)
    /**
     * Its inverse is what toggleAutoRotation writes to the AUTO_ROTATION preference.
     */
    var isAutoRotateEnabled = true
    private var screenOrientation = 0
    var rotation = 0
    /**
     * While true, updateProgress returns 0 without touching labels, both handlers stop
     * rescheduling ticks, and hideControls does nothing.
     */
    var isUserSeeking = false
    /**
     * Decides whether playVisible follows the controller when it is shown.
     */
    var showExtraControls = false
    var isBatteryTimeEnabled = true
    var isClockRunning = false
        private set

    private var isVolumeGesture = false
    private var isBrightnessGesture = false
    private var isSeekGesture = false
    private var isNetworkStream = false

    private var formatBuilder: StringBuilder? = null
    private var formatter: Formatter? = null
    /**
     * Starts as null and is set to true by the first scale event. Only when it reads true does a
     * pinch scale the view and a two-finger move pan the matrix.
     */
    private var isZoomEnabled: Boolean? = null
    private lateinit var matrixValues: FloatArray

    /**
     * Ids of the first and second touch pointers, where -1 means no pointer. Two-finger panning
     * needs both to be set, and the seek and volume swipes need the first to be 0 and the second
     * unset.
     */
    private var pointerId1 = -1
    private var pointerId2 = -1
    /**
     * Accumulates pinch scale and pan translation for the whole session. It is read and written by
     * both ScaleListener and madeModify, and applied to the surface at the end of each
     * gesture-area event.
     */
    var matrix = Matrix()
    /**
     * Bounds for currentScale; ScaleListener clamps the product of the scale factors into this
     * range.
     */
    var minScale: Float = 0.5f
    var maxScale: Float = 5.0f
    var currentScale: Float = 1f
    /**
     * A horizontal swipe is only treated as a seek while this is not 7.
     */
    var lastTouchGesture = -1
    /**
     * The swipe classification in ACTION_MOVE only runs while this is 2.
     */
    var gestureType = 2

    private var screenWidth = 0
    private var screenHeight = 0
    private var audioManager: AudioManager? = null
    var scaleDetector: ScaleGestureDetector? = null
    private var isControlsShown = false
    private var isRepeatOne = false
    private var playerView: PlayerView? = null
    private var ijkView: IjkVideoView? = null
    var isFloatingRequested = false

    var isVolumeGestureEnabled = true
    var isBrightnessGestureEnabled = true

    /**
     * fitIcons, fitModes and fitLabels are read at the same index, textureResizeIndex. Keep the
     * three arrays equal in length and in the same order.
     */
    private var fitIcons = intArrayOf(
        R.drawable.ic_new_player_iscreen_fit,
        R.drawable.ic_new_player_streach,
        R.drawable.ic_new_player_crop2
    )
    private var fitModes = intArrayOf(0, 3, 4)
    private var fitLabels: Array<Int> = arrayOf(
        R.string.fit,
        R.string.stretch,
        R.string.crop
    )
    private var textureResizeIndex = 0
    /**
     * stretchIcons, stretchModes and stretchLabels serve the ijk view in the same way, indexed by
     * ijkResizeIndex. Keep them equal in length.
     */
    private var stretchIcons = intArrayOf(
        R.drawable.ic_new_player_iscreen_fit,
        R.drawable.ic_new_player_streach
    )
    private var stretchModes = intArrayOf(0, 3)
    private var stretchLabels = arrayOf(
        "FIT",
        "STRETCH"
    )
    /**
     * Kept apart from textureResizeIndex, so each backend remembers its own place in its cycle.
     */
    private var ijkResizeIndex = 0

    var resourceProvider = ResourceProvider.getInstance()

    var isDoubleTapActive = false
    private var isComingFromPrivate = false

    //A-B
    private var startPositionMs: Long = 0
    /**
     * A and B points of the A-B repeat, in milliseconds. A value of 0 means unset, which is why
     * applyAbRepeat requires both to be above 0.
     */
    private var endPositionMs: Long = 0
    /**
     * Set only by applyAbRepeat and cleared by resetAbRepeat. handleRepeatOff uses it to decide
     * between turning the repeat off and entering marking mode.
     */
    var abRepeatActive = false
        private set
    var abEndLabel = ObservableField("0.00")
    var abStartLabel = ObservableField("0.00")
    val castVisible = ObservableBoolean(false)
    val mirrorVisible = ObservableBoolean(false)
    val isOptionBarVisible = ObservableBoolean(true)
    /**
     * True while A and B are being marked, between handleRepeatOff and applyAbRepeat or
     * cancelAbRepeat. While it is true, updatePlayPauseState does not show the seek bar on pause.
     */
    val seekEnabledFlag = ObservableBoolean(false)

    var isPositionGestureEnabled = true
    var abSeekDots = ObservableInt()
    var playVisible = ObservableBoolean(true)
    val isLoadingActive = ObservableBoolean(false)
    var seekDotsBar = ObservableInt(0)

    /**
     * Reads the position-gesture preference on a background thread. Until the read finishes,
     * horizontal seek swipes use the default of true.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            isPositionGestureEnabled =
                getBoolean(MyApplication.getAppContext(), "POSITION_GESTURE_ENABLE", true)
        }
    }

    //skip
    private var isDoubleTapSkip = true
    /**
     * Seconds moved by a double tap on the left or right third of the screen. setSkipIndex
     * replaces it; 10 is the value before that.
     */
    private var skipSecondsValue = 10

    /**
     * Created on first use. Message 2 refreshes progress and reports it through onPipChanged, then
     * requeues itself at the next whole second while playing and not seeking. For example, at
     * position 12345 the next tick comes 655 ms later, at about 13000.
     */
    private val bookMarkHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 2) {
                    val position = updateProgress(true)
                    val player: Player? = videoControllerListener?.exoPlayer
                    val isPlaying = if (isExoPlayerActive.get()) {
                        player != null && player.playWhenReady
                    } else ijkView != null && ijkView!!.isPlaying()
                    if (!isUserSeeking && isPlaying) {
                        sendMessageDelayed(obtainMessage(2), 1000 - position % 1000)
                    }
                }
            }
        }
    }

    /**
     * Message 1 is the auto-hide: it hides the controls if playback is running, and otherwise
     * retries every 2500 ms, so the controls stay up while paused. Message 2 is the progress tick
     * shown while the controls are visible.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val player: Player? = videoControllerListener?.exoPlayer

            val isPlaying = if (isExoPlayerActive.get()) {
                player != null && player.playWhenReady
            } else ijkView != null && ijkView!!.isPlaying()

            when (msg.what) {
                1 -> {
                    if (isPlaying) {
                        hideControls()
                    } else {
                        // Removing earlier hide messages before queuing the retry keeps exactly
                        // one pending hide.
                        val newMsg = obtainMessage(1)
                        removeMessages(1)
                        sendMessageDelayed(newMsg, 2500)
                    }
                }

                2 -> {
                    val pos = updateProgress(false).toInt()
                    // Ticks stop as soon as the user drags the seek bar, the controls hide or
                    // playback pauses. showControllerFor and onStopTrackingTouch start them again.
                    if (!isUserSeeking && isControlsShown && isPlaying) {
                        val newMsg = obtainMessage(2)
                        // The delay lines up the next tick with the next whole second of playback.
                        // At pos 4200 the next message is sent after 800 ms.
                        sendMessageDelayed(newMsg, (1000 - pos % 1000).toLong())
                    }
                }
            }
        }
    }

    var startPoint = PointF()
    var lastPoint = PointF()

    private var isFirstTapPending = false
    private var lastTapTime = 0L
    private var isDownHandled = false
    private var downX = 0f
    private var downY = 0f
    private var startSeekPosition = 0
    private var volumeStart = -1
    private var seekTargetMs = 0L

    private var maxTranslateX = 0.0f
    private var maxTranslateY = 0.0f

    /**
     * Consumes every touch, because it always returns true, and swallows any exception thrown by
     * the gesture code. The UI listener hears about ACTION_UP before the gesture detector and
     * madeModify process it.
     */
    val touchListener = View.OnTouchListener { view, event ->
        try {
            if (event != null && event.actionMasked == MotionEvent.ACTION_UP) {
                uiListener?.onTouchUp()
            }
            gestureDetector?.onTouchEvent(event)
            madeModify(view, event)
        } catch (e: Exception) {
        }
        true
    }

    val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        // Only changes made by the user are passed on. Changes made by updateProgress through data
        // binding arrive with fromUser false and are ignored here.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                if (seekBar is PreviewSeekBar) {
                    seekBar.delegate?.onProgressChanged(progress, fromUser)
                }
                if (videoControllerListener != null) {
                    videoControllerListener?.onSeekProgressChanged(progress)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // An hour-long hide delay keeps the controls up for the whole drag.
            // onStopTrackingTouch replaces it with the normal 2500 ms.
            showControllerFor(3600000, false)
            isUserSeeking = true
            if (videoControllerListener != null) {
                uiListener?.hideControls()
            }
            // Stopping the progress ticks stops updateProgress from moving the thumb under the
            // user's finger.
            mHandler.removeMessages(2)
            var parent: ViewParent? = seekBar?.parent
            // Walks every ancestor, so no scrolling parent can take the drag away from the seek
            // bar.
            while (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true)
                parent = parent.parent
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (seekBar is PreviewSeekBar) {
                seekBar.delegate?.onStopTrackingTouch()
            }
            // The seek bar value is in thousandths. With videoDuration 200000 ms and progress 250,
            // the seek goes to 50000 ms.
            seekToTime(videoDuration * seekBar?.progress!! / 1000)
            // isUserSeeking must be false before the two handlers are started, or both would skip
            // their update and not requeue.
            isUserSeeking = false
            showControllerFor(2500, false)
            mHandler.sendEmptyMessage(2)
            bookMarkHandler.sendEmptyMessage(2)
        }
    }

    /**
     * Drops pending hide and progress messages so that the main-looper handler does not act on
     * this ViewModel after it is cleared.
     */
    override fun onCleared() {
        mHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    fun setPlayerView(mPlayerView: PlayerView?) {
        this.playerView = mPlayerView
    }

    fun setUiListener(mUiUpdateListener: IUiUpdateListener?) {
        this.uiListener = mUiUpdateListener
    }

    fun setVideoControllerListener(mVideoControllerStateListener: IVideoControllerStateListener?) {
        this.videoControllerListener = mVideoControllerStateListener
    }

    fun setNetworkStream(networkStream: Boolean) {
        this.isNetworkStream = networkStream
    }

    fun setDoubleTapSkip(enabled: Boolean) {
        this.isDoubleTapSkip = enabled
    }

    /**
     * Passes the stored rotation value to the UI listener and then hides the controls.
     */
    fun rotateScreen() {
        uiListener?.setRotation(rotation)
        hideControls()
    }

    /**
     * Sets the dots bar to 48 dp only while its height is 0, so repeated calls leave an existing
     * height alone.
     */
    fun ensureSeekDotsVisible() {
        if (this.seekDotsBar.get() == 0) {
            this.seekDotsBar.set(dpToPx(48))
        }
    }

    fun hideSeekDotsBar() {
        seekDotsBar.set(dpToPx(0))
    }

    fun updateTimeLabel(newPosition: Long) {
        currentTimeLabel.set(JCUtils.formatDuration(newPosition))
    }

    /**
     * Preferences are read on a background dispatcher and applied on Main. setDoubleTapSkip runs
     * before setSkipIndex because setSkipIndex ignores the index when double-tap skip is off. A
     * stored skip index of 1, the default, means 10 seconds.
     */
    fun initializeUi() {
        viewModelScope.launch(Dispatchers.Default) {
            val repeatMode = getIntFromAppContext("REPEAT_MODE")
            setDoubleTapSkip(getBooleanFromAppContext("DOUBLE_TAP_VIDEO_SKIP", true))
            val skipIndex = getIntFromAppContextWithDefault(
                "DOUBLE_TAP_VIDEO_SKIP_TIME",
                1
            )
            withContext(Dispatchers.Main) {
                setRepeatMode(repeatMode)
                setSkipIndex(skipIndex)
                // madeModify reads this buffer on every touch, so this block must have run before
                // the first gesture reaches it.
                matrixValues = FloatArray(9)
                formatBuilder = StringBuilder()
                formatter = Formatter(formatBuilder, Locale.getDefault())
                activity?.let {
                    audioManager = it.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    scaleDetector = ScaleGestureDetector(it, ScaleListener())
                }
                updateCastIcon()
            }
        }
    }

    /**
     * Logs the analytics event and marks the screen locked. toggleControls then flips the
     * controls, or is consumed by a pending skipToggle, and hideControls makes sure they end
     * hidden. Any exception is swallowed.
     */
    fun lockControls() {
        try {
            FirebaseAnalyticsUtils.logEventWithParam(
                AppContextImpl.getAppContext(),
                "PlayerScreen_ThreeDots",
                "LockControls",
                "LockControls"
            )
            isFullscreenLocked.set(true)
            uiListener?.setTitleVisibility(View.INVISIBLE)
            uiListener?.setScreenLocked(true)
            toggleControls()
            hideControls()
            unlockedVisible.set(false)
            unlockedTopVisible.set(false)
            unlockedBottomVisible.set(false)

        } catch (ignore: Exception) {
        }

    }

    fun onPlaybackStarted() {
        uiListener?.onPlaybackStarted()
    }

    /**
     * Does nothing until a controller listener is attached.
     */
    fun onPlaybackFinished() {
        videoControllerListener?.let {
            uiListener?.onPlaybackCompleted()
            hideControls()
        }
    }

    /**
     * Multiplies currentScale by each scale factor and clamps it to minScale and maxScale. When
     * clamping happens, the factor is recomputed so the matrix scales by the clamped ratio. For
     * example, a scale of 4.0 and a factor of 1.5 give 6.0, which becomes 5.0 with a factor of
     * 1.25.
     */
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {

            try {
                // The first scale event assigns isZoomEnabled from a background coroutine. The
                // view is resized only once a later read sees true.
                if (isZoomEnabled == null) {
                    viewModelScope.launch(Dispatchers.Default) {
                        isZoomEnabled = true
                    }
                }

                var scaleFactor = detector.scaleFactor
                val previousScale: Float = currentScale
                currentScale *= scaleFactor
                if (currentScale > maxScale) {
                    currentScale = maxScale
                    scaleFactor = maxScale / previousScale
                } else if (currentScale < minScale) {
                    currentScale = minScale
                    scaleFactor = minScale / previousScale
                }

                if (isZoomEnabled == true) {
                    if (isExoPlayerActive.get()) {
                        playerView?.scaleX = currentScale
                        playerView?.scaleY =
                            currentScale
                    } else {
                        ijkView?.scaleX = currentScale
                        ijkView?.scaleY =
                            currentScale
                    }

                    val currentTime =
                        JCUtils.formatDuration(currentDuration())
                    // The zoom level is shown where the time labels normally go. A scale of 1.5
                    // shows as "150%" next to the duration.
                    val selectedZoom = (currentScale * 100).toInt()
                    uiListener?.updateTimeLabels(
                        "$selectedZoom%",
                        currentTime
                    )

                    val screenWidth = resourceProvider.screenWidth
                    val screenHeight = resourceProvider.screenHeight

                    // Pan limits are recomputed only at 1.2x and above, as the overflow of the
                    // scaled screen. With a width of 1080 at 2.0x, maxTranslateX is 1080. Vertical
                    // overflow is allowed only under the orientation condition below; otherwise it
                    // stays 0.
                    if (currentScale >= 1.2f) {
                        maxTranslateX = screenWidth * currentScale - screenWidth
                        maxTranslateY = 0.0f
                        val orientation: Int? = AppContextImpl.getAppContext()
                            ?.resources?.configuration?.orientation
                        if (screenOrientation
                            == Configuration.ORIENTATION_PORTRAIT || (orientation != null) && (orientation
                                    == Configuration.ORIENTATION_LANDSCAPE)
                        ) {
                            maxTranslateY = screenHeight * currentScale - screenHeight
                        }

                        if (screenWidth < 0 && screenHeight < 0) {
                            matrix.postScale(
                                scaleFactor,
                                scaleFactor,
                                detector.focusX,
                                detector.focusY
                            )
                            matrix.getValues(matrixValues)
                            val transX: Float = matrixValues[Matrix.MTRANS_X]
                            val transY: Float = matrixValues[Matrix.MTRANS_Y]

                            // When the pinch shrinks the view, translation is pulled back into the
                            // range from -maxTranslate to 0 on each axis. A transX of 50 is moved
                            // by -50 to end at 0.
                            if (scaleFactor < 1) {
                                if (transX < -maxTranslateX) {
                                    matrix.postTranslate(-(transX + maxTranslateX), 0.0f)
                                } else if (transX > 0) {
                                    matrix.postTranslate(-transX, 0.0f)
                                }

                                if (transY < -maxTranslateY) {
                                    matrix.postTranslate(0.0f, -(transY + maxTranslateY))
                                } else if (transY > 0) {
                                    matrix.postTranslate(0.0f, -transY)
                                }
                            }
                        } else {
                            matrix.postScale(
                                scaleFactor,
                                scaleFactor,
                                detector.focusX,
                                detector.focusY
                            )
                            if (scaleFactor < 1) {
                                matrix.getValues(matrixValues)
                                val transX: Float = matrixValues[Matrix.MTRANS_X]
                                val transY: Float = matrixValues[Matrix.MTRANS_Y]

                                if (scaleFactor < 1) {
                                    // With a positive width only the vertical offset is clamped
                                    // here. The horizontal offset is clamped by the two-finger pan
                                    // in ACTION_MOVE.
                                    if (screenWidth > 0) {
                                        if (transY < -maxTranslateY) {
                                            matrix.postTranslate(0.0f, -(transY + maxTranslateY))
                                        } else if (transY > 0) {
                                            matrix.postTranslate(0.0f, -transY)
                                        }
                                    } else if (transX < -maxTranslateX) {
                                        matrix.postTranslate(-(transX + maxTranslateX), 0.0f)
                                    } else if (transX > 0) {
                                        matrix.postTranslate(-transX, 0.0f)
                                    }
                                }
                            }
                        }

                        // The matrix is applied here only when the ExoPlayer surface is a
                        // TextureView. skipToggle makes the delayed toggle after this pinch's
                        // ACTION_UP leave the controls as they are.
                        if (playerView?.videoSurfaceView is TextureView) {
                            (playerView?.videoSurfaceView as TextureView).setTransform(
                                this@ControllerViewModel.matrix
                            )
                            this@ControllerViewModel.skipToggle = true
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (ex: OutOfMemoryError) {
            }
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            pointerId1 = pointerId2
            return true
        }

    }

    fun setIjkView(ijkVideoView: IjkVideoView?) {
        this.ijkView = ijkVideoView
    }

    fun keepScreenOn() {
    }

    fun clearGestureState() {
    }

    /**
     * Keeps isDoubleTapActive true for 700 ms. That is longer than the 400 ms delayed toggle
     * queued on ACTION_UP, so a double tap does not also show or hide the controls.
     */
    fun setSeekTime() {
        viewModelScope.launch(Dispatchers.Default) {
            delay(700)
            isDoubleTapActive = false
        }
    }

    /**
     * A pending skipToggle, set by a pinch, uses up this call and changes nothing. Otherwise the
     * call flips between the hidden and shown states and always ends by notifying the UI listener.
     */
    fun toggleControls() {
        if (skipToggle) {
            skipToggle = false
            return
        }

        if (controllerVisible.get()) {
            controllerVisible.set(false)
            isBottomActive.set(
                false
            )
            videoControllerListener?.setControlsVisibility(View.GONE)
            if (playVisible.get()) {
                playVisible.set(false)
            }

            updateTitleVisibility(false)
            hideControls()
        } else {
            controllerVisible.set(true)
            isBottomActive.set(

                true
            )
            videoControllerListener?.setControlsVisibility(View.VISIBLE)
            if (showExtraControls) {
                playVisible.set(true)
            } else {
                playVisible.set(false)
            }

            updateTitleVisibility(true)
            // isControlsShown is cleared first so that showControllerDefault goes through the full
            // show path in showControllerFor, not just the rescheduling.
            isControlsShown = false
            showControllerDefault()
        }
        uiListener?.onPlaybackUpdated()
    }

    fun releasePlayerAndHide() {
        uiListener?.setSeekBarVisibility(View.GONE)
        videoControllerListener?.releasePlayer()
    }

    /**
     * Asks the controller listener to toggle playback, then refreshes the play/pause icon. On API
     * levels above N the refresh runs on Main 100 ms later, so the state it reads follows the
     * toggle. The flag is passed on as fromPip.
     */
    fun doPauseResume(v: Boolean) {
        videoControllerListener?.togglePlayPause()
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                viewModelScope.launch(Dispatchers.Main) {
                    delay(100)
                    updatePlayPauseState(true, v)
                }
            } else {
                updatePlayPauseState(true, v)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Floating playback is offered only for local files; network streams get a warning toast
     * instead.
     */
    fun onNetworkStreamFloating() {
        if (!isNetworkStream) {
            isFloatingRequested = true
            uiListener?.onFloatingStarted()
        } else {
            resourceProvider.showWarningToast(R.string.network_stream_floating_player)
        }
    }

    /**
     * Logs the analytics event either way. Background play starts only for local files.
     */
    fun playInBackground() {
        FirebaseAnalyticsUtils.logEventWithParam(
            AppContextImpl.getAppContext(),
            "AllVideos_Backgroundplay",
            "AllVideos_Backgroundplay",
            "AllVideos_Backgroundplay"
        )
        if (!isNetworkStream) {
            videoControllerListener?.startBackgroundPlay()
        } else {
            resourceProvider.showWarningToast(R.string.play_background_not_supported)
        }
    }

    /**
     * Formats a 12-hour time with AM/PM in the default locale and sets the label only when the
     * text changes, compared without case. An unset label becomes the text "null", so the first
     * call always sets it.
     */
    fun updateClock() {
        val date = Date()
        val stringDate: String =
            SimpleDateFormat("hh:mm a").format(date)
        val shownClock = "" + clockLabel.get()
        if (!TextUtils.isEmpty(stringDate) && !shownClock.equals(stringDate, true)) {
            clockLabel.set(stringDate)
        }
    }

    /**
     * Maps index 1 to 6 onto 10, 15, 20, 25, 30 and 35 seconds. Any other index, or double-tap
     * skip being off, keeps the previous value.
     */
    private fun setSkipIndex(index: Int) {
        if (isDoubleTapSkip) {
            when (index) {
                1 -> skipSecondsValue = 10
                2 -> skipSecondsValue = 15
                3 -> skipSecondsValue = 20
                4 -> skipSecondsValue = 25
                5 -> skipSecondsValue = 30
                6 -> skipSecondsValue = 35
            }
        }
    }

    /**
     * Runs only when the controls are marked shown and no seek bar drag is going on. It stops
     * progress ticks, clears every visibility flag, tells both listeners, then starts the battery
     * and clock display.
     */
    fun hideControls() {

        if (!isUserSeeking && isControlsShown) {
            // Cleared first: the UI listener's hideControls comes back here.
            isControlsShown = false
            try {
                mHandler.removeMessages(2)
                controllerVisible.set(false)
                playVisible.set(false)
                isBottomActive.set(
                    false
                )
                updateTitleVisibility(false)
                videoControllerListener?.setControlsVisibility(View.GONE)
                showBatteryTime()
                uiListener?.hideControls()

            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Waits 350 ms, then starts the clock timer on Main. Nothing happens while the battery and
     * time display is disabled.
     */
    fun showBatteryTime() {
        if (isBatteryTimeEnabled) {
            viewModelScope.launch(Dispatchers.Default) {
                delay(350)
                withContext(Dispatchers.Main) {
                    setBatteryClockUpdateTimer()
                }
            }
        }
    }

    /**
     * Outside fullscreen, the first call refreshes progress and the play icon and shows the
     * controls; calls while already shown skip that step. In fullscreen, or with no UI listener,
     * where the comparison is not false, it only marks the controls shown. Every call starts a
     * progress tick. A nonzero time replaces any pending hide with one after that many
     * milliseconds, while 0 leaves the pending hide in place.
     */
    fun showControllerFor(timeInMilliSeconds: Int, controllerVisible: Boolean) {
        if (uiListener?.isFullscreen() == false) {
            if (!isControlsShown) {
                updateProgress(false)
                updatePlayPauseState(false, false)
                this@ControllerViewModel.controllerVisible.set(true)
                if (showExtraControls) {
                    playVisible.set(true)
                } else {
                    playVisible.set(false)
                }

                isBottomActive.set(
                    true
                )
                updateTitleVisibility(true)
                isControlsShown = true
                if (videoControllerListener != null) {
                    uiListener?.setTitleVisibility(View.VISIBLE)
                    videoControllerListener?.setControlsVisibility(
                        View.VISIBLE
                    )
                }
            }
        } else {
            isControlsShown = true
        }
        mHandler.sendEmptyMessage(2)
        val message = mHandler.obtainMessage(1)
        if (timeInMilliSeconds != 0) {
            mHandler.removeMessages(1)
            mHandler.sendMessageDelayed(message, timeInMilliSeconds.toLong())
        }
        // The parameter shadows the field, so this@ is needed here. Passing true shows the rest of
        // the controls but clears the controller flag.
        if (controllerVisible) {
            this@ControllerViewModel.controllerVisible.set(false)
        }
    }

    /**
     * Stops the bookmark progress ticks. Exceptions and Errors are swallowed.
     */
    fun removeBookmarkUpdates() {
        try {
            bookMarkHandler.removeMessages(2)
        } catch (ignore: Exception) {
        } catch (ignore: Error) {
        }
    }

    /**
     * Starts the bookmark progress tick at once.
     */
    fun resetSeekMessages(timeInMilliSeconds: Int) {
        try {
            bookMarkHandler.sendEmptyMessage(2)
            if (timeInMilliSeconds != 0) {
                bookMarkHandler.removeMessages(1)
            }
        } catch (ignore: Exception) {
        } catch (ignore: Error) {
        }
    }

    /**
     * Handles only events whose view is the gesture area; for any other view it does nothing and
     * returns true. A first tap returns false early and skips the matrix update. Every other event
     * in the area ends by applying the matrix to the active surface and to the controller
     * listener.
     */
    fun madeModify(layoutPlayerView: View, event: MotionEvent): Boolean {
        if (!isGestureInitialized) {
            isGestureInitialized = true
            // Gesture preferences load in the background on the first touch, so the first swipes
            // see the default of true.
            viewModelScope.launch(Dispatchers.Default) {
                isVolumeGestureEnabled = getBoolean(
                    MyApplication.getAppContext(),
                    "VOLUME_GESTURE_ENABLE",
                    true
                )
                isBrightnessGestureEnabled = getBoolean(
                    MyApplication.getAppContext(),
                    "BRIGHTNESS_GESTURE_ENABLE",
                    true
                )
            }
        }

        // deltaX and deltaY hold the matrix translation from before this event reaches the scale
        // detector.
        matrix.getValues(matrixValues)
        scaleDetector?.onTouchEvent(event)
        val deltaX: Float = matrixValues[Matrix.MTRANS_X]
        val deltaY: Float = matrixValues[Matrix.MTRANS_Y]
        val currentTouchPoint = PointF(event.x, event.y)
        val x = event.x
        val y = event.y

        if (layoutPlayerView.id == com.example.common_player.R.id.media_controller_gestures_area) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startPoint.set(event.x, event.y)
                    lastPoint.set(startPoint)
                    pointerId1 = event.getPointerId(0)

                    // a second tap within CLICK_GAP is handled as a double tap
                    if (isFirstTapPending && currentTimeMillis() - lastTapTime <= CLICK_GAP) {
                        isFirstTapPending = false
                        isDoubleTapActive = true
                        setSeekTime()
                        screenWidth = resourceProvider.screenWidth

                        if (isDoubleTapSkip) {
                            if (event.x < screenWidth / 3) {
                                uiListener?.onSkipped(false, skipSecondsValue)
                                videoControllerListener?.skipSeconds(skipSecondsValue * 1000L)
                            } else if (event.x > (screenWidth / 3) * 2) {
                                uiListener?.onSkipped(true, skipSecondsValue)
                                videoControllerListener?.seekBy(skipSecondsValue * 1000L)
                            } else {
                                doPauseResume(false)
                            }
                        } else {
                            doPauseResume(false)
                        }
                    } else {
                        // A single tap records the screen size and the start point, clears the
                        // previous swipe type and takes the playback position as the base for a
                        // seek swipe.
                        screenHeight = resourceProvider.screenHeight
                        screenWidth = resourceProvider.screenWidth
                        isFirstTapPending = true
                        lastTapTime = currentTimeMillis()
                        isDownHandled = true
                        downX = x;
                        downY = y;
                        isVolumeGesture = false
                        isSeekGesture = false
                        isBrightnessGesture = false
                        startSeekPosition = currentPlayerPosition().toInt()
                        return false
                    }
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    startPoint.set(event.x, event.y)
                    lastPoint.set(startPoint)
                    // Storing the second pointer turns the next ACTION_MOVE into a two-finger pan,
                    // as long as zoom is enabled.
                    pointerId2 = event.getPointerId(event.actionIndex)
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    // If the first finger lifts, the remaining second pointer takes its place.
                    if (event.getPointerId(event.actionIndex) == pointerId1) {
                        pointerId1 = pointerId2
                    }

                    pointerId2 = -1
                }

                MotionEvent.ACTION_MOVE -> {
                    // Pans by the finger movement, clamped so that the matrix translation stays
                    // between -maxTranslate and 0 on each axis. With deltaX -100, maxTranslateX
                    // 1080 and a move of +150, the target is 50 > 0, so transX becomes 100 and the
                    // view ends at 0. startPoint is then reset, so each move adds only its own
                    // step.
                    if ((pointerId1 > -1) && (pointerId2 > -1) && (isZoomEnabled == true)) {
                        Log.d(this@ControllerViewModel.javaClass.name, "Two-point touch...")
                        isSeekGesture = false
                        isVolumeGesture = false
                        isDownHandled = false
                        var transX = currentTouchPoint.x - startPoint.x
                        var transY = currentTouchPoint.y - startPoint.y
                        val targetY = deltaY + transY
                        if (targetY > 0) {
                            transY = -deltaY
                        } else if (targetY < -maxTranslateY) {
                            transY = -(deltaY + maxTranslateY)
                        }
                        val targetX = deltaX + transX
                        if (targetX > 0) {
                            transX = -deltaX
                        } else if (targetX < -maxTranslateX) {
                            transX = -(deltaX + maxTranslateX)
                        }

                        matrix.postTranslate(transX, transY)
                        startPoint.set(currentTouchPoint.x, currentTouchPoint.y)
                    } else {
                        val dx = x - downX
                        var dy = y - downY

                        val absDx = abs(dx)
                        val absDy = abs(dy)

                        // The swipe type is locked once, when the first axis passes 80 px from the
                        // down point. Horizontal wins when both do: dx 90 with dy 200 is a seek. A
                        // vertical swipe is brightness on the left half and volume on the right.
                        if (gestureType == 2) {
                            if (!isSeekGesture && !isVolumeGesture && !isBrightnessGesture && (absDx > 80 || absDy > 80)) {
                                if (absDx >= 80) {
                                    // A seek needs exactly one finger, first pointer id 0, no
                                    // second pointer, lastTouchGesture other than 7 and the
                                    // position gesture enabled.
                                    if (lastTouchGesture != 7 && pointerId1 == 0 && pointerId2 == -1) {
                                        isSeekGesture = event.pointerCount == 1 && isPositionGestureEnabled
                                    }
                                } else {
                                    if (downX < screenWidth / 2) {
                                        // Taken together, the two tests accept any down point less
                                        // than 144 px below screenHeight.
                                        if (downY < screenHeight || downY - screenHeight < 144f) {
                                            isBrightnessGesture = isBrightnessGestureEnabled
                                        }
                                    } else {
                                        if (pointerId1 == 0 && pointerId2 == -1) {
                                            if (downY < screenHeight || (downY - screenHeight < 144f)) {
                                                if (event.pointerCount == 1) {
                                                    isVolumeGesture = isVolumeGestureEnabled
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (isSeekGesture) {
                            uiListener?.onFloatingStarted()
                            // The target is the position at finger down plus a share of
                            // MAX_SEEK_TIME matching the share of width swiped. With a start of
                            // 60000, a width of 1080 and dx of -270, the target is 30000 ms.
                            seekTargetMs =
                                (startSeekPosition + (dx * MAX_SEEK_TIME / screenWidth)).toLong()
                            videoControllerListener?.setSeekProgress(seekTargetMs)

                        }
                        if (isVolumeGesture) {
                            try {
                                if (videoControllerListener != null) {
                                    uiListener?.hideControls()
                                }
                                clearGestureState()

                                // dy is negated so that an upward swipe raises the volume.
                                dy = -dy

                                // The volume at the start of the gesture is captured on the first
                                // move and kept until ACTION_UP resets it to -1.
                                if (volumeStart < 0) {
                                    volumeStart = volume.toInt()
                                }
                                val start = volumeStart
                                // A full screen-height swipe adds 100 units, and the result is
                                // limited to 0 to 200. With a start of 50, a height of 2000 and a
                                // swipe up of 400 px, the volume becomes 70.
                                val mVolume = start + (100 * dy) / screenHeight
                                if ((0f <= mVolume) && (mVolume <= 200f)) {
                                    uiListener?.updateVolume(mVolume, start)
                                } else {
                                    if (mVolume >= 200f) {
                                        uiListener?.updateVolume(200F, start)
                                    } else {
                                        uiListener?.updateVolume(0F, start)
                                    }
                                }
                            } catch (ex: Exception) {
                                Log.e("VALUME ERROR", ex.toString())

                            }
                        }

                        if (isBrightnessGesture) {
                            // Passes the total vertical distance from the down point, positive for
                            // upward swipes.
                            uiListener?.onSwipeDistance(-dy)

                        }
                    }
                }

                // Clears both pointers so that a cancelled pinch does not leave panning active.
                MotionEvent.ACTION_CANCEL -> {
                    layoutPlayerView.invalidate()
                    pointerId1 = -1
                    pointerId2 = -1
                }
                // Resets the volume base and the first pointer. Swipe flags stay until the next
                // ACTION_DOWN, so the check 400 ms later still sees this gesture. The controls
                // toggle only for a plain tap: no swipe and no double tap in progress.
                MotionEvent.ACTION_UP -> {
                    volumeStart = -1
                    pointerId1 = -1
                    isDownHandled = false

                    uiListener?.hideControls()
                    uiListener?.onFloatingStarted()
                    clearGestureState()
                    if (isBrightnessGesture) {
                        uiListener?.onAudioFocusLost();
                    }
                    viewModelScope.launch {
                        delay(400)
                        try {
                            if (!isSeekGesture && !isVolumeGesture && !isDoubleTapActive && !isBrightnessGesture) {
                                toggleControls()
                            }
                        } catch (ex: Exception) {
                        }
                    }

                    layoutPlayerView.invalidate()
                }

            }

            // The ExoPlayer path takes the matrix only through a TextureView. Otherwise it goes to
            // the ijk view, and in every case to the controller listener.
            if (isExoPlayerActive.get()
                && (playerView?.videoSurfaceView is TextureView)
            ) {
                (playerView?.videoSurfaceView as TextureView).setTransform(matrix)
            } else {
                ijkView?.setTransform(this@ControllerViewModel.matrix)
            }
            videoControllerListener?.setVideoMatrix(matrix)
            layoutPlayerView.invalidate()
        }
        return true
    }

    /**
     * Reads only the Media3 player, whatever backend is active. It returns 0 with no listener or
     * player, or on an exception, and returns Media3's unset-time value when the duration is
     * unknown.
     */
    fun currentDuration(): Long {
        try {
            return videoControllerListener?.exoPlayer?.duration ?: 0
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return 0

        } catch (ex: Exception) {
            (Throwable("Player get duration function crashed", ex)).logException()
            return 0
        }

    }

    /**
     * The ExoPlayer path returns 0 when there is no player. On the ijk path a missing view ends in
     * the caught exception, which also gives 0.
     */
    fun currentPlayerPosition(): Long {
        var position = 0L
        try {
            if (isExoPlayerActive.get()) {
                videoControllerListener?.exoPlayer?.let {
                    position = it.currentPosition
                }
                return position
            }
            position = ijkView!!.currentPosition.toLong()
        } catch (e: Exception) {
        }
        return position
    }

    /**
     * Turns the swipe's seek target into thousandths of the given duration, using 1 as the divisor
     * when the duration is 0. For example, 30000 of 120000 gives 250. currentPosition then holds
     * the target.
     */
    fun updateSeekPosition(durationValue: Long) {
        val duration = durationValue.toInt()
        val position = seekTargetMs * 1000 / (if (duration == 0) 1 else duration).toLong()
        progressValue.set(position.toInt())
        currentPosition = seekTargetMs
    }

    fun setTitleText(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            this@ControllerViewModel.titleText.set(title!!)
        }
    }

    fun seekToTime(progress: Long) {
        videoControllerListener?.seekTo(progress)
    }

    /**
     * Does nothing when neither a player nor a video view exists. While playing it shows pause,
     * hides the seek bar and starts bookmark ticks in fullscreen. While paused it shows play,
     * stops bookmark ticks, and shows the seek bar only when isShowAd is true, fromPip is false
     * and A-B marking is off.
     */
    fun updatePlayPauseState(isShowAd: Boolean, fromPip: Boolean) {
        if ((videoControllerListener?.exoPlayer == null) && videoControllerListener?.getVideoView() == null) {
            return
        }
        if (if (isExoPlayerActive.get()) {
                videoControllerListener?.exoPlayer != null && videoControllerListener?.exoPlayer?.playWhenReady == true
            } else ijkView != null && ijkView!!.isPlaying()) {
            playStateIcon.set(R.drawable.ic_new_player_pause)
            playLabel.set("PAUSE")
            uiListener?.setSeekBarVisibility(View.GONE)
            if (uiListener?.isFullscreen() == true) {
                bookMarkHandler.sendEmptyMessage(2);
            }
            batteryTimeVisible.set(false)
            return
        }
        playStateIcon.set(R.drawable.ic_new_player_play)
        playLabel.set("PLAY")
        if (!seekEnabledFlag.get() && isShowAd && !fromPip) {
            uiListener?.setSeekBarVisibility(View.VISIBLE)
        }
        bookMarkHandler.removeMessages(2)
        batteryTimeVisible.set(false)
    }

    /**
     * B must be later than A, or a toast is shown and nothing is stored. With A at 10000, a
     * current position of 8000 is rejected. The position comes from the ExoPlayer when it exists
     * and is active, otherwise from the ijk view.
     */
    fun updateAbEnd() {
        val currentMs =
            if (videoControllerListener?.exoPlayer != null && isExoPlayerActive.get()) videoControllerListener?.exoPlayer?.currentPosition ?: 0 else ijkView!!.currentPosition.toLong()
        if (currentMs > startPositionMs) {
            endPositionMs = currentMs
            abEndLabel.set(JCUtils.formatDuration(currentMs.toInt()))
            return
        }
        if (AppContextImpl.getAppContext() != null) {
            resourceProvider.showNormalToast(AppContextImpl.getAppContext()!!.getString(R.string.ba_not_less))
        }
    }

    /**
     * Most flags follow newState. The option bar is shown only when the controls are hidden, and
     * mirrorVisible, whose later assignment wins, only when they are shown. Both also require a
     * local file and unrestricted options.
     */
    fun setControlsVisibility(newState: Boolean) {
        timeVisible.set(newState)
        lockVisible.set(newState)

        extraVisible.set(newState)
        subtitleVisible.set(newState)
        seekVisible.set(newState)
        sideVisible.set(newState)

        centerVisible.set(newState)

        topBarVisible.set(newState)
        batteryVisible.set(newState)
        castVisible.set(newState)
        mirrorVisible.set(newState)
        val flag = if (!isNetworkStream && !ThemeUtils.isOptionRestricted()) true else false
        isOptionBarVisible.set(!newState && flag)
        mirrorVisible.set(newState && flag)
    }


    /**
     * Flips lockEnabled after logging the analytics event.
     */
    fun toggleAllVideosLock() {

        FirebaseAnalyticsUtils.logEventWithParam(
            AppContextImpl.getAppContext(),
            "AllVideos_Lock",
            "Enable",
            "Enable"
        )

        lockEnabled.set(!lockEnabled.get())
    }

    /**
     * Hides the title for private content. Turning the flag off does not show the title again;
     * that needs the next show call.
     */
    fun setComingFromPrivate(flag: Boolean) {
        this.isComingFromPrivate = flag
        if (isComingFromPrivate) {
            updateTitleVisibility(false)
        }
    }

    /**
     * Shows the controls with the standard 2500 ms auto-hide.
     */
    fun showControllerDefault() {
        showControllerFor(2500, false)
    }

    /**
     * The same flag goes to doPauseResume as fromPip and to showControllerFor, where true clears
     * the controller flag after showing.
     */
    fun showControllerAfterTap(newState: Boolean) {
        doPauseResume(newState)
        showControllerFor(2500, newState)
    }

    /**
     * Pauses only when playback is running, then sets the play icon and hides the seek bar. In
     * fullscreen it sends one bookmark progress update.
     */
    fun pauseVideo() {
        if ((videoControllerListener?.exoPlayer == null) && videoControllerListener?.getVideoView() == null) {
            return
        }
        if (if (isExoPlayerActive.get()) videoControllerListener?.exoPlayer != null && videoControllerListener?.exoPlayer?.playWhenReady == true else ijkView != null && ijkView!!.isPlaying()) {
            videoControllerListener?.pause()
            playStateIcon.set(R.drawable.ic_new_player_play)
            playLabel.set("PLAY")
            uiListener?.setSeekBarVisibility(View.GONE)
            if (uiListener?.isFullscreen() == true) {
                bookMarkHandler.sendEmptyMessage(2)
            }
        }

    }

    /**
     * Lighter version of the two-argument form: it sets only the icon, label and battery flag and
     * leaves the seek bar and bookmark ticks alone.
     */
    fun updatePlayPauseState() {
        if ((videoControllerListener?.exoPlayer == null) && videoControllerListener?.getVideoView() == null) {
            return
        }
        if (if (isExoPlayerActive.get()) videoControllerListener?.exoPlayer != null && videoControllerListener?.exoPlayer?.playWhenReady == true else ijkView != null && ijkView!!.isPlaying()) {
            playStateIcon.set(R.drawable.ic_new_player_pause)
            playLabel.set("PAUSE")
        } else {
            playStateIcon.set(R.drawable.ic_new_player_play)
            playLabel.set("PLAY")
        }

        batteryTimeVisible.set(false)
    }


    /**
     * Returns 0 and leaves the labels unchanged when there is no player or while the user drags.
     * Progress, currentPosition and videoDuration change only for a positive length; for example,
     * position 45000 of 180000 gives 250. The labels are always refreshed. The returned position
     * sets the delay to the next tick in both handlers.
     */
    fun updateProgress(isChanged: Boolean): Long {
        val player: Player? = videoControllerListener?.exoPlayer
        if (player == null && ijkView == null || isUserSeeking) {
            return 0
        }

        val position: Long
        val length: Long
        // When the ExoPlayer is active but missing, the ijk view is read instead.
        if (player != null && isExoPlayerActive.get()) {
            position = player.currentPosition
            length = player.duration
        } else {
            position = ijkView?.currentPosition?.toLong() ?: 0L
            length = ijkView?.duration?.toLong() ?: 0L
        }
        if (length > 0) {
            progressValue.set((1000L * position / length).toInt())
            currentPosition = position
            videoDuration = length
            if (isChanged) {
                uiListener?.onPipChanged()
            }
        }
        durationLabel.set(JCUtils.formatDuration(length.toInt()))
        currentTimeLabel.set(JCUtils.formatDuration(position.toInt()))
        return position
    }

    /**
     * Flips scaleX between 1 and -1, stores the state in IS_VIDEO_MIRROR_ENABLE and returns true
     * when the result is mirrored. On the ExoPlayer path the mirror lives on the surface, separate
     * from the zoom scale on the player view. For the ijk view, zoom and mirror write the same
     * scaleX. With no view it returns false.
     */
    fun toggleMirror(): Boolean {
        return if (isExoPlayerActive.get() && playerView?.videoSurfaceView is TextureView) {
            if ((playerView?.videoSurfaceView as? TextureView)?.scaleX == 1f) {
                (playerView?.videoSurfaceView as? TextureView)?.scaleX = -1f
                putBooleanToAppContext("IS_VIDEO_MIRROR_ENABLE", true)
                true
            } else {
                (playerView?.videoSurfaceView as? TextureView)?.scaleX = 1f
                putBooleanToAppContext("IS_VIDEO_MIRROR_ENABLE", false)
                false
            }
        } else {
            if (ijkView != null) {
                if (ijkView?.scaleX == 1f) {
                    ijkView?.scaleX = -1f
                    putBooleanToAppContext("IS_VIDEO_MIRROR_ENABLE", true)
                    true
                } else {
                    ijkView?.scaleX = 1f
                    putBooleanToAppContext("IS_VIDEO_MIRROR_ENABLE", false)
                    false
                }
            } else {
                false
            }
        }

    }

    /**
     * Advances and wraps the active backend's index, then passes the mode, shows the label and
     * sets the icon from that same index. Going from index 2 of the three fit modes wraps to 0.
     */
    fun cycleResizeMode() {
        if (isExoPlayerActive.get()) {
            textureResizeIndex = textureResizeIndex + 1
            if (textureResizeIndex == fitModes.size) {
                textureResizeIndex = 0
            }
            videoControllerListener?.setResizeMode(fitModes[textureResizeIndex])
            uiListener?.setSubtitleTitle(
                AppContextImpl.getAppContext()?.getString(fitLabels[textureResizeIndex])
            )
            fitIcon.set(fitIcons[textureResizeIndex])
        } else {
            ijkResizeIndex = ijkResizeIndex + 1
            if (ijkResizeIndex == stretchModes.size) {
                ijkResizeIndex = 0
            }
            videoControllerListener?.setResizeMode(stretchModes[ijkResizeIndex])
            uiListener?.setSubtitleTitle(stretchLabels[ijkResizeIndex])
            fitIcon.set(stretchIcons[ijkResizeIndex])
        }

        FirebaseAnalyticsUtils.logEventWithParam(
            AppContextImpl.getAppContext(),
            "AllVideos_Fullscreen",
            "AllVideos_Fullscreen",
            "AllVideos_Fullscreen"
        )
    }

    /**
     * Adds the item only when isBookmarkAllowed passes. It changes the caller's list, then stores
     * and saves it. The callback runs only after an accepted add; with no loaded bookmark data it
     * still runs, but nothing is saved.
     */
    fun addBookmark(
        path: String,
        bookMarkDataItems: ArrayList<BookMarkDataItem>,
        item: BookMarkDataItem,
        callBack: () -> Unit
    ) {
        if (isBookmarkAllowed(bookMarkDataItems, item.pointOfTime)) {
            bookMarkDataItems.add(item)
            bookMarkData?.putBookMarks(path, bookMarkDataItems)
            bookMarkData?.save(AppContextImpl.getAppContext())
            callBack()
        }
    }

    /**
     * isRepeatOne is cleared first, so only REPEAT_ONE sets it. A value matching none of the
     * constants leaves the icon as it was.
     */
    fun setRepeatMode(repeatMode: Int) {
        isRepeatOne = false
        if (repeatMode == RepeatConstants.REPEAT_ONE) {
            isRepeatOne = true
            this.repeatIcon.set(R.drawable.ic_new_player_repeat_1)
        } else if (repeatMode == RepeatConstants.REPEAT_LIST) {
            this.repeatIcon.set(R.drawable.ic_new_player_repeat_all)
        } else if (repeatMode == RepeatConstants.RANDOM) {
            this.repeatIcon.set(R.drawable.ic_new_player_shuffle)
        } else if (repeatMode == RepeatConstants.REPEAT_OFF) {
            this.repeatIcon.set(R.drawable.ic_new_player_repeat_mode)
        }
    }

    /**
     * Loads the bookmark store once, on a background dispatcher, and then reuses it. The callback
     * runs on Main with the list for this path, or a new empty list.
     */
    fun initializeBookmarkAndFindDataForCurrentVideo(
        context: Context,
        path: String,
        callBack: (bookmarkList: ArrayList<BookMarkDataItem>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            if (bookMarkData == null) {
                bookMarkData = BookMarkData.load(context)
            }

            val result = (bookMarkData?.getBookMarks(path) ?: arrayListOf())
            withContext(Dispatchers.Main) {
                callBack(result)
            }

        }
    }

    /**
     * Stores and saves on the calling thread, then runs the callback whether or not bookmark data
     * was loaded.
     */
    fun saveBookmarks(
        path: String,
        bookMarkDataItems: ArrayList<BookMarkDataItem>,
        callBack: () -> Unit
    ) {
        bookMarkData?.putBookMarks(path, bookMarkDataItems)
        bookMarkData?.save(AppContextImpl.getAppContext())
        callBack()
    }

    fun forward10Seconds() {
        FirebaseAnalyticsUtils.logEventWithParam(
            AppContextImpl.getAppContext(),
            "AllVideos_Forward10sec",
            "AllVideos_Forward10sec",
            "AllVideos_Forward10sec"
        )
        // Moves forward by 10000 ms through the controller listener.
        videoControllerListener?.seekBy(10000L)
    }

    /**
     * Shows the clock right away, then refreshes it on Main every 10 s until isClockRunning is
     * false.
     */
    private fun setBatteryClockUpdateTimer() {
        if (isBatteryTimeEnabled) {
            isClockRunning = true

            batteryTimeVisible.set(true)
            updateClock()
            viewModelScope.launch(Dispatchers.Default) {
                if (!isClockRunning) {
                    return@launch
                }
                delay(10000L)
                do {
                    withContext(Dispatchers.Main) {
                        updateClock()
                    }
                    if (!isClockRunning) {
                        break
                    }
                    delay(10000L)
                } while (true)
            }
        }
    }

    /**
     * An empty list always allows the bookmark. With one at 5000, a new point at 5800 is rejected
     * (800 < 1000) and one at 6000 is allowed.
     */
    fun isBookmarkAllowed(
        bookmarkList: ArrayList<BookMarkDataItem>,
        pointOfTime: Long
    ): Boolean {

        for (bookMarkDataItem in bookmarkList) {
            if (abs(pointOfTime - bookMarkDataItem.pointOfTime) < MIN_TIME_MS) {
                return false
            }
        }

        return true
    }

    fun notifyPlaybackStarted() {
        uiListener?.onPlaybackNotified()
    }


    fun backward10Seconds() {
        FirebaseAnalyticsUtils.logEventWithParam(
            AppContextImpl.getAppContext(),
            "AllVideos_Backward10sec",
            "AllVideos_Backward10sec",
            "AllVideos_Backward10sec"
        )
        // Moves back by 10000 ms through skipSeconds, the same call used by the left-third double
        // tap.
        videoControllerListener?.skipSeconds(10000L)
    }

    fun resetPlayback() {
        resetAbRepeat()
    }

    /**
     * Unlike resetAbRepeat, this also leaves A-B marking mode.
     */
    fun cancelAbRepeat() {
        resetAbRepeat()
        seekEnabledFlag.set(false)
    }

    /**
     * Clears the flag, the listener's loop and both points, and shows 0 on both labels.
     */
    fun resetAbRepeat() {
        abRepeatActive = false
        videoControllerListener?.clearAbRepeat()
        startPositionMs = 0L
        endPositionMs = 0L
        abEndLabel.set(JCUtils.formatDuration(0))
        abStartLabel.set(JCUtils.formatDuration(0))
    }

    fun resetUserSeeking() {
        isUserSeeking = false
    }

    /**
     * A is accepted when B is unset or A is earlier than B. With B at 20000, a current position of
     * 20000 or later shows a toast and keeps the old A.
     */
    fun updateAbStart() {
        val current =
            if (videoControllerListener?.exoPlayer != null && isExoPlayerActive.get()) videoControllerListener?.exoPlayer?.currentPosition ?: 0 else ijkView!!.currentPosition.toLong()
        if (endPositionMs != 0L && current >= endPositionMs) {
            if (AppContextImpl.getAppContext() != null) {
                resourceProvider.showNormalToast(AppContextImpl.getAppContext()!!.getString(R.string.ab_not_grater))
            }
            return
        }
        startPositionMs = current
        abStartLabel.set(JCUtils.formatDuration(current.toInt()))

    }

    /**
     * With a controller listener attached, it closes the settings and writes the inverse of
     * isAutoRotateEnabled to the AUTO_ROTATION preference. Nothing happens without a listener.
     */
    fun toggleAutoRotation() {

        videoControllerListener?.let {
            videoControllerListener?.closeSettings()
            AppThemePrefrences.putBoolean(
                AppContextImpl.getAppContext(),
                "AUTO_ROTATION",
                !isAutoRotateEnabled
            )

            FirebaseAnalyticsUtils.logEventWithParam(
                AppContextImpl.getAppContext(),
                "AllVideos_Auto_Rotate",
                "AllVideos_Auto_Rotate",
                "AllVideos_Auto_Rotate"
            )
        }
    }

    fun setSubtitleText(text: String) {
        subtitleText.set(text)
    }

    /**
     * With a controller listener attached, it asks the listener to move on, hides the seek bar,
     * refreshes the icon and progress, and logs two analytics events.
     */
    fun playNext() {
        videoControllerListener?.let {
            videoControllerListener?.setTargetPosition(false)
            uiListener?.setSeekBarVisibility(View.GONE)
            updatePlayPauseState(false, false)
            updateProgress(true)
            FirebaseAnalyticsUtils.logEventWithParam(
                AppContextImpl.getAppContext(),
                "No_Of_Videos_Played_Local",
                "next",
                "next"
            )
            FirebaseAnalyticsUtils.logEventWithParam(
                AppContextImpl.getAppContext(),
                "AllVideos_Playnext",
                "AllVideos_Playnext",
                "AllVideos_Playnext"
            )
        }
    }

    /**
     * Forwards long presses to the UI listener.
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            uiListener?.onTouchEvent(e)
        }
    }


    /**
     * Reverses lockControls' lock flags but leaves the controls hidden; they come back on the next
     * show.
     */
    fun unlockControls() {
        FirebaseAnalyticsUtils.logEventWithParam(
            AppContextImpl.getAppContext(), "AllVideos_Lock",
            "Disable", "Disable"
        )
        isFullscreenLocked.set(false)
        uiListener?.setScreenLocked(false)
        unlockedVisible.set(true)
        unlockedTopVisible.set(true)
        unlockedBottomVisible.set(true)
    }

    /**
     * When A-B repeat is running, it is turned off with a toast. Otherwise marking mode starts:
     * seekEnabledFlag is set and the seek bar hidden until applyAbRepeat or cancelAbRepeat.
     */
    fun handleRepeatOff() {
        if (abRepeatActive) {
            resetAbRepeat()
            if (AppContextImpl.getAppContext() != null)
                resourceProvider.showNormalToast(AppContextImpl.getAppContext()!!
                    .getString(R.string.ab_Repeat_off))
        } else {
            seekEnabledFlag.set(true)
            uiListener?.setSeekBarVisibility(View.GONE)
        }
    }

    /**
     * Starts the loop only when 0 < A < B, so an A set at exactly 0 cannot be used. Marking mode
     * ends either way.
     */
    fun applyAbRepeat() {
        if (startPositionMs > 0 && endPositionMs > 0 && endPositionMs > startPositionMs) {
            abRepeatActive = true
            videoControllerListener?.let {
                videoControllerListener?.setAbRepeat(startPositionMs, endPositionMs)
            }
        }
        seekEnabledFlag.set(false)
    }

    fun onVideoEnded() {
        videoControllerListener?.let {
            uiListener?.onVideoCompleted()
            hideControls()
        }
    }

    /**
     * Same sequence as playNext, but asks the listener for the previous item.
     */
    fun prevVideo() {
        videoControllerListener?.let {
            videoControllerListener?.playPrevious()
            uiListener?.setSeekBarVisibility(View.GONE)
            updatePlayPauseState(false, false)
            updateProgress(true)
            FirebaseAnalyticsUtils.logEventWithParam(
                AppContextImpl.getAppContext(),
                "No_Of_Videos_Played_Local",
                "prev",
                "prev"
            )

            FirebaseAnalyticsUtils.logEventWithParam(
                AppContextImpl.getAppContext(),
                "AllVideos_Playprevious",
                "AllVideos_Playprevious",
                "AllVideos_Playprevious"
            )
        }
    }

    fun handleStart() {
        uiListener?.onStartRequested()
    }

    fun onOptionsClicked() {
        uiListener?.onOptionsClicked()
    }

    /**
     * Any volume at or below 0 counts as muted.
     */
    fun updateVolumeIcon() {
        if (volume > 0.0f) {
            isMuted = false
            volumeIcon.set(R.drawable.ic_new_player_volume_up)
            return
        }
        isMuted = true
        volumeIcon.set(R.drawable.ic_new_player_volume_down)
    }

    /**
     * Muting sets the music stream to 0. Unmuting restores volume * max / 100, truncated: volume
     * 50 with a maximum of 15 gives 7. With no activity the cast throws and is swallowed, so the
     * mute state stays as it was.
     */
    fun toggleMute() {
        try {
            val manager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (!isMuted) {
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                volumeIcon.set(R.drawable.ic_new_player_volume_down)
            } else {
                val streamMaxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, (volume * streamMaxVolume / 100).toInt(), 0)
                volumeIcon.set(R.drawable.ic_new_player_volume_up)
            }
            isMuted = !isMuted
        } catch (e: Exception) {
        }
    }

    /**
     * Needs storage permission, an available player and a non-empty file path. The position comes
     * from the active backend, and the result arrives later in onScreenshotTaken. Exceptions are
     * logged, not thrown.
     */
    fun takeScreenshot(videoFileInfo: VideoFileInfo, mComingFromPrivate: Boolean) {
        try {
            if (ThemeUtils.hasStoragePermission(AppContextImpl.getAppContext())) {
                val player: Player? = videoControllerListener?.exoPlayer
                if (player != null || ijkView != null) {
                    val position: Long = if (isExoPlayerActive.get()) {
                        player!!.currentPosition
                    } else {
                        ijkView!!.currentPosition.toLong()
                    }
                    if (!TextUtils.isEmpty(videoFileInfo.file_path)) {
                        ScreenShotsAsyncTask(this, videoFileInfo, position, mComingFromPrivate).execute()
                    }
                }
            }
        } catch (e: Exception) {
            (Throwable("Screenshots Crash", e)).logException()
        }
    }

    override fun onScreenshotTaken(path: String?, bitmap: Bitmap?) {
        // A null path is passed on as an empty string.
        uiListener?.showScreenshot(path ?: "", bitmap)
    }

    /**
     * playVisible follows only when extra controls are enabled; otherwise it keeps its value.
     */
    fun updateControllerVisibility(visible: Boolean) {
        controllerVisible.set(visible)
        if (showExtraControls) {
            playVisible.set(visible)
        }
        isBottomActive.set(visible)
        updateTitleVisibility(visible)
    }

    fun setLoadingVisible(visible: Boolean) {
        isLoadingActive.set(visible)
    }

    /**
     * Uses the player config when one is set, and the remote config otherwise. It never shows the
     * title for private or network content. When the check fails, titleVisible is left as it is,
     * not cleared.
     */
    private fun updateTitleVisibility(visibility: Boolean) {
        val showTitle: Boolean? = if (config != null) {
            config?.isTitleVisible()
        } else {
            RemotConfigUtils.isTitleVisible(AppContextImpl.getAppContext())
        }
        if (showTitle == true && !isComingFromPrivate && !isNetworkStream) {
            titleVisible.set(visibility)
        }
    }

    /**
     * Picks one of two cast icons depending on whether a given app package is installed; failures
     * leave the icon unchanged.
     */
    private fun updateCastIcon() {
        try {
            if (ThemeUtils.isAppInstalled(AppContextImpl.getAppContext(), "cast.video.screenmirror.chromecast.casttotv")) {
                castIcon.set(R.drawable.ic_cast_play)
                return
            }
            castIcon.set(R.drawable.ic_cast_ad)
        } catch (e: Exception) {
        }
    }

    /**
     * Scales by xdpi / 160, not by the density factor. With xdpi 320, 48 dp becomes 96 px.
     */
    fun dpToPx(dp: Int): Int {
        val context = ThemeAppContextImpl.getAppContext()!!
        val displayMetrics = context.resources.displayMetrics
        return Math.round(dp * (displayMetrics.xdpi / 160))
    }


    // ---- Names used by CustomController, the players and CustomMediaControllerBindingImpl ----
    // (the layout and the players were built against these names; each one is the job above).

    private var backgroundPlay = false
    private var dragging = false
    private var landscape = false
    private var playerDuration = 0L
    val abRepeatDialogVisible = ObservableBoolean(false)
    val backgroundPlayBtnBackground = ObservableInt(0)
    val backgroundPlayBtnVisible = ObservableBoolean(true)
    val batteryStatusText = ObservableField<String>()
    val doneLottie = ObservableBoolean(false)
    val equalizerBtnBackground = ObservableInt(0)
    val filterIcBg = ObservableInt(0)
    val floatingBtnVisible = ObservableBoolean(true)
    val freeTrialHeight = ObservableInt(0)
    val freeTrialText = ObservableField<String>()
    val ivAbRepeat2Visible = ObservableBoolean(false)
    val ivLock1Visible = ObservableBoolean(false)
    val ivLock2Visible = ObservableBoolean(false)
    val next10SecBtnVisible = ObservableBoolean(true)
    val orientationBtnBackground = ObservableInt(0)
    val playBackBtnBackground = ObservableInt(0)
    val prev10SecBtnVisible = ObservableBoolean(true)
    val bgLayerVisible = ObservableBoolean(false)
    val controllerVisibleForFilter = ObservableBoolean(false)
    val lockHolderVisible = ObservableBoolean(false)

    fun getAbEndTimeText() = abEndLabel
    fun getAbStartTimeText() = abStartLabel
    fun getBackgroundPlayBtnBackgroundImageResource() = backgroundPlayBtnBackground
    fun getBatteryTimeText() = clockLabel
    fun getCropBtnImageResource() = fitIcon
    fun getEqualizerBtnBackgroundImageResource() = equalizerBtnBackground
    fun getGesturesTouchListener() = touchListener
    fun getIsBatteryTimeVisible() = batteryTimeVisible
    fun getMediaControllerCurrentTime() = currentTimeLabel
    fun getMediaControllerPauseBtnTag() = playLabel
    fun getMediaControllerSeekBarProgress() = progressValue
    fun getMediaControllerTotalTime() = durationLabel
    fun getOrientationBtnBackgroundImageResource() = orientationBtnBackground
    fun getOrientationBtnImageResource() = rotateIcon
    fun getPauseBtnImageResource() = playStateIcon
    fun getPlayBackBtnBackgroundImageResource() = playBackBtnBackground
    fun getPlaybackSpeedBtnText() = speedText
    fun getRepeatBtnImageResource() = repeatIcon
    fun getSilentBtnImageResource() = volumeIcon
    /**
     * These six option labels share one flag, so they always show and hide together.
     */
    fun getTvBgPlayVisible() = isOptionBarVisible
    fun getTvEqualizerVisible() = isOptionBarVisible
    fun getTvFloatVisible() = isOptionBarVisible
    fun getTvRepeatVisible() = isOptionBarVisible
    fun getTvRotateVisible() = isOptionBarVisible
    fun getTvSpeedVisible() = isOptionBarVisible
    fun getUnlockBtnVisible() = isFullscreenLocked
    fun isBgLayerVisible() = bgLayerVisible
    fun isControllerVisible() = controllerVisible
    fun isControllerVisibleForFilter() = controllerVisibleForFilter
    fun isLockHolderVisible() = lockHolderVisible

    fun onBackgroundPlayClick() = playInBackground()
    /**
     * Closes the free-trial banner by setting its height to 0.
     */
    fun onCloseFreeTrialClick() = freeTrialHeight.set(0)
    fun onCropClick() = cycleResizeMode()
    fun onCrossClick() {
        uiListener?.closePlayer()
    }
    fun onEndBClick() = updateAbEnd()
    fun onEqualizerClick() {
        uiListener?.showSettings()
    }
    fun onFilterClick() {
        uiListener?.onFilterClicked()
    }
    fun onFloatingPlayClick() = onNetworkStreamFloating()
    fun onForward10SecClick() = forward10Seconds()
    fun onLockBtnClick() = lockControls()
    fun onLockClick() = lockControls()
    fun onLockHolderClick() = showControllerDefault()
    fun onNextClick() = playNext()
    fun onOkClick() = applyAbRepeat()
    fun onOrientationClick() = rotateScreen()
    fun onPlayPauseClick(value: Boolean = false) = doPauseResume(value)
    /**
     * Opens the speed dialog only when the activity is a FragmentActivity.
     */
    fun onPlaybackSpeedClick() {
        (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.let {
            videoControllerListener?.showPlaybackDialog(it)
        }
    }
    fun onPreviousClick() = prevVideo()
    /** Off, list, one, shuffle, then off again; the mode is kept in "REPEAT_MODE". */
    fun onRepeatClick() {
        // The stored value goes up by one and wraps after 3, so 3 becomes 0. The local icon is
        // updated before the controller listener is told.
        val next = (com.example.base.utils.getIntFromAppContext("REPEAT_MODE") + 1) % 4
        com.example.base.utils.putIntToAppContext("REPEAT_MODE", next)
        setRepeatMode(next)
        videoControllerListener?.setRepeatMode(next)
        videoControllerListener?.notifyRepeatMode()
    }
    fun onResetClick() = resetAbRepeat()
    fun onRewind10SecClick() = backward10Seconds()
    fun onScreenRotationClick() = toggleAutoRotation()
    fun onStartAClick() = updateAbStart()
    fun onUnlockClick() = unlockControls()
    fun onUpgradeClick() {
        ThemeUtils.openPremiumScreen(activity)
    }
    fun onVolumeSilentClick() = toggleMute()

    fun setVideoControllerStateListener(listener: IVideoControllerStateListener?) = setVideoControllerListener(listener)
    fun setUiUpdateListener(listener: IUiUpdateListener?) = setUiListener(listener)
    fun setUpController() = initializeUi()
    fun updateRepeatMode(repeatMode: Int) = setRepeatMode(repeatMode)
    fun isBackgroundPlay(): Boolean = backgroundPlay
    /**
     * backgroundPlay is only stored and read back here; nothing else in this class uses it.
     */
    fun setBackgroundPlay(value: Boolean) {
        backgroundPlay = value
    }
    fun isPlayInBackground(): Boolean = backgroundPlay
    fun setPlayInBackground(value: Boolean) = setBackgroundPlay(value)
    fun isDragging(): Boolean = dragging
    /**
     * Also drives isUserSeeking, which pauses progress updates, both tick handlers and
     * hideControls.
     */
    fun setDragging(value: Boolean) {
        dragging = value
        isUserSeeking = value
    }
    fun isSeeking(): Boolean = isUserSeeking
    fun setLandscape(value: Boolean) {
        landscape = value
    }
    fun setControllerShowing(showing: Boolean) = updateControllerVisibility(showing)
    fun onControllerHide() = hideControls()
    fun showController(timeInMilliSeconds: Int, visible: Boolean) = showControllerFor(timeInMilliSeconds, visible)
    fun togglePlayPause(fromPip: Boolean) = doPauseResume(fromPip)
    fun updatePausePlay(isShowAd: Boolean, fromPip: Boolean) = updatePlayPauseState(isShowAd, fromPip)
    fun updateControllerState(isShowAd: Boolean, fromPip: Boolean) = updatePlayPauseState(isShowAd, fromPip)
    /**
     * Refreshes the play state and progress once a player is attached.
     */
    fun onMediaPlayerSet() {
        updatePlayPauseState()
        updateProgress(false)
    }
    /**
     * Clears the A-B points before showing the new video's progress.
     */
    fun onNewVideo() {
        resetAbRepeat()
        updateProgress(false)
    }
    /**
     * Stores the value in playerDuration, apart from videoDuration, which only updateProgress sets
     * and which the seek bar uses.
     */
    fun updateDuration(duration: Long) {
        playerDuration = duration
        durationLabel.set(com.velvodor.fenster.controller.JCUtils.formatDuration(duration))
    }
    fun setDuration(duration: Int) = updateDuration(duration.toLong())
    fun setCurrentProgress(position: Long) = updateTimeLabel(position)
    /**
     * Sets only the controller flag, without the other visibility flags that
     * updateControllerVisibility changes.
     */
    fun setControllerEnabled(enabled: Boolean) {
        controllerVisible.set(enabled)
    }
    fun onBackKey() = hideControls()
}
