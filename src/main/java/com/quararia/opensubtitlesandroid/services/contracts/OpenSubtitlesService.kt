package com.quararia.opensubtitlesandroid.services.contracts

import android.content.Context
import android.net.Uri
import com.quararia.opensubtitlesandroid.models.OpenSubtitleItem

/** Search and download of subtitles on the OpenSubtitles REST API. */
interface OpenSubtitlesService {
    fun searchSubtitles(userAgent: String, url: String): Array<OpenSubtitleItem>

    fun downloadSubtitle(context: Context, subtitleItem: OpenSubtitleItem, destinationUri: Uri)
}
