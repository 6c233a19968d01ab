/*
 * Ignores the requested class and always returns a new ControllerViewModel, cast unchecked to T.
 */
package com.example.common_player.viewmodal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ControllerViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ControllerViewModel() as T
    }
}
