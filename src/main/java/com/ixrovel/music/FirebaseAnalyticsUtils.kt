/*
 * Logs a Firebase Analytics event with no parameters, on the activity's lifecycle scope. A null
 * activity or empty name logs nothing, and any error is swallowed.
 */
package com.ixrovel.music

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun sendEvent(activity: FragmentActivity?, eventName: String?) {
    // Because it runs in lifecycleScope, the launch is cancelled if the activity is destroyed
    // before it runs.
    activity?.lifecycleScope?.launch(Dispatchers.Main) {
        try {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            if (!TextUtils.isEmpty(eventName)) mFirebaseAnalytics.logEvent(eventName!!, null)
        }catch (ex:Throwable){}
    }
}
