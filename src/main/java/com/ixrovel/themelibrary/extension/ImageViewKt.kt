/*
 * Loads a path into a nullable ImageView through Glide, center-cropped, showing a placeholder and
 * a thumbnail at 5% of full size while it loads; a null view or context does nothing, and
 * exceptions are only logged.
 */
@file:JvmName("ImageViewKt")
package com.ixrovel.themelibrary.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.logException

fun ImageView?.loadImage(path: String?) {
    this?.let { imageView ->
        try {
            imageView.context?.let {
                Glide.with(it)
                    .load(path)
                    .centerCrop()
                    .thumbnail(0.05f)
                    .placeholder(R.drawable.video_placeholder)
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.logException()
        }
    }
}
