/*
 * Relays the subtitle chooser's request for the subtitle bottom sheet straight to the player
 * activity.
 */
package com.example.common_player.activity

import com.velvodor.fenster.ShowSubtitlebottomsheetListener

class FileChooserSubtitleListener(private val activity: CommonPlayerMainActivity) :
    ShowSubtitlebottomsheetListener {
    override fun showSubtitleBottomSheet() {
        activity.showSubtitleBottomSheet()
    }
}
