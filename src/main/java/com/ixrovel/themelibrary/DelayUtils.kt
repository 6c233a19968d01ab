/*
 * Runs a subclass's hooks after a delay using coroutines: each runner waits on the IO dispatcher,
 * then calls onDelayElapsed, and one also calls onAfterDelay on the main thread.
 */
package com.ixrovel.themelibrary

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class DelayUtils {
    fun runAfterDelay(delayTime: Long) {
        // The new scope is tied to no lifecycle, so the callback still fires after the caller is
        // gone.
        CoroutineScope(Dispatchers.IO).launch {
            delay(delayTime)
            withContext(Dispatchers.Main) {
                onDelayElapsed()
            }
        }

    }
    fun runAfterLifecycleDelay(activity: FragmentActivity?, delayTime: Long) {
        // A null activity schedules nothing; destroying the lifecycle cancels the job, and that
        // cancellation is not logged.
        activity?.lifecycleScope?.launch(Dispatchers.IO) {
            runCatching {
                delay(delayTime)
                withContext(Dispatchers.Main) {
                    onDelayElapsed()
                }

            }.onFailure { if (it !is CancellationException) Log.e("DelayUtils", "Delayed action failed", it) }
        }

    }
    fun runIoAndMainAfterDelay(delayTime: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                delay(delayTime)
                // Here onDelayElapsed runs on the IO thread; if it throws, onAfterDelay is
                // skipped.
                onDelayElapsed()
                withContext(Dispatchers.Main) {
                    onAfterDelay()
                }


            }.onFailure { if (it !is CancellationException) Log.e("DelayUtils", "Delayed action failed", it) }
        }

    }

    abstract fun onDelayElapsed()
    open fun onAfterDelay(){

    }
}
