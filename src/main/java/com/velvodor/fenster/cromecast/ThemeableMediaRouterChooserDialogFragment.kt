/*
 * Swaps in a MediaRouteChooserDialog built with the app's CastChooserDialogTheme style, so the
 * cast device chooser follows the app theme instead of the default.
 */
package com.velvodor.fenster.cromecast

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import com.velvodor.fenster.R

class ThemeableMediaRouterChooserDialogFragment : MediaRouteChooserDialogFragment() {
    override fun onCreateChooserDialog(
        context: Context,
        savedInstanceState: Bundle?
    ): MediaRouteChooserDialog {

        return MediaRouteChooserDialog(context, R.style.CastChooserDialogTheme)
    }
}
