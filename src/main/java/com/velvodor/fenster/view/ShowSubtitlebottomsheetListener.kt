package com.velvodor.fenster

/**
 * Single-method callback with no arguments, so implementers must supply any needed state.
 * Back from a subtitle sheet (file chooser) returns to the subtitle bottom sheet.
 */
interface ShowSubtitlebottomsheetListener{
    fun showSubtitleBottomSheet()

    fun onSheetBackPressed() = showSubtitleBottomSheet()
}
