/*
 * Divides the value by 20 in place and shows it on the seek bar; 600 shows 30.
 */
package com.example.common_player.activity

import kotlin.jvm.internal.Ref

suspend fun CommonPlayerMainActivity.updateEqualizerSeekBar(indexSize: Ref.IntRef){
    indexSize.element /= 20
    if (indexSize.element > 50)
        indexSize.element = 49
    seekBar?.progress = indexSize.element
}
