/*
 * Builds a map from each supported language code to its English display name, with the first
 * letter capitalised and the entries ordered by that name; the lazy instance means the map is
 * built once per process.
 */
package com.example.common_player.subtitle_translation

import java.util.Locale

/** The languages subtitles can be translated into, code to name, sorted by name. */
class Translation private constructor() {
    /**
     * toMap keeps the sorted order because it builds a LinkedHashMap, so "fr" → "French" comes
     * before "de" → "German".
     */
    val languageNames: Map<String, String> = CODES
        .associateWith { code -> Locale(code).getDisplayLanguage(Locale.ENGLISH).replaceFirstChar { it.uppercase() } }
        .toList().sortedBy { it.second }.toMap()

    companion object {
        private val CODES = listOf(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et", "fa",
            "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka", "kn",
            "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq",
            "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh"
        )

        val instance: Translation by lazy { Translation() }
    }
}
