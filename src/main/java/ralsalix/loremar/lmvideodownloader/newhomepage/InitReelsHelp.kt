/*
 * Reads whether the reels help should show, treating an unset preference as true. It then hands
 * that flag to showReelsHelp on the main thread.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AppThemePrefrences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewHomePageFragment.initReelsHelp() {
    val showReelsHelp = AppThemePrefrences.getBooleanPreference(activity, "IS_REELS_HELP_SHOW", true)
    withContext(Dispatchers.Main) {
        showReelsHelp(showReelsHelp)
    }
}
