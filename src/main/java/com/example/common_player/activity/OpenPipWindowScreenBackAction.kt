/*
 * Runs the same PiP sequence as the plain PiP action, but can start playback first and finishes
 * the activity when PiP is disabled.
 */
package com.example.common_player.activity

import android.view.View
import com.example.common_player.ExoPlayerImplement
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import java.lang.ref.WeakReference

internal fun CommonPlayerMainActivity.openPipWindowScreenBackAction(enablePip: Boolean, resumePlayback: Boolean, source: String) {
    if (enablePip) {
        // Resume playback before entering PiP.
        if (resumePlayback) {
            // When resumePlayback is false, playback is left in whatever state it had.
            getControllerStateListener()?.play()
        }
        setAdsVisibility(View.GONE)  // Hide ads before entering PiP
        getBinding().viewModel?.controllerVisibility?.set(View.INVISIBLE)
        getControllerModel()?.hideControllerForPip()
        (getControllerStateListener() as? ExoPlayerImplement)?.preparePlayerForPip()
        onResumeAction()
        enterPipMode()
        // Keep a weak reference to the current instance
        CommonPlayerMainActivity.currentInstance = WeakReference(this)
        FirebaseAnalyticsUtils.logEventWithParams(this, "pip_event", "type", "pip", "source", source)
    } else {
        // Without PiP, this back action simply closes the activity instead of opening PiP
        // settings.
        finish()
    }
}
