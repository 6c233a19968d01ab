/*
 * Builds a CommonPlayerActivityVM with the given Context for any requested model class, returning
 * it through an unchecked cast.
 */
package com.example.common_player.viewmodal

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CommonPlayerVMFactory(private val context: Context): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CommonPlayerActivityVM(context) as T
    }
}
