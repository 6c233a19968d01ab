/*
 * Drives a subtitle-customization screen. It keeps two subtitle renderers, an optional TextView
 * and a SubtitleViewIJK, in step with the chosen size, text color and style, saves each choice
 * through the app-context preference helpers, and exposes observable fields for data binding.
 * loadPreferences must run first: it fills the observables and builds the color adapter from the
 * stored size, color position and style index. Each apply*Style method writes SUBTITLE_BG_COLOR,
 * SUBTITLE_SHADOW and SUBTITLE_INDEX, restyles both views, and marks one option as highlighted.
 * Size flows from seekBarListener through subtitleSize into both views, and color flows from the
 * adapter through onColorChanged.
 */
package com.example.common_player.viewmodal

import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.example.base.AppContextImpl
import com.example.base.utils.ResourceProvider
import com.example.base.utils.getFloatFromAppContext
import com.example.base.utils.getIntFromAppContextWithDefault
import com.example.base.utils.putBooleanToAppContext
import com.example.base.utils.putFloat
import com.example.base.utils.putIntToAppContext
import com.velvodor.fenster.R
import com.velvodor.fenster.subtitle.SubtitleChangeColorListener
import com.velvodor.fenster.subtitle.SubtitleTextColorAdapter
import com.velvodor.fenster.view.SubtitleViewIJK
import com.ixrovel.themelibrary.R as ThemeR

class SubtitleCustomizationVM(
    private val exoSubtitleView: TextView?,
    private val ijkSubtitleView: SubtitleViewIJK
) : ViewModel(), SubtitleChangeColorListener {

    private val resourceProvider = ResourceProvider.getInstance()
    /**
     * Index into getColorOptions; stays -1 until loadPreferences reads the stored position.
     */
    private var colorPosition: Int = -1
    /**
     * Latest seek-bar size, kept so onStopTrackingTouch can save the value the drag ended on.
     */
    private var subtitleSize = 0f

    val sizeProgress = ObservableInt()
    val sizeLabel = ObservableField<String>()
    val sizeValue = ObservableFloat()
    val colorAdapter = ObservableField<SubtitleTextColorAdapter>()
    /**
     * The three option fields hold a resource ID used as each option's background: the selected
     * option gets the stroke drawable and the others get transparent.
     */
    val borderOption = ObservableInt()
    val shadowOption = ObservableInt()
    val plainOption = ObservableInt()
    val textColorValue = ObservableInt()
    val backgroundOption = ObservableInt()

    fun loadPreferences() {
        // The fallback of 22f is the same size that resetSize restores.
        val textSize = getFloatFromAppContext("SUBTITLE_SIZE", 22f)
        // toInt truncates, so a stored 22.7 gives progress 22 and label "22", while sizeValue
        // keeps 22.7.
        sizeProgress.set(textSize.toInt())
        sizeValue.set(textSize)
        sizeLabel.set(textSize.toInt().toString())

        val colors = getColorOptions()
        // With the default of 3, the adapter starts on R.color.white, the fourth entry of
        // getColorOptions.
        colorPosition = getIntFromAppContextWithDefault("SUBTITLE_COLOR_POSITION", 3)

        // The stored style index decides which style option is highlighted
        when (getIntFromAppContextWithDefault("SUBTITLE_INDEX", 1)) {
            // Index 1 maps to borderOption, 2 to shadowOption and anything else to plainOption,
            // matching the values written by applyDefaultStyle, applyShadowStyle and
            // applyBorderStyle. Only one field is set here, so the other two keep their initial 0.
            1 -> borderOption.set(ThemeR.drawable.rectangle_border_stroke_corner_8dp)
            2 -> shadowOption.set(ThemeR.drawable.rectangle_border_stroke_corner_8dp)
            else -> plainOption.set(ThemeR.drawable.rectangle_border_stroke_corner_8dp)
        }

        // The VM passes itself as the listener, so a pick in the adapter reaches onColorChanged
        // and recolors both views.
        colorAdapter.set(
            SubtitleTextColorAdapter(
                colors,
                exoSubtitleView,
                null,
                AppContextImpl.getAppContext(),
                colorPosition,
                this
            )
        )
    }

    /**
     * Unlike the seek bar, this saves the size at once and updates progress, value and label
     * together.
     */
    fun resetSize() {
        exoSubtitleView?.setTextSize(22f)
        ijkSubtitleView.resetTextSize()
        sizeProgress.set(22)
        sizeValue.set(22f)
        sizeLabel.set("22")
        putFloat("SUBTITLE_SIZE", 22f)
    }

    fun applyDefaultStyle() {
        putIntToAppContext("SUBTITLE_BG_COLOR", ThemeR.drawable.rectangle_bg_subtitle)
        putIntToAppContext("SUBTITLE_INDEX", 1)
        putBooleanToAppContext("SUBTITLE_SHADOW", false)

        // A transparent shadow color leaves no visible shadow while keeping the same radius and
        // offsets as the shadow style.
        ijkSubtitleView?.setShadowLayer(2f, 0f, 0f, resourceProvider.getColor(ThemeR.color.transparent))
        exoSubtitleView?.setShadowLayer(2f, 0f, 0f, resourceProvider.getColor(ThemeR.color.transparent))
        backgroundOption.set(ThemeR.drawable.rectangle_bg_subtitle)
        ijkSubtitleView?.setBackgroundResource(ThemeR.drawable.rectangle_bg_subtitle)
        exoSubtitleView?.setBackgroundResource(ThemeR.drawable.rectangle_bg_subtitle)

        borderOption.set(ThemeR.drawable.rectangle_border_stroke_corner_8dp)
        shadowOption.set(ThemeR.color.transparent)
        plainOption.set(ThemeR.color.transparent)
    }

    fun applyShadowStyle() {
        // A stored background of 0 goes with clearing both views' backgrounds below.
        putIntToAppContext("SUBTITLE_BG_COLOR", 0)
        putBooleanToAppContext("SUBTITLE_SHADOW", true)
        putIntToAppContext("SUBTITLE_INDEX", 2)

        ijkSubtitleView?.setShadowLayer(2f, 0f, 0f, resourceProvider.getColor(ThemeR.color.black))
        exoSubtitleView?.setShadowLayer(2f, 0f, 0f, resourceProvider.getColor(ThemeR.color.black))
        backgroundOption.set(ThemeR.color.transparent)
        ijkSubtitleView?.background = null
        exoSubtitleView?.background = null

        borderOption.set(ThemeR.color.transparent)
        shadowOption.set(ThemeR.drawable.rectangle_border_stroke_corner_8dp)
        plainOption.set(ThemeR.color.transparent)
    }

    fun applyBorderStyle() {
        putIntToAppContext("SUBTITLE_BG_COLOR", ThemeR.drawable.rectangle_border_black_solid_corner)
        putBooleanToAppContext("SUBTITLE_SHADOW", false)
        putIntToAppContext("SUBTITLE_INDEX", 3)

        ijkSubtitleView?.setBackgroundResource(ThemeR.drawable.rectangle_border_black_solid_corner)
        exoSubtitleView?.setBackgroundResource(ThemeR.drawable.rectangle_border_black_solid_corner)
        backgroundOption.set(ThemeR.drawable.rectangle_border_black_solid_corner)
        ijkSubtitleView?.setShadowLayer(
            2f,
            0f,
            0f,
            resourceProvider.getColor(ThemeR.color.transparent)
        )
        exoSubtitleView?.setShadowLayer(
            2f,
            0f,
            0f,
            resourceProvider.getColor(ThemeR.color.transparent)
        )

        // The plain option's highlight goes with index 3.
        borderOption.set(ThemeR.color.transparent)
        plainOption.set(ThemeR.drawable.rectangle_border_stroke_corner_8dp)
        shadowOption.set(ThemeR.color.transparent)
    }

    /**
     * Only the observable and the views change here; nothing is written to preferences in this
     * method.
     */
    override fun onColorChanged(color: Int) {
        textColorValue.set(color)
        ijkSubtitleView.setSubtitleTextColor(color)
        exoSubtitleView?.setTextColor(color)
    }

    /**
     * The stored SUBTITLE_COLOR_POSITION indexes this array, so reordering or inserting entries
     * changes which color a saved position means.
     */
    fun getColorOptions(): IntArray = intArrayOf(
        R.color.green_v2,
        ThemeR.color.material_yellow_900,
        R.color.yellow,
        R.color.white,
        R.color.material_purple_500,
        R.color.material_green_500,
        R.color.material_blue_900,
        R.color.material_red_500,
        ThemeR.color.orange500,
        R.color.PaleVioletRed,
    )

    val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        // fromUser is not checked, so progress set from code also resizes both views.
        // setSubtitleSize must run before applySize because applySize is passed the field it sets.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val value = progress.toFloat()
            val label = progress.toString()

            setSubtitleSize(value)
            sizeProgress.set(progress)
            applySize(subtitleSize)
            sizeLabel.set(label)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        // The size is saved only when touch tracking ends, so one drag writes one value.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            putFloat("SUBTITLE_SIZE", subtitleSize)
        }
    }

    private fun applySize(value: Float) {
        exoSubtitleView?.setTextSize(value)
        ijkSubtitleView.setSubtitleTextSize(value)
        sizeValue.set(value)
    }

    private fun setSubtitleSize(size: Float) {
        this.subtitleSize = size
    }

}
