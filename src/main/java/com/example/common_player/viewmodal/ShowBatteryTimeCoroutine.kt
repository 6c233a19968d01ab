/*
 * Marks the battery and time display as visible.
 */
package com.example.common_player.viewmodal

internal fun ControllerViewModel.ShowBatteryTimeCoroutine() {
    batteryTimeVisible.set(true)
}
