/*
 * Holds one subtitle cue: its index, start and end times as strings, and its text.
 */
package com.example.common_player

data class SubtitleCue(
    val index: Int,
    val start: String,
    val end:   String,
    val text:  String
)
