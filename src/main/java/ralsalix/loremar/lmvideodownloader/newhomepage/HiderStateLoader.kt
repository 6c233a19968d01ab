/*
 * Reads the stored hider URI and the hider flag, then passes both to applyHiderState on the main
 * thread.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewHomePageFragment.loadHiderState() {
    val hiderUri = AppThemePrefrences.getStringPrefOrDefault(activity, "HIDER_URI", null)
    val isHiderActive = ThemeUtils.isHiderEnabled(activity)

    // Preferences are read on the caller's dispatcher, but the UI decision has to run on Main.
    withContext(Dispatchers.Main) {
        applyHiderState(this@loadHiderState, isHiderActive, hiderUri)
    }
}
