/*
 * Opens the subtitle dialog only when a subtitle file path is set; with a null or empty path,
 * nothing happens, and hide is not called.
 */
package com.example.common_player.activity

import android.text.TextUtils
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.themelibrary.hide

fun CommonPlayerMainActivity.aiSubtitleCoroutine(
    it: View,
    bottomSheetDialog: BottomSheetDialog,
    aiSubtitles: View
) {

    if(!TextUtils.isEmpty(subtitleFilePath))
    {
        it.hide()
        showSubtitleDialog(it, bottomSheetDialog, aiSubtitles)
    }
}
