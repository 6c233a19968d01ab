/*
 * Shared state for the countdown timer: the finish listener, two-digit formatting and posting text
 * updates to the UI thread. DoubleDigitCountDownTimer reads the listener and activity and calls
 * the two formatting helpers.
 */
package com.ixrovel.music

import android.app.Activity
import android.widget.TextView
import androidx.annotation.ColorInt

class CountDownTimerHelper(val activity: Activity?) {

    internal var timerFinishListener: TimerFinishListener? = null
    fun setTimerFinishListener(listener: TimerFinishListener?) {
        timerFinishListener = listener
    }

    @ColorInt
    private var textColor = -0xcccccd

    /**
     * Examples: -3 gives "00", 7 gives "07", 42 gives "42", and 125 stays "125", because values
     * are never cut to two digits.
     */
    internal fun formatTwoDigits(time: Int): String {
        return when {
            time < 0 -> "00"
            time < 10 -> "0$time"
            else -> "" + time
        }
    }

    /**
     * The update is posted to the activity's UI thread; if the activity is null, nothing is shown.
     */
    internal fun setTimeOnUiThread(activity: Activity?, time: String, textSwitcher: TextView?) {
        activity?.runOnUiThread { textSwitcher?.text = time }
    }

    interface TimerFinishListener {
        fun onTimerFinish()
    }


}
