/*
 * Wraps a Media3 ExoPlayer behind the shared player-controller interface and plays an indexed list
 * of VideoFileInfo items, reporting state to a custom controller and a UI listener.
 * initializePlayer builds the player, track selector and data source factory, then calls
 * setSourceAndReadyToPlayVideo. That method resolves the current item to a MediaSource off the
 * main thread, restores a resume position and prepares it. Player callbacks feed back in:
 * onPlayerStateChanged applies pending subtitles, arms a first-frame watchdog and routes
 * STATE_ENDED to onVideoCompleted, which picks repeat, next or close from repeatMode. Errors
 * escalate from a single decoder switch to handing playback to another player through
 * IPlayerChangeListener. currentVideoPosition, resumePosition and isNetworkStream are shared state
 * read by many methods; isNetworkStream changes only when a source is resolved.
 */
package com.example.common_player

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.media3.common.C
import androidx.media3.common.Effect
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.effect.GlEffect
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.example.base.utils.ResourceProvider
import com.example.base.utils.getFloat
import com.example.base.utils.getIntWithDefault
import com.example.base.utils.getString
import com.example.base.utils.putBoolean
import com.example.base.utils.putString
import com.example.common_player.activity.CommonPlayerMainActivity
import com.example.common_player.backgroundservice.ACTION_CHOOSE_SONG_CLOSE
import com.example.common_player.backgroundservice.CommonBackgroundPlayService
import com.example.common_player.backgroundservice.IS_LOCAL_PLAYlIST
import com.example.common_player.backgroundservice.ITEM_TYPE
import com.example.common_player.backgroundservice.PLAYLIST_SEEK_TO
import com.example.common_player.backgroundservice.PLAYLIST_SONG_INDEX
import com.example.common_player.controller.CustomController
import com.example.common_player.videofilters.ArcticBlueShaderProgram
import com.example.common_player.videofilters.CinematicShaderProgram
import com.example.common_player.videofilters.ClearShaderProgram
import com.example.common_player.videofilters.HdrShaderProgram
import com.example.common_player.videofilters.UltraClearShaderProgram
import com.example.common_player.videofilters.WarmGlowShaderProgram
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.velvodor.fenster.ExoPlayerSingleton
import com.velvodor.fenster.NetWorkStreamFile
import com.velvodor.fenster.ShowSubtitlebottomsheetListener
import com.velvodor.fenster.VideoFilter
import com.velvodor.fenster.commonplayerlistener.IFeedbackDialog
import com.velvodor.fenster.commonplayerlistener.IPlayerChangeListener
import com.velvodor.fenster.commonplayerlistener.IRecyclerViewUpdateListener
import com.velvodor.fenster.commonplayerlistener.IUiUpdateListener
import com.velvodor.fenster.commonplayerlistener.IVideoControllerStateListener
import com.velvodor.fenster.controller.JCUtils
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import com.velvodor.fenster.model.VideoHistoryDbUtility
import com.velvodor.fenster.play.RepeatConstants
import com.velvodor.fenster.services.ItemType
import com.velvodor.fenster.subtitle.SubtitleDialogUtils
import com.velvodor.fenster.view.IjkVideoView
import com.velvodor.fenster.view.SubtitleViewIJK
import com.velvodor.fenster.view.TrackSelectionDialogNew
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.RateUs
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeAppContextImpl
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.WatchedCompleteVideoUtils
import com.ixrovel.themelibrary.WatchedVideoUtils
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.ui.AppProgressDialog
import com.ixrovel.themelibrary.volume.SpeedDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Random
import kotlin.coroutines.CoroutineContext

/**
 * Holds the activity for its whole life and uses it as context for dialogs, toasts, preferences
 * and the player itself. The nullable views and listeners can be replaced later through setters
 * such as setController, setPlayerView and setUiUpdateListener. OptIn covers the Media3 APIs
 * marked UnstableApi, such as GlEffect and the track selector.
 */
@OptIn(UnstableApi::class)
class ExoPlayerImplement(
    private val mContext: FragmentActivity,
    private var simpleExoPlayerView: PlayerView?,
    private var playVideoController: CustomController?,
    private val mComingFromPrivate: Boolean,
    private var mIRecyclerViewUpdateListener: IRecyclerViewUpdateListener?,
    private var mIFeedbackDialog: IFeedbackDialog?,
    private var mPlayerChangeListener: IPlayerChangeListener?,
    private var config: CommonPlayerConfig?
) : Player.Listener, PlayerControlView.VisibilityListener, IVideoControllerStateListener,
    CoroutineScope {

    /**
     * Backs the CoroutineScope implementation. The buffering, repeat and source-loading coroutines
     * below are launched in separate CoroutineScope(Dispatchers.IO) instances, so they are not
     * children of this scope. They are stopped only through their own Job references, where one is
     * kept.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * One Shuffler per instance, so the index it last returned is remembered across playNext,
     * playNextOnCompletion and playPrevious calls.
     */
    private val shuffler = ExoPlayerImplement.Shuffler()
    /**
     * The playlist that currentVideoPosition indexes. The init block below seeds it from
     * ExoPlayerDataHolder, which saveVideoList writes, and setVideoList replaces it outright.
     */
    private var videoList: List<VideoFileInfo> = ArrayList()
    private val resourceProvider: ResourceProvider = ResourceProvider.getInstance()
    /**
     * When true, a network stream resumes from the NetWorkStreamFile saved in preferences.
     * changeDecoder sets it false, so loadResumePosition takes resumePosition instead.
     */
    private var restoreStreamPosition = true
    private var isActive = true

    init {
        ExoPlayerDataHolder.getVideoList()?.let { videoList = it }
    }

    /**
     * Falls back to 0 when there is no config; onVideoCompleted compares it with RepeatConstants
     * to choose repeat, next or close.
     */
    private var repeatMode = config?.getRepeatMode() ?: 0
    private var isDefaultSubtitle = config?.isDefaultSubtitle() ?: false
    /**
     * Selects how resuming works. isResumeEnabled accepts 0, 1 and 4 outright and 2 only for files
     * longer than 3. getResumeThreshold maps 2 to 300, 4 to 60 and anything else to 0. The default
     * 4 therefore resumes files whose getFileDuration exceeds 60.
     */
    private var resumeMode = config?.getResumePlay() ?: 4
    private var isNightMode = config?.isNightMode() ?: false
    private var firstVideoPath: String? = ""

    private var serviceCallBack: IServiceCallBack? = null
    private var dataSourceFactory: DataSource.Factory? = null
    /**
     * Index of the item being played. It is set before the source is loaded and can be out of
     * range, for example -1 after playVideoAt on an empty list, so readers check it against
     * videoList.size.
     */
    private var currentVideoPosition = 0
    /**
     * Set when STATE_ENDED arrives while the seek bar is being dragged; seekToPoint then decides
     * on completion once the drag lands.
     */
    private var completeOnSeekEnd = false
    /**
     * Defers addSubtitle to the next STATE_READY, because addSubtitle rebuilds the player's
     * current MediaItem and needs one to exist.
     */
    private var applySubtitleOnReady = false
    private var isNetworkStream = false
    /**
     * resumeWindow starts at 0. clearResumePosition sets it to C.INDEX_UNSET, which makes
     * addSubtitle reset the position and seekToResumePosition do nothing.
     */
    private var resumeWindow = 0
    /**
     * Player time in milliseconds. It can be C.TIME_UNSET after clearResumePosition or when the
     * window is not seekable.
     */
    private var resumePosition = 0L
    private var mComingFromFloating = false
    private var mComingFromNotification = false
    /**
     * 0 until the first decoder switch, 1 afterwards. onPlayerError uses it to try a decoder
     * switch once before asking for another player, and moving to another item resets it.
     */
    private var decoderSwitchCount = 0
    /**
     * True when the current item should be replayed; onVideoCompleted recomputes it from
     * repeatMode at each completion.
     */
    private var repeatCurrent = false
    private var player: ExoPlayer? = null
    private var uiUpdateListener: IUiUpdateListener? = null
    private var subtitlePath: String? = null
    private var playerType = 0
    /**
     * Stops playInBackground from starting the service; toggleBackgroundPlay clears it when
     * background play is switched on.
     */
    private var backgroundPlayBlocked = false
    /**
     * Set once a network stream completes; from then on updateResumePosition stores 0 instead of
     * reading the player.
     */
    private var streamCompleted = false
    private var subtitleView: TextView? = null
    private var abRepeatHandler: Handler? = null
    private var titleView: TextView? = null
    /**
     * Cleared by cancelPendingJobs for each new item and set by onRenderedFirstFrame. While it is
     * false, each STATE_READY arms the watchdog that runs playbackNotReadyRunnable.
     */
    private var firstFrameRendered = false
    /**
     * Set by onVideoCompleted when auto-play-next replays the current item, so the following
     * STATE_READY schedules another onVideoCompleted 500 ms later.
     */
    private var replayOnReady = false
    /**
     * Pending watchdog and replay coroutines; cancelPendingJobs cancels both before any item
     * change.
     */
    private var bufferingJob: Job? = null
    private var repeatJob: Job? = null
    private var progressDialog: AppProgressDialog? = null
    private var snackbar: Snackbar? = null
    /**
     * Toggled by switchDecoder and persisted under SOFTWARE_DECODER; the setter and getter let the
     * owner read or restore it.
     */
    private var softwareDecoder = false
    private var isDecoderChange = false
    /**
     * Created fresh by initializePlayer and cleared by releasePlayer; the track dialogs refuse to
     * open while it is null.
     */
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Written by getVideoPathUri on the IO thread and read on the main thread right after, inside
     * the same coroutine.
     */
    private var mediaSource: MediaSource? = null

    // Runs when the first frame was not rendered in time: hands playback over to the other player
    private val playbackNotReadyRunnable = Runnable {
        uiUpdateListener?.onPlaybackNotReady()

        // The handover happens only in a running AppCompatActivity whose player has still not
        // drawn a frame. In any other host the IServiceCallBack is told instead. If a frame
        // rendered in the meantime, nothing is switched.
        if (!isFirstFrameRendered() && getActivity() is AppCompatActivity && ThemeUtils.isActivityRunning(getActivity())) {
            releasePlayer()
            val currentPosition = exoPlayer?.currentPosition ?: 0L
            // Prefers the live position and falls back to resumePosition when it is 0. For
            // example, a player that never advanced while resumePosition holds 45000 hands over
            // 45000.
            if (currentPosition > 0L) {
                getPlayerChangeListener()?.switchPlayer(currentPosition)
            } else {
                getPlayerChangeListener()?.switchPlayer(resumePosition)
            }
        } else if (!isFirstFrameRendered()) {
            getServiceCallBack()?.onPlaybackNotReady()
        }
    }

    override fun notifyRepeatMode() {
        uiUpdateListener?.onRepeatModeChanged(repeatMode, repeatCurrent)
    }

    override fun getCurrentPosition(): Int {
        return currentVideoPosition
    }

    override fun setVideoList(list: List<VideoFileInfo>) {
        videoList = list
    }

    override fun setPlayerChangeListener(mIPlayerChangeListener: IPlayerChangeListener?) {
        mPlayerChangeListener = mIPlayerChangeListener
    }

    override fun setBackgroundPlayBlocked(value: Boolean) {
        backgroundPlayBlocked = value
    }

    override fun setFeedbackDialog(mIFeedbackDialog: IFeedbackDialog?) {
        this.mIFeedbackDialog = mIFeedbackDialog
        // Also registers this object with the controller as its state listener.
        playVideoController?.setVideoControllerStateListener(this)
    }

    /**
     * Any scaleX or scaleY set elsewhere is reset to 1, so the chosen mode alone decides the size.
     */
    override fun setResizeMode(resizeSelectedMode: Int) {
        val view = simpleExoPlayerView ?: return
        view.resizeMode = resizeSelectedMode
        simpleExoPlayerView?.scaleX = 1.0f
        simpleExoPlayerView?.scaleY = 1.0f
    }

    override fun setSoftwareDecoder(value: Boolean) {
        softwareDecoder = value
    }

    override fun isSoftwareDecoder(): Boolean {
        return softwareDecoder
    }

    override fun setRepeatCurrent(value: Boolean) {
        repeatCurrent = value
    }

    override fun setRepeatMode(value: Int) {
        repeatMode = value
    }

    override fun setUiUpdateListener(listener: IUiUpdateListener?) {
        uiUpdateListener = listener
    }

    override fun getTrackSelector(): DefaultTrackSelector? {
        return trackSelector
    }

    override fun getPlayerType(): Int {
        return playerType
    }

    /**
     * Rebuilds the player for a decoder change. isDecoderChange makes loadResumePosition reuse
     * resumePosition rather than the saved lastPlayedDuration. restoreStreamPosition set to false
     * does the same for network streams.
     */
    override fun changeDecoder(selectedDecoder: Int, isDecoderChange: Boolean) {
        this.isDecoderChange = isDecoderChange
        restoreStreamPosition = false

        // The position must be captured before initializePlayer, which releases the old player
        // first.
        updateResumePosition()
        initializePlayer(true, true)
    }

    /**
     * Each call installs a new Handler on the main looper. The runnable keeps its own handler and
     * stops once abRepeatHandler no longer refers to it. A second startAbRepeat or stopAbRepeat
     * therefore ends the earlier loop on its next tick.
     */
    override fun startAbRepeat(startPosition: Long, endPosition: Long) {
        val handler = Handler(Looper.getMainLooper())
        abRepeatHandler = handler

        val repeatRunnable = object : Runnable {
            override fun run() {
                if (abRepeatHandler !== handler) return
                // Checked about once a second after a first 100 ms wait. With start 10000 and end
                // 20000, a tick that sees 20400 seeks back to 10000, so playback can pass the end
                // by up to one tick.
                if (exoPlayer != null && exoPlayer!!.currentPosition >= endPosition) {
                    exoPlayer?.seekTo(startPosition)
                }
                handler.postDelayed(this, 1000)
            }
        }

        abRepeatHandler?.postDelayed(repeatRunnable, 100)
    }

    /**
     * The loop stops at its next tick, when it finds the handler null.
     */
    override fun stopAbRepeat() {
        abRepeatHandler = null
    }

    fun setSourceAndReadyToPlayVideo(playOnPrepare: Boolean, applyFromEffects: Boolean) {
        // Does nothing when currentVideoPosition is outside videoList or the slot is null.
        if (!(currentVideoPosition <= -1 || currentVideoPosition >= videoList.size || videoList.get(currentVideoPosition) == null)) {
            uiUpdateListener?.setTitle(videoList.get(currentVideoPosition)?.file_name)
            titleView?.text = videoList.get(currentVideoPosition)?.file_name
            try {
                if (isAviOrDivx(videoList.get(currentVideoPosition)?.file_name)) {
                    FirebaseAnalyticsUtils.sendEvent(
                        ThemeAppContextImpl.getAppContext(),
                        "AVI_FORMAT",
                        "AVI_FORMAT"
                    )
                }
            } catch (e: java.lang.Exception) {
            }

            // Plays unless the name ends in .divx or .avi and remote config disables that
            // extension. The match is case-sensitive, so .AVI is not caught.
            if ((!(videoList[currentVideoPosition]?.file_name?.endsWith(".divx") == true && RemotConfigUtils.isDisableDivxFile(ThemeAppContextImpl.getAppContext()))) && !(videoList[currentVideoPosition]?.file_name?.endsWith(".avi") == true && RemotConfigUtils.isDisableAviFile(ThemeAppContextImpl.getAppContext()))) {
                // The count goes up only for items that will actually be loaded.
                ThemeUtils.videoPlayCount = ThemeUtils.videoPlayCount + 1

                completeOnSeekEnd = false
                playVideoController?.mBinding?.viewModel?.onNewVideo()
                player?.playWhenReady = true

                // Resolving the source touches files, content URIs and preferences, so it runs on
                // IO. The player calls are made back on Main because ExoPlayer is used from the
                // thread it was built on. getVideoPathUri also updates isNetworkStream, which
                // loadResumePosition reads next.
                CoroutineScope(Dispatchers.IO).launch {
                    mediaSource = getVideoPathUri()
                    val savedSubtitlePath = getSavedSubtitlePath()
                    withContext(Dispatchers.Main) {
                        // A subtitle saved for this file is applied only at STATE_READY, since
                        // addSubtitle needs the prepared MediaItem.
                        if (!TextUtils.isEmpty(savedSubtitlePath)) {
                            subtitlePath = savedSubtitlePath
                            applySubtitleOnReady = true
                        }
                        // Order matters: loadResumePosition fills resumePosition before the seek
                        // below, and the seek follows prepare so it targets the new source.
                        loadResumePosition(applyFromEffects)
                        mediaSource?.let { player?.setMediaSource(it) }
                        player?.prepare()
                        // playOnPrepare overrides the playWhenReady=true set before the coroutine,
                        // so callers can load an item paused.
                        player?.playWhenReady = playOnPrepare
                        if (resumePosition > 0L) {
                            player?.seekTo(resumePosition)
                        }
                        showContinuePlayingIfNeeded(applyFromEffects)
                    }
                }

                // Called as soon as loading starts, without waiting for the IO coroutine, so the
                // player may still hold the previous source at this point.
                uiUpdateListener?.onSourcePrepared()

            } else {
                // Marked as rendered so the first-frame watchdog never hands an unsupported file
                // to another player. Closing the dialog treats the item as finished and moves on
                // through onVideoCompleted.
                firstFrameRendered = true
                player?.playWhenReady = false
                uiUpdateListener?.onUnsupportedFormat()
                ThemeUtils.showUnsupportedFormatDialog(
                    mContext
                ) {
                    onVideoCompleted()
                }
            }
        }
    }

    override fun addSubtitle(filePath: String?, shouldUpdateResumePosition: Boolean) {

        // Empty or null paths are ignored.
        if (TextUtils.isEmpty(filePath))
            return

        val subtitle: MediaItem.SubtitleConfiguration

        val exoPlayer = player

        val duration = exoPlayer?.duration ?: C.TIME_UNSET

        // The type comes from the extension alone, and the test is case-sensitive. sub.vtt becomes
        // VTT, sub.ass or sub.ssa SSA, and sub.ttml TTML. Anything else, including sub.VTT, is
        // treated as SubRip.
        val mimeType = when {
            filePath?.endsWith(".vtt") == true -> {
                MimeTypes.TEXT_VTT
            }
            filePath?.endsWith(".ass") == true || filePath?.endsWith(".ssa") == true -> {
                MimeTypes.TEXT_SSA
            }
            filePath?.endsWith(".ttml") == true -> {
                MimeTypes.APPLICATION_TTML
            }

            else -> {
                MimeTypes.APPLICATION_SUBRIP
            }
        }

        // The language comes from SubtitleDialogUtils.selectedLanguageCode, and the default flag
        // makes the track eligible for automatic selection.
        subtitle = MediaItem.SubtitleConfiguration.Builder(Uri.parse(filePath)).setMimeType(mimeType)
            .setLanguage(SubtitleDialogUtils.selectedLanguageCode).setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()

        val mediaItem = exoPlayer?.currentMediaItem

        // Keeps the current item and replaces only its subtitle list; without a current item
        // nothing is rebuilt.
        val builder = mediaItem?.buildUpon()?.setSubtitleConfigurations(listOf(subtitle))

        // Clipping to the known duration is added only when the duration is positive; C.TIME_UNSET
        // or 0 leaves the item unclipped.
        if (duration != C.TIME_UNSET && duration > 0 && builder != null) {
            builder.setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder().setEndPositionMs(duration).build()
            )
        }

        val subtitleMediaItem = builder?.build()

        // setMediaItem resets the position only when clearResumePosition has set resumeWindow to
        // C.INDEX_UNSET. Otherwise the playback position is kept across the re-prepare.
        val haveStartPosition = resumeWindow != C.INDEX_UNSET

        if (exoPlayer != null && subtitleMediaItem != null) {
            exoPlayer.setMediaItem(subtitleMediaItem, !haveStartPosition)
            player?.prepare()
        }
    }

    override fun onCloseClick() {
        uiUpdateListener?.onClose()
    }

    /**
     * Clamps only the upper end: a request past the duration seeks to the duration, for example
     * 95000 with a 90000 duration seeks to 90000. The shown times use the clamped value.
     */
    override fun seekToProgress(pro: Long) {
        val duration = getPlayerDuration()

        var seekPosition = pro
        if (seekPosition > duration) seekPosition = duration

        val currentPosition = JCUtils.formatDuration(seekPosition)
        val totalDuration = JCUtils.formatDuration(duration)

        val exoPlayer = player
        exoPlayer?.seekTo(seekPosition)

        if (exoPlayer != null) {
            playVideoController?.mBinding?.viewModel?.updateDuration(exoPlayer.duration)
        }

        uiUpdateListener?.updateTimeText(currentPosition, totalDuration)
    }

    /**
     * The snackbar offers START OVER, which seeks to 0. It is built indefinite and then given a
     * 4000 ms duration. Any exception, including one from a null player view, is swallowed and no
     * snackbar is shown.
     */
    private fun showSnackbar(message: String) {
        try {
            snackbar = Snackbar.make(simpleExoPlayerView!!, message, Snackbar.LENGTH_INDEFINITE)
            snackbar?.setDuration(4000)
            val snackbarView = snackbar?.view
            val mainTextView =
                snackbarView?.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
            mainTextView.setTextColor(resourceProvider.getColor(com.ixrovel.themelibrary.R.color.white))

            if (isNightMode) {
                snackbarView.setBackgroundColor(resourceProvider.getColor(com.ixrovel.themelibrary.R.color.material_gray_900))
                mainTextView.setTextColor(resourceProvider.getColor(com.ixrovel.themelibrary.R.color.white))
            } else {
                snackbarView.setBackgroundColor(resourceProvider.getColor(com.ixrovel.themelibrary.R.color.material_gray_900))
                mainTextView.setTextColor(resourceProvider.getColor(com.ixrovel.themelibrary.R.color.white))
            }

            snackbar?.setAction(mContext.getString(com.ixrovel.themelibrary.R.string.START_OVER), View.OnClickListener {
                player?.seekTo(0L)
            })
            snackbar?.setActionTextColor(resourceProvider.getColor(com.ixrovel.themelibrary.R.color.green_v2))
            snackbar?.show()

        } catch (e: Exception) {
        }
    }

    fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    fun clearSnackbar() {
        snackbar = null
    }

    override fun setComingFromFloating(mComingFromFloating: Boolean) {
        this.mComingFromFloating = mComingFromFloating
    }

    override fun setComingFromNotification(mComingFromNotification: Boolean) {
        this.mComingFromNotification = mComingFromNotification
    }

    /**
     * Starts background playback only with a non-empty list, the controller's background flag set
     * and backgroundPlayBlocked false. The service receives the current index and resumePosition
     * as last captured, so updateResumePosition must have run for it to continue from the current
     * spot.
     */
    override fun playInBackground() {
        videoList.let {
            if (it.isNotEmpty() && playVideoController?.mBinding?.viewModel?.isBackgroundPlay() == true && !backgroundPlayBlocked) {
                mPlayerChangeListener?.onVideoChanged()
                try {
                    val intent = Intent(mContext, CommonBackgroundPlayService::class.java)
                    intent.action = ACTION_CHOOSE_SONG_CLOSE
                    intent.putExtra(ITEM_TYPE, ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST)
                    intent.putExtra(PLAYLIST_SONG_INDEX, currentVideoPosition)
                    intent.putExtra(PLAYLIST_SEEK_TO, resumePosition)
                    intent.putExtra(IS_LOCAL_PLAYlIST, mComingFromPrivate)
                    // A failure to start the service is swallowed, yet the toast below is still
                    // shown.
                    ThemeUtils.startBackgroundService(intent, mContext)
                } catch (e: Exception) {
                }
                resourceProvider.showNormalToast(mContext.getString(com.ixrovel.themelibrary.R.string.playing_in_background))
            }
        }
    }

    override fun getAudioSessionId(): Int {
        return player?.audioSessionId ?: 0
    }

    /**
     * Clears the watchdog and repeat jobs first, so a job armed for the old item cannot fire
     * against the new one.
     */
    override fun onPreviousClick(): Boolean {
        cancelPendingJobs()
        return playPrevious()
    }

    override fun onNextClick(isFromPip: Boolean): Boolean {
        cancelPendingJobs()
        return playNext(isFromPip)
    }

    // The background service's next and previous, under the names IjkPlayerImpl answers them by.
    override fun enterPipMode(playInPipMode: Boolean): Boolean = onNextClick(playInPipMode)

    override fun isAudioOnly(): Boolean = onPreviousClick()

    /**
     * The argument is added to contentPosition as is, without clamping; the time text is read back
     * from the player after the seek.
     */
    override fun forward(seconds: Long) {
        player?.let { playerObj ->
            val position = playerObj.contentPosition + seconds
            player?.seekTo(position)

            val duration = getPlayerDuration()
            val currentPosition = JCUtils.formatDuration(player!!.contentPosition)
            val totalDuration = JCUtils.formatDuration(duration)
            uiUpdateListener?.updateTimeText(currentPosition, totalDuration)
        }
    }

    override fun rewind(seconds: Long) {
        player?.let { playerObj ->
            var position = playerObj.contentPosition - seconds
            if (position < 0L) {
                position = 0L
            }
            player?.seekTo(position)

            val duration = getPlayerDuration()
            val currentPosition = JCUtils.formatDuration(player!!.contentPosition)
            val totalDuration = JCUtils.formatDuration(duration)
            uiUpdateListener?.updateTimeText(currentPosition, totalDuration)
        }
    }

    /**
     * Decides from playWhenReady rather than actual playback, so a buffering player that intends
     * to play is paused by the toggle.
     */
    override fun togglePlayPause() {
        val exoPlayer = player ?: return
        if (exoPlayer.playWhenReady) {
            FirebaseAnalyticsUtils.sendClickEvent(
                mContext,
                "AllVideos_Pause",
                "AllVideos_Pause",
                "AllVideos_Pause"
            )
            exoPlayer.playWhenReady = false
        } else {
            FirebaseAnalyticsUtils.sendClickEvent(
                mContext,
                "AllVideos_Play",
                "AllVideos_Play",
                "AllVideos_Play"
            )

            uiUpdateListener?.onPlayClicked()
            player?.playWhenReady = true
        }
    }

    override fun setSubtitleView(subsBox: TextView) {
        subtitleView = subsBox
    }

    override fun setIjkSubtitleView(subsBox: SubtitleViewIJK) {
        // Not used by the ExoPlayer implementation
    }

    /**
     * After seeking, a completion that onPlayerStateChanged deferred during a drag is resolved
     * here.
     */
    override fun seekToPoint(pointOfTime: Long) {
        val simpleExoPlayer = player ?: return
        simpleExoPlayer.seekTo(pointOfTime)
        val totalTime = getPlayerDuration()
        val currentPosition = JCUtils.formatDuration(pointOfTime)
        val totalDuration = JCUtils.formatDuration(totalTime)
        uiUpdateListener?.updateTimeText(currentPosition, totalDuration)

        try {
            playVideoController?.mBinding?.viewModel?.updateSeekPosition(pointOfTime)
        } catch (e: Exception) {
        }

        if (completeOnSeekEnd) {
            completeOnSeekEnd = false
            val duration = getPlayerDuration()
            // Counts as completed when the seek lands within 500 ms of the end, for example
            // duration 60000 and point 59600. Landing at 50000 only clears the flag, and playback
            // continues.
            if (duration > 0 && pointOfTime >= duration - 500) {
                onVideoCompleted()
            }
        }
    }

    override fun setDragging(dragging: Boolean) {
        playVideoController?.mBinding?.viewModel?.setDragging(dragging)
    }

    override fun onControllerVisibilityChanged(visibility: Int) {
        uiUpdateListener?.onControllerVisibilityChange(visibility)
    }

    override fun setCurrentVideoPosition(currentVideoPosition: Int) {
        this.currentVideoPosition = currentVideoPosition
    }

    /**
     * Returns silently when there is no track selector, the index is out of range or the player
     * has no audio tracks.
     */
    override fun showAudioTrackDialog(supportFragmentManager: FragmentManager) {
        if (trackSelector == null || currentVideoPosition >= videoList.size || currentVideoPosition <= -1 || !TrackSelectionDialogNew.hasTracksOfType(
                player,
                C.TRACK_TYPE_AUDIO
            )
        ) {
            return
        }
        TrackSelectionDialogNew.newInstanceForPlayer(
            player,
            DialogInterface.OnDismissListener { },
            C.TRACK_TYPE_AUDIO
        ).show(supportFragmentManager, null)
    }

    override fun showSubtitleTrackDialog(supportFragmentManager: FragmentManager) {

        // Same guards as the audio dialog, but the user is told when no subtitle track exists.
        if (trackSelector == null || currentVideoPosition >= videoList.size || currentVideoPosition <= -1 || !TrackSelectionDialogNew.hasTracksOfType(
                player,
                C.TRACK_TYPE_TEXT
            )
        ) {
            Toast.makeText(mContext, mContext.getString(com.example.common_player.R.string.no_subtitle_found), Toast.LENGTH_SHORT)
                .show()
            return
        }
        TrackSelectionDialogNew
            .newInstanceForPlayer(
                player,
                DialogInterface.OnDismissListener { },
                C.TRACK_TYPE_TEXT
            ).apply {
                show(
                    supportFragmentManager,
                    null
                )

                // The sheet listener lets the dialog open the activity's subtitle sheet, which
                // happens only when the host is CommonPlayerMainActivity.
                setSubtitleSheetListener(object : ShowSubtitlebottomsheetListener {
                    override fun showSubtitleBottomSheet() {
                        (getActivity() as? CommonPlayerMainActivity)?.openSubtitleBottomSheet()
                    }
                })
            }
    }

    /**
     * The background play item is hidden for network streams. For local items it is shown and
     * checked from the controller's flag.
     */
    override fun prepareOptionsMenu(menu: Menu?) {
        val item = menu?.findItem(com.velvodor.fenster.R.id.backgrndplay)
        if (isNetworkStream) {
            if (item != null) {
                item.isVisible = false
            }
            return
        }
        item?.isVisible = true
        item?.isChecked = playVideoController?.mBinding?.viewModel?.isBackgroundPlay() == true
    }

    override fun applyMatrix(matrix: Matrix?) {
        simpleExoPlayerView?.invalidate()
    }

    /**
     * Reports the intent to play, not actual playback, so it is true while buffering with
     * playWhenReady set.
     */
    override fun isPlaying(): Boolean {
        return player?.playWhenReady ?: false
    }

    override fun setVolume(volume: Float) {
        player?.volume = volume
    }

    override fun getMediaPlayer(): ExoPlayer? {
        return player
    }

    override fun seekToPosition(time: Long) {
        player?.seekTo(time)
    }

    /**
     * progress is in thousandths of the duration: with a 200000 ms duration, progress 250 gives
     * 50000. Only the labels and seek position are updated; no seek is issued here.
     */
    override fun onSeekProgress(progress: Long) {
        val exoPlayer = player ?: return
        val position = (exoPlayer.duration * progress) / 1000L
        val totalTime = getPlayerDuration()
        val currentPosition = JCUtils.formatDuration(position)
        val totalDuration = JCUtils.formatDuration(totalTime)

        uiUpdateListener?.updateTimeText(currentPosition, totalDuration)
        try {
            playVideoController?.mBinding?.viewModel?.updateSeekPosition(position)
        } catch (e2: Exception) {
        }
    }

    // The controller's speed button: the speed dialog, which counts in hundredths (100 is 1.0X).
    override fun showSettingsFragment(manager: FragmentManager) {
        // For example, a speed of 1.25 opens the dialog at 125, and picking 150 sets 1.5.
        SpeedDialog.show(mContext, { setPlaybackSpeed(it / 100f) }, ((player?.playbackParameters?.speed ?: 1f) * 100).toInt(), 200)
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Speeds at or below 0, or at 2.1 and above, are ignored, so 2.0 is accepted and 2.5
        // leaves the speed unchanged.
        if (player != null && speed > 0f && speed < 2.1f) {
            val param = PlaybackParameters(speed)
            player?.playbackParameters = param
        }
    }

    /**
     * Errors escalate in steps. Private items with the fallback player enabled show the feedback
     * dialog at once. Source and unexpected errors on local files go straight to another player.
     * Other errors first flip the decoder once and only then ask for another player. Network
     * streams end with the feedback dialog instead of any switch.
     */
    override fun onPlayerError(e: PlaybackException) {
        RateUs.canAskForRate = false

        if (mComingFromPrivate && ThemeUtils.isFallbackPlayerEnabled()) {
            mIFeedbackDialog?.showFeedbackDialog(true)
            FirebaseAnalyticsUtils.sendErrorEvent(
                mContext,
                "PRIVATE_IJK",
                "PRIVATE_IJK",
                "PRIVATE_IJK"
            )
            return
        }

        if (player == null) {
            FirebaseAnalyticsUtils.sendErrorEvent(
                mContext,
                "EXO_PLAYER",
                "PLAYING_VIDEO",
                "PLAYER_NULL"
            )
            return
        }

        FirebaseAnalyticsUtils.sendErrorEvent(
            mContext,
            "EXO_PLAYER",
            "PLAYING_VIDEO",
            "ERROR_IN_PLAYING"
        )

        // A source error on a local file goes directly to another player, skipping the decoder
        // switch.
        if ((e as? ExoPlaybackException)?.type == ExoPlaybackException.TYPE_SOURCE) {
            try {
                if (isNetworkStream) {
                    RateUs.canAskForRate = false
                    dismissProgressDialog()
                    mIFeedbackDialog?.showFeedbackDialog(false)
                    return
                }
                requestPlayerSwitch()
                return

            } catch (exception: Exception) {
                Log.e("Exception", exception.toString())
            }
        }
        if ((e as? ExoPlaybackException)?.type == ExoPlaybackException.TYPE_UNEXPECTED) {
            try {
                if (isNetworkStream) {
                    dismissProgressDialog()
                    mIFeedbackDialog?.showFeedbackDialog(false)
                    return
                }
                requestPlayerSwitch()
                return

            } catch (exception: Exception) {
                Log.e("Exception", exception.toString())
            }
        }

        var errorMessage: String? = null
        // For renderer errors, the message names the codec when decoder initialization failed. Any
        // failure while building it leaves errorMessage null, which takes the branch below with
        // the same outcome.
        if ((e as? ExoPlaybackException)?.type == ExoPlaybackException.TYPE_RENDERER) {
            try {
                val cause = e.cause
                if (cause is MediaCodecRenderer.DecoderInitializationException) {
                    errorMessage = mContext.getString(
                        com.ixrovel.themelibrary.R.string.error_instantiating_decoder,
                        cause.codecInfo!!.name
                    )
                } else {
                    errorMessage = cause.toString()
                }
            } catch (exception: java.lang.Exception) {
                errorMessage = null
            }
        }
        if (errorMessage != null) {
            if (isNetworkStream) {
                dismissProgressDialog()
                mIFeedbackDialog?.showFeedbackDialog(false)
            } else {
                // decoderSwitchCount is 0 until switchDecoder runs. The first failure therefore
                // retries with the other decoder, and the next one asks for another player until a
                // new item resets the count.
                if (decoderSwitchCount == 0) {
                    switchDecoder()
                } else {
                    requestPlayerSwitch()
                }
            }
        } else {
            try {
                if (isNetworkStream) {
                    RateUs.canAskForRate = false

                    dismissProgressDialog()
                    mIFeedbackDialog?.showFeedbackDialog(false)
                } else {
                    if (decoderSwitchCount == 0) {
                        switchDecoder()
                    } else {
                        requestPlayerSwitch()
                    }
                }

            } catch (exception: Exception) {
                Log.e("Exception", exception.toString())
                return
            }
        }
    }

    /**
     * Hands over at the live position, which is null when the player is already released.
     */
    private fun requestPlayerSwitch() {
        mPlayerChangeListener?.switchPlayer(player?.currentPosition)
    }

    /**
     * Buffering shows the progress dialog only for network streams, and every state other than
     * buffering or ready dismisses it.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                if (isNetworkStream) {
                    showProgressDialog()
                }
            }
            Player.STATE_READY -> {

                // Applies a subtitle that setSourceAndReadyToPlayVideo deferred, now that the item
                // is prepared.
                if (applySubtitleOnReady) {
                    applySubtitleOnReady = false
                    addSubtitle(subtitlePath, false)
                }

                if (isNetworkStream) {
                    dismissProgressDialog()
                } else {
                    if (!firstFrameRendered) {
                        uiUpdateListener?.onPlayerReady()
                    }

                    // Check for repeat mode
                    if (replayOnReady) {
                        // Cleared before scheduling so only one replay completion is queued; the
                        // completion runs 500 ms after the item becomes ready.
                        replayOnReady = false
                        repeatJob?.cancel()
                        this.repeatJob = null
                        repeatJob = CoroutineScope(Dispatchers.IO).launch {
                            delay(500)
                            withContext(Dispatchers.Main) {
                                onVideoCompleted()
                            }
                        }
                    }

                    // Watchdog for a missing first frame. Each ready state replaces any earlier
                    // job, and if no frame was drawn within 1000 ms the runnable decides whether
                    // to hand playback over.
                    if (!firstFrameRendered) {
                        bufferingJob?.cancel()
                        this.bufferingJob = null
                        bufferingJob = CoroutineScope(Dispatchers.IO).launch {
                            delay(1000)
                            withContext(Dispatchers.Main) {
                                playbackNotReadyRunnable.run()
                            }
                        }
                    }
                }
            }
            else -> if (isNetworkStream) {
                dismissProgressDialog()
            }
        }

        // A completion that arrives mid-drag is deferred to seekToPoint through completeOnSeekEnd,
        // so dragging to the end does not skip the item unless the drag ends there.
        if (playbackState == Player.STATE_ENDED) {
            val isDragging = playVideoController?.mBinding?.viewModel?.isDragging() == true
            if (isDragging) {
                completeOnSeekEnd = true
            } else {
                onVideoCompleted()
            }
        }
    }

    /**
     * Disarms the watchdog by setting the flag that playbackNotReadyRunnable checks, and gives the
     * listener the same notification the watchdog sends.
     */
    override fun onRenderedFirstFrame() {
        firstFrameRendered = true
        uiUpdateListener?.onPlaybackNotReady()
    }

    override fun onVisibilityChange(visibility: Int) {
        uiUpdateListener?.onControllerVisibilityChange(visibility)
    }

    /**
     * Wraps out-of-range indices: with 5 items, -1 becomes 4 and 5 becomes 0. With an empty list,
     * -1 stays -1 and nothing is loaded.
     */
    override fun playVideoAt(position: Int, applyFromEffects: Boolean) {
        cancelPendingJobs()
        currentVideoPosition = position
        if (position < 0) currentVideoPosition = videoList.size - 1
        if (currentVideoPosition == videoList.size || currentVideoPosition > videoList.size) {
            currentVideoPosition = 0
        }
        uiUpdateListener?.onVideoPositionChanged(currentVideoPosition)

        videoList.let {
            if (it.isNotEmpty()) {
                // Network streams are not switched between; only a toast is shown.
                if (!isNetworkStream) setSourceAndReadyToPlayVideo(true, applyFromEffects) else {
                    resourceProvider.showNormalToast(com.ixrovel.themelibrary.R.string.playing_video)
                }
            }
        }
    }

    /**
     * Drops any GL effects when the item changes and no filter is active, so effects set for one
     * item do not carry over.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        if (uiUpdateListener?.isFilterActive() == false) {
            player?.setVideoEffects(emptyList())
        }
    }

    override fun pause() {
        player?.playWhenReady = false
    }

    override fun play() {
        player?.playWhenReady = true
    }

    override fun setSubtitlePath(path: String?) {
        subtitlePath = path
    }

    override fun getSubtitlePath(): String? {
        return subtitlePath
    }

    override fun setRecyclerViewUpdateListener(mIRecyclerViewUpdateListener: IRecyclerViewUpdateListener?) {
        this.mIRecyclerViewUpdateListener = mIRecyclerViewUpdateListener
    }

    /**
     * Fills the title right away when the index is valid; later items update it through
     * setSourceAndReadyToPlayVideo.
     */
    override fun setTitleView(textView: TextView?) {
        titleView = textView
        if (currentVideoPosition in 0..<videoList.size) {
            titleView?.text = videoList.get(currentVideoPosition).file_name
        }
    }

    /**
     * Flips the controller's flag and reads it back. Turning it on clears backgroundPlayBlocked
     * and closes the player; turning it off only notifies the listener.
     */
    override fun toggleBackgroundPlay() {
        val viewModel = playVideoController?.mBinding?.viewModel
        viewModel?.setBackgroundPlay(
            !(playVideoController?.mBinding?.viewModel?.isBackgroundPlay() == true)
        )

        if (playVideoController?.mBinding?.viewModel?.isBackgroundPlay() == true) {
            uiUpdateListener?.onBackgroundPlayChanged(true)

            backgroundPlayBlocked = false
            uiUpdateListener?.closePlayer()
        } else {
            uiUpdateListener?.onBackgroundPlayChanged(false)
        }
    }

    /**
     * Stores the list where the init block and initializePlayer read it back.
     */
    override fun saveVideoList() {
        ExoPlayerDataHolder.setVideoList(videoList)
        uiUpdateListener?.onVideoListSaved()
    }

    /**
     * Restarts the current item from 0 with the other decoder choice and persists that choice.
     * Setting decoderSwitchCount to 1 makes the next error ask for another player instead of
     * switching again.
     */
    private fun switchDecoder() {
        softwareDecoder = !softwareDecoder
        resumePosition = 0L
        uiUpdateListener?.onResumePositionChanged(0L)
        initializePlayer(true)
        putBoolean(mContext, "SOFTWARE_DECODER", softwareDecoder)
        decoderSwitchCount = 1
    }

    /**
     * A second call finds player null and does nothing. trackSelector is cleared so the track
     * dialogs stay closed until a new player exists.
     */
    override fun releasePlayer() {
        if (player != null) {
            player?.removeListener(this)
            player?.release()
            player = null
            trackSelector = null
        }
    }

    /**
     * Must run before any source can be loaded, since buildMediaSource relies on the data source
     * factory created here. Any Exception or Error thrown inside is caught and dropped.
     */
    override fun initializePlayer(playOnPrepare: Boolean, applyFromEffects: Boolean) {
        try {
            uiUpdateListener?.setLoaderVisibility(8)
            // The listener is detached before the old player is released, so that instance sends
            // no further callbacks here.
            if (player != null) {
                player?.removeListener(this)
                player?.release()
                player = null
            }

            playVideoController?.setRepeatMode(
                repeatMode
            )

            val defaultTrackSelectorParameters = DefaultTrackSelector.ParametersBuilder(
                mContext
            ).setRendererDisabled(2, false).build()
            trackSelector = DefaultTrackSelector(
                mContext,
                AdaptiveTrackSelection.Factory()
            ).apply {
                setParameters(defaultTrackSelectorParameters)
            }

            // Decoder fallback lets Media3 try another decoder when the preferred one fails to
            // initialize, and extension renderers are used where present.
            val render =
                DefaultRenderersFactory(mContext).apply {
                    setEnableDecoderFallback(true)
                    setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                }

            val list = ExoPlayerDataHolder.getVideoList()
            if (list != null && list.size > 0) {
                firstVideoPath = list[0].file_path
            }

            // The factory is stored for buildMediaSource, which dereferences it without a null
            // check.
            val userAgent = Util.getUserAgent(mContext, "exoplayer_rox_agent")
            dataSourceFactory = DefaultDataSourceFactory(mContext, userAgent)

            player = ExoPlayer.Builder(mContext).setRenderersFactory(render).setTrackSelector(trackSelector!!).build()
            player?.addListener(this@ExoPlayerImplement)

            // A second listener forwards play state and video size. Its empty
            // onMediaItemTransition does not affect the class's own override, which is registered
            // separately above.
            player?.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    uiUpdateListener?.onIsPlayingChanged(isPlaying)
                    if (isPlaying) {
                        uiUpdateListener?.onPlaying()
                    } else {
                        uiUpdateListener?.onPaused()
                    }
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    uiUpdateListener?.onVideoSizeChanged(videoSize)
                }
            })

            // The controller gets the new player and this object on every rebuild, so it drives
            // the new instance rather than the released one.
            playVideoController?.setVideoControllerStateListener(this)
            playVideoController?.setUiUpdateStateListener(uiUpdateListener)
            playVideoController?.setMediaPlayer(player)
            try {
                // Each filter maps to one GlEffect whose shader program is built with the HDR flag
                // Media3 passes in. VideoFilter.NONE skips effects entirely, and an unmatched
                // value installs an empty list. The view is attached to the player whether or not
                // setting effects throws.
                if (uiUpdateListener?.getFilter() != VideoFilter.NONE) {
                    val effectsList: MutableList<Effect> = ArrayList()

                    val effect: Effect? = when (uiUpdateListener?.getFilter()) {
                        VideoFilter.WARM_GLOW -> GlEffect { _, useHdr ->
                            WarmGlowShaderProgram(useHdr)
                        }
                        VideoFilter.HDR -> GlEffect { _, useHdr ->
                            HdrShaderProgram(useHdr)
                        }
                        VideoFilter.CLEAR -> GlEffect { _, useHdr ->
                            ClearShaderProgram(useHdr)
                        }
                        VideoFilter.ULTRA_CLEAR -> GlEffect { _, useHdr ->
                            UltraClearShaderProgram(useHdr)
                        }
                        VideoFilter.ARCTIC_BLUE -> GlEffect { _, useHdr ->
                            ArcticBlueShaderProgram(useHdr)
                        }
                        VideoFilter.CINEMATIC -> GlEffect { _, useHdr ->
                            CinematicShaderProgram(useHdr)
                        }

                        else -> null
                    }
                    effect?.let {
                        effectsList.add(effect)
                    }
                    player?.setVideoEffects(effectsList)
                }
                simpleExoPlayerView?.player = player
            } catch (e: java.lang.Exception) {
                simpleExoPlayerView?.player = player
            }

            simpleExoPlayerView?.setControllerVisibilityListener(this)
            // The built-in controls are disabled; playback is driven through playVideoController.
            simpleExoPlayerView?.useController = false
            // The source is loaded only after the listeners and view are in place, so the first
            // state changes reach them.
            setSourceAndReadyToPlayVideo(playOnPrepare, applyFromEffects)
            playVideoController?.refresh()

            applySubtitleStyle()

        } catch (e: java.lang.Exception) {
        } catch (e: java.lang.Error) {
        }
    }

    /**
     * Reads the stored size, 22 when unset, and the colour resource. A stored value of 0 means no
     * colour was chosen, and white is used.
     */
    private fun applySubtitleStyle() {
        val fontSize = getFloat(mContext, "SUBTITLE_SIZE", 22F)
        setSubtitleTextSize(fontSize, null)
        val colorSelected = getIntWithDefault(mContext, "SUBTITLE_COLOR", 0)
        if (colorSelected != 0) {
            subtitleView?.setTextColor(resourceProvider.getColor(colorSelected))
        } else {
            if (subtitleView != null) {
                subtitleView?.setTextColor(resourceProvider.getColor(com.ixrovel.themelibrary.R.color.white))
            }
        }
    }

    /**
     * The dialog is only created when none is held. dismissProgressDialog clears the reference,
     * dismissing the dialog first if it is showing.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = AppProgressDialog(mContext)
            progressDialog?.setCancelable(true)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.show()
        }
    }

    /**
     * A second call finds progressDialog null and does nothing.
     */
    private fun dismissProgressDialog() {
        val dialog = progressDialog
        if (dialog != null) {
            if (dialog.isShowing) dialog.dismiss()
            progressDialog = null
        }
    }

    /**
     * Applies the size to the subtitle view and, when one is passed, to the extra view as well.
     */
    fun setSubtitleTextSize(textSize: Float, sampleText: TextView?) {
        if (subtitleView != null)
            subtitleView?.textSize = textSize
        if (sampleText != null)
            sampleText.textSize = textSize
    }

    /**
     * Runs on the IO coroutine. It records the file as watched, decides isNetworkStream from the
     * path and picks a Uri. Streams use the raw path, and an item's own uri is used when set. A
     * content Uri is used when ThemeUtils.needsContentUri asks for one, falling back to a file Uri
     * if none is found; otherwise a file Uri is used. A source is built only when both a title and
     * a Uri were found.
     */
    private fun getVideoPathUri(): MediaSource? {
        var fileTitle: String? = ""
        var uri: Uri? = null
        try {
            val file_path = videoList[currentVideoPosition].file_path
            // The watched mark is keyed by the path's hashCode and written on a further IO
            // coroutine without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                WatchedVideoUtils.getWatchedVideos(getActivity())[file_path.hashCode()] =
                    true
            }

            isNetworkStream = ThemeUtils.isNetworkPath(file_path)

            uiUpdateListener?.onNetworkStreamChanged(isNetworkStream)
            if (isNetworkStream) {
                fileTitle = videoList[currentVideoPosition].file_path
                uri = Uri.parse(fileTitle)
            } else {
                val absolutePath = videoList[currentVideoPosition].file_path
                if (videoList[currentVideoPosition].uri != null) {
                    uri = videoList[currentVideoPosition].uri
                    fileTitle = absolutePath
                } else {
                    // Here fileTitle serves only the emptiness check below and the error logs.
                    fileTitle = Uri.encode(absolutePath, "UTF-8")
                    if (absolutePath != null && ThemeUtils.needsContentUri(
                            absolutePath
                        )
                    ) {
                        uri = ThemeUtils.getContentUri(
                            mContext, File(absolutePath)
                        )
                        if (uri == null) {
                            uri =
                                Uri.fromFile(
                                    File(videoList[currentVideoPosition].file_path)
                                )
                        }
                    } else {
                        uri =
                            Uri.fromFile(File(videoList[currentVideoPosition].file_path))
                    }
                }
            }
        } catch (e: Exception) {
            (Throwable("encoding issues $fileTitle", e)).logException()
        }

        if (!TextUtils.isEmpty(fileTitle) && uri != null) {
            try {
                // buildMediaSource throws IllegalStateException for unsupported content types;
                // that case is logged and leaves no source.
                mediaSource = buildMediaSource(uri, null)
            } catch (e: IllegalStateException) {
                mediaSource = null
                (Throwable("media source issues $fileTitle", e)).logException()
            }
        }

        return mediaSource
    }

    /**
     * Util.inferContentType picks the type from the Uri's path or the override extension. For
     * example, .mpd gives DASH, .m3u8 gives HLS, and plain files such as .mp4 fall to the
     * progressive source.
     */
    fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        val type = Util.inferContentType(uri, overrideExtension)

        return when (type) {
            C.CONTENT_TYPE_DASH -> {
                DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
            }
            C.CONTENT_TYPE_SS -> {
                SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
            }
            C.CONTENT_TYPE_HLS -> {
                HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
            }
            C.CONTENT_TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(dataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
            }
            else -> {
                throw IllegalStateException("Unsupported type: " + type)
            }
        }
    }

    override fun setPlayInBackground(mPlayInBackground: Boolean) {
        playVideoController?.mBinding?.viewModel?.setBackgroundPlay(mPlayInBackground)
    }

    /**
     * Resetting firstFrameRendered here re-arms the watchdog for the next item.
     */
    private fun cancelPendingJobs() {
        try {
            firstFrameRendered = false
            bufferingJob?.cancel()
            this.bufferingJob = null
            repeatJob?.cancel()
            this.repeatJob = null
        } catch (e: Throwable) {
        }
    }

    /**
     * After this, addSubtitle resets the playback position, and seekToResumePosition does nothing
     * until updateResumePosition sets a window again.
     */
    override fun clearResumePosition() {
        resumeWindow = C.INDEX_UNSET
        resumePosition = C.TIME_UNSET
        uiUpdateListener?.onResumePositionChanged(C.TIME_UNSET)
    }

    private fun isAviOrDivx(fileName: String?): Boolean {
        if (fileName != null && fileName.endsWith(".divx")) {
            return true
        } else if (fileName != null && fileName.endsWith(".avi")) {
            return true
        }
        return false
    }

    /**
     * Offers the START OVER snackbar only for a normal open. It requires no silent mode, no
     * effects rebuild, no arrival from the notification or floating window, and resume enabled.
     * The file must also exceed the threshold and have more than 3000 saved.
     */
    private fun showContinuePlayingIfNeeded(applyFromEffects: Boolean) {
        try {
            if (!ThemeUtils.silentMode && !applyFromEffects && isResumeEnabled()) {
                val duration = videoList[currentVideoPosition]?.getFileDuration() ?: 0L
                if (duration > getResumeThreshold()) {
                    val lastPlayedDuration = videoList[currentVideoPosition]?.lastPlayedDuration ?: 0L

                    if (lastPlayedDuration > 3000 && !mComingFromNotification && !mComingFromFloating) {
                        val ctx: Context = ThemeAppContextImpl.getAppContext()!!
                        val continuePlaying = ctx.getString(com.ixrovel.themelibrary.R.string.continue_playing)
                        showSnackbar(continuePlaying)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Decides where the item starts. A network stream uses the saved NetWorkStreamFile length when
     * its URL matches the item, or resumePosition after a decoder change. A local item uses the
     * saved lastPlayedDuration, or resumePosition after a decoder change, when reapplying effects
     * or when resume is allowed and the duration exceeds the threshold. Anything else, including a
     * parse error, starts at 0.
     */
    private fun loadResumePosition(applyFromEffects: Boolean) {
        var position = 0L
        try {
            if (isNetworkStream) {
                if (restoreStreamPosition) {
                    val file = Gson().fromJson(getString("NetWorkStreamFile"), NetWorkStreamFile::class.java)
                    if (file != null && file.url == videoList[currentVideoPosition]?.file_path) {
                        position = file.length
                    }
                } else {
                    position = resumePosition
                }
            } else if (applyFromEffects || (isResumeEnabled() && (videoList[currentVideoPosition]?.getFileDuration() ?: 0L) > getResumeThreshold())) {
                // Example: with resumeMode 4, a duration of 90 and lastPlayedDuration 120000,
                // playback starts at 120000.
                position = if (!isDecoderChange) {
                    videoList[currentVideoPosition]?.lastPlayedDuration ?: 0L
                } else {
                    resumePosition
                }
            }
        } catch (e: Exception) {
        }
        resumePosition = position
        // Cleared after each load so a decoder change affects only the reload it triggered.
        isDecoderChange = false
    }

    /**
     * getFileDuration is scaled by 1000 before it is compared with resumePosition. With a duration
     * of 120, a resumePosition of 130000 is reset to 0 for local files, while network streams keep
     * it.
     */
    private fun seekToResumePosition() {
        try {
            if (currentVideoPosition < videoList.size) {
                val duration = videoList[currentVideoPosition].getFileDuration() * 1000
                if (resumeWindow != C.INDEX_UNSET) {
                    if (!(isNetworkStream || resumePosition < duration)) {
                        resumePosition = 0L
                    }
                    uiUpdateListener?.onResumePositionChanged(resumePosition)
                    player?.seekTo(resumeWindow, resumePosition)
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    override fun setResumePosition(resumePosition: Long) {
        this.resumePosition = resumePosition
        uiUpdateListener?.onResumePositionChanged(resumePosition)
        seekToResumePosition()
    }

    private fun getResumeThreshold(): Long {
        var returnValue = 0L
        when (resumeMode) {
            2 -> {
                returnValue = 300L
            }
            4 -> {
                returnValue = 60L
            }
        }
        return returnValue
    }

    /**
     * Looks up a subtitle path stored under the string form of the file path's hashCode. A missing
     * entry or a bad index gives an empty string.
     */
    private fun getSavedSubtitlePath(): String {
        return try {
            getString(videoList[currentVideoPosition].file_path.hashCode().toString())!!
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    /**
     * Example: with resumeMode 2, a file duration of 3 is rejected and 4 is accepted. Modes other
     * than 0, 1, 2 and 4 are not resume-enabled.
     */
    private fun isResumeEnabled(): Boolean {
        var returnValue = false
        if (resumeMode == 0 || resumeMode == 1 || resumeMode == 4) {
            returnValue = true
        } else if (resumeMode == 2) {
            if (currentVideoPosition < videoList.size) {
                if (videoList[currentVideoPosition].getFileDuration() > 3) {
                    returnValue = true
                }
            }
        }

        return returnValue
    }

    /**
     * Runs at STATE_ENDED, after a drag that lands at the end, when the unsupported-format dialog
     * closes, and for auto-play-next replays. It marks the item as fully watched and saves the
     * position, which is 0 for streams. It writes history unless the item is private, and clears
     * lastPlayedDuration when resume is enabled.
     */
    override fun onVideoCompleted() {
        cancelPendingJobs()
        repeatCurrent = repeatMode == RepeatConstants.REPEAT_ONE

        if (player != null && videoList.isNotEmpty() && currentVideoPosition < videoList.size) {
            val filepath = videoList.get(currentVideoPosition).file_path
            WatchedCompleteVideoUtils.getWatchedCompleteVideos(mContext)[filepath.hashCode().toLong()] =
                true

            mPlayerChangeListener?.onVideoChanged()
            uiUpdateListener?.setLoaderVisibility(8)

            // For a stream, the stored NetWorkStreamFile is reset to position 0, and
            // streamCompleted makes later position captures return 0.
            if (isNetworkStream && currentVideoPosition < videoList.size) {
                streamCompleted = true
                val json: String = Gson().toJson(NetWorkStreamFile(videoList[currentVideoPosition].file_path, 0L))
                uiUpdateListener?.onResumePositionChanged(0L)
                putString("NetWorkStreamFile", json)
            } else {
                updateResumePosition()
            }

            if (!mComingFromPrivate && currentVideoPosition < videoList.size) {
                VideoHistoryDbUtility.savePlayedVideoInDB(videoList[currentVideoPosition], false, false, mContext)
            }

            if (isResumeEnabled() && currentVideoPosition < videoList.size) {
                uiUpdateListener?.onResumePositionSaved()
                videoList[currentVideoPosition].lastPlayedDuration = 0L
            }

            val prevRepeatMode = repeatMode
            val prevRepeatCurrent = repeatCurrent

            // Auto-play-next temporarily forces REPEAT_ONE with repeatCurrent. The current item is
            // reloaded, and replayOnReady schedules another completion once it is ready. The saved
            // mode is restored at the end.
            val isNextAutoPlay = uiUpdateListener?.isAutoPlayNext()

            if (isNextAutoPlay == true) {
                repeatMode = RepeatConstants.REPEAT_ONE
                repeatCurrent = true
            }

            // Under REPEAT_OFF, config auto-play moves on and otherwise the player closes. Any
            // other mode that is not repeating the current item, such as SHUFFLE, moves to the
            // next item.
            if (repeatMode == RepeatConstants.REPEAT_OFF) {
                val playerConfig = config
                if (playerConfig != null && playerConfig.isAutoPlay()) {
                    playNextOnCompletion()
                } else {
                    uiUpdateListener?.closePlayer()
                }
                if (currentVideoPosition < videoList.size) {
                    videoList[currentVideoPosition].lastPlayedDuration = 0L
                }
            } else if (repeatCurrent) {
                repeatCurrentVideo()
                if (isNextAutoPlay == true) replayOnReady = true
            } else {
                playNextOnCompletion()
            }

            repeatMode = prevRepeatMode
            repeatCurrent = prevRepeatCurrent
        }
    }

    /**
     * Handles next requests from the controls. SHUFFLE picks a random index different from the
     * last pick; otherwise the next index is used. Before switching, the current position is saved
     * into the item and the history.
     */
    fun playNext(isFromPip: Boolean): Boolean {
        decoderSwitchCount = 0
        var nextPosition = if (repeatMode == RepeatConstants.SHUFFLE) {
            shuffler.nextIndex(videoList.size)
        } else {
            currentVideoPosition + 1
        }

        // Example with 3 items: from index 2 the next is 3. That is refused under REPEAT_OFF,
        // releasing this and the singleton's player when isFromPip is set, and becomes 0 under any
        // other mode.
        if (nextPosition == videoList.size || nextPosition > videoList.size) {
            if (repeatMode == RepeatConstants.REPEAT_OFF) {
                resourceProvider.showNormalToast(mContext.getString(com.ixrovel.themelibrary.R.string.no_next_video))
                if (isFromPip) {
                    releasePlayer()
                    ExoPlayerSingleton.getControllerStateListener()?.releasePlayer()
                }
                return false
            }
            nextPosition = 0
        }

        mPlayerChangeListener?.onVideoChanged()
        updateResumePosition()

        if (isResumeEnabled() && currentVideoPosition < videoList.size) {
            videoList[currentVideoPosition].lastPlayedDuration = resumePosition
            uiUpdateListener?.onResumePositionSaved()
        }

        if (!mComingFromPrivate && currentVideoPosition < videoList.size) {
            VideoHistoryDbUtility.savePlayedVideoInDB(videoList[currentVideoPosition], false, false, mContext)
        }
        currentVideoPosition = nextPosition
        uiUpdateListener?.onVideoPositionChanged(nextPosition)
        if (videoList.isNotEmpty()) {
            // For network streams the index still advances, but nothing is loaded; only a toast is
            // shown.
            if (!isNetworkStream) setSourceAndReadyToPlayVideo(true, false) else {
                resourceProvider.showNormalToast(com.ixrovel.themelibrary.R.string.No_next_video_available)
            }
        }
        return true
    }

    /**
     * Completion-driven counterpart of playNext. It does not save lastPlayedDuration, since
     * onVideoCompleted already handled the finished item. At the end of the list under REPEAT_OFF,
     * it closes the player when the activity is running instead of showing a toast.
     */
    fun playNextOnCompletion() {
        decoderSwitchCount = 0
        var nextPosition = if (repeatMode == RepeatConstants.SHUFFLE) {
            shuffler.nextIndex(videoList.size)
        } else {
            currentVideoPosition + 1
        }

        if (nextPosition == videoList.size || nextPosition > videoList.size) {
            if (repeatMode == RepeatConstants.REPEAT_OFF) {
                if (ThemeUtils.isActivityRunning(mContext)) {
                    uiUpdateListener?.closePlayer()
                }
                return
            }
            nextPosition = 0
        }

        if (!mComingFromPrivate && currentVideoPosition < videoList.size) {
            VideoHistoryDbUtility.savePlayedVideoInDB(videoList[currentVideoPosition], false, false, mContext)
        }
        currentVideoPosition = nextPosition
        uiUpdateListener?.onVideoPositionChanged(nextPosition)
        videoList.let {
            if (it.isNotEmpty()) {
                if (!isNetworkStream) {
                    setSourceAndReadyToPlayVideo(true, false)
                    return
                }
                // A stream cannot advance, so the player closes after a toast, which is skipped in
                // silent mode.
                if (!ThemeUtils.silentMode) resourceProvider.showNormalToast(com.ixrovel.themelibrary.R.string.No_next_video_available)
                uiUpdateListener?.closePlayer()
            }
        }
    }

    /**
     * Reloads the current local item through its resume rules; a network stream cannot be
     * repeated, and the player closes.
     */
    fun repeatCurrentVideo() {
        if (repeatCurrent) {
            videoList.let {
                if (it.isNotEmpty() && currentVideoPosition < videoList.size) {
                    if (!isNetworkStream) setSourceAndReadyToPlayVideo(true, false) else {
                        resourceProvider.showNormalToast(com.ixrovel.themelibrary.R.string.not_repeat_mode)
                        uiUpdateListener?.closePlayer()
                    }
                }
            }
        }
    }

    /**
     * Mirrors playNext. SHUFFLE also picks a random index here. Before index 0, REPEAT_OFF
     * refuses, while other modes wrap to the last item, or to 0 when the list is empty.
     */
    override fun playPrevious(): Boolean {
        decoderSwitchCount = 0
        var previousPosition = if (repeatMode == RepeatConstants.SHUFFLE) {
            shuffler.nextIndex(videoList.size)
        } else {
            currentVideoPosition - 1
        }

        if (previousPosition < 0) {
            if (repeatMode == RepeatConstants.REPEAT_OFF) {
                resourceProvider.showNormalToast(mContext.getString(com.ixrovel.themelibrary.R.string.no_previous_video))
                return false
            }
            previousPosition = videoList.size - 1
            if (previousPosition < 0) {
                previousPosition = 0
            }
        }

        mPlayerChangeListener?.onVideoChanged()
        updateResumePosition()

        if (isResumeEnabled() && currentVideoPosition < videoList.size) {
            videoList[currentVideoPosition].lastPlayedDuration = resumePosition
            uiUpdateListener?.onResumePositionSaved()
        }

        if (!mComingFromPrivate && currentVideoPosition < videoList.size) {
            VideoHistoryDbUtility.savePlayedVideoInDB(videoList[currentVideoPosition], false, false, mContext)
        }
        currentVideoPosition = previousPosition
        uiUpdateListener?.onVideoPositionChanged(previousPosition)
        if (!isNetworkStream) setSourceAndReadyToPlayVideo(true, false) else resourceProvider.showNormalToast(com.ixrovel.themelibrary.R.string.No_previous_video_available)

        return true
    }

    /**
     * Captures window and position from the live player. A non-seekable window stores
     * C.TIME_UNSET, and a negative position becomes 0. Without a player nothing changes.
     */
    override fun updateResumePosition() {
        player?.let { playerObj ->
            if (streamCompleted) {
                resumePosition = 0L
                return
            }

            resumeWindow = playerObj.currentWindowIndex
            resumePosition = if (playerObj.isCurrentWindowSeekable) {
                Math.max(0L, playerObj.currentPosition)
            } else {
                C.TIME_UNSET
            }
            uiUpdateListener?.onResumePositionChanged(resumePosition)
        }
    }

    fun setServiceCallBack(iServiceCallBack: IServiceCallBack) {
        serviceCallBack = iServiceCallBack
    }

    /**
     * Returns 0 instead of throwing when there is no player, since the null assertion lands in the
     * generic catch, or when the call fails. C.TIME_UNSET passes through unchanged while the
     * duration is unknown.
     */
    fun getPlayerDuration(): Long {
        return try {
            player!!.duration
        } catch (e2: java.lang.IllegalStateException) {
            e2.printStackTrace()
            0L
        } catch (e3: java.lang.Exception) {
            (Throwable("Player get duration function crashed", e3)).logException()
            0L
        }
    }

    fun getServiceCallBack(): IServiceCallBack? {
        return serviceCallBack
    }

    /**
     * Receives the first-frame timeout when the handover to another player does not apply.
     */
    interface IServiceCallBack {
        fun onPlaybackNotReady()
    }

    fun getActivity(): FragmentActivity {
        return mContext
    }

    fun getRecyclerViewUpdateListener(): IRecyclerViewUpdateListener? {
        return mIRecyclerViewUpdateListener
    }

    fun getPlayerChangeListener(): IPlayerChangeListener? {
        return mPlayerChangeListener
    }

    fun getController(): CustomController? {
        return playVideoController
    }

    fun isFirstFrameRendered(): Boolean {
        return firstFrameRendered
    }

    fun setFirstFrameRendered(value: Boolean) {
        firstFrameRendered = value
    }

    fun setController(playVideoController: CustomController?) {
        this.playVideoController = playVideoController
    }

    fun setPlayerView(simpleExoPlayerView: PlayerView?) {
        this.simpleExoPlayerView = simpleExoPlayerView
    }

    override fun getIjkVideoView(): IjkVideoView? {
        return null
    }

    class Shuffler {
        /**
         * Starts at 0, so the first shuffle pick from two or more items is never 0.
         */
        private var previousIndex = 0
        private val random: Random = Random()

        // Returns a random index that differs from the previous one whenever possible
        fun nextIndex(interval: Int): Int {
            // Example: with interval 3 and previousIndex 1, draws repeat until 0 or 2 comes up.
            // Interval 1 always returns 0, and 0 or below returns 0 without touching
            // previousIndex.
            if (interval > 0) {
                var num: Int
                do {
                    num = random.nextInt(interval)
                } while (num == previousIndex && interval > 1)
                previousIndex = num
                return num
            }
            return 0
        }
    }
}
