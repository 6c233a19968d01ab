/*
 * When folder access is required, a stored WhatsApp URI leads to onFullscreenChanged(false,
 * false), and a null one shows the folder-access bottom sheet if an activity is attached. Without
 * that requirement, the listener call always happens.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AllowFolderBottomSheet
import com.ixrovel.themelibrary.ThemeUtils

internal class OnViewCreatedWhatsAppLambda(
    private val whatsAppUri: String?,
    private val fragment: NewHomePageFragment,
    ) {
    fun run() {
        if (ThemeUtils.requiresFolderAccess()) {
            if (whatsAppUri != null) {
                fragment.mainListener?.onFullscreenChanged(false, false)
            } else {
                fragment.activity?.let { AllowFolderBottomSheet.showBottomSheet(it, false, false, null) }
            }
        } else {
            fragment.mainListener?.onFullscreenChanged(false, false)
        }
    }
}
