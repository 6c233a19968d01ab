/*
 * Asks for a translator to be ready. Once it is, the subtitle text is forwarded in the chosen
 * language only if selectedIndex still equals currentIndex. A failure is only logged.
 */
package com.example.common_player.activity

import android.util.Log
import com.example.common_player.subtitle_translation.LanguageOption
import com.example.common_player.subtitle_translation.TranslateFeatureProvider

fun CommonPlayerMainActivity.buildTranslatorCoroutine(localeOptions: LanguageOption, text: String){
    TranslateFeatureProvider.gateway.requestTranslatorReady(this,
        onReady = {
            Log.d("translate_tag","module downloaded: "+Thread.currentThread().name)
            if(selectedIndex == currentIndex)
                forwardSubtitleUpdate(localeOptions.languageCode,text)
        },
        onError = {Log.d("translate_tag","module failed: ")})
}
