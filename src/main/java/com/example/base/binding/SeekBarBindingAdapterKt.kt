/*
 * SeekBar adapters in which two attribute names, "onChange" and "listener", install the same
 * change listener, and progress is set directly.
 */
@file:JvmName("SeekBarBindingAdapterKt")

package com.example.base.binding

import android.widget.SeekBar
import androidx.databinding.BindingAdapter

@BindingAdapter("onChange")
fun setOnSeekBarChangeListener(
    seekBar: SeekBar,
    listener: SeekBar.OnSeekBarChangeListener?
) {
    // A SeekBar keeps only one change listener, so if both attributes are bound on one view, only
    // one listener survives. A null value removes the listener.
    seekBar.setOnSeekBarChangeListener(listener)
}

@BindingAdapter("listener")
fun setSeekBarListener(
    seekBar: SeekBar,
    listener: SeekBar.OnSeekBarChangeListener?
) {
    seekBar.setOnSeekBarChangeListener(listener)
}

@BindingAdapter("android:progress")
fun setProgress(
    seekBar: SeekBar,
    progress: Int
) {
    seekBar.progress = progress
}
