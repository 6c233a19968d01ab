package com.ixrovel.themelibrary

/** The shape of HDRFilterConfigData as remote config serves it, with no trial. */
class HDRFilterConFigSampleData {
    fun getSampleData(): HDRFilterConfigData = HDRFilterConfigData(listOf(0), 0L, false)
}
