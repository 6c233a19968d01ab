/*
 * Starts background handling of an incoming video intent: it registers the activity as the
 * worker's listener, packs the intent's data URI and shared stream extra into WorkManager input,
 * and enqueues one VideoDeeplinkWorker run. Any error is logged and dropped.
 */
package com.ixrovel.music.deeplink

import android.content.Intent
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixrovel.music.videoplayer.DeeplinkActivity

fun enqueueVideoDeeplink(activity: DeeplinkActivity, intent: Intent?) {
    intent?: return
    try {
        // Must come before enqueue so the worker has a receiver for its results.
        VideoDeeplinkWorker.setDataLoaderListener(activity)


        val input = Data.Builder()
            .putString("uri", intent.data?.toString())
            .putString("extra_stream", intent.extras?.get("android.intent.extra.STREAM")?.toString())
            .build()

        val request = OneTimeWorkRequest.Builder(VideoDeeplinkWorker::class.java)
            .setInputData(input)
            .build()
        WorkManager.getInstance(activity)
            .enqueue(request)
    } catch (e: Throwable) {
        Log.d("deeplinkscr","startVideoDeeplinkWorker:1 ${e.message}")
    }
}
