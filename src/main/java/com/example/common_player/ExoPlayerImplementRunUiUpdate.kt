/*
 * Runs the UI update runnable once, on the calling thread.
 */
package com.example.common_player

fun ExoPlayerImplement.runUiUpdate() {
    getUiUpdateRunnable().run()
}
