/*
 * Creates SubtitleCustomizationVM with the two subtitle views it needs.
 */
package com.example.common_player.viewmodal

import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velvodor.fenster.view.SubtitleViewIJK

class SubtitleCustomizeVMFactory(
    private val exoSubtitleView: TextView?,
    private val ijkSubtitleView: SubtitleViewIJK
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted, and the VM is cast to whatever T is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SubtitleCustomizationVM(exoSubtitleView, ijkSubtitleView) as T
    }
}
