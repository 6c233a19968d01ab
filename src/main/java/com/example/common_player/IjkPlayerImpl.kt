/*
 * Plays a playlist of video files on an IjkVideoView and carries the player interfaces used by the
 * controller, the UI listener and the track dialog. A file starts with createVideoView, which
 * stacks a fresh view in mIjkSurfaceContainer and removes the oldest one 300 ms later.
 * prepareVideo then reads the entry at previousVideoIndex, loads its resume position, sets the
 * URI, subtitle source and styling, and plays or pauses. playNextVideo and playPrevious capture
 * the outgoing position, store it in that entry, log history and only then move
 * previousVideoIndex. End of playback arrives through onPlayingChanged, and handleCompletion
 * chooses a replay, the next entry or a stop from repeat mode, auto-play config and fullscreen
 * state.
 */
package com.example.common_player

import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.base.utils.ResourceProvider
import com.example.base.utils.getBoolean
import com.example.base.utils.getFloat
import com.example.base.utils.getInt
import com.example.base.utils.getIntWithDefault
import com.example.base.utils.getString
import com.example.common_player.backgroundservice.CommonBackgroundPlayService
import com.example.common_player.backgroundservice.getActionPlay
import com.example.common_player.backgroundservice.getCurrentDuration
import com.example.common_player.backgroundservice.getCurrentVideoPosition
import com.example.common_player.backgroundservice.getYoutubeType
import com.example.common_player.controller.CustomController
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.velvodor.fenster.IjkPlayerListener
import com.velvodor.fenster.NetWorkStreamFile
import com.velvodor.fenster.commonplayerlistener.IFeedbackDialog
import com.velvodor.fenster.commonplayerlistener.IPlayerChangeListener
import com.velvodor.fenster.commonplayerlistener.IRecyclerViewUpdateListener
import com.velvodor.fenster.commonplayerlistener.IUiUpdateListener
import com.velvodor.fenster.commonplayerlistener.IVideoControllerStateListener
import com.velvodor.fenster.controller.JCUtils
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import com.velvodor.fenster.model.VideoHistoryDbUtility
import com.velvodor.fenster.play.AudioTrackAdapter
import com.velvodor.fenster.play.ITrackHolder
import com.velvodor.fenster.play.RepeatConstants
import com.velvodor.fenster.play.TrackItem
import com.velvodor.fenster.services.ItemType
import com.velvodor.fenster.view.IjkVideoView
import com.velvodor.fenster.view.SubtitleViewIJK
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.WatchedCompleteVideoUtils
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.R as ThemeR
import java.io.File
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.misc.ITrackInfo

/**
 * Takes the surface container that hosts every created video view and the listeners it reports to.
 * When mComingFromPrivate is true, no history rows are saved. The defaultRepeatMode passed in is
 * replaced in init by the stored REPEAT_MODE preference.
 */
class IjkPlayerImpl(
    private val mContext: FragmentActivity,
    private var mPlayVideoController: CustomController?,
    private val mComingFromPrivate: Boolean,
    private var mIRecyclerViewUpdateListener: IRecyclerViewUpdateListener?,
    private val mIjkSurfaceContainer: FrameLayout,
    private var mIPlayerChangeListener: IPlayerChangeListener?,
    private var mIFeedbackDialog: IFeedbackDialog?,
    private var defaultRepeatMode: Int,
    private var commonPlayerConfig: CommonPlayerConfig?
) : IVideoControllerStateListener,
    IjkPlayerListener,
    ITrackHolder,
    CoroutineScope by MainScope(),
    IMediaPlayer.OnPreparedListener,
    IjkVideoView.AudioTrackUpdateListener {

    /**
     * The playlist indexed by previousVideoIndex. Init or setPlaylist replaces the whole list.
     * Most reads check the index bounds first, and the reads that don't sit inside try blocks that
     * swallow the failure.
     */
    private var playerListData: MutableList<VideoFileInfo> = ArrayList()

    /**
     * One instance serves both next and previous in shuffle mode, so the index it avoids is the
     * last one it handed out in either direction.
     */
    private val shufflePlayer = Shuffler()

    private val resY: ResourceProvider = ResourceProvider.getInstance()

    private var seekAttempts = 0

    /**
     * Starts at 1, so onPlayerError retries once with the other decoder. seekBackward decrements
     * it and nothing in this class raises it again, so any later error skips the retry.
     */
    private var decoderRetryCount = 1

    /**
     * Stays 0 until clearResumePosition sets it to -1. From then on
     * seekPreviousPositionOnCondition returns before seeking, and nothing here sets it back.
     */
    private var initialSeekPosition = 0

    private var audioTrackAdapter: AudioTrackAdapter? = null

    /**
     * While it holds 100, attachFragmentManager replaces it with the current type-2 track the
     * first time the dialog opens. buildTrackItems treats 100 and -1 the same way.
     */
    private var previousSelectedTrack = 100

    /**
     * Set through onPositionSelected and handed to AudioTrackAdapter as the row to show as
     * selected when the dialog opens.
     */
    private var previousSelectedPosition = 1

    /**
     * Drives the A-B repeat loop. Once it is null, the loop's runnable stops posting itself again
     * after its next run.
     */
    private var mHandler: Handler? = null

    private var mSubtitleIjk: SubtitleViewIJK? = null

    private var mTextVideoTitle: TextView? = null

    /**
     * Set when playback finishes while the user is still seeking. The next markPoint clears it and
     * checks whether the seek landed near the end.
     */
    private var doNotStartAgain = false

    /**
     * When true after the first load, prepareVideo releases the view and hands the resume position
     * to onPositionChanged instead of playing the file.
     */
    private var playerSwitchPending = false

    /**
     * initializePlayer sets it to true, and the first prepareVideo clears it only after the switch
     * check. That first prepare therefore always plays, even when a player switch is pending.
     */
    private var isFirstLoad = true

    private var playerAlive = false

    private var mUiUpdateStateListener: IUiUpdateListener? = null

    /**
     * Holds a new instance after each createVideoView and null after releaseVideoView, which is
     * why most methods check it first.
     */
    private var mijkPlayerView: IjkVideoView? = null

    private var defaultSubtitleEnabled = false

    /**
     * handleCompletion sets it for one completion and then restores it. replayCurrentVideo does
     * nothing unless it is true.
     */
    private var isRepeatCurrent = false

    /**
     * Index of the entry currently loaded, not a previous one. setVideoPosition sets it without a
     * bounds check, so readers test 0..size-1 before indexing.
     */
    private var previousVideoIndex = 0

    /**
     * prepareVideo recomputes it from the entry's path. Navigation methods check it before moving
     * on, so at that point it still describes the file being left.
     */
    private var isNetworkType = false

    /**
     * loadSubtitles stores a path here and getFilePath returns it. Each prepareVideo overwrites it
     * with seekMemory.
     */
    private var subtitle: String? = null

    private var currentResizeMode = 0

    /**
     * Passed to setVideoUriWithListener. No method in this class assigns it, so it stays 0 and
     * seekBackward always retries with decode mode 1.
     */
    private var decodeMode = 0

    /**
     * When true, showSettingsDialog returns without starting the background service.
     */
    private var subtitlesEnabledFlag = false

    /**
     * Resume position in milliseconds, shared by almost every path. toggleFullscreen and
     * setResumePosition write it, and so do loadResumePosition, clearResumePosition and
     * replayCurrentVideo. prepareVideo divides it by 1000 for the view, and
     * seekPreviousPositionOnCondition compares it with fileDuration × 1000.
     */
    private var previousSeekSuccess: Long = 0

    /**
     * Nothing in this class assigns it, so it stays 0. With 0, isResumeEnabled is true and
     * initialSeekPositionValue is 0.
     */
    private var videoType: Int = 0

    private var mComingFromFloating = false

    /**
     * setComingFromNotification copies mComingFromFloating into this field. When either field is
     * true, showContinuePlayingHint shows no snackbar.
     */
    private var mGetComingFromFloatingLocal = false

    /**
     * Restores the shared playlist if one was stored, for example by stopPlayback. It then reads
     * the stored repeat mode and the default-subtitle preference.
     */
    init {
        if (ExoPlayerDataHolder.getPlaylist() != null) {
            playerListData = ExoPlayerDataHolder.getPlaylist()
        }
        defaultRepeatMode = getInt(mContext, "REPEAT_MODE")
        defaultSubtitleEnabled = getBoolean(mContext, "DEFAULT_SUBTITLE", false)
    }

    /**
     * No ExoPlayer backs this class, so its ExoPlayer accessors return null and releaseExoPlayer
     * does nothing.
     */
    override fun getTrackSelector(): DefaultTrackSelector? = null

    // Minimum file duration (in seconds) required before a resume position is used
    private val initialSeekPositionValue: Long
        get() {
            // With videoType 2, a file must run longer than 300 s before loadResumePosition uses
            // its stored position. A 200 s file then starts from 0. The default of 0 lets any
            // positive duration qualify.
            return when (videoType) {
                2 -> 300
                4 -> 60
                else -> 0
            }.toLong()
        }

    /**
     * The subtitle source is stored in a preference keyed by the string form of the current path's
     * hashCode. A bad index or a missing value (the !! throws) falls back to an empty string.
     */
    private val seekMemory: String
        get() {
            return try {
                getString("" + playerListData[previousVideoIndex].file_path.hashCode())!!
            } catch (e: Exception) {
                ""
            }
        }

    /**
     * Types 0, 1 and 4 always resume. Type 2 resumes only when the index is valid and fileDuration
     * is above 3, so a duration of 3 gives false. Any other type gives false.
     */
    private val isResumeEnabled: Boolean
        get() {
            when (videoType) {
                0, 1, 4 -> return true
                2 -> if (previousVideoIndex < playerListData.size && playerListData[previousVideoIndex].fileDuration > 3L) {
                    return true
                }
            }
            return false
        }

    /**
     * Captures the view's current position into previousSeekSuccess and the UI. Navigation calls
     * it first so the outgoing position can be written into its entry. With no view, the old value
     * is kept.
     */
    override fun toggleFullscreen() {
        val mVideoView = mijkPlayerView
        if (mVideoView != null) {
            val seekPosition = mVideoView.currentPosition
            this.previousSeekSuccess = seekPosition.toLong()
            mUiUpdateStateListener?.seekToResume(seekPosition.toLong())
        }
    }

    /**
     * Runs when a file ends. When the list runs out with repeat off, it reports onPlaybackUpdated
     * instead of showing a toast. Unlike playNextVideo, it doesn't store lastPlayedDuration and it
     * wraps to 0 in the other repeat modes. Example: 5 entries at index 4, not shuffling, gives 5,
     * which is the end.
     */
    private fun playNextAfterCompletion() {
        seekAttempts = 0
        try {
            var seekPosition = if (defaultRepeatMode == RepeatConstants.REPEAT_MODE_SHUFFLE) {
                shufflePlayer.nextIndex(playerListData.size)
            } else {
                previousVideoIndex + 1
            }
            if (seekPosition == playerListData.size || seekPosition > playerListData.size) {
                if (defaultRepeatMode == RepeatConstants.REPEAT_MODE_OFF) {
                    mUiUpdateStateListener?.onPlaybackUpdated()
                    return
                }
                seekPosition = 0
            }
            // History is saved for the entry being left, before previousVideoIndex moves.
            if (!mComingFromPrivate && previousVideoIndex < playerListData.size) {
                VideoHistoryDbUtility.savePlayedVideoInDB(playerListData[previousVideoIndex], false, false, mContext)
            }
            previousVideoIndex = seekPosition
            mUiUpdateStateListener?.updateProgress(seekPosition)

            // For a network stream the index and progress have already moved but no view is
            // prepared; only a toast is shown.
            if (playerListData.isNotEmpty()) {
                if (!isNetworkType) {
                    createVideoView()
                    prepareVideo(true)
                    return
                }
                resY.showNormalToast(ThemeR.string.No_next_video_available)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * handleCompletion must run in this order. It marks the file watched, stops the player,
     * captures the position, saves history and stores the position. Only then does it choose
     * replay, next or stop. In fullscreen, repeat-one is forced for this single completion, and
     * the saved mode is restored at the end.
     */
    fun handleCompletion() {
        if (mijkPlayerView != null) {
            val filePath = playerListData[previousVideoIndex].file_path
            // The watched-videos map is keyed by the path's hashCode widened to Long.
            WatchedCompleteVideoUtils.getWatchedCompleteVideos(mContext)[filePath.hashCode().toLong()] = true
            mIPlayerChangeListener?.onPlayerStopped()
            mUiUpdateStateListener?.setSeekBarVisibility(View.GONE)
            toggleFullscreen()
            if (!mComingFromPrivate) {
                if (previousVideoIndex < playerListData.size)
                    VideoHistoryDbUtility.savePlayedVideoInDB(playerListData[previousVideoIndex], false, false, mContext)
            }
            if (isResumeEnabled && previousVideoIndex < playerListData.size) {
                mUiUpdateStateListener?.hideLoading()
                playerListData[previousVideoIndex].lastPlayedDuration = previousSeekSuccess
            }
            // Both values are saved here so the fullscreen override below lasts only for this
            // completion.
            val previousRepeatMode = defaultRepeatMode
            val previousRepeatCurrent = previousRepeatMode == RepeatConstants.REPEAT_MODE_ONE
            isRepeatCurrent = previousRepeatCurrent
            val isFullScreen = mUiUpdateStateListener?.isFullscreen()
            if (isFullScreen == true) {
                defaultRepeatMode = RepeatConstants.REPEAT_MODE_ONE
                isRepeatCurrent = true
            }
            // With repeat off, it moves on only when the config enables auto-play. Without a
            // config it just reports onPlaybackUpdated.
            if (defaultRepeatMode == RepeatConstants.REPEAT_MODE_OFF) {
                if (commonPlayerConfig != null && commonPlayerConfig!!.isAutoPlay()) {
                    playNextAfterCompletion()
                } else mUiUpdateStateListener?.onPlaybackUpdated()
            } else {
                if (isRepeatCurrent) {
                    replayCurrentVideo()
                    // replayCurrentVideo has already prepared the file with play requested.
                    // restartPlayback then acts as a toggle: it pauses if the new view already
                    // reports playing and starts it otherwise.
                    if (isFullScreen == true) {
                        restartPlayback()
                        mUiUpdateStateListener?.hideMenu()
                    }
                } else {
                    playNextAfterCompletion()
                }
            }
            defaultRepeatMode = previousRepeatMode
            isRepeatCurrent = previousRepeatCurrent
        }
    }

    /**
     * Sets both the field and the entry's lastPlayedDuration to 0, so loadResumePosition finds 0
     * and the file starts from the beginning. Network streams get a toast instead.
     */
    private fun replayCurrentVideo() {
        if (isRepeatCurrent && playerListData.isNotEmpty() && previousVideoIndex < playerListData.size) {
            if (!isNetworkType) {
                previousSeekSuccess = 0
                playerListData[previousVideoIndex].lastPlayedDuration = 0L
                createVideoView()
                prepareVideo(true)
                return
            }
            resY.showNormalToast(ThemeR.string.not_repeat_mode)
        }
    }

    /**
     * Toggles playback. A playing view is paused. Otherwise the UI gets onDecoderChanged and the
     * view starts, and each branch sends its own analytics event.
     */
    override fun restartPlayback() {
        if (mijkPlayerView != null && mijkPlayerView!!.isVideoPlaying()) {
            FirebaseAnalyticsUtils.sendEvent(
                mContext,
                "AllVideos_Pause",
                "AllVideos_Pause",
                "AllVideos_Pause"
            )
            mijkPlayerView?.pauseVideo()
        } else {
            mUiUpdateStateListener?.onDecoderChanged()
            FirebaseAnalyticsUtils.sendEvent(
                mContext,
                "AllVideos_Play",
                "AllVideos_Play",
                "AllVideos_Play"
            )
            mijkPlayerView?.startVideo()
        }
    }

    /**
     * Returns false only when the list runs out with repeat off. Every other path returns true,
     * including one whose exception was swallowed. The order matters: stop, capture the position,
     * add the new view, write the position and history to the old entry, move the index, then
     * prepare.
     */
    fun playNextVideo(): Boolean {
        seekAttempts = 0
        try {
            var seekPosition = if (defaultRepeatMode == RepeatConstants.REPEAT_MODE_SHUFFLE) {
                shufflePlayer.nextIndex(playerListData.size)
            } else {
                previousVideoIndex + 1
            }
            // Same as index >= size. Example: 3 entries at index 2 gives 3, which wraps to 0 in
            // any repeat mode except off.
            if (seekPosition == playerListData.size || seekPosition > playerListData.size) {
                if (defaultRepeatMode == RepeatConstants.REPEAT_MODE_OFF) {
                    resY.showNormalToast(mContext.getString(ThemeR.string.no_next_video))
                    return false
                }
                seekPosition = 0
            }
            mIPlayerChangeListener?.onPlayerStopped()
            toggleFullscreen()
            createVideoView()
            // The lower bound matters because setVideoPosition can store a negative index.
            if (previousVideoIndex < playerListData.size && previousVideoIndex > -1) {
                if (isResumeEnabled) {
                    playerListData[previousVideoIndex].lastPlayedDuration = previousSeekSuccess
                    mUiUpdateStateListener?.hideLoading()
                }
                if (!mComingFromPrivate) {
                    VideoHistoryDbUtility.savePlayedVideoInDB(playerListData[previousVideoIndex], false, false, mContext)
                }
            }
            previousVideoIndex = seekPosition
            mUiUpdateStateListener?.updateProgress(seekPosition)
            if (playerListData.isNotEmpty()) {
                prepareVideo(true)
            }
        } catch (ignored: Exception) {
        }

        return true
    }

    override fun addPlayerChangeListener(mIPlayerChangeListener: IPlayerChangeListener) {
        this.mIPlayerChangeListener = mIPlayerChangeListener
    }

    override fun releasePlayer() {
        mUiUpdateStateListener?.setRepeatMode(defaultRepeatMode, isRepeatCurrent)
    }

    override fun setFeedbackDialog(feedbackDialog: IFeedbackDialog?) {
        mIFeedbackDialog = feedbackDialog
        // Registering this instance as the controller's state listener happens here as well as in
        // initializePlayer.
        mPlayVideoController?.setVideoControllerStateListener(this@IjkPlayerImpl)
    }

    /**
     * Both scales are reset to 1 before the aspect ratio is applied. This also removes the -1
     * mirror scale set by applyMirrorSetting, until the next prepare applies it again.
     */
    override fun setResizeMode(resizeMode: Int) {
        currentResizeMode = resizeMode
        if (mijkPlayerView != null) {
            mijkPlayerView?.setScaleX(1.0f)
            if (mijkPlayerView != null)
                mijkPlayerView!!.setScaleY(1.0f)

            if (mijkPlayerView != null)
                mijkPlayerView!!.setAspectRatio(resizeMode)
        }
    }

    override fun setVolume(volume: Float) {
        if (mijkPlayerView != null) mijkPlayerView!!.setVolume(volume)
    }

    /**
     * Used by the track dialog together with selectTrack. It deselects the track and seeks back to
     * position unless that is 0. It then hides the seek bar and resumes.
     */
    override fun removeTrack(track: Int, position: Int) {
        mijkPlayerView?.ijkMediaPlayer?.deselectTrack(track)
        if (position != 0 && mijkPlayerView != null) {
            mijkPlayerView!!.seekVideoTo(position)
        }
        if (mUiUpdateStateListener != null) mUiUpdateStateListener!!.setSeekBarVisibility(View.GONE)

        play()
    }

    override fun setSubtitleDelay(delay: Int) {
        defaultRepeatMode = delay
    }

    override fun loadSubtitles(filePath: String) {
        subtitle = filePath
    }

    override fun setSubtitleViewIjk(subtitleIjk: SubtitleViewIJK) {
        mSubtitleIjk = subtitleIjk
    }

    /**
     * Returns the playlist index, not a playback time.
     */
    override fun getCurrentPosition(): Int {
        return previousVideoIndex
    }

    /**
     * Changes only the current view. decodeMode is unchanged, so the next prepare goes back to it.
     */
    override fun selectDecoder(decoder: Int, isCustom: Boolean) {
        if (mijkPlayerView != null) {
            mijkPlayerView!!.setDecodeMode(decoder)
        }
    }

    /**
     * Wraps the index: below 0 goes to the last entry, and size or more goes to 0. Example: 3
     * entries, -1 gives 2 and 3 gives 0. The outgoing entry's position and history are not saved
     * here.
     */
    override fun applyEffectAt(index: Int, applyFromEffects: Boolean) {
        previousVideoIndex = index
        if (index < 0) previousVideoIndex = playerListData.size - 1
        if (previousVideoIndex == playerListData.size || previousVideoIndex > playerListData.size) previousVideoIndex = 0
        mUiUpdateStateListener?.updateProgress(previousVideoIndex)
        if (playerListData.isNotEmpty()) {
            if (!isNetworkType) {
                createVideoView()
                prepareVideo(true)
            } else {
                resY.showNormalToast(ThemeR.string.playing_video)
            }
        }
    }

    override fun setSubtitlesEnabled(enabled: Boolean) {
        subtitlesEnabledFlag = enabled
    }

    /**
     * The value 1000 skips track selection and only seeks and resumes. Any other track is saved
     * against the current path, so restoreAudioTrack can pick it again, and then selected.
     */
    override fun selectTrack(i: Int, position: Int) {
        if (i != 1000) {
            if (previousVideoIndex > -1 && previousVideoIndex < playerListData.size) {
                ThemeUtils.saveAudioTrack(mContext, i, playerListData[previousVideoIndex].file_path)
            }
            mijkPlayerView?.ijkMediaPlayer?.selectTrack(i)
        }
        if (position != 0 && mijkPlayerView != null) {
            mijkPlayerView!!.seekVideoTo(position)
        }
        if (mUiUpdateStateListener != null) mUiUpdateStateListener!!.setSeekBarVisibility(View.GONE)

        play()
    }

    /**
     * Moves back by second in the same units as currentPosition, which are the units seekVideoTo
     * takes, and clamps at 0. The labels read the position straight after the seek request.
     */
    override fun skipSeconds(second: Long) {
        if (mijkPlayerView != null) {
            var seekPos = (mijkPlayerView!!.currentPosition - second)
            if (seekPos < 0) {
                seekPos = 0
            }
            mijkPlayerView?.seekVideoTo(seekPos.toInt())
            val dur = getPlayerDuration()

            val finalCurrentPosition = JCUtils.formatDuration(
                (mijkPlayerView!!.currentPosition)
            )
            val finalDuration = JCUtils.formatDuration(dur)
            mUiUpdateStateListener?.updateTimeLabels(finalCurrentPosition, finalDuration)
        }
    }

    /**
     * The target is the current position plus seconds, with no upper clamp here.
     */
    override fun seekForwardSeconds(seconds: Long) {
        if (mijkPlayerView != null) {
            val seekPos = mijkPlayerView!!.currentPosition + seconds
            mijkPlayerView?.seekVideoTo(seekPos.toInt())
            val dur = getPlayerDuration()

            val finalCurrentPosition = JCUtils.formatDuration(
                (mijkPlayerView!!.currentPosition)
            )
            val finalDuration = JCUtils.formatDuration(dur)
            mUiUpdateStateListener?.updateTimeLabels(finalCurrentPosition, finalDuration)
        }
    }

    override fun setPlayInBackground(playInBackground: Boolean) {
        mPlayVideoController?.mBinding?.viewModel?.setPlayInBackground(playInBackground)
    }

    /**
     * Flips the view-model flag and then reports the resulting state. Turning it on also calls
     * onBackgroundPlayEnabled. With no view model the state reads as false.
     */
    override fun togglePlayInBackground() {
        val viewModel = mPlayVideoController?.mBinding?.viewModel
        if (viewModel != null) {
            val playInBackground = mPlayVideoController?.mBinding?.viewModel?.isPlayInBackground() == true
            viewModel.setPlayInBackground(!playInBackground)
        }
        if (mPlayVideoController?.mBinding?.viewModel?.isPlayInBackground() == true) {
            mUiUpdateStateListener?.onPlayInBackgroundChanged(true)
            mUiUpdateStateListener?.onBackgroundPlayEnabled()
            return
        }
        mUiUpdateStateListener?.onPlayInBackgroundChanged(false)
    }

    override fun setVideoPosition(index: Int) {
        previousVideoIndex = index
    }

    /**
     * Removes only the child at index 0 and only when more than one child exists, so the newest
     * view stays. Each createVideoView schedules one removal, so three quick calls leave one view
     * once all three delays have passed.
     */
    private fun removeOldView() {
        if (mIjkSurfaceContainer.childCount > 1) {
            mIjkSurfaceContainer.removeViewAt(0)
        }
    }

    override fun removeLockView() {
    }

    override fun onPositionSelected(position: Int) {
        previousSelectedPosition = position
    }

    /**
     * progress is read in thousandths of the duration and only updates the labels and view model,
     * without seeking. Example: duration 120000 and progress 250 give 30000.
     */
    override fun setBufferProgress(progress: Long) {
        if (mijkPlayerView != null) {
            val seekPos = getPlayerDuration() * progress / 1000L
            val dur = getPlayerDuration()

            val finalCurrentPosition = JCUtils.formatDuration(seekPos)
            val finalDuration = JCUtils.formatDuration(dur)
            mUiUpdateStateListener?.updateTimeLabels(finalCurrentPosition, finalDuration)
            try {
                mPlayVideoController?.mBinding?.viewModel?.setCurrentProgress(seekPos)
            } catch (_: Exception) {
            }
        }
    }

    override fun addRecyclerListener(mIRecyclerViewUpdateListener: IRecyclerViewUpdateListener) {
        this.mIRecyclerViewUpdateListener = mIRecyclerViewUpdateListener
    }

    override fun attachSubtitleBox(subsBox: TextView) {
    }

    override val exoPlayer: SimpleExoPlayer?
        get() {
            return null
        }

    override fun prepareMenu(menu: Menu) {}

    override fun enterPipMode(playInPipMode: Boolean): Boolean {
        return playNextVideo()
    }

    /**
     * Doesn't change the video. It points the subtitle view at the current player and loads path
     * as an SRT source.
     */
    override fun playFile(path: String, shouldResumePos: Boolean) {
        if (mSubtitleIjk != null) mSubtitleIjk!!.setPlayer(mijkPlayerView)

        if (mSubtitleIjk != null) mSubtitleIjk!!.setSubtitleSource(
            path,
            "application/x-subrip"
        )
    }

    /**
     * Returns 0 when there is no player or its session id is 0.
     */
    override fun getAudioSessionId(): Int {
        val audioSessionIdOriginal = mijkPlayerView?.ijkMediaPlayer?.audioSessionId
        if (audioSessionIdOriginal != null && audioSessionIdOriginal != 0) {
            return audioSessionIdOriginal
        }
        return 0
    }

    override fun showSettingsFragment(manager: FragmentManager) {
    }

    /**
     * Pauses playback and shows the track list in a dialog whose dismissal resumes playback. The
     * cancel button dismisses and also calls play, so play runs twice on cancel.
     */
    override fun attachFragmentManager(data: FragmentManager) {
        val alertDialogBuilder = AlertDialog.Builder(mContext)
        alertDialogBuilder.setTitle(ThemeR.string.select_Track)

        val layoutInflater = LayoutInflater.from(mContext)

        val dialogView: View = layoutInflater.inflate(ThemeR.layout.offline_layout, null)
        val dialogList = dialogView.findViewById<RecyclerView>(ThemeR.id.listview)!!
        val dialogCancelButton = dialogView.findViewById<TextView>(R.id.cancel)!!
        val dialogDoneButton = dialogView.findViewById<TextView>(R.id.ok)

        alertDialogBuilder.setView(dialogView)

        val alertDialog = alertDialogBuilder.create()
        alertDialog.setOnDismissListener { play() }

        pause()

        // The first time the dialog opens, the selection is taken from the player's current type-2
        // track.
        if (previousSelectedTrack == 100) {
            previousSelectedTrack = getCurrentTrack(2)
        }

        // The adapter is given this position so that selectTrack or removeTrack can seek back to
        // it.
        val currentPosition = mijkPlayerView?.currentPosition ?: 0

        audioTrackAdapter = AudioTrackAdapter(
            this, alertDialog,
            dialogDoneButton, buildTrackItems(previousSelectedTrack),
            previousSelectedPosition, currentPosition
        )
        dialogList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        dialogList.adapter = audioTrackAdapter
        dialogCancelButton.setOnClickListener {
            alertDialog.dismiss()
            play()
        }
        val window = alertDialog.window
        window?.setBackgroundDrawableResource(ThemeR.drawable.rectangle_border_semitranparent_bg_corner)
        alertDialog.show()
    }

    override fun setComingFromFloating(comingFromFloating: Boolean) {
        mComingFromFloating = comingFromFloating
    }

    override fun setComingFromNotification(comingFromNotification: Boolean) {
        mGetComingFromFloatingLocal = mComingFromFloating
    }

    /**
     * Shows the current entry's name at once when the index is valid. Later prepares update the
     * same view.
     */
    override fun setTitleView(title: TextView?) {
        this.mTextVideoTitle = title
        if (previousVideoIndex > -1 && previousVideoIndex < playerListData.size) {
            if (mTextVideoTitle != null) mTextVideoTitle!!
                .text = playerListData[previousVideoIndex].file_name
        }
    }

    /**
     * The A-B runnable already posted still runs once, sees a null handler and stops posting
     * itself.
     */
    override fun resetPlayer() {
        mHandler = null
    }

    /**
     * Seeks to point and updates the labels and progress. If a completion was deferred during
     * seeking, it completes when point is within 500 ms of the end. Example: duration 60000 and
     * point 59600 reach 59500, so handleCompletion runs.
     */
    override fun markPoint(point: Long) {
        if (mijkPlayerView != null) {
            mijkPlayerView?.seekVideoTo(point.toInt())

            val finalDuration = getPlayerDuration()
            val finalCurrentPosition = JCUtils.formatDuration((point))
            val finalDurationText = JCUtils.formatDuration(finalDuration)
            mUiUpdateStateListener?.updateTimeLabels(finalCurrentPosition, finalDurationText)
            try {
                mPlayVideoController?.mBinding?.viewModel?.setCurrentProgress(point)
            } catch (ignored: Exception) {
            }
            if (doNotStartAgain) {
                doNotStartAgain = false
                val dur = getPlayerDuration()
                if ((dur > 0) && (point >= dur - 500)) {
                    handleCompletion()
                }
            }
        }
    }

    /**
     * Builds the dialog rows. The list always starts with None (id 101) and Auto, followed by one
     * row per type-2 track, whose id is its position in getTrackInfos.
     */
    fun buildTrackItems(previewDataSelectedTrack: Int): ArrayList<TrackItem> {

        val map: MutableMap<String, String> = LinkedHashMap()
        val language = resY.getStringArray(ThemeR.array.ijk_dual_audio_language_name)
        val trackLanguages = resY.getStringArray(ThemeR.array.subtitle_language_codes)

        // The names and codes are paired by index, so the code array must be at least as long as
        // the name array.
        if (language != null && trackLanguages != null) {
            for (j in language.indices) {
                map[trackLanguages[j]] = language[j]
            }
        }

        val trackItem = TrackItem(101, "None")

        // With -1 or 100 the Auto row gets id 2. Otherwise it takes the selected value, so 5 gives
        // an Auto row with id 5.
        val isBrandEntryForAutoAudio =
            previewDataSelectedTrack == -1 || previewDataSelectedTrack == 100
        val index = if (isBrandEntryForAutoAudio) 2 else previewDataSelectedTrack
        val resolve = TrackItem(index, "Auto")

        val brands = ArrayList<TrackItem>()
        brands.add(trackItem)
        brands.add(resolve)

        val ijkTrackInfoArrays = getTrackInfos()

        if (ijkTrackInfoArrays != null) {
            for (i in ijkTrackInfoArrays.indices) {
                val ijkTrackInfo = ijkTrackInfoArrays[i]
                var subName = map[ijkTrackInfo.getLanguage()]

                // A known language code gives a label such as "<name>, Stereo". An unknown code
                // gives just "Stereo".
                subName = if (subName != null) {
                    "$subName, Stereo"
                } else {
                    "Stereo"
                }
                val audioItem = TrackItem(i, subName)

                // Only audio tracks are listed
                if (ijkTrackInfo.getTrackType() == 2) {
                    brands.add(audioItem)
                }
            }
        }

        return brands
    }

    override fun getResizeMode(): Int {
        return currentResizeMode
    }

    override fun releaseExoPlayer() {}

    override fun getFilePath(): String? {
        return subtitle
    }

    override fun isAudioOnly(): Boolean {
        return playPrevious()
    }

    override fun setMuted(muted: Boolean) {
        isRepeatCurrent = muted
    }

    /**
     * Order: add a new view, give the UI the index and resume position, wire the controller's
     * repeat mode, listeners and config, then prepare. isFirstLoad is set first so this prepare
     * plays even when a switch is pending.
     */
    override fun initializePlayer(playWhenReady: Boolean, changeSelectedVideo: Boolean) {
        isFirstLoad = true
        playerAlive = true
        createVideoView()
        mUiUpdateStateListener?.updateProgress(previousVideoIndex)
        mUiUpdateStateListener?.seekToResume(previousSeekSuccess)

        mPlayVideoController?.setRepeatMode(defaultRepeatMode)
        mPlayVideoController?.setVideoControllerStateListener(this)
        mPlayVideoController?.setUiUpdateStateListener(mUiUpdateStateListener)
        mPlayVideoController?.config = commonPlayerConfig

        prepareVideo(playWhenReady)
    }

    /**
     * Shows a 4000 ms hint whose action seeks to 0. It needs a view to attach to, and the !!
     * failure is swallowed by the catch.
     */
    private fun showSnackbar(msg: String) {
        try {
            val snackbar = Snackbar.make(mijkPlayerView!!, msg, Snackbar.LENGTH_INDEFINITE)
            snackbar.setDuration(4000)
            val snackView: View = snackbar.view
            val textView =
                snackView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
            textView.setTextColor(resY.getColor(ThemeR.color.white))
            if (ThemeUtils.isNightMode(mContext)) {
                snackView.setBackgroundColor(resY.getColor(ThemeR.color.material_gray_900))
                textView.setTextColor(resY.getColor(ThemeR.color.white))

            } else {
                snackView.setBackgroundColor(resY.getColor(ThemeR.color.material_gray_900))
                textView.setTextColor(resY.getColor(ThemeR.color.white))
            }

            snackbar.setAction(mContext.getString(ThemeR.string.START_OVER)) {
                if (mijkPlayerView != null) {
                    mijkPlayerView!!.seekVideoTo(0)
                }
            }

            snackbar.setActionTextColor(resY.getColor(ThemeR.color.green_v2))
            snackbar.show()
        } catch (e: Exception) {
        }
    }

    /**
     * With no view it does nothing, and the UI isn't told either.
     */
    override fun pause() {
        if (mijkPlayerView != null) {
            mijkPlayerView?.pauseVideo()
            mUiUpdateStateListener?.onIsPlayingChanged(false)
            mUiUpdateStateListener?.hideMenu()
        }
    }

    override fun play() {
        if (mijkPlayerView != null) {
            mijkPlayerView?.startVideo()
            mUiUpdateStateListener?.onIsPlayingChanged(true)
            mUiUpdateStateListener?.onResumed()
        }
    }

    override fun addUiListener(iUiUpdateStateListener: IUiUpdateListener) {
        mUiUpdateStateListener = iUiUpdateStateListener
    }

    /**
     * Stores the playlist back into the shared holder, where a later init reads it, and then
     * reports an error to the UI.
     */
    override fun stopPlayback() {
        ExoPlayerDataHolder.setPlaylist(playerListData)
        mUiUpdateStateListener?.onError()
    }

    override fun clearResumePosition() {
        initialSeekPosition = -1
        // Marks the resume position as unset
        previousSeekSuccess = -9223372036854775807L
        mUiUpdateStateListener?.seekToResume(-9223372036854775807L)
    }

    override fun setSeekProgress(progress: Long) {
        var progress = progress
        val playerDuration = getPlayerDuration()
        // The target is clamped to the duration. When getPlayerDuration returns 0, any positive
        // progress becomes 0. The labels update even without a view.
        if (progress > playerDuration) progress = playerDuration

        val finalCurrentPosition = JCUtils.formatDuration((progress))
        val finalDurationText = JCUtils.formatDuration(playerDuration)
        if (mijkPlayerView != null) {
            mijkPlayerView?.seekVideoTo(progress.toInt())

            // The view model's duration comes from the view itself, not from the clamped value
            // above.
            if (mPlayVideoController?.mBinding?.viewModel != null) {
                mPlayVideoController?.mBinding?.viewModel?.setDuration(mijkPlayerView!!.duration)
            }
        }

        mUiUpdateStateListener?.updateTimeLabels(finalCurrentPosition, finalDurationText)
    }

    override fun setDragging(dragging: Boolean) {
        mPlayVideoController?.mBinding?.viewModel?.setDragging(dragging)
    }

    override fun getVideoView(): IjkVideoView? {
        return mijkPlayerView
    }

    /**
     * Cancels any earlier loop and starts a new one on the main looper. The first check runs after
     * 100 ms and then once a second, so the jump can come up to a second late. Example: start
     * 10000 and end 20000, with the position at 20400, seek to 10000.
     */
    override fun setAbRepeat(abStartPoint: Long, abEndPoint: Long) {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = Handler(Looper.getMainLooper())
        val videoRunnable = object : Runnable {
            override fun run() {
                if (getVideoView() != null) {
                    if (getVideoView()!!.currentPosition >= abEndPoint) {
                        getVideoView()?.seekVideoTo(abStartPoint.toInt())
                    }
                }

                if (mHandler != null) mHandler!!.postDelayed(this, 1000)
            }
        }

        if (mHandler != null) {
            mHandler!!.postDelayed(videoRunnable, 100)
        }
    }

    /**
     * Replaces the list reference only. The index and the current view stay as they are.
     */
    override fun setPlaylist(choosePlayList: MutableList<VideoFileInfo>) {
        playerListData = choosePlayList
    }

    override fun setResumePosition(seekResumePosition: Long) {
        previousSeekSuccess = seekResumePosition
        seekPreviousPositionOnCondition()
    }

    /**
     * fileDuration is in seconds and is multiplied by 1000. For a local file, a resume at or past
     * the end restarts at 0. Example: fileDuration 90 gives 90000, so 95000 becomes 0.
     */
    private fun seekPreviousPositionOnCondition() {
        try {
            if (previousVideoIndex < playerListData.size) {
                val fileDurationMs = playerListData[previousVideoIndex].fileDuration * 1000
                if (initialSeekPosition == -1) {
                    return
                }

                if (!isNetworkType && previousSeekSuccess >= fileDurationMs) {
                    previousSeekSuccess = 0
                }
                mUiUpdateStateListener?.seekToResume(previousSeekSuccess)
                if (getVideoView() != null) getVideoView()!!.seekVideoTo(previousSeekSuccess.toInt())
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * A network stream resumes from the saved JSON record only when its URL equals the current
     * path. A local file uses lastPlayedDuration only when resume is on and the duration beats the
     * threshold. Any failure, including a null length hitting !!, leaves 0, and
     * previousSeekSuccess is always overwritten.
     */
    fun loadResumePosition() {
        var resumePosition = 0L
        try {
            val position: Long? = if (isNetworkType) {
                val streamFile = Gson().fromJson(getString("NetWorkStreamFile"), NetWorkStreamFile::class.java)
                if (streamFile != null && streamFile.getUrl().equals(playerListData[previousVideoIndex].file_path)) {
                    streamFile.getLength()
                } else {
                    0L
                }
            } else if (isResumeEnabled && playerListData[previousVideoIndex].fileDuration > initialSeekPositionValue) {
                playerListData[previousVideoIndex].lastPlayedDuration
            } else {
                0L
            }
            resumePosition = position!!
        } catch (ignored: Exception) {
        }
        previousSeekSuccess = resumePosition
    }

    fun setSwitchingPlayer(switching: Boolean) {
        playerSwitchPending = switching
    }

    /**
     * Shows the continue hint only for a file above the duration threshold whose saved position is
     * over 3000 ms, and only when neither floating flag is set.
     */
    fun showContinuePlayingHint() {
        try {
            if (!isResumeEnabled || playerListData[previousVideoIndex].fileDuration <= initialSeekPositionValue
                || playerListData[previousVideoIndex].lastPlayedDuration <= 3000
            ) {
                return
            }
            if (!mGetComingFromFloatingLocal && !mComingFromFloating) {
                showSnackbar(mContext.getString(ThemeR.string.continue_playing))
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Does nothing when the index is out of range. Otherwise it either loads and starts the entry
     * or shows the unsupported-format dialog. Once loaded, it applies subtitle style and
     * mirroring, then resume position and subtitle source, then the play or pause request. It
     * refreshes the controller last.
     */
    fun prepareVideo(shouldPlaybackStart: Boolean) {
        if (previousVideoIndex > -1 && previousVideoIndex < playerListData.size) {
            // A name containing .divx or .avi is refused only while its remote-config switch
            // disables that type. A null name passes. Example: "clip.avi" with AVI disabled goes
            // to the dialog, while "clip.mp4" plays.
            if ((playerListData[previousVideoIndex].file_name == null ||
                        !playerListData[previousVideoIndex].file_name!!.contains(".divx") || !RemotConfigUtils.isDisableDivxFile(
                    mContext
                )) &&
                (playerListData[previousVideoIndex].file_name == null ||
                        !playerListData[previousVideoIndex].file_name!!
                            .contains(".avi") || !RemotConfigUtils.isDisableAviFile(mContext))
            ) {
                if (mUiUpdateStateListener != null) {
                    mUiUpdateStateListener!!.setTitle(playerListData[previousVideoIndex].file_name)
                }
                if (mTextVideoTitle != null) mTextVideoTitle!!.text =
                    playerListData[previousVideoIndex].file_name
                isNetworkType =
                    ThemeUtils.isNetworkStream(playerListData[previousVideoIndex].file_path)
                loadResumePosition()
                mUiUpdateStateListener?.seekToResume(previousSeekSuccess)
                var uri = playerListData[previousVideoIndex].uri
                mUiUpdateStateListener?.setNetworkStream(isNetworkType)
                // While a player switch is pending, the view is released and the resume position
                // goes to the change listener, so nothing plays here.
                if (playerSwitchPending && !isFirstLoad) {
                    releaseVideoView()
                    mIPlayerChangeListener?.onPositionChanged(previousSeekSuccess)
                    return
                }
                isFirstLoad = false
                if (playerListData.isNotEmpty() && playerListData.size > previousVideoIndex) {
                    // A network entry always uses its path as the URI. A local entry uses its
                    // stored URI, or else a file URI built from the path.
                    if (isNetworkType) {
                        uri = Uri.parse(playerListData[previousVideoIndex].file_path)
                    } else if (uri == null) {
                        uri = Uri.fromFile(File(playerListData[previousVideoIndex].file_path))
                    }
                    if (uri != null) {
                        // The position is in milliseconds and the view takes seconds. Example:
                        // 125000 becomes 125.
                        val seekPos = previousSeekSuccess.toInt()
                        mijkPlayerView?.setVideoUriWithListener(uri, seekPos / 1000, decodeMode, this)
                        mijkPlayerView?.startVideo()
                        applySubtitleStyle()
                        applyMirrorSetting()
                        // The subtitle source comes from the per-path preference read by
                        // seekMemory.
                        subtitle = seekMemory
                        mSubtitleIjk?.setPlayer(mijkPlayerView)
                        mSubtitleIjk?.setText("")
                        mSubtitleIjk?.setSubtitleSource(subtitle, "application/x-subrip")
                        mIRecyclerViewUpdateListener?.onVideoChanged()
                    }
                } else {
                    (Throwable("Video list is empty in Soft player")).logException()
                }
                showContinuePlayingHint()
                if (shouldPlaybackStart) {
                    play()
                } else {
                    pause()
                }
                try {
                    // Above API level N the controller refresh is delayed 500 ms on the main
                    // looper. On older levels it runs straight away.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        Handler(Looper.getMainLooper()).postDelayed({ refreshControllerState() }, 500L)
                        return
                    }
                    refreshControllerState()
                } catch (ignored: Exception) {
                }
            } else {
                // Unsupported file: pause, then show the dialog whose callback moves on to the
                // next entry.
                mijkPlayerView?.pauseVideo()
                mUiUpdateStateListener?.showSubtitles()
                ThemeUtils.showUnsupportedFormatDialog(mContext) { playNextVideo() }
            }
        }
    }

    private fun refreshControllerState() {
        mPlayVideoController?.mBinding?.viewModel?.updateControllerState(true, false)
        mPlayVideoController?.mBinding?.viewModel?.setControllerEnabled(true)
    }

    override fun isPlaying(): Boolean {
        return mijkPlayerView?.ijkMediaPlayer?.isPlaying() == true
    }

    override fun onNextClick(isFromPip: Boolean): Boolean = playNextVideo()

    /**
     * Shuffle picks a random index here as well. Below 0 with repeat off, it shows a toast and
     * returns false. Otherwise it wraps to the last entry, or to 0 for an empty list. Example: 4
     * entries at index 0 gives -1, then 3. For a network stream the index moves but only a toast
     * is shown.
     */
    override fun playPrevious(): Boolean {
        seekAttempts = 0

        try {
            var previousSeekResets = if (defaultRepeatMode == RepeatConstants.REPEAT_MODE_SHUFFLE) {
                shufflePlayer.nextIndex(playerListData.size)
            } else {
                previousVideoIndex - 1
            }

            if (previousSeekResets < 0) {
                if (defaultRepeatMode == RepeatConstants.REPEAT_MODE_OFF) {
                    resY.showNormalToast(mContext.getString(ThemeR.string.no_previous_video))
                    return false
                }
                previousSeekResets = playerListData.size - 1
                if (previousSeekResets < 0) {
                    previousSeekResets = 0
                }
            }

            mIPlayerChangeListener?.onPlayerStopped()
            toggleFullscreen()
            createVideoView()
            if (isResumeEnabled && previousVideoIndex < playerListData.size) {
                playerListData[previousVideoIndex].lastPlayedDuration = previousSeekSuccess
                mUiUpdateStateListener?.hideLoading()
            }
            if (!mComingFromPrivate && previousVideoIndex < playerListData.size) {
                if (previousVideoIndex > -1) {
                    val videoFileInfo: VideoFileInfo = playerListData[previousVideoIndex]
                    VideoHistoryDbUtility.savePlayedVideoInDB(videoFileInfo, false, false, mContext)
                }
            }

            previousVideoIndex = previousSeekResets
            mUiUpdateStateListener?.updateProgress(previousSeekResets)
            if (!isNetworkType) {
                prepareVideo(true)
            } else {
                resY.showNormalToast(ThemeR.string.No_previous_video_available)
            }
        } catch (ignored: Exception) {
        }

        return true
    }

    /**
     * Returns 0 when the view throws IllegalStateException. It also returns 0 when there is no
     * view, since the !! failure is caught and logged by the second branch.
     */
    fun getPlayerDuration(): Long {
        return try {
            mijkPlayerView!!.getDuration().toLong()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            0
        } catch (e: Exception) {
            (Throwable("Player get duration function crashed", e)).logException()
            0
        }
    }

    override fun seekToPosition(pos: Long) {
        if (mijkPlayerView != null) mijkPlayerView!!.seekVideoTo(pos.toInt())
    }

    override fun setVideoMatrix(videoMatrix: Matrix) {
        if (mijkPlayerView != null) {
            mijkPlayerView!!.invalidate()
        }
    }

    /**
     * Hands playback to the background service only when the list is non-empty, play-in-background
     * is on and the subtitles flag is off. The service receives the playlist type, index and
     * resume position. A missing controller, binding or view model throws and the exception is
     * swallowed.
     */
    override fun showSettingsDialog() {
        try {
            if (playerListData.isEmpty()) {
                return
            }
            val toggleState = mPlayVideoController!!.mBinding!!.viewModel!!.isPlayInBackground()
            if (!toggleState || subtitlesEnabledFlag) {
                return
            }
            mIPlayerChangeListener?.onPlayerStopped()
            val mIntent = Intent(mContext, CommonBackgroundPlayService::class.java)
            mIntent.setAction(getActionPlay())
            mIntent.putExtra(getYoutubeType(), ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST)
            mIntent.putExtra(getCurrentVideoPosition(), previousVideoIndex)
            mIntent.putExtra(getCurrentDuration(), previousSeekSuccess)
            ThemeUtils.startBackgroundService(mIntent, mContext)
            resY.showSuccessToast(ThemeR.string.playing_in_background)
        } catch (_: Exception) {
        }
    }

    /**
     * Applies speeds strictly between 0 and 2.1 and ignores anything else. For example 2.0 is
     * applied and 2.5 is dropped.
     */
    override fun setPlaybackSpeed(value: Float) {
        if (mijkPlayerView != null) {
            if ((mijkPlayerView?.ijkMediaPlayer != null) &&
                (value > 0) &&
                (value < 2.1f)
            ) {
                mijkPlayerView?.ijkMediaPlayer?.setSpeed(value)
            }
        }
    }

    override fun isPlayerIsAlive(): Boolean {
        return playerAlive
    }

    fun getTrackInfos(): Array<out ITrackInfo>? {
        if (mijkPlayerView?.ijkMediaPlayer == null) return null
        return mijkPlayerView?.ijkMediaPlayer?.getTrackInfo()
    }

    override fun setPlayerIsAlive(playerIsAlive: Boolean) {
        playerAlive = playerIsAlive
    }

    /**
     * Builds a new full-size, centered view on every call and registers this class for its player
     * and prepared callbacks. It then announces the view and adds it on top. The previous view
     * stays in the container for 300 ms before removeOldView drops it.
     */
    fun createVideoView() {
        val layoutParams = FrameLayout.LayoutParams(-1, -1, Gravity.CENTER)
        mijkPlayerView = IjkVideoView(mContext)
        if (mijkPlayerView != null)
            mijkPlayerView!!.setPlayerListener(this)

        if (mijkPlayerView != null)
            mijkPlayerView!!.setOnPreparedListener(this)

        mIPlayerChangeListener?.onVideoViewChanged(mijkPlayerView)
        mIjkSurfaceContainer.addView((mijkPlayerView), layoutParams)
        Handler(Looper.getMainLooper()).postDelayed({
            removeOldView()
        }, 300)
    }

    override fun onPlayerPrepared() {
        mUiUpdateStateListener?.onPrepared()
    }

    override fun onBufferingStart() {
        mUiUpdateStateListener?.onBufferingStarted()
    }

    override fun onLoadTrackForPIP() {
        restoreAudioTrack()
    }

    /**
     * Only reports onSeekStarted. End of playback is handled through onPlayingChanged(true).
     */
    override fun onPlayerCompletion() {
        mUiUpdateStateListener?.onSeekStarted()
    }

    override fun notifySeekStarted() {
        mUiUpdateStateListener?.onSeekStarted()
    }

    /**
     * A finish during a seek is deferred to markPoint, so completion isn't triggered before the
     * seek settles.
     */
    override fun onPlayingChanged(finished: Boolean) {
        if (finished) {
            if (mPlayVideoController?.mBinding?.viewModel?.isSeeking() == true) {
                doNotStartAgain = true
                return
            }
            handleCompletion()
        }
    }

    /**
     * The first error retries through seekBackward. Later errors open the feedback dialog only for
     * network streams.
     */
    override fun onPlayerError(what: Int, extra: String) {
        if (decoderRetryCount > 0) {
            seekBackward()
            return
        }

        if (isNetworkType) mIFeedbackDialog?.showFeedback(false)
    }

    // Retries the current file with the other decoder
    fun seekBackward() {
        // decodeMode 0 gives 1 and decodeMode 1 gives 0.
        val nextSeekResets = if (decodeMode == 1) 0 else 1
        createVideoView()
        // An index equal to size wraps to 0. The file is then reopened from its path at position
        // 0.
        if (previousVideoIndex == playerListData.size) {
            previousVideoIndex = 0
            mUiUpdateStateListener?.updateProgress(0)
        }
        if (previousVideoIndex > -1 && previousVideoIndex < playerListData.size) {
            val uri = Uri.fromFile(File(playerListData[previousVideoIndex].file_path))
            mUiUpdateStateListener?.setTitle(playerListData[previousVideoIndex].file_name)
            mTextVideoTitle?.text = playerListData[previousVideoIndex].file_name

            if (uri != null) {
                mijkPlayerView?.setVideoUriWithDecodeMode(uri, 0, nextSeekResets)
                mijkPlayerView?.startVideo()
            }
        }
        // Decremented even when the index was out of range, so only one retry ever happens.
        decoderRetryCount--
    }

    /**
     * Reads the track saved for this path by selectTrack and selects any value other than 1001.
     * Failures are swallowed.
     */
    private fun restoreAudioTrack() {
        try {
            if (previousVideoIndex < playerListData.size && previousVideoIndex > -1) {
                val videoFileInfo = playerListData[previousVideoIndex]
                val savedTrack = ThemeUtils.getSavedAudioTrack(mContext, videoFileInfo?.file_path)
                if (savedTrack != 1001) {
                    mijkPlayerView?.ijkMediaPlayer?.selectTrack(savedTrack)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun updateAudioTrack() {
        restoreAudioTrack()
    }

    /**
     * Text size defaults to 22. The color preference holds a color resource id, and 0 falls back
     * to white.
     */
    private fun applySubtitleStyle() {
        val textSize = getFloat(mContext, "SUBTITLE_SIZE", 22.0f)
        mSubtitleIjk?.setSubtitleTextSize(textSize)
        val colorRes = getIntWithDefault(mContext, "SUBTITLE_COLOR", 0)
        if (colorRes != 0) {
            val color = resY.getColor(colorRes)
            mSubtitleIjk?.setSubtitleTextColor(color)
        } else {
            val color = resY.getColor(ThemeR.color.white)
            mSubtitleIjk?.setSubtitleTextColor(color)
        }
    }

    /**
     * A scaleX of -1 flips the view horizontally. setResizeMode resets it to 1.
     */
    fun applyMirrorSetting() {
        val mirror = getBoolean(mContext, "IS_VIDEO_MIRROR_ENABLE", false)
        if (mijkPlayerView != null) {
            if (mirror) mijkPlayerView?.setScaleX(-1f)
            else mijkPlayerView?.setScaleX(1f)
        }
    }

    /**
     * Returns -1 when no player exists.
     */
    override fun getCurrentTrack(trackType: Int): Int {
        if (mijkPlayerView?.ijkMediaPlayer == null) return -1
        return mijkPlayerView!!.ijkMediaPlayer.getSelectedTrack(trackType)
    }

    /**
     * Releases the view and nulls the field, so later calls that check the field do nothing until
     * createVideoView runs.
     */
    override fun releaseVideoView() {
        if (mijkPlayerView != null) {
            mijkPlayerView?.releaseVideo()
            mijkPlayerView = null
        }
    }

    override fun setVisibility(visibility: Int) {
        mUiUpdateStateListener?.setTitleVisibility(visibility)
    }

    override fun onPrepared(mp: IMediaPlayer?) {}

    // Picks a random index, avoiding the previous one when the playlist allows it
    class Shuffler {
        private var lastIndex = 0
        private val random = Random()
        /**
         * Draws again while the pick equals lastIndex, unless the list has a single entry.
         * Example: size 3 with lastIndex 1 keeps drawing until it gets 0 or 2. lastIndex starts at
         * 0, so the first pick from a longer list is never 0.
         */
        fun nextIndex(playlistSize: Int): Int {
            if (playlistSize >= 0) {
                var randomIndex: Int
                do {
                    randomIndex = random.nextInt(playlistSize)
                } while (randomIndex == lastIndex && playlistSize > 1)
                lastIndex = randomIndex
                return randomIndex
            }
            return 0
        }
    }
}
