package com.ixrovel.themelibrary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Remote config "free_hdr_filter_config": the free HDR filters and the trial of the others. */
data class HDRFilterConfigData(
    @SerializedName("free_filter_indices") @Expose var freeFilterIndices: List<Int>? = null,
    @SerializedName("trial_time_in_minutes") @Expose var trialTimeInMinutes: Long = 0L,
    @SerializedName("show_dialog") @Expose var showDialog: Boolean = false
)
