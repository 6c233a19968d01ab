/*
 * Runs an AsyncTask-style job on coroutines. onPreExecute runs on the main dispatcher, and
 * doInBackground runs on Dispatchers.Default followed by a pause of delay milliseconds.
 * onPostExecute is then posted to the main looper. job must be assigned before execute, because
 * coroutineContext reads the lateinit job.
 */
package com.ixrovel.themelibrary

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AsyncTaskCoroutine<T> : CoroutineScope {
    lateinit var job: Job
    var delay:Long = 0L
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main+job

    abstract fun onPreExecute()

    abstract fun doInBackground(): T

    abstract fun onPostExecute(result:T)

    fun execute() = launch {
        with(MainScope()) {
            onPreExecute()
        }
        val result = executeInBackground()
        postResultToMain(result)
    }

    private suspend fun executeInBackground() = withContext(Dispatchers.Default) {
        val doInBackgroundResult = doInBackground()
        // The pause comes after the work, so it only postpones delivery of the result.
        delay(delay)
        doInBackgroundResult
    }

    private fun postResultToMain(result: T){
        Handler(Looper.getMainLooper()).post{
           onPostExecute(result)
        }
    }
}
