package com.velvodor.fenster.play;

/** Why a video list is fetched: to show it, to move it to the private folder, or to play it in the background. */
public enum VideoAction {
    FETCHDATA,
    LOCK_VIDEO,
    PLAY_IN_BACKGROUND
}
