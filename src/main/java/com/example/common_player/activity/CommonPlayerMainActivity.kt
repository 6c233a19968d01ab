/*
 * The activity runs one engine at a time behind IVideoControllerStateListener, and
 * attachController points the controller view, the controller view model and ExoPlayerSingleton at
 * it, so later calls go through playerController. Engines report back through the listener
 * interfaces the activity implements: position callbacks keep resumePosition current and index
 * callbacks keep currentVideoIndex current. Saving, bookmarks and the floating hand-off read those
 * two fields. onCreate reads the extras, may take index and position from the background service,
 * stops other playback, then starts ExoPlayer. onStop chooses between hand-off and pause, and
 * onDestroy releases the engine unless something took it over.
 */
package com.example.common_player.activity

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.audiofx.BassBoost
import android.media.audiofx.Virtualizer
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.common_player.FilterAdapter
import com.example.common_player.GetHDRFilterDataUseCase
import com.example.common_player.ResetFilterUseCase
import com.example.common_player.databinding.BottomSheetContrastBinding
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.ThemeUtils
import com.example.base.utils.ResourceProvider
import com.example.common_player.databinding.SubtitleBottomSheetBinding
import com.example.common_player.databinding.SubtitleCustomizeLayoutCommonBinding
import com.example.common_player.viewmodal.SubtitleCustomizationVM
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvodor.fenster.subtitle.OnlineSubtitleDownloader
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import com.example.common_player.subtitle_translation.AiSubtitleTranslationDialog
import com.example.common_player.subtitle_translation.TranslateFeatureProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.media3.common.VideoSize
import com.example.base.AppContextImpl
import com.example.common_player.CommonPlayerConfig
import com.example.common_player.ExoPlayerImplement
import com.example.common_player.IjkPlayerImpl
import com.example.common_player.R
import com.example.common_player.databinding.CommonPlayerActivityBinding
import com.example.common_player.floating.IjkPlayerService
import com.example.common_player.listener.IPlayerVMListener
import com.example.common_player.viewmodal.CommonPlayerActivityVM
import com.example.common_player.viewmodal.CommonPlayerVMFactory
import com.example.common_player.viewmodal.ControllerViewModel
import com.example.common_player.viewmodal.ControllerViewModelFactory
import com.velvodor.fenster.ExoPlayerSingleton
import com.velvodor.fenster.VideoFilter
import com.velvodor.fenster.commonplayerlistener.IFeedbackDialog
import com.velvodor.fenster.commonplayerlistener.IPlayerChangeListener
import com.velvodor.fenster.commonplayerlistener.IRecyclerViewUpdateListener
import com.velvodor.fenster.commonplayerlistener.IUiUpdateListener
import com.velvodor.fenster.commonplayerlistener.IVideoControllerStateListener
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import com.velvodor.fenster.view.IjkVideoView
import com.example.common_player.backgroundservice.CommonBackgroundPlayService
import com.example.common_player.backgroundservice.CommonServiceUtils
import com.example.common_player.databinding.LayoutBookmarkOptionBinding
import com.example.common_player.databinding.PlayerBottomSheett1Binding
import com.example.common_player.databinding.SleepDialogCommonBinding
import com.example.common_player.handler.SleepTimerVideoForCommon
import com.example.common_player.utils.shareVideo
import com.example.common_player.viewmodal.SleepDialogVM
import com.ixrovel.themelibrary.ExoEqualizerSingleton
import com.ixrovel.themelibrary.TagModel
import com.ixrovel.themelibrary.adapter.MultipleTagItemAdapter
import com.ixrovel.themelibrary.databinding.EqualizerDialogBinding
import com.velvodor.fenster.activity.MyApplication
import com.velvodor.fenster.prefrences.SavedEqzSettingsAsyncTask
import com.velvodor.fenster.bookmark.BookMarkDataItem
import com.velvodor.fenster.bookmark.BookmarkBottomSheet
import com.velvodor.fenster.bookmark.BookmarkRenameDialog
import com.velvodor.fenster.bookmark.VideoBookMarkAdapter
import com.velvodor.fenster.controller.JCUtils
import com.velvodor.fenster.helper.SaveBookMarkDataAsynTask

/**
 * The full-screen video player. PlayVideoUtils opens it with the list in ExoPlayerDataHolder and
 * the extras POS (index), DURATION (resume position in ms), COMMING_FROM_PRIVATE,
 * COMMING_FROM_FLOATING, config_extra and SUBTITLE_FILE_PATH. It plays with ExoPlayerImplement
 * (Media3) and switches to IjkPlayerImpl when ExoPlayer cannot render the file; the
 * CustomController drives both. Leaving the screen hands playback to the background service when
 * background play is on, or to picture-in-picture when the config allows it.
 */
class CommonPlayerMainActivity : AppCompatActivity(), IUiUpdateListener, IPlayerChangeListener,
    IRecyclerViewUpdateListener, IFeedbackDialog, IPlayerVMListener {

    /**
     * Assigned by setContentView in onCreate; every view the engines and sheets touch comes from
     * here, so it is set before setupViewModel runs.
     */
    lateinit var binding: CommonPlayerActivityBinding
    /**
     * Holds currentIndex for the queue list and the screenshot preview state; built through
     * CommonPlayerVMFactory with this activity.
     */
    var commonPlayerActivityVm: CommonPlayerActivityVM? = null
    /**
     * Shared with the controller view: it is given the active engine, the player view and this
     * activity as UI listener, and the filter, floating and bookmark paths read it.
     */
    var controllerViewModel: ControllerViewModel? = null
    /**
     * The engine in use, ExoPlayerImplement or IjkPlayerImpl; attachController is the only place
     * that replaces it, and it stays null until setupViewModel runs, so every use is a
     * null-checked call.
     */
    var playerController: IVideoControllerStateListener? = null
    /**
     * From the config_extra extra, else the shared config; it supplies the repeat mode for
     * IjkPlayerImpl and the resume setting that saveResumePosition reads.
     */
    var playerConfig: CommonPlayerConfig? = null
    /**
     * Read from ExoPlayerDataHolder, not the intent; an empty list makes setupViewModel finish the
     * screen, and onPlayerIndexChanged may read it again.
     */
    var videoList: List<VideoFileInfo> = ArrayList()
    /**
     * Index into videoList; setupViewModel clamps it, so POS 7 with 5 videos becomes 4, and the
     * engines move it through onVideoPositionChanged.
     */
    var currentVideoIndex = 0
    /**
     * Path of the loaded subtitle; switchPlayer loads it into the new engine and onFloatingStarted
     * passes it to the floating service.
     */
    var subtitlePath: String? = null
    /**
     * The filter getFilter returns; applyVideoFilter changes it and reinitializes the player.
     */
    var videoFilter: VideoFilter = VideoFilter.NONE
    /**
     * Set from onPictureInPictureModeChanged; while true, onStop neither pauses nor hands playback
     * over.
     */
    var isPipActive = false
    /**
     * Last known position in ms, fed by the engines' position callbacks; it is saved in the
     * instance state, the resume records and new bookmarks.
     */
    private var resumePosition = 0L
    /**
     * Passed to both engines and the controller view model; it also stops saveResumePosition from
     * storing anything.
     */
    private var comingFromPrivate = false
    private var comingFromFloating = false
    private var comingFromNotification = false
    /**
     * Guards switchPlayer so the fallback to IjkPlayerImpl happens at most once per setup.
     */
    private var usingIjkPlayer = false
    /**
     * Set by the controller's lock button through onScreenLocked; onBackPressed ignores the back
     * key while it is true.
     */
    private var lockedScreen = false
    /**
     * True once onStop or onFloatingStarted passed playback on, so onDestroy does not release the
     * engine; onResume clears it.
     */
    private var handedToBackground = false
    /**
     * Kept so a second failure or onDestroy can dismiss the dialog already shown.
     */
    private var feedbackDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Published for code that needs the screen on display; onDestroy clears it only while it
        // still points at this instance.
        currentInstance = this
        AppContextImpl.setAppContext(applicationContext)
        // Keeps the display awake while the player window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.common_player_activity)
        // The provider keeps the view model across rotation, and the factory hands it this
        // activity.
        commonPlayerActivityVm = ViewModelProvider(this, CommonPlayerVMFactory(this))[CommonPlayerActivityVM::class.java]
        binding.viewModel = commonPlayerActivityVm
        // Lets the layout observe the view model's observable fields with this lifecycle.
        binding.lifecycleOwner = this
        controllerViewModel = ViewModelProvider(this, ControllerViewModelFactory())[ControllerViewModel::class.java]
        controllerViewModel?.activity = this
        // Must run before the service check below, which reads comingFromNotification, and before
        // setupViewModel, which needs videoList.
        restoreState(savedInstanceState)
        // The player takes the video over from the background service (its notification) or the
        // floating window, so only one player plays.
        CommonBackgroundPlayService.instance?.takeIf { comingFromNotification }?.let {
            currentVideoIndex = it.currentPlaylistIndex
            resumePosition = it.position
        }
        // Runs after the service's index and position have been copied, so the notification case
        // resumes where the service was before other playback stops.
        CommonServiceUtils.stopAllPlayback(this)
        setupViewModel()
    }

    /** Reads the list and the extras that PlayVideoUtils (or the floating player) sent. */
    fun restoreState(savedInstanceState: Bundle?) {
        // The background service's notification names the extras CURRENTPOSTION and CURRENTDURATION.
        currentVideoIndex = savedInstanceState?.getInt("POS") ?: intent.getIntExtra("POS", intent.getIntExtra("CURRENTPOSTION", 0))
        // The extra may be an Int or a Long, so it is read as Number; with neither name present
        // the position is 0 ms.
        resumePosition = savedInstanceState?.getLong("DURATION")
            ?: (intent.extras?.get("DURATION") as? Number ?: intent.extras?.get("CURRENTDURATION") as? Number)?.toLong() ?: 0L
        comingFromNotification = intent.getBooleanExtra("COMMING_FROM", false)
        comingFromPrivate = intent.getBooleanExtra("COMMING_FROM_PRIVATE", false)
        comingFromFloating = intent.getBooleanExtra("COMMING_FROM_FLOATING", false)
        // A missing or wrongly typed extra falls back to the shared config for the application
        // context.
        playerConfig = intent.getSerializableExtra("config_extra") as? CommonPlayerConfig
            ?: CommonPlayerConfig.getInstance(applicationContext)
        subtitlePath = intent.getStringExtra("SUBTITLE_FILE_PATH")
        // A null holder gives an empty list, which setupViewModel treats as nothing to play.
        videoList = ExoPlayerDataHolder.getVideoList() ?: ArrayList()
    }

    /** Starts the player on the list; an empty list closes the screen. */
    fun setupViewModel() {
        // coerceIn below needs size - 1 to be at least 0, which this check guarantees.
        if (videoList.isEmpty()) {
            finish()
            return
        }
        currentVideoIndex = currentVideoIndex.coerceIn(0, videoList.size - 1)
        // The listener and view wiring is done before openExoPlayer, so the engine finds the
        // controller and listeners in place when it starts.
        commonPlayerActivityVm?.setListener(this)
        commonPlayerActivityVm?.currentIndex?.set(currentVideoIndex)
        controllerViewModel?.setComingFromPrivate(comingFromPrivate)
        controllerViewModel?.setPlayerView(binding.playerView)
        controllerViewModel?.setUiListener(this)
        binding.playVideoController.bindViewModel(controllerViewModel, this)
        binding.playVideoController.setUiUpdateStateListener(this)
        openExoPlayer()
    }

    private fun openExoPlayer() {
        // Clears the fallback guard, so the new setup may switch engines once again.
        usingIjkPlayer = false
        // The activity is passed for its listener roles, next to the layout's player view and
        // controller view.
        val exoPlayer = ExoPlayerImplement(
            this, binding.playerView, binding.playVideoController, comingFromPrivate,
            this, this, this, playerConfig
        )
        // Attached before the list and positions are set, so the controller and the singleton
        // point at this engine before playback starts.
        attachController(exoPlayer)
        exoPlayer.setVideoList(videoList)
        exoPlayer.setComingFromFloating(comingFromFloating)
        exoPlayer.setComingFromNotification(comingFromNotification)
        // Both subtitle views are given, the Media3 one and the box used with the ijk surface.
        exoPlayer.setSubtitleView(binding.subtitleView)
        exoPlayer.setIjkSubtitleView(binding.subsBox)
        // The index and resume position are set ahead of initializePlayer.
        exoPlayer.setCurrentVideoPosition(currentVideoIndex)
        exoPlayer.setResumePosition(resumePosition)
        exoPlayer.initializePlayer(true)
        // A subtitle from the intent is added after initialization with false, unlike the true
        // used in onSubtitleFileSelected.
        subtitlePath?.let { exoPlayer.addSubtitle(it, false) }
    }

    /**
     * Points every holder of the engine at the new one: the activity field, the engine's own
     * listener slots, the controller view model, the controller view and ExoPlayerSingleton. Both
     * engine paths call it, so after a switch none of them keeps the released engine.
     */
    private fun attachController(controller: IVideoControllerStateListener) {
        playerController = controller
        controller.setUiUpdateListener(this)
        controller.setFeedbackDialog(this)
        controller.setPlayerChangeListener(this)
        controllerViewModel?.setVideoControllerListener(controller)
        binding.playVideoController.setVideoControllerStateListener(controller)
        ExoPlayerSingleton.setPlayerController(controller)
        ExoPlayerSingleton.setControllerStateListener(controller)
    }

    /** ExoPlayer rendered no frame: the same video goes on in the ijkplayer engine from position. */
    override fun switchPlayer(position: Long?) {
        // Runs at most once per setup: a failure inside IjkPlayerImpl cannot loop back here, and a
        // closing screen starts nothing.
        if (usingIjkPlayer || isFinishing) return
        usingIjkPlayer = true
        // The ExoPlayer engine is released before the views swap, so the old engine stops before
        // the new one starts.
        playerController?.releasePlayer()
        // The ijk engine draws into its own container, so the Media3 view is hidden and the
        // container shown.
        binding.playerView.visibility = View.GONE
        binding.ijkSurfaceContainer.visibility = View.VISIBLE
        val ijkPlayer = IjkPlayerImpl(
            this, binding.playVideoController, comingFromPrivate, this, binding.ijkSurfaceContainer,
            this, this, playerConfig?.getRepeatMode() ?: 0, playerConfig
        )
        attachController(ijkPlayer)
        // Copied into a mutable list for this engine's playlist.
        ijkPlayer.setPlaylist(videoList.toMutableList())
        ijkPlayer.setVideoPosition(currentVideoIndex)
        ijkPlayer.setSubtitleViewIjk(binding.subsBox)
        ijkPlayer.initializePlayer(true)
        // On this path the resume position is set after initializePlayer; a null position starts
        // the video at 0.
        ijkPlayer.setResumePosition(position ?: 0L)
        subtitlePath?.let { ijkPlayer.loadSubtitles(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new play request reuses the screen: the current engine is released, the new extras are
        // read with no saved state, and a fresh ExoPlayer setup follows.
        playerController?.releasePlayer()
        // Must come before restoreState, which reads the extras through getIntent().
        setIntent(intent)
        restoreState(null)
        setupViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by restoreState on recreation, ahead of the intent's extras.
        outState.putInt("POS", currentVideoIndex)
        outState.putLong("DURATION", resumePosition)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen means it owns playback again, so onDestroy will release the
        // engine.
        handedToBackground = false
        // Checked on every return, so a trial that ran out while the screen was away removes the
        // paid filter.
        resetFilterIfTrialEnded()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Home or recents while a video plays enters PiP; a paused video just leaves the screen.
        if (playerController?.isPlaying() == true && isPipAllowed()) enterPipMode()
    }

    /**
     * PictureInPictureParams needs API 26 (O), and the device must declare the PiP feature.
     */
    private fun isPipAllowed(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature("android.software.picture_in_picture")

    /** Picture-in-picture with the video's aspect ratio. */
    fun enterPipMode(): Boolean {
        if (!isPipAllowed()) return false
        return try {
            // The controls are hidden before entering, so the small window shows only the video.
            controllerViewModel?.hideControls()
            val params = PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build()
            enterPictureInPictureMode(params)
        } catch (e: Exception) {
            false
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isPipActive = isInPictureInPictureMode
        // Hidden in PiP and restored on leaving it.
        binding.playVideoController.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen with background play on hands the video to the background service.
        if (!isPipActive && !isChangingConfigurations && controllerViewModel?.isBackgroundPlay() == true) {
            // Marked before the hand-off, so onDestroy leaves the engine running.
            handedToBackground = true
            playerController?.updateResumePosition()
            playerController?.playInBackground()
        } else if (!isPipActive) {
            playerController?.updateResumePosition()
            playerController?.pause()
        }
        // Runs in every case, after either branch has asked the engine for updateResumePosition.
        saveResumePosition()
    }

    /**
     * Where the video was left, by file name, for the lists that open it again (RESUME_HASH_MAP),
     * and on the list's own item, as the engines do when the video changes (resume setting on).
     */
    private fun saveResumePosition() {
        // Private videos leave no resume record, and a negative position is skipped.
        if (comingFromPrivate || resumePosition < 0L) return
        videoList.getOrNull(currentVideoIndex)?.let {
            SaveBookMarkDataAsynTask(it, resumePosition).saveBookmark()
            // Without a config the mode is 4. Modes 0, 1 and 4 store the position on the item;
            // mode 2 stores it only when getFileDuration() is above 3, so a duration of 2 keeps
            // the old value. Any other mode keeps only the bookmark record saved above.
            val mode = playerConfig?.getResumePlay() ?: 4
            if (mode == 0 || mode == 1 || mode == 4 || (mode == 2 && it.getFileDuration() > 3)) it.lastPlayedDuration = resumePosition
        }
    }

    /**
     * Engines call back here when they store a position, so the same rules apply.
     */
    override fun onResumePositionSaved() = saveResumePosition()

    override fun onDestroy() {
        // Dismissed first, so the dialog does not outlive its window.
        feedbackDialog?.dismiss()
        // Skipped after a hand-off in onStop or onFloatingStarted, both of which set
        // handedToBackground.
        if (!handedToBackground) {
            playerController?.updateResumePosition()
            playerController?.releasePlayer()
        }
        // A newer screen may already have replaced currentInstance; only this instance's own
        // reference is cleared.
        if (currentInstance === this) currentInstance = null
        // The shared equalizer effects go with the screen; openEqualizer asks for them again for
        // the next session id.
        ExoEqualizerSingleton.release()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the screen is locked, back does nothing.
        if (lockedScreen) return
        playerController?.updateResumePosition()
        // The caller receives the index that was playing, in POS.
        setResult(RESULT_OK, Intent().putExtra("POS", currentVideoIndex))
        super.onBackPressed()
    }

    // Subtitles

    val resourceProvider: ResourceProvider = ResourceProvider.getInstance()

    /** True while a video is playing, so a subtitle chosen now becomes the default one. */
    fun isPlayerReadyFor(): Boolean = playerController?.isPlaying() == true

    /** A subtitle file was chosen (file chooser or online download): the player shows it. */
    fun onSubtitleFileSelected(path: String?) {
        // Null or empty paths are ignored and the current subtitle stays.
        if (path.isNullOrEmpty()) return
        subtitlePath = path
        // Sent both through addSubtitle, the route openExoPlayer uses, and loadSubtitles, the
        // route switchPlayer uses, so the active engine gets it by its own path.
        playerController?.addSubtitle(path, true)
        playerController?.loadSubtitles(path)
        showSubtitle()
    }

    fun showSubtitleBottomSheet() = openSubtitleBottomSheet()

    /** The subtitle sheet: a file from the phone, online search, style, or none. */
    fun openSubtitleBottomSheet() {
        // No sheet is built on a closing screen, where showing a dialog can fail.
        if (isFinishing) return
        val sheet = BottomSheetDialog(this)
        val views = SubtitleBottomSheetBinding.inflate(layoutInflater)
        sheet.setContentView(views.root)
        views.cancel.setOnClickListener { sheet.dismiss() }
        views.offlineSubtitle.setOnClickListener {
            sheet.dismiss()
            // A mutable holder for the start folder, handed to the chooser.
            val selected = Ref.ObjectRef<String>()
            // The chooser starts in a folder: the loaded subtitle's, else the current video's.
            selected.element = (subtitlePath ?: videoList.getOrNull(currentVideoIndex)?.file_path)?.let { java.io.File(it).parent }
            // Roots offered are the primary external storage plus the removable volume when one is
            // found; listOfNotNull drops a missing one.
            val roots = listOfNotNull(android.os.Environment.getExternalStorageDirectory(), com.ixrovel.themelibrary.ExternalStorage.getExternalStoragePath(this)?.let { java.io.File(it) })
            // Launched in lifecycleScope, so it is cancelled when the screen is destroyed.
            lifecycleScope.launch { OpenSubtitleChooser(this@CommonPlayerMainActivity, selected, false, roots) }
        }
        views.onlineSubtitle.setOnClickListener {
            sheet.dismiss()
            val name = videoList.getOrNull(currentVideoIndex)?.file_name ?: ""
            // The search term is the file name without its last extension, so movie.part1.mkv
            // searches for movie.part1 and no video gives an empty term. A downloaded file comes
            // back through onSubtitleFileSelected like a local one, and errors show the error
            // toast.
            OnlineSubtitleDownloader(this, StorageUtils.getSubtitleStorageDir(this),
                object : OnlineSubtitleDownloader.OnSubtitleDownloadListener {
                    override fun onSubtitleFileSaved(filePath: String) = onSubtitleFileSelected(filePath)
                    override fun onSubtitleError() = onError()
                }).showSubtitleSheet(name.substringBeforeLast('.'), FileChooserSubtitleListener(this))
        }
        views.customizeSubtitle.setOnClickListener {
            sheet.dismiss()
            openSubtitleCustomization()
        }
        views.slectSubtitle.setOnClickListener {
            sheet.dismiss()
            // The engine's own track dialog, hosted in this activity's fragment manager.
            playerController?.showSubtitleTrackDialog(supportFragmentManager)
        }
        views.onlineAiSubtitleTranslation.setOnClickListener {
            sheet.dismiss()
            // The translation needs the module the app side installs; the dialog keeps its premium gate.
            AiSubtitleTranslationDialog(this) { TranslateFeatureProvider.gateway.downloadModule(this, {}, { onError() }) }.show()
        }
        views.disableSubtitle.setOnClickListener {
            sheet.dismiss()
            // Clearing subtitlePath keeps the subtitle from coming back on an engine switch or a
            // floating hand-off.
            subtitlePath = null
            playerController?.setSubtitlesEnabled(false)
            hideSubtitle()
        }
        sheet.show()
    }

    /** Size, colour and style of the subtitles. */
    private fun openSubtitleCustomization() {
        // The view model gets both subtitle views, so style changes reach whichever one the active
        // engine uses.
        val vm = SubtitleCustomizationVM(binding.subtitleView, binding.subsBox)
        // Loaded before binding, so the size bar and the colour list start from the saved style.
        vm.loadPreferences()
        val views = SubtitleCustomizeLayoutCommonBinding.inflate(layoutInflater)
        views.viewModel = vm
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(views.root)
        views.rvColorChange.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        views.rvColorChange.adapter = vm.colorAdapter.get()
        // Progress and label are copied by hand here, and again after reset below.
        views.sbTextSize.progress = vm.sizeProgress.get()
        views.size.text = vm.sizeLabel.get()
        views.sbTextSize.setOnSeekBarChangeListener(vm.seekBarListener)
        views.cancelsubtitle.setOnClickListener { sheet.dismiss() }
        views.reset.setOnClickListener {
            vm.resetSize()
            views.sbTextSize.progress = vm.sizeProgress.get()
            views.size.text = vm.sizeLabel.get()
        }
        sheet.show()
    }

    // Filters

    /**
     * The filter picker. Free filters apply at once; the others need premium, or the free trial,
     * which starts with the first such filter and ends after the configured minutes. A locked
     * filter opens the premium screen.
     */
    override fun onFilterClicked() {
        // A null result shows no sheet.
        val data = GetHDRFilterDataUseCase().invoke() ?: return
        val premium = ThemeUtils.isPremiumUser(this)
        // Milliseconds of trial left; the pair's first element is the filter list.
        val trialLeftMs = data.second
        val contrast = BottomSheetContrastBinding.inflate(layoutInflater)
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(contrast.root)
        contrast.cancel.setOnClickListener { sheet.dismiss() }
        // Filter cards in two columns.
        contrast.cardRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The third argument is true only for non-premium users with trial time left; a premium
        // user with 5 minutes left gets false.
        contrast.cardRv.adapter = FilterAdapter(data.first, videoFilter, !premium && trialLeftMs > 0) { item, _ ->
            if (!canUseFilter(item.isFree, premium, trialLeftMs)) {
                sheet.dismiss()
                ThemeUtils.openPremiumScreen(this)
                return@FilterAdapter
            }
            // Only a paid filter picked by a non-premium user starts the trial; free filters and
            // premium users never start it.
            if (!item.isFree && !premium) startFreeTrialTimerIfAvailable()
            applyVideoFilter(item.filter)
            sheet.dismiss()
        }
        sheet.show()
    }

    /** Replays the current video from its position with the filter (NONE removes it). */
    fun applyVideoFilter(filter: VideoFilter) {
        // Picking the filter already in use does nothing, so the player is not rebuilt for it.
        if (filter == videoFilter) return
        videoFilter = filter
        // The filter button gets a bordered background while a filter is on; 0 clears it.
        controllerViewModel?.filterIcBg?.set(if (filter == VideoFilter.NONE) 0 else com.ixrovel.themelibrary.R.drawable.rectangle_border_stroke_corner_8dp)
        // The position is stored first, so the rebuilt player resumes where it was.
        playerController?.updateResumePosition()
        // The engine is reinitialized after videoFilter is set, so getFilter already returns the
        // new value.
        playerController?.initializePlayer(true, true)
    }

    /** When the trial has run out, a paid filter in use is taken off again. */
    fun resetFilterIfTrialEnded() {
        // All four must hold: a filter is on, the user is not premium, a trial was started, and
        // ResetFilterUseCase reports no time left. A trial never started has start time 0, so the
        // filter stays.
        if (videoFilter != VideoFilter.NONE && !ThemeUtils.isPremiumUser(this) &&
            AppThemePrefrences.getHdrTrialStartTime() > 0L && ResetFilterUseCase().invoke() <= 0L
        ) {
            applyVideoFilter(VideoFilter.NONE)
        }
    }

    // IUiUpdateListener

    override fun onPrepared() {
        binding.firstFrameLoader.visibility = View.GONE
    }

    override fun showScreenshot(path: String, bitmap: Bitmap?) {
        // A null bitmap hides the preview.
        commonPlayerActivityVm?.screenShotBitmap?.set(bitmap)
        commonPlayerActivityVm?.screenShotVisible?.set(bitmap != null)
    }

    override fun onResumed() {}

    /** volumePercent 0..200 of the music stream; above 100 the player's own volume is not raised. */
    override fun updateVolume(volumePercent: Float, mGestureDownVolume: Int) {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The percent is capped at 100 and scaled to the stream maximum: with a max of 15, 150%
        // gives 15 and 40% gives 40*15/100 = 6.
        val level = (volumePercent.coerceAtMost(100f) * max / 100f).toInt()
        // Flags 0 show no system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0)
    }

    override fun onScreenLocked(lockedScreen: Boolean) {
        // onBackPressed reads this.
        this.lockedScreen = lockedScreen
    }

    override fun onSurfaceResume() {}

    override fun onSurfacePause() {}

    override fun onControllerVisibilityChange(visibility: Int) {}

    override fun onVideoPositionChanged(currentVideoPosition: Int) {
        // Keeps the index that saving, bookmarks and hand-offs use in step with the engine.
        currentVideoIndex = currentVideoPosition
        commonPlayerActivityVm?.currentIndex?.set(currentVideoPosition)
        // The title is updated only for an index inside the list; the index itself is stored
        // either way.
        if (currentVideoPosition in videoList.indices) {
            controllerViewModel?.setTitleText(videoList[currentVideoPosition].file_name)
        }
    }

    override fun isFullScreenMode(): Boolean = true

    override fun onError() {
        Toast.makeText(this, com.ixrovel.themelibrary.R.string.error, Toast.LENGTH_SHORT).show()
    }

    override fun setActive(isActive: Boolean) {}

    override fun setViewVisibility(visibility: Int) {
        binding.playVideoController.visibility = visibility
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onSeekStarted() {}

    override fun netStreamTrueFalse(netWorkStream: Boolean) {
        controllerViewModel?.setNetworkStream(netWorkStream)
    }

    override fun onPlaybackUpdated() {
        refreshRecyclerView()
    }

    /**
     * Any path starting with http, https included, counts as a stream; no current item counts as
     * local.
     */
    override fun hasNetworkStream(): Boolean =
        videoList.getOrNull(currentVideoIndex)?.file_path?.startsWith("http") == true

    override fun setTitleBar(title: String) {
        controllerViewModel?.setTitleText(title)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean = super.onTouchEvent(e)

    override fun setResumePosition(resumePosition: Long) {
        this.resumePosition = resumePosition
    }

    /**
     * The same loader serves the first frame and later buffering.
     */
    override fun onBufferingStarted() {
        binding.firstFrameLoader.visibility = View.VISIBLE
    }

    override fun onPlaybackStarted() {
        binding.firstFrameLoader.visibility = View.GONE
    }

    override fun getFilter(): VideoFilter? = videoFilter

    override fun onPlaybackCompleted() {}

    override fun onStopped() {}

    override fun onErrorThumbnail() {}

    /**
     * Unlike onUserLeaveHint, the controller's PiP button does not require the video to be
     * playing.
     */
    override fun onPipChanged() {
        enterPipMode()
    }

    /** The options sheet (the controller's settings button): the jobs that have no button of their own. */
    override fun showSettings() {
        if (isFinishing) return
        val sheet = BottomSheetDialog(this)
        val views = PlayerBottomSheett1Binding.inflate(layoutInflater)
        sheet.setContentView(views.root)
        // Each option closes the sheet before running its job, so a dialog it opens does not sit
        // on top of the sheet.
        val item = { view: View, job: () -> Unit -> view.setOnClickListener { sheet.dismiss(); job() } }
        item(views.cancel) {}
        // Hardware decoding is decoder 0 and software is 1; the flag and the decoder change are
        // sent together.
        item(views.optionHw) { playerController?.setSoftwareDecoder(false); playerController?.changeDecoder(0, true) }
        item(views.optionSw) { playerController?.setSoftwareDecoder(true); playerController?.changeDecoder(1, true) }
        item(views.optionMirror) { controllerViewModel?.toggleMirror() }
        // The night-mode overlay toggles between shown and hidden.
        item(views.optionNightMode) { binding.nightMode.visibility = if (binding.nightMode.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        item(views.optionAbRepeat) { controllerViewModel?.abRepeatDialogVisible?.set(true) }
        // Needs a current item; the screenshot is taken with the private flag.
        item(views.optionScreenshot) { videoList.getOrNull(currentVideoIndex)?.let { controllerViewModel?.takeScreenshot(it, comingFromPrivate) } }
        item(views.bookmarkOption) { openBookmarks() }
        item(views.sleepEqualizer) { openSleepTimer() }
        item(views.equalizer) { openEqualizer() }
        item(views.customizeSubtitle) { openSubtitleBottomSheet() }
        item(views.dualAudio) { playerController?.showAudioTrackDialog(supportFragmentManager) }
        // The current path, or null when there is no item, goes out together with the stream flag.
        item(views.share) { shareVideo(videoList.getOrNull(currentVideoIndex)?.file_path, hasNetworkStream(), this) }
        sheet.show()
    }

    /** Sleep timer: after the chosen minutes the video pauses and background play stops. */
    fun openSleepTimer() {
        val vm = SleepDialogVM()
        val views = SleepDialogCommonBinding.inflate(layoutInflater)
        views.viewModel = vm
        views.lifecycleOwner = this
        vm.loadSleepTime()
        val dialog = AlertDialog.Builder(this).setView(views.root).show()
        // Empty actions are ignored.
        vm.actionLiveData.observe(this) { action ->
            if (action.isEmpty()) return@observe
            SleepTimerVideoForCommon.init(applicationContext)
            SleepTimerVideoForCommon.bindControllerStateListener(playerController)
            // Minutes to ms: 15 gives 900000, and no value gives 0.
            if (action == "OK") SleepTimerVideoForCommon.startSleepTimer((vm.sleepTimeLiveData.value ?: 0) * 60000)
            if (action == "RESET") SleepTimerVideoForCommon.startSleepTimer(0)
            dialog.dismiss()
        }
    }

    // The equalizer's bass boost and virtualizer on the engine's audio session, and its virtualizer
    // and bass bars.
    var mBassBoost: BassBoost? = null
    var virtualizer: Virtualizer? = null
    /**
     * These hold the virtualizer bar and the bass bar of the latest equalizer dialog.
     */
    var equalizerRecyclerView: SeekBar? = null
    var equalizerRecyclerViewNew: SeekBar? = null
    fun bassBoost() = mBassBoost

    /**
     * The equalizer: on or off, a preset or five custom bands, bass boost and virtualizer. Its
     * settings are kept where the background player reads them: EQ_ENABLED (0 is on),
     * eqz_select_band (101 is custom), the custom bands in MyApplication's model, and the bass and
     * virtualizer strengths.
     */
    fun openEqualizer() {
        // Without an engine there is no session id, and nothing opens.
        val session = playerController?.getAudioSessionId() ?: return
        // Creating audio effects can throw a RuntimeException, for example when the session is
        // gone; then no dialog is shown.
        val equalizer = try {
            mBassBoost = ExoEqualizerSingleton.getBassBoost(session)
            virtualizer = ExoEqualizerSingleton.getVirtualizer(session)
            ExoEqualizerSingleton.getEqualizer(session)
        } catch (e: RuntimeException) {
            return
        }
        // Loaded once per process, so the custom bands exist before preset 101 reads them.
        if (MyApplication.equalizerModel == null) MyApplication.setEqualizerModel(MyApplication.loadEqualizerModel(this))
        val views = EqualizerDialogBinding.inflate(layoutInflater)
        // Up to five bars, fewer if the device's equalizer has fewer bands.
        val bars = listOf(views.sheekbar60Hz, views.sheekbar230Hz, views.sheekbar910Hz, views.sheekbar3600Hz, views.sheekbar14000Hz)
            .take(equalizer.numberOfBands.toInt())
        val range = equalizer.bandLevelRange
        // Band levels run in millibels from range[0] to range[1] while bars start at 0, so a range
        // of -1500..1500 gives max 3000 and level = progress + range[0].
        bars.forEach { it.max = range[1] - range[0] }
        // Applies a preset, or 101 for the saved custom bands, then reads each band back into the
        // bars, so the bars show what the effect really holds.
        val select = { preset: Int ->
            try {
                // Custom levels are stored as bar progress, so range[0] is added back: a stored
                // 1500 with range[0] = -1500 gives 0 mB.
                if (preset == 101) MyApplication.getEqualizerBands().let { levels -> bars.indices.forEach { equalizer.setBandLevel(it.toShort(), (levels[it] + range[0]).toShort()) } }
                else equalizer.usePreset(preset.toShort())
            } catch (ignored: RuntimeException) {
            }
            bars.forEachIndexed { band, bar -> bar.progress = equalizer.getBandLevel(band.toShort()) - range[0] }
        }
        // Each tag carries its preset index as text in count; the adapter callback parses it back.
        val tags = (0 until equalizer.numberOfPresets).map { TagModel().apply { name = equalizer.getPresetName(it.toShort()); count = "$it" } }
        // Choosing a preset stores its index and applies it at once.
        val presets = MultipleTagItemAdapter(this, { tag, _ -> AppThemePrefrences.putInt(this, "eqz_select_band", tag.count.toInt()); select(tag.count.toInt()) }, tags.toMutableList(),
            MultipleTagItemAdapter.FROM_INPUT.FROM_EXOPLAYER, false)
        val saved = AppThemePrefrences.getInt(this, "eqz_select_band")
        // Adapter positions are the preset index + 1, with custom at 0: saved 2 selects position
        // 3, saved 101 selects position 0.
        presets.setSelectedPosition(if (saved == 101) 0 else saved + 1)
        views.rvPresets.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        views.rvPresets.adapter = presets
        // The saved choice is applied when the dialog opens, not only when a tag is tapped.
        select(saved)

        equalizerRecyclerView = views.virtualizerSheekbar
        equalizerRecyclerViewNew = views.bassSheekbar
        // The saved strengths go in IntRefs, the form the helper methods take.
        val virtualizerStrength = Ref.IntRef().apply { element = AppThemePrefrences.getInt(this@CommonPlayerMainActivity, AppThemePrefrences.lastValueKey) }
        val bassLevel = Ref.IntRef().apply { element = AppThemePrefrences.getInt(this@CommonPlayerMainActivity, AppThemePrefrences.bbValueKey) }
        // These two ShortRefs are shared between the first apply and the bar listeners below.
        val virtualizerApplied = Ref.ShortRef()
        val bassApplied = Ref.ShortRef()
        // The effects get the saved strengths before the bars are synced to them, and both happen
        // before the listeners are set.
        applyVertialerEffect(virtualizerStrength, virtualizerApplied)
        applyBassBoost(bassLevel, bassApplied)
        syncEqualizerProgress(virtualizerStrength)
        syncEqualizerProgressAlt(bassLevel)

        // Local helper: a listener that only acts on progress changes.
        fun onProgress(job: (SeekBar, Boolean) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = job(seekBar, fromUser)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        // A band that the user moves turns the equalizer to its custom bands, as the bars show them.
        bars.forEachIndexed { band, bar ->
            bar.setOnSeekBarChangeListener(onProgress { _, fromUser ->
                if (fromUser) {
                    // Progress back to millibels for the moved band.
                    equalizer.setBandLevel(band.toShort(), (bar.progress + range[0]).toShort())
                    // Padded with zeros to five, so band1..band5 can be filled on a device with
                    // fewer bands; 3 bands give [a, b, c, 0, 0].
                    val levels = bars.map { it.progress } + List(5 - bars.size) { 0 }
                    MyApplication.getEqualizerModel().apply { band1 = levels[0]; band2 = levels[1]; band3 = levels[2]; band4 = levels[3]; band5 = levels[4] }
                    // The bands are saved and the choice switched to custom (101, adapter position
                    // 0), so reopening the dialog shows them.
                    SavedEqzSettingsAsyncTask().saveSettings()
                    AppThemePrefrences.putInt(this, "eqz_select_band", 101)
                    presets.setSelectedPosition(0)
                }
            })
        }
        // Bar progress times 20 is the strength: progress 50 gives 1000. It runs on every progress
        // change, not only on user moves.
        views.virtualizerSheekbar.setOnSeekBarChangeListener(onProgress { bar, _ ->
            val strength = Ref.IntRef().apply { element = bar.progress * 20 }
            applyVertialerEffect(strength, virtualizerApplied)
            saveLastValue(strength)
        })
        // Same scale for bass boost; saveBassLevel stores from the bar itself.
        views.bassSheekbar.setOnSeekBarChangeListener(onProgress { bar, _ ->
            applyBassBoost(Ref.IntRef().apply { element = bar.progress * 20 }, bassApplied)
            saveBassLevel(bar)
        })

        // Applied last, so the saved on/off state decides whether the effects run.
        val setEnabled = { on: Boolean ->
            AppThemePrefrences.putInt(this, "EQ_ENABLED", if (on) 0 else 1)
            listOf(equalizer, mBassBoost, virtualizer).forEach { it?.enabled = on }
            views.disableViewHolder.visibility = if (on) View.GONE else View.VISIBLE
        }
        // EQ_ENABLED 0 means on; with no saved value the default 1 leaves the effects off.
        views.checkBoxCustomized.isChecked = AppThemePrefrences.getInt(this, "EQ_ENABLED", 1) == 0
        // Applying at open also writes the value back and sets all three effects and the cover
        // view to match.
        setEnabled(views.checkBoxCustomized.isChecked)
        views.checkBoxCustomized.setOnCheckedChangeListener { _, on -> setEnabled(on) }
        // Shown only after all the wiring is done.
        val dialog = AlertDialog.Builder(this).setView(views.root).show()
        views.cancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Latest bookmark views and dialogs, which the companion's getters and setters expose.
     */
    var bookmarkOptionBinding: LayoutBookmarkOptionBinding? = null
    var bookmarkSheet: BookmarkBottomSheet? = null
    var bookmarkRenameDialog: BookmarkRenameDialog? = null

    /** The bookmarks of the video: add one at the current time; tap one to seek, or rename or delete it. */
    fun openBookmarks() {
        // A video without a path has no bookmarks, so nothing opens.
        val path = videoList.getOrNull(currentVideoIndex)?.file_path ?: return
        // The sheet is built in the callback, once the bookmarks for this path are loaded.
        controllerViewModel?.initializeBookmarkAndFindDataForCurrentVideo(this, path) { list ->
            val views = LayoutBookmarkOptionBinding.inflate(layoutInflater)
            bookmarkOptionBinding = views
            // The Ref exists before the adapter, so the item listener built alongside it can reach
            // the adapter later.
            val adapter = Ref.ObjectRef<VideoBookMarkAdapter?>()
            adapter.element = VideoBookMarkAdapter(list, BookmarkItemListenerImpl(this, adapter, list), this)
            views.rvBookmarks.layoutManager = LinearLayoutManager(this)
            views.rvBookmarks.adapter = adapter.element
            val sheet = BottomSheetDialog(this)
            sheet.setContentView(views.root)
            views.closeBookmark.setOnClickListener { sheet.dismiss() }
            views.llAddBookmark.setOnClickListener {
                // Time from the ExoPlayer instance when the engine exposes one, otherwise the last
                // reported position.
                val time = playerController?.exoPlayer?.currentPosition ?: resumePosition
                controllerViewModel?.addBookmark(path, list, BookMarkDataItem(time, JCUtils.formatDuration(time))) {
                    // The new bookmark is appended, so only the last row is inserted.
                    views.rvBookmarks.adapter?.notifyItemInserted(list.size - 1)
                }
            }
            sheet.show()
        }
    }

    override fun hideSubtitle() {
        binding.subtitleView.visibility = View.GONE
    }

    override fun onSkipped(isForward: Boolean, skipTime: Int) {}

    override fun showSubtitle() {
        binding.subtitleView.visibility = View.VISIBLE
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun resetTimeLabels() {}

    override fun hideControls() {
        controllerViewModel?.hideControls()
    }

    override fun showScreenLockButton() {}

    override fun showResizeTextra() {}

    override fun updateTimeLabels(seekTime: String, totalTime: String) {}

    override fun showMenuTop() {}

    override fun hideSetting() {}

    override fun hideMenuTop() {}

    override fun updateTitle(title: String) {
        controllerViewModel?.setTitleText(title)
    }

    /** The rotate button turns the screen: to portrait when it shows landscape, else to landscape. */
    override fun updateRotation(rotationMode: Int) {
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * -1 means no swipe is in progress; the first move of a swipe records where it started.
     */
    private var brightnessAtSwipeStart = -1f

    /** Vertical swipe on the left half: screen brightness, moved by the distance from where the swipe began. */
    override fun onSwipeDistance(distance: Float) {
        val params = window.attributes
        // A negative window brightness means the system value is used; it counts as 0.5 here.
        if (brightnessAtSwipeStart < 0) brightnessAtSwipeStart = if (params.screenBrightness < 0) 0.5f else params.screenBrightness
        // For example, start 0.5 and a 480 px swipe on a 1920 px screen gives 0.75; the result is
        // clamped to 0.01..1.
        params.screenBrightness = (brightnessAtSwipeStart + distance / (resources.displayMetrics.heightPixels.coerceAtLeast(1))).coerceIn(0.01f, 1f)
        window.attributes = params
    }

    override fun onTouchUp() {
        // Ends the swipe, so the next one reads the brightness afresh.
        brightnessAtSwipeStart = -1f
    }

    override fun resetUi() {}

    override fun updateLoopMode(value: Int, mLoopMode: Boolean) {
        binding.playVideoController.setRepeatMode(value)
    }

    override fun onDecoderSettings() {}

    override fun closePlayer() {
        finish()
    }

    /** Background play switched on in the ijkplayer engine: the screen closes and onStop hands over. */
    override fun onBackgroundPlayEnabled() {
        finish()
    }

    /** The controller's floating button: the video goes on in the floating window at its position. */
    override fun onFloatingStarted() {
        // Only a floating request made through the controller view model goes on; clearing the
        // flag makes a repeated callback do nothing.
        if (controllerViewModel?.isFloatingRequested != true) return
        controllerViewModel?.isFloatingRequested = false
        playerController?.updateResumePosition()
        // The position is read before release, which ends the engine.
        val position = playerController?.exoPlayer?.currentPosition ?: resumePosition
        playerController?.releasePlayer()
        // Set so onDestroy does not release the engine again.
        handedToBackground = true
        // The service gets the same extra names the activity reads, for example POS 2 and DURATION
        // 61000.
        startService(
            Intent(this, IjkPlayerService::class.java)
                .putExtra("POS", currentVideoIndex)
                .putExtra("DURATION", position)
                .putExtra("COMMING_FROM_PRIVATE", comingFromPrivate)
                .putExtra("SUBTITLE_FILE_PATH", subtitlePath)
        )
        finish()
    }

    override fun isAutoPlayNext(): Boolean = false

    override fun setLoaderVisibility(visibility: Int) {
        binding.firstFrameLoader.visibility = visibility
    }

    override fun showLoading() {
        binding.firstFrameLoader.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.firstFrameLoader.visibility = View.GONE
    }

    override fun setTitle(title: String?) {
        controllerViewModel?.setTitleText(title)
    }

    // IPlayerChangeListener

    override fun onPositionChanged(currentPosition: Long?) {
        // A null position is stored as 0.
        resumePosition = currentPosition ?: 0L
    }

    override fun onPositionSaved(currentPosition: Long?) {
        resumePosition = currentPosition ?: 0L
    }

    override fun onVideoViewChanged(textureView: IjkVideoView?) {
        // Passes the ijk engine's video view to the controller view model.
        controllerViewModel?.setIjkView(textureView)
    }

    override fun onPlayerStopped() {
        finish()
    }

    // IRecyclerViewUpdateListener

    override fun onVideoChanged() = refreshRecyclerView()

    override fun refreshRecyclerView() {
        // Setting currentIndex again refreshes the views bound to it.
        commonPlayerActivityVm?.currentIndex?.set(currentVideoIndex)
    }

    // IFeedbackDialog: the file can't be played by either engine.
    override fun showFeedback(isForPrivate: Boolean) {
        if (isFinishing) return
        // An earlier dialog is dismissed, so only one shows; it cannot be cancelled, so OK, which
        // closes the screen, is the only way out.
        feedbackDialog?.dismiss()
        feedbackDialog = AlertDialog.Builder(this)
            .setMessage(com.ixrovel.themelibrary.R.string.error)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    // IPlayerVMListener (the play-queue sheet)

    override fun onPlayerIndexChanged(index: Int, fromApplyEffects: Boolean) {
        // The queue sheet may have changed the shared list, so it is read again; a null holder
        // keeps the current list.
        videoList = ExoPlayerDataHolder.getVideoList() ?: videoList
        // An emptied list closes the player.
        if (videoList.isEmpty()) {
            finish()
            return
        }
        playerController?.setVideoList(videoList)
        // The index is clamped to the list, so 9 with 6 items plays item 5.
        playerController?.playVideoAt(index.coerceIn(0, videoList.size - 1), fromApplyEffects)
    }

    /** The queue sheet is done (an item was chosen); playback goes on. */
    override fun onPlaylistEnded() {}

    override fun onItemsLoaded(items: List<*>) {}

    companion object {
        /**
         * A filter may be used when it is free, the user is premium, or trial time is left
         * (a trial not yet started counts its whole length; the first paid filter starts it).
         */
        @JvmStatic
        fun canUseFilter(isFree: Boolean, premium: Boolean, trialLeftMs: Long): Boolean =
            isFree || premium || trialLeftMs > 0L

        /** The player screen on display, if any. */
        @JvmStatic
        var currentInstance: CommonPlayerMainActivity? = null

        /**
         * Static accessors, so Java code can reach the screen's state through the class.
         */
        @JvmStatic
        fun getPlayerController(activity: CommonPlayerMainActivity): IVideoControllerStateListener? = activity.playerController

        @JvmStatic
        fun getCurrentVideoIndex(activity: CommonPlayerMainActivity): Int = activity.currentVideoIndex

        @JvmStatic
        fun getVideoList(activity: CommonPlayerMainActivity): List<VideoFileInfo> = activity.videoList

        @JvmStatic
        fun getSubtitlePath(activity: CommonPlayerMainActivity): String? = activity.subtitlePath

        @JvmStatic
        fun getControllerModel(activity: CommonPlayerMainActivity): ControllerViewModel? = activity.controllerViewModel

        @JvmStatic
        fun getBookmarkOptionBinding(activity: CommonPlayerMainActivity): LayoutBookmarkOptionBinding? = activity.bookmarkOptionBinding

        @JvmStatic
        fun getBookmarkSheet(activity: CommonPlayerMainActivity): BookmarkBottomSheet? = activity.bookmarkSheet

        @JvmStatic
        fun setBookmarkSheet(activity: CommonPlayerMainActivity, sheet: BookmarkBottomSheet?) { activity.bookmarkSheet = sheet }

        @JvmStatic
        fun getBookmarkRenameDialog(activity: CommonPlayerMainActivity): BookmarkRenameDialog? = activity.bookmarkRenameDialog

        @JvmStatic
        fun setBookmarkRenameDialog(activity: CommonPlayerMainActivity, dialog: BookmarkRenameDialog?) { activity.bookmarkRenameDialog = dialog }

        @JvmStatic
        fun getCommonPlayerActivityVm(activity: CommonPlayerMainActivity): CommonPlayerActivityVM? = activity.commonPlayerActivityVm
    }
}
