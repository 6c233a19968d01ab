/*
 * Sets a bass boost strength when the effect supports it, and otherwise zeroes and disables it;
 * errors are ignored.
 */
package com.example.common_player.activity

import kotlin.jvm.internal.Ref

internal fun CommonPlayerMainActivity.applyBassBoost(
    bLevel: Ref.IntRef,
    sBassLevel: Ref.ShortRef
) {
    try {
        if (bassBoost() != null && bassBoost()!!.strengthSupported) {
            // A zero or negative bLevel leaves sBassLevel as it was.
            if (bLevel.element > 0) {
                // Levels above 1000 fall back to the stored level, so 1500 leaves sBassLevel
                // unchanged.
                if (bLevel.element > 1000) {
                    bLevel.element = sBassLevel.element.toInt()
                }
                sBassLevel.element = bLevel.element.toShort()
            }

            if (bassBoost() != null && !bassBoost()!!.enabled) bassBoost()?.enabled = true
            bassBoost()?.setStrength(sBassLevel.element)
        } else {
            bassBoost()?.setStrength(0)
            bassBoost()?.enabled = false
        }
    } catch (ignored: Throwable) {
    }
}
