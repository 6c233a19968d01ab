/*
 * Runs a subclass's doInBackground on the IO dispatcher, then onPostExecute on the main thread
 * once it returns; the entry points differ only in which scope owns the job.
 */
package com.ixrovel.themelibrary

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutineThread {

    fun execute(){
        // This scope has no owner, so nothing cancels the work when a screen closes.
        CoroutineScope(Dispatchers.IO).launch {
            doInBackground()
            CoroutineScope(Dispatchers.Main).launch {
                onPostExecute()
            }
        }
    }

    fun executeForActivityLifeCycle(v: FragmentActivity?){
        try {
            // A null activity launches nothing; the try catches only launch-time errors, not those
            // thrown inside the coroutine.
            v?.lifecycleScope?.launch(Dispatchers.IO){
                doInBackground()
                withContext(Dispatchers.Main){
                    // Only deliver the result while the activity is still usable
                    if(ThemeUtils.isActivityAlive(v)) {
                        onPostExecute()
                    }
                }
            }
        }catch (e: Exception)
        {}
    }

    fun executeForViewmodelScope(viewModel: ViewModel?){
        try {
            // Cancelled when the ViewModel is cleared; no liveness check guards onPostExecute
            // here.
            viewModel?.viewModelScope?.launch(Dispatchers.IO){
                doInBackground()
                withContext(Dispatchers.Main){
                    onPostExecute()
                }
            }
        }catch (e: Throwable)
        {}
    }

    abstract fun doInBackground()
    abstract fun onPostExecute()
}
