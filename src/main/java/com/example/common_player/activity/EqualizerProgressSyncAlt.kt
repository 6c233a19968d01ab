/*
 * Same scaling as the other sync but aimed at the alternate view, so 1040 becomes 52, then 49.
 */
package com.example.common_player.activity

import kotlin.jvm.internal.Ref

internal fun CommonPlayerMainActivity.syncEqualizerProgressAlt(lastValue: Ref.IntRef) {
    lastValue.element /= 20
    if (lastValue.element > 50) {
        lastValue.element = 49
    }
    equalizerRecyclerViewNew?.progress = lastValue.element
}
