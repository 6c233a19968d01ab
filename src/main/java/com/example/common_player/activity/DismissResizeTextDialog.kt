/*
 * Closes the activity's loading dialog and clears its stored reference, but only while the
 * activity is alive and the dialog is showing.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils

internal fun dismissResizeTextDialog(activity: CommonPlayerMainActivity) {
    if (ThemeUtils.isActivityAlive(activity) && CommonPlayerMainActivity.getLoadingDialog(activity) != null && CommonPlayerMainActivity.getLoadingDialog(
            activity
        )!!.isShowing
    ) {
        CommonPlayerMainActivity.getLoadingDialog(activity)?.dismiss()
        CommonPlayerMainActivity.setLoadingDialog(activity, null)
    }

}
