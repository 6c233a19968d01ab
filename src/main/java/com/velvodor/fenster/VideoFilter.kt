package com.velvodor.fenster

/** Colour filters that the player can lay over the video (NONE = no filter). */
enum class VideoFilter {
    NONE, HDR, CLEAR, ULTRA_CLEAR, ARCTIC_BLUE, WARM_GLOW, CINEMATIC
}
