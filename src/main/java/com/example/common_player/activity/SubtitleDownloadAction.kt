/*
 * Saves one subtitle download key and value through the shared `putString` helper.
 */
package com.example.common_player.activity

import com.example.base.utils.putString

internal class SubtitleDownloadAction(
    private val key: String,
    private val value: String,
) {
    fun run() = putString(key, value)
}
