package com.example.common_player.backgroundservice

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.example.common_player.floating.IjkPlayerService

/**
 * Utility class for managing player and service lifecycle.
 */
class CommonServiceUtils {
    companion object {
        /** Java callers use CommonServiceUtils.INSTANCE or CommonServiceUtils.Companion alike. */
        @JvmField
        val INSTANCE: Companion = this

        /**
         * cancel() only removes a notification posted under this same id, so posting must use this
         * value.
         */
        var notificationId = 100

        // Function to stop the floating player
        fun stopFloatingPlayer(context: Context?) {
            IjkPlayerService.stopPlayer(context)
        }

        // Function to stop the background service and cancel its notification
        fun stopBackgroundService(context: Context) {
            // The running flag is cleared before stopService, so it already reads false while the
            // service shuts down.
            CommonBackgroundPlayService.setServiceRunning(false)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
            context.stopService(Intent(context, CommonBackgroundPlayService::class.java))
        }

        fun cancelNotification(context: Context) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
        }

        // Before background play starts, the floating player stops, so two players never run at once.
        fun startPlayingService(context: Context) {
            stopFloatingPlayer(context)
            CommonBackgroundPlayService.setServiceRunning(true)
        }

        fun stopPlayerService(context: Context) = stopAllPlayback(context)

        // Unified method to stop all playback services
        fun stopAllPlayback(context: Context) {
            // The floating player stops first, then the background service and its notification.
            stopFloatingPlayer(context)
            stopBackgroundService(context)
        }
    }
}
