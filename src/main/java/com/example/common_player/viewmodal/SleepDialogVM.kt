/*
 * Backs the sleep timer dialog. loadSleepTime reads the saved minutes into the observable fields,
 * the seek bar listener keeps them in step as the user drags, and the buttons post OK, RESET or
 * CANCEL to actionLiveData for an observer to act on.
 */
package com.example.common_player.viewmodal

import android.widget.SeekBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.base.AppContextImpl
import com.example.base.utils.getIntFromAppContext
import com.velvodor.fenster.helper.Utils
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils

class SleepDialogVM : ViewModel() {
    /**
     * The minutes currently picked, where 0 means no timer.
     */
    private var sleepProgress = 0
    val progress = ObservableInt()
    val sleepTimeText = ObservableField<String>()
    val sleepOff = ObservableBoolean(true)
    val sleepOn = ObservableBoolean(false)
    /**
     * Starts empty, and loadSleepTime resets it to empty so a value left from a previous showing
     * is not taken as a fresh action.
     */
    var actionLiveData = MutableLiveData<String>("")
    var sleepTimeLiveData = MutableLiveData<Int>()

    fun enableSleepTimer() {
        FirebaseAnalyticsUtils.sendEvent(AppContextImpl.getAppContext(), "AllVideos_Threedots_Sleeptimer", "Enable", "Enable")
        actionLiveData.value = "OK"
    }

    fun disableSleepTimer() {
        FirebaseAnalyticsUtils.sendEvent(AppContextImpl.getAppContext(), "AllVideos_Threedots_Sleeptimer", "Disable", "Disable")
        actionLiveData.value = "RESET"
    }

    fun cancelSleepTimer() {
        actionLiveData.value = "CANCEL"
    }


    /**
     * With a stored value of 0, the fields keep their current on and off state and text, so
     * calling this before a seek bar change leaves "off" showing.
     */
    fun loadSleepTime() {
        sleepProgress = getIntFromAppContext("SLEEP_TIME")
        sleepTimeLiveData.value = sleepProgress
        actionLiveData.value = ""
        progress.set(Utils.sleepTimerProgress)
        progress.set(sleepProgress)
        if (sleepProgress != 0) {
            progress.set(sleepProgress)
            sleepTimeText.set(sleepProgress.toString())
            sleepOff.set(false)
            sleepOn.set(true)
        }

    }


    /**
     * Every change, from the user or from code, updates the minutes and switches between the on
     * and off views.
     */
    val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            sleepProgress = progress
            sleepTimeLiveData.value = sleepProgress
            // At 0 the text and progress keep their last values and only the visibility flips. For
            // example, dragging from 15 to 0 hides the "15" row and shows "off".
            if (progress == 0) {
                sleepOff.set(true)
                sleepOn.set(false)
            } else {
                sleepOff.set(false)
                sleepOn.set(true)
                sleepTimeText.set(progress.toString())
                this@SleepDialogVM.progress.set(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }


    // Names the sleep dialog's binding reads: minutes shown while a timer is set, "off" otherwise.
    fun getLinearLayoutVisibility() = sleepOn
    fun getSleepTVisibility() = sleepOff
    fun getSleepMinText() = sleepTimeText
    fun getSleepSeekBarProgress() = progress
    fun getSeekListener() = seekBarListener
    fun onCancelClicked() = cancelSleepTimer()
    fun onDisableClicked() = disableSleepTimer()
    fun onEnableClicked() = enableSleepTimer()
}
