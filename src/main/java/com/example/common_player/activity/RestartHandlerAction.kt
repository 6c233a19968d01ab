/*
 * Hides the player controls and clears the muted flag.
 */
package com.example.common_player.activity

internal fun CommonPlayerMainActivity.restartHandlerAction() {
    hideControls()
    isMuted = false
}
