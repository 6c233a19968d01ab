/*
 * Data-binding adapters that push a pixel height into a LinearLayout's layout params, a drawable
 * id into an image button, and a tag or text string into views.
 */
@file:JvmName("AppCompatImageButtonBindingAdapterKt")

package com.example.base.binding

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.BindingAdapter

@BindingAdapter("snippet:height")
fun setLayoutHeight(layout: LinearLayout, height: Int) {
    // Reassigning the params, not only mutating them, makes the view request a new layout, so a
    // bound height of 120 takes effect.
    val params: ViewGroup.LayoutParams = layout.layoutParams
    params.height = height
    layout.layoutParams = params
}
@BindingAdapter("snippet:image")
fun setImageResource(appCompatImageButton: AppCompatImageButton, image: Int) {
    // runCatching swallows a failure such as an unknown resource id, leaving the button's previous
    // image in place.
    kotlin.runCatching {
        appCompatImageButton.setImageResource(image)
    }
}

@BindingAdapter("android:tag")
fun setTag(appCompatImageButton: AppCompatImageButton, tag: String?) {
    appCompatImageButton.tag = tag
}

@BindingAdapter("android:text")
fun setText(textView: TextView, text: String?) {
    textView.text = text
}
