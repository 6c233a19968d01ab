/*
 * Gson model for a festival promotion dialog, shaped like the sample JSON string in this package.
 */
package com.ixrovel.themelibrary.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson's boolean reader also accepts quoted text, so the sample's "false" strings become false for
 * visibilityStatus and type, and visibilityTime reads the bare number 60.
 */
data class FestivalDialogData(
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("description")
    @Expose
    val description: String,
    @SerializedName("festival_name")
    @Expose
    val festivalName: String,
    @SerializedName("action_btn_color")
    @Expose
    val actionButtonColor: String,
    @SerializedName("visibility_status")
    @Expose
    val visibilityStatus: Boolean,
    @SerializedName("type")
    @Expose
    val type: Boolean,
    @SerializedName("visibility_time")
    @Expose
    val visibilityTime: Long
)
