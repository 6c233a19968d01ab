/*
 * When access is requested and no saved URI exists, shows the folder-access bottom sheet if the
 * activity passes the validity check; otherwise reports progress visibility as false to the main
 * listener.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AllowFolderBottomSheet
import com.ixrovel.themelibrary.ThemeUtils

internal class OnLockScreenLambda(
    private val requestAccess: Boolean,
    private val savedUri: String?,
    private val fragment: NewHomePageFragment,
) {
    fun run() {
        if (requestAccess && savedUri == null) {
            if (ThemeUtils.isActivityValid(fragment.activity)) {
                AllowFolderBottomSheet.showBottomSheet(fragment.requireActivity(), true, false, null)
            }
        } else
            fragment.mainListener?.onProgressVisibilityChanged(false)
    }
}
