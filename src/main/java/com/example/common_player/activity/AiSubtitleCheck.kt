/*
 * Starts the AI subtitle flow, showing the loader first, but only when a subtitle name exists.
 */
package com.example.common_player.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.themelibrary.showView

internal fun CommonPlayerMainActivity.aiSubtitleCheck(
    loaderView: View,
    dialog: BottomSheetDialog,
    sheetView: View
) {
    // A null or empty name does nothing.
    if (!subtitlesName().isNullOrEmpty()) {
        loaderView.showView()
        continueAiSubtitle(loaderView, dialog, sheetView)
    }
}
