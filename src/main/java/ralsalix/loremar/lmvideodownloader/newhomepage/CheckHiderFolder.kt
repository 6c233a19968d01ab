/*
 * Opens the hider directly when the flag is false or a hider URI is already stored. Otherwise, if
 * the activity is still running, it shows the folder-permission bottom sheet.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AllowFolderBottomSheet
import com.ixrovel.themelibrary.ThemeUtils

fun checkHiderFolder(
    isProUser: Boolean,
    hiderUri: String?,
    fragment: NewHomePageFragment
) {
    // Either condition is enough, so a true flag with a null URI is the only case that reaches the
    // else branch.
    if (!isProUser || hiderUri != null) {
        fragment.mainFragmentInteractionListener?.openHider(true)
    } else if (ThemeUtils.isActivityRunning(fragment.activity)) {
        // No hider folder chosen yet: ask the user to allow one
        AllowFolderBottomSheet.show(
            fragment.requireActivity(),
            isFromHomeScreen = true,
            callback = null
        )
    }
}
