/*
 * Sets the bass boost strength from a progress value and writes the chosen strength back through
 * the shared references so the caller sees it. Any error is ignored.
 */
package com.example.common_player.activity

import kotlin.jvm.internal.Ref

suspend fun CommonPlayerMainActivity.bassBoostCoroutine(progressBass: Ref.IntRef, strength: Ref.ShortRef) {
    try {

        if (mBassBoost != null && mBassBoost?.strengthSupported == true) {
            if (progressBass.element > 0) {
                // values above 1000 fall back to the current strength
                progressBass.element = if (progressBass.element > 1000) strength.element.toInt() else progressBass.element
                strength.element = (progressBass.element).toShort()
            }

            if (mBassBoost?.enabled == false) mBassBoost?.enabled = true
            mBassBoost?.setStrength(strength.element)

        } else {
            // Without strength support, or with no effect, the strength is zeroed and the effect
            // disabled.
            mBassBoost?.setStrength(0.toShort())
            mBassBoost?.enabled = false

        }
    } catch (e: Throwable) {
    }
}
