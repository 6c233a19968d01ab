/*
 * Reads whether the reels help is still due, defaulting to true so the first run shows it, then
 * acts on it on Main.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AppThemePrefrences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewHomePageFragment.checkReelsHelp() {
    val showReelsHelp = AppThemePrefrences.getBooleanPrefOrDefault(activity, "IS_REELS_HELP_SHOW", true)

    withContext(Dispatchers.Main) {
        showReelsHelpOrInstagram(this@checkReelsHelp, showReelsHelp)
    }
}
