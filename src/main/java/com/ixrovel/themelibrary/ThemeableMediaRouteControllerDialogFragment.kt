package com.ixrovel.themelibrary

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment

class ThemeableMediaRouteControllerDialogFragment() : MediaRouteControllerDialogFragment() {
    // The system re-creates the fragment through the no-argument constructor: the flag comes back
    // from the arguments and the listener from the host activity.
    var mCastListener: CastListener? = null
    val isFromPlayer: Boolean get() = arguments?.getBoolean("isFromPlayer") == true

    constructor(mCastListener: CastListener, isFromPlayer: Boolean) : this() {
        this.mCastListener = mCastListener
        arguments = Bundle().apply { putBoolean("isFromPlayer", isFromPlayer) }
    }

    override fun onCreateControllerDialog(
        context: Context,
        savedInstanceState: Bundle?
    ): MediaRouteControllerDialog {
           // Replaces the default controller dialog with CastControllerDialog, passing the
           // listener and the player flag through.
           return CastControllerDialog(context, mCastListener ?: activity as? CastListener, isFromPlayer)
    }
}
