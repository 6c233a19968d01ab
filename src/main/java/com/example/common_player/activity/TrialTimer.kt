/*
 * Counts down a trial period in one-second ticks and shows the remaining time in both the contrast
 * panel and the controller model. When the countdown ends, it unchecks apply-to-all, marks the
 * trial as expired, turns off the filter adapter's trial state, resets the filter to none and
 * shows a toast. After that, the trial text is hidden after a two-second delay that runs on the
 * activity's lifecycle scope.
 */
package com.example.common_player.activity

import android.os.CountDownTimer
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.velvodor.fenster.VideoFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TrialTimer(millisInFuture: Long, private val activity: CommonPlayerMainActivity) :
    CountDownTimer(millisInFuture, 1000) {
    fun launchDismissTrialTimerText() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            dismissTrialTimerText()
        }
    }

    private suspend fun dismissTrialTimerText() {
        delay(2000)

        // The delay runs on the IO dispatcher, so hiding the view has to return to the main
        // thread.
        withContext(Dispatchers.Main) {
            CommonPlayerMainActivity.getControllerModel(activity)?.hideTrialTimerText()
        }
    }

    override fun onFinish() {
        CommonPlayerMainActivity.getContrastBinding(activity).switchApplyToAll.isChecked = false
        CommonPlayerMainActivity.getContrastBinding(activity).tvTrialEnds.text = "Trial expired"
        CommonPlayerMainActivity.getControllerModel(activity)?.setTrialTimerText("Trial expired")
        CommonPlayerMainActivity.setPlaybackPaused(activity, false)
        CommonPlayerMainActivity.setBookmarkPosition(activity, 0L)
        CommonPlayerMainActivity.getFilterAdapter(activity)?.setTrialActive(false)
        CommonPlayerMainActivity.getFilterAdapter(activity)?.notifyDataSetChanged()
        activity.onFilterChanged(VideoFilter.NONE, 0)
        launchDismissTrialTimerText()
        Toast.makeText(
            activity,
            "Switched to Original mode",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,999 ms remaining shows as 59 seconds.
        val totalSeconds = millisUntilFinished / 1000
        val formattedTime = activity.formatTime(totalSeconds)
        CommonPlayerMainActivity.getContrastBinding(activity).tvTrialEnds.text =
            "Remaining: $formattedTime "
        CommonPlayerMainActivity.getControllerModel(activity)?.setTrialTimerText("Remaining: $formattedTime ")
    }

}
