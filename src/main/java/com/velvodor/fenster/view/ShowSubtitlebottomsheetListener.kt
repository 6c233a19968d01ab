package com.velvodor.fenster.view

/**
 * Single-method callback with no arguments, so implementers must supply any needed state.
 */
interface ShowSubtitlebottomsheetListener{
    fun onShowSubtitleBottomSheet()
}
