/*
 * Opens the WhatsApp status screen, or first asks for folder access when scoped storage is
 * required and no folder URI is saved. The preference is read on the caller's coroutine context.
 * The UI calls then switch to the main dispatcher.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AllowFolderBottomSheet
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.ThemeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWhatsAppTheme(fragment: NewHomePageFragment) {
    val whtApp = AppThemePrefrences.getStringSharedPreference(fragment.activity, "WHATS_APP_URI", null)
    // The listener and bottom-sheet calls touch views, so they run on Main.
    withContext(Dispatchers.Main) {
        if (ThemeUtils.isScopedStorageRequired()) {
            if (whtApp != null) {
                fragment.mainFragmentListener?.openWhatsAppStatus(false, false)
            } else {
                // The sheet is skipped when the fragment has no activity attached.
                if (fragment.activity != null) {
                    AllowFolderBottomSheet.showAllowFolderSheet(fragment.activity, false, false, null)
                }
            }
        } else {
            fragment.mainFragmentListener?.openWhatsAppStatus(false, false)
        }
    }
}
