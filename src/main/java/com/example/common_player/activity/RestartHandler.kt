/*
 * Signals that floating playback started, then turns playlist mode off.
 */
package com.example.common_player.activity

suspend fun restartHandler(activity: CommonPlayerMainActivity) {
    (activity.onFloatingStarted())
    (activity.setPlaylistMode(false))
}
