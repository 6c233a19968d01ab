/*
 * Opens the subtitle file chooser if the activity is still alive, preselecting the current
 * subtitle path. When a file is picked, its path goes to the activity, DEFAULT_SUBTITLE is stored,
 * a toast is shown and the path is saved for the current video. A throwable raised while building
 * or showing the dialog is swallowed.
 */
package com.example.common_player.activity

import com.example.base.utils.putBoolean
import com.example.base.utils.putString
import java.io.File
import com.velvodor.fenster.subtitle.FileChooser
import com.ixrovel.themelibrary.ThemeUtils
import kotlin.jvm.internal.Ref

suspend fun OpenSubtitleChooser(activity: CommonPlayerMainActivity, selectedSrtPath:Ref.ObjectRef<String>, playerConfig: Boolean, streamSubtitle: List<File>){
    try {
        if (ThemeUtils.isActivityAlive(activity)) {
            val dialog = FileChooser(activity, selectedSrtPath.element, playerConfig, streamSubtitle, FileChooserSubtitleListener(activity))
            dialog.setFileSelectedListener { selectedFile ->
                val path = selectedFile.absolutePath
                activity.onSubtitleFileSelected(path)

                // The stored flag is whatever isPlayerReadyFor returns at the moment of selection.
                putBoolean(activity, "DEFAULT_SUBTITLE", activity.isPlayerReadyFor())
                activity.resourceProvider.showNormalToast("Subtitle enabled")

                val videoList = activity.videoList
                val currentIndex = activity.currentVideoIndex

                // The chosen subtitle is remembered per video, keyed by the hash of the video's path
                putString(videoList[currentIndex].file_path.hashCode().toString(), path)

            }
            dialog.show()
        }
    } catch (ignored: Throwable) {
    }
}
