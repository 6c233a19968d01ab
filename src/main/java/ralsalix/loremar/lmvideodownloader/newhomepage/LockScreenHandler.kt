/*
 * Decides what a lock tap does. With a lock available and no password, a folder-access sheet is
 * shown; any other case tells the fragment's listener with false.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AllowFolderBottomSheet
import com.ixrovel.themelibrary.ThemeUtils

fun handleLockScreen(lockAvailable: Boolean, password: String?, fragment: NewHomePageFragment) {
    if (lockAvailable && password == null) {
        // The sheet opens only when ThemeUtils reports the activity running, because
        // requireActivity throws if the fragment is detached.
        if (ThemeUtils.isActivityRunning(fragment.activity)) {
            // the third argument is left to its default
            AllowFolderBottomSheet.showAllowFolderSheetOnLock(fragment.requireActivity(), true, listener = null)
        }
    } else {
        fragment.mainFragmentListener?.onLockClicked(false)
    }
}
