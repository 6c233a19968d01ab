/*
 * Restarts playback, then asks the UI listener, if one is set, to hide its menu.
 */
package com.example.common_player

fun ExoPlayerImplement.restartAndHideMenu() {
    this.restartPlayback()
    getUiListener()?.hideMenu()
}
