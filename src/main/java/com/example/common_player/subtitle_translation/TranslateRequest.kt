/*
 * Pairs strings q with target; @Keep keeps it through code shrinking.
 */
package com.example.common_player.subtitle_translation

import androidx.annotation.Keep

@Keep
data class TranslateRequest(val q: List<String>, val target: String)
