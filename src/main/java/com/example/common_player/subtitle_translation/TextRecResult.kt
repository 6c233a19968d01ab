/*
 * Three outcomes sharing message: success uses its text, failure a given message, cancellation
 * null.
 */
package com.example.common_player.subtitle_translation

sealed class TextRecResult(val message: String?) {
    class OnSuccess(val text: String, private val detectedSourceLang: String = "") : TextRecResult(text)
    class OnFailure(message: String) : TextRecResult(message)
    class OnCanceled protected constructor() : TextRecResult(null)
}
