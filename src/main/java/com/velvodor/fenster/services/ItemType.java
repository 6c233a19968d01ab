package com.velvodor.fenster.services;

/** What the background player plays: nothing, a list of videos, or one video. */
public enum ItemType {
    YOUTUBE_MEDIA_NONE,
    YOUTUBE_MEDIA_TYPE_PLAYLIST,
    YOUTUBE_MEDIA_TYPE_VIDEO
}
