/*
 * Sets up the controller view model's starting state: gesture and scale detectors, playback
 * options from the config, and the drawables for the HDR, subtitle, equalizer, bookmark and rotate
 * buttons. Config values take priority, and stored preferences fill in for auto rotation and the
 * equalizer. It ends by creating a string builder and a default-locale Formatter that writes into
 * it.
 */
package com.example.common_player.viewmodal

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import com.example.base.AppContextImpl
import com.example.base.utils.getIntFromAppContextWithDefault
import com.example.common_player.R
import com.velvodor.fenster.VideoFilter
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.R as ThemeR
import java.util.Formatter
import java.util.Locale

fun initializeUi(vm: ControllerViewModel, initialMode: Int, mNormalMode: Int) {
    val appC = AppContextImpl.appContext
    vm.gestureDetector = GestureDetector(appC, vm.GestureListener())
    vm.subtitleShadow = vm.configOrDefault.subtitleShadow
    vm.doubleTapSeek = vm.configOrDefault.isDoubleTapSeek
    vm.backgroundPlay = (vm.configOrDefault.backgroundPlay)
    vm.initialMode = initialMode
    vm.screenMode = mNormalMode
    vm.initPlayerControls()
    vm.matrixValues = FloatArray(9)
    // The scale detector is built only when the app context exists, so otherwise it stays unset.
    if(AppContextImpl.appContext !=null) {
        vm.scaleDetector = ScaleGestureDetector(AppContextImpl.appContext!!, vm.ScaleListener())
    }
    //Init hdr selected
    if (vm.uiListener?.getFilter() == VideoFilter.NONE) {
        vm.hdrDrawable.set(R.drawable.hdr_non_selected)
    } else {
        vm.hdrDrawable.set(R.drawable.hdr_selected)
    }

    //Update auto rotation

    vm.isAutoRotation = vm.commonPlayerConfig?.isAutoRotation ?: AppThemePrefrences.getBooleanPrefOrDefault(
        AppContextImpl.appContext, "AUTO_ROTATION", true
    )

    //Update subtitle

    if (vm.isBackgroundEnabled) {
        vm.subtitleDrawable.set(ThemeR.color.transparent)
    } else {
        vm.subtitleDrawable.set(ThemeR.drawable.circle_bg_green)

    }

    // A null config field falls back to the stored EQ_ENABLED value, which defaults to 1. A value
    // of 0 selects the green background, and any other value selects transparent.
    val eqEnabled = vm.commonPlayerConfig?.eqEnabled ?: getIntFromAppContextWithDefault(
        "EQ_ENABLED", 1
    )
    //Update Equalizer selected

    if (eqEnabled == 0) {
        vm.eqDrawable.set( ThemeR.drawable.circle_bg_green)
    } else {
        vm.eqDrawable.set(ThemeR.color.transparent)
    }

    // This flips the current flag rather than setting it, so the result depends on its earlier
    // value.
    vm.isControlsVisible = !vm.isControlsVisible
    vm.updateBatteryIcon()

    if (vm.isBookmarkEnabled()) {
        vm.bookmarkDrawable.set(ThemeR.drawable.circle_bg_green)
    } else {
        vm.bookmarkDrawable.set(ThemeR.color.transparent)
    }

    //Update rotate drawable
    when (vm.getScreenOrientation()) {
        0 ->
            vm.rotateDrawable.set(ThemeR.drawable.ic_new_player_screen_rotate)
        1 -> {
            vm.rotateDrawable.set( ThemeR.drawable.ic_new_player_landscap)
        }
        else ->
            vm.rotateDrawable.set( ThemeR.drawable.ic_new_player_portrait)
    }
    vm.controlsVisible.set(true)

    vm.formatBuilder = StringBuilder()
    vm.initTimer()
    vm.formatter = Formatter(vm.formatBuilder!!, Locale.getDefault())

}
