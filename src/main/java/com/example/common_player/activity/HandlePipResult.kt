/*
 * Prepares the player for picture-in-picture when asked to enter on an API level above P. It hides
 * the ads and the center play/pause control, and readies the controller model. It pauses playback
 * if the listener is an ExoPlayerImplement, then enters PiP mode. Finally it registers a weak
 * reference to the activity and logs an analytics event.
 */
package com.example.common_player.activity

import android.os.Build
import android.view.View

import com.example.common_player.ExoPlayerImplement
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils

import java.lang.ref.WeakReference

fun handlePipResult(
    enter: Boolean,
    activity: CommonPlayerMainActivity
) {
    // Nothing happens when enter is false or the API level is 28 or lower.
    if (enter && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        activity.setAdsVisibility(View.GONE)
        activity.binding.viewModel?.centerPlayPauseVisibility?.set(View.INVISIBLE)
        activity.getControllerModel()?.prepareForPip()
        activity.controllerStateListener.let {
            if (it is ExoPlayerImplement) {
                it.pausePlayback()
            }
        }
        activity.onResumeAction()
        activity.enterPipMode()
        // A weak reference lets the activity be collected even while it stays registered.
        CommonPlayerMainActivity.addActivityRef(WeakReference(activity))
        FirebaseAnalyticsUtils.sendEvent(
            activity,
            "pip_event",
            "type",
            "pip",
            "source",
            "btn_click"
        )

    }
}
