/*
 * Supplies the Cast framework's options when a Cast session is set up. It sets up the media
 * notification's buttons, allows Android receiver apps and names the receiver application to
 * launch. It adds no session providers of its own.
 */
package com.velvodor.fenster.cromecast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        // The notification carries four actions. The indices 1 and 3 pick TOGGLE_PLAYBACK and
        // STOP_CASTING for the compact notification view; index 0 is REWIND and index 2 is
        // FORWARD.
        val notificationOptions = NotificationOptions.Builder()
            .setActions(listOf("com.google.android.gms.cast.framework.action.REWIND","com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK","com.google.android.gms.cast.framework.action.FORWARD","com.google.android.gms.cast.framework.action.STOP_CASTING"), intArrayOf(1,3))
            .build()
        val castMediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .build()
        // Lets the session launch a compatible Android receiver app instead of only a web
        // receiver.
        val launchOptions = LaunchOptions.Builder()
            .setAndroidReceiverCompatible(true)
            .build()
        return CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .setReceiverApplicationId("CC1AD845")
            .setCastMediaOptions(castMediaOptions)
            .build()
    }

    /**
     * Null means no extra session providers beyond the Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
