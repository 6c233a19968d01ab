/*
 * Clamps a positive requested strength into the shared short holder (zero or below keeps the
 * previous value), then enables the activity's virtualizer and applies it; errors are swallowed.
 */
package com.example.common_player.activity

import kotlin.jvm.internal.Ref

fun CommonPlayerMainActivity.applyVertialerEffect(requestedStrength: Ref.IntRef, strength: Ref.ShortRef) {
    // audio
    try {
        if (requestedStrength.element > 0) {
            if (requestedStrength.element > 1000) {
                // For example, a request of 1500 is stored back as 900.
                requestedStrength.element = 900
            }
            strength.element = requestedStrength.element.toShort()
        }

        if (virtualizer != null && !virtualizer!!.enabled) {
            virtualizer?.enabled = true
        }
        virtualizer?.setStrength(strength.element)
    } catch (e: Throwable) {
    }
}
