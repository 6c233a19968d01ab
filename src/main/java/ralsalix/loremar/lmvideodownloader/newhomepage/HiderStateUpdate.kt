/*
 * Shows AllowFolderBottomSheet or tells the main listener to show progress, depending on the hider
 * flag and the stored URI.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AllowFolderBottomSheet
import com.ixrovel.themelibrary.ThemeUtils

internal fun applyHiderState(
    fragment: NewHomePageFragment,
    isHiderActive: Boolean,
    hiderUri: String?
) {
    // Only an active hider with no saved URI opens the sheet. Every other case signals progress.
    if (isHiderActive && hiderUri == null) {
        if (ThemeUtils.isActivityRunning(fragment.activity)) {
            AllowFolderBottomSheet.showBottomSheet(fragment.requireActivity(), true, false, null)
        }
    } else {
        fragment.getMainListener()?.onProgressVisibilityChanged(true)
    }
}
