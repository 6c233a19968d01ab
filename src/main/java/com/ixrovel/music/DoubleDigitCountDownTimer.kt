/*
 * Countdown timer that formats the remaining time with the helper and shows it in a TextView on
 * the UI thread. When the timer finishes, it tells the helper's finish listener.
 */
package com.ixrovel.music

import android.os.CountDownTimer
import android.widget.TextView

class DoubleDigitCountDownTimer protected constructor(private val helper: CountDownTimerHelper) :
    CountDownTimer(0, 0) {
    private var showHours = false
    private var textView: TextView? = null

    /**
     * Tells the helper's finish listener, if one is set.
     */
    override fun onFinish() {
        if (helper.timerFinishListener != null) {
            helper.timerFinishListener?.onTimerFinish()
        }
    }

    /**
     * Example: 3,725,000 ms is 3725 s, which gives 5 seconds, 2 minutes and 1 hour. Without
     * showHours the text is "01 : 02" (hours and minutes, no seconds); with it, "01h : 02m : 05s".
     */
    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = (millisUntilFinished / 1000).toInt()
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 60 / 60
        val time = helper.formatTwoDigits(hours) + (if (showHours) "h" else "") + " : " +
                helper.formatTwoDigits(minutes) + (if (showHours) "m" else "") +
                if (showHours) " : " + helper.formatTwoDigits(seconds) + "s" else ""
        helper.setTimeOnUiThread(helper.activity, time, textView)
    }
}
