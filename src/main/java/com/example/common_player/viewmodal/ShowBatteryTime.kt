/*
 * Sets the observable battery-time flag true so it shows.
 */
package com.example.common_player.viewmodal

fun showBatteryTime(vm: ControllerViewModel) {
    vm.batteryTimeVisible.set(true)
}
