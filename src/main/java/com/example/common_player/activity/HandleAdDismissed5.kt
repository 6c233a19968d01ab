/*
 * Calls updateAdState with true, whatever the shared reset flag holds.
 */
package com.example.common_player.activity

fun handleAdDismissed5(activity: CommonPlayerMainActivity) = activity.updateAdState(true)
