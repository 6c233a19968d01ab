/*
 * Downloads the translation module, then translates the text using the chosen option's language
 * code. A failure is only logged, with no retry.
 */
package com.example.common_player.activity

import android.util.Log
import com.example.common_player.subtitle_translation.LanguageOption
import com.example.common_player.subtitle_translation.TranslateFeatureProvider

internal fun CommonPlayerMainActivity.runBuildTranslator(languageOption: LanguageOption, text: String) {

    // The success callback logs the thread it runs on before checking the video index.
    TranslateFeatureProvider.gateway.downloadModule(this, {
        Log.d("translate_tag", "module downloaded: ${Thread.currentThread().name}")
        // Translate only if the requesting video is still the current one
        if (translationVideoIndex() == getCurrentVideoIndex()) {
            translateText(languageOption.code, text)
        }
    }, {
        Log.d("translate_tag", "module failed: ")
    })
}
