package lockscreenwidget

import androidx.palette.graphics.Palette

/**
 * Picks header colours from a Palette: the dark swatch (status bar) or the light one.
 */
class Plate {
    companion object {
        /** Throws when the palette has no fitting swatch, so callers keep their default colours. */
        fun extractColor(palette: Palette?, dark: Boolean): Int {
            val swatch = if (dark) palette?.darkVibrantSwatch ?: palette?.darkMutedSwatch
            else palette?.lightVibrantSwatch ?: palette?.lightMutedSwatch
            return (swatch ?: palette?.dominantSwatch)?.rgb ?: throw IllegalArgumentException("No colour in palette")
        }
    }
}
