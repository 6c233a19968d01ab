/*
 * Moves the player into picture-in-picture mode: it hides the seek bar, the controls and any
 * snackbar, notifies the activity, enters picture-in-picture, registers the activity through a
 * weak reference and logs an analytics event.
 */
package com.example.common_player.activity

import android.os.Build
import android.view.View

import com.example.common_player.ExoPlayerImplement
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils

import java.lang.ref.WeakReference

internal class PipEnterHandler(
    private val enabled: Boolean,
    private val activity: CommonPlayerMainActivity
) {
    fun execute() {
        // Runs only when enabled and on API levels above Android 9 (P); otherwise the call does
        // nothing.
        if (enabled && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            activity.setSeekBarVisibility(View.GONE)
            activity.binding.viewModel?.currentIndex?.set(4)
            CommonPlayerMainActivity.getControllerViewModel(activity)?.hideControls()
            (CommonPlayerMainActivity.getPlayerController(activity) as? ExoPlayerImplement)?.dismissSnackbar()
            CommonPlayerMainActivity.onPipStarted(activity)
            activity.enterPictureInPicture()
            CommonPlayerMainActivity.registerPipActivity(WeakReference(activity))
            FirebaseAnalyticsUtils.logEventWithTwoParamsNow(activity, "pip_event", "type", "pip", "source", "btn_click")
        }
    }
}
