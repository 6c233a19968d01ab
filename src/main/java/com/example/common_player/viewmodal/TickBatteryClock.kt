/*
 * Delegates a single battery clock tick to updateBatteryClock on the view model.
 */
package com.example.common_player.viewmodal

fun tickBatteryClock(vm: ControllerViewModel) {
    vm.updateBatteryClock()
}
