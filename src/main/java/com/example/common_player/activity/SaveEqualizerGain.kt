/*
 * Saves the gain reference's current value as the equalizer bass preference, using the application
 * context.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.AppThemePrefrences
import kotlin.jvm.internal.Ref

suspend fun CommonPlayerMainActivity.saveEqualizerGain(gain: Ref.IntRef) {
    AppThemePrefrences.setValue(
        applicationContext,
        AppThemePrefrences.PREF_EQUALIZER_BASS_VALUE,
        gain.element
    )

}
