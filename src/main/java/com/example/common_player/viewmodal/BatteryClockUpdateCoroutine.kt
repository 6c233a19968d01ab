/*
 * Forwards to the view model's updateBatteryClock.
 */
package com.example.common_player.viewmodal

internal fun ControllerViewModel.BatteryClockUpdateCoroutine() {
    updateBatteryClock()
}
