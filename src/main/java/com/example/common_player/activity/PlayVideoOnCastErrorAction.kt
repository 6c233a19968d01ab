/*
 * Shows a cast error toast, but only while the activity is still alive.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils
import es.dmoral.toasty.Toasty

internal fun CommonPlayerMainActivity.playVideoOnCastErrorAction() {
    if (ThemeUtils.isActivityAlive(this)) {
        Toasty.error(this, "Something went wrong").show()
    }
}
