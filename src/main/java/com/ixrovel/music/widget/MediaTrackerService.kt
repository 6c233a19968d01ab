/*
 * Keeps one ContentObserver, running on the main looper, registered for MediaStore's external
 * video and image collections from onCreate until onDestroy. Every change it reports calls
 * updateWidgets, which sends an update broadcast only to those recent-media providers that
 * currently have widgets placed.
 */
package com.ixrovel.music.widget

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.database.ContentObserver
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.MediaStore

/**
 * Started by the recent-media widgets: watches MediaStore for new videos and images and asks the
 * three recent widgets to refresh. The refresh broadcast carries CREATE_SERVICE=false so the
 * providers do not start this service again.
 */
class MediaTrackerService : Service() {
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            updateWidgets()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Passing true also reports changes to single items under the collection URI, not only to
        // the collection itself.
        contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer)
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, which registers the
     * observer again in onCreate.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        // One unregister call removes the observer from both URIs.
        contentResolver.unregisterContentObserver(observer)
        super.onDestroy()
    }

    fun updateWidgets() {
        val manager = AppWidgetManager.getInstance(this) ?: return
        for (provider in listOf(RecentMediaAppWidgetProvider::class.java, MediumRecentMediaAppWidgetProvider::class.java, BigRecentMediaAppWidgetProvider::class.java)) {
            val ids = manager.getAppWidgetIds(ComponentName(this, provider))
            if (ids.isNotEmpty()) {
                sendBroadcast(Intent(this, provider).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    .putExtra("CREATE_SERVICE", false))
            }
        }
    }
}
