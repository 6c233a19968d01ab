/*
 * Puts the player into picture-in-picture when enablePip is true: ads and controls are hidden and
 * the player prepared, then PiP is entered, the instance kept weakly and a pip_event logged with
 * the source; otherwise PiP settings open.
 */
package com.example.common_player.activity

import android.view.View
import com.example.common_player.ExoPlayerImplement
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import java.lang.ref.WeakReference

internal fun CommonPlayerMainActivity.openPipWindowScreenAction(enablePip: Boolean, source: String) {
    if (enablePip) {
        setAdsVisibility(View.GONE)  // Hide ads before entering PiP
        getBinding().viewModel?.controllerVisibility?.set(View.INVISIBLE)
        getControllerModel()?.hideControllerForPip()
        (getControllerStateListener() as? ExoPlayerImplement)?.preparePlayerForPip()
        onResumeAction()
        // Called only after the hiding and preparing steps above, so those changes are in place
        // when PiP starts.
        enterPipMode()
        // Keep a weak reference to the current instance
        CommonPlayerMainActivity.currentInstance = WeakReference(this)
        FirebaseAnalyticsUtils.logEventWithParams(this, "pip_event", "type", "pip", "source", source)
    } else {
        openPipSettings()
    }
}
