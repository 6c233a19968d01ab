/*
 * Stores the bass seek bar progress times 20, so progress 50 saves 1000.
 */
package com.example.common_player.activity

import android.widget.SeekBar
import com.ixrovel.themelibrary.AppThemePrefrences

internal fun CommonPlayerMainActivity.saveBassLevel(bb: SeekBar) {
    AppThemePrefrences.putInt(applicationContext, AppThemePrefrences.bbValueKey, bb.progress * 20)
}
