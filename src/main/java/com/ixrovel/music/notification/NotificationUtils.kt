package com.ixrovel.music.notification

/**
 * Landing types of the in-app notifications: a trending playlist or video, and the two curated
 * ("C_") defaults that NotificationActivity shows when none are stored.
 */
object NotificationUtils {
    const val LANDING_TYPE_TRENDING_PLAYLIST = "TRENDING_PLAYLIST"
    const val LANDING_TYPE_TRENDING_VIDEO = "TRENDING_VIDEO"
    const val LANDING_TYPE_C_TRENDING_PLAYLIST = "C_TRENDING_PLAYLIST"
    const val LANDING_TYPE_C_TRENDING_VIDEO = "C_TRENDING_VIDEO"
    const val LANDING_TYPE_ONLINE_VIDEO_URL = "ONLINE_VIDEO_URL"
}
