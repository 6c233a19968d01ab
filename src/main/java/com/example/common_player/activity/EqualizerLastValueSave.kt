/*
 * Persists the last value as it is under lastValueKey, with no scaling.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.AppThemePrefrences
import kotlin.jvm.internal.Ref

internal fun CommonPlayerMainActivity.saveLastValue(lastValue: Ref.IntRef) {
    AppThemePrefrences.putInt(applicationContext, AppThemePrefrences.lastValueKey, (lastValue.element))
}
