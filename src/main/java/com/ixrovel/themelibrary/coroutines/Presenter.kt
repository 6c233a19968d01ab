/*
 * Runs a simulated task as a coroutine and reports its stages to an optional listener. The order
 * is onTaskStarted, then onBackgroundWorkStarted, then a wait of delay milliseconds on the IO
 * dispatcher, then onTaskFinished.
 */
package com.ixrovel.themelibrary.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Presenter(private val scopeListener: OnCoroutineScope?, val delay: Long) : CoroutineScope {

    interface OnCoroutineScope {
        fun onTaskStarted()
        fun onTaskFinished()
        fun onBackgroundWorkStarted()
    }

    /**
     * Parent of every coroutine that startTask launches; cancelling it would cancel them all.
     */
    private var job: Job = Job()

    private suspend fun doSomeBackgroundWork(): String =
        withContext(Dispatchers.IO) {
            // Runs on an IO thread, and the other listener calls run on Default threads, never the
            // main thread.
            scopeListener?.onBackgroundWorkStarted()
            delay(delay)
            return@withContext "SomeResult"
        }

    private fun handleResult(result: String) {
        scopeListener?.onTaskFinished()
    }

    fun startTask() =
        launch {
            scopeListener?.onTaskStarted()
            val result = doSomeBackgroundWork()
            handleResult(result)
        }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job
}
