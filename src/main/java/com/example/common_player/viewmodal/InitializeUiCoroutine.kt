/*
 * Sets up the player controller's UI state in one pass: gesture and pinch detectors, gesture
 * toggles from prefs, video mode, playback speed, subtitle style, and the drawables for the HDR,
 * auto-rotate, EQ, lock and rotate buttons. Each setting comes from playerConfig when one is
 * present and from stored preferences otherwise. It ends by showing the controls and creating the
 * time text buffer and formatter.
 */
package com.example.common_player.viewmodal

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import com.example.base.AppContextImpl
import com.example.base.utils.getIntFromAppContextWithDefault
import com.example.common_player.R
import com.velvodor.fenster.VideoFilter
import com.ixrovel.themelibrary.AppThemePrefrences
import java.util.Formatter
import java.util.Locale

internal fun ControllerViewModel.InitializeUiCoroutine(
    videoMode: Int, playSpeedIndex: Int
) {
    val context = AppContextImpl.getContext()
    gestureDetector = GestureDetector(context, GestureListener())
    isBrightnessEnabled = prefs.isBrightnessEnabled()
    isVolumeEnabled = prefs.isVolumeEnabled()
    isZoomEnabled = prefs.isZoomEnabled()
    setVideoMode(videoMode)
    setPlaybackSpeedIndex(playSpeedIndex)
    updateSubtitleStyle()
    colorMatrix = FloatArray(9)
    AppContextImpl.getContext()?.let {
        // Without an app context, no scale detector is made and pinch gestures go undetected.
        scaleDetector = ScaleGestureDetector(it, ScaleListener())
    }
    if (uiUpdateListener?.getFilter() == VideoFilter.NONE) {
        hdrIcon.set(R.drawable.hdr_non_selected)
    } else {
        hdrIcon.set(R.drawable.hdr_selected)
    }
    // A present config with a null autoRotation falls back to true, the same default the
    // preference uses.
    val isAutoRotation = if (playerConfig != null) {
        playerConfig?.autoRotation ?: true
    } else {
        AppThemePrefrences.getBooleanSharedPreference(AppContextImpl.getContext(), "AUTO_ROTATION", true)
    }
    setAutoRotation(isAutoRotation)

    if (isDefaultTheme()) {
        autoRotateBackground.set(com.ixrovel.themelibrary.R.color.transparent)
    } else {
        autoRotateBackground.set(com.ixrovel.themelibrary.R.drawable.circle_bg_green)
    }
    // A present config with a null eqStatus gives null, and null != 0, so EQ gets the transparent
    // background, the same as the preference's default of 1.
    val eqStatus = if (playerConfig != null) {
        playerConfig?.eqStatus
    } else {
        getIntFromAppContextWithDefault("EQ_ENABLED", 1)
    }


    if (eqStatus != 0) {
        eqBackground.set(com.ixrovel.themelibrary.R.color.transparent)
    } else {
        eqBackground.set(com.ixrovel.themelibrary.R.drawable.circle_bg_green)
    }
    setAutoPlay(!isAutoPlay())
    initDefaults()
    if (isMuted()) {
        lockBackground.set(com.ixrovel.themelibrary.R.drawable.circle_bg_green)
    } else {
        lockBackground.set(com.ixrovel.themelibrary.R.color.transparent)
    }
    // Orientation 0 and 1 have their own icons; every other value shows the portrait icon.
    when (orientation) {
        0 -> {
            rotateIcon.set(com.ixrovel.themelibrary.R.drawable.ic_new_player_screen_rotate)
        }

        1 -> {
            rotateIcon.set(com.ixrovel.themelibrary.R.drawable.ic_new_player_landscap)
        }

        else -> {
            rotateIcon.set(com.ixrovel.themelibrary.R.drawable.ic_new_player_portrait)
        }
    }
    showControls.set(true)
    sb = StringBuilder()
    updateTimeDisplay()
    // The formatter writes into sb, so both share one buffer.
    formatter = Formatter(sb, Locale.getDefault())

}
