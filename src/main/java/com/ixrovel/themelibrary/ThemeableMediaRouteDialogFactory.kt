/*
 * Supplies the media router with a controller dialog fragment that carries this factory's cast
 * listener and player flag. Each call to onCreateControllerDialogFragment builds a new
 * ThemeableMediaRouteControllerDialogFragment.
 */
package com.ixrovel.themelibrary

import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory

class ThemeableMediaRouteDialogFactory @JvmOverloads constructor(
    private val mCastListener: CastListener,
    private val isFromPlayer: Boolean,
) : MediaRouteDialogFactory() {

    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
        return ThemeableMediaRouteControllerDialogFragment(mCastListener, isFromPlayer)
    }
}
