/*
 * Holds one parsed response of download links keyed by quality label. Gson matches each field to
 * its exact JSON key, and a key missing from the response leaves that field at its default.
 */
package ralsalix.loremar.lmvideodownloader

import com.google.gson.annotations.SerializedName

data class FBDataModel(
    @SerializedName("null") val nullX: String = "",
    @SerializedName("360") val x360: String = "",
    @SerializedName("540") val x540: String = "",
    @SerializedName("720") val x720: String = "",
    @SerializedName("1080") val x1080: String = "",
    @SerializedName("144") val x144: String = "",
    @SerializedName("244") val x244: String = "",
    @SerializedName("480") val x480: String = "",
    @SerializedName("640") val x640: String = "",
    @SerializedName("AV") val xAV: String = ""
)
