/*
 * Plays the items of a video playlist in the background from an Android service, driving either
 * the shared ExoPlayer controller or a fallback IjkMediaPlayer that the service creates itself.
 * Notification buttons send intents to onStartCommand, and handleCommand routes them through a
 * MediaSessionCompat controller. The session callback then pauses, resumes, skips or stops the
 * active player and redraws the notification. The companion's playlistIndex and lastPositionMs,
 * together with playlist, currentVideo, positionMs and the usingExoPlayer flag, form the shared
 * state, and a 500 ms handler loop keeps the positions current. onCreate has to run first, because
 * it creates the channel, the first foreground notification, the player and the media session that
 * every later command relies on.
 */
package com.example.common_player.backgroundservice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioManager
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.provider.DocumentsContract
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.RequestOptions
import com.example.base.utils.getBoolean
import com.example.base.utils.getIntFromAppContext
import com.example.base.utils.getIntFromAppContextWithDefault
import com.example.base.utils.putBooleanToAppContext
import com.example.common_player.BackgroundPlayServiceListener
import com.example.common_player.ExoPlayerImplement
import com.example.common_player.activity.CommonPlayerMainActivity
import com.velvodor.fenster.ExoPlayerSingleton
import com.velvodor.fenster.activity.MyApplication
import com.velvodor.fenster.commonplayerlistener.IVideoControllerStateListener
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import com.velvodor.fenster.play.RepeatConstants
import com.velvodor.fenster.services.ItemType
import com.velvodor.fenster.view.IjkVideoView
import com.ixrovel.themelibrary.CommonIjkEqualizerSingleton
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.WatchedCompleteVideoUtils
import com.ixrovel.themelibrary.WatchedVideoUtils
import com.ixrovel.themelibrary.logException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.io.File
import java.io.IOException
import java.util.Random

/**
 * The service is itself the completion, seek, prepared and error listener for IjkMediaPlayer, so
 * any IjkMediaPlayer it creates is wired back to these overrides. Delegating to MainScope gives it
 * a main-thread coroutine scope, but the coroutines launched below each use a new
 * CoroutineScope(Dispatchers.IO).
 */
class CommonBackgroundPlayService : Service(), IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IjkVideoView.AudioTrackUpdateListener, CoroutineScope by MainScope() {
    /**
     * Obtained in onCreate. Audio focus is requested on every start command and in
     * loadAndPlayVideo, and it is abandoned in onDestroy.
     */
    private var audioManager: AudioManager? = null
    /**
     * Non-null only on the Ijk path. It is created in onCreate, or when ExoPlayer reports it is
     * not ready or fails, and stopPlayer and onDestroy set it back to null. onStartCommand treats
     * null as the cue to release equalizer effects.
     */
    private var mediaPlayer: IjkMediaPlayer? = null
    /**
     * Filled from ExoPlayerDataHolder only when a playlist play intent arrives. Until then it is
     * null, and the skip and play paths either return or do nothing. Items may be null, and
     * playCurrentVideo skips those without playing.
     */
    private var playlist: List<VideoFileInfo?>? = null
    /**
     * Holds the builder of the notification shown most recently. updateAlbumArt and the Glide
     * callbacks read this field after the image loads, so a later showNotification call redirects
     * late art onto the newer builder.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Set from playlist[playlistIndex] by the play and skip paths. buildMediaNotification returns
     * null and shows nothing while it is null.
     */
    var currentVideo: VideoFileInfo? = null
        private set
    /**
     * Checked by both Ijk skip paths. onPrepared sets it to false.
     */
    private var isLoading = false
    private var notificationChannel: NotificationChannel? = null
    /**
     * Only a playlist play intent changes it. If it holds YOUTUBE_MEDIA_TYPE_VIDEO, the Ijk skip
     * paths restart the current item instead of moving through the playlist.
     */
    private var itemType = ItemType.YOUTUBE_MEDIA_NONE
    /**
     * Resume position in milliseconds. It comes from the play intent, is reset to 0 on Ijk skips,
     * and is updated by onSeekComplete and by the ExoPlayer branch of progressRunnable. onPrepared
     * seeks to it, and the activity intents pass it back.
     */
    private var positionMs:Long = 0
    /**
     * The three audio effects are created together by setupEqualizer on the Ijk player's audio
     * session. releaseEffects and onDestroy release them and set them to null.
     */
    private var bassBoost: BassBoost? = null
    private var virtualizer: Virtualizer? = null
    private var equalizer: Equalizer? = null

    /**
     * Read from the "REPEAT_MODE" preference in onCreate and read again after each Ijk completion.
     * computeNextIndex and onCompletion compare it with RepeatConstants.
     */
    private var repeatMode: Int = 0
    /**
     * Created at the end of onCreate. computeNextIndex dereferences it with !!, so a shuffle skip
     * that happens before then throws, and that catch swallows the exception.
     */
    private var shuffler: Shuffler? = null
    /**
     * The shared player controller taken from ExoPlayerSingleton in onCreate. Whether it is an
     * ExoPlayerImplement decides which player path the service uses.
     */
    private var controller: IVideoControllerStateListener? = null
    /**
     * Every play, pause, skip and position method branches on this flag. It starts true only when
     * the controller is an ExoPlayerImplement, and it becomes false when ExoPlayer reports it is
     * not ready or raises a non-private error.
     */
    private var usingExoPlayer = false
    /**
     * The controller's ExoPlayer. onCreate attaches one listener to it, which handles errors and
     * the end of an item.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Comes from the play intent and is forwarded in every activity intent. When ExoPlayer raises
     * an error, it decides between calling enterPipMode(false) and switching to IjkMediaPlayer.
     */
    private var fromPrivate: Boolean = false

    /**
     * The single registered listener. It is told about video changes, starts, stops and
     * completion, and setServiceListener replaces it.
     */
    private var serviceListener: BackgroundPlayServiceListener? = null

    /**
     * Created in setupMediaSession. updatePlaybackState publishes every playback state change on
     * it.
     */
    var mediaSession: MediaSessionCompat? = null
    /**
     * handleCommand sends notification actions through this controller's transportControls into
     * the session callback, so notification buttons and system media controls run the same code.
     */
    var mediaController: MediaControllerCompat? = null
    /**
     * Returned to every bind. Clients then reach this instance through LocalBinder.service.
     */
    private val binder: IBinder = LocalBinder()
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, which
     * is the main thread for an Android service. progressRunnable and every delayed post therefore
     * run on the main thread.
     */
    private val handler = Handler()

    /**
     * A read-only view of serviceListener. The media session callback reads it when playback
     * starts.
     */
    val servicListerner: BackgroundPlayServiceListener?
        get() = serviceListener


    val isFromPrivate: Boolean
        get() = fromPrivate

    /**
     * Exposes the companion's playlistIndex, which all instances of the service share.
     */
    val currentPlaylistIndex: Int
        get() = playlistIndex

    val controllerListener: IVideoControllerStateListener?
        get() = controller

    companion object {
        /**
         * Kept in the companion, so it outlives a single service instance. -1 means no item, and
         * playCurrentVideo and the skip checks exclude it.
         */
        var playlistIndex = 0
        /**
         * Assigned only through setService. Nothing in this class calls setService.
         */
        var instance: CommonBackgroundPlayService? = null
        /**
         * Written by progressRunnable every 500 ms. updatePlaybackState uses it as the position of
         * every PlaybackStateCompat it builds.
         */
        var lastPositionMs:Long = 0
        /**
         * Lives in the companion, so it persists across service instances. It records that a
         * permanent focus loss has occurred.
         */
        var firstRun = true

        /** True while background play is started and not stopped (CommonServiceUtils keeps it). */
        @JvmField
        var serviceRunning = false

        fun setServiceRunning(running: Boolean) {
            serviceRunning = running
        }

        fun setService(service: CommonBackgroundPlayService?) {
            instance = service
        }
    }

    /**
     * Ignores the builder argument and always returns the same logo drawable.
     */
    fun getSmallIconResource(notificationBuilder: NotificationCompat.Builder): Int {
        return R.drawable.logo_hdx
    }
    /**
     * Exposes positionMs, which changes on Ijk seeks and on each ExoPlayer progress tick.
     */
    val position:Long
        get() = positionMs

    /**
     * Reapplies the saved audio track for the current playlist item when the video view reports a
     * track update. Only the Ijk player receives it.
     */
    override fun updateAudioTrack() {
        selectAudioTrack()
    }

    /**
     * Reapplies the saved audio track when tracks are loaded for picture-in-picture, the same way
     * updateAudioTrack does.
     */
    override fun onLoadTrackForPIP() {
        selectAudioTrack()
    }

    /**
     * Handles the notification and media actions sent to the service.
     */
    private fun handleCommand(intent: Intent?) {
        // Any exception here is swallowed, so onStartCommand still requests audio focus and
        // returns START_STICKY after a malformed intent. Action names are compared ignoring case.
        try {
            if (intent == null || intent.action == null) return

            val action: String? = intent.action
            if (action != null) {
                // A play intent first loads the playlist state and may start the Ijk player
                // through playCurrentVideo. The transport play call then reaches the session's
                // onPlay, which resumes playback, notifies the listener and shows the Pause
                // notification.
                if (action.equals("action_play", true)) {
                    handlePlayIntent(intent)
                    mediaController?.transportControls?.play()
                } else if (action.equals("action_pause", true)) {
                    // The pause, previous and next actions map directly onto the session callbacks
                    // onPause, onSkipToPrevious and onSkipToNext.
                    mediaController?.transportControls?.pause()
                } else if (action.equals("action_previous", true)) {
                    mediaController?.transportControls?.skipToPrevious()
                } else if (action.equals("action_next", true)) {
                    mediaController?.transportControls?.skipToNext()
                } else if (action.equals("action_stop", true)) {
                    // The session's onStop stops and releases the Ijk player, cancels the
                    // notification and stops the service. After that, subtitles are reset, the
                    // listener is told playback completed, and the IS_BACKGROUND_PLAY preference
                    // is cleared.
                    mediaController?.transportControls?.stop()
                    controller?.resetSubtitles()
                    serviceListener?.onPlaybackCompleted()
                    putBooleanToAppContext("IS_BACKGROUND_PLAY", false)
                }
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Reads the item type, playlist position and progress carried by a play intent.
     */
    private fun handlePlayIntent(intent: Intent) {
        // A missing item-type extra defaults to YOUTUBE_MEDIA_NONE, which only resumes the active
        // player. Any other type that is neither playlist nor none is just logged.
        try {
            var itemType: ItemType? = ItemType.YOUTUBE_MEDIA_NONE
            // The type extra is checked for null before the cast.
            if (intent.getSerializableExtra(getYoutubeType())!= null) {
                itemType = intent.getSerializableExtra(getYoutubeType()) as ItemType?
            }
            when (itemType) {
                ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST -> {
                    this.itemType = ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST
                    // "CURRENTPOSTION" carries the playlist index and "CURRENTDURATION" carries
                    // the start position in milliseconds, which onPrepared seeks to. For example,
                    // index 3 with 42000 prepares item 3 and then seeks to 42 seconds.
                    playlistIndex = intent.getIntExtra("CURRENTPOSTION", 0)
                    val currentIndex: Int = playlistIndex
                    positionMs = intent.getLongExtra("CURRENTDURATION", 0)
                    fromPrivate = intent.getBooleanExtra(getIsPrivateExtra(), false)
                    playlist = ExoPlayerDataHolder.getUrlList()
                    val list = playlist
                    // With a null or empty list, or an index at or beyond the end, currentVideo
                    // stays unchanged and nothing starts playing. Progress polling is still
                    // scheduled below.
                    if (list != null && !list.isEmpty()) {
                        if (playlistIndex < list.size) {
                            currentVideo = list[currentIndex]
                            serviceListener?.onVideoChanged(currentVideo)

                            // On the ExoPlayer path, playCurrentVideo only updates currentVideo
                            // and notifies the listener. It starts playback only for the Ijk
                            // player.
                            playCurrentVideo()
                        }
                    }

                    // Schedules the first position poll 500 ms from now. The runnable re-posts
                    // itself while a player exists.
                    handler.postDelayed(progressRunnable, 500)
                }
                // Resumes whichever player is active without changing the item or the position.
                ItemType.YOUTUBE_MEDIA_NONE -> {
                    if (usingExoPlayer) {
                        controller?.play()
                    } else {

                        mediaPlayer?.let {
                            it.start()
                        }
                    }
                    handler.postDelayed(progressRunnable, 500)
                }
                else -> {
                    Log.d(
                        "PlayerController", "Unknown command"
                    )
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Every state advertises the same six actions, so media controls always offer play, pause,
     * stop and both skips. The position is always lastPositionMs at normal speed 1.0.
     */
    private fun updatePlaybackState(state: Int) {
        val actions = (PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE
                or PlaybackStateCompat.ACTION_PLAY_PAUSE
                or PlaybackStateCompat.ACTION_STOP
                or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        val playbackstateBuilder =
            PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(state, lastPositionMs, 1.0f)
        mediaSession?.setPlaybackState(playbackstateBuilder.build())
    }


    /**
     * Runs before startForegroundNotification because on API 26 and later a notification must name
     * an existing channel. The channel has high importance but no sound, vibration, lights or
     * badge.
     */
    private fun createNotificationChannel() {
        try {
            if (ThemeUtils.isNotificationChannelSupported()) {
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(
                        getPlayInBackground(), "Acme Player", NotificationManager.IMPORTANCE_HIGH
                    )
                    this.notificationChannel = notificationChannel
                    notificationChannel.enableVibration(false)
                    notificationChannel.setSound(null, null)
                    notificationChannel.enableLights(false)
                    notificationChannel.enableVibration(false)
                    notificationChannel.setShowBadge(false)
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Builds a notification button whose PendingIntent starts this service with the given action.
     * Every action shares request code 1, but PendingIntent identity also compares the intent
     * action, so each action string gets its own PendingIntent. FLAG_IMMUTABLE is added on API 31
     * and later, where a mutability flag is required.
     */
    private fun createAction(
        iconResId: Int, title: String?,
        intentAction: String?
    ): NotificationCompat.Action {
        val service = Intent(applicationContext, CommonBackgroundPlayService::class.java)
        service.action = intentAction
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                applicationContext,
                1,
                service,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(
                applicationContext,
                1,
                service,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return NotificationCompat.Action.Builder(iconResId, title, pendingIntent).build()
    }

    /**
     * Returns only the PendingIntent for the given service action, for the custom RemoteViews
     * buttons. It uses the same request code and flags as createAction.
     */
    private fun createActionIntent(intentAction: String?): PendingIntent? {
        val appIntent = Intent(applicationContext, CommonBackgroundPlayService::class.java)
        appIntent.action = intentAction
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                applicationContext,
                1,
                appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(
                applicationContext,
                1,
                appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Builds the notification with the custom remote views and shows it in the foreground.
     *
     * @param iconResId icon of the play/pause button
     * @param pis intent fired by the play/pause button
     */
    private fun buildMediaNotification(iconResId: Int, pis: PendingIntent?): Notification? {
        // With no current video, no notification is built or shown. The caller ignores the return
        // value.
        val currentVideo = currentVideo ?: return null

        // Tapping the notification reopens the player activity in a fresh task. The intent carries
        // positionMs, playlistIndex and fromPrivate.
        val appIntent = Intent(this, CommonPlayerMainActivity::class.java)
        appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        appIntent.putExtra("COMMING_FROM", true)
        appIntent.putExtra("CURRENTDURATION", positionMs)
        appIntent.putExtra("CURRENTPOSTION", playlistIndex)
        appIntent.putExtra("COMMING_FROM_PRIVATE", fromPrivate)
        val contentPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                REQUEST_CODE,
                appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                REQUEST_CODE,
                appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // The collapsed and expanded layouts receive the same icon, texts and click intents.
        val smallRemoteView = RemoteViews(packageName, R.layout.status_bar)
        val largeRemoteView = RemoteViews(packageName, R.layout.status_bar_big)
        smallRemoteView.setImageViewResource(R.id.icon, R.drawable.logo_hdx)
        largeRemoteView.setImageViewResource(R.id.icon, R.drawable.logo_hdx)
        // The duration line is set only when the file name is present and the detailed duration is
        // non-empty. It shows "Duration :- " followed by that value.
        if (currentVideo.file_name != null) {
            smallRemoteView.setTextViewText(R.id.trackname, currentVideo.file_name)
            largeRemoteView.setTextViewText(R.id.trackname, currentVideo.file_name)
            if (!TextUtils.isEmpty(currentVideo.file_duration_inDetail)) {
                smallRemoteView.setTextViewText(R.id.artistalbum,
                    "Duration :- " + currentVideo.file_duration_inDetail)
            }
            if (!TextUtils.isEmpty(currentVideo.file_duration_inDetail)) {
                largeRemoteView.setTextViewText(R.id.artistalbum,
                    "Duration :- " + currentVideo.file_duration_inDetail)
            }
        }
        // The caller chooses the play/pause icon and its intent: a Play icon with action_play
        // while paused, and a Pause icon with action_pause while playing.
        smallRemoteView.setImageViewResource(R.id.play, iconResId)
        smallRemoteView.setOnClickPendingIntent(R.id.play, pis)
        largeRemoteView.setImageViewResource(R.id.play, iconResId)
        largeRemoteView.setOnClickPendingIntent(R.id.play, pis)
        val pendingSkip = createActionIntent("action_next")
        smallRemoteView.setOnClickPendingIntent(R.id.skip, pendingSkip)
        largeRemoteView.setOnClickPendingIntent(R.id.skip, pendingSkip)
        val pendingPrev = createActionIntent("action_previous")
        smallRemoteView.setOnClickPendingIntent(R.id.prev, pendingPrev)
        largeRemoteView.setOnClickPendingIntent(R.id.prev, pendingPrev)
        val pendingStop = createActionIntent("action_stop")
        smallRemoteView.setOnClickPendingIntent(R.id.close, pendingStop)
        largeRemoteView.setOnClickPendingIntent(R.id.close, pendingStop)
        val notibuilder = NotificationCompat.Builder(applicationContext, getPlayInBackground())
        notificationBuilder = notibuilder
        notibuilder.setCustomContentView(smallRemoteView)
        notificationBuilder?.setCustomBigContentView(largeRemoteView)
        notificationBuilder?.setSmallIcon(R.drawable.logo_hdx)
        // The notification is built before the thumbnail arrives. The Glide callbacks later add
        // the bitmap to these same RemoteViews objects and repost the same Notification under the
        // same id, so the image appears once it loads.
        val notification = notibuilder.build()
        // Sets the ongoing flag directly on the built notification, so the user cannot swipe this
        // custom notification away.
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        notification.icon = R.drawable.logo_hdx
        notification.contentIntent = contentPendingIntent
        val mVideoFileInfo = currentVideo
        // A thumbnail is requested only when file_path is non-empty. It is capped at 250×250 and
        // uses a placeholder. Document URIs are loaded by uri and everything else by path.
        if (currentVideo.file_path != null && mVideoFileInfo.file_path.length > 0) {
            if (ThemeUtils.isDocumentUriSupported() && mVideoFileInfo.uri != null &&
                DocumentsContract.isDocumentUri(applicationContext, mVideoFileInfo.uri)
            ) {
                Glide.with(applicationContext).asBitmap().load(mVideoFileInfo.uri).override(250,
                    250).placeholder(R.drawable.video_placeholder)
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            glideAnimation: Transition<in Bitmap?>?
                        ) {
                            if (bitmap.width > 0 &&
                                notificationBuilder != null
                            ) {
                                smallRemoteView.setImageViewBitmap(R.id.albumArt, bitmap)
                                largeRemoteView.setImageViewBitmap(R.id.albumArt, bitmap)
                                startForeground(CommonServiceUtils.notificationId, notification)
                            }
                        }
                    })
                // In the document-URI branch, the notification is posted and returned here
                // straight away. The other branch falls through to the post below, so in both
                // cases it appears before any image does.
                startForeground(CommonServiceUtils.notificationId, notification)
                return notification
            } else {
                Glide.with(applicationContext).asBitmap().load(mVideoFileInfo.file_path).override(250,
                    250).placeholder(R.drawable.video_placeholder)
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            glideAnimation: Transition<in Bitmap?>?
                        ) {
                            if (bitmap.width > 0 &&
                                notificationBuilder != null
                            ) {
                                smallRemoteView.setImageViewBitmap(R.id.albumArt, bitmap)
                                largeRemoteView.setImageViewBitmap(R.id.albumArt, bitmap)
                                startForeground(CommonServiceUtils.notificationId, notification)
                            }
                        }
                    })
            }
        }
        startForeground(CommonServiceUtils.notificationId, notification)
        return notification
    }

    /**
     * When RemotConfigUtils.isLegacyNotificationDisabled() is false, the custom-view notification
     * is built from the action's icon and intent. Otherwise a MediaStyle notification is built. A
     * null action throws at action!! and the catch below swallows it.
     */
    private fun showNotification(action: NotificationCompat.Action?) {
        try {
            if (!RemotConfigUtils.isLegacyNotificationDisabled()) {

                buildMediaNotification(action!!.icon, action.actionIntent)
                return
            }
            // The same action_stop PendingIntent serves as the cancel button and the delete
            // intent, so dismissing this notification stops playback.
            val stopIntent = Intent(applicationContext, CommonBackgroundPlayService::class.java)
            stopIntent.action = "action_stop"
            val stopPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getService(
                    applicationContext,
                    1,
                    stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getService(
                    applicationContext,
                    1,
                    stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // setShowActionsInCompactView is only called on this style object at the end of the
            // method. That still takes effect because the builder keeps a reference to the style
            // until build runs.
            val mediaStyle = MediaStyle()
            if (ThemeUtils.shouldShowCancelButton()) {
                mediaStyle.setShowCancelButton(true).setCancelButtonIntent(stopPendingIntent)
            }

            val appIntent = Intent(this, CommonPlayerMainActivity::class.java)
            appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            appIntent.putExtra("COMMING_FROM", true)
            appIntent.putExtra("CURRENTDURATION", positionMs)
            appIntent.putExtra("CURRENTPOSTION", playlistIndex)
            appIntent.putExtra("COMMING_FROM_PRIVATE", fromPrivate)
            val contentPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    0,
                    appIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(this, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            // Each call creates a fresh builder and stores it in the field, so album-art callbacks
            // from this call update this builder.
            notificationBuilder = NotificationCompat.Builder(this, getPlayInBackground())
            notificationBuilder!!.setSmallIcon(getSmallIconResource(notificationBuilder!!))
            notificationBuilder!!.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // The title is the file name, the content info is the size string, and the subtext is
            // the duration.
            currentVideo?.let {
                notificationBuilder!!.setContentTitle(it.file_name)
                notificationBuilder!!.setContentInfo(it.stringSizeLengthFile)
                notificationBuilder!!.setSubText(it.file_duration)
            }
            notificationBuilder!!.setShowWhen(false)
            notificationBuilder!!.setContentIntent(contentPendingIntent)
            notificationBuilder!!.setDeleteIntent(stopPendingIntent)
            // Unlike the custom-view path, this notification is not ongoing and cancels itself
            // when tapped.
            notificationBuilder!!.setOngoing(false)
            notificationBuilder!!.setAutoCancel(true)
            if (ThemeUtils.isMediaStyleSupported() && !ThemeUtils.isMediaStyleExcluded()) {

                notificationBuilder!!.setStyle(mediaStyle)
                notificationBuilder!!.setVibrate(null)
            }

            val mVideoFileInfo = currentVideo
            if (mVideoFileInfo != null && mVideoFileInfo.file_path != null && mVideoFileInfo.file_path.length > 0) {
                // A half-size thumbnail loads first. A frame is used only when its byteCount is
                // over 100; otherwise the placeholder drawable is decoded and used if it passes
                // the same test. A 5×5 ARGB_8888 frame is exactly 100 bytes, so it falls back to
                // the placeholder.
                val options = RequestOptions()
                val uri = mVideoFileInfo.uri

                if (ThemeUtils.canUseDocumentUri(applicationContext) && uri != null &&
                    DocumentsContract.isDocumentUri(applicationContext, uri)
                ) {
                    Glide.with(applicationContext).asBitmap().thumbnail(0.5f).load(uri).apply(options)
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                bitmapFrame: Bitmap,
                                glideAnimation: Transition<in Bitmap?>?
                            ) {

                                try {
                                    if (bitmapFrame.width > 0) {
                                        if (bitmapFrame.byteCount > 100) {
                                            updateAlbumArt(bitmapFrame)
                                        } else {
                                            val bitmap = BitmapFactory.decodeResource(
                                                applicationContext.resources,
                                                R.drawable.video_placeholder
                                            )
                                            if (bitmap.byteCount > 100) {
                                                updateAlbumArt(bitmap)
                                            }
                                        }
                                    }
                                } catch (ignored: Exception) {
                                }

                            }
                        })
                } else {
                    Glide.with(applicationContext).asBitmap().thumbnail(0.5f).load(mVideoFileInfo.file_path).apply(options)
                        .into(object : SimpleTarget<Bitmap?>() {

                            override fun onResourceReady(
                                bitmapFrame: Bitmap,
                                glideAnimation: Transition<in Bitmap?>?
                            ) {
                                try {
                                    if (bitmapFrame.width > 0) {
                                        if (bitmapFrame.byteCount > 100) {
                                            updateAlbumArt(bitmapFrame)
                                        } else {
                                            val bitmap = BitmapFactory.decodeResource(
                                                applicationContext.resources,
                                                R.drawable.video_placeholder
                                            )
                                            if (bitmap.byteCount > 100) {
                                                updateAlbumArt(bitmap)
                                            }
                                        }
                                    }
                                } catch (ignored: Exception) {
                                }
                            }
                        })
                }
            }
            // The actions are added in the order Stop (0), Previous (1), play/pause (2) and Next
            // (3). The compact view is set to 0, 1 and 2, so Next appears only in the expanded
            // notification.
            notificationBuilder!!.addAction(
                createAction(
                    R.drawable.ic_cancel_white,
                    "Stop",
                    "action_stop"
                )
            )
            notificationBuilder!!.addAction(
                createAction(
                    R.drawable.ic_skip_previous_white_36dp,
                    "Previous",
                    "action_previous"
                )
            )
            notificationBuilder!!.addAction(action)
            notificationBuilder!!.addAction(
                createAction(
                    R.drawable.ic_skip_next_white_36dp,
                    "Next",
                    "action_next"
                )
            )
            notificationBuilder!!.setChannelId(getPlayInBackground())
            mediaStyle.setShowActionsInCompactView(0, 1, 2)
            // Posting with the same id replaces whatever foreground notification was shown before.
            startForeground(CommonServiceUtils.notificationId, notificationBuilder!!.build())
        } catch (e: Exception) {
        } catch (_: OutOfMemoryError) {
        }
    }

    /**
     * Sets the bitmap as the large icon and uses Palette's vibrant colour, falling back to a fixed
     * colour. A null bitmap gets the gray colour resource instead. The notification is reposted
     * from whichever builder the field holds when this runs.
     */
    private fun updateAlbumArt(bitmapFrame: Bitmap?) {
        try {
            if (bitmapFrame != null) {
                notificationBuilder?.setLargeIcon(bitmapFrame)
                notificationBuilder?.setColor(Palette.from(bitmapFrame).generate().getVibrantColor(
                    Color.parseColor("#403f4d")
                ))
            } else {
                notificationBuilder?.setColor(
                        ContextCompat.getColor(
                            this,
                            R.color.material_gray_900
                        ))
            }
            // Colorizing is applied only when notification channels are supported. The
            // notification is then reposted under the shared id.
            if (ThemeUtils.isNotificationChannelSupported()) notificationBuilder?.setColorized(
                true)
            startForeground(CommonServiceUtils.notificationId, notificationBuilder?.build())
        } catch (s: IllegalArgumentException) {
            (Throwable("Fixed in 116 and above", s)).logException()
        } catch (e: Exception) {
            (Throwable("Tracking  from 128 version",e)).logException()
        }
    }

    /**
     * Binder that hands out this service to bound clients.
     */
    inner class LocalBinder : Binder() {
        /**
         * Returns the enclosing service, so clients in the same process call its public methods
         * directly.
         */
        val service: CommonBackgroundPlayService
            get() = this@CommonBackgroundPlayService
    }

    /**
     * Both permanent and transient focus loss pause playback and show a Play button. Regaining
     * focus resumes the active player and shows Pause. Any other focus change value is ignored.
     */
    private fun onAudioFocusChanged(focusChange: Int) {
        when (focusChange) {
           AudioManager.AUDIOFOCUS_LOSS -> {
                // Every permanent loss pauses playback.
                pausePlayback()
                firstRun = false
                showNotification(createAction(R.drawable.ic_play_arrow_white_36dp, "Play",
                    "action_play"))
            }
           AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                pausePlayback()
                showNotification(createAction(R.drawable.ic_play_arrow_white_36dp, "Play",
                    "action_play"))
            }
           AudioManager.AUDIOFOCUS_GAIN -> {
            if (!usingExoPlayer) {
                resumeMediaPlayerWithProgress()
            } else {
                controller?.play()
            }

            showNotification(createAction(R.drawable.ic_pause_white_36dp, "Pause",
                    "action_pause"))
            }
        }
    }

    /**
     * The Ijk player is paused and its session state set to paused only if it was actually
     * playing. The listener is notified and polling stops in every case.
     */
    fun pausePlayback() {
        try {
            if (usingExoPlayer) {
                controller?.pause()
            } else {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                    updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)

                }
            }
            serviceListener?.onPlaybackStopped()
            // Stopping the poll freezes lastPositionMs at the pause point, so later session states
            // report that position.
            handler.removeCallbacks(progressRunnable)

        } catch (e: Exception) {
        }

    }

    /**
     * Registers the listener and passes it the current video.
     *
     * @param servicListerner the service listener
     */
    fun setServiceListener(servicListerner: BackgroundPlayServiceListener) {
        // Replaces any earlier listener and immediately gives it the current video, which may be
        // null.
        try {
            serviceListener = servicListerner
            serviceListener?.onVideoChanged(currentVideo)

        } catch (e: Exception) {
        }

    }

    override fun onCreate() {
        super.onCreate()
        try {

            // The channel is created first, and then a generic foreground notification is posted
            // at once, before any video is known. showNotification later replaces it under the
            // same id.
            createNotificationChannel()
            startForegroundNotification()
            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            controller = ExoPlayerSingleton.getPlayerController()
            // An unset preference yields whatever getIntFromAppContext returns by default.
            // computeNextIndex compares that value with the RepeatConstants modes.
            repeatMode = getIntFromAppContext("REPEAT_MODE")
            if (controller is ExoPlayerImplement) {
                usingExoPlayer = true
                (controller as ExoPlayerImplement).setServiceCallBack(object : ExoPlayerImplement.IServiceCallBack {
                    override fun onPlaybackNotReady() {
                        usingExoPlayer = false
                        ExoPlayerSingleton.releasePlayer()
                        ExoPlayerSingleton.setPlayerController(null)
                        mediaPlayer = IjkMediaPlayer()
                        mediaPlayer!!.setOnCompletionListener(this@CommonBackgroundPlayService)
                        mediaPlayer!!.setOnSeekCompleteListener(this@CommonBackgroundPlayService)
                        mediaPlayer!!.setOnPreparedListener(this@CommonBackgroundPlayService)
                        mediaPlayer!!.setOnErrorListener(this@CommonBackgroundPlayService)
                        playCurrentVideo()
                    }
                })
                exoPlayer = (controller?.exoPlayer)
                exoPlayer?.addListener(object : Player.Listener {
                    override fun onLoadingChanged(isLoading: Boolean) {}
                    override fun onPlaybackParametersChanged(parameters: PlaybackParameters) {}
                    override fun onPlayerError(error: PlaybackException) {
                    }

                    override fun onPlayerErrorChanged(error: PlaybackException?) {
                        super.onPlayerErrorChanged(error)
                        // For a private item, an ExoPlayer error only triggers the controller's
                        // enterPipMode(false). For anything else, the service switches to
                        // IjkMediaPlayer the same way onPlaybackNotReady does.
                        if (fromPrivate) {
                            controller?.enterPipMode(false)
                        } else {
                            try {
                                usingExoPlayer = false
                                ExoPlayerSingleton.releasePlayer()
                                ExoPlayerSingleton.setPlayerController(null)
                                mediaPlayer = IjkMediaPlayer()
                                mediaPlayer!!.setOnCompletionListener(this@CommonBackgroundPlayService)
                                mediaPlayer!!.setOnSeekCompleteListener(this@CommonBackgroundPlayService)
                                mediaPlayer!!.setOnPreparedListener(this@CommonBackgroundPlayService)
                                mediaPlayer!!.setOnErrorListener(this@CommonBackgroundPlayService)
                                playCurrentVideo()

                            } catch (_: Exception) {
                            }
                        }
                    }

                    // When an item ends, this advances playlistIndex by the repeat rules and
                    // refreshes currentVideo, the listener and the notification. It sends no
                    // command to ExoPlayer itself.
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) {
                            computeNextIndex()
                            val list = playlist

                            if (list != null && playlistIndex < list.size) {
                                currentVideo = playlist!![playlistIndex]
                                serviceListener?.onVideoChanged(currentVideo)
                                showNotification(createAction(R.drawable.ic_pause_white_36dp, "Pause",
                                    "action_pause"))
                            }
                        }
                        // The session state follows playWhenReady on every state change, including
                        // buffering and ended.
                        updatePlaybackState(if (playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED)
                    }

                    override fun onPositionDiscontinuity(reason: Int) {}
                    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
                    override fun onRepeatModeChanged(repeatMode: Int) {}
                    override fun onTracksChanged(tracks: Tracks) {
                        super.onTracksChanged(tracks)

                    }
                })
            } else {
                // On the Ijk path, the shared ExoPlayer is released and the singleton controller
                // cleared before the listeners are attached.
                try{
                    mediaPlayer = IjkMediaPlayer()
                    ExoPlayerSingleton.releasePlayer()
                    ExoPlayerSingleton.setPlayerController(null)
                    mediaPlayer!!.setOnCompletionListener(this)
                    mediaPlayer!!.setOnSeekCompleteListener(this)
                    mediaPlayer!!.setOnPreparedListener(this)
                    mediaPlayer!!.setOnErrorListener(this)
                }catch (e:Exception){
                }
            }
            // This runs after the player is chosen because setupMediaSession sets the wake mode on
            // whichever player exists. The Shuffler is created last, so shuffle is unavailable
            // until onCreate finishes.
            setupMediaSession()
            shuffler = Shuffler()
        }catch (ignored:Exception){

        }
    }

    private fun setupMediaSession() {

        // A partial wake lock for the Ijk player and the local wake mode for ExoPlayer keep the
        // CPU running while the screen is off.
        mediaPlayer?.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        exoPlayer?.setWakeMode(C.WAKE_MODE_LOCAL)

        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        val mediaButtonPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(applicationContext,
                    0,
                    mediaButtonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getBroadcast(applicationContext,
                    0,
                    mediaButtonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT)
            }
        try {
            // The session receives media-button events through an ACTION_MEDIA_BUTTON broadcast
            // PendingIntent that names no component.
            mediaSession = MediaSessionCompat(applicationContext,
                "simple player session",
                null,
                mediaButtonPendingIntent)
            mediaController = MediaControllerCompat(
                applicationContext, mediaSession!!.sessionToken)
            // Both handleCommand's transportControls calls and the system media controls drive
            // these callbacks.
            mediaSession!!.setCallback(object : MediaSessionCompat.Callback() {
                // Resumes the active player, tells the listener, swaps the notification to a Pause
                // button and publishes the playing state, in that order.
                override fun onPlay() {
                    super.onPlay()
                    if (!isUsingExoPlayer()) {
                        resumeMediaPlayerWithProgress()
                    } else {
                        controller?.play()
                    }
                    servicListerner?.onPlaybackStarted()
                    showNotification(createAction(R.drawable.ic_pause_white_36dp, "Pause",
                        "action_pause"))
                    updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
                }

                // pausePlayback also publishes the paused state for the Ijk player; this callback
                // publishes it again for either player.
                override fun onPause() {
                    super.onPause()
                    pausePlayback()
                    showNotification(createAction(R.drawable.ic_play_arrow_white_36dp, "Play",
                        "action_play"))
                    updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
                }

                override fun onSkipToNext() {
                    super.onSkipToNext()
                    this@CommonBackgroundPlayService.skipToNext()
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()
                    this@CommonBackgroundPlayService.skipToPrevious()
                }

                // Stops and releases the Ijk player, publishes the stopped state, cancels the
                // notification and stops this service, after which onDestroy releases the session
                // and effects. An ExoPlayer is not stopped here.
                override fun onStop() {
                    super.onStop()
                    controller?.resetSubtitles()
                        stopPlayer()
                        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)

                    try {
                        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        manager.cancel(CommonServiceUtils.notificationId)
                    val stopSelf = Intent(applicationContext, CommonBackgroundPlayService::class.java)
                    stopService(stopSelf)
                    } catch (e: Exception) {
                        (Throwable("Getting issue in Video Notification",e)).logException()
                    }

                }

                override fun onSetRating(rating: RatingCompat) {
                    super.onSetRating(rating)
                }

                override fun onSetRepeatMode(repeatMode: Int) {
                    super.onSetRepeatMode(repeatMode)
                }

                override fun onRemoveQueueItem(description: MediaDescriptionCompat) {
                    super.onRemoveQueueItem(description)
                }

            })
            // The session becomes active with an initial paused state at lastPositionMs, so media
            // controls appear before anything plays.
            mediaSession!!.isActive = true
            updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When no Ijk player exists, the equalizer effects are released, including the singleton's,
     * before the command is handled.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (mediaPlayer == null) {
            releaseEffects()
        }
        handleCommand(intent)
        // Focus is requested after every command, including pause and stop. START_STICKY lets the
        // system recreate the service with a null intent, which handleCommand ignores.
        audioManager?.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN)
        return START_STICKY
    }

    /**
     * Plays the playlist item at the current index.
     */
    private fun playCurrentVideo() {
        // Does nothing when the playlist is null, when the index is -1 or at least the list size,
        // or when the item is null. On the ExoPlayer path it only records the video and notifies
        // the listener.
        try {
            val list = playlist
            if (list != null && playlistIndex < list.size && playlistIndex!=-1) {
                val video = playlist!![playlistIndex]
                if (video != null) {
                    currentVideo = playlist!![playlistIndex]
                    if (!usingExoPlayer) {
                        loadAndPlayVideo()
                    }
                    serviceListener?.onVideoChanged(currentVideo)
                }
            }
        } catch (e: Exception) {
            (Throwable("BackgroundPlayService issue",e)).logException()
        }
    }

    /**
     * Lets outside code switch the player path without creating or releasing any player.
     */
    fun setUsingExoPlayer(usingExoPlayer: Boolean) {
        this.usingExoPlayer = usingExoPlayer
    }

    /**
     * Whether playback runs through the ExoPlayer controller.
     */
    fun isUsingExoPlayer(): Boolean {
        return usingExoPlayer
    }

    /**
     * Null when the active player object is null.
     */
    val isPlaying: Boolean?
        get() {
            return if (usingExoPlayer) {
                controller?.isPlaying()
            } else {
                mediaPlayer?.isPlaying
            }
        }

    /**
     * Resume player
     */
    fun resumePlayback() {
        // Removing the callback before posting it again leaves a single pending poll, so repeated
        // resumes do not start parallel polling chains.
        try {

            if (usingExoPlayer) {
                controller?.play()
            } else {
                if (mediaPlayer?.isPlaying == false) {
                    mediaPlayer?.start()

                }
            }
            serviceListener?.onPlaybackStarted()
            handler.removeCallbacks(progressRunnable)
            handler.postDelayed(progressRunnable, 500)

        } catch (e: Exception) {
        }

    }

    private fun abandonAudioFocus() {
        try {
            audioManager?.abandonAudioFocus(focusListener)
        } catch (a:Exception){

        }

    }

    /**
     * The same listener instance is passed when focus is requested and when it is abandoned, which
     * AudioManager needs in order to match the two calls.
     */
    private val focusListener =
        AudioManager.OnAudioFocusChangeListener { focusChange -> onAudioFocusChanged(focusChange) }

    /**
     * Looks up the saved audio track for the current item's file path and applies it to the Ijk
     * player only. An index outside the playlist is ignored.
     */
    private fun selectAudioTrack() {
        try {
                    if (playlist != null && playlistIndex < playlist!!.size && playlistIndex>-1) {
                        val mVideoFileInfo: VideoFileInfo? = playlist!![playlistIndex]
                        val selectedIndex = ThemeUtils.getSavedAudioTrack(applicationContext, mVideoFileInfo?.file_path)
                        // 1001 means no saved track
                        if (selectedIndex != 1001) {
                            mediaPlayer?.selectTrack(selectedIndex)
                        }
                    }

        }catch (_: Exception) {
        }
    }

    /**
     * Runs on an IO coroutine. It marks the finished path as completely watched, takes the
     * repeat-one decision from the repeat mode that was in force during playback, then rereads
     * repeatMode and AUTO_PLAY (default true) and switches to the main thread to act on them.
     */
    override fun onCompletion(mp: IMediaPlayer?) {
        Log.d("vdchanges", "onCompletion:service ")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val map = WatchedCompleteVideoUtils.getWatchedCompleteVideos(applicationContext)
                // The key is the path's hashCode. Kotlin's nullable hashCode gives 0 for a null
                // path, so every video without a path shares key 0.
                map.put(currentVideo?.file_path.hashCode(), true)
                // true when the finished item was played in repeat-one mode
                val autoNextEnable = repeatMode == RepeatConstants.REPEAT_MODE_ONE
                // The reread mode applies to the next completion and to the computeNextIndex call
                // inside skipToNext below. For example, repeat-one replays from 0; otherwise, if
                // AUTO_PLAY is false, playback stays at the end.
                repeatMode = getIntFromAppContext("REPEAT_MODE")
                val isAutoPlayEnable = getBoolean(applicationContext, "AUTO_PLAY", true)
                withContext(Dispatchers.Main) {
                    if (autoNextEnable) {
                        seekPlayer(0)
                        startMediaPlayer()
                    } else if (isAutoPlayEnable) {
                        skipToNext()
                    }
                }
            }catch (_:Exception){

            }
        }

    }

    /**
     * On the ExoPlayer path, enterPipMode(false)'s result is used as the audio-only flag. When a
     * controller exists, the index computed first is replaced by controller.getCurrentPosition().
     */
    fun skipToNext() {
        try {
            if (usingExoPlayer) {
                computeNextIndex()
                val isAudioOnly: Boolean? = controller?.enterPipMode(false)
                if (controller != null) {
                    playlistIndex = controller!!.getCurrentPosition()
                }
                val list = playlist
                if (list != null && playlistIndex < list.size && playlistIndex != -1) {
                    currentVideo = playlist!![playlistIndex]
                }
                if (isAudioOnly == true) {

                    serviceListener?.onVideoChanged(currentVideo)
                }
            } else {
                // On the Ijk path, a single-video type restarts from 0. Otherwise the index
                // advances, and an out-of-range index is logged instead of played. Every skip
                // finishes by showing the Pause notification.
                if (!isLoading) {
                    if(itemType == ItemType.YOUTUBE_MEDIA_TYPE_VIDEO){
                        seekPlayer(0)
                        startMediaPlayer()
                        return
                    }
                    if (playlist == null) {
                        return
                    }
                    computeNextIndex()
                    val list = playlist
                    if (list != null && playlistIndex < list.size && playlistIndex != -1) {
                        currentVideo = list[playlistIndex]
                        positionMs = 0L
                        playCurrentVideo()
                        serviceListener?.onVideoChanged(currentVideo)
                    }else {
                        (Throwable("Background service Index issue")).logException()
                    }
                }
            }
            showNotification(createAction(R.drawable.ic_pause_white_36dp, "Pause",
                "action_pause"))
        } catch (e: Exception) {
        }

    }

    /**
     * The index moves back one and wraps from 0 to the last item; for example, with 5 items, index
     * 0 becomes 4. The ExoPlayer path requires a non-null playlist because of the !! dereference.
     */
    fun skipToPrevious() {
        try {
            if (usingExoPlayer) {
                if (playlistIndex - 1 >= 0) {
                    playlistIndex--
                } else {
                    playlistIndex = playlist!!.size - 1
                }
                val isAudioOnly: Boolean? = controller?.isAudioOnly()
                if (controller != null) {
                    playlistIndex = controller!!.getCurrentPosition()
                }
                val list = playlist
                if (list != null && playlistIndex < list.size && playlistIndex != -1) {
                    currentVideo = playlist!![playlistIndex]
                }
                if (isAudioOnly == true) {
                    serviceListener?.onVideoChanged(currentVideo)
                }
            } else {
                if (!isLoading && playlist != null) {
                    // A single-video type restarts playback through startMediaPlayer without
                    // seeking back to 0, unlike skipToNext.
                    if(itemType == ItemType.YOUTUBE_MEDIA_TYPE_VIDEO){
                        startMediaPlayer()
                        return
                    }
                    val currentList = playlist
                    if (currentList != null && playlistIndex - 1 >= 0) {
                        playlistIndex--
                    } else if (playlist != null) {
                        playlistIndex = currentList!!.size - 1
                    }
                    positionMs = 0L
                    playCurrentVideo()
                }
            }
            showNotification(createAction(R.drawable.ic_pause_white_36dp, "Pause",
                "action_pause"))
        } catch (e: Exception) {
        }

    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Any Ijk playback error skips to the next item. Returning true marks the error as handled.
     */
    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        skipToNext()
        return true
    }

    /**
     * Seeks to positionMs once the source is ready. That value is 0 after a skip, so new items
     * start at the beginning, while an item opened from a play intent resumes at the passed
     * position.
     */
    override fun onPrepared(mp: IMediaPlayer?) {
        isLoading = false
        try {
            mp?.seekTo(positionMs)

        } catch (_: Exception) {

        }

    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    /**
     * Records where a seek landed so the activity intents and the next onPrepared seek use it.
     */
    override fun onSeekComplete(mp: IMediaPlayer?) {
        mp?.let {
            positionMs = it.currentPosition
        }
    }


    /**
     * Removes the notification when the task is removed.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Only cancels notification id 1 when the task is swiped away. Playback and the service
        // keep running.
        try {
            val nMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nMgr.cancel(1)

        } catch (e: Exception) {
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    /**
     * Play current video
     */
    private fun loadAndPlayVideo() {
        // A null playlist throws at the !! below, outside these two catches. playCurrentVideo's
        // catch handles it.
        try {
            val player = mediaPlayer
            if (player != null) {
                audioManager?.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN)
                currentVideo = playlist!![playlistIndex]

                player.reset()
                // A content uri is used when present; otherwise the file path is wrapped as a file
                // Uri.
                player.setDataSource(
                    applicationContext,
                    currentVideo?.uri ?: Uri.fromFile(File(currentVideo?.file_path)),
                )
                player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                player.prepareAsync()
                player.start()
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
                serviceListener?.onVideoChanged(currentVideo)

                // Effects are created once, only when EQ_ENABLED is 0 (which setEffectsEnabled
                // treats as on) and none exist yet.
                if (getIntFromAppContextWithDefault("EQ_ENABLED",1) == 0 && bassBoost == null && virtualizer == null && equalizer == null){
                    setupEqualizer()
                }
                // Marks the path as watched in the shared map off the main thread. stopPlayer
                // persists the map.
                CoroutineScope(Dispatchers.IO).launch {
                    val map = WatchedVideoUtils.getWatchedVideos(applicationContext)
                    map.put(currentVideo?.file_path.hashCode(), true)
                }
                handler.postDelayed(progressRunnable, 500)
            }
        } catch (ie: IOException) {
            ie.printStackTrace()
            (Throwable("io exception playVideoInBackground ",ie)).logException()
        } catch (e: IllegalStateException) {
            (Throwable("playVideoInBackground ",e)).logException()
        }
    }

    /**
     * All three effects come from the singleton for the Ijk player's audio session id. Settings
     * are applied only if all three are non-null.
     */
    private fun setupEqualizer() {
        try {
            mediaPlayer?.let {
                val sessionId = it.audioSessionId
                bassBoost = CommonIjkEqualizerSingleton.getBassBoost(sessionId)
                virtualizer = CommonIjkEqualizerSingleton.getVirtualizer(sessionId)
                equalizer = CommonIjkEqualizerSingleton.getEqualizer(sessionId)
                if (bassBoost != null && virtualizer != null && equalizer != null) {
                    applyEqualizerSettings()
                }
            }
        } catch (ignored: Exception) {
            Log.d("Issue in equalizer",ignored.toString())
        }
    }

    /**
     * Repeat-one leaves the index unchanged. Shuffle asks the Shuffler for a random index.
     * Otherwise the index advances and wraps to 0; for example, with 4 items, index 1 becomes 2
     * and index 3 becomes 0, and a null playlist also gives 0.
     */
    private fun computeNextIndex() {
        try {
            if(repeatMode == RepeatConstants.REPEAT_MODE_ONE){
                return
            }
            if (repeatMode == RepeatConstants.REPEAT_MODE_SHUFFLE) {
                if (playlist != null) {
                    val nextIndex: Int?
                    nextIndex = shuffler!!.nextIndex(playlist!!.size)
                    playlistIndex = nextIndex
                    if(playlistIndex > playlist!!.size){
                        playlistIndex = 0
                    }
                }
            } else {
                if (playlist != null && playlist!!.size > playlistIndex + 1){
                    playlistIndex++
                }else {
                    playlistIndex = 0
                }
            }
        }catch (_:Exception){
        }
    }

    /**
     * Never returns the previous pick when there is more than one item. Because lastIndex starts
     * at 0, the first pick for a list of two or more is never 0, and max of 0 or 1 always returns
     * 0.
     */
    class Shuffler {
        private val random = Random()
        private var lastIndex = 0
        fun nextIndex(max: Int): Int {
            if (max > 0) {
                var random: Int = random.nextInt(max)
                while (random == lastIndex && max > 1) {
                    random = this.random.nextInt(max)
                }
                lastIndex = random
                return lastIndex
            }

            return 0
        }
    }

    /**
     * Stores the playback position every 500 ms while a player is active.
     */
    private val progressRunnable: Runnable = object : Runnable {
        // The ExoPlayer branch updates both positionMs and lastPositionMs. The Ijk branch updates
        // only lastPositionMs and leaves positionMs to onSeekComplete. With no player, or on any
        // exception, the loop stops rescheduling itself.
        override fun run() {
            try {
                if (isUsingExoPlayer() && controllerListener?.exoPlayer != null) {
                    positionMs = controllerListener?.exoPlayer!!.currentPosition
                    lastPositionMs = controllerListener?.exoPlayer!!.currentPosition
                    handler.postDelayed(this, 500)
                }else if (mediaPlayer != null) {
                    lastPositionMs = mediaPlayer!!.currentPosition
                    Log.d("Current Position ","Current Position $positionMs")
                    handler.postDelayed(this, 500)
                } else {
                    handler.removeCallbacks(this)
                }
            }catch (_: Exception){
                handler.removeCallbacks(this)
            }

        }
    }

    /**
     * Stops polling, then releases the Ijk player, the effects, the session and audio focus. It
     * does not call CommonIjkEqualizerSingleton.release, which only releaseEffects does.
     */
    override fun onDestroy() {
        try {
            handler.removeCallbacks(progressRunnable)
            mediaPlayer?.release()
            mediaPlayer = null
            equalizer?.release()
            equalizer = null
            bassBoost?.release()
            bassBoost = null
            virtualizer?.release()
            virtualizer = null
            mediaSession?.release()
            mediaSession = null
            abandonAudioFocus()
        }catch (_:Exception){
        }
        super.onDestroy()
    }

    /**
     * Releases the singleton's effects first and then the service's own references, leaving all
     * three fields null so setupEqualizer can recreate them.
     */
    private fun releaseEffects() {
        CommonIjkEqualizerSingleton.release()
        equalizer?.release()
        equalizer = null
        bassBoost?.release()
        bassBoost = null
        virtualizer?.release()
        virtualizer = null
    }


    /**
     * Restart media player
     */
    private fun startMediaPlayer() {
        // Polling is scheduled even when no Ijk player exists; the runnable then removes itself on
        // its first run.
        mediaPlayer?.let {
            it.start()
            updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
        }

        handler.postDelayed(progressRunnable, 500)
    }

    /**
     * Resume player with progress
     */
    private fun resumeMediaPlayerWithProgress() {
        // Restarts the Ijk player and resumes polling and the playing state. It does nothing when
        // no Ijk player exists.
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.start()

                handler.postDelayed(progressRunnable, 500)
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Seek player
     *
     * @param currentPos position to seek to
     */
    private fun seekPlayer(currentPos: Int) {
        // Converts the millisecond position to the Long that seekTo takes. Only the Ijk player is
        // affected.
        mediaPlayer?.seekTo(currentPos.toLong())
    }

    /**
     * Only on API 26 and later. It posts a generic "playing in background" notification under the
     * shared id so the service is in the foreground before any video is known.
     */
    private fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            try {
                val appIntent = Intent(this, CommonPlayerMainActivity::class.java)
                appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                appIntent.putExtra("COMMING_FROM", true)
                appIntent.putExtra("CURRENTDURATION", positionMs)
                appIntent.putExtra("CURRENTPOSTION", playlistIndex)
                appIntent.putExtra("COMMING_FROM_PRIVATE", fromPrivate)
                var contentPendingIntent: PendingIntent? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    contentPendingIntent = android.app.PendingIntent.getActivity(this,
                        REQUEST_CODE,
                        appIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else {
                    contentPendingIntent = android.app.PendingIntent.getActivity(this,
                        REQUEST_CODE,
                        appIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val notificationBuilder = NotificationCompat.Builder(
                    applicationContext, getPlayInBackground())

                    .setContentTitle("Acme Media")
                    .setContentText("Playing video in background...")

                notificationBuilder.setSmallIcon(getSmallIconResource(notificationBuilder))
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
                notificationBuilder.setContentIntent(contentPendingIntent)
                notificationBuilder.setOngoing(false)
                val notification = notificationBuilder.build()
                startForeground(CommonServiceUtils.notificationId, notification)
            } catch (ignored: Throwable) {
            }
        }

    }



    /**
     * Band value 101 applies the stored custom levels. Each stored level is an offset from the
     * lowest band level the equalizer supports, in millibels; for example, with a range of -1500
     * to 1500, a stored 1200 becomes -300. Any other value is used as a preset number. A band that
     * fails is skipped.
     */
    private fun applyEqualizerSettings() {
        try {
            val bandValue = getIntFromAppContext("eqz_select_band")
            val mainEffectStatus = getIntFromAppContextWithDefault("EQ_ENABLED", 1)
            if (equalizer != null) {
                // "101" selects the custom band levels
                if ("101" == "" + bandValue) {
                    val bandRange: ShortArray = equalizer!!.bandLevelRange
                    val lowestBandLevel: Short = bandRange.get(0)
                    val numberOfBands: Short = equalizer!!.numberOfBands
                    val bandLevels: IntArray = MyApplication.getEqualizerBands()
                    for (i in 0 until numberOfBands) {
                        try {
                            var level: Int = bandLevels.get(i)
                            level += lowestBandLevel
                            equalizer!!.setBandLevel(i.toShort(), level.toShort())
                        } catch (_: Exception) {
                        }
                    }
                } else {
                    equalizer!!.usePreset(bandValue.toShort())
                }
                applyBassBoost()
                applyVirtualizer()
                // Bass boost and virtualizer are applied before the shared EQ_ENABLED value
                // switches all three effects on or off together.
                setEffectsEnabled(mainEffectStatus)
            }
        }catch (e:Exception){
            Log.e("Error in set Eqz","$e")
        }

    }

    /**
     * Only when EQ_ENABLED is 0. The strength comes from music_bb_value when it is positive;
     * otherwise 10 is used, on BassBoost's 0–1000 scale.
     */
    private fun applyBassBoost() {
        try {
            val mainEffectStatus = getIntFromAppContextWithDefault("EQ_ENABLED", 1)
            if (mainEffectStatus == 0 && bassBoost != null) {
            val bassBoostValue = getIntFromAppContext("music_bb_value")
            if (bassBoostValue > 0) bassBoost!!.setStrength(bassBoostValue.toShort()) else bassBoost!!.setStrength(
                10.toShort())
            bassBoost!!.setEnabled(true)
            } else {
                Log.d("DEBUG", "DEBUG")
            }
        } catch (e: Exception) {
            Log.e("Error in set Bass", e.toString())
        }
    }

    /**
     * Only when EQ_ENABLED is 0. The strength is first set to 10 and enabled, then replaced by
     * music_vr_last_value when that is positive. Otherwise (1000 / 100.0).toInt() gives 10 again.
     */
    private fun applyVirtualizer() {

        try {
            val mainEffectStatus = getIntFromAppContextWithDefault("EQ_ENABLED", 1)
            if (mainEffectStatus == 0) {
                if (virtualizer != null) {
                    virtualizer!!.setStrength((10).toShort())
                    virtualizer!!.setEnabled(true)
                    val lastSavedVR = getIntFromAppContext("music_vr_last_value")
                    if (lastSavedVR > 0) {
                       virtualizer!!.setStrength(lastSavedVR.toShort())
                    } else {
                        virtualizer!!.setStrength((1000 / 100.0).toInt().toShort())
                    }
                }
            }

        } catch (ignored: Exception) {
        }

    }

    /**
     * Stop player
     */
    fun stopPlayer(){
        // Affects only the Ijk player: it stops and releases the player, sets it to null, then
        // saves both watched maps on an IO coroutine.
        try{
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
            CoroutineScope(Dispatchers.IO).launch {
                WatchedVideoUtils.saveWatchedVideos(applicationContext)
                WatchedCompleteVideoUtils.saveWatchedCompleteVideos(applicationContext)
            }
        }

        } catch (_:Exception) {
        }

    }


    /**
     * Set effect status true or false
     *
     * @param value 0 enables the effects, anything else disables them
     */
    fun setEffectsEnabled(value: Int) {

        // 0 enables all existing effects and any other value disables them, the same convention
        // EQ_ENABLED uses elsewhere in the service.
        try {
            if (value == 0) {
                if (equalizer != null) equalizer!!.setEnabled(true)
                if (bassBoost != null) bassBoost!!.setEnabled(true)
                if (virtualizer != null) virtualizer!!.setEnabled(true)
            }
            else {
                if (equalizer != null) equalizer!!.setEnabled(false)
                if (bassBoost != null) bassBoost!!.setEnabled(false)
                if (virtualizer != null) virtualizer!!.setEnabled(false)
            }
        } catch (business: Exception) {
        }
    }

}
