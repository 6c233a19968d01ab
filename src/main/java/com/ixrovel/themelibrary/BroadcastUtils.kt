/*
 * Registers a broadcast receiver in one call on any Android version. It passes
 * Context.RECEIVER_EXPORTED on Android 13 and later and uses the plain overload before that.
 */
package com.ixrovel.themelibrary

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

object BroadcastUtils {

    fun registerReceiverCompat(
        context: Context?,
        broadcastReceiver: BroadcastReceiver?,
        intentFilter: IntentFilter?
    ) {
        // Any null argument makes the call a silent no-op, so callers get no signal that nothing
        // was registered.
        if (context == null || broadcastReceiver == null || intentFilter == null) return

        // Every Throwable is caught below, so a failed registration leaves the receiver
        // unregistered without notice.
        try {
            if (ThemeUtils.isAndroid13OrAbove()) {
                // Newer Android versions need an explicit export flag
                context.registerReceiver(
                    broadcastReceiver,
                    intentFilter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(broadcastReceiver, intentFilter)
            }
        } catch (_: Throwable) {
            // Registration failures are ignored
        }
    }
}
