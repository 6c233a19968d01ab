package com.example.common_player.subtitle_translation

/** A subtitle translation language: its code ("en") and the name shown ("English"). */
data class LanguageOption(val code: String, val label: String) {
    val displayName: String get() = label
    val languageCode: String get() = code
}
