/*
 * When a cast attempt fails, shows a Toasty error toast, but only if the activity is still alive.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils
import es.dmoral.toasty.Toasty

suspend fun playVideoOnCastError(activity: CommonPlayerMainActivity) {
    if (ThemeUtils.isActivityAlive(activity)) {
        Toasty.error(activity, "Something went wrong").show()
    }
}
