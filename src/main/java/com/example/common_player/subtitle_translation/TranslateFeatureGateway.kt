package com.example.common_player.subtitle_translation

import android.content.Context

/**
 * Access to the on-demand translation module, which the app side installs. The player asks for it
 * under several names; all wait for the same installation.
 */
interface TranslateFeatureGateway {
    fun ensureInstalled(context: Context, onReady: () -> Unit, onError: (String) -> Unit)

    fun downloadModule(context: Context, onReady: () -> Unit, onError: (String) -> Unit) =
        ensureInstalled(context, onReady, onError)

    fun requestTranslatorReady(context: Context, onReady: () -> Unit, onError: (String) -> Unit) =
        ensureInstalled(context, onReady, onError)
}

/** Holds the gateway the Application sets; until then every request fails. */
object TranslateFeatureProvider {
    var gateway: TranslateFeatureGateway = object : TranslateFeatureGateway {
        override fun ensureInstalled(context: Context, onReady: () -> Unit, onError: (String) -> Unit) {
            onError("Translation module not available")
        }
    }
}
