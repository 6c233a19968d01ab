/*
 * Saves the seek bar progress times 20 as the equalizer preference; for example, progress 5 stores
 * 100.
 */
package com.example.common_player.activity

import android.widget.SeekBar
import com.ixrovel.themelibrary.AppThemePrefrences

suspend fun  CommonPlayerMainActivity.saveEqualizerProgress(indexSize: SeekBar){
    AppThemePrefrences.setValue(
        applicationContext,
        AppThemePrefrences.PREF_EQUALIZER_VALUE,
        (indexSize.progress * 20)
    )}
