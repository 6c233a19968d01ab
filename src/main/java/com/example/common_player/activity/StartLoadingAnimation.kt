/*
 * Cycles a text view's label through one, two and three trailing dots every 400 ms until the
 * coroutine scope is cancelled.
 */
package com.example.common_player.activity

import android.util.Log
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.startLoadingAnimation(view: TextView, text: String) {
    val dots = listOf(".", "..", "...")
    var step = 0
    while (isActive) {
        Log.d("anim_tag", "startLoadingAnimation: ")
        view.text = "$text${dots[step]}"
        // Wraps the step 0, 1, 2, 0 so the dots repeat.
        step = (step + 1) % dots.size
        delay(400)
    }
}
