/*
 * TextView adapters that set text color, text and text size from bound values.
 */
@file:JvmName("TextViewBindingAdapterKt")

package com.example.base.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("android:textColor")
fun setTextColor(textView: TextView, color: Int) {
    // Expects a resolved ARGB color int, not a color resource id.
    textView.setTextColor(color)
}

@BindingAdapter("android:text")
fun setText(textView: TextView, text: CharSequence?) {
    textView.text = text
}

@BindingAdapter("android:textSize")
fun setTextSize(textView: TextView, size: Float) {
    // This setter reads the value as scaled pixels, so a bound 14f shows as 14sp.
    textView.textSize = size
}
