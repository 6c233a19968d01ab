/*
 * WorkManager job that starts FetchRecentPhotoOrVideoInfo unless a recent fetch time is recorded,
 * and returns success in every case.
 */
package com.ixrovel.music

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.ixrovel.music.asynctask.FetchRecentPhotoOrVideoInfo
import com.ixrovel.themelibrary.ThemeUtils

class InActiveUserWorker(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {
    override fun doWork(): Result {
        // A time of zero or below counts as never fetched. Otherwise a fetch 10,000 ms ago is
        // skipped and one 30,000 ms ago runs again.
        if (ThemeUtils.lastRecentFetchTime <= 0L ||(System.currentTimeMillis() - ThemeUtils.lastRecentFetchTime  > 25000)) {
            FetchRecentPhotoOrVideoInfo(applicationContext, null).execute()
        }
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
    }
}
