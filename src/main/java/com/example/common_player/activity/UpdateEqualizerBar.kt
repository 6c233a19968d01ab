/*
 * Divides the value by 20 in place for the progress bar; for example, 1040 gives 52, which becomes
 * 49.
 */
package com.example.common_player.activity

import kotlin.jvm.internal.Ref

suspend fun CommonPlayerMainActivity.updateEqualizerBar(indexSize: Ref.IntRef) {
    indexSize.element /= 20
    if (indexSize.element > 50)
        indexSize.element = 49
    equalizerProgressBar?.progress = indexSize.element


}
