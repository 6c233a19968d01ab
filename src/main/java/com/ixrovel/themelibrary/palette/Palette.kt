/*
 * Extracts two colors from an image with the AndroidX Palette library and passes them, along with
 * the optional image view, to an OnExtractColorFromBitmap callback. Construction starts the work
 * at once. A non-null URI is loaded through Glide; otherwise the path is loaded. If the chosen
 * source is null, the bitmap is read directly from imageView's current drawable. The palette field
 * is both the result and a one-shot guard, and both colors come from pickSwatchRgb; only the path
 * route also paints a gradient onto background.
 */
package com.ixrovel.themelibrary.palette

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Collections

/**
 * This class is use for extract color from bitmap
 */
class Palette(
    private val activity: Activity,
    private val imageView: ImageView,
    private val imageArtUri: Uri?,
    private val requestOptions: RequestOptions,
    val colorCallback: OnExtractColorFromBitmap,
    val image: ImageView?,
    var background: View?,
    private var imagePath: String?
) {

    /**
     * Null until a palette has been generated; every callback checks it first, so once it is set,
     * any later bitmap delivered to this instance is ignored.
     */
    var palette: androidx.palette.graphics.Palette? = null

    /**
     * Runs during construction, so there is no separate start call. An Exception raised
     * synchronously, for example by a missing or non-bitmap drawable in the fallback branch, is
     * swallowed here, which leaves palette null and the callback uncalled.
     */
    init {
        try {
            if (imageArtUri != null) {
                loadFromUri()
            } else {
                loadFromPath()
            }
        } catch (_:Exception){}
    }

    /**
     * Reports colors only and never touches background. Glide decodes the URI as a bitmap,
     * requests a 0.1-scale thumbnail and applies the caller's RequestOptions. The imageView branch
     * runs only on a direct call, because init calls this method only for a non-null URI.
     */
    fun loadFromUri() {
        if (imageArtUri != null) {
            Glide.with(activity)
                .asBitmap()
                .thumbnail(0.1f)
                .load(imageArtUri)
                .apply(requestOptions)
                .into(object : SimpleTarget<Bitmap>() {
                    // Glide may pass an error drawable here, such as one set through
                    // requestOptions. If it is a BitmapDrawable, that bitmap is analysed; any
                    // other drawable, or null, leaves palette null, so no colors are reported.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        val bitmap =
                            (errorDrawable as? BitmapDrawable)?.bitmap
                        if (palette == null) {
                            palette = bitmap?.let { androidx.palette.graphics.Palette.from(it).generate() }
                            val darkVibrantColor: Int? =
                                pickSwatchRgb(palette, true)
                            val lightVibrantColor: Int? =
                                pickSwatchRgb(palette, false)
                            // pickSwatchRgb returns null only for a null palette or one with no
                            // swatches, so the two shades are either both null or both set.
                            if (darkVibrantColor != null && lightVibrantColor != null) {
                                colorCallback.onReadyColors(
                                    darkVibrantColor,
                                    lightVibrantColor,
                                    image
                                )
                            }
                        }
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // With a thumbnail request, Glide may deliver the small bitmap before the
                        // full one; because of this check, the first delivery decides the colors.
                        if (palette == null) {
                            palette = androidx.palette.graphics.Palette.from(resource).generate()
                            val darkVibrantColor: Int? =
                                pickSwatchRgb(palette, true)
                            val lightVibrantColor: Int? =
                                pickSwatchRgb(palette, false)
                            if (darkVibrantColor != null && lightVibrantColor != null) {
                                colorCallback.onReadyColors(
                                    darkVibrantColor,
                                    lightVibrantColor,
                                    image
                                )
                            }
                        }
                    }
                })

        } else {
            // A drawable that is not a BitmapDrawable throws ClassCastException, and a null
            // drawable fails at the !! below; either exception propagates to the direct caller.
            val bitmap =
                (imageView.drawable as BitmapDrawable?)?.bitmap
            if (palette == null) {
                palette = androidx.palette.graphics.Palette.from(bitmap!!).generate()
                val darkVibrantColor: Int? = pickSwatchRgb(
                    palette,
                    true
                )
                val lightVibrantColor: Int? =
                    pickSwatchRgb(palette, false)
                if (darkVibrantColor != null && lightVibrantColor != null) {
                    colorCallback.onReadyColors(darkVibrantColor, lightVibrantColor, image)
                }
            }
        }
    }


    /**
     * Same flow as loadFromUri, but keyed on imagePath. After picking the colors, it also sets a
     * gradient on background, dark shade at the top and light at the bottom, skipped when
     * background is null. When imagePath is null, including construction with both sources null,
     * the bitmap comes synchronously from imageView.
     */
    fun loadFromPath() {
        if (imagePath != null) {
            Glide.with(activity)
                .asBitmap()
                .thumbnail(0.1f)
                .load(imagePath)
                .apply(requestOptions)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        val bitmap =
                            (errorDrawable as? BitmapDrawable)?.bitmap
                        if (palette == null) {
                            palette = bitmap?.let { androidx.palette.graphics.Palette.from(it).generate() }
                            val darkVibrantColor: Int? =
                                pickSwatchRgb(palette, true)
                            val lightVibrantColor: Int? =
                                pickSwatchRgb(palette, false)
                            if (darkVibrantColor != null && lightVibrantColor != null) {
                                val drawable = GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    intArrayOf(darkVibrantColor, lightVibrantColor)
                                )
                                background?.background = drawable
                                colorCallback.onReadyColors(
                                    darkVibrantColor,
                                    lightVibrantColor,
                                    image
                                )
                            }
                        }
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (palette == null) {
                            palette = androidx.palette.graphics.Palette.from(resource).generate()
                            val darkVibrantColor: Int? =
                                pickSwatchRgb(palette, true)
                            val lightVibrantColor: Int? =
                                pickSwatchRgb(palette, false)
                            if (darkVibrantColor != null && lightVibrantColor != null) {
                                val drawable = GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    intArrayOf(darkVibrantColor, lightVibrantColor)
                                )
                                // cornerRadii holds x/y pairs for top-left, top-right,
                                // bottom-right and bottom-left, so the top corners stay square and
                                // the bottom two get a 20 px radius; only this success path rounds
                                // them.
                                drawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 20f, 20f, 20f, 20f)
                                background?.background = drawable

                                colorCallback.onReadyColors(
                                    darkVibrantColor,
                                    lightVibrantColor,
                                    image
                                )
                            }
                        }
                    }
                })

        } else {
            // Reached from init when both sources are null; a missing or non-bitmap drawable
            // throws here, and init swallows it.
            val bitmap = (imageView.drawable as BitmapDrawable?)?.bitmap
            if (palette == null) {
                palette =
                    androidx.palette.graphics.Palette.from(bitmap!!).generate()
                val darkVibrantColor: Int? =
                    pickSwatchRgb(palette, true)
                val lightVibrantColor: Int? =
                    pickSwatchRgb(palette, false)
                if (darkVibrantColor != null && lightVibrantColor != null) {
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(darkVibrantColor, lightVibrantColor)
                    )
                    background?.background = drawable
                    colorCallback.onReadyColors(darkVibrantColor, lightVibrantColor, image)
                }
            }
        }
    }

    companion object {
        /**
         * Returns the color of the right swatch for the requested shade
         *
         * @param palette the generated palette containing colors
         * @param isDark whether the dark shade is requested
         *
         * @return the rgb color of the matching swatch or null if there are no proper swatch colors
         */
        fun pickSwatchRgb(
            palette: androidx.palette.graphics.Palette?,
            isDark: Boolean
        ): Int? {
            // Both shades draw from dark swatches and differ only in preference. Dark tries
            // darkVibrant before darkMuted, and light tries darkMuted before darkVibrant. Example:
            // with both present, dark gets darkVibrant and light gets darkMuted; with only
            // darkVibrant, both get that same color; with neither, both get the most populous
            // swatch.
            if (palette != null) {
                return if (palette.darkVibrantSwatch != null && isDark) { // dark theme & vibrant_dark
                    palette.darkVibrantSwatch?.rgb
                } else if (palette.darkMutedSwatch != null && isDark) { // dark theme & desaturated_dark
                    palette.darkMutedSwatch?.rgb
                } else if (palette.darkMutedSwatch != null && !isDark) { // light theme & desaturated_dark
                    palette.darkMutedSwatch?.rgb
                } else if (palette.darkVibrantSwatch != null && !isDark) { // light theme & vibrant_dark
                    palette.darkVibrantSwatch?.rgb
                } else if (palette.swatches.isNotEmpty()) { // use the swatch with the most appearance
                    Collections.max(
                        palette.swatches,
                        SwatchComparator.instance
                    ).rgb
                } else { // no suitable swatch
                    null
                }
            }
            // Reached only for a null palette, since every branch above returns.
            return null
        }
    }
}
