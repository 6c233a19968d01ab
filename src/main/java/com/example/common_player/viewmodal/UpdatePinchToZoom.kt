/*
 * Reads PINCH_TO_ZOOM from the application context, defaulting to true, and stores it on the view
 * model.
 */
package com.example.common_player.viewmodal

import com.example.base.utils.getBoolean
import com.velvodor.fenster.activity.MyApplication

fun updatePinchToZoom(vm: ControllerViewModel) {
    val enabled = MyApplication.appContext.getBoolean( "PINCH_TO_ZOOM", true)
    vm.pinchToZoom = (enabled)
}
