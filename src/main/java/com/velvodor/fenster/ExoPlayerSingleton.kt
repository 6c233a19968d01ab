package com.velvodor.fenster

import androidx.media3.exoplayer.ExoPlayer
import com.velvodor.fenster.commonplayerlistener.IVideoControllerStateListener

/**
 * The player shared by the full-screen player, the floating player and the background service:
 * the ExoPlayer instance and the controllers that drive it, so one can hand playback to another.
 */
class ExoPlayerSingleton {
    companion object {
        /** Java callers use ExoPlayerSingleton.INSTANCE or ExoPlayerSingleton.Companion alike. */
        @JvmField
        val INSTANCE: Companion = this

        private var player: ExoPlayer? = null
        private var playerController: IVideoControllerStateListener? = null
        private var controllerStateListener: IVideoControllerStateListener? = null

        @JvmStatic
        fun getPlayer(): ExoPlayer? = player

        @JvmStatic
        fun setPlayer(exoPlayer: ExoPlayer?) {
            player = exoPlayer
        }

        @JvmStatic
        fun getPlayerController(): IVideoControllerStateListener? = playerController

        @JvmStatic
        fun setPlayerController(controller: IVideoControllerStateListener?) {
            playerController = controller
        }

        @JvmStatic
        fun getControllerStateListener(): IVideoControllerStateListener? = controllerStateListener

        @JvmStatic
        fun setControllerStateListener(listener: IVideoControllerStateListener?) {
            controllerStateListener = listener
        }

        /** Stops and releases the shared ExoPlayer; the next user builds a new one. */
        @JvmStatic
        fun releasePlayer() {
            player?.let {
                it.stop()
                it.release()
            }
            player = null
        }

        /** Pauses the shared ExoPlayer without releasing it. */
        @JvmStatic
        fun stopPlayer() {
            player?.pause()
        }
    }
}
