/*
 * Counts the trial down in one-second ticks, writing the remaining time to the activity's trial
 * label and to the controller view model. On finish it unchecks apply-to-all, shows the expired
 * text and resets the busy flag and bookmark. It also flags the filter adapter as not running,
 * switches to the NONE filter and schedules hiding the timer text.
 */
package com.example.common_player.activity

import android.os.CountDownTimer
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.velvodor.fenster.VideoFilter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrialCountDownTimer(private val activity: CommonPlayerMainActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates: 59,999 ms left becomes 59 seconds.
        val totalSeconds = millisUntilFinished / 1000
        val timeFormatted = activity.formatTime(totalSeconds)
        activity.binding.tvTrialEnds.text = "Remaining: $timeFormatted "

        // Also update the controller UI
        activity.controllerViewModel?.setTrialStatusText("Remaining: $timeFormatted ")
    }

    override fun onFinish() {
        activity.binding.switchApplyToAll.isChecked = false
        activity.binding.tvTrialEnds.text = "Trial expired"

        activity.controllerViewModel?.setTrialStatusText("Trial expired")
        activity.isBusy = false
        activity.bookmarkTimeMs = 0

        // Update filter adapter to reflect trial end
        activity.filterAdapter?.setTrialRunning(false)
        activity.filterAdapter?.notifyDataSetChanged()

        // Switch to Original mode
        activity.onFilterChanged(VideoFilter.NONE, 0)

        // Dismiss trial timer text after 2 seconds
        dismissTrialTimerText()

        // Show Toast
        Toast.makeText(activity, "Switched to Original mode", Toast.LENGTH_SHORT).show()
    }

    fun dismissTrialTimerText() {
        // Tied to the activity's lifecycle scope, so destroying the activity cancels the pending
        // hide.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            dismissTrialTimerTextAfterDelay(activity)
        }
    }
}
