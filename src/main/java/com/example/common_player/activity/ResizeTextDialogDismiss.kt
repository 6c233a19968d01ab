/*
 * Dismisses and clears the activity's active dialog, but only when the activity is alive and that
 * dialog is showing.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils

internal fun dismissResizeTextDialog(
    activity: CommonPlayerMainActivity,
) {
    if (ThemeUtils.isActivityAlive(activity) && activity.activeDialog != null && activity.activeDialog!!.isShowing) {
        activity.activeDialog?.dismiss()
        activity.activeDialog = null
    }
}
