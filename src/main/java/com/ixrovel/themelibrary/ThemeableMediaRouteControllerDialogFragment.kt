package com.ixrovel.themelibrary

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment

class ThemeableMediaRouteControllerDialogFragment @JvmOverloads constructor(
    val mCastListener: CastListener, val isFromPlayer: Boolean
) :
    MediaRouteControllerDialogFragment() {

    override fun onCreateControllerDialog(
        context: Context,
        savedInstanceState: Bundle?
    ): MediaRouteControllerDialog {
           // Replaces the default controller dialog with CastControllerDialog, passing the
           // listener and the player flag through.
           return CastControllerDialog(context, mCastListener,isFromPlayer)
    }
}
