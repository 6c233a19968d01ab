/*
 * Scales the value down by 20 in place: 1000 stays 50, while 1020 gives 51 and is capped to 49.
 */
package com.example.common_player.activity

import kotlin.jvm.internal.Ref

internal fun CommonPlayerMainActivity.syncEqualizerProgress(lastValue: Ref.IntRef) {
    lastValue.element /= 20
    if (lastValue.element > 50) {
        lastValue.element = 49
    }
    equalizerRecyclerView?.progress = lastValue.element
}
