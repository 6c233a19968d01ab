package com.ixrovel.music

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.ixrovel.music.asynctask.FetchRecentStatusVideoInfo
import com.ixrovel.themelibrary.ThemeUtils

class InActiveUserWorkerForStatus(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {
    override fun doWork(): Result {
        Log.d("recent_data", "doWork:status ")
        // Fetches when no time is recorded (zero or below) or the last fetch is over 25 s old.
        if (ThemeUtils.lastRecentFetchTime <= 0L || (System.currentTimeMillis() - ThemeUtils.lastRecentFetchTime > 25000)) {
            FetchRecentStatusVideoInfo(applicationContext, null).execute()
        }
        // Always reports success, even when nothing was fetched.
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        Log.d("recent_data", "onStopped:sattus ")
    }
}
