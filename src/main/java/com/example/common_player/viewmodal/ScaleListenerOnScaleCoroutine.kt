/*
 * Re-reads the pinch-to-zoom preference into pinchToZoom, defaulting to true.
 */
package com.example.common_player.viewmodal

import com.example.base.utils.getBoolean
import com.velvodor.fenster.activity.MyApplication

internal fun ControllerViewModel.ScaleListenerOnScaleCoroutine() {
    pinchToZoom = getBoolean(MyApplication.getInstance(), "PINCH_TO_ZOOM", true)
}
