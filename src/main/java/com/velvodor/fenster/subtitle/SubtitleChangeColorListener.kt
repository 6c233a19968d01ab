package com.velvodor.fenster.subtitle

/** Told the colour (a resolved ARGB value) the user picked for subtitles. */
interface SubtitleChangeColorListener {
    fun onColorChanged(color: Int)
}
