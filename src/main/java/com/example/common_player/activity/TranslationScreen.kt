/*
 * Hands off to the activity to launch its translation screen.
 */
package com.example.common_player.activity

suspend fun translationScreen(activity: CommonPlayerMainActivity) {
    (activity.launchTranslationScreen())
}
