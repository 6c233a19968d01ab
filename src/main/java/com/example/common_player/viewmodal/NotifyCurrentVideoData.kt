/*
 * Hands the video model to the given callback unchanged.
 */
package com.example.common_player.viewmodal

fun notifyCurrentVideoData(lyrics: (Any?) -> Unit, videoModel: Any?) {
    lyrics(videoModel)
}
