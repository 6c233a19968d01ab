/*
 * Runs a floating video window as a started service. onStartCommand takes the list from
 * ExoPlayerDataHolder and the start index and position from the intent extras. showWindow adds the
 * draggable overlay once, and play loads items into a single lazily built ExoPlayer whose
 * end-of-media listener advances the index. stopFloatingFor releases the player, removes the
 * overlay and stops the service, keeping the last position in positionMs. The companion's instance
 * lets stopPlayer reach the running service.
 */
package com.example.common_player.floating

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.example.common_player.CommonPlayerConfig
import com.example.common_player.databinding.FloatingIjkWebviewBinding
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import java.io.File

/**
 * The floating player: a small window over other apps that plays the list of ExoPlayerDataHolder
 * from the extras POS and DURATION, moves with the finger, goes on to the next video at the end,
 * and hands the video back to the full-screen player (launchFullScreenPlayer) at its position.
 */
class IjkPlayerService : Service() {
    var videoList: List<VideoFileInfo> = ArrayList()
    var currentIndex = -1
    /**
     * While a player exists, this reads the live player position. Otherwise it returns the stored
     * value, which onStartCommand sets to the start offset and stopFloatingFor sets to the
     * position just before release.
     */
    var positionMs = 0L
        get() = player?.currentPosition ?: field
    var isPrivatePlayback = false
    var subtitlePath: String? = null
    var subtitleVideoIndex = -1
    private var player: ExoPlayer? = null
    private var binding: FloatingIjkWebviewBinding? = null
    private var windowManager: WindowManager? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) return START_NOT_STICKY
        videoList = ExoPlayerDataHolder.getVideoList() ?: ArrayList()
        if (videoList.isEmpty()) {
            stopSelf()
            return START_NOT_STICKY
        }
        // Clamped into the list: POS 7 with 3 videos gives 2, and a negative POS gives 0.
        currentIndex = intent.getIntExtra("POS", 0).coerceIn(0, videoList.size - 1)
        // Accepts any Number, so an Int or Long extra both work. A missing value starts at 0.
        val startMs = (intent.extras?.get("DURATION") as? Number)?.toLong() ?: 0L
        positionMs = startMs
        isPrivatePlayback = intent.getBooleanExtra("COMMING_FROM_PRIVATE", false)
        subtitlePath = intent.getStringExtra("SUBTITLE_FILE_PATH")
        subtitleVideoIndex = if (subtitlePath != null) currentIndex else -1
        // The window must exist before play, because play attaches a newly built player to
        // binding's playerView. On a repeat start, showWindow returns early and play reuses the
        // player.
        showWindow()
        play(currentIndex, startMs)
        return START_NOT_STICKY
    }

    private fun showWindow() {
        if (binding != null) return
        val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager = manager
        val views = FloatingIjkWebviewBinding.inflate(LayoutInflater.from(this))
        binding = views
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        // Width is 60% of the screen, e.g. 648 px on a 1080 px display. FLAG_NOT_FOCUSABLE leaves
        // key input with the window underneath.
        val params = WindowManager.LayoutParams(
            (resources.displayMetrics.widthPixels * 0.6f).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.TOP or Gravity.START
        views.ivClose.setOnClickListener { stopFloatingFor(this) }
        views.ivFullscreen.setOnClickListener { launchFullScreenPlayer(this, CommonPlayerConfig.getInstance(applicationContext)) }
        views.fullscreen.setOnClickListener { launchFullScreenPlayer(this, CommonPlayerConfig.getInstance(applicationContext)) }
        var startX = 0f
        var startY = 0f
        var startParamX = 0
        var startParamY = 0
        views.root.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.rawX; startY = event.rawY
                    startParamX = params.x; startParamY = params.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // The new position is the start position plus the finger's travel: params.x 50
                    // with a drag from rawX 100 to 160 gives 110.
                    params.x = startParamX + (event.rawX - startX).toInt()
                    params.y = startParamY + (event.rawY - startY).toInt()
                    if (view.isAttachedToWindow) manager.updateViewLayout(views.root, params)
                }
            }
            true
        }
        // Below Android M there is no runtime overlay permission to check. From M on,
        // Settings.canDrawOverlays decides, and without permission the view is never added.
        val canDraw = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)
        if (canDraw) {
            try {
                manager.addView(views.root, params)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun play(index: Int, startMs: Long) {
        val video = videoList.getOrNull(index) ?: return
        currentIndex = index
        // The player and its listener are created once and reused for later items, so the listener
        // is added only once.
        val exoPlayer = player ?: ExoPlayer.Builder(this).build().also { created ->
            player = created
            binding?.playerView?.player = created
            created.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        // With 3 videos, the end of index 1 plays index 2 from 0, and the end of
                        // index 2 stops the floating player.
                        if (currentIndex + 1 < videoList.size) play(currentIndex + 1, 0L) else stopFloatingFor(this@IjkPlayerService)
                    }
                }
            })
        }
        binding?.tvTitle?.text = video.file_name
        // A stored uri wins. Otherwise a path starting with http, which includes https, is parsed
        // as a URL, and anything else is read as a local file.
        val uri = video.uri ?: if (video.file_path.startsWith("http")) Uri.parse(video.file_path) else Uri.fromFile(File(video.file_path))
        exoPlayer.setMediaItem(MediaItem.fromUri(uri), startMs)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    /** Closes the floating window and stops the service. */
    fun stopFloatingFor(service: IjkPlayerService) {
        // Saved before release, because once player is null the positionMs getter falls back to
        // this stored value.
        service.positionMs = service.player?.currentPosition ?: service.positionMs
        service.player?.release()
        service.player = null
        service.binding?.let { views ->
            try {
                // Removing a view that is not attached throws. The check and the catch let
                // teardown continue when the window was never added.
                if (views.root.isAttachedToWindow) service.windowManager?.removeView(views.root)
            } catch (ignored: Exception) {
            }
        }
        service.binding = null
        service.stopSelf()
    }

    override fun onDestroy() {
        // Covers stops that bypass stopFloatingFor, such as stopService, so the player and overlay
        // are still released.
        if (player != null || binding != null) stopFloatingFor(this)
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        var instance: IjkPlayerService? = null

        /** Stops the floating player, if one runs. */
        @JvmStatic
        fun stopPlayer(context: Context?) {
            instance?.let { it.stopFloatingFor(it) }
            // Also stops the service by intent, which works even when instance is null; a null
            // context skips this step.
            context?.stopService(Intent(context, IjkPlayerService::class.java))
        }
    }
}
