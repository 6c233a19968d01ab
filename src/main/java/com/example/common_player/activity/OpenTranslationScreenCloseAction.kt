/*
 * Handles closing the translation screen by delegating to onSheetClosed.
 */
package com.example.common_player.activity

internal fun CommonPlayerMainActivity.openTranslationScreenCloseAction() {
    onSheetClosed()
}
