/*
 * Forwards the reset flag to updateAdState but never clears it or the timer start.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.ThemeUtils

fun handleAdDismissed4(activity: CommonPlayerMainActivity) = activity.updateAdState(ThemeUtils.shouldResetAdTimer)
