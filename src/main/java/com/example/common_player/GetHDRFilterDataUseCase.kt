/*
 * Builds the list of video filters offered to the user and works out how much of a timed trial is
 * left, from the remote filter config and a trial start time saved in preferences. Each filter
 * entry gets a localized label, an icon and one of two item heights, and the config decides which
 * entries after the first are free. The result is null when no config is available; otherwise it
 * pairs the list with the remaining trial milliseconds and the config's dialog flag.
 */
package com.example.common_player

import com.velvodor.fenster.ChromeCastUtils
import com.velvodor.fenster.VideoFilter
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeAppContextImpl

class GetHDRFilterDataUseCase {
    operator fun invoke(): Triple<List<FilterDataClass>, Long, Boolean?>? {
        // Throws a NullPointerException if no application context has been set yet.
        val context = ThemeAppContextImpl.getAppContext()!!
        // Each entry below takes one of these two pixel heights, chosen per entry by hand.
        val bgExpandedHeight = ChromeCastUtils.dpToPx(160f, context).toInt()
        val bgNormalHeight = ChromeCastUtils.dpToPx(120f, context).toInt()
        val filterList = listOf(
            FilterDataClass(VideoFilter.NONE, context.getString(com.ixrovel.themelibrary.R.string.original), R.drawable.empty_ic, isSelected = false, isFree = true, itemHeight = bgNormalHeight),
            FilterDataClass(VideoFilter.HDR, context.getString(com.ixrovel.themelibrary.R.string.hdr), R.drawable.hdr, isSelected = false, isFree = false, itemHeight = bgExpandedHeight),
            FilterDataClass(VideoFilter.CLEAR, context.getString(com.ixrovel.themelibrary.R.string.clear), R.drawable.clear, isSelected = false, isFree = false, itemHeight = bgExpandedHeight),
            FilterDataClass(VideoFilter.ULTRA_CLEAR, context.getString(com.ixrovel.themelibrary.R.string.ultra_clear), R.drawable.ultra_clear, isSelected = false, isFree = false, itemHeight = bgNormalHeight),
            FilterDataClass(VideoFilter.ARCTIC_BLUE, context.getString(com.ixrovel.themelibrary.R.string.arctic_blue), R.drawable.arctic_blue, isSelected = false, isFree = false, itemHeight = bgNormalHeight),
            FilterDataClass(VideoFilter.WARM_GLOW, context.getString(com.ixrovel.themelibrary.R.string.warm_glow), R.drawable.warm_glow, isSelected = false, isFree = false, itemHeight = bgExpandedHeight),
            FilterDataClass(VideoFilter.CINEMATIC, context.getString(com.ixrovel.themelibrary.R.string.cinematic), R.drawable.cinematic, isSelected = false, isFree = false, itemHeight = bgExpandedHeight)
        )
        // Everything below depends on this config; without it the caller gets null instead of a
        // list and a trial time.
        val hdrConfigModal = RemotConfigUtils.getHdrFilterConfigData()
        if (hdrConfigModal != null) {
            // Index 0 (original) is left untouched; the others follow the configured free indices
            val freeIndices = hdrConfigModal.freeFilterIndices
            // Config indices refer to positions in filterList, so reordering the list changes
            // which filters are free; a null index list makes every entry after the first paid.
            for (i in 1 until filterList.size) {
                filterList[i].isFree = freeIndices?.contains(i) == true
            }
            
            val savedStartTime = AppThemePrefrences.getHdrTrialStartTime()
            // A stored start time of zero or less means no trial has been recorded yet.
            if (savedStartTime > 0) {
                val elapsed = System.currentTimeMillis() - savedStartTime
                // For example, a 5 minute trial gives 300000 ms; if 120000 ms have passed, 180000
                // ms are returned.
                val totalTrialMs = hdrConfigModal.trialTimeInMinutes * 60 * 1000
                if (elapsed < totalTrialMs) {
                    return Triple(filterList, totalTrialMs - elapsed, hdrConfigModal.showDialog)
                }
            } else {
                // With no recorded start, the full configured trial length is returned.
                val totalTrialMs = hdrConfigModal.trialTimeInMinutes * 60 * 1000
                if (totalTrialMs > 0) {
                    return Triple(filterList, totalTrialMs, hdrConfigModal.showDialog)
                }
            }
            // Reached when the recorded trial has run out, or when the configured length is zero
            // or less.
            return Triple(filterList, 0L, hdrConfigModal.showDialog)
        }
        return null
    }
}
