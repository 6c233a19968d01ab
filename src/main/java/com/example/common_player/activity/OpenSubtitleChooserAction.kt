/*
 * Opens a subtitle FileChooser from the path held in a Ref and handles the picked file. It applies
 * the subtitle, saves a preference, shows a toast and stores the subtitle path keyed by the
 * current video; any throwable is swallowed.
 */
package com.example.common_player.activity

import com.example.base.utils.saveSharedPreference
import com.example.base.utils.saveStringValue
import com.velvodor.fenster.model.VideoFileInfo
import com.velvodor.fenster.subtitle.FileChooser
import com.ixrovel.themelibrary.ThemeUtils
import kotlin.jvm.internal.Ref

internal fun CommonPlayerMainActivity.openSubtitleChooserAction(path: Ref.ObjectRef<*>, isHttp: Boolean, ex: List<*>) {
    try {
        // The dialog is skipped if the activity is no longer alive.
        if (ThemeUtils.isActivityAlive(this)) {
            // path.element must be a String; any other type throws, and the catch below absorbs
            // it.
            val chooser = FileChooser(this, path.element as String, isHttp, ex, fileChooserListener())
            chooser.setFileListener { file ->
                // Get the file path from the selected file
                val filePath = file.absolutePath
                onSubtitleFileSelected(filePath)
                saveSharedPreference(
                    this@openSubtitleChooserAction,
                    "DEFAULT_SUBTITLE",
                    castEnabled
                )
                resourceProvider.showNormalToast("Subtitle enabled")

                // The key is the decimal text of the current video's file_path hash, e.g. hash
                // -12345 gives key "-12345", so each video path gets its own saved subtitle.
                saveStringValue(
                    "" + (videoList[currentIndex] as VideoFileInfo).file_path.hashCode(),
                    filePath
                )
            }
            chooser.showDialog()
        }
    } catch (e: Throwable) {
    }
}
