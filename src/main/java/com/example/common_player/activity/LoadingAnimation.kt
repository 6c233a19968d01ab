/*
 * Cycles a TextView through baseText plus one to three dots every 400 ms until the calling scope
 * is cancelled.
 */
package com.example.common_player.activity

import android.util.Log
import android.widget.TextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runLoadingAnimation(
    textView: TextView,
    baseText: String,
) {
    val dots = listOf(".", "..", "...")
    var index = 0

    while (isActive) {
        Log.d("anim_tag","startLoadingAnimation: ")
        textView.text = baseText + dots[index]
        // Index 2 wraps to (2 + 1) % 3 = 0.
        index = (index + 1) % dots.size
        delay(400L)
    }
}
