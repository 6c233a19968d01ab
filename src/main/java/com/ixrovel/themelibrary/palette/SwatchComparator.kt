/*
 * Compares Palette swatches by population so that Collections.max in pickSwatchRgb returns the
 * most populous one, using one shared lazily created instance.
 */
package com.ixrovel.themelibrary.palette

import java.util.Comparator

class SwatchComparator : Comparator<androidx.palette.graphics.Palette.Swatch> {

    companion object {
        var instance: SwatchComparator? = null
            get() {
                if (field == null) field = SwatchComparator()
                return field
            }
            private set
    }

    // Orders swatches by population; a null swatch is not expected and fails
    override fun compare(o1: androidx.palette.graphics.Palette.Swatch?, o2: androidx.palette.graphics.Palette.Swatch?): Int {
        val difference: Int? = if (o1 != null) {
            // Positive when o1 is more populous; for example, 50 - 30 gives 20.
            o1.population - (o2?.population)!!
        } else null
        return difference!!
    }
}
