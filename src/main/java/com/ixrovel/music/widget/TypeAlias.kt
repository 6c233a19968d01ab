package com.ixrovel.music.widget

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

/**
 * Int.MAX_VALUE places no limit on how many running services are checked.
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
    // Starts the service only when it is not already running. A failed start is silently ignored.
    if (!isServiceRunning(MediaTrackerService::class.java, context)) {
        try {
            val intent = Intent(context, MediaTrackerService::class.java)
            context.startService(intent)
        } catch (e: Exception) {
        }
    }
}

fun stopMediaTrackerService(context: Context) {
    // Stops the service only when the lookup shows it running. Any error from stopService is
    // ignored.
    if (isServiceRunning(MediaTrackerService::class.java, context)) {
        try {
            val intent = Intent(context, MediaTrackerService::class.java)
            context.stopService(intent)
        } catch (e: Exception) {
        }
    }
}
