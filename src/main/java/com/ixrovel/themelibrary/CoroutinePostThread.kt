/*
 * Runs a subclass's doExecute on the main thread in the given activity's lifecycleScope, and does
 * nothing for a null activity.
 */
package com.ixrovel.themelibrary

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class CoroutinePostThread {
    abstract fun doExecute()
    fun executeForActivityLifecycle(activity: FragmentActivity?) {
        activity?.lifecycleScope?.launch(Dispatchers.Main) {
            doExecute()
        }
    }
}
