/*
 * Generic data-binding adapters for background, image, animation, touch and visibility attributes.
 * The attributes "android:src" and "android:visibility" each have two adapters, and data binding
 * picks one by the bound expression's type: Bitmap or Int for src, Int or Boolean for visibility.
 */
@file:JvmName("BindingAdapterKt")

package com.example.base.binding

import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("android:animation")
fun setAnimation(view: View, animation: Animation?) {
    view.animation = animation
}

@BindingAdapter("android:background")
fun setBackgroundResource(view: View, image: Int) {
    view.setBackgroundResource(image)
}

@BindingAdapter("android:src")
fun setImageBitmap(imageView: ImageView, image: Bitmap?) {
    // A null bitmap leaves the current image unchanged instead of clearing it.
    if (image != null) imageView.setImageBitmap(image)

}

@BindingAdapter("android:onTouch")
fun setOnTouchListener(
    view: View,
    onClickListener: View.OnTouchListener?
) {
    view.setOnTouchListener(onClickListener)
}

@BindingAdapter("android:src")
fun setImageResource(view: ImageView, image: Int) {
    view.setImageResource(image)
}

@BindingAdapter("android:visibility")
fun setVisibility(view: View, visibilty: Int) {
    // Any value other than the three View constants, for example 5, falls through to GONE.
    when (visibilty) {
        View.VISIBLE -> view.visibility = View.VISIBLE
        View.INVISIBLE -> view.visibility = View.INVISIBLE
        View.GONE -> view.visibility = View.GONE
        else -> view.visibility = View.GONE

    }
}
@BindingAdapter("android:visibility")
fun setVisible(view: View, isVisible: Boolean) {
    // False maps to GONE, not INVISIBLE, so the hidden view gives up its layout space.
    if (isVisible) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("iconBackground")
fun setIconBackground(view: View, background: Int) {
    // 0 means no background drawable.
    if (background != 0) view.setBackgroundResource(background) else view.background = null
}
