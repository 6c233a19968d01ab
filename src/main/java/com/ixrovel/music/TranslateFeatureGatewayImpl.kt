/*
 * Implements TranslateFeatureGateway by forwarding ensureInstalled, callbacks unchanged, to
 * SubtitleTranslateDownloader.
 */
package com.ixrovel.music

import android.content.Context
import com.example.common_player.subtitle_translation.TranslateFeatureGateway

class TranslateFeatureGatewayImpl : TranslateFeatureGateway {
    override fun ensureInstalled(context: Context, onReady: () -> Unit, onError: (String) -> Unit) {
        SubtitleTranslateDownloader.ensureInstalled(context, onReady, onError)
    }
}
