/*
 * Helpers for MediaTrackerService and for the shortcut notification. The start and stop functions
 * check isServiceRunning first, so the service is only started when absent and only stopped when
 * present. Any exception from starting or stopping is ignored. The notification wires four
 * RemoteViews click targets to activity PendingIntents, each with its own request code.
 */
package com.ixrovel.music.widget

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.ixrovel.music.hamburger.BaseActivity
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.AppThemePrefrences
import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen

/**
 * Scans the running-services list for a matching class name. getRunningServices is deprecated, and
 * on newer Android versions it reports only the caller's own services.
 */
fun isServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
return false
}

fun startMediaTrackerService(context: Context) {
    if (!isServiceRunning(MediaTrackerService::class.java, context)) {
        try {
            val intent = Intent(context, MediaTrackerService::class.java)
            context.startService(intent)
        } catch (e: Exception) {
        }
    }
}

fun stopMediaTrackerService(context: Context) {
    if (isServiceRunning(MediaTrackerService::class.java, context)) {
        try {
            val intent = Intent(context, MediaTrackerService::class.java)
            context.stopService(intent)
        } catch (e: Exception) {
        }
    }
}

/**
 * A fixed id, so posting again replaces the shown notification, and cancelWidgetNotification
 * removes it.
 */
private const val WIDGET_NOTIFICATION_ID = 7311
private const val WIDGET_NOTIFICATION_CHANNEL = "WIDGET_SHORTCUT_NOTIFICATION"

/**
 * CLEAR_TASK only takes effect together with NEW_TASK and makes the target start in a fresh task.
 * FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent, and
 * FLAG_IMMUTABLE stops the sender's receivers from changing it.
 */
private fun widgetPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

/**
 * Posts the shortcut notification (same buttons as the shortcut widget) and records when it was
 * shown in WIDGET_NOTI_TIME, which BaseActivity.checkWidgetNotification compares with the interval.
 */
fun scheduleWidgetNotification(context: Context) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only from Android O. Creating a channel that already exists is allowed, so
    // repeating this on every call is harmless.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(NotificationChannel(WIDGET_NOTIFICATION_CHANNEL, "Shortcuts", NotificationManager.IMPORTANCE_LOW))
    }
    val views = RemoteViews(context.packageName, R.layout.widget_notification)
    views.setOnClickPendingIntent(R.id.open_home, widgetPendingIntent(context, 1, Intent(context, BaseActivity::class.java)))
    // Request codes 2 and 3 keep the two downloader PendingIntents apart. Their intents are
    // otherwise equal, so with a shared code they would resolve to the same PendingIntent.
    views.setOnClickPendingIntent(R.id.open_site, widgetPendingIntent(context, 2, Intent(context, RocksDownloaderMainScreen::class.java).putExtra("COMING_FROM_NOTIFICATION", true)))
    views.setOnClickPendingIntent(R.id.open_downloads, widgetPendingIntent(context, 3, Intent(context, RocksDownloaderMainScreen::class.java).putExtra("COMING_FROM_NOTIFICATION", true)))
    // An implicit action intent with no component, so which activity opens depends on what
    // declares that action.
    views.setOnClickPendingIntent(R.id.open_music, widgetPendingIntent(context, 4, Intent("com.music.rocks.PLAYBACK_NOTIFICATION_PLAY_X").putExtra("FROM_MUSIC", true)))
    val notification = NotificationCompat.Builder(context, WIDGET_NOTIFICATION_CHANNEL)
        .setSmallIcon(com.ixrovel.themelibrary.R.drawable.noti_logo)
        .setCustomContentView(views)
        .setOngoing(false)
        .build()
    try {
        manager.notify(WIDGET_NOTIFICATION_ID, notification)
        AppThemePrefrences.setLongPreference(context, "WIDGET_NOTI_TIME", System.currentTimeMillis())
    } catch (e: SecurityException) {
        // Notifications not permitted: nothing is shown and the time is not recorded.
    }
}

fun cancelWidgetNotification(context: Context) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(WIDGET_NOTIFICATION_ID)
}
