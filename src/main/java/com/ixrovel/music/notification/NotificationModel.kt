package com.ixrovel.music.notification

/**
 * Text and colours of a "recently added" notification: body replaces the default message and
 * gradientColors holds "/"-separated colours for the custom layout.
 */
data class NotificationModel(var body: String? = null, var gradientColors: String? = null)
