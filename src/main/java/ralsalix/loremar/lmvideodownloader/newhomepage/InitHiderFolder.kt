/*
 * Reads the stored HIDER_URI and the folder-access flag on the calling coroutine, then switches to
 * the main thread so checkHiderFolder can touch the fragment and show UI.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewHomePageFragment.initHiderFolder() {
    val hiderUri = AppThemePrefrences.getStringPreference(activity, "HIDER_URI", null)
    val isProUser = ThemeUtils.needsFolderAccess(activity)
    withContext(Dispatchers.Main) {
        checkHiderFolder(isProUser, hiderUri, this@initHiderFolder)
    }
}
