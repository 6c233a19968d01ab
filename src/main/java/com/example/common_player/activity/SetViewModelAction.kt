package com.example.common_player.activity

import com.velvodor.fenster.VideoFilter

internal fun CommonPlayerMainActivity.setViewModelAction() {
    if (videoFilter != VideoFilter.NONE) {
        // Keep the filter only if the config asks for it
        val useCase = playerConfig?.keepFilterEnabled()
        // A null config or a null result counts as false, so the filter is reset.
        if (useCase != true) {
            // Reset filter on activity load
            setCurrentFilter(VideoFilter.NONE)
            updateFilterIcon()
        }
    }
    // In PiP, "apply to all" is always switched on.
    if (isPipActive) {
        contrastBinding.switchApplyToAll.isChecked = true
    }

    if (!freeTrial) {
        setViewModelFallback(false, true)
    } else {
        resetPlayer()
    }
}
