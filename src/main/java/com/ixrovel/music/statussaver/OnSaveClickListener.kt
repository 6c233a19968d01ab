/*
 * Callback fired when a video's save action is clicked at a position.
 */
package com.ixrovel.music.statussaver

import com.velvodor.fenster.model.VideoFileInfo

interface OnSaveClickListener {
    fun onSaveClick(videoFileInfo: VideoFileInfo,position:Int)
}
